/*
 * Composable navigation destination for the experience list screen. It hands the screen the
 * navigator's popIfLoggedIn for back and openReleaseExperience for the release button, and never
 * reads the animated scope or back-stack entry.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalderen.lib_yyt_commonRes.ui.experience.ExperienceListScreen

class ExperienceRoute(private val appNavigator: AppNavigator) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {

        ExperienceListScreen(
            popIfLoggedIn = appNavigator.popIfLoggedIn,
            onReleaseExperienceClick = appNavigator.openReleaseExperience,
        )
    }
}
