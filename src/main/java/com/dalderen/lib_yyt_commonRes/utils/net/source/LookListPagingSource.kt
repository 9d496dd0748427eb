/*
 * Loads card pages from CardApi by 1-based page number and Paging's load size, without changing
 * the items. Page 1 has no previous key, page n links to n-1 and n+1, and the first empty list
 * ends paging. A thrown error is printed and returned as LoadResult.Error, so the failure reaches
 * Paging's load state instead of propagating.
 */
package com.dalderen.lib_yyt_commonRes.utils.net.source

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState

import com.dalderen.lib_yyt_commonRes.bean.LooKListDataInfoData
import com.dalderen.lib_yyt_commonRes.utils.net.CardApi

class LookListPagingSource():
    PagingSource<Int, LooKListDataInfoData>(){
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, LooKListDataInfoData> {
        return try {
            val page = params.key ?: 1
            val size = params.loadSize
            val resp = CardApi.getCardPage(page, size).data.list
            LoadResult.Page(
                data    = resp,
                prevKey = if (page > 1) page - 1 else null,
                nextKey = if (resp.isEmpty()) null else page + 1
            )
        } catch (e: Throwable){
            e.printStackTrace()
            LoadResult.Error(e)
        }

    }

    /**
     * Null means a refresh restarts at page 1 rather than near the visible items.
     */
    override fun getRefreshKey(state: PagingState<Int, LooKListDataInfoData>): Int? {
        return null
    }
}
