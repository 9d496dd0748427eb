/*
 * Loads a school's classes as one Paging page and marks each class checked when its id appears in
 * the classIds text. The school id comes from the app-wide bean and the request goes through
 * ApiClient. The caller hears through isAllChecked when every returned class is checked.
 */
package com.dalderen.lib_yyt_commonRes.utils.net.source

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState

import app.core.MainApplication

import com.dalderen.lib_yyt_commonRes.bean.SchoolClass
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient

class ClassListPagingSource(
    private val classIds: String,
    private val isAllChecked: (Int) -> Unit
) : PagingSource<Int, SchoolClass>() {
    /**
     * Lazy, so the school id is read once at the first load and kept for this source's life.
     */
    private val schoolId by lazy {
        MainApplication.getInstance().appBean.schoolId.toString()
    }

    private var classes = ArrayList<SchoolClass>()

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SchoolClass> {

        if (classes.isNotEmpty()) {
            return LoadResult.Page(
                data    = classes,
                prevKey = null,
                nextKey = null
            )
        }
        return try {
            val resp    = ApiClient.getClassBySchool(schoolId)
            var checked = 0

            resp.data.forEach { c ->
                c.isChecked = classIds.split(Regex("\\D+")).contains(c.id.toString())
                if (c.isChecked) checked++
            }

            // With an empty response, checked and size are both 0, so the callback still fires,
            // with 0.
            if (checked == resp.data.size) isAllChecked(checked)

            // With no keys on either side, Paging stops after this one load.
            LoadResult.Page(
                data    = resp.data,
                prevKey = null,
                nextKey = null
            )
        } catch (e: Throwable) {
            e.printStackTrace()
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, SchoolClass>): Int? = null
}
