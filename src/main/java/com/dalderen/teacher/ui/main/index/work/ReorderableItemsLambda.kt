/*
 * Builds one cell of a reorderable menu grid. The menu at an index is wrapped in a reorderable
 * item keyed by its id, scaled up while dragged and drawn with MenuLayoutItem. A shared Boolean
 * drag state ties the drag to haptics, the finish callback and click suppression.
 */
package com.dalderen.teacher.ui.main.index.work

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.unit.dp
import com.dalderen.lib_yyt_commonRes.bean.MenuBean
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyGridState

/**
 * 可重排菜单项的项内容生成 Lambda
 */
class ReorderableItemsLambda(
    private val items: List<MenuBean>,
    private val reorderableLazyGridState: ReorderableLazyGridState,
    private val haptics: HapticFeedback,
    private val onDragFinish: () -> Unit,
    private val dragEnable: Boolean,
    private val iconSize: Float,
    private val isEditMode: () -> Boolean,
    private val isMyMenu: () -> Boolean,
    private val onClickRightBtn: (MenuBean) -> Unit,
    private val onClickItem: (MenuBean) -> Unit,
    private val dragState: MutableState<Boolean>,
) {

    @Composable
    fun invoke(scope: LazyGridItemScope, index: Int) {
        val menu = items[index]

        // Ids must be unique within items for the grid state to track each cell.
        scope.ReorderableItem(reorderableLazyGridState, key = menu.id) { isDragging ->
            // 开始拖动时震动, 拖动结束时回调 onDragFinish
            LaunchedEffect(isDragging) {
                // Acts only on changes: it vibrates when a drag starts while the state is still
                // false, and calls onDragFinish when a drag ends while the state is still true.
                if (isDragging && !dragState.value) {
                    haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                } else if (!isDragging && dragState.value) {
                    onDragFinish()
                }
                // Storing the new value keeps the next run from repeating the haptic or the
                // callback.
                dragState.value = isDragging
            }

            // Scale goes from 1.0 to 1.2 while dragged.
            val drag by animateFloatAsState(
                targetValue = if (isDragging) 1.2f else 1f,
                label = "menuDrag"
            )

            // Dragging starts only after a long press, and only if dragEnable is true.
            val itemModifier = Modifier
                .longPressDraggableHandle(enabled = dragEnable)
                .scale(drag)

            // Clicks are dropped while the drag state is true.
            MenuLayoutItem(
                modifier = itemModifier,
                icon = menu.menuUrl,
                name = menu.name,
                itemWidth = iconSize.dp,
                isSelected = isEditMode,
                isAdded = isMyMenu,
                onDelete = { onClickRightBtn(menu) },
                onClick = { if (!dragState.value) onClickItem(menu) }
            )
        }
    }
}
