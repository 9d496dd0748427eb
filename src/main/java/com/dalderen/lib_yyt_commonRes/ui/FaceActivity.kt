/*
 * Face recognition screen that is opened through start, which first asks CommonUtils.repository
 * for permission and starts the activity only when it is granted; a denial does nothing. The
 * Compose content is FaceScreen, and its back action finishes the activity.
 */
package com.dalderen.lib_yyt_commonRes.ui

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.Composable

import com.dalderen.lib_yyt_commonRes.base.BaseComposeActivity
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils

/**
 * 人脸识别页面，仅使用 Compose 渲染。
 */
class FaceActivity : BaseComposeActivity() {

    companion object {
        fun start(context: Context) {
            CommonUtils.repository.checkPermission(
                context,
                onGranted = { startActivityIntent(context) },
                onDenied = { /* 权限被拒绝时不处理 */ }
            )
        }

        private fun startActivityIntent(context: Context) {
            val intent = Intent(context, FaceActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun buildContent(): @Composable () -> Unit = {
        FaceScreen(onBack = { finish() })
    }
}
