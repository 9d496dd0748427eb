/*
 * Implements DisposableEffectResult with a dispose that does nothing.
 */
package com.dalderen.lib_yyt_commonRes.ui

import androidx.compose.runtime.DisposableEffectResult

class NoOpDisposable : DisposableEffectResult {
    override fun dispose() = Unit
}
