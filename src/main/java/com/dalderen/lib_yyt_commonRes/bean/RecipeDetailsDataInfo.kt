/*
 * One recipe entry: its ID, dish name, meal type and day, all strings.
 */
package com.dalderen.lib_yyt_commonRes.bean

data  class RecipeDetailsDataInfo(
    val recipeId:String = "",
    val cuisineName:String = "",
    val mealsType:String = "",
    val dayNum:String = ""
)
