/*
 * Receives broadcasts and, for a Wi-Fi state change, passes false to
 * NetworkStateHelper.setNetworkChanged when Wi-Fi is disabled or true when it is enabled. It then
 * reads NetworkStateHelper.getNetworkType for every broadcast, whatever its action.
 */
package com.dalderen.lib_yyt_commonRes.utils.net

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager

class NetStatusCallBack {

    /**
     * Nested rather than inner, so it has a no-argument constructor and needs no outer instance,
     * as manifest-declared receivers require.
     */
    class NetStatusReceiver : BroadcastReceiver() {
        @SuppressLint("WrongConstant")
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context == null || intent == null) {
                return
            }
            if (WifiManager.WIFI_STATE_CHANGED_ACTION == intent.action) {
                // A missing extra defaults to 0, which is WIFI_STATE_DISABLING, so it lands in
                // else with the other transitional states.
                when (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0)) {
                    WifiManager.WIFI_STATE_DISABLED -> {
                        NetworkStateHelper.setNetworkChanged(false)
                    }
                    WifiManager.WIFI_STATE_ENABLED -> {
                        NetworkStateHelper.setNetworkChanged(true)
                    }
                    else -> {}
                }
            }
            val networkType = NetworkStateHelper.getNetworkType(context)
            when (networkType) {
                NetType.NONE -> {
                }
                NetType.WIFI -> {
                }
                else -> {
                }
            }
        }
    }
}
