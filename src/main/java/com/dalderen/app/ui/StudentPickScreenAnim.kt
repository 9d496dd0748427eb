package com.dalderen.app.ui

import androidx.compose.animation.i_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import com.dalderen.lib_yyt_commonRes.ui.SearchContactsScreen
import app.common.ServerUrls

/**
 * Destination body for SearchContactsScreen, called with 1 as the second argument and two
 * selection callbacks.
 */
class StudentPickScreenAnim(
    val navigator: AppNavigator,
) : (i_2, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: i_2,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ): Unit {
        if (isTraceInProgress()) {
            traceEventStart(1327216914, changed, -1, "com.dalderen.app.ui.NavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:367)")
        }
        val popIfLoggedIn = navigator.popIfLoggedIn
        val previewUrl = navigator.onOpenUrl
        composer.U(732418970)
        // Remembered callbacks, recreated when the navigator instance changes
        val studentSelectedCallback: (String, String) -> Unit =
            composer.D(navigator).let { shouldUpdate ->
                composer.B().let { existingCallback ->
                    if (shouldUpdate || existingCallback == Composer.Empty) {
                        { stuId: String, stuName: String ->
                            notifyStudentSelected(
                                navigator,
                                stuId
                            , stuName
                            )
                        }.also { newCallback ->
                            composer.s(newCallback)
                        }
                    } else {
                        // The cast assumes this first slot holds the two-argument lambda stored
                        // above.
                        existingCallback as (String, String) -> Unit
                    }
                }
            }
        composer.O()
        // This block is separate from the one above, so each callback is stored and reused on its
        // own. Both are rebuilt when D(navigator) reports a change.
        composer.U(732425088)
        val studentIdSelectedCallback: (String) -> Unit =
            composer.D(navigator).let { shouldUpdate ->
                composer.B().let { existingCallback ->
                    if (shouldUpdate || existingCallback == Composer.Empty) {
                        { stuId: String ->
                            notifyStudentIdSelected(navigator, stuId)
                        }.also { newCallback ->
                            composer.s(newCallback)
                        }
                    } else {
                        existingCallback as (String) -> Unit
                    }
                }
            }
        composer.O()
        SearchContactsScreen(
            null,
            1,
            false,
            popIfLoggedIn,
            previewUrl,
            studentSelectedCallback,
            studentIdSelectedCallback,
            composer,
            432,
            1,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    private companion object {
        private fun notifyStudentSelected(
            navigator: AppNavigator,
            stuId: String,
            stuName: String,
        ) {
            // If getGcjlTypeUrl returns null, !! throws NullPointerException here and no page is
            // opened.
            val url = ServerUrls.getGcjlTypeUrl(stuId, stuName)
            navigator.onOpenWebUrl(url!!)
        }

        private fun notifyStudentIdSelected(
            navigator: AppNavigator,
            stuId: String,
        ) {
            // Only the id is forwarded; stuName is not used on this path.
            navigator.openStudentRoute(stuId)
        }
    }
}
