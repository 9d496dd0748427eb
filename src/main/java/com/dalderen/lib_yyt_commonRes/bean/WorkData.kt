/*
 * Wraps one WorkDataInfo, which is empty by default, in a BaseBean2 subclass.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class WorkData(
    val data: WorkDataInfo = WorkDataInfo()
) : BaseBean2()
