/*
 * Holds the item list, empty and mutable by default so callers can append.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class ExperienceListDataInfo(
    val list: MutableList<ExperienceListDataInfoItem> = mutableListOf()
)
