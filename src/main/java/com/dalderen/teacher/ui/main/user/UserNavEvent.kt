/*
 * Sealed set of stateless destinations the user page can request; each is a data object, so
 * handlers can match them exhaustively.
 */
package com.dalderen.teacher.ui.main.user

/**
 * 用户页的导航事件
 */
sealed class UserNavEvent {
    data object ToEditUserInfo : UserNavEvent()
    data object ToUserInfo : UserNavEvent()
    data object ToSetting : UserNavEvent()
    data object ToPrincipalEmail : UserNavEvent()
    data object ToCardList : UserNavEvent()
    data object ToDynamic : UserNavEvent()
    data object ToOrder : UserNavEvent()
    data object ToHelp : UserNavEvent()
}
