/*
 * Drives the parent main screen: it loads the class/student list, picks a current student, writes
 * that student into the application bean and UserInfoStore, and turns fetched park info into an
 * unpaid-order dialog. Data comes from ApiClient and ParkApiClient calls inside
 * coroutineLaunchLoadData blocks and lands in unpaidInfo and the ParentMainUiState flow.
 * loadStudent ends by calling updatePayStatus, and removePaidOrder calls it again after pruning an
 * order. The instance registers with CommonEventManager on creation and unregisters in onCleared,
 * and certain event tags route through reloadStudents back into loadStudent.
 */
package com.dalderen.family.ui.main

import app.core.MainApplication
import json.JsonUtilHolder
import com.dalderen.family.R
import com.dalderen.family.ui.index.IndexViewModel
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.bean.LoginBabyBean
import com.dalderen.lib_yyt_commonRes.bean.PayOrder
import com.dalderen.lib_yyt_commonRes.bean.Student2
import com.dalderen.lib_yyt_commonRes.bean.UnpaidOrdersDataInfo
import com.dalderen.lib_yyt_commonRes.bean.UserInfoLogin
import com.dalderen.lib_yyt_commonRes.bean.WebBean
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils
import com.dalderen.lib_yyt_commonRes.utils.SpUtil
import com.dalderen.lib_yyt_commonRes.utils.UserInfoStore
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.dalderen.lib_yyt_commonRes.utils.net.ParkApiClient
import com.braveren.base.util.coroutineLaunchLoadData
import com.braveren.base.util.getString2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class MainViewModel : BaseViewModelMVI<ParentMainUiState>(ParentMainUiState()), CommonEventManager.LogListener {
    /**
     * Set from info.getCount() in updatePayStatus and reset to 0 at the start of each run; it
     * decides whether the unpaid dialog is shown.
     */
    var orderCount: Int = 0
    /**
     * First order of the highest-priority non-empty group; removePaidOrder uses it to know which
     * order to drop.
     */
    var selectedOrder: PayOrder? = null
    /**
     * Only assigned in loadStudent when a usable current student is found, so it keeps its earlier
     * value when none is.
     */
    private var unpaidInfo: UnpaidOrdersDataInfo? = null
    val indexViewModelLazy: IndexViewModel by lazy { IndexViewModel() }
    /**
     * Only reassigned when one of the four order groups is non-empty; with no orders it keeps its
     * previous value.
     */
    var canPay: Boolean = true

    /**
     * The listener is added before loadStudent so events dispatched during the first load already
     * reach onLog.
     */
    init {
        CommonEventManager.addListener(this)
        CommonEventManager.dispatchLog("event_common_init_wake", "")
        loadStudent()
    }

    fun switchStudent(student: Student2){
        // Assumes loginStateFlow holds a UserInfoLogin, otherwise the cast throws; picking the
        // already-current student returns early and skips a reload.
        if(student.id == (UserInfoStore.loginStateFlow.value as UserInfoLogin).currentStudent?.id) return
        loadStudent(student)
    }

    /**
     * Only these three tags trigger a reload; any other tag is ignored.
     */
    override fun onLog(tag: String, data: String) {
        when(tag){
            "event_parent_update_baby_info", "event_parent_add_baby_success", "event_parent_refresh_index" -> reloadStudents()
        }
    }

    fun confirmCurrentStudent() = coroutineLaunchLoadData(
        {
            changeLoadState(LoadState.Loading())
            ApiClient.getCircles()
            val currentStudent = (UserInfoStore.loginStateFlow.value as UserInfoLogin).currentStudent
            val studentId = currentStudent?.id ?: ""
            _uiState.update { state ->
                state.babyList.find { student -> student.id == studentId }?.confirmedByParent = 1
                state.copy(babyList = state.babyList, showConfirmedByParentDialog = false)
            }
        },
        {
            changeLoadState(LoadState.Fail())
        }
    )

    fun loadStudent(studentNeedSet: Student2? = null) = coroutineLaunchLoadData(
        {
            changeLoadState(LoadState.Loading())
            val showSetPwdTip = JsonUtilHolder.getStore().getBoolean("is_set_pwd", false)
            // A non-empty cached list is reused; reloadStudents empties it first to force a fresh
            // fetch.
            val babyList = uiState.value.babyList.takeIf { it.isNotEmpty() } ?: ApiClient.getClassInfoList().data
            // An explicitly passed student wins over the stored "student_id".
            val studentId = studentNeedSet?.id ?: SpUtil.getValue("student_id", "") as String
            // Example: a stored id missing from the list falls back to the first entry; an empty
            // list gives null.
            var currentBaby = babyList.find { it.id == studentId } ?: babyList.firstOrNull()
            // A student for whom isLeave() is true is dropped, so the block below is skipped and
            // only the list and load state are updated.
            if(currentBaby?.isLeave() == true) currentBaby = null
            if(currentBaby != null){
                val loginBean = ApiClient.getUserInfoMsgForStudent(currentBaby.schoolId, currentBaby.id)
                val school = currentBaby.toSchoolClass()
                val babyBeans = mutableListOf<LoginBabyBean.DataBean>().apply {
                    babyList.forEach { add(it.toBabyBean()) }
                }
                MainApplication.getInstance().appBean.apply {
                    // toInt throws NumberFormatException if schoolId is not numeric text.
                    schoolId = currentBaby.schoolId.toInt()
                    baby = currentBaby.toBabyBean()
                    this.babyList = babyBeans
                    schoolClassList = arrayOf(school).toMutableList()
                }
                UserInfoStore.saveStudent(currentBaby)
                UserInfoStore.saveUserInfo(loginBean)
                CommonUtils.setWebBean(WebBean.buildWebBean(false).apply { initStudentInfo() })
                _uiState.update {
                    it.copy(
                        showConfirmedByParentDialog = currentBaby.isConfirmedByParent(),
                        confirmedByParentDialogName = currentBaby.stuName,
                        confirmedByParentDialogSex = currentBaby.getSexName(),
                        confirmedByParentDialogBirthday = currentBaby.getBirthdayString(),
                        showSetPasswordTip = showSetPwdTip
                    )
                }
                // Dispatched for every successful student set; when a student was passed in, the
                // same event is dispatched again after the pay status update starts.
                CommonEventManager.dispatchLog("event_parent_change_baby", "")
                val info = ParkApiClient.fetchBaseInfo()
                unpaidInfo = info.data
            }
            // Success is reported even when no current student was set.
            _uiState.update { it.copy(loadState = LoadState.Success(), babyList = babyList) }
            // Starts a separate coroutine, so the pay dialog may be recomputed after this block
            // finishes.
            updatePayStatus()
            if(studentNeedSet != null) CommonEventManager.dispatchLog("event_parent_change_baby", "")
        },
        {
            changeLoadState(LoadState.Fail())
            CommonEventManager.dispatchLog("event_common_cancel_loading", "")
        }
    )

    override fun onCleared() {
        super.onCleared()
        CommonEventManager.removeListener(this)
    }

    fun clearPwdFlag() = coroutineLaunchLoadData(
        {
            // Both the state change and the store write run on the IO dispatcher.
            withContext(Dispatchers.IO){
                _uiState.update { it.copy(showSetPasswordTip = false) }
                JsonUtilHolder.getStore().putBoolean("is_set_pwd", false)
            }
        }
    )

    fun removePaidOrder() = coroutineLaunchLoadData(
        {
            _uiState.update { it.copy(showUnpaidOrdersDialog = false) }
            selectedOrder?.let { order ->
                ParkApiClient.fetchOrderDetail(order.id)
                // The order is removed from whichever of the four groups holds it; removal from
                // the others has no effect.
                unpaidInfo?.lockAndNotAllowPay?.remove(order)
                unpaidInfo?.lockAndAllowPay?.remove(order)
                unpaidInfo?.noLockAndNotAllowPay?.remove(order)
                unpaidInfo?.noLockAndAllowPay?.remove(order)
            }
            // Waits half a second before recomputing the dialog from the pruned groups.
            delay(500)
            updatePayStatus()
        }
    )

    fun reloadStudents(){
        val currentStudent = (UserInfoStore.loginStateFlow.value as UserInfoLogin).currentStudent
        // Clearing the list makes loadStudent skip its cache and refetch.
        _uiState.update { it.copy(babyList = mutableListOf()) }
        loadStudent(currentStudent)
    }

    fun setTabIndex(idx: Int){
        _uiState.update { it.copy(navCurrentIndex = idx) }
    }

    fun updatePayStatus() = coroutineLaunchLoadData(
        {
            // Resets counters and hides the dialog first, so nothing stale stays visible when
            // unpaidInfo is null.
            orderCount = 0
            selectedOrder = null
            var icon = R.drawable.older_pay_msg_ok_icon
            val tip = ""
            var pay = ""
            var switch = ""
            _uiState.update {
                it.copy(
                    showUnpaidOrdersDialog = false,
                    unpaidOrdersDialogIcon = icon,
                    unpaidOrdersDialogTip = tip,
                    unpaidOrdersDialogPay = pay,
                    unpaidOrdersDialogSwitch = switch
                )
            }
            unpaidInfo?.let { info ->
                val lockAndNotAllowPay = info.lockAndNotAllowPay
                val lockAndAllowPay = info.lockAndAllowPay
                val noLockAndNotAllowPay = info.noLockAndNotAllowPay
                val noLockAndAllowPay = info.noLockAndAllowPay
                orderCount = info.getCount()
                // Locked orders take precedence over unlocked ones; the first order of the first non-empty group is shown
                if (lockAndNotAllowPay.isNotEmpty()) {
                    icon = R.drawable.older_pay_msg_not_icon
                    canPay = false
                    selectedOrder = lockAndNotAllowPay.first()
                    switch = getString2(R.string.switch_student)
                } else if(lockAndAllowPay.isNotEmpty()) {
                    icon = R.drawable.older_pay_msg_not_icon
                    canPay = false
                    pay = getString2(R.string.pay_now)
                    selectedOrder = lockAndAllowPay.first()
                    switch = getString2(R.string.switch_student)
                } else if(noLockAndNotAllowPay.isNotEmpty()) {
                    icon = R.drawable.older_pay_msg_ok_icon
                    canPay = true
                    selectedOrder = noLockAndNotAllowPay.first()
                    switch = ""
                } else if(noLockAndAllowPay.isNotEmpty()) {
                    icon = R.drawable.older_pay_msg_ok_icon
                    canPay = true
                    pay = getString2(R.string.pay_now)
                    selectedOrder = noLockAndAllowPay.first()
                    switch = ""
                }
                // Example: with one order in lockAndAllowPay and the rest empty, the icon is the
                // not-icon, canPay is false, pay and switch texts are set, and the dialog shows
                // that order's tipMessage if getCount() is above zero.
                _uiState.update { it.copy(showUnpaidOrdersDialog = orderCount > 0, unpaidOrdersDialogIcon = icon, unpaidOrdersDialogTip = selectedOrder?.tipMessage ?: "", unpaidOrdersDialogPay = pay, unpaidOrdersDialogSwitch = switch) }
            }
        }
    )
}
