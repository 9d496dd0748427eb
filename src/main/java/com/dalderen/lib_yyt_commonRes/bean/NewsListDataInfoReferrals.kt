/*
 * Holds one referral's name and link, both empty strings by default.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class NewsListDataInfoReferrals(
    val name: String = "", //名字
    val url: String = "", //链接
)
