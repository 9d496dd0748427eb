package com.dalderen.teacher.ui.resource

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalderen.teacher.TeacherScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import schoolserver.SchoolServer

/** Job 26: the resource library shows the types, the resources of the chosen sub-type, and opens one. */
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
        val opened = mutableListOf<String>()
        TeacherScreens.show { ResourceScreen(back = {}, toResourceDetail = { opened += it }, toSearch = {}) }
        TeacherScreens.awaitText(compose, "认识颜色")
        compose.onNodeWithText("我爱洗手").assertExists()
        compose.onNodeWithText("中班教案").performClick()
        TeacherScreens.awaitText(compose, "数字宝宝")
        compose.onNodeWithText("数字宝宝").performClick()
        assertEquals(listOf("3"), opened)
    }
}
