/*
 * Pairs a mail type code with a display name; code "0" stands for all types.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class EmailType(val type: String, val name: String) {
    companion object {
        const val MAIL_TYPE_ALL = "0"
        const val MAIL_TYPE_COMPLAIN = "1"
        const val MAIL_TYPE_SUGGEST = "2"
        const val MAIL_TYPE_OTHER = "3"
    }
}
