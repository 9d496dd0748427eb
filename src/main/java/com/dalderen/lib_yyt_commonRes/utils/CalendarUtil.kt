package com.dalderen.lib_yyt_commonRes.utils

import java.util.Calendar
import java.util.Date

/** Week helpers of the calendars: weeks run Sunday to Saturday, as the week titles do. */
object CalendarUtil {

    /** The seven days (each at the start of the day) of the week that holds [date]. */
    fun getWeekDays(date: Date): List<Date> {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK))
        return List(7) {
            val day = calendar.time
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            day
        }
    }
}
