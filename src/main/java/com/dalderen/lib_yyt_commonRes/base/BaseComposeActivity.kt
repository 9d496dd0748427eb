/*
 * Sets up a Compose screen for subclasses: onCreate passes the lambda from initUI to setContent,
 * and initUI by default wraps the buildContent lambda in PaletteScaffold.
 */
package com.dalderen.lib_yyt_commonRes.base

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.core.view.WindowCompat
import base.BaseActivity
import palette.PaletteScaffold

abstract class BaseComposeActivity : BaseActivity() {
    /**
     * 构建内容
     */
    abstract fun buildContent():@Composable ()->Unit

    /**
     * 初始化ui
     */
    open fun initUI (): @Composable ()->kotlin.Unit{
        return {
            PaletteScaffold(content = buildContent())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars, so the content must handle insets itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent(content = initUI())
    }
}
