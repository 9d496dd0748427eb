package com.dalderen.lib_yyt_commonRes.utils.net

import app.core.MainApplication
import com.dalderen.lib_yyt_commonRes.utils.EncodeUtils
import okhttp3.Interceptor
import okhttp3.Response
import java.net.UnknownHostException

/**
 * Stops a call before it is sent when the device is offline, with the UnknownHostException the
 * error handling shows as "network disconnected".
 */
class NetworkAvailabilityInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (EncodeUtils.getNetworkState(MainApplication.getContext()) == 1) {
            throw UnknownHostException("no network: " + chain.request().url.host)
        }
        return chain.proceed(chain.request())
    }
}
