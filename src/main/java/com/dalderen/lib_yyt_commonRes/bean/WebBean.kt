/*
 * Gathers user, school, department and session values into one value object. buildWebBean reads
 * most of them from the application's appBean and from SpUtils, and initStudentInfo can afterwards
 * fill stuId and classId. Fields declared var can be changed after construction, such as the
 * clock-in data and the student ids.
 */
package com.dalderen.lib_yyt_commonRes.bean

import app.core.MainApplication
import com.dalderen.lib_yyt_commonRes.utils.SpUtils
import java.io.File

/**
 * Any argument that is left out keeps its default: an empty string, -1, 0, true or a null file.
 */
public data class WebBean(
    val url: String = "",
    val isApp: Boolean = true,
    val userId: String = "",
    val userName: String = "",
    val schoolId: String = "",
    val schoolName: String = "",
    val userType: Int = -1,
    val token: String = "",
    val schoolType: Int = -1,
    var clickInTime: String = "",
    var shouldClockInTime: String = "",
    var clockInTimeLate: Int = 0,
    var cardType: Int = -1,
    var time: String = "",
    val departmentName: String = "",
    val position: String = "",
    val departmentId: String = "",
    val companyId: String = "",
    var stuId: String = "",
    var classId: String = "",
    val headShow: Int = 0,
    val enableGesture: String = "",
    val phone: String = "",
    val headPic: String = "",
    val level: String = "",
    val file: File? = null
) {

    /**
     * Changes this instance in place. If appBean.baby is null, classId and stuId keep their
     * current values.
     */
    fun initStudentInfo() {
        MainApplication.getInstance().appBean.baby?.let {
            classId = it.classId.toString()
            stuId = it.id.toString()
        }
    }

    companion object {
        /**
         * Passing true sets userType to 1 and false sets it to 0. schoolType is always set to 1.
         */
        fun buildWebBean(isTeacher: Boolean): WebBean {
            val appBean = MainApplication.getInstance().appBean
            // With an empty companyList, company is null and companyId becomes "".
            val company = appBean.companyList.firstOrNull()
            val companyId = company?.id?.toString() ?: ""
            val userId = appBean.user_id.toString()
            val schoolId = appBean.schoolId.toString()
            val schoolName = appBean.schoolName
            val loginName = appBean.login_name
            val phone = appBean.mobile_phone
            val headPic = appBean.head_Pic
            // If the key is absent, the default 0 makes departmentId the string "0".
            val departmentId = SpUtils.getValue("departmentId", 0).toString()
            // The default here is a single space, not "". The cast throws if the stored value is
            // not a String.
            val departmentName = (SpUtils.getValue("departmentName", " ") as String)
            val position = (SpUtils.getValue("position", " ") as String)
            val token = SpUtils.getUserToken()

            // url, the clock-in fields, stuId, classId and file are not passed, so they keep their
            // defaults. Call initStudentInfo to fill the student ids.
            return WebBean(
                isApp = true,
                userId = userId,
                userName = loginName,
                schoolId = schoolId,
                schoolName = schoolName,
                userType = if (isTeacher) 1 else 0,
                token = token,
                schoolType = 1,
                departmentName = departmentName,
                position = position,
                departmentId = departmentId,
                companyId = companyId,
                phone = phone,
                headPic = headPic
            )
        }
    }
}
