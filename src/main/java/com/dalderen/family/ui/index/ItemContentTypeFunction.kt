/*
 * Calls List.get, so an index outside items throws IndexOutOfBoundsException before contentType
 * runs.
 */
package com.dalderen.family.ui.index

/** 按下标取出 [items] 中的条目，并用 [contentType] 计算其内容类型 */
class ItemContentTypeFunction(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
