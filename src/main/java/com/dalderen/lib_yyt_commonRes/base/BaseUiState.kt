/*
 * Base for screen state that can rebuild itself with a new loadState through copyObject.
 */
package com.dalderen.lib_yyt_commonRes.base

import com.dalderen.lib_yyt_commonRes.bean.LoadState

/**
 * UI State的基类
 * 子类必须充实地覆盖copyObject()函数
 */
abstract class BaseUiState<T : BaseUiState<T>>(
    open val loadState: LoadState,
) {

    abstract fun copyObject(loadState: LoadState): T

}
