package com.dalderen.teacher.ui.message

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import app.core.MainApplication
import com.dalderen.app.AppRunner
import com.dalderen.app.ui.AppNavigator
import com.dalderen.teacher.R
import com.dalderen.teacher.TeacherScreens
import com.dalderen.teacher.ui.main.function.notification.MsgNotificationDetalActivity
import com.dalderen.teacher.ui.main.function.notification.add.AddNoticePresenter
import com.dalderen.teacher.ui.main.function.notification.add.NoticeAddView
import com.dalderen.lib_yyt_commonRes.base.BaseView
import com.dalderen.lib_yyt_commonRes.bean.ResultBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import schoolserver.SchoolData
import schoolserver.SchoolServer

/** The message centre shows the notifications the teacher received and, on the other tab, those sent. */
@RunWith(RobolectricTestRunner::class)
class MessageScreenTest {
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
    fun receivedAndSentNotificationsShowOnTheirTabs() {
        val opened = mutableListOf<String>()
        var creates = 0
        lateinit var navigator: AppNavigator
        MainApplication.requireInstance().appBean.user_id = SchoolData.TEACHER_ID
        val home = TeacherScreens.show {
            MessageScreen(back = {}, toMessageDetail = { opened += it.title; navigator.onMessageDetailClick(it) }, toRecipient = {}, toCreateMessage = { creates++ })
        }
        navigator = AppNavigator(NavHostController(home), home)
        TeacherScreens.awaitText(compose, "教研会议通知")
        compose.onNodeWithText("安全检查").performClick()
        assertEquals(listOf("安全检查"), opened)
        // 张园长's notice to 教学部 reaches 李明 and 陈老师: read and closed, its row counts one of each
        val detail = Robolectric.buildActivity(MsgNotificationDetalActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        AppRunner.awaitAnswer { schoolserver.TeacherFunctionEndpoints.of(server).notices.any { it.title == "安全检查" && SchoolData.TEACHER_ID in it.readers } }
        detail.findViewById<android.view.View>(R.id.left_img)!!.performClick()
        TeacherScreens.awaitText(compose, AppRunner.text(R.string.format_message_read, 1, 1))
        compose.onNodeWithText(AppRunner.text(R.string.format_message_read, 1, 1)).assertExists()
        assertEquals(0, compose.onAllNodes(androidx.compose.ui.test.hasText("明天带雨具")).fetchSemanticsNodes().size)

        // A notice sent as 新建通知 sends it is in the outbox, with those sent before.
        AddNoticePresenter(object : NoticeAddView {
            override fun onSendResult(resultBean: ResultBean) {}
            override fun showMessage(msg: String) {}
            override fun showFailure(error: String) {}
            override fun errorToken(baseView: BaseView) {}
        }).sendNotice("元旦放假通知", "1月1日放假一天", arrayListOf(SchoolData.CLASS_ID, 10), 1, 0, "", 1, arrayListOf<String>(), 0, "", SchoolData.SCHOOL_ID)
        compose.onNodeWithText(AppRunner.text(R.string.message_outbox)).performClick()
        TeacherScreens.awaitText(compose, "元旦放假通知")
        // sent to the class (王芳) and to 教学部 (张园长, 陈老师), read by none of the three
        compose.onNodeWithText(AppRunner.text(R.string.format_message_read, 0, 3)).assertExists()
        // the teacher's own notices count as read for the teacher: the outbox shows no unread dot
        assertTrue(runBlocking { ApiClient.getPagedTaskList(1, 10, false) }.data.list.none { it.isUnread })
        TeacherScreens.awaitText(compose, "明天带雨具")
        compose.onNodeWithText(AppRunner.text(R.string.new_notification)).performClick()
        assertEquals(1, creates)
    }
}
