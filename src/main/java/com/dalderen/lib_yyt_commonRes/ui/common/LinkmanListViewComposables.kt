/*
 * Holds a lazy-list item lambda that renders only an empty box 60 dp tall, for appending blank
 * space after a list's items.
 */
package com.dalderen.lib_yyt_commonRes.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object LinkmanListViewComposables {

    val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Box(modifier = Modifier.height(60.dp))
    }
}
