/*
 * Holds a list of UserInfo records, which defaults to an empty list.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class DynamicShareDataInfo(
    val shareInfo :List<UserInfo> = mutableListOf()
)
