/*
 * Hosts the invite-family Compose screen under AppTheme, drawn edge to edge, and closes itself
 * when the screen invokes its callback.
 */
package com.dalderen.family.ui.main.user.invite

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import base.BaseActivity
import ui.palette.AppTheme

class InviteFamilyActivity : BaseActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.getBooleanExtra("keyIsParent", false)
        // Passing false lets the content draw behind the status and navigation bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            AppTheme {
                // Calling this trailing lambda finishes the activity and returns to the previous
                // screen.
                InviteFamilyScreen {
                    finish()
                }
            }
        }
    }
}
