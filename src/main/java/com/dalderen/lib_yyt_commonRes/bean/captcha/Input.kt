package com.dalderen.lib_yyt_commonRes.bean.captcha

/**
 * 测试简单基础类
 * @param T REpData为空时，传 Any ，如： <Any>
 */
class Input<T>(){
    /**
     * All fields start null, so check each one, including repData, before use.
     */
    var repCode: String? = null
    var success: Boolean? = null
    var error: Boolean? = null
    var repMsg: String? = null
    var repData: T? = null
}
