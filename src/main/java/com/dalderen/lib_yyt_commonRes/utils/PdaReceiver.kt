/*
 * Opens the QR page with the code from a handheld scanner's com.kte.scan.result broadcast. The
 * companion keeps one shared receiver made on the first register call, and every register
 * registers that same instance for the one action.
 */
package com.dalderen.lib_yyt_commonRes.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import app.task.Router

class PdaReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Returns without action when the context or intent is null.
        val ctx = context ?: return
        val data = intent ?: return
        when (data.action) {
            "com.kte.scan.result" -> {
                val codeKey = "code"
                val typeKey = "type"
                val codeSrcKey = "code_src"
                val code = data.getStringExtra(codeKey)
                val type = data.getStringExtra(typeKey)
                // The raw bytes become text only for the log; a missing extra gives the text null.
                val codeSrc = data.getByteArrayExtra(codeSrcKey).contentToString()
                //条码值
                LogHelper.logWarn("PDA手持机红外扫码广播--code:${code} type:${type} codeSrc:${codeSrc}")
                // Only the code extra is forwarded, under the result key, and may be null.
                Router.getInstance()
                    .build("/yyt_public/function/test/QRActivity")
                    .withString("result", code)
                    .navigation(ctx)
            }
            else -> {

            }
        }

    }

    companion object {
        private lateinit var receiver: PdaReceiver

        fun register(context: Context) {
            if (!::receiver.isInitialized) {
                receiver = PdaReceiver()
            }
            val filter = IntentFilter()
            filter.addAction("com.kte.scan.result")
            // Exported so broadcasts sent by other apps are delivered.
            ContextCompat.registerReceiver(
                context, receiver, filter, ContextCompat.RECEIVER_EXPORTED
            )
        }

        fun unregister(context: Context) {
            // Skips when register was never called; unregistering a receiver not registered with
            // this context throws IllegalArgumentException.
            if (::receiver.isInitialized) {
                context.unregisterReceiver(receiver)
            }
        }

    }


}
