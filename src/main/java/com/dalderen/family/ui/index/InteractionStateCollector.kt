package com.dalderen.family.ui.index

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.b_2
import androidx.compose.foundation.interaction.c_2
import androidx.compose.foundation.interaction.n_2
import androidx.compose.runtime.q1_2
import kotlinx.coroutines.flow.FlowCollector

/**
 * 交互状态收集器：把收到的交互事件写入 [underDragging]。
 */
class InteractionStateCollector(
    private val underDragging: q1_2,
) : FlowCollector<Interaction> {

    /**
     * 按交互类型更新状态：开始时为 true，结束或取消时为 false。
     */
    suspend fun handleInteraction(interaction: Interaction) {
        // Nested n_2 types and top-level ones set the flag the same way; any other interaction
        // leaves it unchanged.
        when (interaction) {
            is n_2.b_2 -> setUnderDragging(underDragging, true)
            is n_2.c_2 -> setUnderDragging(underDragging, false)
            is n_2.a_2 -> setUnderDragging(underDragging, false)
            is b_2 -> setUnderDragging(underDragging, true)
            is c_2 -> setUnderDragging(underDragging, false)
            is androidx.compose.foundation.interaction.a_2 -> setUnderDragging(underDragging, false)
        }
    }

    /**
     * Every collected value goes through handleInteraction, in arrival order.
     */
    override suspend fun emit(value: Interaction) {
        handleInteraction(value)
    }
}
