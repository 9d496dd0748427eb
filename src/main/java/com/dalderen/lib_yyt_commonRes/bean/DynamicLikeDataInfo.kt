/*
 * Holds the UserInfo entries in loveInfo, which is empty by default.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class DynamicLikeDataInfo(
    val loveInfo: List<UserInfo> =ArrayList()
)
