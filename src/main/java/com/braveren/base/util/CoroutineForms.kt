/*
 * Forwards every launch form to launchSafely, on the ViewModel receiver or on a ViewModel passed
 * in, and adds no dispatcher or handling of its own. Most forms default the error callback to an
 * empty lambda. launchTask, the two-argument CoroutineUtil.launch and launchJob pass no error
 * callback, so launchSafely's own default applies.
 */
package com.braveren.base.util

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/*
 * launchSafely under the names and forms the view models call it by: each starts [block] in
 * viewModelScope, reports a failure and hands it to the error callback (or drops it when there is
 * none).
 */

fun ViewModel.launch(block: suspend CoroutineScope.() -> Unit, error: (Throwable) -> Unit = {}): Job =
    launchSafely(block, error)

/**
 * Because the error callback is the last parameter, a trailing lambda fills it instead of block,
 * so block has to go inside the parentheses or be passed by name.
 */
fun ViewModel.launchSafe(block: suspend CoroutineScope.() -> Unit, onError: (Throwable) -> Unit = {}): Job =
    launchSafely(block, onError)

fun ViewModel.safeLaunch(block: suspend CoroutineScope.() -> Unit, onError: (Throwable) -> Unit = {}): Job =
    launchSafely(block, onError)

fun ViewModel.vmScope(block: suspend CoroutineScope.() -> Unit, onError: (Throwable) -> Unit = {}): Job =
    launchSafely(block, onError)

/**
 * Here block is the only parameter, so launchTask { ... } works with a trailing lambda.
 */
fun ViewModel.launchTask(block: suspend CoroutineScope.() -> Unit): Job = launchSafely(block)

/**
 * This adds no thread switch of its own; the coroutine runs wherever launchSafely starts it.
 */
fun ViewModel.launchDoOnMainThread(block: suspend CoroutineScope.() -> Unit, onError: (Throwable) -> Unit = {}): Job =
    launchSafely(block, onError)

fun ViewModel.launchCoroutine(block: suspend CoroutineScope.() -> Unit, onError: (Throwable) -> Unit = {}): Job =
    launchSafely(block, onError)

fun ViewModel.launchCatching(block: suspend CoroutineScope.() -> Unit, onError: (Throwable) -> Unit = {}): Job =
    launchSafely(block, onError)

fun ViewModel.launch2(block: suspend CoroutineScope.() -> Unit, onError: (Throwable) -> Unit = {}): Job =
    launchSafely(block, onError)

fun ViewModel.coroutineLaunchLoadData(block: suspend CoroutineScope.() -> Unit, onError: (Throwable) -> Unit = {}): Job =
    launchSafely(block, onError)

fun launchWithErrorHandler(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit, onError: (Throwable) -> Unit = {}): Job =
    viewModel.launchSafely(block, onError)

object CoroutineUtil {
    fun launch(viewModel: ViewModel, action: suspend CoroutineScope.() -> Unit, error: (Throwable) -> Unit = {}): Job =
        viewModel.launchSafely(action, error)

    // A call with only a view model and a lambda picks this overload, because Kotlin prefers a
    // candidate that needs no default argument. Failures then get launchSafely's default handling,
    // not an empty lambda.
    fun launch(viewModel: ViewModel, action: suspend CoroutineScope.() -> Unit): Job = viewModel.launchSafely(action)

    fun launchSafely(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit, onError: (Throwable) -> Unit = {}): Job =
        viewModel.launchSafely(block, onError)

    fun launchJob(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = viewModel.launchSafely(block)

    fun launchOnlyResult(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit, onError: (Throwable) -> Unit = {}): Job =
        viewModel.launchSafely(block, onError)

    fun launchCatching(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit, onError: (Throwable) -> Unit = {}): Job =
        viewModel.launchSafely(block, onError)

    fun run(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit, onError: (Throwable) -> Unit = {}): Job =
        viewModel.launchSafely(block, onError)
}
