/*
 * Holds one medicine record and maps its numeric billStatus to a palette colour and a string
 * resource label.
 */
package com.dalderen.lib_yyt_commonRes.bean

import androidx.compose.ui.graphics.Color
import com.dalderen.lib_yyt_commonRes.R
import com.braveren.base.util.StringResUtil
import ui.palette.ColorPalette

data class MedicineListDataInfo(
    val id: String = "",
    val drugName: String = "",
    val date: String = "",
    val billStatus: Int = -1,
) {
    /**
     * Any status other than 0, 1 or 2, including the default -1, gets the same colour as status 1.
     */
    fun getStatusColor(): Color {
        return when (billStatus) {
            0 -> ColorPalette.Swatch11
            1 -> ColorPalette.Swatch34
            2 -> ColorPalette.Swatch76
            else -> ColorPalette.Swatch34
        }
    }

    /**
     * Unlike the colour, an unknown status gives an empty label, so -1 shows a colour with no
     * text.
     */
    fun getStatusName(): String {
        return when (billStatus) {
            0 -> StringResUtil.getString2(R.string.medicine_status_0)
            1 -> StringResUtil.getString2(R.string.medicine_status_1)
            2 -> StringResUtil.getString2(R.string.medicine_status_2)
            else -> ""
        }
    }

}
