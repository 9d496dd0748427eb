/*
 * Holds url, code, name, brand and specification strings, each defaulting to empty text.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class BarCode(
    val url: String = "",
    val code: String = "",
    val name: String = "",
    val brand: String = "",
    val specification: String = "",
)
