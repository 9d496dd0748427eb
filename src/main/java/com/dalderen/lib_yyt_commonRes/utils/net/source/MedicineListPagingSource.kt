/*
 * Fetches the current baby's medicine records for a time range and status in one request and gives
 * them to Paging as a single page. Both keys are null, so Paging stops after this load, and only a
 * refresh or a new source fetches again.
 */
package com.dalderen.lib_yyt_commonRes.utils.net.source

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState

import app.core.MainApplication

import com.dalderen.lib_yyt_commonRes.bean.MedicineListDataInfo
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient

class MedicineListPagingSource(
    private val startTime: String,
    private val endTime: String,
    private val status: String
) : PagingSource<Int, MedicineListDataInfo>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MedicineListDataInfo> {
        return try {
            // The baby id is read at every load, so a refresh uses whichever baby is selected at
            // that moment.
            val babyId = MainApplication.getInstance().appBean.baby.id
            val response = ApiClient.getRecordListByStatus(babyId.toString(), startTime, endTime, status)

            LoadResult.Page(
                data = response.data,
                prevKey = null,
                nextKey = null
            )
        } catch (e: Throwable) {
            e.printStackTrace()
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, MedicineListDataInfo>): Int? = null
}
