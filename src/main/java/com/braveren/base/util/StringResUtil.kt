package com.braveren.base.util

/**
 * Throws if AppContextHolder holds no live context.
 */
fun getString2(resId:Int) : String{
    return AppContextHolder.getContext().getString(resId)
}
fun getFormattedString(resId:Int, vararg formatArgs: Any) : String{
    return AppContextHolder.getContext().getString(resId,*formatArgs)
}
