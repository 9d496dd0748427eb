/*
 * Keeps the context given to init in a weak reference so any helper can later fetch it through
 * getContext.
 */
package com.braveren.base.util

import android.content.Context
import java.lang.ref.WeakReference

/**
 * 专业收纳context的类，
 *      项目初始化时使用[init]方法传入，就可以在任务地方获取到context
 *
 */
object AppContextHolder{
    private lateinit var mContext: WeakReference<Context>

    /**
     * 请在应用初始化时调用，别设置其它非Context性质类，不检查
     */
    fun init(context:Context){
        mContext = WeakReference(context)
    }

    fun getContext() :Context{
        return if(::mContext.isInitialized){
            // Also throws when the weakly held context has been collected because nothing else
            // kept it alive.
            mContext.get()?:throw Exception("请先调用 Base.init(context) 初始化Context")
        }else {
            throw Exception("请先调用 Base.init(context) 初始化Context")
        }
    }
}
