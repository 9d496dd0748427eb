package com.dalderen.lib_yyt_commonRes.bean

/**
 * Where a screen's loading stands. Two states of one kind are equal, so setting the same state
 * again is no change for a StateFlow.
 */
sealed class LoadState {

    class Loading : LoadState()

    class Success : LoadState()

    class Fail : LoadState()

    override fun equals(other: Any?): Boolean = other != null && other.javaClass == javaClass

    override fun hashCode(): Int = javaClass.hashCode()
}
