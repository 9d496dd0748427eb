/*
 * QR code scanning screen that shows QrScanScreen, whose back action finishes the activity; its
 * companion object is empty.
 */
package com.dalderen.lib_yyt_commonRes.ui

import androidx.compose.runtime.Composable

import com.dalderen.lib_yyt_commonRes.base.BaseComposeActivity

/**
 * 二维码扫码页面，仅使用 Compose 渲染。
 */
class QrScanActivity : BaseComposeActivity() {

    companion object {}

    override fun buildContent(): @Composable () -> Unit = {
        QrScanScreen(back = { finish() })
    }
}
