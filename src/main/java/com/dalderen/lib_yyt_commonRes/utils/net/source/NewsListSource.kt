/*
 * Pages activity records for a name query from ApiClient.queryByName, keyed by 1-based page
 * number. Each successful load passes that response's referrals list to the setReferrals callback
 * before it returns the page. The callback therefore runs once for every loaded page, including
 * appends, and the last call wins.
 */
package com.dalderen.lib_yyt_commonRes.utils.net.source

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.dalderen.lib_yyt_commonRes.bean.NewAfficheBean
import com.dalderen.lib_yyt_commonRes.bean.NewsListDataInfoReferrals
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient

class NewsListSource(
    private val name: String,
    private val setReferrals : (List<NewsListDataInfoReferrals>) -> Unit
) : PagingSource<Int, NewAfficheBean>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NewAfficheBean> {
        return try {
            val position = params.key ?: 1 // 当前页位置
            val loadSize = params.loadSize // 每页加载的数量

            val data = ApiClient.queryByName(position, loadSize, name)
            val records = data.data.activity
            val referrals = data.data.referrals
            // The callback runs before the page result is built, so it also fires for a page whose
            // activity list is empty.
            setReferrals.invoke(referrals)

            // Only an empty page ends paging; a short but non-empty page still requests the next
            // page number.
            val nextKey = if (records.isNotEmpty()) position + 1 else null

            val prevKey = if (position > 1) position - 1 else null

            LoadResult.Page(records, prevKey, nextKey)
        } catch (e: Throwable) {
            e.printStackTrace()
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, NewAfficheBean>): Int? = null

}
