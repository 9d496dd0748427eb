/*
 * Shows the bill list and forwards its back and item actions to the shared AppNavigator.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalderen.family.ui.bill.BillListIntent
import com.dalderen.family.ui.bill.BillListScreen

class BillRoute(private val context: AppNavigator) {
    @Composable
    fun AnimatedContentScope.Content(
        backStackEntry: NavBackStackEntry
    ) {
        val onBack = context.popIfLoggedIn
        // Only BillItemClicked is handled, and it passes just the bill's id to onBillEvent. Other
        // BillListIntent values do nothing.
        val onEvent: (BillListIntent) -> Unit = { intent ->
            if (intent is BillListIntent.BillItemClicked) context.onBillEvent(intent.info.id)
        }
        BillListScreen(back = onBack, onAction = onEvent)
    }
}
