/*
 * Keeps one shared composable that renders the empty placeholder for voice codes: a tip text above
 * a full-width image, in a column that animates its size changes and sits 16dp below what precedes
 * it. The lambda has AnimatedVisibilityScope as its receiver, so it can only be invoked where such
 * a scope exists, such as an AnimatedVisibility content block. Because content is a var, replacing
 * it changes what every caller of this object draws.
 */
package com.dalderen.lib_yyt_commonRes.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dalderen.lib_yyt_commonRes.R

import ui.palette.AppTextStyles

internal object VoiceCodeSingletons {
    // 没有待处理语音码时显示的提示文字和图片
    var content: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize()
                .padding(top = 16.dp)
        ) {
            Text(
                text = stringResource(R.string.tip_voice_code_not_todo_info),
                style = AppTextStyles.tipTextStyle()
            )
            // With a null contentDescription, accessibility services treat the image as
            // decorative; FillWidth scales it to the column's width while keeping its aspect
            // ratio.
            Image(
                painter = painterResource(R.mipmap.img_voice_code_not_todo),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
        }
    }
}
