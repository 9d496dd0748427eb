/*
 * Holds a school year and term type, and formats them into a display string through a
 * term-specific resource.
 */
package com.dalderen.lib_yyt_commonRes.bean

import com.dalderen.lib_yyt_commonRes.R
import com.braveren.base.util.StringResUtil

data class YearTermDataInfo(
    val schoolYear: Int = -1,
    val termType: Int = -1,
    val termInfoStr: String = ""
) {

    /**
     * 获得 学年学期 字符串
     */
    val yearTermString
        get() = when (termType) {
            // Only term types 1 and 2 are formatted; any other type, including the -1 default,
            // gives an empty string.
            1 -> StringResUtil.getFormattedString(R.string.format_year_term_1, schoolYear)
            2 -> StringResUtil.getFormattedString(R.string.format_year_term_2, schoolYear)
            else -> ""
        }

}
