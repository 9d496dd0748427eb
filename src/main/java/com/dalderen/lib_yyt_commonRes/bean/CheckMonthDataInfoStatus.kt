/*
 * Converts a raw status into the code the calendar uses to mark a day.
 */
package com.dalderen.lib_yyt_commonRes.bean

import com.dalderen.lib_yyt_commonRes.utils.CalendarModel

data class CheckMonthDataInfoStatus(val status:Int=-1): CalendarModel.DayStatusProvider {
    override fun getCalendarStatus(): Int {
         // Only 1 and 2 pass through unchanged; the default of -1 and any other value give 0.
         return when(status){
            1->1
            2->2
            else->0

        }
    }
}
