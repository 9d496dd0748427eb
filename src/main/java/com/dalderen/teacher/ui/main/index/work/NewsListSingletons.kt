package com.dalderen.teacher.ui.main.index.work

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 总公告
 * 组合单例
 */
internal object NewsListSingletons {
    // A list item that only adds 16 dp of space.
    val itemContent: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(modifier = Modifier.height(16.dp))
    }
}
