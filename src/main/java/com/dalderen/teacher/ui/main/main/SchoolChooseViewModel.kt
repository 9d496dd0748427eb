/*
 * A ViewModel that loads the current school's data on creation and keeps it updated on
 * school-change events. It first subscribes to LogBroadcaster, marks the state as loading and
 * broadcasts an init event. On the IO dispatcher it reads the set-password flag and the stored
 * school id, then fetches that school's classes and rebuilds the web bean before marking success.
 * A later "event_teacher_change_school" event reloads classes for the id carried in the event
 * data. The listener is removed in onCleared.
 */
package com.dalderen.teacher.ui.main.main

import app.core.MainApplication
import json.JsonUtilHolder
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.bean.WebBean
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils
import com.dalderen.lib_yyt_commonRes.utils.LogBroadcaster
import com.dalderen.lib_yyt_commonRes.utils.SpUtils
import com.dalderen.lib_yyt_commonRes.utils.UserInfoStore
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.braveren.base.util.launch2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class SchoolChooseViewModel : BaseViewModelMVI<TeacherMainUiState>(TeacherMainUiState()), LogBroadcaster.CommonEventCallback {

    val addTab = "add"
    val schoolListTab = "school_list"

    init {
        // 注册公共事件广播接收器
        LogBroadcaster.addListener(this)
        // Loading starts only after the listener is registered, so a school-change event sent
        // during the first load still reaches onLog.
        init()
    }

    private fun init(): Job = launch2({
        changeLoadState(
            LoadState.Loading()
        )
        LogBroadcaster.dispatchLog("event_common_init_wake", "")

        withContext(Dispatchers.IO) {
            val setPwd = JsonUtilHolder.getStore().getBoolean("is_set_pwd", false)
            // With no stored school id, the default 0 is used and passed on to loadSchool as "0".
            val schoolId = SpUtils.getValue("schoolId", 0) as Int
            UserInfoStore.loadSchool(schoolId)
            loadSchool(schoolId.toString())
            _uiState.update {
                it.copy(
                    loadState = LoadState.Success(),
                    showSetPasswordTip = setPwd
                )
            }
        }
    }, ::onInitError)

    private fun onInitError(throwable: Throwable) {
        changeLoadState(LoadState.Fail())
    }

    override fun onLog(tag: String, data: String) {
        // The event data is the new school id; this reloads classes and the web bean without
        // changing loadState.
        if (tag == "event_teacher_change_school") {
            launch2({
                loadSchool(data)
            })
        }
    }

    suspend fun fetchSchoolClassList(schoolId: String) {
        withContext(Dispatchers.IO) {
            val classes = ApiClient.getClassBySchool(schoolId)
            // The fetched classes are kept in two places: converted into the application bean and
            // saved as they are to UserInfoStore.
            MainApplication.getInstance().appBean.schoolClassList = classes.dataToSchoolClassBean()
            UserInfoStore.saveClasses(classes)
        }
    }

    fun resetPasswordFlag(): Job = launch2({
        withContext(Dispatchers.IO) {
            _uiState.update { it.copy(showSetPasswordTip = false) }
            JsonUtilHolder.getStore().putBoolean("is_set_pwd", false)
        }
    })

    suspend fun loadSchool(schoolId: String) {
        withContext(Dispatchers.IO) {

            fetchSchoolClassList(schoolId)
            CommonUtils.setWebBean(WebBean.buildWebBean(true))

        }
    }

    fun updateLoadStatus(status: Int) {
        // Only 0, 3 and 4 change navCurrentIndex; any other value, such as 1, leaves it as it was.
        if (status == 0 || status == 3 || status == 4) {
            _uiState.update {
                it.copy(navCurrentIndex = status)
            }
        }
    }

    fun resetAddTab() {
        _uiState.update {
            it.copy(dialogType = addTab)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // 注销广播接收器
        LogBroadcaster.removeListener(this)
    }
}
