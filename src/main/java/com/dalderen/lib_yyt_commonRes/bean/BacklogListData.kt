/*
 * Pairs a BacklogListDataInfo payload with the status and msg fields inherited from BaseBean2.
 */
package com.dalderen.lib_yyt_commonRes.bean

/**
 * Inherited status and msg are body properties, so equals, hashCode, copy and toString ignore
 * them.
 */
data class BacklogListData(
    val `data`: BacklogListDataInfo = BacklogListDataInfo()
) : BaseBean2()
