/*
 * Fits any (Any?) -> Any? slot, because Nothing? is a subtype of every nullable type.
 */
package com.dalderen.family.ui.index

/**
 * 对任何参数都返回 null 的单参函数。
 */
class NullResultFunction : (Any?) -> Nothing? {
    override fun invoke(arg: Any?): Nothing? = null
}
