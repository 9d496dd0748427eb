/*
 * Immutable state for a school recipe screen: the week's days and the selected day, the chosen
 * date, the recipe and meal lists with the selected meal, upload button visibility, the recipe
 * image, and a load state. Every change produces a new instance through copy. The base class uses
 * copyObject to swap only the load state and keep the rest of the screen data. mealsSelIndex
 * starts at -1, so no meal is selected until one is set, while daySelIndex starts on the first
 * day.
 */
package com.dalderen.lib_yyt_commonRes.ui.recipe

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.CalendarDay
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.bean.MealsUi
import com.dalderen.lib_yyt_commonRes.bean.RecipeDetailsDataInfo
import com.dalderen.lib_yyt_commonRes.bean.RecipeImgDataInfo

data class SchoolRecipeUiState(
    override val loadState: LoadState = LoadState.Success(),

    //数据
    val weekDays: List<CalendarDay> = ArrayList(),
    val daySelIndex: Int = 0,
    val currentDate: String = "",
    val showChooseDateDialog: Boolean = false,
    val recipeList: List<RecipeDetailsDataInfo> = ArrayList(),
    val mealsList: List<MealsUi> = ArrayList(),
    val mealsSelIndex: Int = -1,
    val showUploadBtn: Boolean = false,
    val recipeImg: RecipeImgDataInfo = RecipeImgDataInfo(),
) : BaseUiState<SchoolRecipeUiState>(loadState) {
    /**
     * Returns a copy in which only loadState differs, so a loading or error transition never
     * clears the lists or selections.
     */
    override fun copyObject(loadState: LoadState): SchoolRecipeUiState {
        return this.copy(loadState = loadState)
    }
}
