/*
 * Holds a shared empty composable that can be used as the content of a lazy grid item.
 */
package com.dalderen.lib_yyt_commonRes.ui.video

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

internal object SchoolVideoListSingletons
{
    // 空的网格项内容
    val emptyGridItem: @Composable LazyGridItemScope.() -> Unit = {}
}
