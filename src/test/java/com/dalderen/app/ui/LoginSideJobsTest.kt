package com.dalderen.app.ui

import android.content.Context
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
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
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onFirst
import org.robolectric.annotation.Config
import androidx.compose.ui.test.isToggleable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import schoolserver.SchoolServer

/** Binding a WeChat account (job 3), a forgotten password (job 4) and logging out in the settings (job 11). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LoginSideJobsTest {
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

    private fun route(main: MainActivity) = main.mNavController.currentDestination?.route

    /** Types into the field labelled [label] (a label of its own, or the hint shown beside an empty field). */
    private fun type(label: Int, value: String) {
        val text = hasText(AppRunner.text(label))
        val labelled = compose.onAllNodes(hasSetTextAction() and text)
        if (labelled.fetchSemanticsNodes().isNotEmpty()) {
            labelled.onFirst().performTextReplacement(value)
        } else {
            // The hint lies over its field: the field is the one at the hint's height.
            val hint = compose.onNode(text and !hasSetTextAction()).fetchSemanticsNode().boundsInRoot.center.y
            val fields = compose.onAllNodes(hasSetTextAction())
            val index = fields.fetchSemanticsNodes().indexOfFirst { hint in it.boundsInRoot.top..it.boundsInRoot.bottom }
            fields[index].performTextReplacement(value)
        }
        AppRunner.idle()
    }

    /** The words of the latest toast (the toast helper shows them on a text view of its own). */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { textOf(it) } ?: ShadowToast.getTextOfLatestToast()

    private fun textOf(view: View): String? = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textOf(view.getChildAt(it)) }
        else -> null
    }

    /** The human check of the captcha dialog, passed: its result goes out under the tag the page gave. */
    private fun passCaptcha(tag: String) {
        LogBroadcaster.dispatchLog(tag, "captcha-ok")
        AppRunner.idle()
    }

    @Test
    fun aWechatLoginOfNoUserOpensTheBindingPageWhereTheSmsCodeLogsIn() {
        val main = AppRunner.launch(app) as MainActivity
        AppRunner.clickText(compose, R.string.tip_user_type_teacher)
        AppRunner.clickText(compose, R.string.agree_continue)
        compose.onNode(isToggleable()).performClick()
        AppRunner.clickText(compose, R.string.login_of_wechat)
        // What the WeChat app hands back to WXEntryActivity after the user allowed the login.
        LogBroadcaster.dispatchLog("event_login_wechat_result", "code-1")
        AppRunner.awaitAnswer { route(main) != "zxjy://login" }
        assertEquals("zxjy://bind_account/{id}", route(main))
        assertEquals("wx-code-1", main.mNavController.currentBackStackEntry?.arguments?.getString("id"))

        type(R.string.act_login_hint_phone, "13800000001")
        AppRunner.clickText(compose, R.string.get_code_message)
        passCaptcha("event_common_captcha_dialog_callback_bind")
        type(R.string.act_login_hint_phone_code, server.data.smsCode("13800000001"))
        AppRunner.clickText(compose, R.string.bind)
        AppRunner.awaitLogin()
        // The page navigates from a composition effect: let it run.
        compose.waitForIdle()
        assertEquals("zxjy://teacher_main", route(main))
    }

    @Test
    fun aForgottenPasswordIsReplacedWithTheSmsCodeAndTheLoginPageOpens() {
        val main = AppRunner.launch(app) as MainActivity
        AppRunner.clickText(compose, R.string.tip_user_type_teacher)
        AppRunner.clickText(compose, R.string.agree_continue)
        AppRunner.clickText(compose, R.string.login_forget_password)
        assertEquals("zxjy://forget_password_code", route(main))

        type(R.string.login_phone, "13800000001")
        AppRunner.clickText(compose, R.string.get_code_message)
        passCaptcha("event_common_captcha_dialog_callback" + CaptchaLoginViewModel::class.java.name)
        type(R.string.login_code, server.data.smsCode("13800000001"))
        AppRunner.clickText(compose, R.string.submit)
        assertEquals("zxjy://update_password/{type}?phone={phone}&code={code}", route(main))

        type(R.string.tip_please_input_password_new, "teacher456a")
        type(R.string.tip_please_input_password_new_again, "teacher456a")
        AppRunner.clickText(compose, R.string.confirm)
        assertEquals("zxjy://login", route(main))
    }

    @Test
    fun loggingOutInTheSettingsReturnsToTheLoginPage() {
        val main = AppRunner.launch(app) as MainActivity
        AppRunner.logIn(compose, "teacher")
        AppRunner.openRoute("zxjy://setting")
        assertEquals("zxjy://setting", route(main))

        AppRunner.clickText(compose, R.string.logout)
        AppRunner.awaitAnswer { !(SpUtils.getValue("IsLogin", false) as Boolean) && route(main) == "zxjy://login" }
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
        AppRunner.awaitAnswer { toast() != null }
        assertEquals("密码错误", toast())
        assertFalse(SpUtils.getValue("IsLogin", false) as Boolean)
        assertEquals("zxjy://login", route(main))
    }
}
