package com.dalderen.app.ui

import androidx.compose.animation.i_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import com.dalderen.lib_yyt_commonRes.ui.circle.AddDynamicScreen

/**
 * Destination body for AddDynamicScreen. Scope and entry are not read.
 */
class CircleScreenAnim(
    val navigator: AppNavigator,
) : (i_2, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: i_2,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ): Unit {
        if (isTraceInProgress()) {
            traceEventStart(-200630062, changed, -1, "com.dalderen.app.ui.NavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:621)")
        }
        val popIfLoggedIn: () -> Unit = navigator.popIfLoggedIn
        val onPreviewUrlPicker = navigator.onPreviewUrlList
        // The lambda captures nothing, so no D(navigator) check is made. Once stored, the same
        // instance is reused on every later pass.
        composer.U(732742261)
        // Remembered once; the selected value is ignored
        val selectionCallback: (String) -> Unit = composer.B().let { existingCallback ->
            if (existingCallback == Composer.Empty) {
                { selectedValue: String ->
                }.also { newCallback ->
                    composer.s(newCallback)
                }
            } else {
                // The cast relies on this slot only ever holding the (String) -> Unit stored
                // above.
                existingCallback as (String) -> Unit
            }
        }
        composer.O()
        AddDynamicScreen.addDynamicScreen(
            null,
            popIfLoggedIn,
            selectionCallback,
            onPreviewUrlPicker,
            false,
            composer,
            24960,
            1,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
