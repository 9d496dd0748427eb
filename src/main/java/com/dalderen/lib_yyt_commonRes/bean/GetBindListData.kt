/*
 * Wraps a string map of account bindings and reads two fixed entries from it.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class GetBindListData(val data: Map<String, String> = emptyMap()) : BaseBean() {
    private val keyWechat: String = "微信"
    private val keyHuawei: String = "华为"

    fun getHuawei(): String {
        // A missing key returns "" rather than null.
        return data.getOrDefault(keyHuawei, "")
    }

    fun getWechat(): String {
        return data.getOrDefault(keyWechat, "")
    }
}
