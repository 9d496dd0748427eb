/*
 * Drives the invite-family screen. It keeps an InviteFamilyUiState flow that the screen reads,
 * loads the child's family list from ApiClient, and runs the bind, share and unbind actions
 * through CoroutineUtil.launchSafely, each with its own error handler. The member being acted on
 * is held in familyInfo: the dialog and picker setters fill it, and sharing and unbinding read it,
 * so a setter must run before those actions. Each action that changes data on the server ends by
 * calling loadFamilyList again, which refreshes the list and the title.
 */
package com.dalderen.family.ui.main.user.invite

import app.core.MainApplication
import com.dalderen.family.R
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.BabyFamilyListDataInfoBean
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.braveren.base.util.CoroutineUtil
import com.braveren.base.util.LogUtil
import com.braveren.base.util.StringResUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class InviteFamilyViewModel : BaseViewModelMVI<InviteFamilyUiState>(InviteFamilyUiState()),
    CommonEventManager.CommonEventCallback {

    private val tag = "InviteFamilyScreenVM"
    /**
     * Holds the member the current dialog, picker, share or unbind works on. addRelation
     * overwrites it with the server's bind result, and a successful share resets it to null
     * through updateFamilyInfoPicker.
     */
    private var familyInfo: BabyFamilyListDataInfoBean? = null
    /**
     * Built on first access only, from twelve zero fields plus the localized "other" label.
     */
    val defaultInfo by lazy { createDefaultInfo() }

    init {
        // 添加监听器 + 首次加载
        CommonEventManager.addListener(this)
        // The listener registration here is undone in onCleared, so the two calls stay paired.
        loadFamilyList()
    }

    override fun onLog(tag: String, data: String) {
    }

    override fun onCleared() {
        super.onCleared() // 调用基类 onCleared
        CommonEventManager.removeListener(this) // 移除监听器
    }

    private fun createDefaultInfo(): BabyFamilyListDataInfoBean {
        return BabyFamilyListDataInfoBean(
            0, 0, 0, 0, 0,
            0, 0, 0, 0, 0,
            0, 0, StringResUtil.getString2(R.string.yyt_fami_invite_family_other))
    }

    /**
     * 加载我的家人
     */
    private fun loadFamilyList(): Job {
        return CoroutineUtil.launchSafely(this, {
            val allStuName = MainApplication.getInstance().appBean.baby.stuName
            // Before the request returns, the title is shown with a count of 0. It is replaced by
            // the server's count on success.
            val userTitle = StringResUtil.getFormattedString(
                R.string.yyt_fami_format_title_invite_family,
                allStuName, 0
            )

            _uiState.update {
                it.copy(
                    loadState = LoadState.Loading(),
                    isRefreshing = true,
                    title = userTitle
                )
            }

            // The request, the list split and the state update all run on the IO dispatcher.
            withContext(Dispatchers.IO) {
                val babyId = MainApplication.getInstance().appBean.baby.id.toString()
                val data = ApiClient.getStudentInfo(babyId)
                val familyListDataInfo = data.data.family
                // The first two entries go to the parent list and the rest to the other list. For
                // example, five entries give two parents and three others, and exactly two entries
                // give an empty other list. subList throws if the list has fewer than two entries,
                // and both parts are views backed by the server list.
                val otherList = familyListDataInfo.subList(2, familyListDataInfo.size)
                var showManage = false
                // Only a user whose relation text contains this fixed label, compared
                // case-sensitively, is treated as a manager.
                val isManager =
                    MainApplication.getInstance().appBean.relation.contains(
                        "第一联系人",
                        ignoreCase = false
                    )
                // The manage button appears only for managers and only when at least one other
                // entry is bound, marked as other, or has isInvalid equal to 2. For non-managers
                // it stays false.
                if (isManager) {
                    showManage = otherList.any {
                        it.bindingUser != 0 || it.isOther || it.isInvalid == 2
                    }
                }
                val userTitle = StringResUtil.getFormattedString(
                    R.string.yyt_fami_format_title_invite_family,
                    allStuName, data.data.num
                )

                // The showDelete state is kept only while managing is still possible, so delete
                // mode switches off once no other entry qualifies.
                _uiState.update {
                    it.copy(
                        loadState = LoadState.Success(),
                        isRefreshing = false,
                        title = userTitle,
                        familyListDataParent = familyListDataInfo.subList(0, 2), // 前2个
                        familyListDataOther = otherList,                        // 剩余
                        isManager = isManager,
                        showDelete = showManage && uiState.value.showDelete,
                        showMangeBtn = showManage
                    )
                }
            }
        }, {
            onFamilyLoadError(it)
        })
    }

    /**
     * 绑定亲属
     */
    fun addRelation(relation: String): Job {
        return CoroutineUtil.launchSafely(this, {
            _uiState.update {
                it.copy(loadState = LoadState.Loading(), showAddTypeDialog = false)
            }

            val data =
                ApiClient.bindRelation(
                    MainApplication.getInstance().appBean.baby.id.toString(),
                    relation
                )
            // The bind result becomes familyInfo, so getRelationName returns the new relation name
            // afterwards.
            familyInfo = data.data

            _uiState.update { it.copy(loadState = LoadState.Success()) }

            // The reload starts its own Job, which is not joined here. The Success state set above
            // may therefore be followed by Loading again.
            loadFamilyList()
        }, {
            onRelationError(it)
        })
    }

    /**
     * Flips delete mode. loadFamilyList later forces it to false if showManage is false.
     */
    fun toggleExpand() {
        _uiState.update {
            it.copy(
                showDelete = !uiState.value.showDelete
            )
        }
    }

    fun getRelationName(): String {
        // Returns an empty string when no member is selected or its relation name is null.
        return familyInfo?.relationName ?: ""
    }

    fun setSubmitting(show: Boolean) {
        _uiState.update {
            it.copy(
                showAddTypeDialog = show
            )
        }
    }

    /**
     * Selects the item and shows or hides the unbind tip. Passing null clears the selection, and
     * unbindFamilyMember then does nothing.
     */
    fun updateFamilyInfoDialog(show: Boolean, item: BabyFamilyListDataInfoBean?) {
        familyInfo = item
        _uiState.update {
            it.copy(
                showUnbindTipDialog = show
            )
        }
    }

    fun updateFamilyInfoPicker(show: Boolean, item: BabyFamilyListDataInfoBean?) {
        familyInfo = item
        _uiState.update {
            it.copy(
                showWxDialog = show
            )
        }
    }

    // 微信分享方法
    fun shareInviteLink(): Job {
        return CoroutineUtil.launchSafely(this, {
            MainApplication.getInstance().appBean.run {
                // Child and inviter fields come from the application bean. The relation name, type
                // and member id come from familyInfo, with empty strings when nothing is selected.
                baby?.let { currentBaby ->
                    val inviterName = login_name
                    val studentName = baby.stuName
                    val kindergartenName = baby.schoolName
                    val headImg = baby.photoPath
                    val className = baby.className
                    val age = baby.age2
                    val companyId = baby.compId
                    val relationName = familyInfo?.relationName ?: ""
                    val relationType = familyInfo?.relationType ?: ""
                    val schoolId = baby.schoolId
                    val familyId = familyInfo?.id ?: ""
                    val studentId = baby.id
                    val shareUrl =
                        "https://share.example/#/invitation" +
                                "?platform=xbkz" +
                                "&inviterName=$inviterName" +
                                "&studentName=$studentName" +
                                "&kindergartenName=$kindergartenName" +
                                "&headImg=$headImg" +
                                "&class=$className" +
                                "&age=$age" +
                                "&companyId=$companyId" +
                                "&relationName=$relationName" +
                                "&relationType=$relationType" +
                                "&schoolId=$schoolId" +
                                "&id=$familyId" +
                                "&studentId=$studentId"
                    LogUtil.log("邀请链接：$shareUrl")
                    val success = CommonUtils.shareWebpageToWeChat(
                        0, shareUrl,
                        StringResUtil.getFormattedString(
                            R.string.yyt_fami_invite_family_wx_title,
                            baby.stuName
                        ),
                        StringResUtil.getString2(R.string.yyt_fami_invite_family_wx_desc)
                    )
                    // Only when the WeChat share call reports success does it notify the server,
                    // reload the list and close the picker. On failure the picker and selection
                    // are left as they are.
                    if (success) {
                        ApiClient.getStudentDetail(baby.id.toString(), familyInfo?.id ?: 0)
                        loadFamilyList()
                        updateFamilyInfoPicker(false, null)
                    }
                }
            }
        }, {
            // 错误处理（打印堆栈）
            printError(it)
        })
    }

    fun unbindFamilyMember(): Job {
        return CoroutineUtil.launchSafely(this, {
            // Without a selected member the coroutine returns before any state change, so no
            // loading indicator appears.
            familyInfo ?: return@launchSafely
            _uiState.update {
                it.copy(
                    loadState = LoadState.Loading(),
                    showUnbindTipDialog = false
                )
            }
            val babyId = MainApplication.getInstance().appBean.baby.id.toString()
            // An entry marked as other and a bound relative go to different ApiClient calls. Both
            // calls use the selected member's id.
            if (familyInfo!!.isOther) {
                ApiClient.getUnreadNoticeCount(familyInfo!!.id)
            } else {
                ApiClient.getStudentRecord(
                    babyId,
                    familyInfo!!.id
                )
            }
            _uiState.update { it.copy(loadState = LoadState.Success()) }
            loadFamilyList()
        }, {
            onUnbindError(it)
        })
    }

    // 关系绑定错误处理
    private fun onRelationError(error: Throwable) {
        changeLoadState(LoadState.Fail())
    }

    // 家人列表加载错误处理
    private fun onFamilyLoadError(error: Throwable) {
        // Unlike the other error handlers, this one also clears isRefreshing, so the
        // pull-to-refresh indicator stops.
        _uiState.update {
            it.copy(loadState = LoadState.Fail(), isRefreshing = false)
        }
    }

    // 解绑错误处理
    private fun onUnbindError(error: Throwable) {
        changeLoadState(LoadState.Fail())
    }

    /**
     * Share failures only print the stack trace and leave loadState unchanged.
     */
    private fun printError(throwable: Throwable) = throwable.printStackTrace()
}
