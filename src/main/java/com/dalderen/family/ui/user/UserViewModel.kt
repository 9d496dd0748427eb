/*
 * Drives the user screen: on creation it registers for app-wide log events and loads the current
 * student's user info and attendance and photo record counts. Certain events re-run the same load,
 * and then broadcast an update event once the new user info is stored. Clearing the cache wipes
 * app and web caches, logs the size text held before clearing, and resets it to a fixed value. The
 * listener registered in init is removed in onCleared.
 */
package com.dalderen.family.ui.user

import app.core.MainApplication
import com.dalderen.family.R
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.bean.UserInfoMsgBean
import com.dalderen.lib_yyt_commonRes.utils.CacheUtil
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils
import com.dalderen.lib_yyt_commonRes.utils.UserInfoStore
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.braveren.base.util.CoroutineUtil
import com.braveren.base.util.StringResUtil
import kotlinx.coroutines.flow.update

class UserViewModel : BaseViewModelMVI<UserUiState>(UserUiState()), CommonEventManager.LogListener {
    /**
     * Fixed text written into the state after clearing, not a measured size.
     */
    private val cacheSize = "0B"

    /**
     * Null until the first user-info request succeeds; a failed refresh leaves the previous value
     * in place.
     */
    var userInfo: UserInfoMsgBean.DataBean.UserInfoBean? = null

    init {
        CommonEventManager.addListener(this)
        loadUserInfo()
    }

    /**
     * The callback runs once the user info request returns and userInfo and the store hold it;
     * any thrown error goes to Fail.
     */
    fun loadUserInfo(onGetUserInfoSuccess: () -> Unit = {  }) = CoroutineUtil.launchOnlyResult(
        this,
        {
            // Loading stays set until both requests finish or one of them throws.
            changeLoadState(LoadState.Loading())
            // With no current student, empty school and student ids are still sent to both
            // requests.
            val loginState = UserInfoStore.loginStateFlow.value
            val currentStudent = loginState.currentStudent
            val data = ApiClient.getUserInfoMsgForStudent(
                currentStudent?.schoolId.orEmpty(),
                currentStudent?.id.orEmpty()
            )
            //公布信息
            userInfo = data.data.userInfo
            //更新学生信息
            UserInfoStore.saveUserInfo(data)
            //通知更新信息
            onGetUserInfoSuccess.invoke()
            //更新拍卡和人脸信息
            val recordMessage = ApiClient.getStudentRecords(currentStudent?.id.orEmpty())
            // Success is set only after both requests. If the records request throws after the
            // callback has run, the state goes to Fail even though user info was already saved.
            _uiState.update {
                it.copy(
                    cardCount = recordMessage.data.attendanceNum,
                    faceCount = recordMessage.data.photoNum,
                    loadState = LoadState.Success()
                )
            }
        },
        {
            // Any exception from either request or the store ends here, leaving counts unchanged.
            changeLoadState(LoadState.Fail())
        }
    )

    fun clearCache() = CoroutineUtil.launchOnlyResult(viewModel = this, block = {
        //清理
        CacheUtil.clearCache(MainApplication.requireInstance())
        //清理web
        MainApplication.requireInstance().clearWebCache()
        //提示清理的缓存大小
        val size = uiState.value.cacheSize
        ConsoleLogUtils.logDebug(
            StringResUtil.getFormattedString(
                R.string.format_tip_clean_size,
                size
            )
        )
        //刷新
        _uiState.update {
            it.copy(cacheSize = cacheSize)
        }
    })


    override fun onLog(tag: String, data: String) {

        // Tags not listed below are ignored.
        when (tag) {
            "event_parent_unbind_success", "event_parent_update_user_info",//修改用户信息之后
            "event_parent_bind_success", "event_parent_update_baby_info", "event_parent_change_baby" -> {
                // The follow-up event's tag is not in the list above, so receiving it here does
                // not start another reload.
                loadUserInfo(onGetUserInfoSuccess = {
                    CommonEventManager.dispatchLog("event_parent_user_screen_update_info", "")
                })
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters the listener added in init so the event manager stops calling this cleared
        // view model.
        CommonEventManager.removeListener(this)
    }
}
