package com.dalderen.app

import android.content.Context
import boot.BaseContextInstaller
import app.core.MainApplication

class MyApplication:MainApplication() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs after the superclass has attached base; base may be null.
        BaseContextInstaller.install(base)
    }
}
