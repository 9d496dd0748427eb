/*
 * Holds the screen state in a StateFlow with a read-only view; changeLoadState swaps in a copy
 * that carries the new loadState.
 */
package com.dalderen.lib_yyt_commonRes.base

import androidx.lifecycle.ViewModel
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

abstract class BaseViewModelMVI<T : BaseUiState<T>>(uiState: T) : ViewModel() {
    val _uiState = MutableStateFlow(uiState)

    val uiState = _uiState.asStateFlow()

    /**
     * 变更loadState，除了用于成功，失败和加载之外，不应该调用该方法去变更其它的内容
     */
    fun changeLoadState(loadState: LoadState) {

        // update reruns the lambda if the value changed meanwhile, so no concurrent write is lost.
        _uiState.update { value -> (value.copyObject(loadState = loadState)) }

    }

}
