/*
 * Wraps a list of system message items in a BaseBean2 subclass, empty by default.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class SystemMessageListData(
    val data: MutableList<SystemMessageListDataInfoItem> = mutableListOf()
) : BaseBean2()
