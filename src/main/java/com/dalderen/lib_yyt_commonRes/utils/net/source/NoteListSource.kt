/*
 * Pages notice records from ApiClient.getNoticeList with 1-based page keys, passing isParent
 * through to each request. A thrown error is printed and returned as LoadResult.Error.
 */
package com.dalderen.lib_yyt_commonRes.utils.net.source

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.dalderen.lib_yyt_commonRes.bean.NoteListDataInfoItem
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient

class NoteListSource(
    private val isParent: Boolean,
) : PagingSource<Int, NoteListDataInfoItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NoteListDataInfoItem> {
        return try {
            val position = params.key ?: 1 // 当前页位置
            val loadSize = params.loadSize // 每页加载的数量

            val data = ApiClient.getNoticeList(position, loadSize, isParent)
            val records = data.data.records

            // Paging continues until a request returns no records, so the final non-empty page is
            // always followed by one more request that comes back empty.
            val nextKey = if (records.isNotEmpty()) position + 1 else null

            val prevKey = if (position > 1) position - 1 else null

            LoadResult.Page(records, prevKey, nextKey)
        } catch (e: Throwable) {
            e.printStackTrace()
            LoadResult.Error(e)
        }
    }

    /**
     * A null refresh key makes a refresh reload from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, NoteListDataInfoItem>): Int? = null

}
