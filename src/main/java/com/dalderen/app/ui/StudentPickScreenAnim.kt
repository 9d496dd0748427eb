/*
 * Shows the contact search screen with pageType 1 as a student picker: back runs popIfLoggedIn,
 * chat goes to onOpenUrl, the look action opens a web page built from the student's id and name,
 * and the info action opens that student's route.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import com.dalderen.lib_yyt_commonRes.ui.SearchContactsScreen
import app.common.ServerUrls

class StudentPickScreenAnim(
    val navigator: AppNavigator,
) {
    @Composable
    fun AnimatedContentScope.Content(
        entry: NavBackStackEntry
    ) {
        val popIfLoggedIn = navigator.popIfLoggedIn
        val previewUrl = navigator.onOpenUrl
        // Keyed on navigator, so the same lambda instance is passed across recompositions until
        // the navigator changes.
        val studentSelectedCallback: (String, String) -> Unit = remember(navigator) {
            { stuId: String, stuName: String -> notifyStudentSelected(navigator, stuId, stuName) }
        }
        val studentIdSelectedCallback: (String) -> Unit = remember(navigator) {
            { stuId: String -> notifyStudentIdSelected(navigator, stuId) }
        }
        SearchContactsScreen(pageType = 1, isParent = false, back = popIfLoggedIn, toChat = previewUrl, toLook = studentSelectedCallback, toInfo = studentIdSelectedCallback)
    }

    private companion object {
        private fun notifyStudentSelected(
            navigator: AppNavigator,
            stuId: String,
            stuName: String,
        ) {
            // If getGcjlTypeUrl returns null, the !! below throws NullPointerException before any
            // navigation happens.
            val url = ServerUrls.getGcjlTypeUrl(stuId, stuName)
            navigator.onOpenWebUrl(url!!)
        }

        private fun notifyStudentIdSelected(
            navigator: AppNavigator,
            stuId: String,
        ) {
            navigator.openStudentRoute(stuId)
        }
    }
}
