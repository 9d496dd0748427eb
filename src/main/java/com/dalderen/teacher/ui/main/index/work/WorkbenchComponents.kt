/*
 * Builds the workbench's Compose pieces: a five-column menu grid whose cells can be long-pressed
 * and dragged to reorder, the icon-and-label cell that every menu entry uses, a to-do row, an
 * empty-list placeholder, a recommendation row with a three-step quality rating, and a news row.
 * MenuLayout holds the grid state and one drag flag. It passes moves to the caller through onMove
 * and drag ends through onDragFinish, and it hides the trailing "more" cell while a drag runs. The
 * classes in WorkbenchComponents wrap the same cell in a second drag setup, where a MutableState
 * passed in records whether a drag is active.
 */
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
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.dalderen.lib_yyt_commonRes.bean.BackLogBean
import com.dalderen.lib_yyt_commonRes.bean.LooKListDataInfoData
import com.dalderen.lib_yyt_commonRes.bean.NewAfficheBean
import com.braveren.base.util.clickModifier
import kotlinx.coroutines.flow.filterIsInstance
import ui.palette.AppTextStyles
import ui.palette.ColorPalette
import sh.calvin.reorderable.rememberReorderableLazyGridState

/**
 * Each class keeps its parameters as fields and exposes one composable method, so a caller builds
 * an instance and calls that method during composition.
 */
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
        private val isEditMode: () -> Boolean,
        private val isMyMenu: () -> Boolean,
        private val onClickRightBtn: (MenuBean) -> Unit,
        private val onClickItem: (MenuBean) -> Unit,
        private val dragState: MutableState<Boolean>
    ) {
        /**
         * Renders one menu cell inside a reorderable item. The handle drags only when dragEnable
         * is true, and the cell grows to 1.2 times its size while dragged.
         */
        @Composable
        fun renderItem(
            reorderableScope: ReorderableCollectionItemScope,
            isDragging: Boolean
        ) {
            // 开始拖拽时震动反馈，拖拽结束时回调，并记录当前拖拽状态
            LaunchedEffect(isDragging) {
                // Compares the new isDragging key with the stored dragState: false to true
                // vibrates once, true to false calls onDragFinish, and equal values trigger
                // neither branch.
                if (isDragging && !dragState.value) {
                    haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                } else if (!isDragging && dragState.value) {
                    onDragFinish()
                }
                // Written after both checks so that each branch compares against the value from
                // before this change.
                dragState.value = isDragging
            }

            val scale by animateFloatAsState(
                targetValue = if (isDragging) 1.2f else 1f,
                label = "menuDrag"
            )

            // draggableHandle is an extension that exists only inside
            // ReorderableCollectionItemScope, hence the with block; scale is chained after it so
            // the whole cell grows, not only the handle.
            val modifier = with(reorderableScope) {
                Modifier.draggableHandle(enabled = dragEnable)
            }.scale(scale)

            MenuLayoutItem(
                icon = menu.menuUrl,
                name = menu.name,
                itemWidth = iconSize.dp,
                modifier = modifier,
                isSelected = isEditMode,
                isAdded = isMyMenu,
                onDelete = { onClickRightBtn(menu) },
                // 拖拽中不响应点击
                onClick = {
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
            // Clicks are sent through onClickAsLambda, which in the end calls the onClick passed
            // to the constructor.
            MenuLayoutItem(
                icon = R.mipmap.ic_more_menu,
                name = stringResource(R.string.more),
                onClick = onClickAsLambda()
            )
        }

        /**
         * Returns a new lambda that calls onClick through runAction, so the effect is the same as
         * calling onClick directly.
         */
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
        private val isEditMode: () -> Boolean,
        private val isMyMenu: () -> Boolean,
        private val onClickRightBtn: (MenuBean) -> Unit,
        private val onClickItem: (MenuBean) -> Unit,
        private val dragState: MutableState<Boolean>
    ) {


        /**
         * As an operator, an instance can be called like a function from a grid items block with
         * the item scope and index. The key is items[index].id, so index must lie within items,
         * and ids must be unique, as lazy grid keys require.
         */
        @Composable
        operator fun invoke(lazyItemScope: LazyGridItemScope, index: Int) {
            with(lazyItemScope) {
                // A new ReorderableMenuItem is built on each recomposition; it keeps no state of
                // its own, since the drag flag lives in the shared dragState.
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


/**
 * Shows dataList in a fixed five-column grid between 50 and 158 dp tall with user scrolling turned
 * off, so rows below that height cannot be scrolled into view. isDraggable and isDragDisabled
 * decide whether the corner badge shows, and isDragLocked decides whether the long-press drag
 * handle works. The "more" cell comes after every data item, so the indices passed to onMove match
 * positions in dataList.
 */
@Composable
fun MenuLayout(
    modifier: Modifier = Modifier,
    dataList: MutableList<MenuBean>,
    onMove: (from: Int, to: Int) -> Unit,
    onDragFinish: () -> Unit,
    itemSpacing: Dp = 35.dp,
    isDraggable: Boolean = true,
    isDragDisabled: () -> Boolean = { false },
    isDragLocked: () -> Boolean = { false },
    showAdd: Boolean = true,
    onMenuClick: (MenuBean) -> Unit = {},
    onClickItem: (MenuBean) -> Unit,
    onMoreClick: () -> Unit = {}
) {
    val listState = rememberLazyGridState()

    // The library passes grid item info for the source and the target; only their indices go on,
    // so onMove itself must move the item in dataList before the new order can show.
    val reorderState = rememberReorderableLazyGridState(listState) { from, to ->
        onMove(from.index, to.index)
    }
    val mHaptic = LocalHapticFeedback.current
    // One flag for the whole grid, set by whichever cell reports a drag; it turns off delete mode
    // for all cells and hides the "more" cell.
    val isDragging = remember { mutableStateOf(false) }
    LazyVerticalGrid(
        GridCells.Fixed(5),
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 50.dp, max = 158.dp),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        userScrollEnabled = false,
        ) {
        items(dataList, key = { it.id }) { item ->
            ReorderableItem(reorderState, key =  item.id) {
                // Each cell gets its own interaction source, remembered so that the collector
                // below keeps listening to the same source across recompositions.
                val interactionSource = remember { MutableInteractionSource() }
                LaunchedEffect(interactionSource, reorderState) {
                    // Only drag interactions pass the filter: Start sets the flag, Stop and Cancel
                    // clear it, and any other DragInteraction leaves the flag as it was.
                    interactionSource.interactions
                        .filterIsInstance<DragInteraction>()
                        .collect { interaction ->
                            isDragging.value = when (interaction) {
                                is DragInteraction.Start -> true
                                is DragInteraction.Stop -> false
                                is DragInteraction.Cancel -> false
                                else -> isDragging.value
                            }
                            // Runs after the flag is cleared, so a cancelled drag is reported to
                            // onDragFinish in the same way as a finished one.
                            when (interaction) {
                                is DragInteraction.Stop -> onDragFinish.invoke()
                                is DragInteraction.Cancel -> onDragFinish.invoke()
                                else -> Unit
                            }
                        }
                }

                // Example: isDraggable true, no drag running and isDragDisabled false gives delete
                // mode, so the badge shows and a tap goes to onMenuClick. Once any cell starts
                // dragging, delete mode turns off for every cell.
                val isDeleteMode = isDraggable && !isDragging.value && !isDragDisabled()
                // longPressDraggableHandle starts a drag only after a long press and only while
                // isDragLocked returns false; it is given interactionSource, the same source the
                // collector above listens to.
                MenuLayoutItem(
                    modifier = Modifier.longPressDraggableHandle(
                        enabled = !isDragLocked(),
                        onDragStarted = {
                            mHaptic.performHapticFeedback(HapticFeedbackType.GestureThresholdActivate)
                        },
                        onDragStopped = {
                            mHaptic.performHapticFeedback(HapticFeedbackType.GestureEnd)
                        },
                        interactionSource = interactionSource,
                    ),
                    icon = item.menuUrl,
                    name = item.name,
                    itemWidth = itemSpacing,
                    isSelected = { isDeleteMode },
                    isAdded = { item.visible },
                    onDelete = { onMenuClick(item) },
                    onClick = {
                        if (isDeleteMode) {
                            // In delete mode the whole cell acts like the badge, so onMenuClick is
                            // called both from the badge and from a tap anywhere on the cell.
                            onMenuClick(item)
                        } else {
                            onClickItem(item)
                        }
                    }
                )
            }
        }
        // 拖拽过程中不显示"更多"占位项
        if (!isDragging.value && showAdd) {
            // Added without a key and outside ReorderableItem, so it has no drag handle; it sits
            // last, so the data indices still start at zero.
            item {
                MenuLayoutItem(
                    modifier = Modifier,
                    icon = R.drawable.ic_more,
                    name = stringResource(R.string.more),
                    isSelected = { false },
                    isAdded = { false },
                    onDelete = {},
                    onClick = { onMoreClick() }
                )
            }
        }
    }



}
/**
 * Loads icon with Coil as the request data, so it can be a URL string or a drawable id, and shows
 * the error drawable both while loading and on failure. The corner badge appears only when
 * isSelected returns true. isAdded then picks the delete image for true and the add image for
 * false. A tap on the badge calls onDelete, which is separate from the cell-wide onClick.
 */
@Composable
fun MenuLayoutItem(
    modifier: Modifier = Modifier,
    icon: Any,
    name: String,
    itemWidth: Dp = 35.dp,
    isSelected: () -> Boolean = { false },
    isAdded: () -> Boolean = { false },
    onDelete: () -> Unit = {},
    onClick: () -> Unit
){
    val context = LocalContext.current
    // The column fills its grid cell, while itemWidth sets only the icon size, so a long label is
    // cut to one line with an ellipsis.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickModifier {
                onClick()
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box {
            val errorIcon = R.drawable.error_icon
            // The 8 dp padding on the top and sides moves the icon inward, so the 20 dp badge
            // aligned to the box's top-end corner overlaps the icon only in part.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(icon)
                    .error(errorIcon)
                    .placeholder(errorIcon)
                    .build(),
                modifier = Modifier
                    .padding(start = 8.dp, top = 8.dp, end = 8.dp)
                    .size(itemWidth),
                contentDescription = null,
            )
            if (isSelected()) {
                Image(
                    painterResource(
                        if (isAdded()) R.drawable.ic_menu_delete
                        else R.drawable.ic_menu_add
                    ),
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(20.dp)
                        .clickModifier {
                            onDelete()
                        },
                    contentDescription = null,

                )
            }
        }
        Spacer(modifier = Modifier.height(5.dp))
        Text(
            text = name,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTextStyles.menuName()
        )
    }
}
/**
 * Shows one to-do row: a messageType of "0" picks the notice icon and any other value picks the
 * form icon. The date and its spacer appear only when createDate is not empty. Only the 72 by 30
 * dp button calls onClick with the bean; the row itself is not clickable.
 */
@Composable
fun WorkbenchCommissionItem(
    modifier: Modifier = Modifier,
    backLogBean: BackLogBean,
    onClick: (BackLogBean) -> Unit
) {
    val icon = if (backLogBean.messageType == "0") {
        R.drawable.ic_commission_notice
    } else {
        R.drawable.ic_commission_form
    }
    Row(
        modifier = modifier
            .padding(horizontal = 15.dp, vertical = 10.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            modifier = Modifier.size(27.dp),
            painter = painterResource(icon),
            contentDescription = null
        )
        // weight(1f) gives the text column the width that is left, which keeps the button against
        // the right edge however long the title is.
        Column(
            modifier = Modifier
                .padding(start = 11.dp)
                .weight(1f),
        ) {
            Text(text = backLogBean.messageTitle, modifier = Modifier.alpha(0.8f), style = AppTextStyles.itemTitle())
            if(backLogBean.createDate.isNotEmpty()){
                Spacer(modifier = Modifier.height(5.dp))
                Text(text = backLogBean.createDate, modifier = Modifier.alpha(0.75f), style = AppTextStyles.itemDesc())
            }
        }
        Box(
            modifier = Modifier
                .size(72.dp, 30.dp)
                .background(
                    ColorPalette.Swatch14,
                    RoundedCornerShape(56.dp)
                )
                .clickModifier {
                    onClick(backLogBean)
                },
            contentAlignment = Alignment.Center
        ) {
            Text(
                stringResource(R.string.now_do),
                style = AppTextStyles.actionButton(),
            )
        }
    }
}
/**
 * Centred placeholder with the empty-list image and the given tip, with 20 dp of space above and
 * below.
 */
@Composable
fun WorkbenchGroupEmpty(tip: String) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        Image(painterResource(R.drawable.not_data_backlog_icon), contentDescription = null)
        Spacer(modifier = Modifier.height(12.dp))
        Text(tip, style = AppTextStyles.emptyTip())
        Spacer(modifier = Modifier.height(20.dp))
    }
}

/**
 * The whole block is clickable and passes item to onClickItem. The rating shows three icons, and
 * icon n is the filled one when quality is at least n. So quality 2 shows filled, filled, grey; 0
 * or less shows three grey icons; and any value above 3 looks the same as 3.
 */
@Composable
fun WorkbenchLookItem(
    modifier: Modifier = Modifier,
    item: LooKListDataInfoData,
    isNoLast: () -> Boolean,
    onClickItem: (LooKListDataInfoData) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 15.dp)
            .clickModifier {
                onClickItem(item)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weighted spacer between the two texts pushes recommTime to the right edge,
            // whatever the length of the recommender text.
            Text(
                stringResource(
                    R.string.format_look_recommend_person, item.recommUserName
                ),
                style = AppTextStyles.lookRecommender(),
            )
            Spacer(modifier = Modifier.weight(1f))
            Text(
                item.recommTime,
                style = AppTextStyles.lookTime(),
            )
        }
        Spacer(modifier = Modifier.height(7.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(ColorPalette.lookCardBackground, RoundedCornerShape(9.dp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painterResource(
                    R.drawable.ic_workbench_look,
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .size(32.dp)
            )
            Column(
                modifier = Modifier
                    .padding(start = 2.dp)
                    .weight(1f)
            ) {
                Text(text = item.templateName, modifier = Modifier.alpha(0.8f), style = AppTextStyles.itemTitle())
                Spacer(modifier = Modifier.height(5.dp))
                // Fills the format with class name, student name and the quality-from user name,
                // in that order, so the string resource's placeholders must follow the same order.
                Text(
                    text = stringResource(
                        R.string.format_look_recommend_desc,
                        item.className,
                        item.stuName,
                        item.qualityFromUserName
                    ),
                    modifier = Modifier.alpha(0.75f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTextStyles.itemDesc()
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
            Row {
                Image(
                    painterResource(if (item.quality >= 1) R.drawable.ic_quality else R.drawable.ic_hui_quality),
                    contentDescription = null,
                    modifier = Modifier.size(15.dp)
                )
                Image(
                    painterResource(if (item.quality >= 2) R.drawable.ic_quality else R.drawable.ic_hui_quality),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = 5.dp)
                        .size(15.dp)
                )
                Image(
                    painterResource(if (item.quality >= 3) R.drawable.ic_quality else R.drawable.ic_hui_quality),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .size(15.dp)
                )
            }
        }
        Spacer(modifier = Modifier.height(20.dp))
        // The divider is drawn only when isNoLast returns true, so the last entry ends without a
        // line.
        if (isNoLast()) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(ColorPalette.divider)
            )
        }
    }
}

/**
 * Only the 88 dp row is clickable; the top padding and the divider below it are not. The image is
 * cropped to an 88 dp square with rounded corners. The error drawable comes from the common
 * resource module and shows while loading and on failure.
 */
@Composable
fun WorkbenchNewsItem(
    modifier: Modifier = Modifier,
    item: NewAfficheBean,
    isNoLast: () -> Boolean,
    onClickItem: (NewAfficheBean) -> Unit
) {
    val context = LocalContext.current
    Column(
        modifier = modifier
            .padding(start = 15.dp, top = 12.dp, end = 15.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.height(88.dp)
                .clickModifier {
                    onClickItem(item)
                },
        ) {
            val errorIcon = com.dalderen.lib_yyt_commonRes.R.drawable.error_icon
            AsyncImage(
                ImageRequest.Builder(context)
                    .data(item.pic)
                    .error(errorIcon)
                    .placeholder(errorIcon)
                    .build(),
                modifier = Modifier.size(88.dp).clip(RoundedCornerShape(5.dp)),
                contentDescription = item.name,
                contentScale = ContentScale.Crop,
            )
            Column(
                modifier = Modifier
                    .padding(start = 10.dp)
                    .fillMaxHeight()
                    .weight(1f)
            ) {
                Text(
                    text = item.name,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTextStyles.newsTitle()
                )
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = item.introduction,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTextStyles.newsIntro()
                )
                // The weighted spacer pushes the time and school row to the bottom of the 88 dp
                // column, however many intro lines are shown.
                Spacer(modifier = Modifier.weight(1f))
                Row {
                    Text(text = item.showTime, style = AppTextStyles.newsInfo())
                    Spacer(modifier = Modifier.weight(1f))
                    Text(text = item.schoolName, style = AppTextStyles.newsInfo())
                }
            }
        }
        // Unlike the look item, this spacer is always present and isNoLast only sets its height to
        // 1 or 0 dp, so the last item still gets the 12 dp top padding below it.
        Spacer(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .height((if (isNoLast()) 1 else 0).dp)
                .background(ColorPalette.divider)
        )
    }
}
