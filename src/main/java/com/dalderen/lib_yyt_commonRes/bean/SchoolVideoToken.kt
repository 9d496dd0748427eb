/*
 * Carries a single AccessToken string, which defaults to empty when not supplied.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class SchoolVideoToken(
    val AccessToken:String = ""
)
