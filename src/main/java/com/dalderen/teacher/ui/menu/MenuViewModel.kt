/*
 * Holds the state of the menu-editing screen. It loads "my" menus and the other menu groups from
 * the server, and hides from the other groups any entry already in "my" list. The user can add,
 * remove and reorder entries within size limits, then save the id order. Each edit publishes new
 * lists while flipping visibility flags on the existing beans in place. The model registers with
 * CommonEventManager on creation and unregisters when cleared.
 */
package com.dalderen.teacher.ui.menu

import android.app.Activity
import app.core.MainApplication
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.bean.MenuBean
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils
import com.dalderen.lib_yyt_commonRes.utils.MenuNavigator
import com.dalderen.lib_yyt_commonRes.utils.PhoneUtils
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.dalderen.teacher.R
import com.braveren.base.util.ToastUtil
import com.braveren.base.util.getString2
import com.braveren.base.util.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class MenuViewModel : BaseViewModelMVI<MenuListUiState>(MenuListUiState()), CommonEventManager.CommonEventCallback {

    /**
     * Upper bound on the size of myMenu; addMenu refuses to add once the list holds exactly this
     * many entries.
     */
    private val maxMyMenu = 9

    init {
        CommonEventManager.addListener(this)
        loadMenus()
    }

    /**
     * Required by CommonEventCallback, but every event is ignored here, including the one that
     * saveMenus dispatches.
     */
    override fun onLog(tag: String, data: String) {

    }

    /**
     * Any exception in the block sets a Fail load state through the second lambda. For example, if
     * my ids are [3, 5], menu 5 in any other group is marked invisible.
     */
    private fun loadMenus() = launch({
        withContext(Dispatchers.Default) {
            changeLoadState(LoadState.Loading())
            val responseBean = ApiClient.getDefaultRecipe()
            val myList = responseBean.data.myMenu
            val myListId = mutableListOf<Int>()
            myList.forEach { menu -> myListId.add(menu.id) }

            // 已在我的菜单中的项不在其他菜单中显示
            responseBean.data.otherMenu.forEach {
                it.data.forEach { menu -> if (myListId.contains(menu.id)) menu.visible = false }
            }
            // The Loading state stays in place for at least this pause before the result is
            // published.
            delay(500L)
            _uiState.update { it.copy(myMenu = responseBean.data.myMenu, otherMenu = responseBean.data.otherMenu, loadState = LoadState.Success()) }
        }
    }, { changeLoadState(LoadState.Fail()) })


    fun addMenu(menu: MenuBean) = launch({
        // Refusal is only logged, not shown to the user, and the list is left unchanged.
        if (uiState.value.myMenu.size == maxMyMenu) {
            ConsoleLogUtils.logDebug(getString2(R.string.tip_menu_my_not_add))
            return@launch
        }
        withContext(Dispatchers.Default) {
            val myMenu = uiState.value.myMenu.toMutableList().also {
                it.add(menu)
            }
            uiState.value.otherMenu.forEach {
                it.data.forEach { bean -> if (menu.id == bean.id) bean.visible = false }
            }
            // otherMenu is copied into a new list so the new state differs from the old one even
            // though only bean flags changed.
            _uiState.update { it.copy(myMenu = myMenu, otherMenu = it.otherMenu.toMutableList()) }
        }
    })

    fun openMenuSetting(activity: Activity) {
        PhoneUtils.dialPhone(activity, CommonUtils.servicePhone)
    }

    fun removeMenu(menu: MenuBean) = launch({
        val currentMyMenu = uiState.value.myMenu
        // Keeps at least one entry in the list: removing is refused when only one remains.
        if (currentMyMenu.size == 1) {
            ConsoleLogUtils.logDebug(getString2(R.string.tip_menu_my_not_del))
            return@launch
        }
        withContext(Dispatchers.Default) {
            val myMenu = currentMyMenu.toMutableList()
            // Removes the first element equal to menu, by MenuBean equality.
            myMenu.remove(menu)

            uiState.value.otherMenu.forEach {
                it.data.forEach { bean -> if (menu.id == bean.id) bean.visible = true }
            }
            _uiState.update { it.copy(myMenu = myMenu, otherMenu = it.otherMenu.toMutableList()) }
        }
    })


    fun onMenuClick(context: Activity, item: MenuBean) {
        when (item.status) {
            // Status 1 navigates, status 2 opens the tip dialog with the item's name and marked
            // text, and any other status shows a no-permission toast.
            1 -> MenuNavigator.handleMenuClick(item, MainApplication.getInstance().appBean.LEVEL, context, context)
            2 -> setMenuTip(true, item.name, item.marked)
            else -> ToastUtil.showLongToast(getString2(R.string.no_permission))
        }
    }

    fun moveMenu(oldPosition: Int, newPosition: Int) = launch({
        withContext(Dispatchers.Default) {
            // Only newPosition is range-checked. For example, with 4 items a move to index 4 is
            // ignored, while a move from 0 to 3 takes item 0 out and reinserts it at index 3, the
            // end.
            if (newPosition > uiState.value.myMenu.lastIndex) return@withContext
            _uiState.update { it.copy(myMenu = uiState.value.myMenu.toMutableList().also { list ->
                list.add(newPosition, list.removeAt(oldPosition))
            }) }
        }
    })

    fun setMenuTip(showTipDialog: Boolean, title: String, desc: String) {
        _uiState.update { it.copy(showTipDialog = showTipDialog, tipDialogTitle = title, tipDialogDesc = desc) }
    }


    fun saveMenus(back: () -> Unit) = launch({
        withContext(Dispatchers.Default) {
            // The first call only switches into edit mode. The next call submits the ids in
            // display order, then toasts and runs back on the main thread.
            if (uiState.value.isEditMode) {
                val list = uiState.value.myMenu.map { it.id }
                ApiClient.submitBatch(list)
                // 通知菜单已更新
                CommonEventManager.dispatchLog("event_teacher_update_menu_success", "")
                withContext(Dispatchers.Main) {
                    ToastUtil.showLongToast(getString2(R.string.save_success))
                    back()
                }
            } else _uiState.update { it.copy(isEditMode = !it.isEditMode) }
        }
    })

    override fun onCleared() {
        super.onCleared()
        // Pairs with addListener in init so the manager stops calling this model once it is
        // cleared.
        CommonEventManager.removeListener(this)
    }
}
