/*
 * Looks up string resources through the context in AppContextHolder. The lookups exist as
 * top-level functions and as StringResUtil members that forward to them.
 */
package com.braveren.base.util

fun getString2(resId:Int) : String{
    return AppContextHolder.getContext().getString(resId)
}
/**
 * Formats the arguments into the resource string the same way Context.getString(resId, args) does.
 */
fun getFormattedString(resId:Int, vararg formatArgs: Any) : String{
    return AppContextHolder.getContext().getString(resId,*formatArgs)
}

/**
 * Same as getString2, and like it, throws if AppContextHolder has no context.
 */
fun getString(resId: Int): String = getString2(resId)

/**
 * The same look-ups, called as StringResUtil.getString2(...) and so on.
 */
object StringResUtil {
    fun getString2(resId: Int): String = com.braveren.base.util.getString2(resId)

    fun getString(resId: Int): String = com.braveren.base.util.getString2(resId)

    fun getFormattedString(resId: Int, vararg formatArgs: Any): String =
        com.braveren.base.util.getFormattedString(resId, *formatArgs)
}
