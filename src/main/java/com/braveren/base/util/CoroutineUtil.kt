/*
 * Wraps viewModelScope.launch so a failing block is reported and handled in one place, while
 * cleanup still runs.
 */
package com.braveren.base.util

import analytics.ErrorReporter
import com.dalderen.lib_yyt_commonRes.utils.ErrorHandler
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 在 viewModelScope 中启动协程：异常先上报并由 ErrorHandler 提示，再交给 [onError]，结束时总会调用 [onComplete]
 * */
fun ViewModel.launchSafely(
    block: suspend CoroutineScope.() -> Unit,
    onError: (Throwable) -> Unit = { ignoreError(it) },
    onComplete: () -> Unit = { emptyAction() }
) = viewModelScope.launch(
    CoroutineExceptionHandler { _, e ->
        ErrorReporter.getInstance().report(e)
        ErrorHandler().onError(e)
        onError(e)
    },
) {
    // finally calls onComplete on success, failure or cancellation. It runs before the exception
    // leaves the coroutine, so on failure onComplete comes before the handler and onError.
    try {
        block()
    } finally {
        onComplete()
    }
}

private fun ignoreError(throwable: Throwable) {
}

private fun emptyAction(){
}
