package network

import netbase.BaseApiClient
import okhttp3.OkHttpClient

/**
 * The Retrofit client of one server, named by getBaseUrl and getServiceClass; built once, by a
 * BaseApiClient, on first use.
 */
abstract class BaseRetrofitClient {

    abstract fun getBaseUrl(): String

    abstract fun getServiceClass(): Class<*>

    open fun configureClient(builder: OkHttpClient.Builder) {
        BaseApiClient.setUpDefaults(builder)
    }

    private val client = object : BaseApiClient() {
        override val baseUrl: String get() = getBaseUrl()
        override val serviceClass: Class<*> get() = getServiceClass()
        override fun configureClient(builder: OkHttpClient.Builder) {
            this@BaseRetrofitClient.configureClient(builder)
        }
    }

    fun getService(): Any = client.createService()
}
