/*
 * Answers two questions about the running app, using the context from AppContextHolder: whether
 * this process has a given name, and whether the app was built debuggable. The debuggable answer
 * is also cached after its first check.
 */
package com.braveren.base.util

import android.content.pm.ApplicationInfo
import android.os.Process

object AppDebugUtil {
    /**
     * 当前进程是否是参数[appPackageName]
     *
     */
    fun isCurrentProcess(appPackageName: String): Boolean {
        return appPackageName == ProcessNameUtil.getProcessName(
            AppContextHolder.getContext(),
            Process.myPid()
        )
    }

    /**
     * 判断该app是否是debug版本
     * 可以通过关键字[isAppDebuggable]，来区分两个函数
     *
     * @return true是debug包
     */
    fun isAppDebuggable(): Boolean {
        // Tests the FLAG_DEBUGGABLE bit of the application flags. Each getContext call throws if
        // AppContextHolder holds no context.
        return AppContextHolder.getContext().applicationInfo != null &&
                AppContextHolder.getContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }
    /**
     *
     * 判断该app是否是debug版本
     * 可以通过关键字[isDebuggable]，来区分两个函数
     *
     * @return true是debug包
     */
    val debuggableLazy: Lazy<Boolean> = lazy { isDebuggableLazyValue() }

    /**
     * The flag is computed on the first call and returned from the cache after that.
     */
    fun isDebuggable():Boolean {
        return debuggableLazy.value
    }

    private fun isDebuggableLazyValue(): Boolean {
        return isAppDebuggable()
    }
}
