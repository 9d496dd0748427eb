/*
 * Zero-argument callback that, when invoked, sends onAction a ClickImage action carrying the bound
 * item and position.
 */
package com.dalderen.lib_yyt_commonRes.ui.circle

import com.dalderen.lib_yyt_commonRes.bean.DynamicListDataInfo

internal class PhotoActionCallback(
    private val onAction: (DynamicAction) -> Unit,
    private val item: DynamicListDataInfo,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        onAction(DynamicAction.ClickImage(item, position))
    }
}
