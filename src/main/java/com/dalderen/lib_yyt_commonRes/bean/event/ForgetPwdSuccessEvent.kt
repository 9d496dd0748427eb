package com.dalderen.lib_yyt_commonRes.bean.event

/**
 * ForgetPwdSuccessEvent
 * .
 * 描述  忘记密码修改密码成功事件
 * .
 */
class ForgetPwdSuccessEvent {
}
