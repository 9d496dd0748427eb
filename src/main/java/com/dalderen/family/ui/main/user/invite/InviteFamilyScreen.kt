/*
 * Builds the family-invite page in Compose. The page reads InviteFamilyViewModel.uiState and sends
 * every click back to the view model. A banner sits under a card that holds a five-column grid.
 * The grid starts with a full-width header row for familyListDataOther at 70dp. It then shows
 * familyListDataParent members at 50dp, and managers also get a trailing tile built from
 * vm.defaultInfo. InviteFamilyItem decides each avatar's mask, add button, close icon and manager
 * badge from the item's flags and the caller's booleans. Three dialogs are shown from uiState
 * flags: share, relation-name input and unbind confirmation. Their close buttons call view-model
 * methods with false or null arguments.
 */
package com.dalderen.family.ui.main.user.invite

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.dalderen.family.R
import com.dalderen.lib_yyt_commonRes.bean.BabyFamilyListDataInfoBean
import com.dalderen.lib_yyt_commonRes.ui.common.ButtonView
import com.dalderen.lib_yyt_commonRes.ui.common.CancelConfirmButtons
import com.dalderen.lib_yyt_commonRes.ui.common.ConfirmDialog
import com.dalderen.lib_yyt_commonRes.ui.common.DialogBg
import com.dalderen.lib_yyt_commonRes.ui.common.LoadingView
import com.dalderen.lib_yyt_commonRes.ui.common.TitleBarWithBack
import com.dalderen.lib_yyt_commonRes.ui.common.textFieldWithHint
import com.dalderen.lib_yyt_commonRes.utils.truncate
import com.braveren.base.util.StringResUtil
import com.braveren.base.util.ToastUtil
import com.braveren.base.util.baseClickable
import systemui.SystemBarStyle
import theme.addDialogTitleTextStyle
import theme.cardBackgroundColor
import theme.dialogLabelTextStyle
import theme.dialogTitleTextStyle
import theme.dividerColor
import theme.foregroundMaskColor
import theme.itemBtnTextStyle
import theme.itemNameTextStyle
import theme.pageBackgroundColor

@Composable
fun InviteFamilyScreen(
    vm: InviteFamilyViewModel = viewModel(),
    back: () -> Unit,
) {
    SystemBarStyle(true)
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, and each
    // new state it collects recomposes the whole screen.
    val uiState by vm.uiState.collectAsStateWithLifecycle()
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val title = uiState.title
        // When showMangeBtn is false, null is passed as the right text. Otherwise the label
        // switches between finish and manage according to showDelete, and the right-side action
        // always calls vm.toggleExpand().
        val rightText = if (uiState.showMangeBtn) {
            stringResource(id = if (uiState.showDelete) R.string.yyt_fami_invite_family_finish else R.string.yyt_fami_invite_family_manage)
        } else {
            null
        }
        TitleBarWithBack(title, rightText, onBack = back) {
            vm.toggleExpand()
        }
        // weight(1f) gives this box all the height left under the title bar, so the card area
        // never pushes the title bar off screen.
        Box(modifier = Modifier.fillMaxWidth().weight(1f).background(pageBackgroundColor)) {
            // The banner's height follows its width: at 360dp wide it is 360 / 1.3786764, about
            // 261dp tall. The card's 85dp top padding makes it overlap the lower part of the
            // banner.
            Image(
                painterResource(id = R.drawable.share_bg),
                null,
                Modifier.fillMaxWidth().aspectRatio(1.3786764f),
                contentScale = ContentScale.Crop,
            )
            // BoxWithConstraints exposes the area's maxHeight so the grid below can be capped at
            // it. The card wraps a short list, and a long list scrolls inside the grid instead of
            // growing without limit.
            BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
                Column(
                    modifier = Modifier
                        .padding(start = 15.dp, top = 85.dp, end = 15.dp)
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .background(cardBackgroundColor, RoundedCornerShape(10.dp))
                        .padding(15.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The grid has five equal columns. Rows are spaced 9dp apart, and the header
                    // row counts as the first row.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(5),
                        modifier = Modifier.fillMaxWidth().heightIn(max = this@BoxWithConstraints.maxHeight),
                        verticalArrangement = Arrangement.spacedBy(9.dp),
                        userScrollEnabled = true,
                    ) {
                        // A span of 5 makes the header take a whole row on its own, so its members
                        // are laid out by the Row and not by the grid cells.
                        item(span = {
                            GridItemSpan(5)
                        }) {
                            Row(
                                modifier = Modifier.padding(bottom = 18.dp).fillMaxWidth(),
                                horizontalArrangement = Arrangement.Center,
                            ) {
                                // The header passes showBtn = false, so these members never get an
                                // add button or close icon, only the unbound mask. The spacer only
                                // follows index 0: with one member there is no gap, and with three
                                // the third sits right against the second.
                                uiState.familyListDataOther.forEachIndexed { index, bean ->
                                    InviteFamilyItem(bean, 70.dp, uiState.isManager, false, uiState.showDelete)
                                    // gap between the first two header members
                                    if (index == 0 && uiState.familyListDataOther.size >= 2) {
                                        Spacer(Modifier.width(35.dp))
                                    }
                                }
                            }
                        }
                        // Each parent member's add action opens the share picker with
                        // updateFamilyInfoPicker(true, bean). Its close icon opens the unbind
                        // confirmation with updateFamilyInfoDialog(true, bean), so the view model
                        // knows which bean the dialog refers to.
                        items(uiState.familyListDataParent) { bean ->
                            InviteFamilyItem(
                                item = bean,
                                weight = 50.dp,
                                isManager = uiState.isManager,
                                showBtn = true,
                                showClose = uiState.showDelete,
                                onItemAdd = {
                                    vm.updateFamilyInfoPicker(true, bean)
                                },
                                onItemClose = { vm.updateFamilyInfoDialog(true, bean) },
                            )
                        }
                        // Only managers get the trailing placeholder tile, built from
                        // defaultInfo. Its add action opens the relation-type dialog, not the
                        // share dialog.
                        if (uiState.isManager) {
                            item {
                                // The tile is always built with isManager = true, showBtn = true
                                // and showClose = false. Its add overlay therefore appears only
                                // when defaultInfo.bindingUser is 0, and it never shows a close
                                // icon.
                                InviteFamilyItem(vm.defaultInfo, 50.dp, isManager = true, showBtn = true, showClose = false, onItemAdd = {
                                    vm.setSubmitting(true)
                                })
                            }
                        }
                    }
                }
            }
        }
    }
    // Both closing the sheet and tapping cancel call updateFamilyInfoPicker(false, null). Tapping
    // the share option calls shareInviteLink().
    if (uiState.showWxDialog) {
        InviteFamilyWxDialog(
            onClose = { vm.updateFamilyInfoPicker(false, null) },
            onClickWx = { vm.shareInviteLink() },
        )
    }
    if (uiState.showAddTypeDialog) {
        // Confirm only gets here with non-empty text, already passed through truncate(5) inside
        // the dialog.
        InviteFamilyAddDialog(
            onClose = { vm.setSubmitting(false) },
            onConfirm = { vm.addRelation(it) },
        )
    }
    if (uiState.showUnbindTipDialog) {
        // The tip text formats vm.getRelationName() into the string resource at each recomposition
        // while the dialog is shown.
        ConfirmDialog(
            tip = stringResource(id = R.string.yyt_fami_invite_family_tip_unbind, vm.getRelationName()),
            confirmText = stringResource(id = R.string.yyt_fami_unbind),
            onDismiss = { vm.updateFamilyInfoDialog(false, null) },
            onConfirm = { vm.unbindFamilyMember() },
        )
    }
    // loadState is passed inside a lambda, so the state is read wherever LoadingView calls the
    // lambda, not here.
    LoadingView { uiState.loadState }
}

@Composable
fun InviteFamilyItemForegroundBtn(
    item: BabyFamilyListDataInfoBean,
    onClick: () -> Unit,
) {
    // While isInvalid == 2 the click is ignored and the label switches to the add_ing string. Any
    // other value shows the add label and calls onClick.
    Column(
        modifier = Modifier
            .baseClickable { if (item.isInvalid != 2) onClick.invoke() },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(5.dp))
        Text(
            text = stringResource(id = if (item.isInvalid == 2) R.string.yyt_fami_invite_family_add_ing else R.string.yyt_fami_invite_family_add),
            style = itemBtnTextStyle,
        )
        Image(
            painter = painterResource(id = R.drawable.ic_add_white),
            contentDescription = null,
            modifier = Modifier.padding(top = 3.dp).size(6.dp),
        )
    }
}

@Composable
fun InviteFamilyItem(
    item: BabyFamilyListDataInfoBean,
    weight: Dp,
    isManager: Boolean,
    showBtn: Boolean,
    showClose: Boolean,
    onItemAdd: () -> Unit = {},
    onItemClose: () -> Unit = {},
) {
    // For example, a manager in delete mode with bindingUser 0, isInvalid 2 and isOther false gets
    // the mask, the add_ing button and the close icon. The same item shown with showBtn false gets
    // only the mask.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The Box is fixed at weight by weight, and its children draw in order. The avatar is at
        // the bottom, with the mask, button, badge and close icon drawn above it.
        Box(modifier = Modifier.size(weight), contentAlignment = Alignment.Center) {
            AsyncImage(
                model = item.headImg,
                contentDescription = null,
                modifier = Modifier.size(weight).clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
            // The manager badge depends only on parentController == 1, not on showBtn or
            // isManager, so it also appears in the header row.
            if (item.parentController == 1) {
                Image(
                    painter = painterResource(id = R.mipmap.ic_family_manage),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp).align(Alignment.BottomEnd),
                )
            }
            if (showBtn) {
                // Only managers with showBtn get actions. Everyone else sees at most the mask on
                // unbound members.
                if (isManager) {
                    if (item.bindingUser == 0) {
                        // matchParentSize sizes the mask to the Box after the Box is measured, so
                        // the mask covers the avatar without changing the item's size.
                        InviteFamilyItemForeground(Modifier.matchParentSize())
                        InviteFamilyItemForegroundBtn(item, onClick = { onItemAdd() })
                    }
                    // The close icon needs delete mode and the member must not be the controlling
                    // parent (parentController 1). It also needs one of these: the member is
                    // isOther, an invite is pending (isInvalid 2) or the member is bound.
                    if (showClose && item.parentController != 1 &&
                        (item.isOther || item.isInvalid == 2 || item.bindingUser != 0)
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_family_close),
                            contentDescription = null,
                            modifier = Modifier.size(12.dp).align(Alignment.TopEnd).baseClickable {
                                onItemClose()
                            }
                        )
                    }
                } else {
                    if (item.bindingUser == 0) {
                        InviteFamilyItemForeground(Modifier.matchParentSize())
                    }
                }
            } else {
                if (item.bindingUser == 0) {
                    InviteFamilyItemForeground(Modifier.matchParentSize())
                }
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
        // The relation name is shown 10dp under the avatar at the same width for every size; only
        // the circle changes between 70dp and 50dp.
        Text(
            text = item.relationName,
            style = itemNameTextStyle,
        )
    }
}

@Composable
fun InviteFamilyItemForeground(
    modifier: Modifier = Modifier,
) {
    // The Spacer has no size of its own, so callers must size it; the items use matchParentSize()
    // to match the avatar circle.
    Spacer(modifier.background(foregroundMaskColor, CircleShape))
}

@Composable
fun InviteFamilyWxDialog(
    onClose: () -> Unit,
    onClickWx: () -> Unit,
) {
    // The sheet is aligned to the bottom and fixed at 300dp tall. Dismissing the background and
    // the cancel button both call the same onClose.
    DialogBg(
        alignment = Alignment.BottomCenter,
        onDismiss = { onClose() },
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(300.dp)
                .background(Color.White),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(23.dp))
            Text(text = stringResource(id = R.string.yyt_fami_invite_family_dialog_wx_title), style = dialogTitleTextStyle)
            Spacer(modifier = Modifier.height(23.dp))
            Column(
                modifier = Modifier.baseClickable {
                    onClickWx()
                },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(painter = painterResource(id = R.drawable.ic_wechat), contentDescription = null)
                Spacer(modifier = Modifier.height(23.dp))
                Text(text = stringResource(id = R.string.yyt_fami_invite_family_dialog_wx), style = dialogLabelTextStyle)
            }
            ButtonView(
                Modifier.padding(start = 65.dp, top = 10.dp, end = 65.dp),
                stringResource(id = R.string.cancel),
            ) {
                onClose()
            }
        }
    }
}

@Composable
fun InviteFamilyAddDialog(
    onClose: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    // The typed text is held in remember, so it starts empty each time the dialog enters
    // composition again.
    var value by remember { mutableStateOf("") }
    DialogBg(
        onDismiss = { onClose() },
    ) {
        Column(
            modifier = Modifier
                .width(300.dp)
                .wrapContentHeight()
                .background(Color.White, RoundedCornerShape(8.dp)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            Text(text = stringResource(id = R.string.yyt_fami_add_family_type), style = addDialogTitleTextStyle)
            Spacer(modifier = Modifier.height(20.dp))
            textFieldWithHint(
                value, R.string.yyt_fami_please_input_family_type, {
                    // Every edit passes through truncate(5) before it is stored, so the field
                    // always shows the truncated value rather than the raw input.
                    value = it.truncate(5)
                }, Modifier.padding(horizontal = 25.dp)
            )
            Spacer(
                Modifier
                    .padding(start = 25.dp, top = 10.dp, end = 25.dp, bottom = 20.dp)
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(dividerColor)
            )
            CancelConfirmButtons(onCancel = onClose) {
                // Empty text shows a short toast with the hint string and keeps the dialog open.
                // Whitespace-only text is not empty, so it still reaches onConfirm.
                if (value.isEmpty()) {
                    ToastUtil.showShortToast(StringResUtil.getString2(R.string.yyt_fami_please_input_family_type))
                } else {
                    onConfirm(value)
                }
            }
        }
    }
}
