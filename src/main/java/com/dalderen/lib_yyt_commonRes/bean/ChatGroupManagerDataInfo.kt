/*
 * Holds one integer status and reports whether it equals 1.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class ChatGroupManagerDataInfo(
    val status: Int = -1
) {
    /**
     * The default -1, or any value other than 1, gives false.
     */
    fun isManager(): Boolean{
        return status == 1
    }
}
