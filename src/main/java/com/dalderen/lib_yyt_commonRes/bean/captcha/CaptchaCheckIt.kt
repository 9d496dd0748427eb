package com.dalderen.lib_yyt_commonRes.bean.captcha

/**
 * @Description 验证码-检查操作-入参
 */
class CaptchaCheckIt(
    val captchaType: String,
    val token: String,
    val result: Boolean,
    val opAdmin: Boolean,
) {
}
