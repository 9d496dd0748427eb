/*
 * Pairs an id with a result string; both default to empty.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class WebIflytekResult(val id: String = "", val result: String = "")
