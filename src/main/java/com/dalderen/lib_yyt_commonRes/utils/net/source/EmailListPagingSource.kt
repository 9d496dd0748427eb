/*
 * Loads mail list pages by 1-based page number, passing mailType through. isInbox decides whether
 * getMailList or getMailPage is called. Each page keeps its neighbours as keys, so page 3 gives
 * prevKey 2 and nextKey 4, and an empty list ends paging.
 */
package com.dalderen.lib_yyt_commonRes.utils.net.source

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState

import com.dalderen.lib_yyt_commonRes.bean.EmailListDataInfoItem
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient

class EmailListPagingSource(
    private val isInbox: Boolean,
    private val mailType: String
) : PagingSource<Int, EmailListDataInfoItem>() {

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, EmailListDataInfoItem> {

        return try {
            val page = params.key ?: 1
            // The size follows Paging's loadSize, which can be larger on the first load than on
            // later ones.
            val size = params.loadSize

            val resp = if (isInbox) {
                ApiClient.getMailList(page, size, mailType)
            } else {
                ApiClient.getMailPage(page, size, mailType)
            }.data.list

            LoadResult.Page(
                data    = resp,
                prevKey = if (page > 1) page - 1 else null,
                nextKey = if (resp.isEmpty()) null else page + 1
            )

        } catch (e: Throwable) {
            e.printStackTrace()
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, EmailListDataInfoItem>): Int? = null
}
