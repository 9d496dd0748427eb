/*
 * Turns a per-menu content type function into an index lookup over the given list.
 */
package com.dalderen.teacher.ui.main.index.work

import com.dalderen.lib_yyt_commonRes.bean.MenuBean

/**
 * 项内容类型 Lambda
 */
class ItemContentTypeLambda(
    private val contentType: (MenuBean) -> Any?,
    private val items: List<MenuBean>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
