/*
 * Shows the medicine list and turns its intents into navigator calls.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalderen.family.ui.medicine.MedicineIntent
import com.dalderen.family.ui.medicine.MedicineListScreen

class MedicineRoute(private val context: AppNavigator) {
    @Composable
    fun AnimatedContentScope.Content(
        backStackEntry: NavBackStackEntry
    ) {
        val onBack = context.popIfLoggedIn
        // The when has two branches, and both call into the navigator. ShowMedicineInfo passes
        // only the item's id to onMedicineInfo, and ToNewMedicine opens the add-medicine screen.
        val onEvent: (MedicineIntent) -> Unit = { intent ->
            when (intent) {
                is MedicineIntent.ShowMedicineInfo -> context.onMedicineInfo(intent.info.id)
                MedicineIntent.ToNewMedicine -> context.openAddMedicine()
            }
        }
        MedicineListScreen(back = onBack, onAction = onEvent)
    }
}
