package com.dalderen.lib_yyt_commonRes.bean

/**
 * Answer of the login calls (password, SMS code, one-key and WeChat): the session of the account,
 * or, for status 3008, the token of the second verification; for status 600 (a WeChat account
 * bound to no user), the WeChat id to bind.
 */
class LoginData : BaseBean2() {
    var data: Data = Data()

    class Data {
        var token: String = ""
        var userId: Int = 0
        var loginName: String = ""
        var mobilePhone: String = ""
        /** 1: the account has a password of its own. */
        var isSetPwd: Int = 1
        var dualVerificationToken: String = ""
        var thdId: String = ""

        fun needSetPwd(): Boolean = isSetPwd == 0
    }
}
