/*
 * Mirrors whether a press or drag is in progress into a MutableState<Boolean> supplied by the
 * caller, using a flow of Compose interactions. Each value the flow emits reaches
 * handleInteraction through emit. A start event writes true, and a release, stop or cancel writes
 * false, so anyone holding the same state sees the latest value.
 */
package com.dalderen.family.ui.index

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 交互状态收集器：把收到的交互事件写入 [underDragging]。
 */
class InteractionStateCollector(
    private val underDragging: MutableState<Boolean>,
) : FlowCollector<Interaction> {

    /**
     * 按交互类型更新状态：开始时为 true，结束或取消时为 false。
     */
    suspend fun handleInteraction(interaction: Interaction) {
        // Press and drag interactions set the flag the same way; any other interaction leaves it
        // unchanged.
        when (interaction) {
            is PressInteraction.Press -> setUnderDragging(underDragging, true)
            is PressInteraction.Release -> setUnderDragging(underDragging, false)
            is PressInteraction.Cancel -> setUnderDragging(underDragging, false)
            is DragInteraction.Start -> setUnderDragging(underDragging, true)
            is DragInteraction.Stop -> setUnderDragging(underDragging, false)
            is DragInteraction.Cancel -> setUnderDragging(underDragging, false)
        }
    }

    /**
     * Flow collection calls this once per interaction, in order, so the flag follows the last
     * start or end event.
     */
    override suspend fun emit(value: Interaction) {
        handleInteraction(value)
    }

    /**
     * Every call in this class passes the constructor's underDragging as the state.
     */
    private fun setUnderDragging(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }
}
