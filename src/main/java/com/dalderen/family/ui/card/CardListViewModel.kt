/*
 * Runs the card list screen as a state holder that registers with CommonEventManager when created,
 * loads cards at once and unregisters in onCleared. Bind, unbind and face-upload actions set a
 * loading state, call CardApi and then reload the list, and any thrown error becomes
 * LoadState.Fail. A private selected card is shared between the dialog setters and the API calls
 * that read its attendance ids. So setCard or an updateCard call must come before bindParent or
 * unbindParent, and those two clear the card after the API call succeeds.
 */
package com.dalderen.family.ui.card

import app.core.MainApplication
import com.dalderen.family.R
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.Card
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils
import com.dalderen.lib_yyt_commonRes.utils.net.CardApi
import com.braveren.base.util.StringResUtil
import com.braveren.base.util.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 *@Package：com.dalderen.family.ui.card
 */
class CardListViewModel : BaseViewModelMVI<CardListUiState>(CardListUiState()), CommonEventManager.LogListener {


    /**
     * Stays null until a setter picks a card; the attendance-id getters read it, so they return
     * empty strings while it is null.
     */
    private var card: Card? = null

    private val tag = "CardListScreenVM"


    /**
     * The listener added here is paired with the removal in onCleared.
     */
    init {
        CommonEventManager.addListener(this)
        loadCardList()
    }

    /**
     * Routes manager events by their tag string and ignores unknown tags; data is used only by the
     * face callback, as the face URL.
     */
    override fun onLog(tag: String, data: String) {
        when (tag) {
            "event_parent_bind_success" -> showBindSuccessDialog()
            "event_common_get_face_callback" -> uploadFaceUrl(data)
            else -> {
            }
        }
    }

    fun getCard() = card

    fun setCard(card: Card?) {
        this.card = card
    }

    fun getAttendanceId() = card?.attendanceId ?: ""

    fun getAttendanceOutId() = card?.attendanceOutId ?: "" //人脸识别图像检测的ID

    /**
     * Clears only the bind-success flag, and the loss and unbind dialog flags keep their values.
     */
    fun resetUiState() {
        _uiState.update { it.copy(showBindSuccessDialog = false) }
    }

    /**
     * 家长绑卡
     */
    fun bindParent(): Job = launch({
        changeLoadState(LoadState.Loading())
        CardApi.submitAttendance(
            MainApplication.getInstance().appBean.baby.id.toString(),
            getAttendanceId()
        )
        // Runs only if submitAttendance did not throw, because a failure jumps to onBindFailed and
        // leaves the selected card and dialog as they were.
        updateCardAndLossTip(false)
        loadCardList()
    }, ::onBindFailed)

    /**
     * 加载卡片列表
     */
    fun loadCardList(): Job = launch({
        // The role is read again on every load, so the title shows the login name for a teacher
        // and the child's name for a parent.
        val isTeacher = !CommonUtils.isParentRole()
        val name = if (isTeacher) MainApplication.getInstance().appBean.login_name
        else {
            MainApplication.getInstance().appBean.baby.stuName
        }
        val titleText = StringResUtil.getFormattedString(R.string.yyt_fami_format_title_card, name)
        val emptyTip = if (isTeacher) R.string.yyt_fami_tip_card_list_empty_teacher
        else R.string.yyt_fami_tip_card_list_empty
        // Title, role and empty text are published before the request, and onCardListFailed keeps
        // them because it changes only loadState and isRefreshing.
        _uiState.update {
            it.copy(
                loadState = LoadState.Loading(),
                title = titleText,
                isTeacher = isTeacher,
                isRefreshing = true,
                emptyTip = StringResUtil.getString2(emptyTip)
            )
        }
        // Both requests run on the IO dispatcher, and their result replaces cardListData as a
        // whole.
        val data = withContext(Dispatchers.IO) {
            if (isTeacher) CardApi.getTeacherCards()
            else CardApi.getStudentCard(MainApplication.getInstance().appBean.baby.id.toString())
        }
        _uiState.update {
            it.copy(
                loadState = LoadState.Success(),
                cardListData = data.data,
                isRefreshing = false
            )
        }

    }, ::onCardListFailed)


    override fun onCleared() {
        super.onCleared()
        CommonEventManager.removeListener(this)
    }

    /**
     * 显示绑卡成功弹窗
     */
    fun showBindSuccessDialog() {
        // The flag stays true after the reload until resetUiState clears it.
        _uiState.update { it.copy(showBindSuccessDialog = true) }
        loadCardList()
    }

    /**
     *上传人脸验证
     */
    fun uploadFaceUrl(faceUrl: String): Job = launch({
        changeLoadState(LoadState.Loading())
        // Uses the role stored by the last loadCardList, so the branch follows the state and not a
        // fresh role check.
        if (uiState.value.isTeacher) {
            CardApi.recognizeFace(faceUrl)//老师识别接口
            loadCardList()
        } else {
            // With no selected card or no attendanceOutId, no verification call is made and the
            // list is not reloaded.
            card?.attendanceOutId?.let { attendanceOutId ->
                CardApi.verifyFace(faceUrl, attendanceOutId)//认证接口

                loadCardList()
            }
        }
    }, ::onFaceUploadFailed)

    /**
     * The card defaults to null, so calling with only false both hides the dialog and clears the
     * selected card.
     */
    fun updateCardAndLossTip(isShow: Boolean, card: Card? = null) {
        this.card = card
        _uiState.update {
            it.copy(
                showLossTipDialog = isShow
            )
        }
    }

    fun updateCardAndUnbindTip(isShow: Boolean, card: Card? = null) {
        this.card = card
        _uiState.update {
            it.copy(
                showUnbindTipDialog = isShow
            )
        }
    }

    /**
     * 解绑卡片
     */
    fun unbindParent(): Job = launch({
        changeLoadState(LoadState.Loading())
        if (uiState.value.isTeacher) {
            CardApi.getAttendanceList()
        } else
            CardApi.cancelAttendance(
                MainApplication.getInstance().appBean.baby.id.toString(),
                getAttendanceId()
            )
        // This view model also receives the event, but onLog has no branch for this tag and
        // ignores it.
        CommonEventManager.dispatchLog("event_parent_unbind_success", "")
        updateCardAndUnbindTip(false)
        loadCardList()
    }, ::onUnbindFailed)

    /**
     * Unlike the other failure handlers, this one also resets isRefreshing so the refresh
     * indicator stops.
     */
    private fun onCardListFailed(error: Throwable) {
        _uiState.update {
            it.copy(loadState = LoadState.Fail(), isRefreshing = false)
        }
    }

    private fun onBindFailed(error: Throwable) {
        changeLoadState(LoadState.Fail())
    }

    private fun onFaceUploadFailed(throwable: Throwable) {
        changeLoadState(LoadState.Fail())
    }

    private fun onUnbindFailed(throwable: Throwable) {
        changeLoadState(LoadState.Fail())
    }

}
