/*
 * Composable body for a lazy-list item that, unless skipped, passes Modifier and Dimension.of(40)
 * to l1_2.i and emits the result through n1_2.a with the composer and 6, wrapped in trace events
 * while tracing is active.
 */
package com.dalderen.family.ui.main

import androidx.compose.foundation.layout.l1_2
import androidx.compose.foundation.layout.n1_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import dimension.Dimension

object ParentMainLambda1: Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int
    ) {
        // Skips only when p3 masked by 17 is exactly 16 and the composer is skipping, so p3 = 16
        // can skip while p3 = 17 always runs.
        if (p3 and 17 == 16 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1901559448,
                p3,
                -1,
                "com.dalderen.family.ui.main.ComposableSingletons\$ParentMainScreenKt.lambda-1.<anonymous> (ParentMainScreen.kt:304)"
            )
        }
        n1_2.a(
            l1_2.i(
                Modifier,
                Dimension.of(40)
            ), p2, 6
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
