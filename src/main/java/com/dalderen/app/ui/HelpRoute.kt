/*
 * Uses VoiceCodeScreen as this destination's content, supplying only AppNavigator.onBack so the
 * shared navigator handles the screen's back action.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalderen.lib_yyt_commonRes.ui.VoiceCodeScreen

class HelpRoute(
    private val appNavigator: AppNavigator,
) {
    @Composable
    fun AnimatedContentScope.Content(
        backStackEntry: NavBackStackEntry
    ) {
        VoiceCodeScreen(
            back = appNavigator.onBack
        )
    }
}
