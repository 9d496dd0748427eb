/*
 * Builds the class circle feed with Jetpack Compose: ClassCircleScreen reads the view model's
 * paged dynamics and UI state, then lays out a cover header followed by one ClassCircleItem per
 * dynamic. Each item is built from the smaller composables below: head and name, collapsible text,
 * a three-column media grid, an action row, like and share name lists, and comments. Clicks inside
 * items never change state themselves. They become DynamicAction values that travel up through
 * onAction callbacks to the screen, which hands them to the view model. Local edits return through
 * the UI state's modified items and version, which replace paged rows and give them new keys.
 */
package com.dalderen.lib_yyt_commonRes.ui.circle

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.bean.DynamicListDataInfo
import com.dalderen.lib_yyt_commonRes.bean.DynamicListDataInfoComment
import com.dalderen.lib_yyt_commonRes.bean.DynamicUserCoverDataInfo
import com.dalderen.lib_yyt_commonRes.bean.UserInfo
import com.dalderen.lib_yyt_commonRes.ui.common.CommentDialog
import com.dalderen.lib_yyt_commonRes.ui.common.ConfirmDialog
import com.dalderen.lib_yyt_commonRes.ui.common.DynamicShowClassDialog
import com.dalderen.lib_yyt_commonRes.ui.common.LineHorizontal
import com.dalderen.lib_yyt_commonRes.ui.common.LoadingView
import com.dalderen.lib_yyt_commonRes.ui.common.RefreshListView
import com.dalderen.lib_yyt_commonRes.ui.common.TitleBarBackIcon
import com.dalderen.lib_yyt_commonRes.ui.common.picker.rememberSingleColumnPickerState

import com.braveren.base.util.getString
import com.braveren.base.util.safeClick

import ui.palette.AppTextStyles
import ui.palette.ColorPalette

import system.EnableBackHandler

/**
 * Screen for the class circle feed: a title bar, then a cover row followed by paged dynamics, and
 * at most one dialog at a time. Actions from list items go through viewModel.processIntent together
 * with onAction.
 */
@Composable
fun ClassCircleScreen(
    viewModel: CircleViewModel = viewModel(),
    back: () -> Unit,
    onAction: (DynamicAction) -> Unit
) {
    val pagingItems = viewModel.classNoticePagingFlow.collectAsLazyPagingItems()
    // Keyed on Unit, the effect runs once when the screen enters composition and passes that
    // paging items object to the view model. Recompositions do not call setCallback again, and the
    // empty onDispose undoes nothing when the screen leaves.
    DisposableEffect(Unit) {
        viewModel.setCallback(pagingItems)
        onDispose { }
    }
    EnableBackHandler(true)
    // Collection pauses while the lifecycle is below STARTED, so the screen keeps showing the last
    // state until it resumes.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val listState = rememberLazyListState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.screenBackground)
    ) {
        val pickerState = rememberSingleColumnPickerState()
        // The camera and arrow icons appear only when their uiState flags are set. The left click
        // opens the class picker only while the class list button is shown. The right icon click
        // sends ToAddDynamic straight to onAction, without going through the view model.
        TitleBarBackIcon(
            title = uiState.title,
            icon = if (uiState.showSendBtn) R.drawable.ic_camera_gray333 else null,
            rightIcon = if (uiState.showClassListBtn) R.drawable.ic_arrow_down_black_10 else null,
            textColor = Color.Black,
            backable = uiState.showBack,
            onNavComplete = back,
            onLeftClickListener = {
                if (uiState.showClassListBtn) {
                    // Only the picked index reaches the view model, so it must look up the class
                    // by position in the same classNameList shown here.
                    pickerState.onPick(
                        getString(R.string.title_choose_class),
                        uiState.classNameList,
                        uiState.classNameSelIndex
                    ) { picked -> viewModel.selectMSelectClass(picked.first()) }
                }
            },
            onRightIconClicked = { onAction.invoke(DynamicAction.ToAddDynamic) })
        // weight(1f) gives the list and the dialogs all the height left after the title bar, so
        // the title stays in place while the list scrolls.
        Box(
            Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            // Rows are keyed by dynamic id, and each row's content is wrapped in key(id,
            // modifiedVersion). Raising modifiedVersion therefore gives every row a new identity,
            // so state remembered inside a row, such as expanded text, starts over after a local
            // edit.
            RefreshListView(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                headerContent = {
                    item(uiState.coverInfo.userId) {
                        // Keying the header by the cover's user id resets the cover's enlarged
                        // state when another user's cover is shown. isOwnCircle is passed as a
                        // function, so it is asked on each tap rather than read once here.
                        ClassCircleCover(uiState.coverInfo, { viewModel.processIntent(it, onAction) }, viewModel::isOwnCircle)
                    }
                },
                items = pagingItems,
                itemKey = { it.id },
            ) { _, item ->
                key(item.id, uiState.modifiedVersion) {
                    // An entry in modifiedItems replaces the paged copy with the same id, so
                    // local edits show without reloading pages.
                    val dynamic = uiState.modifiedItems[item.id] as? DynamicListDataInfo ?: item
                    // A dynamic flagged deleteDynamic renders nothing but stays in the paged list,
                    // so it disappears without any page being reloaded.
                    if (!dynamic.deleteDynamic) {
                        ClassCircleItem(
                            dynamic,
                            uiState.showClassInfo
                        ) { viewModel.processIntent(it, onAction) }
                    }
                }
            }
            // The if/else chain shows at most one dialog: comment input first, then the delete
            // confirmation, then the class dialog. If several flags are true, the later dialogs
            // wait until the earlier flag is cleared.
            if (uiState.showCommentInput) {
                // Typed text goes to the view model on each change, and onSend passes no text, so
                // submitComment works from whatever updateInputText stored.
                CommentDialog(
                    onDismiss = { viewModel.closeCommentInput() },
                    hint = uiState.commentInputHint,
                    commentAim = "",
                    onInputValueChange = viewModel::updateInputText,
                    onSend = { viewModel.submitComment() }
                )
            } else if (uiState.showDeleteDynamicTip) {
                // Confirming calls deleteDynamic with no arguments, so the view model must already
                // hold the dynamic to delete before this dialog is shown.
                ConfirmDialog(
                    prompt = stringResource(R.string.tip_delete_dynamic),
                    confirmBtn = stringResource(R.string.delete),
                    onCheckedChange = { viewModel.closeDeleteDynamicTip() },
                    onConfirm = { viewModel.deleteDynamic() })
            } else if (uiState.showDynamicShowClassDialog) {
                DynamicShowClassDialog(viewModel.localVars()) { viewModel.setLoadingFlag(false) }
            }
        }
    }
    // LoadingView is emitted after and outside the Column, so it is not confined to the weighted
    // list area. Where it sits depends on the layout that calls ClassCircleScreen.
    LoadingView(uiState.loadState)
}

/**
 * Shows the circle's cover photo with the owner's name and avatar. When canChangeCover returns
 * true, a tap switches to an enlarged square cover with a change-cover button. coverBig is plain
 * remember state, so it resets if this composable leaves composition.
 */
@Composable
fun ClassCircleCover(
    coverInfo: DynamicUserCoverDataInfo,
    onAction: (DynamicAction) -> Unit,
    canChangeCover: () -> Boolean,
) {
    val context = LocalContext.current
    var coverBig by remember { mutableStateOf(false) }
    Box(modifier = Modifier.fillMaxWidth()) {
        // In the normal state the image has 34dp of bottom padding inside the Box. The 60dp avatar
        // aligned to the Box's bottom end therefore overlaps the picture by 26dp, and its other
        // 34dp sit below it. When enlarged, the padding drops to 0 and the ratio to 1, so the
        // image is square.
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(coverInfo.photoPath)
                .error(R.mipmap.img_dynamic_cover_error)
                .placeholder(R.mipmap.img_dynamic_cover_error)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = if (coverBig) 0.dp else 34.dp)
                .fillMaxWidth()
                .aspectRatio(if (coverBig) 1f else 1.4423077f)
                .safeClick { if (canChangeCover.invoke()) coverBig = !coverBig },
            contentScale = ContentScale.Crop
        )
        // Only one overlay is shown. While enlarged, a button centred near the bottom sends
        // ClickChangeCover. Otherwise the name and avatar row sends ClickUser with the cover's
        // user id and name.
        if (coverBig) Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 20.dp)
                .safeClick { onAction.invoke(DynamicAction.ClickChangeCover) },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                modifier = Modifier
                    .padding(bottom = 5.dp)
                    .size(22.dp),
                painter = painterResource(R.mipmap.ic_dynamic_add_img),
                contentDescription = stringResource(R.string.change_cover)
            )
            Text(
                text = stringResource(R.string.change_cover),
                style = AppTextStyles.changeCoverTextStyle
            )
        }
        else Row(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 16.dp)
                .safeClick { onAction.invoke(DynamicAction.ClickUser(coverInfo.userId, coverInfo.userName)) }
        ) {
            Text(
                modifier = Modifier.padding(top = 6.dp, end = 8.dp),
                text = coverInfo.userName,
                style = AppTextStyles.coverUserNameStyle
            )
            //用户头像
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(coverInfo.userPhoto)
                    .error(R.drawable.ic_chat_head_def)
                    .placeholder(R.drawable.ic_chat_head_def)
                    .build(),
                contentDescription = coverInfo.userName,
                modifier = Modifier
                    .size(60.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
        }
    }
}

/**
 * Shows a dynamic's text folded to four lines with an ellipsis. When the text does not fit, an
 * expand label sits over its bottom-right corner.
 */
@Composable
fun ClassCircleDynamicContent(content: String) {
    //超过4行可折叠
    var expandable by remember { mutableStateOf(false) }
    // hasOverflow is set from each text layout. Collapsed text longer than four lines reports
    // true. Once maxLines is Int.MAX_VALUE the text fits, reports false, and the expand label goes
    // away. It starts false, so the label appears only after the first layout.
    var hasOverflow by remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxWidth()) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // animateContentSize is attached only while expanded, so growing is animated.
            // Collapsing removes the modifier in the same change, so the text shrinks at once.
            Text(
                // 内容过多折叠展开动画
                modifier = if (expandable) Modifier.animateContentSize() else Modifier,
                text = content,
                style = AppTextStyles.contentTextStyle,
                overflow = TextOverflow.Ellipsis,
                onTextLayout = { hasOverflow = it.hasVisualOverflow },
                maxLines = if (expandable) Int.MAX_VALUE else 4
            )
            // The white background hides the text underneath, where the label overlaps the last
            // visible line.
            if (hasOverflow) Text(
                text = stringResource(R.string.all_content_show),
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .background(Color.White)
                    .safeClick { expandable = true },
                style = AppTextStyles.expandTextStyle
            )
        }
        // The collapse label sits on its own row, pushed to the right by the weighted Spacer, and
        // is shown only while the text is expanded.
        if (expandable) Row {
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(R.string.all_content_hide),
                modifier = Modifier
                    .background(Color.White)
                    .safeClick { expandable = false },
                style = AppTextStyles.expandTextStyle
            )
        }
    }
}

/**
 * Draws a dynamic's 40dp round avatar beside the author's name. When marking is non-empty, it adds
 * a second line showing it. Only the avatar is clickable, through onClickHead.
 */
@Composable
fun ClassCircleDynamicHeadName(
    userPhoto: String,
    userName: String,
    marking: String,
    onClickHead: () -> Unit,
) {
    val context = LocalContext.current
    Row {
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(userPhoto)
                .error(R.drawable.ic_chat_head_def)
                .placeholder(R.drawable.ic_chat_head_def)
                .build(),
            contentDescription = userName,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .safeClick { onClickHead.invoke() },
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier.padding(start = 8.dp)
        ) {
            Text(
                modifier = Modifier.padding(end = 8.dp),
                text = userName,
                style = AppTextStyles.headNameStyle
            )
            if (marking.isNotEmpty()) Text(
                modifier = Modifier.padding(top = 4.dp),
                text = marking,
                style = AppTextStyles.markingTextStyle
            )
        }
    }
}

/**
 * Draws one square cell of the media grid: the image is cropped to fill the cell, with a 50dp play
 * icon centred over it when isVideo is true. The whole cell, not only the image, handles the
 * click.
 */
@Composable
fun ClassCircleDynamicPhotoItem(
    imgUrl: String,
    isVideo: Boolean,
    onClick: () -> Unit,
) {
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.0f)
            .safeClick { onClick.invoke() },
        contentAlignment = Alignment.Center
    ) {
        AsyncImage(
            model = ImageRequest.Builder(context)
                .data(imgUrl)
                .error(R.drawable.error_icon)
                .placeholder(R.drawable.error_icon)
                .build(),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop
        )
        if (isVideo) Image(
            modifier = Modifier.size(50.dp),
            painter = painterResource(R.drawable.ic_play_video),
            contentDescription = null
        )
    }
}

/**
 * 评论或回复 文字textField
 *   评论：<我的名字>:<评论内容>(名字颜色相同)
 *   回复：<我的名字> 回复 <被回复人名字>:<回复评论内容>
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ClassCircleDynamicCommentItem(
    nameStyle: SpanStyle,
    comment: DynamicListDataInfoComment,
    onClick: () -> Unit,
    onDelete: () -> Unit,
) {
    // rememberSaveable keeps the menu open across configuration changes such as rotation.
    var menuExpanded by rememberSaveable {
        mutableStateOf(
            false
        )
    }
    val hapticFeedback = LocalHapticFeedback.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // The text is built in order: the commenter's name in nameStyle; then, only when the
        // replied-to user's name is non-empty, the reply string and that name in nameStyle; then a
        // full-width colon and the content. For commenter A replying to B with hi, that gives A,
        // the reply string, B, then "：hi".
        val annotatedString = buildAnnotatedString {
            withStyle(nameStyle) {
                append(comment.userInfoBean.userName)
            }
            if (comment.userPinfoBean.userName.isNotEmpty()) {
                append(stringResource(R.string.reply))
                withStyle(nameStyle) {
                    append(comment.userPinfoBean.userName)
                }
            }
            append("：${comment.content}")
        }
        // A tap asks to reply through onClick. A long press triggers haptic feedback and opens the
        // delete menu instead.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .combinedClickable(onLongClick = {
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    menuExpanded = true
                }, onClick = { onClick.invoke() }),
            text = annotatedString,
            style = AppTextStyles.commentTextStyle
        )
        // The menu is anchored to this Box. Choosing delete closes the menu first and then calls
        // onDelete.
        DropdownMenu(
            expanded = menuExpanded,
            containerColor = Color.White,
            onDismissRequest = { menuExpanded = false },
            content = {
                DropdownMenuItem(
                    text = { Text(text = stringResource(R.string.delete)) },
                    onClick = {
                        menuExpanded = false
                        onDelete.invoke()
                    })
            })
    }
}

/**
 * Lays out one dynamic: the head row, then an indented block with text, media grid, action row,
 * like and share lists and comments, then a 16dp gap and a divider. Every control reports through
 * onAction together with the item it belongs to.
 */
@Composable
fun ClassCircleItem(
    item: DynamicListDataInfo,
    showClassList: Boolean,
    onAction: (DynamicAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp
            )
            .fillMaxWidth()
    ) {
        //头像和名称
        ClassCircleDynamicHeadName(
            userPhoto = item.userPhoto,
            userName = item.userName,
            marking = item.marking,
        ) {}
        //文字和图片宫格显示
        Column(
            modifier = Modifier
                .padding(start = 48.dp)
        ) {
            // The 48dp start padding on the enclosing column equals the 40dp avatar plus the 8dp
            // gap before the name, so the text and media line up under the name.
            ClassCircleDynamicContent(item.content)
            // A vertically scrolling lazy grid cannot be measured with unbounded height inside the
            // vertically scrolling list, so heightIn(max = 3000.dp) gives it a finite limit. Cells
            // are square and one third of the width after the two 6dp gaps. For example, 300dp of
            // width gives (300 - 12) / 3 = 96dp cells. The grid is skipped when there are no
            // photos.
            if (item.photoPathList.isNotEmpty()) LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
                    .heightIn(max = 3000.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                val photoPathList = item.photoPathList
                // The cell shows a video's cover, and the click passes on the photo's position.
                itemsIndexed(photoPathList) { position, photo ->
                    ClassCircleDynamicPhotoItem(
                        imgUrl = photo.getImageUrl(),
                        isVideo = photo.isVideo()
                    ) { onAction.invoke(DynamicAction.ClickImage(item, position)) }
                }
            }
            // The time sits on the left, followed by a delete text when canDelete is true. The
            // weighted Spacer pushes the icons to the right. Each icon is 34dp with 6dp padding,
            // so the visible picture is 22dp inside a larger touch area.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = item.createTimeDesc, style = AppTextStyles.timeTextStyle)
                if (item.canDelete) Text(
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .safeClick { onAction.invoke(DynamicAction.ClickDelete(item)) },
                    text = stringResource(R.string.delete),
                    style = AppTextStyles.deleteTextStyle
                )
                Spacer(modifier = Modifier.weight(1f))
                // showClassList comes from the screen's uiState.showClassInfo. The like icon's
                // image follows isLike(), and the comment icon appears only when canComment is
                // true.
                if (showClassList) {
                    Image(
                        painter = painterResource(R.drawable.ic_show_class_list),
                        contentDescription = null,
                        modifier = Modifier
                            .size(34.dp)
                            .padding(6.dp)
                            .safeClick { onAction.invoke(DynamicAction.ClickShowClass(item)) })
                }
                // 喜爱按钮
                Image(
                    painter = painterResource(if (item.isLike()) R.mipmap.ic_dynamic_praise_ok else R.mipmap.ic_dynamic_praise_not),
                    contentDescription = null,
                    modifier = Modifier
                        .size(34.dp)
                        .padding(6.dp)
                        .safeClick { onAction.invoke(DynamicAction.ClickLike(item)) })
                // 评论按钮
                if (item.canComment) Image(
                    painter = painterResource(R.mipmap.ic_dynamic_comment),
                    contentDescription = null,
                    modifier = Modifier
                        .size(34.dp)
                        .padding(6.dp)
                        .safeClick { onAction.invoke(DynamicAction.ClickDynamic(item)) })
                // 普通分享
                Image(
                    painter = painterResource(R.mipmap.ic_dynamic_shard_not),
                    contentDescription = null,
                    modifier = Modifier
                        .size(34.dp)
                        .padding(6.dp)
                        .safeClick { onAction.invoke(DynamicAction.ClickShare(item)) })
            }
            //喜欢分享区域
            if (item.loveInfoList.isNotEmpty()) ClassCircleLoveShareUserList(
                userList = item.loveInfoList,
                iconRes = R.mipmap.ic_dynamic_praise_ok
            )
            // Likes and shares each get their own row, told apart by the icon, and each row is
            // hidden when its list is empty.
            if (item.shareInfoList.isNotEmpty()) ClassCircleLoveShareUserList(
                userList = item.shareInfoList,
                iconRes = R.mipmap.ic_dynamic_shard_ok
            )
            //回复评论区域
            if (item.list.isNotEmpty()) {
                // nameStyle is made once here and shared by every comment row. It comes from the
                // same nameTextStyle as the like and share name lists, so names look alike across
                // both.
                val nameStyle = AppTextStyles.nameTextStyle.toSpanStyle()
                Column(
                    modifier = Modifier
                        .padding(top = 6.dp)
                        .fillMaxWidth()
                        .background(ColorPalette.commentBackground, RoundedCornerShape(4.dp))
                        .padding(6.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    // Every comment in item.list is shown, with no limit. A tap sends ClickReply
                    // and choosing delete sends ClickComment, both carrying the dynamic and that
                    // comment.
                    item.list.forEach {
                        ClassCircleDynamicCommentItem(
                            nameStyle = nameStyle,
                            comment = it,
                            onClick = { onAction.invoke(DynamicAction.ClickReply(item, it)) },
                            onDelete = { onAction.invoke(DynamicAction.ClickComment(item, it)) })
                    }
                }
            }
        }
        Spacer(
            modifier = Modifier
                .height(16.dp)
        )
        LineHorizontal()
    }
}

// 喜欢列表/转发列表
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ClassCircleLoveShareUserList(
    userList: List<UserInfo>,
    iconRes: Int,
) {
    // Lists user names after a 16dp icon, putting "、" after every name except the last, which is
    // found by comparing the running index with lastIndex. For A, B, C the texts are "A、", "B、"
    // and "C". Each name is its own Text, so FlowRow wraps only between names, never inside one.
    // An empty list gives lastIndex -1 and no names, but both callers pass only non-empty lists.
    val limitUserNameEnd = userList.lastIndex
    Row(modifier = Modifier.fillMaxWidth()) {
        Image(
            modifier = Modifier.size(16.dp),
            painter = painterResource(iconRes),
            contentDescription = null
        )
        FlowRow(
            modifier = Modifier
                .padding(start = 6.dp)
                .fillMaxWidth()
        ) {
            var index = 0
            userList.forEach {
                Text(
                    text = if (index == limitUserNameEnd) it.userName else "${it.userName}、",
                    style = AppTextStyles.nameTextStyle
                )
                index++
            }
        }
    }
}
