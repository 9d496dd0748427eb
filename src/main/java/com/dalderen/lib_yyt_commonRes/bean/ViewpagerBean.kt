/*
 * Immutable value holding one item's picture, link, school, name, introduction and id.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class ViewpagerBean(
    val pic: String="",
    val url: String="",
    val schoolName: String="",
    val name: String="",
    val introduction: String="",
    val id: String="",
)
