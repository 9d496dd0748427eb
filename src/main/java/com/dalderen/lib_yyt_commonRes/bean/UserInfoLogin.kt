/*
 * Holds the login user's fields, where sex and age default to -1 and school and student default to
 * null.
 */
package com.dalderen.lib_yyt_commonRes.bean

import com.dalderen.lib_yyt_commonRes.R
import com.braveren.base.util.StringResUtil

data class UserInfoLogin(
        val userId: String = "",
        val loginName: String = "",
        val headPic: String = "",
        val level:String="",
        val roleName:String="",
        val sex: Int = -1,
        val age: Int = -1,
        val currentSchool: School? = null,
        val currentStudent: Student2? = null,
)
{
        /**
         * 老师姓名
         */
        fun getTeacherName(): String {
                // An empty loginName returns an empty string, and only non-empty names go through
                // the string resource.
                return if (loginName.isNotEmpty()) {
                        // The name is trimmed first, so a name of only spaces passes the check and
                        // is inserted as an empty string.
                        StringResUtil.getFormattedString(
                                R.string.format_workbench_name,
                                loginName.trim()
                        )
                } else ""
        }
}
