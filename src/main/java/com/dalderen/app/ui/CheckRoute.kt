package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalderen.family.ui.check.CheckIntent
import com.dalderen.family.ui.check.checkScreen

class CheckRoute(private val context: AppNavigator) {
    @Composable
    fun AnimatedContentScope.Content(
        backStackEntry: NavBackStackEntry
    ) {
        val onBackStack = context.popIfLoggedIn
        // Only ItemClick reaches the navigator. Other CheckIntent values are ignored, so adding
        // one needs a branch here.
        val onEvent: (CheckIntent) -> Unit = { intent ->
            if (intent is CheckIntent.ItemClick) context.onCheckEvent(intent.item)
        }
        checkScreen(onBack = onBackStack, onEvent = onEvent)
    }
}
