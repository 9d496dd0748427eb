/*
 * Pages school videos from ApiClient.getPagedListByStatus using 1-based page keys, with the asc
 * flag sent as status 1 when true and 0 when false. Paging stops at the first empty page. Failures
 * are printed and returned as LoadResult.Error, and an ApiException also shows its msg in a long
 * toast.
 */
package com.dalderen.lib_yyt_commonRes.utils.net.source

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import exception.ApiException
import com.dalderen.lib_yyt_commonRes.bean.SchoolVideo
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.braveren.base.util.ToastUtil

class SchoolVideoListSource(
    private val asc: Boolean,
) : PagingSource<Int, SchoolVideo>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SchoolVideo> {
        return try {
            val position = params.key ?: 1 // 当前页位置
            val loadSize = params.loadSize // 每页加载的数量

            val data = ApiClient.getPagedListByStatus(position, loadSize, if (asc) 1 else 0)
            val records = data.data

            val nextKey = if (records.isNotEmpty()) position + 1 else null

            val prevKey = if (position > 1) position - 1 else null

            LoadResult.Page(records, prevKey, nextKey)
        } catch (e: Throwable) {
            e.printStackTrace()
            // Any other throwable gets no toast and is reported only through the error result.
            when(e) {
                is ApiException -> {
                    ToastUtil.showLongToast(e.msg)
                }
            }
            LoadResult.Error(e)
        }
    }

    /**
     * A refresh always reloads from page 1, because null falls back to the first page.
     */
    override fun getRefreshKey(state: PagingState<Int, SchoolVideo>): Int? = null

}
