/*
 * User actions for the medicine screen: start a new entry or show one item's details.
 */
package com.dalderen.family.ui.medicine

import com.dalderen.lib_yyt_commonRes.bean.MedicineListDataInfo

sealed class MedicineIntent {

    data object ToNewMedicine : MedicineIntent()
    class ShowMedicineInfo(val info: MedicineListDataInfo):MedicineIntent()

}
