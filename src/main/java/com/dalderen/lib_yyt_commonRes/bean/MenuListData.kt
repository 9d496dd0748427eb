/*
 * Wraps a MenuListDataInfo, an empty one by default, in a BaseBean2 subclass.
 */
package com.dalderen.lib_yyt_commonRes.bean

data class MenuListData(
    val data: MenuListDataInfo = MenuListDataInfo()
): BaseBean2()
