/*
 * Plain data class carrying one record of student-related ids, names, times and text fields, with
 * no behaviour of its own.
 */
package com.dalderen.lib_yyt_commonRes.bean

/**
 * Every property defaults to 0 or an empty string, so an instance can be built with no arguments;
 * as a data class, equals, hashCode and copy cover all thirty-two properties.
 */
data class LooKListDataInfoData(
    val id: Int = 0,
    val stuId: Int = 0,
    val schoolId: Int = 0,
    val gradeId: Int = 0,
    val classId: Int = 0,
    val teacherId: Int = 0,
    val schoolYear: Int = 0,
    val termType: Int = 0,
    val template: Int = 0,
    val quality: Int = 0,
    val qualityFromUserId: Int = 0,
    val qualityConformUserId: Int = 0,
    val qualityConformState: Int = 0,
    val recommUserId: Int = 0,
    val stuName: String = "",
    val className: String = "",
    val teacherName: String = "",
    val monthNum: String = "",
    val richText: String = "",
    val srcFile: String = "",
    val srcFileName: String = "",
    val watchTime: String = "",
    val bachId: String = "",
    val qualityFromUserName: String = "",
    val qualityTime: String = "",
    val qualityConformUserName: String = "",
    val qualityConformTime: String = "",
    val recommUserName: String = "",
    val recommTime: String = "",
    val qualityRreason: String = "",
    val qualityConformReason: String = "",
    val templateName: String = ""
)
