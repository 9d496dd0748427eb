/*
 * Loads backlog items page by page with ApiClient.getPagedData. Pages are numbered from 1 and each
 * request asks for loadSize items. A page that comes back empty ends further appends, and any
 * thrown error becomes LoadResult.Error.
 */
package com.dalderen.lib_yyt_commonRes.utils.net.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dalderen.lib_yyt_commonRes.bean.BackLogBean
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient

/**
 * 待办列表分页数据源。
 * 使用 ApiClient.getPagedData 进行分页加载。
 */
class BacklogPagingSource : PagingSource<Int, BackLogBean>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BackLogBean> {
        return try {
            // On the initial load the key is null, so page 1 is requested.
            val currentPage = params.key ?: 1
            val response = ApiClient.getPagedData(currentPage, params.loadSize)

            val items = response.data.list
            val prev = if (currentPage > 1) currentPage - 1 else null
            // Only an empty page stops paging. A short but non-empty page still leads to one more
            // request.
            val next = if (items.isNotEmpty()) currentPage + 1 else null

            LoadResult.Page(data = items, prevKey = prev, nextKey = next)
        } catch (e: Throwable) {
            e.printStackTrace()
            LoadResult.Error(throwable = e)
        }
    }

    /**
     * A null refresh key makes every refresh restart from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, BackLogBean>): Int? = null
}
