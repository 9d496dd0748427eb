package com.dalderen.lib_yyt_commonRes.ui.recipe

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import android.graphics.Bitmap
import com.dalderen.app.AppRunner
import com.dalderen.lib_yyt_commonRes.ui.BaseDialogFragment
import com.dalderen.lib_yyt_commonRes.utils.SpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import schoolserver.CommonScreenEndpoints
import schoolserver.SchoolServer
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

/** A teacher reads a school day's meals and dishes, sees none at the weekend, and sets a meal's picture. */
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
    fun stopServer() {
        server.stop()
    }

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

        // a picked photo, uploaded as MainActivity's photo chooser hands it on, sets lunch's picture on the server and on the screen
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "lunch.jpg")
        FileOutputStream(photo).use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        compose.runOnIdle {
            BaseDialogFragment(false).uploadFiles(RuntimeEnvironment.getApplication(), listOf(photo.path), "event_teacher_school_recipe_upload_success", true)
        }
        AppRunner.awaitAnswer { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); vm.uiState.value.recipeImg.picture.startsWith(server.baseUrl() + "/epdb.") }
        val url = CommonScreenEndpoints.current.pictures["R13/3"]!!
        assertTrue(url, url.matches(Regex(Regex.escape(server.baseUrl()) + "/epdb\\.[^/]+/app/\\d{8}/\\w+\\.\\w+")))
        assertEquals(url, vm.uiState.value.recipeImg.picture)
        // read again, lunch's picture is the same address of the upload at the stand-in, answering the uploaded 8×8 photo (not the plain 1×1 picture)
        compose.runOnIdle { vm.selectMeal(1, vm.uiState.value.mealsList[1]) }
        idle()
        assertEquals(url, vm.uiState.value.recipeImg.picture)
        assertEquals(8, javax.imageio.ImageIO.read(java.net.URL(server.picture(url))).width)

        // a Saturday has no meals
        compose.runOnIdle { vm.setSelectedDate(day("2026-12-12")) }
        idle()
        compose.onNodeWithText(AppRunner.text(com.dalderen.lib_yyt_commonRes.R.string.meals_key_1)).assertDoesNotExist()
        compose.onNodeWithText("番茄炒蛋").assertDoesNotExist()
    }
}
