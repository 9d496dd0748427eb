/*
 * Builds the teacher app's menu-list screen from the MenuViewModel's uiState, with the "my" group
 * first, then one card per other group, then a tip dialog and a loading overlay. User actions go
 * straight to view-model methods: moving, removing and adding menus, opening an item, saving
 * through the title-bar button, and dismissing the tip. Each state change recomposes the screen.
 * The edit flag reaches the groups as a lambda that reads uiState. MenuGroup supplies the shared
 * card: a title row with an accent bar, followed by the caller's content.
 */
package com.dalderen.teacher.ui.menu

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dalderen.lib_yyt_commonRes.bean.MenuBean
import com.dalderen.lib_yyt_commonRes.bean.MenuListDataInfoOther
import com.dalderen.lib_yyt_commonRes.ui.common.LoadingView
import com.dalderen.lib_yyt_commonRes.ui.common.TipDialog
import com.dalderen.lib_yyt_commonRes.ui.common.TitleBarWithBack
import com.dalderen.teacher.R
import com.dalderen.teacher.ui.main.index.work.MenuLayout
import com.dalderen.teacher.ui.main.index.work.MenuLayoutItem
import screen.ScreenSetup
import theme.appAccentColor
import theme.appBackgroundColor
import theme.appText14
import theme.appText16bold
import theme.appTitleText

/**
 * 菜单列表页
 * 
 * 支持的功能:
 * - 展示"我的应用"分组和其他菜单分组
 * - 支持编辑模式（添加/删除/拖拽排序菜单）
 * - 支持跳转到具体菜单功能
 * - 支持加载状态显示
 * - 支持联系我们提示对话框
 *
 * @param viewModel MenuViewModel 实例
 * @param back 返回按钮回调
 */
@Composable
fun MenuListScreen(
    viewModel: MenuViewModel = viewModel(),
    back: () -> Unit
) {
    val context = LocalContext.current
    ScreenSetup(true)
    // Collection runs only while the lifecycle is at least STARTED, and each new state emitted by
    // the view model recomposes the screen.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // 标题栏
        TitleBarWithBack(
            title = stringResource(R.string.menu_list),
            rightBtnName = stringResource(
                if (uiState.isEditMode) R.string.finish else R.string.edit
            ),
            rightBtnTextStyle = appTitleText,
            onClickBack = back,
            onRightAction = { viewModel.saveMenus(back) }
        )

        // 菜单内容
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(appBackgroundColor)
                .verticalScroll(rememberScrollState())
        ) {
            // onDragFinish does nothing here, so the order changes only through moveMenu calls
            // made during the drag. The cast to Activity requires this composable to be hosted
            // directly in an Activity; any other context type throws.
            MenuGroupMy(
                dataList = uiState.myMenu,
                onMove = viewModel::moveMenu,
                onDragFinish = { },
                isEditMode = { uiState.isEditMode },
                onClickDeleteBtn = viewModel::removeMenu,
                onClickItem = { bean ->
                    viewModel.onMenuClick(context as Activity, bean)
                }
            )

            // Renders one card per entry in otherMenu, in list order; an empty list renders no
            // cards, leaving only the "my" group and the bottom spacer.
            for (other in uiState.otherMenu) {
                MenuGroupOther(
                    data = other,
                    isEditMode = { uiState.isEditMode },
                    onClickAddBtn = viewModel::addMenu,
                    onClickItem = { bean ->
                        viewModel.onMenuClick(context as Activity, bean)
                    }
                )
            }

            // 底部留白
            Spacer(modifier = Modifier.height(90.dp))
        }
    }

    // 联系我们提示对话框
    if (uiState.showTipDialog) {
        // Both buttons first call setMenuTip(false, "", "") so the dialog is gone on the next
        // recomposition. Confirm then also calls openMenuSetting.
        TipDialog(
            content = uiState.tipDialogTitle,
            subContent = uiState.tipDialogDesc,
            positiveText = stringResource(R.string.contact_us),
            negativeText = stringResource(R.string.cancel),
            onCancel = { viewModel.setMenuTip(false, "", "") },
            onConfirm = {
                viewModel.setMenuTip(false, "", "")
                viewModel.openMenuSetting(context as Activity)
            }
        )
    }

    // 加载状态显示
    LoadingView(loadState = uiState.loadState)
}

/**
 * 通用菜单分组容器
 * 
 * @param title 分组标题
 * @param subTitle 分组描述（可选）
 * @param content 分组子项内容
 */
@Composable
fun MenuGroup(
    title: String,
    subTitle: String = "",
    content: @Composable ColumnScope.() -> Unit
) {
    // The first padding sits outside the white rounded background and acts as a 16dp margin (no
    // bottom margin). The padding after the background is the card's inner spacing.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(5.dp))
            .padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // 标题前的竖条
            Spacer(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(width = 4.dp, height = 16.dp)
                    .background(appAccentColor, RoundedCornerShape(9.dp))
            )
            // weight(1f) gives the title all the width left over, which pushes the subtitle to the
            // right edge of the row.
            Text(title, modifier = Modifier.weight(1f), style = appText16bold)
            // When subTitle is empty, an empty Text is still placed, so the row layout stays the
            // same.
            Text(subTitle, style = appText14)
        }
        Spacer(modifier = Modifier.height(16.dp))

        // The caller's content runs inside this card's Column, below the header row and its 16dp
        // gap.
        content()
    }
}

/**
 * 我的应用组
 * 
 * @param dataList 我的菜单列表
 * @param onMove 菜单移动回调
 * @param onDragFinish 拖拽结束回调
 * @param isEditMode 是否处于编辑模式
 * @param onClickDeleteBtn 点击删除按钮回调
 * @param onClickItem 点击菜单项回调
 */
@Composable
fun MenuGroupMy(
    dataList: List<MenuBean>,
    onMove: (Int, Int) -> Unit,
    onDragFinish: () -> Unit,
    isEditMode: () -> Boolean = { false },
    onClickDeleteBtn: (MenuBean) -> Unit,
    onClickItem: (MenuBean) -> Unit
) {
    // The edit flag is read once so that the subtitle hint and isDraggable always agree within a
    // single composition.
    val editMode = isEditMode()
    MenuGroup(
        title = stringResource(R.string.menu_my),
        subTitle = if (editMode) stringResource(R.string.tip_menu_drag) else ""
    ) {
        // toMutableList hands MenuLayout a fresh list on every recomposition. The delete callback
        // is passed as onMenuClick, drag is never disabled or locked, and the add slot is hidden.
        MenuLayout(
            dataList = dataList.toMutableList(),
            onMove = onMove,
            onDragFinish = onDragFinish,
            itemSpacing = 40.dp,
            isDraggable = editMode,
            isDragDisabled = { false },
            isDragLocked = { false },
            showAdd = false,
            onMenuClick = onClickDeleteBtn,
            onClickItem = onClickItem
        )

    }
}

/**
 * 其他菜单分组
 * 
 * @param data 分组菜单数据
 * @param isEditMode 是否处于编辑模式
 * @param onClickAddBtn 点击添加按钮回调
 * @param onClickItem 点击菜单项回调
 */
@Composable
fun MenuGroupOther(
    data: MenuListDataInfoOther,
    isEditMode: () -> Boolean = { false },
    onClickAddBtn: (MenuBean) -> Unit,
    onClickItem: (MenuBean) -> Unit
) {
    // No subTitle is passed, so the default empty string applies and the header row shows only the
    // title.
    MenuGroup(
        title = data.title,
    ) {
        // The grid sits inside a vertically scrolling Column, so heightIn gives it a finite
        // maximum height. Disabling user scroll leaves all scrolling to the outer Column. With
        // five fixed columns, for example, 12 items lay out as rows of 5, 5 and 2.
        LazyVerticalGrid(
            columns = GridCells.Fixed(5),
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 50.dp, max = 500.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            userScrollEnabled = false
        ) {
            // 编辑模式下只显示可见的菜单
            val displayItems =
                if (isEditMode()) data.data.filter { item -> item.visible } else data.data

            // In edit mode only beans with visible == true are listed, while outside edit mode
            // every bean in data.data is shown. isSelected receives the same edit-mode lambda, and
            // the item's onDelete forwards the bean to onClickAddBtn.
            items(displayItems) { bean ->
                MenuLayoutItem(
                    modifier = Modifier,
                    icon = bean.menuUrl,
                    name = bean.name,
                    itemWidth = 40.dp,
                    isSelected = isEditMode,
                    isAdded = { false },
                    onDelete = { onClickAddBtn(bean) },
                    onClick = { onClickItem(bean) }
                )
            }
        }
    }
}
