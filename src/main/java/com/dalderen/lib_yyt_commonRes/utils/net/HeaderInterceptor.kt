package com.dalderen.lib_yyt_commonRes.utils.net

import com.dalderen.lib_yyt_commonRes.utils.SpUtils
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the logged-in user's token on every request. The token is read on each call, so a new
 * login applies without rebuilding the client.
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .addHeader("token", SpUtils.getToken() ?: "")
            .build()
        return chain.proceed(request)
    }
}
