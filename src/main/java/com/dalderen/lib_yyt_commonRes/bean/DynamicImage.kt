/*
 * Holds one image entry: picUrl, firstPic, and a type that defaults to -1.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class DynamicImage(val picUrl:String="",val firstPic:String="",val type:Int=-1)
