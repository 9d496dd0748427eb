package com.dalderen.family.ui.index

class ItemKeyFunction(
    private val key: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    /**
     * Throws for an index outside items, since the list is read directly.
     */
    override fun invoke(p1: Int): Any? {
        return key(items[p1])
    }
}
