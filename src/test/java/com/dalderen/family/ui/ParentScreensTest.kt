package com.dalderen.family.ui

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import android.content.Intent
import com.dalderen.family.ui.bill.BillListIntent
import com.dalderen.family.ui.card.AddCardScreen
import com.dalderen.family.ui.main.user.invite.InviteFamilyScreen
import com.dalderen.family.ui.main.user.invite.InviteFamilyViewModel
import com.demo.module_yyt_public.bills.BillOlderDetailsActivity
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.core.MainApplication
import com.blankj.utilcode.util.LogUtils
import com.dalderen.app.AppRunner
import com.dalderen.family.R
import com.dalderen.family.ui.card.CardListScreen
import com.dalderen.family.ui.card.CardListViewModel
import com.dalderen.family.ui.check.CheckScreen
import com.demo.module_yyt_public.melsabex.MelsaBexDetailsActivity
import com.dalderen.family.ui.user.UserScreen
import com.dalderen.family.ui.user.UserViewModel
import com.dalderen.lib_yyt_commonRes.bean.Student2
import com.dalderen.lib_yyt_commonRes.utils.UserInfoStore
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.family.ui.index.IndexViewModel
import com.dalderen.family.ui.check.CheckViewModel
import com.dalderen.family.ui.check.CheckIntent
import com.dalderen.family.ui.medicine.MedicineListScreen
import com.dalderen.family.ui.bill.BillListScreen
import com.dalderen.family.ui.attendance.AttendanceScreen
import com.dalderen.family.ui.attendance.AttendanceViewModel
import com.dalderen.family.ui.bus.BusHistoryListScreen
import com.dalderen.family.ui.bus.BusListScreen
import com.dalderen.lib_yyt_commonRes.bean.CalendarDay
import com.dalderen.lib_yyt_commonRes.bean.Card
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import schoolserver.FamilyAccountEndpoints
import schoolserver.ParentHomeEndpoints
import schoolserver.SchoolBusEndpoints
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
        // utilcode's LogUtils starts up on the main thread, as in the app; first touched by an HTTP
        // worker, it can't (it makes a Handler) and stays broken for the run.
        LogUtils.getConfig()
        MainApplication.getInstance().appBean.baby = LoginBabyBean.DataBean().apply { id = 5001; stuName = "王小雨" }
    }

    private val shownActivities = mutableListOf<ActivityController<ComponentActivity>>()

    @After
    fun tearDown() {
        // Each test's page goes away with it, dialogs included, so the next test sees only its own.
        shownActivities.forEach { it.pause().stop().destroy() }
        AppRunner.stopFamilyServer(server)
    }

    /** Waits for [text] on the screen, up to about 12 s (the first screen of a run starts slowly). */
    private fun awaitText(text: String) = repeat(3) { if (!shown(text)) AppRunner.awaitAnswer { shown(text) } }

    /** Shows [screen] in a plain Activity, as the app's NavGraph destination does. */
    private fun show(screen: @Composable () -> Unit) {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        shownActivities += controller
        controller.get().setContent { screen() }
    }

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /** The month's morning checks, a fever day marked abnormal, and the chosen day's check, opened in detail. */
    @Test
    fun morningChecksOfTheMonth() {
        val viewModel = CheckViewModel()
        show { CheckScreen(viewModel, back = {}, onAction = {}) }
        AppRunner.awaitAnswer { viewModel.uiState.value.loadState is LoadState.Success && viewModel.uiState.value.dayListOfMonth.isNotEmpty() }
        val statuses = viewModel.uiState.value.dayListOfMonth.map { it.status }
        assertTrue(statuses.contains(CalendarDay.STATE_EXCEPTION))
        assertTrue(statuses.contains(CalendarDay.STATE_NORMAL))
        assertTrue(shown(viewModel.uiState.value.calendarTitle))
        // 查看详情 of the day (today's fever), as AppNavigator.onCheckEvent opens it
        app.api2.ApiClient.resetClient()
        val details = Robolectric.buildActivity(MelsaBexDetailsActivity::class.java,
            Intent().putExtra("id", viewModel.checkDayId)).setup().get()
        AppRunner.awaitAnswer { details.temperatureView.text.toString() == "37.8℃" }
        assertEquals("37.8℃", details.temperatureView.text.toString())
        // the 1st (a normal day): each section under its caption, at 正常
        viewModel.onIntent(CheckIntent.SelectDay(0, viewModel.uiState.value.dayListOfMonth[0]))
        AppRunner.awaitAnswer { viewModel.uiState.value.calendarSelIndex == 0 }
        val first = Robolectric.buildActivity(MelsaBexDetailsActivity::class.java,
            Intent().putExtra("id", viewModel.checkDayId)).setup().get()
        AppRunner.awaitAnswer { first.stuNameView.text.isNotEmpty() }
        assertTrue(AppRunner.shownTexts(first.window.decorView).containsAll(listOf("体温", "手部", "口腔", "眼睛", "其他")))
        assertEquals("正常", first.headStatusView.text.toString())
    }

    /** The child's medicine requests, not those of the other child. */
    @Test
    fun medicineRequestsOfTheChild() {
        show { MedicineListScreen(back = {}, onAction = {}) }
        awaitText("布洛芬混悬液")
        awaitText("小儿感冒颗粒")
        assertTrue(shown("小儿感冒颗粒"))
        assertTrue(!shown("益生菌"))
    }

    /** The child's bills with their numbers; a tapped bill opens as itself (one table of charges answers both). */
    @Test
    fun billsOfTheChild() {
        var tapped = 0
        show { BillListScreen(back = {}, onAction = { if (it is BillListIntent.BillItemClicked) tapped = it.info.id }) }
        awaitText("SF202609010001")
        assertTrue(shown("SF202609010003"))
        assertEquals(false, shown("SF202609010002"))
        compose.onNode(hasText("SF202609010003")).performClick()
        AppRunner.awaitAnswer { tapped != 0 }
        // As AppNavigator.onBillEvent opens it; its client (app.api2) is made anew for this test's server.
        app.api2.ApiClient.resetClient()
        val details = Robolectric.buildActivity(BillOlderDetailsActivity::class.java,
            Intent().putExtra("IsBaby", true).putExtra("id", tapped)).setup().get()
        AppRunner.awaitAnswer { details.revenueOrderTv.text.isNotEmpty() }
        assertEquals("SF202609010003", details.revenueOrderTv.text.toString())
        assertEquals("伙食费", details.chargeNameTv.text.toString())
    }

    /** A card number entered on the add-card page is bound to the child, listed among its cards and counted on 我的. */
    @Test
    fun aCardBoundOnTheAddCardPage() {
        var back = false
        show { AddCardScreen(back = { back = true }, toScan = {}) }
        compose.onNode(hasSetTextAction()).performTextInput("A1000009")
        compose.onNode(hasText(AppRunner.text(R.string.yyt_fami_submit)) and hasClickAction()).performClick()
        AppRunner.awaitAnswer { back }
        assertEquals(listOf("A1000001", "A1000002", "A1000009"), FamilyAccountEndpoints.current.cards[5001])
        val list = CardListViewModel()
        show { CardListScreen(list, back = {}, toAddCard = {}, toGetFace = {}, toPreviewFace = {}) }
        awaitText("A1000009")
        assertTrue(shown("A1000009"))
        // bound today, while the seed's cards keep their day
        AppRunner.awaitAnswer { list.uiState.value.cardListData.cardList.size == 3 }
        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(2)
        assertTrue(shown(AppRunner.text(R.string.yyt_fami_format_card_time, java.time.LocalDate.now().toString())))
        assertTrue(shown(AppRunner.text(R.string.yyt_fami_format_card_time, "2026-09-01")))
        UserInfoStore.saveStudent(Student2(id = "5001", schoolId = SchoolData.SCHOOL_ID.toString()))
        val user = UserViewModel()
        show { UserScreen(user, onAction = {}) }
        awaitText("3")
        assertTrue(shown("3"))
        assertEquals(3, user.uiState.value.cardCount)
    }

    /** The child's cards; one reported lost is lost on the server and shown so. */
    @Test
    fun aCardReportedLost() {
        val viewModel = CardListViewModel()
        show { CardListScreen(viewModel, back = {}, toAddCard = {}, toGetFace = {}, toPreviewFace = {}) }
        awaitText("A1000002")
        assertTrue(shown("A1000001"))
        viewModel.updateCardAndLossTip(true, viewModel.uiState.value.cardListData.cardList.first { it.attendanceOutId == "A1000002" })
        compose.onNode(hasText(AppRunner.text(R.string.yyt_fami_loss)) and hasClickAction()).performClick()
        AppRunner.awaitAnswer { viewModel.uiState.value.cardListData.cardList.any { it.status == Card.StatusLoss } }
        assertEquals(listOf("A1000002"), FamilyAccountEndpoints.current.lostCards)
        assertEquals(listOf("0", "2"), viewModel.uiState.value.cardListData.cardList.map { it.status })
    }

    /** The child's family; a relative added (外婆) is kept by the server and listed with the others. */
    @Test
    fun aRelativeAddedToTheFamily() {
        val viewModel = InviteFamilyViewModel()
        show { InviteFamilyScreen(viewModel, back = {}) }
        AppRunner.awaitAnswer { viewModel.uiState.value.loadState is LoadState.Success && viewModel.uiState.value.familyListDataParent.isNotEmpty() }
        viewModel.addRelation("外婆")
        awaitText("外婆")
        assertTrue(viewModel.uiState.value.loadState is LoadState.Success)
        assertTrue(FamilyAccountEndpoints.current.relations.any { it.stuId == 5001 && it.relationName == "外婆" })
    }

    /** The home page loads its menu, unread count, album and the child's week with today chosen. */
    @Test
    fun theHomePagesWeek() {
        val viewModel = IndexViewModel()
        viewModel.loadIndexPage()
        AppRunner.awaitAnswer { viewModel.uiState.value.loadState !is LoadState.Loading }
        val state = viewModel.uiState.value
        assertTrue(state.loadState is LoadState.Success)
        assertEquals(7, state.days.size)
        assertTrue(state.days[state.daySelIndex].isToday)
    }

    /** The child's month (a full day normal, today's one sign abnormal) and a chosen day; a child not found fails. */
    @Test
    fun attendanceOfTheMonth() {
        val viewModel = AttendanceViewModel()
        show { AttendanceScreen(viewModel, back = {}, onAction = {}) }
        awaitText(AppRunner.text(R.string.sign_time, "08:12"))
        assertTrue(shown("王小雨"))
        assertTrue(!shown(AppRunner.text(R.string.sign_time, "08:20")))
        val days = viewModel.uiState.value.dayListOfMonth
        assertEquals(CalendarDay.STATE_NORMAL, days[0].status)
        if (days.size > 1 && !days[0].isToday) {
            assertEquals(CalendarDay.STATE_EXCEPTION, days.first { it.isToday }.status)
            viewModel.dispatch(com.dalderen.family.ui.attendance.AttendanceIntent.SelectDay(0, days[0]))
            awaitText(AppRunner.text(R.string.sign_time, "16:30"))
            assertTrue(shown(AppRunner.text(R.string.sign_time, "08:05")))
        }
        MainApplication.getInstance().appBean.baby = LoginBabyBean.DataBean().apply { id = 9999 }
        val missing = AttendanceViewModel()
        AppRunner.awaitAnswer { missing.uiState.value.loadState is LoadState.Fail }
        assertTrue(missing.uiState.value.loadState is LoadState.Fail)
    }

    /** The child's two buses, then its bus messages, read on opening; the other child's stay unread. */
    @Test
    fun theChildsBusesAndBusMessages() {
        SchoolBusEndpoints.of(server).routes.first { it.id == 602 }.riders.add(5001)
        show { BusListScreen(onBack = {}, onEvent = {}) }
        awaitText("1号校车  粤A·12345")
        assertTrue(shown("2号校车  粤A·67890"))
        show { BusHistoryListScreen(onBack = {}, onBusHistoryClick = {}) }
        awaitText(AppRunner.text(R.string.format_bus_history_msg, "2"))
        assertTrue(shown(AppRunner.text(R.string.format_bus_history_msg, "1")))
        assertTrue(!shown(AppRunner.text(R.string.format_bus_history_msg, "3")))
        AppRunner.awaitAnswer { ParentHomeEndpoints.current.readBusMessages.size == 2 }
        assertEquals(setOf("2/boarding", "1/alighting"), ParentHomeEndpoints.current.readBusMessages)
    }

    /** A profile changed elsewhere reloads 我的; those told of the update read the new user. */
    @Test
    fun theUpdateIsToldWithTheNewUser() {
        UserInfoStore.saveStudent(Student2(id = "5001", schoolId = SchoolData.SCHOOL_ID.toString()))
        val user = UserViewModel()
        AppRunner.awaitAnswer { user.uiState.value.loadState is LoadState.Success }
        server.data.profiles[SchoolData.PARENT_ID] = mutableMapOf("loginName" to "王芳芳")
        var told = ""
        val listener = object : CommonEventManager.LogListener {
            override fun onLog(tag: String, data: String) {
                if (tag == "event_parent_user_screen_update_info") told = UserInfoStore.loginStateFlow.value.loginName
            }
        }
        CommonEventManager.addListener(listener)
        CommonEventManager.dispatchLog("event_parent_update_user_info", "")
        AppRunner.awaitAnswer { told.isNotEmpty() }
        CommonEventManager.removeListener(listener)
        assertEquals("王芳芳", told)
    }

    /** On the parent's 我的 the class and age tags are white words on the app blue, so they read. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theTagsOnTheParentsMePageRead() {
        UserInfoStore.saveStudent(Student2(id = "5001", stuName = "王小雨", className = "向日葵班", age2 = "6岁9个月"))
        show { UserScreen(UserViewModel(), onAction = {}) }
        awaitText("向日葵班")
        AppRunner.idle()
        val image = AppRunner.draw(shownActivities.last().get().window.decorView)
        for (tag in listOf("向日葵班", "6岁9个月")) {
            val box = compose.onNode(hasText(tag), useUnmergedTree = true).fetchSemanticsNode().boundsInWindow
            val (w, h) = box.width.toInt() to box.height.toInt()
            val pixels = IntArray(w * h).also { image.getPixels(it, 0, w, box.left.toInt(), box.top.toInt(), w, h) }
            // most of the words' box is the tag's background: the app blue under the white words
            assertTrue(tag, pixels.count { it == 0xFF3B7CFF.toInt() } > pixels.size / 2)
        }
    }
}
