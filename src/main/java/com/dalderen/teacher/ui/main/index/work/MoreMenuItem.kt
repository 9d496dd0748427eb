/*
 * Renders the extra grid cell with the more icon and localized label, forwarding taps to onClick.
 */
package com.dalderen.teacher.ui.main.index.work

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dalderen.teacher.R

/**
 * MORE 按钮项
 */
class MoreMenuItem(
    private val onClick: () -> Unit,
) {
    @Composable
    fun renderMoreButton(scope: LazyGridItemScope) {
        // Omits the width, edit and delete arguments that reorderable cells pass, so those take
        // MenuLayoutItem's defaults.
        MenuLayoutItem(
            icon = R.mipmap.ic_more_menu_x,
            name = stringResource(id = R.string.more),
            onClick = onClick
        )
    }
}
