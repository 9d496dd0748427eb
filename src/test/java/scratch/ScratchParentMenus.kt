package scratch

import android.app.Activity
import android.content.Context
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.dalderen.app.AppRunner
import com.dalderen.app.ui.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ScratchParentMenus {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun menus() {
        val server = AppRunner.startServer()
        try {
            val main = AppRunner.launch(ApplicationProvider.getApplicationContext<Context>()) as MainActivity
            AppRunner.logIn(compose, "parent")
            AppRunner.awaitAnswer { compose.onAllNodes(hasText("家庭作业")).fetchSemanticsNodes().isNotEmpty() }
            AppRunner.show(main, compose, "parent-home")
            for ((i, name) in listOf("家庭作业", "通知消息", "缴费", "宝贝点评", "统计").withIndex()) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(600))
                compose.onNode(hasText(name) and hasClickAction()).performClick()
                AppRunner.idle()
                val next = shadowOf(main).nextStartedActivity
                println("MENU $name -> ${next?.component?.className} ${next?.extras?.keySet()?.associateWith { next.extras!!.get(it) }}")
                if (next == null) continue
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(next.component!!.className) as Class<Activity>
                val a = Robolectric.buildActivity(cls, next).setup().get()
                AppRunner.awaitAnswer { false }
                AppRunner.show(a, null, "menu$i")
            }
        } finally {
            server.stop()
        }
    }
}
