/*
 * Month attendance details for a student; toBabyDay copies the twoTime check-in and check-out
 * times and photos, plus Hours, into a single BabyDay.
 */
package com.dalderen.lib_yyt_commonRes.bean

import com.dalderen.lib_yyt_commonRes.R
import com.braveren.base.util.StringResUtil

data class BabyAttendanceMonthDataInfo(
    val stuInfo: Student2,
    val Hours: String,
    val allStatus: List<BabyAttendanceMonthDataInfoStatus>,
    val twoTime: BabyAttendanceMonthDataInfoDay
) {
    constructor():this(Student2(),"", ArrayList(),
        BabyAttendanceMonthDataInfoDay()
    )

    fun toBabyDay(): BabyDay {
        val workingTime = twoTime.workingTime
        val offTime = twoTime.offTime
        val firstPhoto = twoTime.firstPhoto
        val lastPhoto = twoTime.lastPhoto
        // An empty Hours string is replaced by the school_time_empty resource text, which is
        // fetched only in that case.
        val schoolTime = Hours.ifEmpty { StringResUtil.getString2(R.string.school_time_empty) }

        return BabyDay(
            schoolTime = schoolTime, checkIn = workingTime, checkOut = offTime,
            checkInImg = firstPhoto, checkOutImg = lastPhoto
        )
    }
}
