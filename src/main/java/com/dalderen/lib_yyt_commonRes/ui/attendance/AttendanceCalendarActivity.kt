/*
 * Opens one teacher's attendance calendar. start() packs the teacher id, name, date and head image
 * into the launch Intent, and lazy fields read them back. buildContent seeds a SavedStateHandle
 * with three of those values, builds an AttendanceViewModel from it and renders
 * AttendanceCalendarScreen. The screen's actions come back through onAction, where they become
 * navigation to a month summary screen or to a web approval screen. Any other action falls into
 * the empty branch.
 */
package com.dalderen.lib_yyt_commonRes.ui.attendance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.base.BaseComposeActivity
import com.braveren.base.util.StringResUtil
import app.common.ServerUrls

class AttendanceCalendarActivity : BaseComposeActivity() {
    override fun buildContent(): @Composable () -> Unit = {
        val viewModel = AttendanceViewModel(
            savedStateHandle = SavedStateHandle().also { state ->
                state.set("id", teacherId)
                state.set("title", teacherName)
                state.set("date", date)
            }
        )

        AttendanceCalendarScreen(
            viewModel = viewModel,
            back = { finish() },
            onAction = { intent: AttendanceIntent ->
                when (intent) {
                    AttendanceIntent.ToAttendanceMonth -> {
                        // This is an implicit Intent resolved by action string, and its extra keys
                        // differ from the ones this screen itself receives.
                        startActivity(Intent("MonthSummaryActivity_XBKZ").apply {
                            putExtra("TeacherId", teacherId)
                            putExtra("teacherName", teacherName)
                            putExtra("headPic", url)
                        })
                    }
                    is AttendanceIntent.SelectIndex -> {
                        // The SelectIndex index is not read here; every SelectIndex opens the same
                        // fixed approval page with the same web-screen flags.
                        startActivity(Intent().apply {
                            action = "WebActivity_XBKZ"
                            putExtra("url", "http://approve.campus.example/#/patchCard")
                            putExtra("title", StringResUtil.getString2(R.string.approval))
                            putExtra("back_enable", true)
                            putExtra("title_bar_enable", false)
                            putExtra("navigation_bar_enable", true)
                            putExtra("key_back_enable", true)
                        })
                    }
                    is AttendanceIntent.ShowApprove -> {
                        startActivity(Intent().apply {
                            action = "WebActivity_XBKZ"
                            // Unlike the SelectIndex case, the page address depends on the tapped
                            // approval's id.
                            putExtra("url", ServerUrls.getApproveUrl(intent.approve.id))
                            putExtra("title", StringResUtil.getString2(R.string.approval))
                            putExtra("back_enable", true)
                            putExtra("title_bar_enable", false)
                            putExtra("navigation_bar_enable", true)
                            putExtra("key_back_enable", true)
                        })
                    }
                    else -> {}
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    
    /**
     * Lazy, so the Intent is read only on first use; a missing extra becomes an empty string
     * instead of null.
     */
    private val teacherId: String by lazy { intent.getStringExtra("id") ?: "" }
    private val teacherName: String by lazy { intent.getStringExtra("title") ?: "" }
    private val date: String by lazy { intent.getStringExtra("date") ?: "" }
    private val url: String by lazy { intent.getStringExtra("url") ?: "" }

    companion object {
        /**
         * The extra keys here must match the lazy fields below; the head image is stored under
         * "url".
         */
        fun start(context: Context, teacherId: String, teacherName: String, date: String, head: String) {
            val intent = Intent(context, AttendanceCalendarActivity::class.java).apply {
                putExtra("id", teacherId)
                putExtra("title", teacherName)
                putExtra("date", date)
                putExtra("url", head)
            }
            context.startActivity(intent)
        }
    }
}
