/*
 * Shows InviteFamilyScreen as a navigation destination and hands it AppNavigator.onBack, the only
 * navigator callback this screen receives here.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalderen.family.ui.main.user.invite.InviteFamilyScreen

class InviteRoute(
    private val appNavigator: AppNavigator,
) {
    @Composable
    fun AnimatedContentScope.Content(
        backStackEntry: NavBackStackEntry
    ) {
        InviteFamilyScreen(
            back = appNavigator.onBack
        )
    }
}
