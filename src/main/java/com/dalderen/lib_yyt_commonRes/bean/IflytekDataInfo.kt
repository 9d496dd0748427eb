/*
 * Middle level; cw lists IflytekDataInfoContent items and is empty by default.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class IflytekDataInfo(
    val bg: Int = -1,
    val cw: List<IflytekDataInfoContent> = emptyList()
)
