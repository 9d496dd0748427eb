package com.dalderen.family.ui.index

import com.dalderen.lib_yyt_commonRes.bean.MenuBean

/**
 * 菜单项点击回调：通过 [onAction] 发出携带 [bean] 的 ShowMenu 事件。
 */
class MenuClickAction(
    private val onAction: (IndexSideEffect) -> Unit,
    private val bean: MenuBean,
) : () -> Unit {
    /**
     * Each call emits a new ShowMenu wrapping the same bean.
     */
    override fun invoke() {
        onAction(IndexSideEffect.ShowMenu(bean))
    }
}
