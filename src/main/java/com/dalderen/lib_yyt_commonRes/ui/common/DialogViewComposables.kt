/*
 * Holds a cancel-label lambda for dialog buttons, styled with dialogCancelStyle rather than the
 * dialogButtonStyle used by the date-dialog OK and Cancel labels.
 */
package com.dalderen.lib_yyt_commonRes.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dalderen.lib_yyt_commonRes.R
import ui.palette.AppTextStyles

internal object DialogViewComposables {
    val dialogCancelButtonLambda: @Composable RowScope.() -> Unit =
        {
            Text(
                stringResource(R.string.cancel),
                style = AppTextStyles.dialogCancelStyle()
            )
        }
}
