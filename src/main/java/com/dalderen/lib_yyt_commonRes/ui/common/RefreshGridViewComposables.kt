/*
 * Supplies slots shared by refreshable grids: an empty-state view for a box scope and a spacer to
 * use as the last grid item.
 */
package com.dalderen.lib_yyt_commonRes.ui.common

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object RefreshGridViewComposables {

    /**
     * Delegates straight to emptyPageView inside the caller's BoxScope.
     */
    val emptyPage: @Composable BoxScope.() -> Unit = { emptyPageView() }

    /**
     * The padding sits outside the 40 dp height, so the spacer is as tall as the navigation bar
     * inset plus 40 dp. A 48 dp bar gives 88 dp.
     */
    val bottomSpacer: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.navigationBars)
                .height(40.dp)
        )
    }
}
