/*
 * Turns a per-menu key function into an index lookup; an index outside items throws.
 */
package com.dalderen.teacher.ui.main.index.work

import com.dalderen.lib_yyt_commonRes.bean.MenuBean

/**
 * 项唯一 key Lambda
 */
class ItemKeyLambda(
    private val key: (MenuBean) -> Any,
    private val items: List<MenuBean>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
