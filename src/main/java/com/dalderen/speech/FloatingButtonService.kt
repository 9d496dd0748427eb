/*
 * Unbound service that inflates the floating_button layout on creation and hands it, with the
 * window manager, to FloatingWakeWindow.addFloatingView, then removes that same view when
 * destroyed.
 */
package com.dalderen.speech

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

class FloatingButtonService : Service() {
    lateinit var windowManager: WindowManager
    lateinit var floatingView: View

    override fun onCreate() {
        super.onCreate()
        windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        floatingView = LayoutInflater.from(this).inflate(R.layout.floating_button, null)
        FloatingWakeWindow.addFloatingView(windowManager, floatingView)
    }

    override fun onDestroy() {
        // Uses the window manager and view stored in onCreate, so both lateinit fields are set by
        // then.
        windowManager.removeView(floatingView)
        super.onDestroy()
    }

    override fun onBind(intent: Intent): IBinder? {
        // Returning null means clients cannot bind; the service only runs when started.
        return null
    }
}
