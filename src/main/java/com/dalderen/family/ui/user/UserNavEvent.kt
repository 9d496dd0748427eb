/*
 * Closed set of navigation events for the user screen: every target except the user-info one is a
 * payload-free singleton, and that one carries the user info bean.
 */
package com.dalderen.family.ui.user

import com.dalderen.lib_yyt_commonRes.bean.UserInfoMsgBean

sealed class UserNavEvent {
    data object ToInvite : UserNavEvent()
    data object ToOrder : UserNavEvent()
    data object ToCache : UserNavEvent()
    data object ToSetting : UserNavEvent()
    data object ToCardList : UserNavEvent()
    data object ToFace : UserNavEvent()
    data object ToBabyInfo : UserNavEvent()
    class ToUserInfo(val userInfo: UserInfoMsgBean.DataBean.UserInfoBean) : UserNavEvent()
}
