package scratch

import android.app.Activity
import android.content.Context
import android.content.Intent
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
class ScratchParent2 {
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
    fun parent() {
        val server = AppRunner.startServer()
        try {
            val app = ApplicationProvider.getApplicationContext<Context>()
            val main = AppRunner.launch(app) as MainActivity
            AppRunner.logIn(compose, "parent")
            AppRunner.awaitAnswer { compose.onAllNodes(hasText("统计")).fetchSemanticsNodes().isNotEmpty() }
            val bean = appCore().appBean
            println("BEAN empId=${bean.empId} kg=${bean.userKindergartenList} rel=${bean.relation}")
            // album
            val header = compose.onAllNodes(hasText(AppRunner.text(com.dalderen.family.R.string.baby_album))).fetchSemanticsNodes().first().boundsInRoot
            val nodes = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            val idx = nodes.indexOfFirst { it.boundsInRoot.top > header.bottom }
            println("ALBUM header=$header idx=$idx ${nodes.getOrNull(idx)?.boundsInRoot}")
            if (idx >= 0) {
                compose.onAllNodes(hasClickAction())[idx].performClick()
                AppRunner.awaitAnswer { false }
                println("ROUTE ${main.mNavController.currentDestination?.route}")
                AppRunner.show(main, compose, "album-preview")
                main.mNavController.popBackStack(); AppRunner.idle()
            }
            main.mActions.onPreviewImage("http://127.0.0.1:9/x.jpg")
            AppRunner.awaitAnswer { false }
            AppRunner.show(main, compose, "image-preview")
            main.mNavController.popBackStack(); AppRunner.idle()
            AppRunner.openRoute("zxjy://parent_invite_family")
            AppRunner.awaitAnswer { false }
            AppRunner.show(main, compose, "invite")
            main.mNavController.popBackStack(); AppRunner.idle()
            ShadowSystemClock.advanceBy(Duration.ofMillis(600))
            compose.onNode(hasText("统计") and hasClickAction()).performClick()
            AppRunner.idle()
            val stat = build(shadowOf(main).nextStartedActivity, "stat")!!
            stat.findViewById<android.view.View>(com.dalderen.family.R.id.tv1)!!.performClick()
            AppRunner.idle()
            build(shadowOf(stat).nextStartedActivity, "statdetail")
        } finally {
            server.stop()
        }
    }
}
