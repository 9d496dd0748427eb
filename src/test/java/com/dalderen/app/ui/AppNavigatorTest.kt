/*
 * Checks that each AppNavigator item callback starts the expected page, named by its class, with
 * the extras that page reads. Each test calls one callback on a navigator built over a bare
 * Robolectric Activity, then takes the Intent the Activity recorded as started and checks its
 * component and extras.
 */
package com.dalderen.app.ui

import android.app.Activity
import android.content.Intent
import androidx.navigation.NavHostController
import com.dalderen.lib_yyt_commonRes.bean.BusListDataInfo
import com.dalderen.lib_yyt_commonRes.bean.EmailListDataInfoItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.Serializable

/** The destinations' callbacks open the pages they name, with the extras those pages read. */
@RunWith(RobolectricTestRunner::class)
class AppNavigatorTest {

    /**
     * A plain Activity set up to the resumed state; the navigator starts its pages from it, so its
     * shadow records each Intent.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val navigator = AppNavigator(NavHostController(activity), activity)

    /**
     * nextStartedActivity hands back the oldest recorded Intent and drops it, so a call right
     * after one callback reads that callback's Intent; if nothing was started it is null and
     * component!! fails.
     */
    private fun started(): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun itemsOpenTheirDetailPagesWithTheKeysThosePagesRead() {
        navigator.openOrderDetail(42)
        val order = started()
        assertEquals("com.dalderen.family.ui.main.index.order.OrderDetailsActivity", order.component!!.className)
        assertEquals(42, order.getIntExtra("olderId", 0))

        navigator.onCheckEvent(7)
        val check = started()
        assertEquals("com.demo.module_yyt_public.melsabex.MelsaBexDetailsActivity", check.component!!.className)
        assertEquals(7, check.getIntExtra("id", 0))

        navigator.onEmailItemClick(EmailListDataInfoItem(mailId = 3, sendUser = 9, sex = 1, sendUserName = "王芳", mailTitle = "园长信箱", mailContent = "内容", sendTime = "2026-12-01"))
        val mail = started()
        assertEquals("com.demo.module_yyt_public.email.EmailDetailsActivity", mail.component!!.className)
        assertEquals("园长信箱", mail.getStringExtra("title"))
        assertEquals(9, mail.getIntExtra("sendId", 0))
        assertEquals("王芳", mail.getStringExtra("name"))
    }

    @Test
    fun aBusRunOpensTheBusPageWithItsModulesBean() {
        navigator.onBusEvent(BusListDataInfo(car_id = "12", route_id = "5", history_id = "88", num_plate = "苏A12345", status = 2))
        val bus = started()
        assertEquals("com.dalderen.qltbus.ui.details.BusDetailsActivity", bus.component!!.className)
        // A run with status 2 is expected to open the page with isStart set to 1.
        assertEquals(1, bus.getIntExtra("isStart", 0))
        val run: Serializable? = bus.getSerializableExtra("OBJ")
        assertEquals("com.dalderen.qltbus.bean.BusIndexDataBean\$DataBean", run!!.javaClass.name)
        // The bean is read through its getters by reflection; history_id passed in as the string
        // "88" must come back as the Int 88.
        assertEquals(88, run.javaClass.getMethod("getHistory_id").invoke(run))
        assertEquals("苏A12345", run.javaClass.getMethod("getNum_plate").invoke(run))
    }
}
