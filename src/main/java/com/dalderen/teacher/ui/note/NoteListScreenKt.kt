/*
 * Shows a paged list of notes in cards, with a floating round button that switches the list into
 * and out of edit mode. NoteListScreen collects the view model's paging flow and its UI state,
 * draws each note with NoteListItem, and passes taps out through the navigation callbacks. Edit
 * mode lives only in the view model's uiState. Each card reads it through a lambda and shows edit
 * and delete buttons, built with NoteListItemBtn, only while it is true. NoteListManageBtn reads
 * the same flag to pick its label, colour and icon, and toggles it through the view model.
 */
package com.dalderen.teacher.ui.note

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.dalderen.lib_yyt_commonRes.bean.NoteListDataInfoItem
import com.dalderen.lib_yyt_commonRes.ui.common.LineHorizontal
import com.dalderen.lib_yyt_commonRes.ui.common.LineVertical
import com.dalderen.lib_yyt_commonRes.ui.common.LoadingView
import com.dalderen.lib_yyt_commonRes.ui.common.RefreshListView
import com.dalderen.teacher.R
import com.braveren.base.util.clickable
import palette.editTextStyle
import palette.manageCancelColor
import palette.manageColor
import palette.manageTextStyle
import palette.noteDateTextStyle
import palette.noteSenderTextStyle
import palette.noteTitleTextStyle
import palette.warningTextStyle

/**
 * 行为说明：
 * - 使用 RefreshListView 分页展示列表；监听 uiState。
 * - 布局方式：Compose 原生 Row/Column。
 */

@Composable
fun NoteListScreen(
    vm: NoteListViewModel = viewModel(),
    toNote: (NoteListDataInfoItem) -> Unit,
    toEdit: (NoteListDataInfoItem) -> Unit,
    onBack: () -> Unit = {}
) {
    // Turns the view model's paging flow into LazyPagingItems, which both the list and the view
    // model use.
    val pagingItems = vm.pagingFlow.collectAsLazyPagingItems()
    // Because it is keyed on Unit, this hands the paging items to the view model once, on first
    // composition. The empty onDispose leaves that reference in place after the screen leaves
    // composition.
    DisposableEffect(Unit) {
        vm.pagingItems = pagingItems
        onDispose { }
    }
    // The state is collected with lifecycle awareness, so collection stops while the lifecycle is
    // below STARTED. isEditMode is passed to each row as a lambda, so the flag is read inside the
    // row rather than captured as a value here.
    val uiState by vm.uiState.collectAsStateWithLifecycle()
    Box(Modifier.fillMaxSize()) {
        // Rows are keyed by note id, so the list keeps each row's identity by id when pages
        // refresh or items move.
        RefreshListView(
            modifier = Modifier.fillMaxSize(),
            items = pagingItems,
            itemKey = { it.id },
        ) { _, item ->
            NoteListItem(
                item = item,
                isEditMode = { uiState.isEditMode },
                onClickEdit = { toEdit(item) },
                onClickDelete = {
                    vm.selectedItem = item
                    onBack()
                },
                onClick = { toNote(item) }
            )
        }
        // The button is placed at the bottom-right corner, 100dp above the bottom edge, and
        // appears only when uiState allows it.
        if (uiState.isShowManageBtn) {
            NoteListManageBtn(
                Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 16.dp, bottom = 100.dp),
                isEditMode = { uiState.isEditMode },
            ) { vm.toggleEditMode() }
        }
    }
    // LoadingView comes after the Box in the same parent, so it is laid out after the list, driven
    // by uiState.loadState.
    LoadingView(uiState.loadState)
}

/**
 * One note card that shows its title, sender and date, with an edit and delete bar that appears
 * only in edit mode.
 */
@Composable
fun NoteListItem(
    item: NoteListDataInfoItem,
    isEditMode: () -> Boolean,
    onClickEdit: () -> Unit,
    onClickDelete: () -> Unit,
    onClick: () -> Unit,
) {
    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // Modifier order matters here. The first padding makes the outer margin, the background
        // paints the white rounded card inside it, and the second padding insets the content.
        // Because clickable comes after the inner padding, the 16dp rim on the start, end and top
        // of the card does not respond to taps.
        Column(
            Modifier
                .padding(start = 16.dp, end = 16.dp, top = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color.White, RoundedCornerShape(10.dp))
                .padding(start = 16.dp, end = 16.dp, top = 16.dp)
                .clickable { onClick() }
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon has a null content description, so accessibility services skip it and
                // read only the title.
                Image(
                    painter = painterResource(R.drawable.ic_note),
                    null,
                    modifier = Modifier
                        .padding(end = 6.dp)
                        .size(20.dp)
                )
                Text(
                    text = item.title,
                    style = noteTitleTextStyle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            Row(
                modifier = Modifier
                    .padding(top = 14.dp, bottom = 16.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalAlignment = Alignment.Bottom
            ) {
                // weight(1f) gives the sender all the width the date does not take. The date keeps
                // its natural width at the end, and a long sender name is cut with an ellipsis.
                Text(
                    text = stringResource(R.string.format_note_sender, item.createName),
                    style = noteSenderTextStyle,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.weight(1f),
                    maxLines = 1
                )
                Text(
                    text = item.createDate,
                    style = noteDateTextStyle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // The flag is read here, inside this composable, each time it recomposes. The bar
            // holds two buttons of equal weight with a divider between them.
            if (isEditMode()) {
                LineHorizontal()
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(36.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    NoteListItemBtn(
                        Modifier.weight(1f),
                        stringResource(R.string.edit),
                        editTextStyle,
                        R.drawable.ic_note_edit
                    ) { onClickEdit() }
                    LineVertical(Modifier.padding(vertical = 10.dp))
                    NoteListItemBtn(
                        Modifier.weight(1f),
                        stringResource(R.string.delete),
                        warningTextStyle,
                        R.drawable.ic_delete
                    ) { onClickDelete() }
                }
            }
        }
    }
}

/**
 * A centred row with an icon and a label, used as a button. The label is also the icon's content
 * description.
 */
@Composable
fun NoteListItemBtn(
    modifier: Modifier = Modifier,
    name: String,
    nameStyle: TextStyle,
    @DrawableRes idRes: Int,
    onClick: () -> Unit
) {
    // Since clickable comes after the vertical padding, the 10dp above and below the content is
    // outside the tap area.
    Row(
        modifier = modifier
            .wrapContentHeight()
            .padding(vertical = 10.dp)
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(idRes),
            contentDescription = name,
            modifier = Modifier
                .padding(end = 6.dp)
                .size(16.dp)
        )
        Text(text = name, style = nameStyle)
    }
}

/**
 * 明文描述：
 * - 右下角管理按钮。
 *
 * @param modifier Compose Modifier（布局修饰，不参与业务）
 * @param isEditMode 是否处于编辑模式；true=显示取消
 * @param onClick 点击回调，切换编辑模式
 */
@Composable
fun NoteListManageBtn(
    modifier: Modifier = Modifier,
    isEditMode: () -> Boolean,
    onClick: () -> Unit
) {
    // The flag is read once, and that one value chooses the label, background, icon and text
    // style. For example, true gives the cancel label, manageCancelColor, ic_manage_close and
    // warningTextStyle. False gives the manage label, manageColor, ic_manage_open and
    // manageTextStyle.
    val isEdit = isEditMode()
    val text = stringResource(if (isEdit) R.string.cancel else R.string.manage)
    // The control is a fixed 56dp square with a circular background, and the icon sits above the
    // label in its centre.
    Column(
        modifier = modifier
            .size(56.dp)
            .background(if (isEdit) manageCancelColor else manageColor, CircleShape)
            .clickable { onClick() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(
                if (isEdit) R.drawable.ic_manage_close else R.drawable.ic_manage_open
            ),
            contentDescription = text,
        )
        Text(
            text = text,
            style = if (isEdit) warningTextStyle
            else manageTextStyle,
        )
    }
}
