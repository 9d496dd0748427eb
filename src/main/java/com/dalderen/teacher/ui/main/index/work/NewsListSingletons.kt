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
    //Kotlin function com.dalderen.teacher.ui.main.index.work.ComposableSingletons$NewsListScreenKt.lambda-1.<anonymous> (NewsListScreen.kt:73)
    val itemContent: @Composable (LazyItemScope.() -> Unit) = {
        Spacer(modifier = Modifier.height(16.dp))
    }
}
