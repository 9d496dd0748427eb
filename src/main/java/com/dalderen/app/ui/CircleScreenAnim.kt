/*
 * Shows the add-dynamic screen as a navigation destination with isTeacher set to false, wiring
 * back to the navigator's popIfLoggedIn and class choosing to a callback that does nothing.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import com.dalderen.lib_yyt_commonRes.bean.WebChoosePhotoResult
import com.dalderen.lib_yyt_commonRes.ui.circle.AddDynamicScreen

class CircleScreenAnim(
    val navigator: AppNavigator,
) {
    @Composable
    fun AnimatedContentScope.Content(
        entry: NavBackStackEntry
    ) {
        val popIfLoggedIn: () -> Unit = navigator.popIfLoggedIn
        // Adapts the photo-result callback to onPreviewImage, which receives only the result's
        // path.
        val onPreviewUrlPicker: (WebChoosePhotoResult) -> Unit = { navigator.onPreviewImage(it.path) }
        // Remembered once; the selected value is ignored
        val selectionCallback: (String) -> Unit = remember { { selectedValue: String -> } }
        AddDynamicScreen(back = popIfLoggedIn, toChooseClass = selectionCallback, toPreviewPhoto = onPreviewUrlPicker, isTeacher = false)
    }
}
