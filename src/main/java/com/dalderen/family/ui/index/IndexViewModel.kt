package com.dalderen.family.ui.index

import com.google.gson.Gson
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.CalendarDay
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.bean.MenuBean
import com.dalderen.lib_yyt_commonRes.bean.PreviewMediaData
import com.dalderen.lib_yyt_commonRes.bean.PreviewMediaItem
import com.dalderen.lib_yyt_commonRes.bean.PreviewMediaType
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.braveren.base.util.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class IndexViewModel : BaseViewModelMVI<IndexUiState>(IndexUiState()),
    CommonEventManager.CommonEventCallback {

    /**
     * Number of menu items per row in the grid built by loadIndexPage.
     */
    private val menuRowSize = 5

    init {
        // Registered for the whole life of this ViewModel and removed in onCleared, so events keep
        // arriving until then.
        CommonEventManager.addListener(this)
    }

    override fun onLog(tag: String, data: String) {
        when (tag) {
            "event_parent_change_baby", "event_parent_update_baby_info" -> {
                // Switching the child or editing its info changes every section, so the whole page
                // is reloaded.
                loadIndexPage()
            }

            "event_common_cancel_loading" -> {
                cancelLoading()
            }
        }
    }


    /**
     * 取消loading
     */
    fun cancelLoading(){
        // Ends a pending load as failed and stops the refresh indicator, so the UI is not left
        // spinning.
        _uiState.update { currentState ->
            currentState.copy(loadState = LoadState.Fail() , isRefreshing = false)
        }
    }

    /**
     * 加载相册数据
     */
    fun loadAlbumData() = launch(block = {
        changeLoadState(LoadState.Loading())
        val albumData = ApiClient.getTypeList()
        _uiState.update { currentState ->
            currentState.copy(loadState = LoadState.Success(), album = albumData.buildUiData())
        }
    }, error = {
        changeLoadState(LoadState.Fail())
    })


    /**
     * 加载消息数量
     */
    fun loadMessageCount() = launch(block = {
        val messageCountData = ApiClient.getSchoolDetail()
        _uiState.update { currentState ->
            currentState.copy(messageCount = messageCountData.data.unreadNum)
        }
    })


    /**
     * 加载首页数据：菜单、考勤、相册、消息数量
     */
    fun loadIndexPage() = launch(block = {
        // 设置刷新状态
        _uiState.update { currentState ->
            currentState.copy(loadState = LoadState.Loading() , isRefreshing = true)
        }


        val menuData = ApiClient.getAllSchoolList()
        val weekData = ApiClient.getCurrentUserData()
        val albumData = ApiClient.getTypeList()
        val messageCountData = ApiClient.getSchoolDetail()

        //菜单UI
        val menu = ArrayList<List<MenuBean>>()
        val tempList = ArrayList<MenuBean>()
        menuData.data.menu.forEachIndexed { index, menuBean ->
            tempList.add(menuBean)
            // Splits the menu into rows of menuRowSize; for example, 12 items give rows of 5, 5
            // and 2. An empty menu gives no rows.
            if (menuRowSize == tempList.size || index == menuData.data.menu.lastIndex) {
                // toList copies the row before tempList is cleared and reused; without the copy
                // every row would end up empty.
                menu.add(tempList.toList())
                tempList.clear()
            }
        }

        //考勤UI
        weekData.buildUiData()
        //获取今天所在item的index，这样进行初始化选中
        val todayItem = weekData.data.firstOrNull { it.isToday }
        val todayIndex = todayItem?.let { weekData.data.indexOf(it) } ?: 0

        //考勤列表数据
        val daysTitle = ArrayList<String>()
        val days = ArrayList<CalendarDay>()
        weekData.data.forEach {
            // Titles and days are filled in the same loop, so both lists keep the order and length
            // of weekData.data.
            daysTitle.add(it.weekDayName)
            days.add(
                CalendarDay(
                    dayOfMonth = it.monthDay,
                    canSelect = it.canSelect,
                    status = it.calendarStatus,
                    isToday = it.isToday
                )
            )
        }


        _uiState.update { currentState ->
            currentState.copy(
                loadState = LoadState.Success(),
                isRefreshing = false,
                messageCount = messageCountData.data.unreadNum,
                menuList = menu,
                banner = menuData.data.banner,
                weekTitles = daysTitle,
                weekDays = days,
                days = weekData.data,
                daySelIndex = todayIndex,
                dayCheckInfo = todayItem?.buildCheckUiData() ?: arrayListOf(),
                album = albumData.buildUiData()
            )
        }

    }, error = {
        _uiState.update { currentState ->
            currentState.copy(loadState = LoadState.Fail() , isRefreshing = false)
        }
    })


    fun dispatchIntent(intent: IndexIntent, callbackAction: (IndexIntent) -> Unit) {
        when (intent) {
            is IndexIntent.DaySelectIntent -> {
                // Taps on days that cannot be selected are ignored, leaving the selection and
                // check info unchanged.
                if (intent.day.canSelect) {
                    // The position is looked up by equality in the days list currently held in
                    // state.
                    val clickIndex = uiState.value.days.indexOf(intent.day)
                    _uiState.update { currentState ->
                        currentState.copy(
                            daySelIndex = clickIndex,
                            dayCheckInfo = intent.day.buildCheckUiData()
                        )
                    }
                }
            }

            is IndexIntent.PreviewAlbumIntent -> {
                previewAlbum(intent, callbackAction)
            }

            is IndexIntent.PreviewImageIntent -> {
                previewImage(intent, callbackAction)
            }

            else -> {
                // Any other intent is handed back to the caller unchanged.
                callbackAction.invoke(intent)
            }
        }
    }


    fun setSelectedTab(index: Int) {
        _uiState.update { it.copy(dayTabIndex = index)}
    }


    fun previewAlbum(intent: IndexIntent.PreviewAlbumIntent, callbackAction: (IndexIntent) -> Unit) = launch(block = {
        withContext(Dispatchers.Default) {
            val previewData = PreviewMediaData.buildDataAlbum(intent.album, intent.index)
            val json = Gson().toJson(previewData)
            // The preview data is built on Default, but the callback is always invoked on Main.
            withContext(Dispatchers.Main) {
                callbackAction.invoke(IndexIntent.PreviewResult(json))
            }
        }
    })


    /**
     * 预览网络图片
     */
    fun previewImage(intent: IndexIntent.PreviewImageIntent , callbackAction: (IndexIntent) -> Unit) = launch(block = {
        withContext(Dispatchers.Default) {
            val previewData = PreviewMediaData(mutableListOf(PreviewMediaItem(url = intent.url, cover = intent.url, type = PreviewMediaType.IMAGE)))
            val json = Gson().toJson(previewData)
            withContext(Dispatchers.Main) {
                callbackAction.invoke(IndexIntent.PreviewResult(json))
            }
        }
    })

    override fun onCleared() {
        super.onCleared()
        // Must run here, or the manager keeps calling back into a cleared ViewModel.
        CommonEventManager.removeListener(this)
    }


    /**
     * 刷新index
     */
    fun refreshIndex() {
        _uiState.update { currentState ->
            currentState.copy(loadState = LoadState.Loading() , isRefreshing = true)
        }
        // The loading state is set before the event is sent, so the refresh shows at once.
        CommonEventManager.dispatchLog("event_parent_refresh_index","")
    }
}
