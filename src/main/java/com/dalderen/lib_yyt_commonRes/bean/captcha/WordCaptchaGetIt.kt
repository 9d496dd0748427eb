package com.dalderen.lib_yyt_commonRes.bean.captcha

/**
 * @Description 验证码-获取-返回-数据
 * @property result 校验是否成功
 * @property wordList 点击验证码的文字列表
 * @property originalImageBase64 页面背景图base64格式
 * @property secretKey 验证码校验秘钥
 * @property token
 */
class WordCaptchaGetIt(
    val originalImageBase64: String,// 校验页面背景图片
    val result: Boolean,
    val token: String,
    val secretKey: String,// 校验秘钥
    val wordList: List<String>?// 校验值是哪个文字（生成不同验证码）
)
