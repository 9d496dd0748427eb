/*
 * Removes a LifecycleEventObserver from its owner's lifecycle when a Compose DisposableEffect
 * leaves composition or restarts with a new key.
 */
package com.dalderen.lib_yyt_commonRes.ui.video

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
