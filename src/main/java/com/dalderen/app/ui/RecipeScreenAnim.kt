/*
 * Shows the school recipe screen as a navigation destination; its first positional argument is
 * false, back runs popIfLoggedIn, and photo previews go to onPreviewUrlList.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalderen.lib_yyt_commonRes.ui.recipe.SchoolRecipeScreen

class RecipeScreenAnim(
    val navigator: AppNavigator,
) {
    @Composable
    fun AnimatedContentScope.Content(
        entry: NavBackStackEntry
    ) {
        SchoolRecipeScreen(false, back = navigator.popIfLoggedIn, toPreviewPhoto = navigator.onPreviewUrlList)
    }
}
