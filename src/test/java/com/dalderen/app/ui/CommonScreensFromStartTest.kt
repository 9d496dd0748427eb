package com.dalderen.app.ui

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.dalderen.teacher.TeacherScreens
import com.dalderen.app.AppRunner
import com.dalderen.lib_yyt_commonRes.R
import app.core.MainApplication
import com.dalderen.teacher.ui.main.function.student.StudentClassActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.webkit.WebView
import schoolserver.SchoolData
import app.task.Router
import com.dalderen.teacher.ui.main.function.moneynotice.AddProjectTollActivity
import com.dalderen.teacher.ui.main.function.moneynotice.MoneyDetailListActivity
import schoolserver.SchoolBusEndpoints
import com.dalderen.qltbus.ui.card.apply.apply.ApprovalCardActivity
import org.robolectric.shadows.ShadowSystemClock
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.dalderen.family.ui.index.IndexSideEffect
import com.dalderen.lib_yyt_commonRes.bean.ParentIndexAlbumUi
import org.junit.Assert.assertTrue
import java.time.Duration
import schoolserver.SchoolServer

/**
 * From the program's start: a teacher logs in and opens the class circle, the recipe and the pupil
 * search; and the screens that read what login left (the parent's menus, classes, kindergartens, relation, previews).
 */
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
        TeacherScreens.awaitText(compose, "今天的手工课做了纸风车")
        compose.onNodeWithText("今天的手工课做了纸风车").assertExists()

        AppRunner.openRoute("zxjy://teacher_school_recipe")
        compose.onNodeWithText(AppRunner.text(R.string.school_recipe)).assertExists()

        AppRunner.openRoute("zxjy://teacher_contacts_search_student")
        TeacherScreens.awaitText(compose, "王小雨")
        compose.onNodeWithText("王小雨").assertExists()
    }

    private val app: Context get() = ApplicationProvider.getApplicationContext()

    /** Builds the Activity that [from] started last, up to RESUMED, and lets its requests come back. */
    private fun started(from: Activity): Activity {
        val activity = AppRunner.started(from)!!
        AppRunner.awaitAnswer { false }
        return activity
    }

    /** Whether [text] stands in a laid-out, shown row of the page. */
    private fun showsRow(view: View, text: String): Boolean = when {
        view is TextView -> view.text.toString() == text && view.isShown && view.width > 0 && view.height > 0
        view is ViewGroup -> (0 until view.childCount).any { showsRow(view.getChildAt(it), text) }
        else -> false
    }

    private fun tapMenu(name: String) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        compose.onNode(hasText(name) and hasClickAction()).performClick()
        AppRunner.idle()
    }

    /** The parent's home menus open the parent's screens for the chosen child. */
    @Test
    fun aParentsHomeMenusOpenTheParentsScreensForTheChild() {
        val main = AppRunner.launch(app) as MainActivity
        AppRunner.logIn(compose, "parent")
        AppRunner.awaitAnswer { compose.onAllNodes(hasText("家庭作业")).fetchSemanticsNodes().isNotEmpty() }

        tapMenu("家庭作业")
        val homework = started(main)
        assertEquals("com.dalderen.family.ui.main.index.homework.HomeWorkActivity", homework.javaClass.name)
        assertEquals(5001, homework.intent.getIntExtra("babyId", 0))
        assertEquals(2001, homework.intent.getIntExtra("classId", 0))
        assertTrue(showsRow(homework.window.decorView, "亲子阅读打卡"))

        tapMenu("宝贝点评")
        val reviews = started(main)
        assertEquals("com.dalderen.family.ui.main.index.ixvabex.BabyReviewsListActivity", reviews.javaClass.name)
        assertTrue(showsRow(reviews.window.decorView, "王小雨"))

        // The statistics' details open on the kindergarten login left.
        tapMenu("统计")
        val statistics = started(main)
        statistics.findViewById<View>(com.dalderen.family.R.id.tv1)!!.performClick()
        val detail = started(statistics)
        assertTrue(showsRow(detail.window.decorView, "教师圈子"))

        // The home lists every code the navigator opens for a parent; 幼儿喂药 (a76) opens the child's medicine list.
        tapMenu("幼儿喂药")
        assertEquals("zxjy://parent_medicine_list", main.mNavController.currentDestination?.route)
        TeacherScreens.awaitText(compose, "小儿感冒颗粒")
        compose.onNodeWithText("小儿感冒颗粒", substring = true).assertExists()
    }

    /** The home's unpaid reminder opens, by 立即缴费, the order that pays the bill it names (王小雨's 伙食费). */
    @Test
    fun theHomesUnpaidReminderOpensTheOrderOfItsBill() {
        val main = AppRunner.launch(app) as MainActivity
        AppRunner.logIn(compose, "parent")
        val payNow = AppRunner.text(com.dalderen.family.R.string.pay_now)
        AppRunner.awaitAnswer { compose.onAllNodes(hasText(payNow)).fetchSemanticsNodes().isNotEmpty() }
        tapMenu(payNow)
        val order = started(main)
        AppRunner.awaitAnswer { showsRow(order.window.decorView, "伙食费") }
        assertTrue(showsRow(order.window.decorView, "伙食费"))
        assertTrue(showsRow(order.window.decorView, "王小雨"))
    }

    /** The child's first contact is offered the tile that adds a family member. */
    @Test
    fun theFirstContactMayAddAFamilyMember() {
        AppRunner.launch(app)
        AppRunner.logIn(compose, "parent")
        AppRunner.openRoute("zxjy://parent_invite_family")
        AppRunner.awaitAnswer { compose.onAllNodes(hasText("爸爸")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(AppRunner.text(com.dalderen.family.R.string.yyt_fami_invite_family_other)).assertExists()
    }

    /** A card's face is gathered for the child whose cards are listed. */
    @Test
    fun aCardsFaceIsGatheredForTheChild() {
        val main = AppRunner.launch(app) as MainActivity
        AppRunner.logIn(compose, "parent")
        AppRunner.openRoute("zxjy://parent_card_list")
        val addFace = AppRunner.text(com.dalderen.family.R.string.yyt_fami_card_face_add)
        AppRunner.awaitAnswer { compose.onAllNodes(hasText(addFace)).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText(addFace))[0].performClick()
        AppRunner.idle()
        assertEquals(5001, started(main).intent.getIntExtra("BabyId", 0))
    }

    /** One picture (attendance, card, photo) and the home album open in the preview at the chosen one. */
    @Test
    fun picturesOpenInThePreview() {
        val main = AppRunner.launch(app) as MainActivity
        AppRunner.logIn(compose, "parent")
        main.mActions.onPreviewImage(server.url("photos.campus.example", "/album/5001-1.png"))
        AppRunner.idle()
        compose.onNodeWithText("1/1").assertExists()

        main.mNavController.popBackStack()
        val album = listOf("/album/5001-1.png", "/album/5001-2.png").map {
            val url = server.url("photos.campus.example", it)
            ParentIndexAlbumUi(url, false, "", url)
        }
        FamilyMainRoute.handleIndexAction(main.mActions, IndexSideEffect.ShowAlbum(album, 1))
        AppRunner.idle()
        compose.onNodeWithText("2/2").assertExists()
    }

    /** A parent's 班级 tab adds a post through the parent's editor, not the teacher's. */
    @Test
    fun aParentsClassCircleAddsThroughTheParentsEditor() {
        val main = AppRunner.launch(app) as MainActivity
        AppRunner.logIn(compose, "parent")
        AppRunner.awaitAnswer { compose.onAllNodes(hasText("家庭作业")).fetchSemanticsNodes().isNotEmpty() }
        tapMenu(AppRunner.text(com.dalderen.family.R.string.main_nav_class))
        AppRunner.awaitAnswer { false }
        // The camera: the title bar's rightmost button.
        val buttons = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        val camera = buttons.filter { it.boundsInRoot.top < 100 }.maxBy { it.boundsInRoot.left }
        compose.onAllNodes(hasClickAction())[buttons.indexOf(camera)].performClick()
        AppRunner.idle()
        assertEquals("zxjy://parent_add_dynamic", main.mNavController.currentDestination?.route)
    }

    /** The home's 更多 opens its group's page: by 宝贝相册 the child's album (the menu's 宝贝相册 page), by 在园记录 the month's attendance. */
    @Test
    fun theHomesMoreOpensTheGroupsPage() {
        val main = AppRunner.launch(app) as MainActivity
        AppRunner.logIn(compose, "parent")
        val album = AppRunner.text(com.dalderen.family.R.string.baby_album)
        AppRunner.awaitAnswer { compose.onAllNodes(hasText(album)).fetchSemanticsNodes().isNotEmpty() }
        // The groups' 更多 in the page's order: 在园记录, 晨检, 宝贝相册.
        val more = { group: Int ->
            ShadowSystemClock.advanceBy(Duration.ofMillis(600))
            compose.onAllNodes(hasText(AppRunner.text(com.dalderen.family.R.string.more)))[group].performScrollTo().performClick()
            AppRunner.idle()
        }
        more(2)
        assertEquals("https://xc.campus.example/#/patriarch/bbxc", main.mNavController.currentBackStackEntry?.arguments?.getString("url"))
        AppRunner.show(main, compose, "parent_album")
        main.mNavController.popBackStack()
        more(0)
        assertEquals("zxjy://parent_attendance", main.mNavController.currentDestination?.route)
        TeacherScreens.awaitText(compose, "王小雨")
        AppRunner.show(main, compose, "parent_attendance")
    }

    /** The teacher's roll records list the classes login left. */
    @Test
    fun aTeachersRollRecordsListTheirClasses() {
        AppRunner.launch(app)
        AppRunner.logIn(compose, "teacher")
        AppRunner.awaitAnswer { MainApplication.getInstance().appBean.userClass.isNotEmpty() }
        val roll = Robolectric.buildActivity(StudentClassActivity::class.java).setup().get()
        AppRunner.idle()
        assertTrue(showsRow(roll.window.decorView, "向日葵班"))
    }

    /** The news search offers the news categories as its hot tags. */
    @Test
    fun theNewsSearchOffersTheCategories() {
        val main = AppRunner.launch(app) as MainActivity
        AppRunner.logIn(compose, "teacher")
        AppRunner.openRoute("zxjy://teacher_news")
        AppRunner.awaitAnswer { false }
        // The search icon: the title bar's rightmost button.
        val buttons = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        val search = buttons.filter { it.boundsInRoot.top < 100 }.maxBy { it.boundsInRoot.left }
        compose.onAllNodes(hasClickAction())[buttons.indexOf(search)].performClick()
        AppRunner.idle()
        val page = started(main)
        assertEquals(listOf("园所新闻", "家园共育"), page.intent.getStringArrayListExtra("pushStr"))
    }

    /** The teacher's arrival code carries the teacher, so a parent's scan of it checks the children in. */
    @Test
    fun aParentsScanOfTheTeachersArrivalCodeIsAccepted() {
        val main = AppRunner.launch(app) as MainActivity
        AppRunner.logIn(compose, "teacher")
        val page = AppRunner.openPath(main, "/yyt_teacher/function/IntoGardenActivity")!!
        val code = shadowOf(page.findViewById<WebView>(com.dalderen.teacher.R.id.web_view)).lastLoadedUrl
        assertTrue(code, code.endsWith("schoolId=1001&emplId=3001"))
        // The parent's phone opens the code's address with the parent's login.
        val token = server.data.issueToken(server.data.accounts[SchoolData.PARENT_ID])
        val scan = okhttp3.Request.Builder().url(server.url("saoma.campus.example", "/?" + code.substringAfter('?'))).header("token", token).build()
        val answer = okhttp3.OkHttpClient().newCall(scan).execute().use { it.body!!.string() }
        assertTrue(answer, answer.contains("\"status\":200"))
    }

    /** A refuel card application is filed under the teacher who applied. */
    @Test
    fun aRefuelCardApplicationIsTheTeachers() {
        val main = AppRunner.launch(app) as MainActivity
        AppRunner.logIn(compose, "teacher")
        val form = AppRunner.openPath(main, "/bus/apply/ApprovalCardActivity") as ApprovalCardActivity
        AppRunner.awaitAnswer { form.carId != 0 }
        form.refuelTimeText.text = "2026-12-14 09:00" // as the time picker leaves it
        form.findViewById<View>(com.dalderen.qltbus.R.id.submit)!!.performClick()
        val applications = SchoolBusEndpoints.of(server).applications
        AppRunner.awaitAnswer { applications.isNotEmpty() }
        assertEquals(SchoolData.TEACHER_ID, applications.single().empId)
    }

    /** A fee project is added for the teacher's school, and the school's project list shows it. */
    @Test
    fun aFeeProjectIsAddedForTheTeachersSchool() {
        val main = AppRunner.launch(app) as MainActivity
        AppRunner.logIn(compose, "teacher")
        // The projects' list, as the fee index hands it its type.
        val projects = { Router.getInstance().build("/yyt_teacher/function/MoneyDetailListActivity").withInt("type", 1).navigation(main); started(main) }
        // The list's add button opens the form (the empty list shows its empty page in place of the button).
        val add = Robolectric.buildActivity(AddProjectTollActivity::class.java).setup().get()
        add.projectNameEt.setText("保育费")
        add.moneyEt.setText("800")
        add.startTimeTv.text = "2026-12-01" // as the date pickers leave them
        add.endTimeTv.text = "2026-12-31"
        add.priceEt.setText("40")
        add.causeEt.setText("按月收取")
        add.findViewById<View>(com.dalderen.teacher.R.id.submit_btn)!!.performClick()
        AppRunner.awaitAnswer { add.isFinishing }
        // The list asks for the school's projects and shows the new one in a row.
        val list = projects() as MoneyDetailListActivity
        AppRunner.awaitAnswer { AppRunner.shownTexts(list.recyclerView).contains("保育费") }
        assertTrue(AppRunner.shownTexts(list.recyclerView).contains("保育费"))
    }

    /** The parent's home lists 校长信箱, which opens the mailbox with the parent's letters. */
    @Test
    fun theParentsHomeOpensThePrincipalsMailbox() {
        val main = AppRunner.launch(app) as MainActivity
        AppRunner.logIn(compose, "parent")
        AppRunner.awaitAnswer { compose.onAllNodes(hasText("校长信箱")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("校长信箱") and hasClickAction()).performScrollTo()
        tapMenu("校长信箱")
        assertEquals("zxjy://parent_email", main.mNavController.currentDestination?.route)
        // the school's answer in 收件箱, the parent's own letters in 发件箱
        TeacherScreens.awaitText(compose, "回复：家长开放日")
        compose.onNodeWithText("发件箱").performClick()
        TeacherScreens.awaitText(compose, "午睡时间")
        compose.onNodeWithText("午睡时间").assertExists()
    }
}
