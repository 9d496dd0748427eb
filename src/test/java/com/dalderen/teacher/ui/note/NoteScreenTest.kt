/*
 * Shows the teacher's notes with received notes on the first tab and sent notes on the second,
 * then deletes a sent note through the manage mode and its confirmation dialog. The NoteViewModel
 * is created by the test, so its tab titles can be read to find the tab to tap. Deleting must
 * remove only the chosen note, and the other notes must remain on screen.
 */
package com.dalderen.teacher.ui.note

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalderen.app.AppRunner
import com.dalderen.teacher.R
import com.dalderen.teacher.TeacherScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import schoolserver.SchoolServer

/** Notes received and sent, each on its tab; a sent note is deleted after the teacher confirms. */
@RunWith(RobolectricTestRunner::class)
class NoteScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var server: SchoolServer

    @Before
    fun start() {
        server = TeacherScreens.startAsTeacher()
    }

    @After
    fun stop() = TeacherScreens.stop(server)

    @Test
    fun aSentNoteIsDeletedOnceConfirmed() {
        // The view model is created outside the screen so that tabTitles is available to select
        // the second tab by its text.
        val viewModel = NoteViewModel()
        TeacherScreens.show { NoteScreen(viewModel = viewModel, back = {}, toAddNote = {}, toNoteDetail = {}, toEditNote = {}) }
        // The screen opens on the received tab, where this note appears.
        TeacherScreens.awaitText(compose, "小雨今天有点咳嗽")

        compose.onNodeWithText(viewModel.tabTitles[1]).performClick()
        TeacherScreens.awaitText(compose, "小乐学会了系鞋带")
        // Manage mode adds the delete buttons to the rows.
        compose.onNodeWithText(AppRunner.text(R.string.manage)).performClick()
        AppRunner.idle()
        val delete = AppRunner.text(R.string.delete)
        // The first clickable delete belongs to the first row, which opens the confirmation
        // dialog.
        compose.onAllNodes(hasText(delete) and hasClickAction())[0].performClick()
        AppRunner.idle()
        // Restricting to a node inside a dialog picks the dialog's delete button, not a row's.
        compose.onNode(hasText(delete) and hasClickAction() and hasAnyAncestor(isDialog())).performClick()
        AppRunner.awaitAnswer { compose.onAllNodes(hasText("小乐学会了系鞋带")).fetchSemanticsNodes().isEmpty() }
        assertEquals(0, compose.onAllNodes(hasText("小乐学会了系鞋带")).fetchSemanticsNodes().size)
        // Only the chosen note goes. Another note must still be shown.
        compose.onNodeWithText("小雨今天午睡很好").assertExists()
    }
}
