/*
 * Holds the immutable state for the department list: load state, refresh flag, departments, a
 * refresh counter and three GradeHeadDataInfoBean values.
 */
package com.dalderen.teacher.ui.main.linkman

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.GradeHeadDataInfoBean
import com.dalderen.lib_yyt_commonRes.bean.Dept
import com.dalderen.lib_yyt_commonRes.bean.LoadState

/**
 * isRefreshing defaults to true, so a newly built state reports refreshing.
 */
data class DeptUiState(
    override val loadState: LoadState = LoadState.Success(),
    val isRefreshing: Boolean = true,
    val listData: MutableList<Dept> = mutableListOf(),
    val refreshListTag: Int = 0,
    val groupLeaderBig: GradeHeadDataInfoBean = GradeHeadDataInfoBean(),
    val groupLeaderMiddle: GradeHeadDataInfoBean = GradeHeadDataInfoBean(),
    val groupLeaderSmall: GradeHeadDataInfoBean = GradeHeadDataInfoBean()
) : BaseUiState<DeptUiState>(loadState) {
    /**
     * Returns a copy that changes only loadState; the other fields, including the same mutable
     * listData instance, are shared by reference.
     */
    override fun copyObject(loadState: LoadState): DeptUiState = copy(loadState = loadState)
}
