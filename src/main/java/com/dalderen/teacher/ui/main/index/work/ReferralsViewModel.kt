/*
 * Loads a paged list of NewAfficheBean news for the screen and keeps the category names sent with
 * the first page. The lazily built pagingFlow wraps a Pager. Its source is a NewsListSource whose
 * callback feeds appendReferralNames. The view model registers with CommonEventManager when
 * created and unregisters in onCleared. The screen must assign lazyPagingItems before anything
 * reads it.
 */
package com.dalderen.teacher.ui.main.index.work

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.compose.LazyPagingItems
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.NewAfficheBean
import com.dalderen.lib_yyt_commonRes.bean.NewsListDataInfoReferrals
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.dalderen.lib_yyt_commonRes.utils.net.source.NewsListSource
import kotlinx.coroutines.flow.Flow

class ReferralsViewModel : BaseViewModelMVI<NewsListUiState>(NewsListUiState()),
    CommonEventManager.CommonEventCallback {

    /**
     * 存储推送资讯分页数据流
     */
    val pagingFlow: Flow<PagingData<NewAfficheBean>> by lazy {
        // Built only on first access, so every collector shares one cached stream; calling
        // createPagingFlow directly builds a separate Pager each time.
        createPagingFlow()
    }


    // 首次加载时保存的分类名字
    val referralNames = arrayListOf<String>()

    // 界面持有的分页数据
    lateinit var lazyPagingItems: LazyPagingItems<NewAfficheBean>

    init {
        CommonEventManager.addListener(this)
    }

    // 创建推送资讯分页数据流（带状态变化回调）
    fun createPagingFlow(): Flow<PagingData<NewAfficheBean>> {
        // Paging calls pagingSourceFactory again on every refresh or invalidation, so each load
        // cycle gets a fresh NewsListSource, and cachedIn keeps loaded pages until viewModelScope
        // is cancelled.
        return Pager(
            config = ApiClient.pagingConfig,
            pagingSourceFactory = { createReferralsSource() }
        ).flow.cachedIn(viewModelScope)
    }


    // 创建推送资讯分页数据源
    private fun createReferralsSource(): NewsListSource = NewsListSource(
        name = "",
        setReferrals = {
            appendReferralNames(it)
        }
    )

    // 仅在第一次加载时保存名字
    private fun appendReferralNames(referralsList: List<NewsListDataInfoReferrals>) {
        // Each load calls this again, so the emptiness check keeps the first non-empty list; an
        // empty first delivery leaves room for a later one.
        if (referralNames.isEmpty()) referralNames.addAll(referralsList.map { it.name })
    }

    override fun onCleared() {
        super.onCleared()
        CommonEventManager.removeListener(this)
    }

    override fun onLog(tag: String, data: String) {
    }
}
