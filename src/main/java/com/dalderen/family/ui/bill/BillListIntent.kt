/*
 * Sealed set of user actions on the bill list: three filter choices carried as strings, confirm
 * and reset of the filter, and a clicked bill item, all passed to BillListViewModel.handleIntent.
 */
package com.dalderen.family.ui.bill

import com.dalderen.lib_yyt_commonRes.bean.BillListDataInfoItem

/**
 * @Description：BillListIntent 账单列表意图
 */
sealed class BillListIntent {
    class PaymentStatusSelected(val status: String) : BillListIntent()
    class TermNumSelected(val termNum: String) : BillListIntent()
    class TermYearSelected(val termYear: String) : BillListIntent()
    data object ClickOk : BillListIntent()
    class BillItemClicked(val info: BillListDataInfoItem) : BillListIntent()
    data object ClickReset : BillListIntent()
}
