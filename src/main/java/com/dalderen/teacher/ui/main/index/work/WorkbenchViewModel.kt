/*
 * Backs the workbench screen with a single UI state that has load status, summary data, card list,
 * menu list and tip-dialog fields. On creation it subscribes to CommonEventManager and loads data,
 * and four event tags trigger a reload. loadWorkData fetches the user summary and a card page in
 * parallel on the IO dispatcher, trims and derives values, then publishes them in one Success
 * update; the failure block sets Fail instead. Menu editing works in two steps: moveMenuItem
 * reorders menuData in state, then saveMyMenu submits the ids in that order.
 */
package com.dalderen.teacher.ui.main.index.work

import android.app.Activity
import app.core.MainApplication
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.bean.MenuBean
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils
import com.dalderen.lib_yyt_commonRes.utils.MenuNavigator
import com.dalderen.lib_yyt_commonRes.utils.PhoneUtils
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.dalderen.lib_yyt_commonRes.utils.net.CardApi
import com.dalderen.teacher.R
import com.braveren.base.util.StringResUtil
import com.braveren.base.util.ToastUtil
import com.braveren.base.util.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update

class WorkbenchViewModel : BaseViewModelMVI<WorkbenchUiState>(WorkbenchUiState()), CommonEventManager.LogListener {

    /**
     * Not part of the UI state; loadWorkData sets it before publishing Success, so a collector
     * reacting to that update already sees the new height.
     */
    var listHeight = 0

    init {
        // Paired with removeListener in onCleared, so the manager stops calling this ViewModel
        // once it is cleared.
        CommonEventManager.addListener(this)//监听事件
        loadWorkData()
    }


    /**
     * Tags other than the four below are ignored.
     */
    override fun onLog(tag: String, data: String) {
        when (tag) {
            "event_teacher_refresh_workbench",
            "event_teacher_change_school",
            "event_teacher_message_detail_back",
            "event_teacher_update_menu_success" -> {
                //刷新首页、切换学校/角色、推送进入了消息详情返回，自定义菜单设置完毕后需要重新加载工作台
                loadWorkData()
            }
        }
    }

    fun callPhone(activity: Activity) {
        val phone = CommonUtils.servicePhone
        PhoneUtils.callPhone(activity, phone)
    }

    //加载工作台数据
    fun loadWorkData() = launch({
        withContext(Dispatchers.IO) {
            // 开始加载时设为加载中
            _uiState.update {
                it.copy(
                    loadState = LoadState.Loading(),
                    isRefreshing = true
                )
            }

            // 并行请求两份数据
            val summaryDeferred = async { ApiClient.getUserSummary() }
            // Requests page 1 with a page size of 5.
            val cardDeferred = async { CardApi.getCardPage(1, 5) }

            // 等待所有请求返回
            val summaryResp = summaryDeferred.await() // WorkData
            val cardResp = cardDeferred.await()       // LooKListData

            //处理待办事项，只保留前5条
            val commission = summaryResp.data.commission as MutableList
            if (commission.size > 5) {
                commission.removeIf { commission.indexOf(it) >= 5 }
            }

            //处理公告，只保留前5条
            val newAffiche = summaryResp.data.newAffiche as MutableList
            if (newAffiche.size > 5) {
                newAffiche.removeIf { newAffiche.indexOf(it) >= 5 }
            }

            //处理未读公告数和未读消息数
            val message = summaryResp.data.message
            // Unread counts go to the application-wide bean rather than the UI state.
            val appBean = MainApplication.getInstance().appBean
            appBean.systemMsgNum = message.systemMessage
            appBean.noticeMessage = message.notifyMessage

            //处理菜单
            //总提数
            val number = 9
            //取菜单前9 大于9，去9个，小于9，有几个取几个
            val menusCount = if (summaryResp.data.myMenu.size > number) number else summaryResp.data.myMenu.size
            val sub = ArrayList<MenuBean>()
            // menusCount caps the copy, so 12 menus give the first 9 and 4 menus give all 4.
            sub.addAll(summaryResp.data.myMenu.subList(0, menusCount))

            //动态设置公告和看吧的高度
            //取出公告或者看吧的最大值
            val maxItemHeight = maxOf(summaryResp.data.newAffiche.size, cardResp.data.list.size)
            // For example, 3 notices (at most 5 after trimming) and 5 cards give 5 * 120 + 100 =
            // 700.
            this@WorkbenchViewModel.listHeight = maxItemHeight * (100 + 20) + 100

            // 更新 UI 状态
            _uiState.update {
                it.copy(
                    loadState = LoadState.Success(),
                    isRefreshing = false,
                    workData = summaryResp.data,
                    lookData = cardResp.data.list.toMutableList(),
                    menuData = sub
                )
            }

        }
    }, {
        // A failed load also clears the refreshing flag, so a pull-to-refresh indicator does not
        // stay on.
        _uiState.update { it.copy(loadState = LoadState.Fail(), isRefreshing = false) }
    })

    //菜单的点击
    fun onMenuItemClick(context: Activity, item: MenuBean) {
        //状态（1：跳转，2：提示文字）
        when (item.status) {
            1 -> {
                // Status 1 navigates through MenuNavigator and passes the current user's LEVEL.
                MenuNavigator.handleMenuClick(item, MainApplication.getInstance().appBean.LEVEL, context, context)
            }
            2 -> {
                // Status 2 opens the tip dialog with the menu name as title and marked as text.
                showTip(true, item.name, item.marked)
            }
            else -> ToastUtil.showLongToast(StringResUtil.getString2(R.string.no_permission))
        }
    }

    //保存修改的菜单
    fun saveMyMenu() = launch({
        // Sends ids in the current menuData order, so any moves made by moveMenuItem are saved.
        val idsString = uiState.value.menuData.map { it.id }
        ApiClient.submitBatch(idsString)
        ToastUtil.showLongToast(StringResUtil.getString2(R.string.save_success))
    })

    //菜单位置的移动
    fun moveMenuItem(from: Int, to: Int) = launch({
        withContext(Dispatchers.IO) {
            // A target past the last index is ignored, while from is not range-checked here.
            if (to > uiState.value.menuData.lastIndex) return@withContext
            // 原子更新
            _uiState.update { currentState ->
                // 创建新的列表，不要直接修改旧的
                val newList = uiState.value.menuData.toMutableList().apply {
                    // 从列表中移除这个元素,并将元素添加到新的位置
                    add(to, removeAt(from))
                }
                // Only menuData is replaced, so for [A, B, C] with from 0 and to 2 the result is
                // [B, C, A].
                currentState.copy(menuData = newList)
            }
        }
    })

    //提示弹窗显示控制
    fun showTip(show: Boolean, title: String, desc: String) {
        // Hiding with show false still overwrites the title and text with the values passed in.
        _uiState.update {
            it.copy(
                tipDialogTitle = title,
                tipDialogDesc = desc,
                showTipDialog = show
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        CommonEventManager.removeListener(this)
    }
}
