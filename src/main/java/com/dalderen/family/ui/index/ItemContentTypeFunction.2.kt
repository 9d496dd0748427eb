package com.dalderen.family.ui.index

class ItemContentTypeFunction(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    /**
     * Throws for an index outside items; the result depends only on the element there.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
