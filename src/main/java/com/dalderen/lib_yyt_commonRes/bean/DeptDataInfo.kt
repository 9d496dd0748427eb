/*
 * Pairs a beManager value, default 0, with a Dept list, default empty.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class DeptDataInfo(
    val beManager: Int =0,
    val data: List<Dept> =ArrayList()
)
