package scratch

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.dalderen.app.AppRunner
import com.dalderen.app.ui.MainActivity
import com.dalderen.lib_yyt_commonRes.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ScratchTeacher {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun build(next: Intent?, name: String): Activity? {
        println("START $name -> ${next?.component?.className} ${next?.extras?.keySet()?.associateWith { next.extras!!.get(it) }}")
        if (next == null) return null
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(next.component!!.className) as Class<Activity>
        val a = Robolectric.buildActivity(cls, next).setup().get()
        AppRunner.awaitAnswer { false }
        AppRunner.show(a, null, name)
        return a
    }

    @Test
    fun teacher() {
        val server = AppRunner.startServer()
        try {
            val app = ApplicationProvider.getApplicationContext<Context>()
            val main = AppRunner.launch(app) as MainActivity
            AppRunner.logIn(compose, "teacher")
            AppRunner.awaitAnswer { false }
            val bean = appCore().appBean
            println("BEAN empId=${bean.empId} kg=${bean.userKindergartenList} classes=${bean.userClass.map { it.className }} rel=${bean.relation}")
            build(Intent(app, com.dalderen.teacher.ui.main.function.student.StudentClassActivity::class.java), "studentclass")
            build(Intent(app, com.dalderen.teacher.ui.main.function.moneynotice.AddProjectTollActivity::class.java), "addproject")
            build(AppRunner.openPath(main, "/yyt_teacher/function/IntoGardenActivity")?.intent, "intogarden-x")
            AppRunner.openRoute("zxjy://teacher_news")
            AppRunner.awaitAnswer { false }
            AppRunner.show(main, compose, "news")
            val icons = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            val search = icons.filter { it.boundsInRoot.top < 200 }.maxByOrNull { it.boundsInRoot.left }!!
            compose.onAllNodes(hasClickAction())[icons.indexOf(search)].performClick()
            AppRunner.idle()
            build(shadowOf(main).nextStartedActivity, "noticesearch")
            AppRunner.openRoute("zxjy://setting")
            compose.onNode(hasText(AppRunner.text(R.string.user_menu_off)) and hasClickAction()).performScrollTo().performClick()
            AppRunner.idle()
            build(shadowOf(main).nextStartedActivity, "usercancel")
        } finally {
            server.stop()
        }
    }
}

fun appCore() = app.core.MainApplication.getInstance()
