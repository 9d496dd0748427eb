package com.dalderen.family.ui.index

/**
 * 按下标取出 [items] 中的条目，并用 [key] 计算其键。
 */
class ItemKeyFunction(private val key: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any? {
    /**
     * index must be within items, or items[index] throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
