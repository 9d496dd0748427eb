/*
 * Pages the current child's bills through ParkApiClient.fetchBillList, using the four filter
 * strings fixed at construction. Each load reads the class and student ids from the application
 * bean. Page keys start at 1, and an empty page ends appending. Errors, including the ApiException
 * thrown for a non-200 status, become LoadResult.Error.
 */
package com.dalderen.lib_yyt_commonRes.utils.net.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.core.MainApplication
import com.dalderen.lib_yyt_commonRes.bean.BillListDataInfoItem
import com.dalderen.lib_yyt_commonRes.utils.net.ParkApiClient

/**
 * 缴费单列表分页数据源。
 * 调用 ParkApiClient.fetchBillList 获取数据，支持按缴费状态、学期等条件过滤。
 */
class BillPagingSource(
    private val basicStatus: String,
    private val paymentStatus: String,
    private val termNum: String,
    private val termYear: String
) : PagingSource<Int, BillListDataInfoItem>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BillListDataInfoItem> {
        return try {
            val currentPage = params.key ?: 1
            // The ids are read on every load, so a change to the selected child takes effect on
            // the next page or refresh.
            val appBean = MainApplication.getInstance().appBean
            // The four filters are non-null Strings, so buildParams always sends them.
            val response = ParkApiClient.fetchBillList(
                currentPage, params.loadSize,
                appBean.baby.classId.toString(),
                appBean.baby.id.toString(),
                basicStatus, paymentStatus, termNum, termYear
            )

            val items = response.data.list
            val prev = if (currentPage > 1) currentPage - 1 else null
            // For page 3 with items, prev = 2 and next = 4. For an empty page 3, next is null and
            // paging stops.
            val next = if (items.isNotEmpty()) currentPage + 1 else null

            LoadResult.Page(data = items, prevKey = prev, nextKey = next)
        } catch (e: Throwable) {
            e.printStackTrace()
            LoadResult.Error(throwable = e)
        }
    }

    /**
     * Returning null restarts a refresh from page 1 rather than from the visible position.
     */
    override fun getRefreshKey(state: PagingState<Int, BillListDataInfoItem>): Int? = null
}
