/*
 * Maps every item, null included, to null, through one shared instance.
 */
package com.dalderen.family.ui.index

object NullKeyFunction : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
