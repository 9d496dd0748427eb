/*
 * Starts the main screen through an implicit intent that carries deep-link parts and a login
 * status, then posts a LoginStatusEvent on the event bus. Launching the login screen is handed to
 * ErrorHandler.
 */
package com.dalderen.lib_yyt_commonRes.ui

import android.content.Context
import android.content.Intent

import base.BaseRouter
import com.dalderen.lib_yyt_commonRes.utils.ErrorHandler
import app.model.LoginStatusEvent
import eventbus.EventBusHelper

abstract class MainNavigator : BaseRouter() {

    companion object{
        //主页启动
        fun launchMainActivity(context: Context, scheme:String,host:String,path:String,query: String,loginStatus:Int){
            val intent=Intent().apply {
                // The intent names no class, so it goes to whichever activity declares this action
                // in its intent filter.
                action = "MainActivity_XBKZ"
                putExtra("scheme",scheme)
                putExtra("host",host)
                putExtra("path",path)
                putExtra("query",query)
                putExtra("loginStatus",loginStatus)
            }
            context.startActivity(intent)
            // startActivity only queues the launch, so subscribers may get this event before the
            // new activity exists.
            EventBusHelper.getInstance().post(LoginStatusEvent())
        }

        //启动登录页
        fun launchLogin(context: Context){
            // No intent is built here; ErrorHandler decides what is started.
            ErrorHandler.startMainActivity(context)
        }

    }
}
