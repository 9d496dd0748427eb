package netbase

import com.blankj.utilcode.util.LogUtils
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * A Retrofit client of one server: the subclass names the server (baseUrl) and its service
 * interface; configureClient adds its interceptors after the shared timeouts and logging. The
 * service is built on first use, and again when the server address changes.
 */
abstract class BaseApiClient {

    abstract val baseUrl: String

    abstract val serviceClass: Class<*>

    private var service: Any? = null

    /** The address the service was built for: a changed server setting builds it again. */
    private var serviceUrl: String? = null

    open fun configureClient(builder: OkHttpClient.Builder) {
        setUpDefaults(builder)
    }

    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun <T> createService(): T {
        if (serviceUrl == baseUrl) service?.let { return it as T }
        val builder = OkHttpClient.Builder()
        configureClient(builder)
        val created = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(serviceClass)
        service = created
        serviceUrl = baseUrl
        return created as T
    }

    companion object {
        /** The timeouts every client has (20 s connect and read, 30 s write) and, in debug, logging. */
        @JvmStatic
        fun setUpDefaults(builder: OkHttpClient.Builder) {
            builder.connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
            if (LogUtils.getConfig().isLogSwitch) {
                builder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
            }
        }
    }
}
