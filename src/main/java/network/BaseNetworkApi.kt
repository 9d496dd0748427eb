package network

import netbase.BaseApiClient
import okhttp3.OkHttpClient

/**
 * The Retrofit client of one server whose service interface is [T], named by baseUrl and
 * serviceClass; built once, by a BaseApiClient, on first use.
 */
abstract class BaseNetworkApi<T> {

    abstract fun baseUrl(): String

    abstract fun serviceClass(): Class<T>

    open fun configureClient(builder: OkHttpClient.Builder) {
        BaseApiClient.setUpDefaults(builder)
    }

    private val client = object : BaseApiClient() {
        override val baseUrl: String get() = this@BaseNetworkApi.baseUrl()
        override val serviceClass: Class<*> get() = this@BaseNetworkApi.serviceClass()
        override fun configureClient(builder: OkHttpClient.Builder) {
            this@BaseNetworkApi.configureClient(builder)
        }
    }

    fun service(): T = client.createService()
}
