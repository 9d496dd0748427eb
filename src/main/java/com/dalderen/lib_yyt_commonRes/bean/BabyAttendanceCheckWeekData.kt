/*
 * Wraps a week of BabyDay entries and flags which of them are selectable.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class BabyAttendanceCheckWeekData(
    val data: List<BabyDay>
) : BaseBean2() {
    constructor() : this(ArrayList())

    /** 获取列表数据的时候，需要写入一段自定义内容，表示某个BabyDay是否是可选中的 */
    fun buildUiData() {
        val today = data.firstOrNull { it.isToday }
        // With no entry flagged today the index is 0, so only the first day is selectable; today
        // at index 3 enables days 0 to 3.
        val todayIndex = if (today == null) 0 else data.indexOf(today)

        data.forEachIndexed { index, babyDay ->
            babyDay.canSelect = index <= todayIndex
        }
    }
}
