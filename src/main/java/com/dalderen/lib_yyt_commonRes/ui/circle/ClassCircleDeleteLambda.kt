/*
 * Renders the delete label as full-width, centered text, read from the string resources and styled
 * by the shared delete text style.
 */
package com.dalderen.lib_yyt_commonRes.ui.circle

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.dalderen.lib_yyt_commonRes.R
import ui.palette.AppTextStyles

/**
 * Internal, so this composable is reachable only inside its own module.
 */
internal object ClassCircleDeleteLambda {
    @Composable
    fun renderDeleteButton() {
        Text(
            text = stringResource(R.string.delete),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = AppTextStyles.deleteTextStyle()
        )
    }
}
