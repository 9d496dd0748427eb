/*
 * Holds one comment with two UserInfo records; every field has a default, with ids falling back to
 * -1.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class DynamicListDataInfoComment(
    val id :Int = -1,
    val dybanicId: Int = -1,
    val content: String = "", // 评论
    val userInfoBean: UserInfo = UserInfo(), // 评论人员信息
    val userPinfoBean: UserInfo = UserInfo()
)
