package com.dalderen.family.ui.index

import androidx.compose.runtime.DisposableEffectResult

/**
 * 空实现：dispose() 不做任何事。
 */
class NoOpDisposable : DisposableEffectResult {
    /**
     * Calling dispose() any number of times has no effect.
     */
    override fun dispose() {}
}
