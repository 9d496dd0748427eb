/*
 * Drives a class-circle feed screen: it exposes a paged list of posts and keeps header, dialog and
 * comment-input state in the MVI `uiState`. UI actions enter through `processIntent` or the public
 * methods. Each action calls `ApiClient`, mutates the affected `DynamicListDataInfo` in place and
 * records it through `pushDynamicUpdate`, so the list can redraw that one item without reloading.
 * Dialogs are two-step: opening one stores the target post or comment in `mDynamicInfo`,
 * `mCommentInfo` and `currentId`, and the confirm call reads them back. Events from
 * `CommonEventManager` arrive in `onLog` and reload the cover, refresh share counts or upload a
 * chosen cover image.
 */
package com.dalderen.lib_yyt_commonRes.ui.circle

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.compose.LazyPagingItems
import app.core.MainApplication

import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.DynamicListDataInfo
import com.dalderen.lib_yyt_commonRes.bean.DynamicListDataInfoComment
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.bean.PreviewMediaData
import com.dalderen.lib_yyt_commonRes.bean.ShareData
import com.dalderen.lib_yyt_commonRes.bean.WebChoosePhotoResult
import com.dalderen.lib_yyt_commonRes.bean.event.ShowChoosePhotoDialogEvent
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.dalderen.lib_yyt_commonRes.utils.net.source.DynamicListPagingSource
import com.dalderen.lib_yyt_commonRes.utils.ObsUploader
import com.braveren.base.util.CoroutineUtil
import com.braveren.base.util.StringResUtil
import json.JsonUtilHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * CircleViewModel - 班级圈 ViewModel
 */
class CircleViewModel(savedStateHandle: SavedStateHandle) :
    BaseViewModelMVI<ClassCircleUiState>(ClassCircleUiState()),
    CommonEventManager.LogListener {

    // 路由参数
    private val mId by lazy { savedStateHandle.get<String>("id") ?: "" }
    /**
     * `mUserName` is only used for another user's circle title. A missing route argument falls
     * back to an empty string or false, and an empty `mId` makes `loadUserCover` and `isOwnCircle`
     * treat the screen as the viewer's own feed.
     */
    private val mUserName by lazy { savedStateHandle.get<String>("user_name") ?: "" }
    private val mShowBack by lazy { savedStateHandle.get<Boolean>("show_back") ?: false }

    // 非家长角色时显示班级列表
    private val mShowClassListBtn by lazy { !CommonUtils.isParentRole() }

    // 班级最新动态（Paging3 分页）
    val classNoticePagingFlow by lazy { createClassNoticePagingFlow() }
    /**
     * The Pager calls `createPagingSource` again on every refresh, and each new source reads the
     * current class selection. `cachedIn(viewModelScope)` lets collectors share one cached stream
     * while this ViewModel lives.
     */
    fun createClassNoticePagingFlow(): Flow<PagingData<DynamicListDataInfo>> {
        return Pager(config = ApiClient.pagingConfig, pagingSourceFactory = { createPagingSource() }).flow.cachedIn(viewModelScope)
    }

    // 选中班级 ID（根据 classNameSelIndex 从班级列表获取）
    private fun getMSelectClass(): String {
        // Index 0 is the "all classes" entry that `loadUserCover` inserts at the head of
        // `classNameList`, so real classes are offset by one. For example, index 2 maps to
        // `schoolClassList[1].id`.
        if (uiState.value.classNameSelIndex == 0) return ""
        return MainApplication.requireInstance().appBean.schoolClassList[uiState.value.classNameSelIndex - 1].id.toString()
    }
    private var pagingSource: DynamicListPagingSource? = null
    /**
     * Keeps the most recently created source in `pagingSource`.
     */
    private fun createPagingSource(): DynamicListPagingSource {
        // The class id is passed as a lambda rather than a value, so a source built after
        // `selectMSelectClass` sees the new selection.
        val source = DynamicListPagingSource(mId, getClassId = { getMSelectClass() })
        pagingSource = source
        return source
    }

    /**
     * Registers this instance as a `CommonEventManager` listener; `onCleared` removes it. Also
     * starts the OBS client and loads the header and cover.
     */
    init {
        CommonEventManager.addListener(this)
        // 初始化 ObsUploader
        CoroutineUtil.launch(this) { ObsUploader.initClientAwait() }
        loadUserCover()
    }

    // 当前操作的动态 / 评论
    private var mDynamicInfo: DynamicListDataInfo? = null
    /**
     * `mCommentInfo` is non-null only while replying. `submitComment` sends its id as the parent
     * comment and sends an empty id otherwise.
     */
    private var mCommentInfo: DynamicListDataInfoComment? = null
    /**
     * The paged list handle set by `setCallback`; without it, `clearModifiedItems` cannot trigger
     * a list refresh.
     */
    private var mCallback: LazyPagingItems<*>? = null
    /**
     * Holds a post id for delete, comment and share refresh, but holds the reply target's post id
     * after `onClickReply`.
     */
    private var currentId: String = ""

    // ========== MVI: 单个意图处理入口 ==========

    fun processIntent(intent: com.dalderen.lib_yyt_commonRes.ui.circle.DynamicAction, onEvent: (DynamicAction) -> Unit) {
        // Actions not handled here, including `ShowImages` itself, are passed back to the UI
        // through `onEvent`.
        when (intent) {
            com.dalderen.lib_yyt_commonRes.ui.circle.DynamicAction.ClickChangeCover -> showUploadCoverDialog()
            is com.dalderen.lib_yyt_commonRes.ui.circle.DynamicAction.ClickImage -> onClickImage(intent, onEvent)
            is com.dalderen.lib_yyt_commonRes.ui.circle.DynamicAction.ClickShare -> onClickShare(intent.dynamic)
            is com.dalderen.lib_yyt_commonRes.ui.circle.DynamicAction.ClickLike -> onClickLike(intent.dynamic)
            is com.dalderen.lib_yyt_commonRes.ui.circle.DynamicAction.ClickShowClass -> onClickShowClass(intent.dynamic)
            is com.dalderen.lib_yyt_commonRes.ui.circle.DynamicAction.ClickDelete -> onClickDelete(intent.dynamic)
            is com.dalderen.lib_yyt_commonRes.ui.circle.DynamicAction.ClickReply -> onClickReply(intent.dynamic, intent.comment)
            is com.dalderen.lib_yyt_commonRes.ui.circle.DynamicAction.ClickComment -> onClickComment(intent.dynamic, intent.comment)
            is com.dalderen.lib_yyt_commonRes.ui.circle.DynamicAction.ClickDynamic -> onClickDynamic(intent.dynamic)
            else -> onEvent.invoke(intent)
        }
    }

    // ========== 动作处理 ==========

    /** 切换班级：改 UI 状态，刷新列表 */
    fun selectMSelectClass(index: Int) {
        // Changing the title and index, then clearing modified items, refreshes the pager; the new
        // paging source then filters by the newly chosen class.
        _uiState.update {
            it.copy(title = it.classNameList[index],
                classNameSelIndex = index)
        }
        clearModifiedItems()
    }

    /** 点击动态底部栏「评论」：打开评论面板 */
    fun onClickDynamic(item: DynamicListDataInfo) {
        // Opens the input as a top-level comment. `mCommentInfo` is left as it is, and
        // `closeCommentInput` is what resets it to null.
        currentId = item.id
        mDynamicInfo = item
    _uiState.update {
        it.copy(
            showCommentInput = true,
            commentInputValue = "",
            commentInputHint = StringResUtil.getString2(R.string.comment),
        )
    }
    }

    /** 点击动态底部栏「删除」：打开删除确认弹窗 */
    fun onClickDelete(item: DynamicListDataInfo) {
        // Only stores the target; the request is sent later by `deleteDynamic` using this
        // `currentId`.
        currentId = item.id
        mDynamicInfo = item
        _uiState.update { it.copy(
            showDeleteDynamicTip = true,
        ) }
    }

    /** 显示动态所属班级弹窗（班级名为空时先按 classIds 查询） */
    fun onClickShowClass(item: DynamicListDataInfo): Job = CoroutineUtil.launch(this, {
        changeLoadState(LoadState.Loading())
        // A non-empty `showClass` is reused as is, so the class lookup request runs at most once
        // per post object.
        if (item.showClass.isEmpty()) {
            val res = ApiClient.getClassListByIds(item.classIds)
            var showClass = ""
            // Joins the class names with "、". For example, classes A, B and C give "A、B、C"; an
            // empty result leaves `showClass` empty.
            for (schoolClass in res.data) {
                if (showClass.isNotEmpty()) {
                    showClass = showClass + "、" + schoolClass.className
                    continue
                }
                showClass = schoolClass.className
            }
            item.showClass = showClass
        }
        mDynamicInfo = item
        // Despite its name, `setLoadingFlag()` opens the class dialog, which reads the names
        // through `localVars()`.
        setLoadingFlag()
        changeLoadState(LoadState.Success())
    }, { onShowClassError(it) })

    /** 关闭删除动态弹窗 */
    fun closeDeleteDynamicTip() {
        _uiState.update { it.copy(showDeleteDynamicTip = false) }
    }

    /** 关闭评论输入 */
    fun closeCommentInput() {
        // Does nothing when the input is already closed. Clearing `currentId` and `mCommentInfo`
        // stops the next comment from inheriting a reply target.
        if (uiState.value.showCommentInput) {
            currentId = ""
            mCommentInfo = null
            _uiState.update {
                it.copy(
                    showCommentInput = false,
                    commentInputValue = "",
                    commentInputHint = "",
                )
            }
        }
    }

    /** 确认删除动态 */
    fun deleteDynamic(): Job = CoroutineUtil.launch(this, {
        changeLoadState(LoadState.Loading())
        // Sends `currentId` as stored by `onClickDelete`. Any exception skips the local update and
        // ends in `onDeleteDynamicError`.
        ApiClient.deleteDynamic(currentId, "")
        _uiState.update { it.copy(loadState = LoadState.Success(), showDeleteDynamicTip = false) }
        // The post is not removed from the list; it is flagged `deleteDynamic` and pushed as a
        // modified item for the UI to handle.
        mDynamicInfo?.let {
            it.deleteDynamic = true
            pushDynamicUpdate(it)
        }
    }, { onDeleteDynamicError(it) })

    /** 提交评论 / 回复 */
    fun submitComment(): Job = CoroutineUtil.launch(this, {
        // Empty input only shows a toast, with no request and no change to the load state.
        val content = uiState.value.commentInputValue
        if (content.isEmpty()) {
            ToastUtil.showToast(StringResUtil.getString2(R.string.please_input_content))
            return@launch
        }
        changeLoadState(LoadState.Loading())
        // `currentId` must be read here, before `closeCommentInput` clears it below.
        val res = ApiClient.addComment(
            currentId,
            MainApplication.requireInstance().appBean.user_id.toString(),
            mCommentInfo?.id?.toString() ?: "",
            content
        )
        changeLoadState(LoadState.Success())
        closeCommentInput()
        mDynamicInfo?.let {
            // The server's returned comment list replaces the local list entirely instead of
            // appending the new comment.
            it.list.clear()
            it.list.addAll(res.data)
            pushDynamicUpdate(it)
        }
    }, { onCommentError(it) })

    /** 确认删除评论 */
    fun onClickComment(item: DynamicListDataInfo, comment: DynamicListDataInfoComment): Job =
        CoroutineUtil.launch(this, {
            mDynamicInfo = item
            changeLoadState(LoadState.Loading())
            // The request carries the comment id; only after it returns without error is the
            // comment removed from the post's list and pushed.
            ApiClient.getClassAttendance(comment.id.toString())
            changeLoadState(LoadState.Success())
            item.list.remove(comment)
            pushDynamicUpdate(item)
        }, { onDeleteCommentError(it) })

    /** 点击动态底部栏「点赞」（状态切换） */
    fun onClickLike(item: DynamicListDataInfo): Job = CoroutineUtil.launch(this) {
        // The request gets the state before the toggle. The state then flips between 0 and 1, and
        // any other value stays unchanged.
        val res = ApiClient.likeDynamic(item.id, item.state)
        item.state = when (item.state) {
            0 -> 1
            1 -> 0
            else -> item.state
        }
        item.loveInfoList.clear()
        item.loveInfoList.addAll(res.data.loveInfo)
        pushDynamicUpdate(item)
    }

    /** 点击回复：打开回复输入框 */
    fun onClickReply(item: DynamicListDataInfo, comment: DynamicListDataInfoComment) {
        mDynamicInfo = item
        // Uses the comment's post id, so `submitComment` posts the reply to the post the comment
        // belongs to.
        currentId = comment.dybanicId.toString()
        mCommentInfo = comment
        _uiState.update {
            it.copy(
                showCommentInput = true,
                commentInputValue = "",
                commentInputHint = StringResUtil.getString2(R.string.reply) + "：" + comment.userInfoBean.userName,
            )
        }
    }

    /** 分享动态：把分享数据转成 JSON 派发出去 */
    fun onClickShare(item: DynamicListDataInfo): Job {
        return CoroutineUtil.launch(this) {
            // Storing the target here lets a later "event_common_share_url_success" reach
            // `shareDynamicCover` for this same post.
            currentId = item.id
            mDynamicInfo = item
            val share = ShareData(
                item.getShareTitle(),
                item.content,
                item.url,
                item.photoPathList.firstOrNull()?.getImageUrl() ?: ""
            )
            val strData = JsonUtilHolder.toJson(share)
            // The share payload leaves through `CommonEventManager` as JSON; `onLog` in this class
            // has no branch for this tag.
            com.dalderen.lib_yyt_commonRes.utils.CommonEventManager.dispatchLog("event_common_share_dynamic", strData)
        }
    }

    /** 点击图片：后台生成预览数据，再回到主线程回调 */
    fun onClickImage(action: DynamicAction.ClickImage, onEvent: (DynamicAction) -> Unit): Job {
        return CoroutineUtil.launch(this, {
            // Building and serializing the preview data runs on `Dispatchers.Default`, and only
            // the callback switches to Main. Failures are only printed and never reach
            // `loadState`.
            withContext(Dispatchers.Default) {
                val mediaDataStr = PreviewMediaData.buildDataDynamic(
                    action.item.photoPathList,
                    action.position
                )
                val strData = JsonUtilHolder.toJson(mediaDataStr)
                withContext(Dispatchers.Main) {
                    onEvent.invoke(DynamicAction.ShowImages(strData))
                }
            }
        }, { printError(it) })
    }

    // ========== LogListener: 监听 CommonEventManager 事件 ==========

    override fun onLog(tag: String, data: String) {
        // Unknown tags are ignored. A baby switch or a new post reloads the header and resets and
        // refreshes the list.
        when (tag) {
            "event_parent_change_baby",
            "event_add_dynamic_success" -> {
                loadUserCover()
                clearModifiedItems()
            }
            "event_common_share_url_success" -> {
                shareDynamicCover()
            }
            "event_parent_dynamic_cover_upload_success" -> {
                // This is the same tag string that `showUploadCoverDialog` passes in its dialog
                // event; the payload is the chosen photos as JSON.
                uploadCover(data)
            }
        }
    }

    private fun loadUserCover() = CoroutineUtil.launch(this, {
        changeLoadState(LoadState.Loading())
        val response = ApiClient.getUserStudentInfo(mId)
        // Compares as strings because the stored user id is converted with `toString()`.
        val isSelfUser = mId.toString() == MainApplication.requireInstance().appBean.user_id.toString()
        val classNameList = MainApplication.requireInstance().appBean.schoolClassList.map { it.className }.toMutableList()
        classNameList.add(0, StringResUtil.getString2(R.string.all_school_class))
        var showClassListBtn = false
        var showClassInfo = true
        // An empty `mId` means the class feed. Only that case can show the class switcher, and
        // only for non-parent roles.
        val title = if (mId.isEmpty()) {
            showClassListBtn = mShowClassListBtn
            showClassInfo = mShowClassListBtn
            if (mShowClassListBtn) {
                // Non-parent roles get the selected entry's name, with an out-of-range index
                // giving an empty title.
                if (_uiState.value.classNameSelIndex in classNameList.indices) classNameList[_uiState.value.classNameSelIndex] else ""
            } else {
                // Parents get entry 1, the first real class, or an empty title when they have no
                // classes.
                if (1 in classNameList.indices) classNameList[1] else ""
            }
        } else {
            // With an id, the title is the "my circle" string for the viewer, or the formatted
            // string with `mUserName` for someone else.
            if (isSelfUser) {
                StringResUtil.getString2(R.string.title_class_circle_my)
            } else {
                StringResUtil.getFormattedString(R.string.format_title_class_circle, mUserName)
            }
        }
        _uiState.update {
            it.copy(
                loadState = LoadState.Success(),
                showBack = mShowBack,
                showSendBtn = mId.isEmpty(),
                showClassListBtn = showClassListBtn,
                showClassInfo = showClassInfo,
                classNameList = classNameList,
                coverInfo = response.data,
                title = title,
            )
        }
    }, { onUserCoverError(it) })

    /**
     * Each failure path only sets `LoadState.Fail`. The error itself is dropped, and dialog and
     * input state stay as they were.
     */
    private fun onUserCoverError(error: Throwable) { changeLoadState(LoadState.Fail()) }
    private fun onDeleteDynamicError(error: Throwable) { changeLoadState(LoadState.Fail()) }
    private fun onDeleteCommentError(error: Throwable) { changeLoadState(LoadState.Fail()) }
    private fun onCommentError(error: Throwable) { changeLoadState(LoadState.Fail()) }
    private fun onShowClassError(error: Throwable) { changeLoadState(LoadState.Fail()) }
    private fun onUploadCoverError(error: Throwable) { changeLoadState(LoadState.Fail()) }
    private fun printError(error: Throwable) { error.printStackTrace() }
    /** 当前动态的展示班级 */
    fun localVars(): String {
        // Returns an empty string when no post has been selected yet.
        return mDynamicInfo?.showClass ?: ""
    }
    /** 设置分页列表引用，清除修改状态时调用其 refresh() */
    fun setCallback(cb: LazyPagingItems<*>) { mCallback = cb }
    /**
     * True when no id was routed or the id equals the logged-in user's id, matching the branches
     * in `loadUserCover`.
     */
    fun isOwnCircle(): Boolean = mId.isEmpty() || mId.toString() == MainApplication.requireInstance().appBean.user_id.toString()
    /** 更新评论输入内容（最多 200 字） */
    fun updateInputText(text: String) {
        // Input longer than 200 characters is rejected whole, not truncated. Pasting 250
        // characters leaves the previous value in place.
        if (text.length <= 200) _uiState.update { it.copy(commentInputValue = text) }
    }
    override fun onCleared() {
        CommonEventManager.removeListener(this)
        // The OBS client is closed through the same launcher before `super.onCleared()`.
        CoroutineUtil.launch(this) { ObsUploader.closeClientAwait() }
        super.onCleared()
    }
    /** 显示/隐藏动态所属班级弹窗 */
    fun setLoadingFlag(value: Boolean = true) {
        // Passing false hides the class dialog.
        _uiState.update { it.copy(showDynamicShowClassDialog = value) }
    }

    /** 清除所有修改状态 */
    private fun clearModifiedItems() {
        // Dropping the overrides before `refresh()` stops the freshly loaded pages from being
        // replaced by stale edited copies.
        _uiState.update { it.copy(modifiedItems = LinkedHashMap()) }
        mCallback?.refresh()
    }

    private fun showUploadCoverDialog() {
        // The final `true` flag's meaning depends on the dialog code that receives this event.
        EventBus.getDefault().post(ShowChoosePhotoDialogEvent(
            ShowChoosePhotoDialogEvent.mDialogTypePhoto,
            "event_parent_dynamic_cover_upload_success",
            true
        ))
    }

    // 刷新当前动态的分享信息
    fun shareDynamicCover(): Job = CoroutineUtil.launch(this) {
        // Does nothing until a share or another action has set `currentId`. Share info is replaced
        // with the server copy, not incremented locally.
        if (currentId.isNullOrEmpty()) return@launch
        val res = ApiClient.getItemById(currentId)
        mDynamicInfo?.let {
            it.shareInfoList.clear()
            it.shareInfoList.addAll(res.data.shareInfo)
            pushDynamicUpdate(it)
        }
    }

    /** 上传封面图 */
    fun uploadCover(data: String): Job = CoroutineUtil.launch(this, {
        changeLoadState(LoadState.Loading())
        // Only the first photo of the returned list is uploaded. A missing one is sent as an empty
        // path.
        val cover = JsonUtilHolder.fromJsonList(data, WebChoosePhotoResult::class.java).firstOrNull()
        ApiClient.uploadPhoto(cover?.path ?: "")
        // Reloads the header afterwards so `coverInfo` reflects the upload; that reload sets its
        // own load state.
        loadUserCover()
    }, { onUploadCoverError(it) })

    /** 记录被修改的动态并递增版本号，通知列表刷新该项 */
    private fun pushDynamicUpdate(item: DynamicListDataInfo) {
        // The map is copied, so a new map instance reaches the state.
        _uiState.update {
            val map = HashMap(it.modifiedItems)
            map[item.id] = item
            // Bumping `modifiedVersion` marks the change even when an item id already present in
            // the map is overwritten.
            it.copy(modifiedItems = map, modifiedVersion = _uiState.value.modifiedVersion + 1)
        }
    }

}
