package app.core

import android.net.Uri
import androidx.navigation.NavController

/** Builds the zxjy:// routes of the Compose NavGraph that other screens open by event. */
object DeepLinks {

    /** The tab pages: back on one of them moves the task to the background. */
    private val tabRoutes = setOf("zxjy://teacher_main", "zxjy://parent_main")

    /** The web route, with the page address encoded as one path segment. */
    fun webUrl(
        url: String,
        title: String,
        titleBarEnable: Boolean,
        backEnable: Boolean,
        navigationBarEnable: Boolean,
        keyBackEnable: Boolean,
        shareEnable: Boolean
    ): String = "zxjy://web/" + Uri.encode(url) +
            "?title=" + Uri.encode(title) +
            "&title_bar_enable=" + titleBarEnable +
            "&back_enable=" + backEnable +
            "&navigation_bar_enable=" + navigationBarEnable +
            "&key_back_enable=" + keyBackEnable +
            "&share_enable=" + shareEnable

    /** The teacher's notes, opened on the given tab (0 sent to me, 1 sent by me). */
    fun teacherNoteUrl(tabIndex: Int): String = "teacher_note/$tabIndex"

    fun classCircleUrl(showBack: Boolean): String = "zxjy://class_circle?show_back=$showBack"

    fun isNotTabPage(navController: NavController): Boolean =
        navController.currentDestination?.route !in tabRoutes
}
