/*
 * Pages message items from ApiClient.getPagedTaskList for Paging 3, using 1-based page numbers as
 * keys. When mUserType is false, each loaded item is stamped with a sender name and picture, both
 * read lazily from the application's appBean and cached once per source instance. A page counts as
 * the last one when it comes back shorter than the requested load size. Any thrown error is
 * printed and returned as LoadResult.Error.
 */
package com.dalderen.lib_yyt_commonRes.utils.net.source

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.core.MainApplication
import com.dalderen.lib_yyt_commonRes.bean.MessageListDataInfoItem
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient

class MessageListSource(private val mUserType: Boolean) : PagingSource<Int, MessageListDataInfoItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MessageListDataInfoItem> {
        return try {
            val position = params.key ?: 1 // 当前页位置
            val loadSize = params.loadSize // 每页加载的数量

            val data = ApiClient.getPagedTaskList(position, loadSize, mUserType)
            if (!mUserType) {
                data.data.list.forEach {
                    it.sendUserName = loginName
                    it.sendUserPic = headPic
                }
            }

            // Example: with loadSize 20, a page of 20 items gives nextKey position + 1, while 12
            // items or an empty list give null and paging stops.
            val nextKey = if (data.data.list.isNotEmpty() and (data.data.list.size >= loadSize)) {
                position + 1
            } else null

            val prevKey = if (position > 1) {
                position - 1
            } else null

            LoadResult.Page(data.data.list, prevKey, nextKey )
        } catch (e: Throwable) {
            e.printStackTrace()
            LoadResult.Error(e)
        }
    }

    /**
     * Returning null makes a refresh start again at page 1 through the params.key fallback, not
     * near the visible position.
     */
    override fun getRefreshKey(state: PagingState<Int, MessageListDataInfoItem>): Int? = null

    val headPic: String by lazy {
        MainApplication.getInstance().appBean.head_Pic
    }
    val loginName: String by lazy {
        MainApplication.getInstance().appBean.login_name
    }
}
