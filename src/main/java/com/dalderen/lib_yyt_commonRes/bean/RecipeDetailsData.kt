/*
 * Response wrapper holding a list of recipe entries, empty by default.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class RecipeDetailsData(
    val data: MutableList<RecipeDetailsDataInfo> = mutableListOf()

):BaseBean2()
