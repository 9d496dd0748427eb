/*
 * Logs in through the page of a launched MainActivity, using AppRunner's launch and logIn helpers
 * against a SchoolServer that is started before each test and stopped after it. Each test checks
 * two things: the navigation controller's current route, and the role string that SpUtils keeps
 * under "CommonUserType". The restart case launches the Activity a second time and expects the
 * same main route without another login.
 */
package com.dalderen.app.ui

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.dalderen.app.AppRunner
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.utils.SpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import schoolserver.SchoolServer

/** Logging in through the login page, and the start that keeps the role. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: SchoolServer
    private val app: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        server = AppRunner.startServer()
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * Returns null while the graph has no current destination; otherwise it returns the route
     * pattern, which is compared as a plain string.
     */
    private fun route(main: MainActivity) = main.mNavController.currentDestination?.route

    @Test
    fun eachRoleLandsOnItsMainRouteAndARestartKeepsIt() {
        val main = AppRunner.launch(app) as MainActivity
        AppRunner.logIn(compose, "parent")
        assertEquals("zxjy://parent_main", route(main))
        assertEquals("YYTParentRole", SpUtils.getValue("CommonUserType", ""))

        // A new start of the app opens the role's main route without the login page.
        val again = AppRunner.launch(app) as MainActivity
        assertEquals("zxjy://parent_main", route(again))
    }

    @Test
    fun theTeacherAccountOpensTheTeacherSide() {
        val main = AppRunner.launch(app) as MainActivity
        AppRunner.logIn(compose, "teacher")
        assertEquals("zxjy://teacher_main", route(main))
        assertEquals("YYTTeacherRole", SpUtils.getValue("CommonUserType", ""))
    }
}
