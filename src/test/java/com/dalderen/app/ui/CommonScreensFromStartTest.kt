package com.dalderen.app.ui

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.dalderen.app.AppRunner
import com.dalderen.lib_yyt_commonRes.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import schoolserver.SchoolServer

/** Jobs 12, 14 and 16 from the program's start: a teacher logs in and opens the class circle, the recipe and the pupil search. */
@RunWith(RobolectricTestRunner::class)
class CommonScreensFromStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: SchoolServer

    @Before
    fun start() {
        server = AppRunner.startServer()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun aTeacherOpensTheCommonScreens() {
        val main = AppRunner.launch(ApplicationProvider.getApplicationContext<Context>()) as MainActivity
        AppRunner.logIn(compose, "teacher")

        AppRunner.openRoute("zxjy://class_circle?show_back=true")
        assertEquals("zxjy://class_circle?show_back={show_back}", main.mNavController.currentDestination?.route)
        compose.onNodeWithText("今天的手工课做了纸风车").assertExists()

        AppRunner.openRoute("zxjy://teacher_school_recipe")
        compose.onNodeWithText(AppRunner.text(R.string.school_recipe)).assertExists()

        AppRunner.openRoute("zxjy://teacher_contacts_search_student")
        compose.onNodeWithText("王小雨").assertExists()
    }
}
