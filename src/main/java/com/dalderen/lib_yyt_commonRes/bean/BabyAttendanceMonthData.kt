/*
 * Response wrapper for month attendance; the no-arg constructor supplies a default-constructed
 * info.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class BabyAttendanceMonthData(
    val data: BabyAttendanceMonthDataInfo
) : BaseBean2() {
    constructor() : this(BabyAttendanceMonthDataInfo())
}
