/*
 * Immutable state for the student info screen: load state, selected tab index, student record,
 * family list and more-info URL list. Everything defaults to empty or zero, and loadState starts
 * as Success.
 */
package com.dalderen.teacher.ui.main.linkman.info

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.Family
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.bean.Student
import com.dalderen.lib_yyt_commonRes.bean.StudentInfoMoreUrl

data class BabyInfoUiState(
    override val loadState: LoadState = LoadState.Success(),
    val navSelIndex : Int = 0,
    val studentInfo 	: Student = Student(),
    val familyInfo 		: List<Family> = arrayListOf(),
    val moreInfoUrls : List<StudentInfoMoreUrl> = arrayListOf()
) : BaseUiState<BabyInfoUiState>(loadState) {

    /**
     * Replaces only loadState and keeps the student data, family data, URL data and selected
     * index.
     */
    override fun copyObject(loadState: LoadState): BabyInfoUiState {
        return copy(loadState = loadState)
    }
}
