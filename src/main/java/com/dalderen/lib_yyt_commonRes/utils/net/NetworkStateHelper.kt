package com.dalderen.lib_yyt_commonRes.utils.net

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** The kind of connection the device is on. */
enum class NetType {
    NONE, WIFI, MOBILE
}

/**
 * The network state the receiver keeps: whether Wi-Fi was last turned on (the changed flag) and
 * the kind of connection in use now.
 */
object NetworkStateHelper {

    @Volatile
    var isNetworkChanged: Boolean = false
        private set

    fun setNetworkChanged(changed: Boolean) {
        isNetworkChanged = changed
    }

    fun getNetworkType(context: Context): NetType {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return NetType.NONE
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return NetType.NONE
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetType.WIFI
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetType.MOBILE
            else -> NetType.NONE
        }
    }
}
