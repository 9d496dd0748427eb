/*
 * Bundles one student's record, family entries and extra titled links, each defaulting to empty.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class StudentInfoLinkmanDataInfo(
    val studentInfo: Student = Student(),
    val familyInfo: MutableList<Family> = mutableListOf(),
    val moreInfoUrls: MutableList<StudentInfoMoreUrl> = mutableListOf(),
)
