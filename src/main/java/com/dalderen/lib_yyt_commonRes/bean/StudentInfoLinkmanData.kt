/*
 * A response wrapper holding one StudentInfoLinkmanDataInfo, which is a fresh default instance by
 * default.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class StudentInfoLinkmanData(
    val data: StudentInfoLinkmanDataInfo = StudentInfoLinkmanDataInfo()
):BaseBean2()
