/*
 * Holds the bill filter as edited on screen, the loaded term-year options and the load state; the
 * view model copies the four filter strings into its paging parameters only on confirm or reset.
 */
package com.dalderen.family.ui.bill

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.bean.SchoolTermYearList

/**
 * @Description：BillListUiState 账单列表状态
 */
data class BillListUiState(
    override val loadState: LoadState = LoadState.Success(),
    val basicStatus: String = "",
    val paymentStatus: String = "",
    val termNum: String = "",
    val termYear: String = "",
    val termYearList: MutableList<SchoolTermYearList> = mutableListOf()
) : BaseUiState<BillListUiState>(loadState) {
    /**
     * Changes only loadState, so pending filter edits and the term-year list survive a loading or
     * failure switch.
     */
    override fun copyObject(loadState: LoadState): BillListUiState {
        return copy(loadState = loadState)
    }
}
