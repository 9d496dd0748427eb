/*
 * User actions sent to CheckViewModel.onIntent, which acts only on SelectDay.
 */
package com.dalderen.family.ui.check

import com.dalderen.lib_yyt_commonRes.bean.CalendarDay

sealed class CheckIntent {
    class SelectIndex(val index: Int) : CheckIntent()
    class SelectDay(val index: Int, private val day: CalendarDay) : CheckIntent()
}
