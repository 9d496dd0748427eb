/*
 * Two reusable label lambdas for date-dialog buttons, each showing a localized OK or Cancel string
 * in the shared dialog button style; the RowScope receiver lets them be passed straight in as
 * button content.
 */
package com.dalderen.lib_yyt_commonRes.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dalderen.lib_yyt_commonRes.R
import ui.palette.AppTextStyles

internal object DateDialogComposables {
    /**
     * Stored as a val in an object, so every caller shares this one lambda instance.
     */
    val okButtonLambda: @Composable RowScope.() -> Unit =
        {
            Text(
                stringResource(R.string.ok),
                style = AppTextStyles.dialogButtonStyle()
            )
        }

    val cancelButtonLambda: @Composable RowScope.() -> Unit =
        {
            Text(
                stringResource(R.string.cancel),
                style = AppTextStyles.dialogButtonStyle()
            )
        }
}
