package com.dalderen.app.ui

import android.content.Context
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.dalderen.app.AppRunner
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.ui.CaptchaLoginViewModel
import com.dalderen.lib_yyt_commonRes.utils.LogBroadcaster
import com.dalderen.lib_yyt_commonRes.utils.SpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import androidx.compose.ui.test.performClick
import android.view.View
import android.widget.EditText
import com.dalderen.family.ui.login.judgecode.CodeCheckActivity
import com.dalderen.family.ui.main.user.BindBabyActivity
import com.dalderen.teacher.ui.login.updatepwd.UserCancelActivity
import org.robolectric.Shadows.shadowOf
import schoolserver.SchoolData
import schoolserver.SchoolServer

/**
 * Binding a WeChat account, a forgotten password and a voice code, logging out in the settings,
 * the account cancel page and a parent's registration, after which the parent logs in with the password
 * and the home shows the child.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the login page's last buttons are on it
class LoginSideJobsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: SchoolServer
    private val app: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        // The pages of earlier tests in this JVM are never destroyed: their view models would answer the tags too.
        LogBroadcaster.listeners.clear()
        server = AppRunner.startServer()
    }

    @After
    fun stop() {
        // The pages' last requests (the parent's home makes several in a row) are answered before the server goes,
        // so none of them fails once the test has ended.
        AppRunner.idle()
        server.stop()
    }

    private fun route(main: MainActivity) = main.mNavController.currentDestination?.route

    /** Types into the page's [index]th text field. */
    private fun type(index: Int, value: String) {
        compose.onAllNodes(hasSetTextAction())[index].performTextReplacement(value)
        AppRunner.idle()
    }

    /** The human check of the captcha dialog, passed: its result goes out under the tag the page gave. */
    private fun passCaptcha(tag: String) {
        LogBroadcaster.dispatchLog(tag, "captcha-ok")
        AppRunner.idle()
    }

    @Test
    fun aWechatAccountBoundToNoUserIsBoundWithAnSmsCodeAndLogsIn() {
        val main = AppRunner.launch(app) as MainActivity
        AppRunner.clickText(compose, R.string.tip_user_type_teacher)
        AppRunner.clickText(compose, R.string.agree_continue)
        compose.onNode(isToggleable()).performClick()
        AppRunner.clickText(compose, R.string.login_of_wechat)
        Thread.sleep(500) // the page hands the request to the WeChat app in the background; its answer comes later
        AppRunner.idle()
        // What the WeChat app hands back to WXEntryActivity after the user allowed the login.
        LogBroadcaster.dispatchLog("event_login_wechat_result", "code-1")
        AppRunner.awaitLogin()
        assertEquals("zxjy://bind_account/{id}", route(main))
        assertEquals("wx-code-1", main.mNavController.currentBackStackEntry?.arguments?.getString("id"))

        type(0, "13800000001")
        AppRunner.clickText(compose, R.string.get_code_message)
        passCaptcha("event_common_captcha_dialog_callback_bind")
        type(1, server.data.smsCode("13800000001"))
        AppRunner.clickText(compose, R.string.bind)
        AppRunner.awaitLogin()
        compose.waitForIdle() // the page navigates from a composition effect
        assertEquals("zxjy://teacher_main", route(main))
    }

    @Test
    fun aForgottenPasswordIsReplacedWithTheSmsCodeAndTheLoginPageOpens() {
        val main = AppRunner.launch(app) as MainActivity
        AppRunner.clickText(compose, R.string.tip_user_type_teacher)
        AppRunner.clickText(compose, R.string.agree_continue)
        AppRunner.clickText(compose, R.string.login_forget_password)
        assertEquals("zxjy://forget_password_code", route(main))

        type(0, "13800000001")
        AppRunner.clickText(compose, R.string.get_code_message)
        passCaptcha("event_common_captcha_dialog_callback" + CaptchaLoginViewModel::class.java.name)
        type(1, server.data.smsCode("13800000001"))
        AppRunner.clickText(compose, R.string.submit)
        assertEquals("zxjy://update_password/{type}?phone={phone}&code={code}", route(main))

        type(0, "teacher456a")
        type(1, "teacher456a")
        AppRunner.clickText(compose, R.string.confirm)
        assertEquals("zxjy://login", route(main))
    }

    @Test
    fun aVoiceCodeLogsInAndAWrongOneStaysOnItsPage() {
        val main = AppRunner.launch(app) as MainActivity
        AppRunner.clickText(compose, R.string.tip_user_type_teacher)
        AppRunner.clickText(compose, R.string.agree_continue)
        if (AppRunner.shown(compose, R.string.login_type_code)) AppRunner.clickText(compose, R.string.login_type_code)
        type(0, "13800000001")
        compose.onNode(isToggleable()).performClick()
        AppRunner.clickText(compose, R.string.tip_login_voice_code)
        assertEquals("zxjy://voice_code/{phone}/{callback}", route(main))

        AppRunner.clickText(compose, R.string.tip_send_voice_code)
        AppRunner.awaitAnswer { server.data.smsCode("13800000001") != null }
        val code = server.data.smsCode("13800000001")
        type(0, if (code == "000000") "111111" else "000000")
        assertEquals("zxjy://voice_code/{phone}/{callback}", route(main))
        assertFalse(SpUtils.getValue("IsLogin", false) as Boolean)

        type(0, code)
        AppRunner.awaitLogin()
        // the voice code page closes; the login page moves on once back on top (its page transition takes frames)
        AppRunner.awaitAnswer {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
            compose.waitForIdle()
            route(main) == "zxjy://teacher_main"
        }
        assertEquals("zxjy://teacher_main", route(main))
    }

    @Test
    fun loggingOutInTheSettingsReturnsToTheLoginPage() {
        val main = AppRunner.launch(app) as MainActivity
        AppRunner.logIn(compose, "teacher")
        AppRunner.openRoute("zxjy://setting")
        assertEquals("zxjy://setting", route(main))

        // The button is below the settings list: scrolled to, as a user would.
        compose.onNode(androidx.compose.ui.test.hasText(AppRunner.text(R.string.logout)) and androidx.compose.ui.test.hasClickAction())
            .performScrollTo()
        AppRunner.clickText(compose, R.string.logout)
        AppRunner.awaitAnswer { route(main) == "zxjy://login" }
        assertFalse(SpUtils.getValue("IsLogin", false) as Boolean)
        assertEquals("zxjy://login", route(main))
    }

    @Test
    fun anEmptyPasswordOrAWrongOneShowsTheMessageAndStaysOnLogin() {
        val main = AppRunner.launch(app) as MainActivity
        AppRunner.clickText(compose, R.string.tip_user_type_teacher)
        AppRunner.clickText(compose, R.string.agree_continue)
        compose.onNode(
            androidx.compose.ui.test.hasSetTextAction() and
                androidx.compose.ui.test.hasText(AppRunner.text(R.string.act_login_hint_phone))
        ).performTextReplacement("13800000001")
        AppRunner.clickText(compose, R.string.login)
        AppRunner.awaitLogin()
        assertEquals(app.getString(R.string.tip_please_input_password), ShadowToast.getTextOfLatestToast())

        ShadowToast.reset()
        compose.onNode(
            androidx.compose.ui.test.hasSetTextAction() and
                androidx.compose.ui.test.hasText(AppRunner.text(R.string.act_login_hint_pwd))
        ).performTextReplacement("teacher124")
        compose.onNode(androidx.compose.ui.test.isToggleable()).performClick()
        AppRunner.clickText(compose, R.string.login)
        AppRunner.awaitLogin()
        assertFalse(SpUtils.getValue("IsLogin", false) as Boolean)
        assertEquals("zxjy://login", route(main))
    }

    @Test
    fun aPasswordLoginThatNeedsTheSecondCheckShowsTheCodeDialog() {
        server.data.accountByPhone("13800000001").dualCheck = true
        AppRunner.launch(app) as MainActivity
        AppRunner.clickText(compose, R.string.tip_user_type_teacher)
        AppRunner.clickText(compose, R.string.agree_continue)
        compose.onNode(hasSetTextAction() and hasText(AppRunner.text(R.string.act_login_hint_phone)))
            .performTextReplacement("13800000001")
        compose.onNode(hasSetTextAction() and hasText(AppRunner.text(R.string.act_login_hint_pwd)))
            .performTextReplacement("teacher123")
        compose.onNode(isToggleable()).performClick()
        AppRunner.clickText(compose, R.string.login)
        AppRunner.awaitLogin()
        // Compose does not settle while the code dialog is open, so its clock is stepped by hand.
        compose.mainClock.autoAdvance = false
        compose.mainClock.advanceTimeBy(500)
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    @Test
    fun theSettingsOpenTheAccountCancelPage() {
        val main = AppRunner.launch(app) as MainActivity
        AppRunner.logIn(compose, "teacher")
        AppRunner.openRoute("zxjy://setting")
        compose.onNode(androidx.compose.ui.test.hasText(AppRunner.text(R.string.user_menu_off)) and androidx.compose.ui.test.hasClickAction())
            .performScrollTo()
        AppRunner.clickText(compose, R.string.user_menu_off)
        assertEquals(UserCancelActivity::class.java, AppRunner.started(main)!!.javaClass)
    }

    /** The code check comes first; its page hands the phone to the name and password page, which hands it on. */
    @Test
    fun aParentRegistersAfterTheCodeCheck() {
        val main = AppRunner.launch(app) as MainActivity
        AppRunner.clickText(compose, R.string.tip_user_type_parent)
        AppRunner.clickText(compose, R.string.agree_continue)
        AppRunner.clickText(compose, R.string.string_register)
        val check = AppRunner.started(main) as CodeCheckActivity
        check.phoneEdit.setText("13900000009")
        check.onCaptchaResult("captcha-ok") // the captcha dialog's answer after the code button
        repeat(3) { AppRunner.awaitAnswer { server.data.smsCode("13900000009") != null } }
        check.codeEdit.setText(server.data.smsCode("13900000009"))
        while (shadowOf(check).nextStartedActivity != null) Unit // the page's own start asked for the overlay permission
        check.findViewById<View>(com.dalderen.family.R.id.confirm_btn)!!.performClick()
        repeat(3) { AppRunner.awaitAnswer { shadowOf(check).peekNextStartedActivity() != null } }
        val register = AppRunner.started(check)!!
        register.findViewById<EditText>(com.dalderen.family.R.id.user_name_et)!!.setText("赵敏")
        register.findViewById<EditText>(com.dalderen.family.R.id.pwd_et)!!.setText("parent456a")
        register.findViewById<EditText>(com.dalderen.family.R.id.affirm_pwd_et)!!.setText("parent456a")
        register.findViewById<View>(com.dalderen.family.R.id.confirm_btn)!!.performClick()
        val bind = shadowOf(register).nextStartedActivity
        assertEquals("com.dalderen.family.ui.main.user.BindBabyActivity", bind.component!!.className)
        assertEquals("13900000009", bind.getStringExtra("phone"))

        // The child's ID number binds 王小雨 (school 1001) and registers the parent.
        val bindPage = org.robolectric.Robolectric.buildActivity(BindBabyActivity::class.java, bind).setup().get()
        bindPage.findViewById<EditText>(com.dalderen.family.R.id.baby_num)!!.setText("110101202003150011")
        AppRunner.awaitAnswer { bindPage.schoolId != 0 }
        bindPage.findViewById<View>(com.dalderen.family.R.id.submit_btn)!!.performClick()
        AppRunner.awaitAnswer { bindPage.isFinishing }

        // The new parent logs in with the password typed and reaches the parent's home (its school is the child's).
        ShadowToast.reset()
        if (AppRunner.shown(compose, R.string.login_type_password)) AppRunner.clickText(compose, R.string.login_type_password)
        compose.onNode(hasSetTextAction() and hasText(AppRunner.text(R.string.act_login_hint_phone))).performTextReplacement("13900000009")
        compose.onNode(hasSetTextAction() and hasText(AppRunner.text(R.string.act_login_hint_pwd))).performTextReplacement("parent456a")
        compose.onNode(isToggleable()).performClick()
        AppRunner.clickText(compose, R.string.login)
        AppRunner.awaitLogin()
        compose.waitForIdle()
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        assertEquals("zxjy://parent_main", route(main))
        assertEquals(SchoolData.SCHOOL_ID, SpUtils.getValue("schoolId", 0))
        // Its home shows the bound child.
        com.dalderen.teacher.TeacherScreens.awaitText(compose, "王小雨")
        compose.onAllNodesWithText("王小雨").onFirst().assertIsDisplayed()
    }
}
