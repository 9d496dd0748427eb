/*
 * Suspend action that animates a scroll state back to offset zero.
 */
package com.dalderen.teacher.ui.main.index.work

import androidx.compose.foundation.ScrollState

class ScrollToStartEffect(
    private val scrollState: ScrollState,
) {
    suspend operator fun invoke() {
        scrollState.animateScrollTo(0)
    }
}
