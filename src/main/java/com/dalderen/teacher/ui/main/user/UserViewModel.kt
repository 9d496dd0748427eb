/*
 * Loads the user's profile for a school and publishes what the user page shows. On creation it
 * registers as a broadcast listener and loads the stored school; an
 * "event_teacher_update_user_info" broadcast reloads it the same way. selectSchool turns a list
 * index into a school and switches to it. Each load records the selection in UserInfoStore,
 * refills the school list and updates the UI state.
 */
package com.dalderen.teacher.ui.main.user

import app.core.MainApplication
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.bean.UserInfoMsgBean
import com.dalderen.lib_yyt_commonRes.utils.LogBroadcaster
import com.dalderen.lib_yyt_commonRes.utils.SpUtil
import com.dalderen.lib_yyt_commonRes.utils.UserInfoStore
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.braveren.base.util.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class UserViewModel : BaseViewModelMVI<UserUiState>(UserUiState()), LogBroadcaster.LogListener {

    // 可切换的学校列表
    private val schoolList = ArrayList<UserInfoMsgBean.DataBean.SchoolListBean>()

    init {
        LogBroadcaster.addListener(this)
        switchSchool()
    }

    override fun onLog(tag: String, data: String) {
        if (tag == "event_teacher_update_user_info") {
            switchSchool()
        }
    }

    private fun switchSchool(bean: UserInfoMsgBean.DataBean.SchoolListBean? = null) = launch(
        {
            changeLoadState(LoadState.Loading())

            withContext(Dispatchers.IO) {
                // A manual switch uses the chosen school's id; otherwise the value saved under
                // "schoolId" is used, defaulting to 0.
                val schoolId: Int = bean?.schoolId ?: SpUtil.getValue("schoolId", 0) as Int
                val msgBean = ApiClient.getUserInfoMsg(schoolId)

                // With no match (say a stored 0), the first school is used; an empty list throws,
                // ending in the failed state.
                val school = msgBean.data.schoolList.firstOrNull { it.schoolId == schoolId }
                    ?: msgBean.data.schoolList.first()
                // 手动切换时使用所选学校，否则使用匹配到的学校
                UserInfoStore.selectSchool(msgBean, bean ?: school)

                // Refilled from the app-wide bean, so selectSchool indexes line up with the names
                // published below.
                schoolList.clear()
                schoolList.addAll(MainApplication.getInstance().appBean.schoolList)

                _uiState.update {
                    it.copy(
                        loadState = LoadState.Success(),
                        showPrincipalEmail = (msgBean.data.userInfo.level == "2"),
                        schoolList = schoolList.map { item -> item.schoolName },
                    )
                }

                // Only a manual switch broadcasts, sending the new id as text.
                bean?.let { LogBroadcaster.dispatchLog("event_teacher_change_school", it.schoolId.toString()) }
            }
        },
        { onSwitchSchoolError(it) }
    )

    fun selectSchool(schoolIndex: Int) = launch(
        {
            // Nothing to pick before a load has filled the list.
            if (schoolList.isEmpty()) return@launch

            changeLoadState(LoadState.Loading())
            // An index outside the list throws and ends in the failed state.
            val bean = schoolList[schoolIndex]
            switchSchool(bean)
        },
        { onSelectSchoolError(it) }
    )

    private fun onSwitchSchoolError(it: Throwable) {
        changeLoadState(LoadState.Fail())
    }

    private fun onSelectSchoolError(it: Throwable) {
        changeLoadState(LoadState.Fail())
    }

    override fun onCleared() {
        super.onCleared()
        // Stops onLog from reaching a cleared ViewModel.
        LogBroadcaster.removeListener(this)
    }
}
