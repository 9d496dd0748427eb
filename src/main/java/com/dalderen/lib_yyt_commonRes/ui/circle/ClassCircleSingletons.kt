/*
 * Stores three composable lambdas once as object properties, and each forwards its receiver, if it
 * has one, to the matching render object, so every caller gets the same lambda instance across
 * recompositions.
 */
package com.dalderen.lib_yyt_commonRes.ui.circle

import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** 班级圈页面使用的 Compose 单例 Lambda 容器。 */
object ClassCircleSingletons {
    val itemLambda: @Composable LazyItemScope.() -> Unit = { ClassCircleItemLambda.renderItem(this) }

    val refreshListLambda: @Composable h_2.() -> Unit = { ClassCircleRefreshLambda.renderRefreshList(this) }

    val deleteButtonLambda: @Composable () -> Unit = { ClassCircleDeleteLambda.renderDeleteButton() }
}
