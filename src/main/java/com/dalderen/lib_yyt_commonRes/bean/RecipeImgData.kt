/*
 * Response wrapper whose data defaults to an empty recipe image record.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class RecipeImgData(
    val data:RecipeImgDataInfo= RecipeImgDataInfo()

):BaseBean2()
