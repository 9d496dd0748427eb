/*
 * Handles broadcasts whose action is "heartbeat" by sending a heartbeat through the sender a
 * subclass provides; null intents and other actions are ignored.
 */
package com.braveren.easy.net

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import heartbeat.HeartbeatSender

abstract class WebSocketReceiver : BroadcastReceiver() {

    abstract fun getHeartbeatSender(): HeartbeatSender

    override fun onReceive(context: Context?, intent: Intent?) {

        intent?.let {
            if (it.action == "heartbeat") {
                getHeartbeatSender().sendHeartbeat()
            }
        }
    }
}
