/*
 * Pages the current student's bus ride history through CarApiClient.fetchStudentPage, keyed by
 * page numbers that start at 1. Each load reads the student and school ids from the application
 * bean. The items come from response.buildListData(), and an empty result ends appending. Thrown
 * errors are logged and returned as LoadResult.Error.
 */
package com.dalderen.lib_yyt_commonRes.utils.net.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.core.MainApplication
import com.dalderen.lib_yyt_commonRes.bean.BusHistoryListDataInfoDataSplit
import com.dalderen.lib_yyt_commonRes.utils.net.CarApiClient

/**
 * 乘车历史分页数据源。
 * 调用 CarApiClient.fetchStudentPage 获取分页数据。
 */
class BusHistoryPagingSource : PagingSource<Int, BusHistoryListDataInfoDataSplit>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BusHistoryListDataInfoDataSplit> {
        return try {
            val currentPage = params.key ?: 1
            val appBean = MainApplication.getInstance().appBean
            val studentId = appBean.baby.id.toString()
            // The school id is passed as the companyId argument.
            val companyId = appBean.schoolId.toString()

            val response = CarApiClient.fetchStudentPage(studentId, currentPage, params.loadSize, companyId)
            // The page keys depend on this built list, not on any raw list in the response, so an
            // empty built list stops paging.
            val items = response.buildListData()

            val prev = if (currentPage > 1) currentPage - 1 else null
            val next = if (items.isNotEmpty()) currentPage + 1 else null

            LoadResult.Page(data = items, prevKey = prev, nextKey = next)
        } catch (e: Throwable) {
            e.printStackTrace()
            LoadResult.Error(throwable = e)
        }
    }

    /**
     * A null refresh key reloads from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, BusHistoryListDataInfoDataSplit>): Int? = null
}
