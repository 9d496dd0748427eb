/*
 * Maps press and drag interactions from a flow onto one Boolean state: a press or drag start sets
 * it true, and a release, stop or cancel sets it false.
 */
package com.dalderen.teacher.ui.main.index.work

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class InteractionCollector(
    private val dragState: MutableState<Boolean>,
) : FlowCollector<Interaction> {

    override suspend fun emit(value: Interaction) {
        handleInteraction(value)
    }

    private fun handleInteraction(interaction: Interaction) {
        // Any other interaction type, such as hover or focus, matches no branch and leaves the
        // state unchanged.
        when (interaction) {
            is PressInteraction.Press -> dragState.value = true
            is PressInteraction.Release -> dragState.value = false
            is PressInteraction.Cancel -> dragState.value = false
            is DragInteraction.Start -> dragState.value = true
            is DragInteraction.Stop -> dragState.value = false
            is DragInteraction.Cancel -> dragState.value = false
        }
    }
}
