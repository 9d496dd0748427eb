package com.dalderen.lib_yyt_commonRes.ui.recipe

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dalderen.app.AppRunner
import com.dalderen.lib_yyt_commonRes.utils.LogBroadcaster
import com.dalderen.lib_yyt_commonRes.utils.SpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import schoolserver.F3bEndpoints
import schoolserver.SchoolServer
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

/** Job 14: a teacher reads a school day's meals and dishes, sees none at the weekend, and sets a meal's picture. */
@RunWith(RobolectricTestRunner::class)
class SchoolRecipeScreenTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: SchoolServer

    @Before
    fun startServer() {
        server = AppRunner.startServer()
        SpUtils.saveToken(server.data.issueToken(server.data.accountByPhone("13800000001")))
    }

    @After
    fun stopServer() = server.stop()

    private fun idle() = repeat(3) { AppRunner.idle(); compose.waitForIdle() }

    private fun day(date: String) = SimpleDateFormat("yyyy-MM-dd").parse(date)!!.time

    @Test
    fun mealsOfADayTheirDishesAndAPictureUpload() {
        lateinit var vm: RecipeViewModel
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            vm = androidx.lifecycle.viewmodel.compose.viewModel()
            SchoolRecipeScreen(isParent = false, vm = vm, back = {})
        }
        idle()
        compose.runOnIdle { vm.setSelectedDate(day("2026-12-07")) }
        idle()
        compose.onNodeWithText(AppRunner.text(com.dalderen.lib_yyt_commonRes.R.string.meals_key_1)).assertExists()
        compose.onNodeWithText("小米粥").assertExists()

        // the lunch tab shows lunch's dishes (the tab's click ignores a tap within 0.5 s of the clock's start)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        compose.onNodeWithText(AppRunner.text(com.dalderen.lib_yyt_commonRes.R.string.meals_key_3)).performClick()
        idle()
        compose.onNodeWithText("番茄炒蛋").assertExists()
        compose.onNodeWithText("小米粥").assertDoesNotExist()

        // the picker's answer sets lunch's picture on the server and on the screen
        compose.runOnIdle {
            LogBroadcaster.dispatchLog("event_teacher_school_recipe_upload_success", """[{"path":"https://obs.example/lunch.jpg"}]""")
        }
        idle()
        assertEquals("https://obs.example/lunch.jpg", F3bEndpoints.current.pictures["R13/3"])
        assertEquals("https://obs.example/lunch.jpg", vm.uiState.value.recipeImg.picture)

        // a Saturday has no meals
        compose.runOnIdle { vm.setSelectedDate(day("2026-12-12")) }
        idle()
        compose.onNodeWithText(AppRunner.text(com.dalderen.lib_yyt_commonRes.R.string.meals_key_1)).assertDoesNotExist()
        compose.onNodeWithText("番茄炒蛋").assertDoesNotExist()
    }
}
