package com.dalderen.family.ui

import androidx.compose.ui.test.hasText
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.core.MainApplication
import com.dalderen.app.AppRunner
import com.dalderen.family.ui.check.CheckScreen
import com.dalderen.family.ui.check.CheckViewModel
import com.dalderen.family.ui.medicine.MedicineListScreen
import com.dalderen.family.ui.bill.BillListScreen
import com.dalderen.lib_yyt_commonRes.bean.CalendarDay
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.bean.LoginBabyBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import schoolserver.SchoolData
import schoolserver.SchoolServer

/** The parent's function screens against the stand-in server, for the seed parent's first child (5001). */
@RunWith(RobolectricTestRunner::class)
class ParentScreensTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: SchoolServer

    @Before
    fun setUp() {
        server = AppRunner.startFamilyServer(SchoolData.PARENT_ID)
        MainApplication.getInstance().appBean.baby = LoginBabyBean.DataBean().apply { id = 5001 }
    }

    @After
    fun tearDown() = AppRunner.stopFamilyServer(server)

    private fun awaitText(text: String) = AppRunner.awaitAnswer {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    /** Shows [screen] in a plain Activity, as the app's NavGraph destination does. */
    private fun show(screen: @Composable () -> Unit) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent { screen() }
    }

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /** Job 52: the month's morning checks, a fever day marked abnormal, and the chosen day's check. */
    @Test
    fun morningChecksOfTheMonth() {
        val viewModel = CheckViewModel()
        show { CheckScreen(viewModel, back = {}, onAction = {}) }
        AppRunner.awaitAnswer { viewModel.uiState.value.loadState is LoadState.Success && viewModel.uiState.value.dayListOfMonth.isNotEmpty() }
        val statuses = viewModel.uiState.value.dayListOfMonth.map { it.status }
        assertTrue(statuses.contains(CalendarDay.STATE_EXCEPTION))
        assertTrue(statuses.contains(CalendarDay.STATE_NORMAL))
        assertTrue(shown(viewModel.uiState.value.calendarTitle))
    }

    /** Job 54: the child's medicine requests, not those of the other child. */
    @Test
    fun medicineRequestsOfTheChild() {
        show { MedicineListScreen(back = {}, onAction = {}) }
        awaitText("布洛芬混悬液")
        assertTrue(shown("小儿感冒颗粒"))
        assertTrue(!shown("益生菌"))
    }

    /** Job 55: the child's bills with their numbers and amounts. */
    @Test
    fun billsOfTheChild() {
        show { BillListScreen(back = {}, onAction = {}) }
        awaitText("B202609001")
        assertTrue(shown("B202603001"))
        assertEquals(false, shown("B202609003"))
    }
}
