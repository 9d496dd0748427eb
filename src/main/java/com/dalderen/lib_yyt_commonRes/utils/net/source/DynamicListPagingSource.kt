/*
 * Pages a user's dynamic records by a server cursor and keeps page numbers only as Paging keys.
 * Each load picks either the user's own records or the class records and sends the cursor left by
 * the previous load. It then prepares every item for display and stores the last item's id as the
 * next cursor, so loads have to run forward in order.
 */
package com.dalderen.lib_yyt_commonRes.utils.net.source

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState

import app.core.MainApplication

import com.dalderen.lib_yyt_commonRes.bean.DynamicListDataInfo
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient

class DynamicListPagingSource(
    private val userId: String,
    private val getClassId: () -> String
) : PagingSource<Int, DynamicListDataInfo>() {

    // Id of the last loaded item, sent as cursor for the next page
    private var nextCursor: String = ""

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DynamicListDataInfo> {
        return try {
            val page     = params.key ?: 1
            val pageSize = params.loadSize
            val bean     = MainApplication.getInstance().appBean
            // Non-parent roles send an empty baby id.
            val babyId   = if (CommonUtils.isParentRole()) bean.baby.id.toString() else ""

            // A first-page load, including a refresh where the key is null, restarts the cursor
            // from empty.
            if (page == 1) nextCursor = ""

            // When the id matches the logged-in user, their own records are fetched. Otherwise
            // getClassId is asked again on each load.
            val resp = if (bean.user_id.toString() == userId) {
                ApiClient.queryStudentRecords(userId, pageSize, nextCursor, babyId)
            } else {
                ApiClient.queryStudentClassRecords(userId, pageSize, nextCursor, babyId, getClassId())
            }.data

            resp.forEach { it.apply { doCanDelete(); doCanComment(); buildTimeDesc() } }

            // An empty page leaves the cursor unchanged.
            resp.lastOrNull()?.let { nextCursor = it.id }

            LoadResult.Page(
                data    = resp,
                prevKey = if (page > 1) page - 1 else null,
                nextKey = if (resp.isNotEmpty()) page + 1 else null
            )
        } catch (e: Throwable) {
            e.printStackTrace()
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, DynamicListDataInfo>): Int? = null
}
