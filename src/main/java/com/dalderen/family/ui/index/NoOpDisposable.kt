package com.dalderen.family.ui.index

import androidx.compose.runtime.k0_2

/**
 * 空实现：a() 不做任何事。
 */
class NoOpDisposable : k0_2 {
    /**
     * Calling a() any number of times has no effect.
     */
    override fun a() {}
}
