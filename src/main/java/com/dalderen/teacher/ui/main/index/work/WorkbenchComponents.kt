package com.dalderen.teacher.ui.main.index.work

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.LaunchedEffect
import com.dalderen.lib_yyt_commonRes.bean.MenuBean
import com.dalderen.teacher.R
import sh.calvin.reorderable.ReorderableCollectionItemScope
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyGridState

object WorkbenchComponents {

    /**
     * 可拖拽的菜单项组件
     */
    class ReorderableMenuItem(
        private val haptics: HapticFeedback,
        private val onDragFinish: () -> Unit,
        private val dragEnable: Boolean,
        private val menu: MenuBean,
        private val iconSize: Float,
        private val isEditMode: () -> Unit,
        private val isMyMenu: () -> Unit,
        private val onClickRightBtn: (MenuBean) -> Unit,
        private val onClickItem: (MenuBean) -> Unit,
        private val dragState: MutableState<Boolean>
    ) {
        @Composable
        fun renderItem(
            reorderableScope: ReorderableCollectionItemScope,
            isDragging: Boolean
        ) {
            // 开始拖拽时震动反馈，拖拽结束时回调，并记录当前拖拽状态
            LaunchedEffect(isDragging) {
                // dragState is shared by every item, so the haptic only fires on the not-dragging
                // to dragging change, and onDragFinish runs once, when a drag that was recorded as
                // active ends.
                if (isDragging && !dragState.value) {
                    haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                } else if (!isDragging && dragState.value) {
                    onDragFinish()
                }
                // Written after the checks so the next effect compares against the state this
                // change left behind.
                dragState.value = isDragging
            }

            // Enlarges the item to 1.2 times its size while it is held, and eases back to 1 when
            // it is dropped.
            val scale by animateFloatAsState(
                targetValue = if (isDragging) 1.2f else 1f,
                label = "menuDrag"
            )

            // draggableHandle is only available inside the reorderable item scope; when dragEnable
            // is false the item cannot be picked up.
            val modifier = with(reorderableScope) {
                Modifier.draggableHandle(enabled = dragEnable)
            }.scale(scale)

            MenuItemContainer(
                icon = menu.menuUrl,
                title = menu.name,
                iconSize = iconSize,
                modifier = modifier,
                isEditMode = isEditMode,
                isMyMenu = isMyMenu,
                onClickRightBtn = { onClickRightBtn(menu) },
                // 拖拽中不响应点击
                onClickItem = {
                    if (!dragState.value) onClickItem(menu)
                }
            )
        }
    }

    /**
     * 更多按钮项组件
     */

    class MoreMenuItem(private val onClick: () -> Unit) {
        @Composable
        fun renderMoreItem(item: LazyGridItemScope) {
            MenuItemContainer(
                icon = R.mipmap.ic_more_menu,
                title = stringResource(R.string.more),
                onClickItem = onClickAsLambda()
            )
        }

        private fun onClickAsLambda(): () -> Unit = { runAction(onClick) }

        private fun runAction(action: () -> Unit) = action()
    }

    /**
     * LazyGridItemsContent 可组合的包装类
     */
    class LazyGridItemsContent(
        private val items: List<MenuBean>,
        private val reorderableLazyGridState: ReorderableLazyGridState,
        private val haptics: HapticFeedback,
        private val onDragFinish: () -> Unit,
        private val dragEnable: Boolean,
        private val iconSize: Float,
        private val isEditMode: () -> Unit,
        private val isMyMenu: () -> Unit,
        private val onClickRightBtn: (MenuBean) -> Unit,
        private val onClickItem: (MenuBean) -> Unit,
        private val dragState: MutableState<Boolean>
    ) {


        @Composable
        operator fun invoke(lazyItemScope: LazyGridItemScope, index: Int) {
            with(lazyItemScope) {
                // The key must be unique and stable across reorders, because the reorder state
                // tracks items by it; index must be within items, or this throws.
                ReorderableItem(
                    state = reorderableLazyGridState,
                    key = items[index].id
                ) { isDragging ->
                    ReorderableMenuItem(
                        haptics = haptics,
                        onDragFinish = onDragFinish,
                        dragEnable = dragEnable,
                        menu = items[index],
                        iconSize = iconSize,
                        isEditMode = isEditMode,
                        isMyMenu = isMyMenu,
                        onClickRightBtn = onClickRightBtn,
                        onClickItem = onClickItem,
                        dragState = dragState
                    ).renderItem(this, isDragging)
                }
            }
        }
    }
}
