/*
 * Loads experience list pages by 1-based page number and prepares each item before handing the
 * page to Paging. Page 2 gives prevKey 1 and nextKey 3. An empty list ends paging, and because the
 * refresh key is null, a refresh restarts from page 1.
 */
package com.dalderen.lib_yyt_commonRes.utils.net.source

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState

import com.dalderen.lib_yyt_commonRes.bean.ExperienceListDataInfoItem
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient

class ExperienceListPagingSource() :
    PagingSource<Int, ExperienceListDataInfoItem>(){
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ExperienceListDataInfoItem> {
        return try {
            val page = params.key ?: 1
            // Only the page is passed here; the size is not taken from loadSize.
            val resp = ApiClient.getExperienceList(page = page).data.list
                // doCanDelete and doBrokenText run in place on every item before the page is
                // returned.
                resp.forEach { it.apply { doCanDelete();doBrokenText() } }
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

    override fun getRefreshKey(state: PagingState<Int, ExperienceListDataInfoItem>): Int? = null
}
