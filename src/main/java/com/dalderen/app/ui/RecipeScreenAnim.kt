package com.dalderen.app.ui

import androidx.compose.animation.i_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import com.dalderen.lib_yyt_commonRes.ui.recipe.SchoolRecipeScreen

/**
 * Destination body for SchoolRecipeScreen. It gets navigator.popIfLoggedIn and
 * navigator.onPreviewUrlList; scope and entry are not read.
 */
class RecipeScreenAnim(
    val navigator: AppNavigator,
) : (i_2, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: i_2,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ): Unit {
        // Trace start and end share one guard, so keep them paired if the body gains early
        // returns.
        if (isTraceInProgress()) {
            traceEventStart(-1917881167, changed, -1, "com.dalderen.app.ui.NavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:382)")
        }
        SchoolRecipeScreen(
            false,
            null,
            navigator.popIfLoggedIn,
            navigator.onPreviewUrlList,
            composer,
            6,
            2,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
