package com.dalderen.lib_yyt_commonRes.bean.captcha

/**
 * @Description 验证码-获取-出参
 */
class CaptchaGetOt(
    val captchaType: String
) {
}
