/*
 * Returned from a Compose DisposableEffect, so that leaving composition or changing the effect's
 * keys removes the lifecycle observer from its owner.
 */
package com.dalderen.lib_yyt_commonRes.ui.attendance

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 释放时移除生命周期观察者
 * @property owner [LifecycleOwner]
 * @property observer [LifecycleObserver]
 */
class LifecycleObserverDisposable(
    private val owner: LifecycleOwner,
    private val observer: LifecycleObserver
) : DisposableEffectResult {
    
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
