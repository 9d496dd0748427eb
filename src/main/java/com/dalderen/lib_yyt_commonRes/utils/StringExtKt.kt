package com.dalderen.lib_yyt_commonRes.utils

/**
 * String helpers. filterDigits keeps only ASCII 0-9, and truncate cuts a string to at most
 * maxLength UTF-16 chars.
 */
fun String.filterDigits(): String {
    //将任何非数字字符匹配
    return this.replace(Regex("[^0-9]"), "")
}
fun String.truncate(maxLength: Int): String {
    return if (length <= maxLength) {
        this
    } else {
        substring(0, maxLength)
    }
}
