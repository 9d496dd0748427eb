/*
 * Renders one menu grid cell by passing items[index] and a click callback to menuChildPageItem, or
 * skips the cell when the composer allows it. The callback is rebuilt only when onAction or the
 * item instance changes.
 */
package com.dalderen.family.ui.index

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.dalderen.lib_yyt_commonRes.bean.MenuBean

/**
 * 菜单网格的条目内容：按下标取出 [items] 中的菜单项交给 menuChildPageItem，
 * 点击回调 [MenuClickAction] 按 [onAction] 与菜单项缓存在 composer 中。
 */
class MenuItemContent(
    private val items: List<MenuBean>,
    private val onAction: (IndexSideEffect) -> Unit,
) : (LazyGridItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var local = changed
        // When bits 6 of changed are 0, the composer is asked about scope, and local records 4 if
        // it changed or 2 if it did not.
        if ((changed and 6) == 0) {
            local =
                if (composer.changed(scope)) {
                    changed or 4
                } else {
                    changed or 2
                }
        }
        // The same check runs for index in bits 48, recording 32 or 16; for example, changed 0
        // with neither input changed gives local 18.
        if ((changed and 48) == 0) {
            local =
                if (composer.changed(index)) {
                    local or 32
                } else {
                    local or 16
                }
        }
        // With local 18, local and 147 is 18, which is not 146, so shouldExecute receives true.
        if (composer.shouldExecute((local and 147) != 146, local and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(699646206, local, -1, "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:542)")
            }
            val item = items[index]
            composer.startReplaceGroup(-688669090)
            composer.startReplaceGroup(1086164424)
            val cacheDirty = composer.changed(onAction) or composer.changedInstance(item)
            var cacheTmp = composer.rememberedValue()
            // On first composition the slot holds Composer.Empty, so a callback is created and
            // stored there.
            if (cacheDirty || cacheTmp == Composer.Empty) {
                cacheTmp = MenuClickAction(onAction, item)
                composer.updateRememberedValue(cacheTmp)
            }
            composer.endReplaceGroup()
            menuChildPageItem(item, cacheTmp as () -> Unit, composer, 0)
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
