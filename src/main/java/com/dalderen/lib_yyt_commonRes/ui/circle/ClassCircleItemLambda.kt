/*
 * Supplies the per-item body for a lazy list, which draws the shared empty-page view for each
 * item.
 */
package com.dalderen.lib_yyt_commonRes.ui.circle

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dalderen.lib_yyt_commonRes.ui.common.emptyPageView

internal object ClassCircleItemLambda {
    @Composable
    fun renderItem(item: LazyItemScope) {
        emptyPageView()
    }
}
