/*
 * Extends UserInfo with a photoPath string that defaults to empty.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class DynamicUserCoverDataInfo(
    val photoPath :String = ""
): UserInfo()
