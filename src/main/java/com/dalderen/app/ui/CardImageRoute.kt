package com.dalderen.app.ui

import androidx.compose.animation.i_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import com.dalderen.family.ui.card.CardListScreen

/**
 * This destination lists cards. Adding a card, generating its QR code and previewing images each
 * go through the navigator.
 */
class CardImageRoute(
    private val appNavigator: AppNavigator,
) : (i_2, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: i_2,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        if (isTraceInProgress()) {
            traceEventStart(563293426, changed, -1, "com.dalderen.app.ui.NavGraph.<anonymous>.<anonymous>.<anonymous> (NavGraph.kt:517)")
        }
        CardListScreen(
            onBack = appNavigator.onBack,
            onAddCard = appNavigator.onOpenParentAddCard,
            onCardQrCodeGenerate = appNavigator.onFaceGather,
            onImageClick = { imgUrl ->
                appNavigator.onPreviewImage(imgUrl)
            }
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
