/*
 * Closed set of actions; ToBindWechat is its only, stateless case.
 */
package com.dalderen.lib_yyt_commonRes.ui

sealed class BindWechatAction {
    data object ToBindWechat : BindWechatAction()
}
