package com.dalderen.app

import android.content.Context
import boot.BaseContextInstaller
import app.core.MainApplication
import com.braveren.base.util.AppContextHolder

class MyApplication:MainApplication() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs after the superclass has attached base; base may be null.
        BaseContextInstaller.install(base)
        // The string, toast and log helpers of com.braveren.base read the app from here ("Base.init").
        AppContextHolder.init(this)
    }
}
