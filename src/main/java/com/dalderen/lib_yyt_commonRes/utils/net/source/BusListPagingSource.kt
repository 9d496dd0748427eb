/*
 * Loads the bus list for the current student in a single request through
 * CarApiClient.fetchCompanyInfo and exposes it as one page. The key and loadSize are not used, and
 * both page keys are null, so no further loads in either direction follow. Errors are logged and
 * returned as LoadResult.Error.
 */
package com.dalderen.lib_yyt_commonRes.utils.net.source

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.core.MainApplication
import com.dalderen.lib_yyt_commonRes.bean.BusListDataInfo
import com.dalderen.lib_yyt_commonRes.utils.net.CarApiClient

/**
 * 校车列表数据源。
 * 一次性返回全部数据，无上一页和下一页。
 */
class BusListPagingSource : PagingSource<Int, BusListDataInfo>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BusListDataInfo> {
        return try {
            val appBean = MainApplication.getInstance().appBean
            val studentId = appBean.baby.id.toString()
            val userId = appBean.user_id.toString()
            // Only the first company is used. If the list is empty or its id is null, an empty
            // string is sent.
            val companyId = appBean.companyList.firstOrNull()?.id?.toString() ?: ""
            val schoolId = appBean.schoolId.toString()

            val response = CarApiClient.fetchCompanyInfo(studentId, userId, companyId, schoolId)
            val items = response.data

            // With both keys null, Paging treats this page as the whole list.
            LoadResult.Page(data = items, prevKey = null, nextKey = null)
        } catch (e: Throwable) {
            e.printStackTrace()
            LoadResult.Error(throwable = e)
        }
    }

    /**
     * There is only one page, so a refresh always reloads it with a null key.
     */
    override fun getRefreshKey(state: PagingState<Int, BusListDataInfo>): Int? = null
}
