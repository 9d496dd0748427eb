/*
 * Builds the invite page: a cropped background image, a fixed title bar and a scrolling area with
 * a card holding the QR code and invite link, followed by a row of four action buttons. All data
 * comes from InviteViewModel: the QR bitmap, link and dialog flag are read from its collected
 * uiState, while the title is read from the view model directly. The two share buttons first
 * choose image or text mode on the view model and then open a modal bottom sheet. The sheet's
 * friend and timeline entries then trigger the share, so the mode must be set before the sheet is
 * shown. A confirmation dialog for regenerating the invite is drawn on top whenever uiState asks
 * for it.
 */
package com.dalderen.teacher.ui.main.linkman

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.dalderen.lib_yyt_commonRes.ui.common.LineView
import com.dalderen.lib_yyt_commonRes.ui.common.ShareMenu
import com.dalderen.lib_yyt_commonRes.ui.common.TipDialog
import com.dalderen.lib_yyt_commonRes.ui.common.TitleBarWhite
import com.dalderen.teacher.R
import com.braveren.base.util.StringResUtil
import com.braveren.base.util.ToastUtil
import com.braveren.base.util.click

import kotlinx.coroutines.launch

import coil.compose.AsyncImage

import systembar.SystemBars

import theme.btnTextStyle
import theme.copyBgColor
import theme.copyTextStyle
import theme.labelTextStyle
import theme.linkBgColor
import theme.linkTextStyle
import theme.titleTextStyle

/**
 * 文件：InviteScreen.kt
 * 描述：邀请二维码分享页（ModalBottomSheet + 底部弹层分享菜单）
 */



/**
 * 按钮：图标 + 文案，纵向居中
 */
@Composable
fun InviteBtn(
    modifier: Modifier = Modifier,
    iconRes: Int,
    name: String,
    onClick: () -> Unit,
) {
    // The whole column, icon plus label, is the tap target, so a tap on either part runs onClick.
    Column(
        modifier.click { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon is given no content description because the label text below it already names
        // the action.
        Image(painterResource(iconRes), null, Modifier.size(40.dp))
        Text(
            text = name,
            modifier = Modifier.padding(top = 6.dp),
            style = btnTextStyle,
        )
    }
}

/**
 * The opt-in is needed because ModalBottomSheetLayout and its sheet state come from the
 * experimental Material (not Material3) API.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun InviteScreen(viewModel: InviteViewModel = viewModel(), back: () -> Unit) {
    SystemBars(false)
    // Every read of ui below goes through this lifecycle-aware State, so a new QR bitmap, link or
    // dialog flag from the view model recomposes the screen.
    val ui by viewModel.uiState.collectAsStateWithLifecycle()

    val clipboard = LocalClipboardManager.current
    val scope = rememberCoroutineScope()
    // The sheet starts hidden, and only the two share buttons below ever show it.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

    // Every sheet callback hides the sheet in a launched coroutine and returns at once. For friend
    // and timeline, the share call therefore runs straight away rather than after the hide
    // animation ends. The unnamed first lambda only hides the sheet and shares nothing.
    ModalBottomSheetLayout(
        sheetContent = {
            ShareMenu(
                { scope.launch { sheetState.hide() } },
                onFriend = {
                    scope.launch { sheetState.hide() }
                    viewModel.shareToFriend()
                },
                onTimeline = {
                    scope.launch { sheetState.hide() }
                    viewModel.shareToTimeline()
                },
            )
        },
        modifier = Modifier.fillMaxSize(),
        sheetState = sheetState,
    ) {
        // The Box stacks the cropped full-screen background image behind the content column.
        Box(Modifier.fillMaxSize()) {
            // 背景图
            Image(
                painterResource(R.drawable.bg_invite), null, Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            Column(Modifier.fillMaxWidth()) {
                // 顶部标题栏
                TitleBarWhite(stringResource(R.string.invite), back)
                // Only this inner column scrolls, so the title bar stays fixed while the card and
                // button row move together on short screens.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState())
                ) {
                    Column(
                        Modifier
                            .padding(start = 16.dp, top = 70.dp, end = 16.dp)
                            .fillMaxWidth()
                            .background(Color.LightGray, RoundedCornerShape(40.dp)),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // The title comes from viewModel.shareTitle rather than from ui, so it is
                        // not part of the collected uiState.
                        Text(
                            text = viewModel.shareTitle,
                            modifier = Modifier.padding(top = 60.dp),
                            style = titleTextStyle,
                        )
                        // 二维码
                        AsyncImage(
                            model = ui.qrBitmap,
                            contentDescription = null,
                            modifier = Modifier
                                .padding(top = 20.dp, bottom = 28.dp)
                                .size(210.dp),
                        )
                        // 分割线
                        LineView(Modifier.padding(horizontal = 16.dp))
                        // 复制邀请链接
                        Row(
                            Modifier
                                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 26.dp)
                                .fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = stringResource(R.string.invite_url),
                                style = labelTextStyle,
                            )
                            // The weight gives this pill all the row width left after the label.
                            // Inside it, the link text takes the space left beside the fixed 70dp
                            // copy button. With maxLines of 1 and horizontal scrolling, a long URL
                            // scrolls sideways instead of wrapping or pushing the button out.
                            Row(
                                Modifier
                                    .padding(start = 10.dp)
                                    .weight(1f)
                                    .height(42.dp)
                                    .background(linkBgColor, RoundedCornerShape(46.dp)),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // 链接
                                Text(
                                    text = ui.linkUrl,
                                    modifier = Modifier
                                        .padding(start = 20.dp, end = 8.dp)
                                        .weight(1f)
                                        .wrapContentWidth()
                                        .horizontalScroll(rememberScrollState()),
                                    maxLines = 1,
                                    style = linkTextStyle,
                                )
                                // 复制按钮
                                Box(
                                    Modifier
                                        .width(70.dp)
                                        .fillMaxHeight()
                                        .background(copyBgColor, RoundedCornerShape(46.dp))
                                        .click {
                                            // Because ui is a delegated State, it is read when the
                                            // tap happens, so the copied text is the link shown at
                                            // that moment. The success toast is shown whatever the
                                            // link contains, even an empty one.
                                            clipboard.setText(AnnotatedString(ui.linkUrl))
                                            ToastUtil.toast(StringResUtil.getString2(R.string.tip_copy_success))
                                        },
                                    contentAlignment = Alignment.Center,
                                ) {
                                    Text(
                                        text = stringResource(R.string.copy),
                                        style = copyTextStyle,
                                    )
                                }
                            }
                        }
                    }

                    // 按钮区
                    Row(
                        Modifier
                            .padding(start = 16.dp, top = 26.dp, end = 16.dp, bottom = 68.dp)
                            .fillMaxWidth()
                            .height(86.dp)
                            .background(Color.LightGray, RoundedCornerShape(40.dp))
                            .padding(horizontal = 8.dp),
                        horizontalArrangement = Arrangement.SpaceAround,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // This button only raises the dialog flag; the real regeneration happens
                        // in the dialog's confirm handler below.
                        InviteBtn(iconRes = R.drawable.ic_re_create, name = stringResource(R.string.re_create),
                            onClick = { viewModel.updateReCreateTip(true) }
                        )
                        // Unlike the regenerate button, this one reloads the invite info at once,
                        // with no confirmation step.
                        InviteBtn(iconRes = R.drawable.ic_re_time,   name = stringResource(R.string.re_time),
                            onClick = { viewModel.loadInviteInfo() }
                        )
                        // useImageShare is called before the sheet is shown, so the mode is
                        // already set when the user picks friend or timeline.
                        InviteBtn(iconRes = R.drawable.ic_share_qr,  name = stringResource(R.string.share_qr),
                            onClick = {
                                viewModel.useImageShare()
                                scope.launch { sheetState.show() } }
                        )
                        // This mirrors the QR button but selects text sharing, so the same sheet
                        // callbacks share the link instead of the image.
                        InviteBtn(iconRes = R.drawable.ic_share_url, name = stringResource(R.string.share_url) ,
                            onClick = {
                                viewModel.useTextShare()
                                scope.launch { sheetState.show() } }
                        )
                    }
                }
            }
        }
    }

    // 提示重新生成对话框
    if (ui.showReCreateTip) {
        // The dialog sits outside ModalBottomSheetLayout and is drawn on top of the whole screen.
        // Confirm only calls reloadInvite and does not clear showReCreateTip here; reloadInvite
        // turns that flag off before it asks for the new key.
        TipDialog(
            content = stringResource(R.string.tip_re_create),
            positiveBtn = stringResource(R.string.ok),
            onCancel = { viewModel.updateReCreateTip(false) },
            onConfirm = { viewModel.reloadInvite() },
        )
    }
}
