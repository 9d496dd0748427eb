/*
 * DisposableEffectResult whose dispose does nothing, for effects that need no cleanup.
 */
package com.dalderen.lib_yyt_commonRes.ui.circle

import androidx.compose.runtime.DisposableEffectResult

internal class NoOpDisposable : DisposableEffectResult {
    override fun dispose() {}
}
