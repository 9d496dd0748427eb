/*
 * School record with a factory that copies its fields from a school entry nested in the user-info
 * bean.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class School(
    val companyId: String = "", //公司
    val schoolId: String = "", //学校id
    val schoolName: String = "", //学校名称
    val schoolStyle: Int = -1
) {
    companion object {
        /**
         * The ids go through string templates, so they become their text form whatever their
         * source type.
         */
        fun build(school: UserInfoMsgBean.DataBean.SchoolListBean): School =
            school.run { School("$companyId", "$schoolId", schoolName, schoolStyle) }
    }
}
