/*
 * Content type function that ignores its argument and always returns null.
 */
package com.dalderen.teacher.ui.main.index.work

/**
 * 默认内容类型 Lambda，始终返回 null
 */
object NoOpLambda : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
