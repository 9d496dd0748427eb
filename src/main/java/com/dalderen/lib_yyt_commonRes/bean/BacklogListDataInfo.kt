/*
 * Carries the BackLogBean records as a read-only List that defaults to empty rather than null.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class BacklogListDataInfo(
    val list: List<BackLogBean> = mutableListOf(),
)
