/*
 * Recipe ID and picture pair, each empty by default.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class RecipeImgDataInfo (
    val id:String = "",     //食谱ID
    val picture:String=""   //食谱图片
)
