/*
 * Suspend action that animates a pager to a fixed page, run from a coroutine.
 */
package com.dalderen.teacher.ui.main.index.work

import androidx.compose.foundation.pager.PagerState

class PagerScrollEffect(
    private val pagerState: PagerState,
    private val page: Int,
) {
    suspend operator fun invoke() {
        pagerState.animateScrollToPage(page)
    }
}
