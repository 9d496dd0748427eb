/*
 * Drives a school recipe screen. For a selected date it loads the week's calendar days, the meal
 * list, that meal's recipes and the first recipe's image into one immutable UI state. loadMeals
 * runs from init, on date changes and on meal selection. showPhotoChooser posts a photo-chooser
 * event carrying an upload tag; when LogBroadcaster later reports that tag, handleUploadResult
 * saves the picked image and patches recipeImg. The listener registration and the uploader client
 * opened in init are both released in onCleared, so that pairing must be kept.
 */
package com.dalderen.lib_yyt_commonRes.ui.recipe

import app.core.MainApplication
import json.JsonUtilHolder
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.CalendarDay
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.bean.MealsUi
import com.dalderen.lib_yyt_commonRes.bean.PreviewMediaData
import com.dalderen.lib_yyt_commonRes.bean.RecipeDetailsDataInfo
import com.dalderen.lib_yyt_commonRes.bean.RecipeImgDataInfo
import com.dalderen.lib_yyt_commonRes.bean.WebChoosePhotoResult
import com.dalderen.lib_yyt_commonRes.bean.event.ShowChoosePhotoDialogEvent
import com.dalderen.lib_yyt_commonRes.utils.CalendarModel
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils
import com.dalderen.lib_yyt_commonRes.utils.DateUtils
import com.dalderen.lib_yyt_commonRes.utils.LogBroadcaster
import com.dalderen.lib_yyt_commonRes.utils.ObsUploader
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.braveren.base.util.launchSafe
import org.greenrobot.eventbus.EventBus
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class RecipeViewModel : BaseViewModelMVI<SchoolRecipeUiState>(SchoolRecipeUiState()), LogBroadcaster.LogListener {

    private val schoolId: Int by lazy { readSchoolId() }
    /**
     * Rounds the current time down to a multiple of 100000 ms, so 1234567890123 becomes
     * 1234567800000.
     */
    var selectedDate: Long = (System.currentTimeMillis() / 100000) * 100000
        private set
    private val mealsRepository: CalendarModel by lazy { createRepository() }

    override fun onLog(tag: String, data: String) {
        // The tag must match the one posted in showPhotoChooser, or upload results are never
        // handled.
        if (tag == "event_teacher_school_recipe_upload_success") {
            handleUploadResult(data)
        }
    }

    init {
        // 注册监听，在 onCleared 中注销
        LogBroadcaster.addListener(this)

        // Opens the uploader client for this ViewModel's lifetime; onCleared closes it.
        launchSafe({ ObsUploader.initClientAwait() })
        loadMeals()
    }

    override fun onCleared() {
        LogBroadcaster.removeListener(this)
        launchSafe({ ObsUploader.closeClientAwait() })
        super.onCleared()
    }

    private fun readSchoolId(): Int = MainApplication.getInstance().appBean.schoolId

    private fun createRepository(): CalendarModel = CalendarModel()

    fun setSelectedDate(time: Long) {
        this.selectedDate = time
        loadMeals()
    }

    /**
     * 核心加载逻辑
     * @param toMeals 当前选中的餐次
     * @param mealsIndex 当前选中餐次的下标
     */
    fun loadMeals(toMeals: MealsUi? = null, mealsIndex: Int = 0) = launchSafe({
        // 显示 Loading
        changeLoadState(LoadState.Loading())

        val date = Date(selectedDate)
        val dateStr = DateUtils.formatDateWithPattern(date, "yyyy-MM-dd")
        val days = mealsRepository.selectDate(date, true)
        val calendar = Calendar.getInstance()
        calendar.time = date
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so dayNum is 0 to 6; a Wednesday
        // gives 4 - 1 = 3, used as daySelIndex.
        val dayNum = calendar.get(Calendar.DAY_OF_WEEK) - 1

        // 1. 获取餐次列表
        // 如果是切换餐次，不再重新请求餐次列表，直接用现有的
        val mealsList = if (toMeals == null) {
            // Only a date load (toMeals null) refetches meals, and it pairs with the default
            // mealsIndex 0, which matches firstOrNull below.
            ApiClient.getRecipeMenu(dateStr, schoolId.toString()).buildUiData()
        } else {
            uiState.value.mealsList
        }

        // 2. 确定当前餐次并获取食谱
        val targetMeal = toMeals ?: mealsList.firstOrNull()

        // With no meals there is no meal key to query, so the recipe and image requests are both
        // skipped.
        val recipeList = if (targetMeal == null) {
            arrayListOf<RecipeDetailsDataInfo>()
        } else {
            ApiClient.getRecipeByTimeSchool(dateStr, schoolId.toString(), targetMeal.key).data ?: arrayListOf()
        }
        val firstRecipe = recipeList.firstOrNull()

        // 3. 获取食谱图片
        val imgInfo = if (firstRecipe == null) {
            RecipeImgDataInfo()
        } else {
            // The !! holds because a non-null firstRecipe can only come from the branch where
            // targetMeal was non-null.
            ApiClient.getRecipeDetail(dateStr, firstRecipe.recipeId, targetMeal!!.key).data ?: RecipeImgDataInfo()
        }

        // 4. 统一更新 UI
        _uiState.update {
            // Replaces every loaded field in a single update so the UI never sees a date from one
            // load mixed with recipes from another; the upload button shows only when recipes
            // exist and the user is not a parent.
            it.copy(
                loadState = LoadState.Success(),
                weekDays = days,
                daySelIndex = dayNum,
                currentDate = dateStr,
                mealsList = mealsList,
                mealsSelIndex = mealsIndex,
                recipeList = recipeList,
                showUploadBtn = recipeList.isNotEmpty() && !CommonUtils.isParentRole(),
                recipeImg = imgInfo
            )
        }

    }, {
        // Any failed request in the chain lands here and only loadState changes, so the previous
        // data stays in the state.
        changeLoadState(LoadState.Fail())
    })

    fun setRefreshing(isRefreshing: Boolean = true) {
        _uiState.update { it.copy(showChooseDateDialog = isRefreshing) }
    }

    fun onDaySelected(day: CalendarDay) {
        // Days that cannot be selected or have no date are ignored and trigger no reload.
        if (day.canSelect && day.date != null) {
            setSelectedDate(day.date.time)
        }
    }

    fun selectMeal(index: Int, item: MealsUi) {
        loadMeals(item, index)
    }

    /**
     * 预览图片
     */
    fun previewImage(url: String, callbackAction: (String) -> Unit) = launchSafe({
        // A blank URL returns early, and the callback is never invoked.
        if (url.trim().isEmpty()) return@launchSafe
        withContext(Dispatchers.Default) {
            val gson = JsonUtilHolder
            // Wraps the single URL as a one-item list starting at index 0, serializes it off the
            // main thread, then calls back on Main.
            val data = PreviewMediaData.buildData(arrayListOf(url), 0)
            val json = gson.toJson(data)
            withContext(Dispatchers.Main) {
                callbackAction.invoke(json)
            }
        }
    })

    fun showPhotoChooser() {
        EventBus.getDefault().post(
            ShowChoosePhotoDialogEvent(
                ShowChoosePhotoDialogEvent.mDialogTypePhoto,
                "event_teacher_school_recipe_upload_success",
                true,
                true
            )
        )
    }

    /**
     * 处理图片选择结果，保存食谱图片。
     */
    fun handleUploadResult(dataJson: String) = launchSafe({
        // Without a recipe there is nothing to attach the image to, so it returns before showing
        // Loading.
        val firstRecipe = uiState.value.recipeList.firstOrNull() ?: return@launchSafe
        changeLoadState(LoadState.Loading())

        val imgInfo = uiState.value.recipeImg

        // 解析选择的图片结果
        val result = JsonUtilHolder.fromJsonList(dataJson, WebChoosePhotoResult::class.java).firstOrNull()
        val url = result?.path ?: ""

        // Reuses the current image id so the save targets that record, and looks up the company id
        // from the school list entry matching schoolId, falling back to an empty string.
        ApiClient.saveMealPlan(
            firstRecipe.dayNum,
            firstRecipe.recipeId,
            firstRecipe.mealsType,
            url,
            schoolId,
            MainApplication.getInstance().appBean.schoolList.firstOrNull { it.schoolId == schoolId }?.companyId?.toString() ?: "",
            imgInfo.id
        )

        // 更新本地图片 URL 状态
        _uiState.update {
            // Patches only the image locally instead of reloading, keeping the old id with the new
            // URL.
            it.copy(
                loadState = LoadState.Success(),
                recipeImg = RecipeImgDataInfo(imgInfo.id, url)
            )
        }
    }, {
        changeLoadState(LoadState.Fail())
    })
}
