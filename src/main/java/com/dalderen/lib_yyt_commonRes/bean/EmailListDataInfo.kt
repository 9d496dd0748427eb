package com.dalderen.lib_yyt_commonRes.bean

/**
邮件
 **/
data class EmailListDataInfo(
    val list: MutableList<EmailListDataInfoItem> = mutableListOf()
)
