/*
 * Backs an experience list screen with a paged feed that is built once and cached in this view
 * model's scope, and applies comment, like and delete actions on top of it. openComment and
 * showDeleteTip record the target card in selectedItem and circlesId, and the later submitComment
 * or deleteDynamic call acts on that record. Each finished action hands the changed item to
 * putModifiedItem, which republishes it in modifiedItems keyed by circlesId.
 */
package com.dalderen.lib_yyt_commonRes.ui.experience

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.compose.LazyPagingItems

import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.DynamicListDataInfoComment
import com.dalderen.lib_yyt_commonRes.bean.ExperienceListDataInfoItem
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils
import com.dalderen.lib_yyt_commonRes.utils.ObsUploader
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.dalderen.lib_yyt_commonRes.utils.net.source.ExperienceListPagingSource

import com.braveren.base.util.CoroutineUtil
import com.braveren.base.util.StringResUtil

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update

/**
 * 经验列表页ViewModel
 *
 * 持有分页列表数据、点赞/评论/删除状态及分页加载器实例。
 * 实现 [CommonEventManager.CommonEventCallback] 监听外部事件。
 */
class ExperienceViewModel(savedStateHandle: SavedStateHandle) : BaseViewModelMVI<ExperienceListUiState>(ExperienceListUiState()),
    CommonEventManager.CommonEventCallback {

    /** 暂存的分页加载器实例 */
    var pagingSource: ExperienceListPagingSource? = null
    /** Compose 层持有的分页列表状态 */
    var pagingItems: LazyPagingItems<ExperienceListDataInfoItem>? = null
    /**
     * This is the card last chosen by openComment or showDeleteTip, and resetComment keeps it, so
     * submitComment can still update it after the input closes.
     */
    private var selectedItem: ExperienceListDataInfoItem? = null
    var selectedComment: DynamicListDataInfoComment? = null
    /**
     * Kotlin lazy builds the Pager on the first getFlow call and returns that same flow
     * afterwards, so every collector shares one cachedIn stream.
     */
    private val lazyFlow = lazy {
        createPagingFlow()
    }
    private var circlesId: String = ""

    init {
        // Registered here and removed in onCleared, so the listener lives exactly as long as the
        // view model.
        CommonEventManager.addListener(this)
        CoroutineUtil.launch(this, {
            // 初始化 OBS 上传客户端
            ObsUploader.initClientAwait()
        })
    }

    override fun onLog(tag: String, data: String) {
    }

    /**
     * 设置评论输入的内容，超过 200 字时忽略
     * @param value 输入内容
     */
    fun setCommentInput(value: String) {
        // A 201-character value is dropped whole and the previous text stays.
        if (value.length <= 200) {
            _uiState.update {
                it.copy(commentInputValue = value)
            }
        }
    }

    /**
     * 提交删除动态
     * 请求接口后标记删除
     */
    fun deleteDynamic() = CoroutineUtil.launch(this, {
        changeLoadState(LoadState.Loading())
        // Needs showDeleteTip to have set selectedItem first, or the !! throws before any state
        // changes.
        ApiClient.getCircleMembers(circlesId, selectedItem!!.createPepole)

        _uiState.update {
            it.copy(loadState = LoadState.Success(), showDeleteDynamicTip = false)
        }
        // The card is flagged only after the call above completes without throwing.
        selectedItem?.apply {
            deleteDynamic = true
            putModifiedItem(this)
        }
    }, {
        changeLoadState(LoadState.Fail())
    })


    /** 懒加载的分页 Flow */
    fun getFlow(): Flow<PagingData<ExperienceListDataInfoItem>> = lazyFlow.value
    private fun createPagingFlow() =
        Pager(
            config = ApiClient.pagingConfig,
            pagingSourceFactory = {
                ExperienceListPagingSource().also { pagingSource = it }
            }).flow.cachedIn(viewModelScope)

    override fun onCleared() {
        CommonEventManager.removeListener(this)
        CoroutineUtil.launch(this, {
            // 关闭客户端
            ObsUploader.closeClientAwait()
        })
        super.onCleared()
    }

    fun resetComment() {
        // Nothing happens while the input is hidden, so a circlesId set by showDeleteTip is not
        // wiped.
        if (uiState.value.showCommentInput) {
            circlesId = ""
            selectedComment = null
            _uiState.update {
                it.copy(showCommentInput = false, commentInputValue = "", commentInputHint = "")
            }
        }
    }

    /**
     * 提交评论内容
     * 发送评论后刷新列表和评论次数
     */
    fun submitComment() = CoroutineUtil.launch(this, {
        val content = uiState.value.commentInputValue
        // Empty input only writes a debug log, and no request is sent.
        if (content.isEmpty()) {
            ConsoleLogUtils.logDebug(StringResUtil.getString2(R.string.please_input_content))
        } else {
            changeLoadState(LoadState.Loading())
            ApiClient.postCircleContent(circlesId, content)
            changeLoadState(LoadState.Success())
            // resetComment keeps selectedItem, so a card with commentNum 3 is republished with 4.
            resetComment()
            selectedItem?.apply {
                commentNum += 1
                putModifiedItem(this)
            }
        }
    }, {
        changeLoadState(LoadState.Fail())
    })

    fun refreshUiState() {
        _uiState.update {
            it.copy(showDeleteDynamicTip = false)
        }
    }

    /**
     * 更新修改的卡片 Map — 不可变方式更新 StateFlow
     * 将修改后的完整 item 存入 Map，Card 直接读 Map 新值，不再 mutating 传入的 item
     */
    private fun putModifiedItem(item: ExperienceListDataInfoItem) {
        // A new map and a refreshTag raised by one make the new state unequal to the old one, even
        // when the same mutated object is put again under the same key, so StateFlow emits it.
        _uiState.update { state ->
            val map = HashMap(state.modifiedItems)
            map[item.circlesId] = item
            state.copy(
                modifiedItems = map,
                refreshTag = _uiState.value.refreshTag + 1
            )
        }
    }

    fun dispatch(intents: ExperienceIntent, callbackAction: ((ExperienceIntent) -> Unit)) {
        // Only the three card actions are handled here, and anything else, such as OpenUrl, goes
        // to callbackAction.
        when (intents) {
            is ExperienceIntent.OpenComment -> openComment(intents.dynamic)
            is ExperienceIntent.ToggleLike -> toggleLike(intents.dynamic)
            is ExperienceIntent.ShowDeleteTip -> showDeleteTip(intents.dynamic)
            else -> callbackAction.invoke(intents)
        }
    }

    fun openComment(item: ExperienceListDataInfoItem) {
        circlesId = item.circlesId
        selectedItem = item
        _uiState.update {
            // Any leftover text is cleared, so each card starts with an empty input.
            it.copy(showCommentInput = true, commentInputValue = "", commentInputHint = StringResUtil.getString2(R.string.comment))
        }
    }

    fun showDeleteTip(item: ExperienceListDataInfoItem) {
        this.circlesId = item.circlesId
        this.selectedItem = item
        _uiState.update { it.copy(showDeleteDynamicTip = true) }
    }

    /**
     * 切换点赞状态
     * 请求后更新本地 Map 触发 UI 重组
     */
    fun toggleLike(dynamic: ExperienceListDataInfoItem) =
        CoroutineUtil.launch(this,
            {
                // The request is chosen by isLike, while the local toggle below is chosen by
                // thumbsUped.
                if (dynamic.isLike){
                    ApiClient.likeCircleItem(
                        dynamic.circlesId,
                        dynamic.myAwesome.awesomeId,
                        dynamic.myAwesome.createPeople)
                }else{
                    ApiClient.getCircleDetail(circleId = dynamic.circlesId)
                }
                // With thumbsUped 0 and circlesLike 5, the item becomes 1 and 6, and a second call
                // turns it back to 0 and 5.
                if (dynamic.thumbsUped == 0) {
                    dynamic.apply {
                        thumbsUped = 1
                        circlesLike += 1
                    }
                } else {
                    dynamic.apply {
                        thumbsUped = 0
                        circlesLike -= 1
                    }
                }
                // The passed item is changed in place and then republished so that its card
                // redraws.
                putModifiedItem(dynamic)
            })
}
