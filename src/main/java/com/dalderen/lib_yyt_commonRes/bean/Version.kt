/*
 * Describes a version update, where only an isUpdate of 1 makes isCancel false.
 */
package com.dalderen.lib_yyt_commonRes.bean

/**
 * <p>获取版本升级接口</p>
 */
data class Version(
        val edition: String = "",
        val url: String = "",
        val updateDesc: String = "",
        val isUpdate: Int = 0) {
    fun isCancel():Boolean{return isUpdate!=1}
}
