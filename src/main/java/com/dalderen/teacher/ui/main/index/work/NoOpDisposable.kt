package com.dalderen.teacher.ui.main.index.work

import androidx.compose.runtime.DisposableEffectResult

/**
 * 一个空实现的 Disposable，用于返回无实际清理操作的 Disposable 实例。
 */
class NoOpDisposable : DisposableEffectResult {
    // 实现 Disposable 接口的空方法。无实际操作。
    override fun dispose() {
    }
}
