/*
 * Hosts CardListScreen as a destination, sending back, add-card and face-gathering requests
 * straight to AppNavigator callbacks.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalderen.family.ui.card.CardListScreen

class CardImageRoute(
    private val appNavigator: AppNavigator,
) {
    @Composable
    fun AnimatedContentScope.Content(
        backStackEntry: NavBackStackEntry
    ) {
        // The image URL the screen reports through toPreviewFace is passed unchanged to
        // onPreviewImage.
        CardListScreen(
            back = appNavigator.onBack,
            toAddCard = appNavigator.onOpenParentAddCard,
            toGetFace = appNavigator.onFaceGather,
            toPreviewFace = { imgUrl ->
                appNavigator.onPreviewImage(imgUrl)
            }
        )
    }
}
