package com.dalderen.lib_yyt_commonRes.bean

/**
 * 用户信息
 */

open class UserInfo(
    val userId: String = "",
    val userName: String = "",
    val userPhoto: String = ""

)
