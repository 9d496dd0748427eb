package com.dalderen.teacher

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import com.dalderen.app.AppRunner
import com.dalderen.lib_yyt_commonRes.utils.SpUtils
import org.robolectric.Robolectric
import schoolserver.SchoolData
import schoolserver.SchoolServer

/** The teacher's screens as the app shows them: the stand-in server, the teacher's token, a host for a screen. */
object TeacherScreens {
    /** Starts the server with the seed teacher logged in (the token stored as after the login page). */
    fun startAsTeacher(): SchoolServer {
        val server = AppRunner.startServer()
        SpUtils.putValue("token", server.data.issueToken(server.data.accounts[SchoolData.TEACHER_ID]))
        return server
    }

    fun stop(server: SchoolServer) {
        System.clearProperty("xbkz.server")
        server.stop()
    }

    /** Shows [content] in an Activity, as NavGraph's destinations do. */
    fun show(content: @Composable () -> Unit): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        AppRunner.idle()
        return activity
    }

    /** Waits until a node shows [text] (the server's answer has come back), about four seconds at most. */
    fun awaitText(compose: ComposeTestRule, text: String) {
        AppRunner.awaitAnswer { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }
}
