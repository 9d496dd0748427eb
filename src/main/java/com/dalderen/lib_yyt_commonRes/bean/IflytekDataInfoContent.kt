/*
 * Innermost level; pairs a Float sc with a String w.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class IflytekDataInfoContent(val sc: Float = 0.0f, val w: String = "")
