/*
 * Groups activity announcements and referral links; both lists are empty by default.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class NewsListDataInfo(
    val activity: MutableList<NewAfficheBean> = mutableListOf(),
    val referrals: MutableList<NewsListDataInfoReferrals> = mutableListOf()
)
