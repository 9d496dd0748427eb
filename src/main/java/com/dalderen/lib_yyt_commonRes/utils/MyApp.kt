package com.dalderen.lib_yyt_commonRes.utils

/** Whether a user is logged in during this run of the app. */
object MyApp {
    var isLoggedIn: Boolean = false

    @JvmStatic
    fun setLogInState(loggedIn: Boolean) {
        isLoggedIn = loggedIn
    }
}
