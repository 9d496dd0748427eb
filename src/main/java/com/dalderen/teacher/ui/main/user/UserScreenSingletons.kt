package com.dalderen.teacher.ui.main.user

import androidx.compose.foundation.layout.l1_2
import androidx.compose.foundation.layout.n1_2
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import k2.h_2

// UserScreen 网格中 50dp 间距项的可组合 lambda
internal object UserScreenSingletons {
    /**
     * Composable body for a grid item; the key passed here also tags its trace section.
     */
    val itemSpacerLambda: Function3<Any?, Composer, Int, Any?> =
        composableLambdaInstance(-1264804195, false) { _: LazyGridItemScope, composer: Composer, i: Int ->
            if ((i and 0x11) != 16 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1264804195,
                        i,
                        -1,
                        "com.dalderen.teacher.ui.main.user.ComposableSingletons\$UserScreenKt.lambda-1.<anonymous> (UserScreen.kt:252)",
                    )
                }
                n1_2.a(l1_2.q(Modifier, h_2.g(50)), composer, 6)
                // Closes the trace section opened above, so start and end stay paired.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return@composableLambdaInstance
            }
            composer.skipToGroupEnd()
        }
}
