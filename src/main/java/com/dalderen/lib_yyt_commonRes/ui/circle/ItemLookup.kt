/*
 * Reads items[index], throwing if it is out of range, then returns null.
 */
package com.dalderen.lib_yyt_commonRes.ui.circle

private class ItemLookup(
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
