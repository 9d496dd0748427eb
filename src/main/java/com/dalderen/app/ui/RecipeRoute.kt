/*
 * Shows the school recipe screen with its first argument set to true. Back is wired to
 * popIfLoggedIn, and photo previews are sent to onPreviewUrlList.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalderen.lib_yyt_commonRes.ui.recipe.SchoolRecipeScreen

class RecipeRoute(private val context: AppNavigator) {
    @Composable
    fun AnimatedContentScope.Content(
        backStackEntry: NavBackStackEntry
    ) {
        SchoolRecipeScreen(true, back = context.popIfLoggedIn, toPreviewPhoto = context.onPreviewUrlList)
    }
}
