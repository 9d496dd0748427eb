/*
 * Shows the note list. Back, adding a note through openAddAlveLor, and opening or editing a note
 * each go to the matching navigator callback.
 */
package com.dalderen.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.dalderen.teacher.ui.note.NoteScreen

class NoteRoute(private val context: AppNavigator) {
    @Composable
    fun AnimatedContentScope.Content(
        backStackEntry: NavBackStackEntry
    ) {
        NoteScreen(back = context.popIfLoggedIn, toAddNote = context.openAddAlveLor,
            toNoteDetail = context.onNoteItemDetailClick,
            toEditNote = context.onNoteItemEssayClick)
    }
}
