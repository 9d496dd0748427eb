package com.dalderen.teacher.ui.main.user

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// UserScreen 网格中 50dp 间距项的可组合 lambda
internal object UserScreenSingletons {
    /**
     * Composable body for a grid item: a 50dp spacer that ends the grid.
     */
    val itemSpacerLambda: @Composable LazyGridItemScope.() -> Unit = {
        Spacer(Modifier.height(50.dp))
    }
}
