/*
 * Browses the resource library: the type tabs, the resources of the chosen sub-type, and the
 * opening of one resource's file. The screen's detail callback goes through an AppNavigator built
 * on the host activity, so a tap starts ResourceInfoActivity. That activity is then built from the
 * started intent and must download a PDF whose text contains the resource's lesson plan.
 */
package com.dalderen.teacher.ui.resource

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import com.dalderen.app.AppRunner
import com.dalderen.app.ui.AppNavigator
import com.dalderen.teacher.TeacherScreens
import com.demo.module_yyt_public.resource.ResourceInfoActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import schoolserver.SchoolServer
import java.io.File

/** The resource library shows the types, the resources of the chosen sub-type, and opens one's file. */
@RunWith(RobolectricTestRunner::class)
class ResourceScreenTest {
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
    fun theChosenSubTypesResourcesShowAndOpen() {
        // The navigator is assigned after show returns the host activity, which the navigator
        // needs. The callback only runs later, when an item is tapped.
        lateinit var navigator: AppNavigator
        val home = TeacherScreens.show { ResourceScreen(back = {}, toResourceDetail = { navigator.onResourceClick(it) }, toSearch = {}) }
        navigator = AppNavigator(NavHostController(home), home)
        // 认识颜色 and 我爱洗手 belong to the sub-type shown first.
        TeacherScreens.awaitText(compose, "认识颜色")
        compose.onNodeWithText("我爱洗手").assertExists()
        // Choosing 中班教案 must swap the list to that sub-type's resources, such as 数字宝宝.
        compose.onNodeWithText("中班教案").performClick()
        TeacherScreens.awaitText(compose, "数字宝宝")
        compose.onNodeWithText("数字宝宝").performClick()
        // it opens in ResourceInfoActivity, which downloads the PDF the server made from the resource
        val info = Robolectric.buildActivity(ResourceInfoActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The download is expected at 3.pdf in the info activity's cache directory.
        val pdf = File(info.cacheDir, "3.pdf")
        // The file is awaited until it holds more than 20 bytes, so the check below reads a
        // finished file and not an empty one.
        AppRunner.awaitAnswer { pdf.length() > 20 }
        assertTrue(pdf.readText().contains("中班数学活动教案"))
    }
}
