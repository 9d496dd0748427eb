/*
 * Launches a UCrop screen that crops the input image into target, at a fixed aspect ratio and with
 * a capped output size. The result hands back the raw code and intent.
 */
package com.dalderen.lib_yyt_commonRes.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract
import com.yalantis.ucrop.UCrop

/**
 * 裁剪自定义回调
 */
class CropContract(
    private val target: Uri,
    private val aspectRatioX: Float,
    private val aspectRatioY: Float,
    private val maxWidth: Int,
    private val maxHeight: Int,
) : ActivityResultContract<Uri, ActivityResult>() {
    // 传递给createIntent()方法的参数,input 是待裁剪的图片,target是自定义保存的uri
    override fun createIntent(context: Context, input: Uri): Intent {
        return UCrop.of(input, target)
            .withAspectRatio(aspectRatioX, aspectRatioY)
            .withMaxResultSize(maxWidth, maxHeight)
            .getIntent(context)
    }

    // 解析返回结果：用户裁剪后的结果
    override fun parseResult(resultCode: Int, result: Intent?): ActivityResult {
        // The caller reads the cropped output, for example with UCrop.getOutput when the code is
        // RESULT_OK.
        return ActivityResult(resultCode, result)
    }

    companion object
}
