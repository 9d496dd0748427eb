package com.dalderen.lib_yyt_commonRes.bean

/**
 * A login answer. Status 200 carries the session (token, user id); 3008 asks for a second check
 * with dualVerificationToken; 600 (a third-party login with no account yet) carries thdId to bind.
 */
data class LoginData(
    val data: LoginDataInfo = LoginDataInfo()
) : BaseBean2()

/**
 * pwdSet 0: the account has no password of its own yet.
 */
data class LoginDataInfo(
    val token: String = "",
    val userId: Int = 0,
    val dualVerificationToken: String = "",
    val thdId: String = "",
    val pwdSet: Int = 1
) {
    fun needSetPwd(): Boolean = pwdSet == 0
}
