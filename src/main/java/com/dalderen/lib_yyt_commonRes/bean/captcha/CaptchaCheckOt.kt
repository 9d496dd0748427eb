package com.dalderen.lib_yyt_commonRes.bean.captcha

/**
 * @Description 验证码-发送-入参
 */
class CaptchaCheckOt(
    val captchaType: String,
    val pointJson: String,
    val token: String,
) {
}
