/*
 * Compose activity showing WakeScreen, whose back callback finishes it. Launcher starts it with an
 * isPlaySound extra, read lazily and passed as autoStart; initUI wraps buildContent in
 * edge-to-edge InitPalette.
 */
package com.dalderen.speech

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.Composable

import com.dalderen.lib_yyt_commonRes.base.BaseComposeActivity

import theme.InitPalette

class WakeActivity : BaseComposeActivity() {

    companion object Launcher {
        private fun readPlaySoundExtra(activity: WakeActivity): Boolean {
            // A missing extra yields false.
            return activity.intent.getBooleanExtra("isPlaySound", false)
        }

        fun start(context: Context, isPlaySound: Boolean) {
            context.startActivity(
                Intent(context, WakeActivity::class.java).apply {
                    putExtra("isPlaySound", isPlaySound)
                },
            )
        }
    }

    /**
     * Lazy so the intent is only read on first use, once the activity holds its intent.
     */
    val playSound by lazy { readPlaySoundExtra(this) }

    override fun buildContent(): @Composable () -> Unit = {
        WakeScreen(
            back = ::finish,
            autoStart = playSound,
        )
    }

    override fun initUI(): @Composable () -> Unit = {
        InitPalette(
            edgeToEdge = true,
            content = buildContent(),
        )
    }
}
