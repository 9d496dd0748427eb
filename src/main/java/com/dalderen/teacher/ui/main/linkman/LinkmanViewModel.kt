/*
 * Loads the teacher list and the three grade-head entries into DeptUiState, and reacts to events
 * from CommonEventManager. The view model registers itself as a listener on creation and
 * unregisters in onCleared. A school-change event triggers a reload, while a set-dept event
 * renames the grade head last picked through setGroupLeader. setGroupLeader must run before that
 * event, since updateGradeHead does nothing while groupLeader is null. beClassManager stays -1
 * until a load gets through both requests, so picking a leader before then only shows a toast.
 */
package com.dalderen.teacher.ui.main.linkman

import android.app.Activity
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.Dept
import com.dalderen.lib_yyt_commonRes.bean.GradeHeadDataInfoBean
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils
import com.dalderen.lib_yyt_commonRes.utils.PhoneUtils
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.dalderen.lib_yyt_commonRes.utils.net.CardApi
import com.dalderen.teacher.R
import com.dalderen.teacher.bean.event.ToSetGradeLeaderEvent
import com.braveren.base.util.CoroutineUtil
import com.braveren.base.util.StringResUtil
import com.braveren.base.util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class LinkmanViewModel : BaseViewModelMVI<DeptUiState>(DeptUiState()), CommonEventManager.CommonEventCallback {
    /**
     * Grade head stored by the last permitted setGroupLeader call; its gradeId picks which slot
     * updateGradeHead renames.
     */
    private var groupLeader: GradeHeadDataInfoBean? = null
    /**
     * Copied from the notices response by loadData; only the value 1 lets setGroupLeader go on.
     */
    private var beClassManager = -1
    init {
        CommonEventManager.addListener(this)
        loadData()
    }

    /**
     * For set-dept events the data string becomes the new employee name; for school changes it is
     * ignored.
     */
    override fun onLog(tag: String, data: String) {
        if (tag == "event_teacher_set_dept") {
            updateGradeHead(data)
            return
        }
        if (tag == "event_teacher_change_school") {
            loadData()
        }
    }

    fun callPhone(activity: Activity, phone: String) {
        PhoneUtils.dial(activity, phone)
    }

    fun updateDept(position: Int, dept: Dept) {
        // Works on a mutable copy, and bumping refreshListTag makes the new state differ even when
        // the list compares equal.
        val list = uiState.value.listData.toMutableList()
        _uiState.update { it.copy(listData = CommonUtils.toggleDept(false, position, dept, list), refreshListTag = it.refreshListTag + 1) }
    }

    fun loadData() = CoroutineUtil.launchSafely(this, {
        _uiState.update { it.copy(loadState = LoadState.Loading(), isRefreshing = true) }
        withContext(Dispatchers.IO) {
            val teacherList = ApiClient.getTeacherList()
            val response = CardApi.getNotices().data
            beClassManager = response.beClassManager
            // Defaults remain for grades missing from gradeHead; ids 0, 1 and 2 fill big, middle
            // and small, other ids are dropped, and a repeated id keeps the last entry.
            var big = GradeHeadDataInfoBean()
            var middle = GradeHeadDataInfoBean()
            var small = GradeHeadDataInfoBean()
            for (bean in response.gradeHead) {
                when (bean.gradeId) {
                    0 -> big = bean
                    1 -> middle = bean
                    2 -> small = bean
                }
            }
            _uiState.update {
                it.copy(
                    loadState = LoadState.Success(),
                    isRefreshing = false,
                    listData = teacherList.data.data.toMutableList(),
                    groupLeaderBig = big,
                    groupLeaderMiddle = middle,
                    groupLeaderSmall = small,
                )
            }
        }
    }, ::onLoadFailed)

    /**
     * Clears the refreshing flag; listData and the grade heads keep their previous values.
     */
    private fun onLoadFailed(e: Throwable) {
        _uiState.update { it.copy(loadState = LoadState.Fail(), isRefreshing = false) }
    }

    private fun updateGradeHead(empName: String) {
        // Renames a copy, leaving groupLeader unchanged; a gradeId outside 0 to 2 updates nothing.
        groupLeader?.let {
            val newBean = it.copy(empName = empName)
            when (it.gradeId) {
                0 -> {
                    _uiState.update { state ->
                        state.copy(groupLeaderBig = newBean)
                    }
                }
                1 -> {
                    _uiState.update { state ->
                        state.copy(groupLeaderMiddle = newBean)
                    }
                }
                2 -> {
                    _uiState.update { state ->
                        state.copy(groupLeaderSmall = newBean)
                    }
                }
            }
        }
    }

    fun setGroupLeader(groupLeader: GradeHeadDataInfoBean) {
        if (beClassManager != 1) {
            ToastUtil.showLongToast(StringResUtil.getString2(R.string.tip_class_manage_can_not))
            return
        }
        this.groupLeader = groupLeader
        // Only posts the event; the new name shows once a set-dept event comes back through onLog.
        EventBus.getDefault().post(ToSetGradeLeaderEvent(groupLeader.gradeId, groupLeader.empName))
    }

    override fun onCleared() {
        super.onCleared()
        CommonEventManager.removeListener(this)
    }
}
