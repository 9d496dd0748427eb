/*
 * Returns null for every in-range position of items.
 */
package com.dalderen.family.ui.index

class ItemIndexNullFunction(private val items: List<*>) : (Int) -> Any? {
    override fun invoke(position: Int): Any? {
        // Indexing still runs, so an invalid position throws instead of returning null.
        items[position]
        return null
    }
}
