package com.braveren.base.util

import android.app.ActivityManager
import android.content.Context

object  ProcessNameUtil{
    /**
     * 根据 pid 和 上下文context，拿到 进程名称
     *
     * @param cxt ApplicationContext上下文对象
     * @param pid 当前进程id
     * @return 返回进程名
     */
    fun getProcessName(cxt: Context, pid: Int): String {
        val am = cxt.getSystemService(Context.ACTIVITY_SERVICE)
        if (am is ActivityManager) {
            val runningApps = am.runningAppProcesses
            // The first entry whose pid matches wins.
            for (procInfo in runningApps) {
                if (procInfo.pid == pid) {
                    return procInfo.processName
                }
            }
        }
        // Reached when the service is not an ActivityManager or no entry matches.
        return ""
    }
}
