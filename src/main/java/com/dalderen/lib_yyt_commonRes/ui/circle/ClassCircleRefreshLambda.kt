/*
 * Supplies the refresh-list body as a composable that emits no UI for its receiver.
 */
package com.dalderen.lib_yyt_commonRes.ui.circle

import androidx.compose.foundation.layout.h_2
import androidx.compose.runtime.Composable

internal object ClassCircleRefreshLambda {
    @Composable
    fun renderRefreshList(refreshListView: h_2) {
        // 不渲染任何内容。
    }
}
