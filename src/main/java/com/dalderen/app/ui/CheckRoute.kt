package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalderen.family.ui.check.CheckIntent
import com.dalderen.family.ui.check.CheckScreen

class CheckRoute(private val context: AppNavigator) {
    @Composable
    fun AnimatedContentScope.Content(
        backStackEntry: NavBackStackEntry
    ) {
        val onBackStack = context.popIfLoggedIn
        // Only SelectIndex (the day's check record, "look info") reaches the navigator. Other
        // CheckIntent values are ignored, so adding one needs a branch here.
        val onEvent: (CheckIntent) -> Unit = { intent ->
            if (intent is CheckIntent.SelectIndex) context.onCheckEvent(intent.index)
        }
        CheckScreen(back = onBackStack, onAction = onEvent)
    }
}
