/*
 * Outer level of a three-level result; ws holds IflytekDataInfo entries.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class IflytekData(
    val sn: Int = -1,
    val bg: Int = -1,
    val ed: Int = -1,
    val ls: Boolean = false,
    val ws: List<IflytekDataInfo> = emptyList()
)
