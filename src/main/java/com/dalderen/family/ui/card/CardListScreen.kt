/*
 * Renders the card list screen from the state that CardListViewModel exposes as uiState, and sends
 * every user action back to that view model or to the navigation callbacks. Card rows raise a
 * dialog by passing their card to updateCardAndUnbindTip or updateCardAndLossTip with true, so the
 * view model holds the selected card before the dialog's buttons act on it. Face capture follows
 * the same order: setCard is called first, then navigation. Pull-to-refresh calls loadCardList,
 * and isRefreshing drives both the indicator and whether the empty placeholder appears. Whether
 * the bottom add-card button and its tip appear depends on isTeacher and on whether the list is
 * empty.
 */
package com.dalderen.family.ui.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.dalderen.family.R
import com.dalderen.lib_yyt_commonRes.R as CommonR
import com.dalderen.lib_yyt_commonRes.bean.Card
import com.dalderen.lib_yyt_commonRes.ui.common.DialogView
import com.dalderen.lib_yyt_commonRes.ui.common.NavigationBarView
import com.dalderen.lib_yyt_commonRes.ui.common.TextBtn
import com.dalderen.lib_yyt_commonRes.ui.common.TitleText
import com.braveren.base.util.customClickable

import ui.palette.AppTextStyles
import ui.palette.ColorPalette

import systemui.SystemUiController

/**
 * # CardListScreen
 * 功能：卡列表主界面，包含标题栏、卡列表、移除卡片、取消绑定卡片、卡挂失、绑定成功等弹窗
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CardListScreen(
    vm: CardListViewModel = viewModel(),
    //--返回操作
    back: () -> Unit,
    //--添加卡片
    toAddCard: () -> Unit,
    //--获取面部图片
    toGetFace: (String) -> Unit,
    //--预览面部图片
    toPreviewFace: (String) -> Unit,
) {
    DisposableEffect(Unit) {
        onDispose { }
    }
    //---状态栏样式
    SystemUiController(true)
    // Called twice in this screen: here with its defaults, and again as the last child of the
    // column with a transparent line color.
    NavigationBarView()
    //---加载当前界面的状态数据
    val uiState by vm.uiState.collectAsStateWithLifecycle()

    // The column fills the screen. The weighted Box below takes whatever height is left between
    // the title bar and the optional bottom button, which keeps that button pinned to the bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.Swatch96),
        horizontalAlignment = CenterHorizontally,
    ) {
        //---标题
        TitleText(
            title = uiState.title,
            bgColor = ColorPalette.Swatch95,
            backOnClick = back
        )
        //---下拉刷新状态
        val pullRefreshState =
            rememberPullRefreshState(uiState.isRefreshing, { vm.loadCardList() })

        // Stacks three layers in order: the empty placeholder, the list, and the refresh
        // indicator. Later children draw on top, so the indicator always sits above the list.
        Box(
            modifier = Modifier
                .pullRefresh(pullRefreshState)
                .fillMaxWidth()
                .weight(1f),
        ) {
            // The placeholder needs both an empty list and no refresh in progress. During the
            // first load (isRefreshing true, no cards) only the indicator shows, and the empty
            // image does not flash.
            if (!uiState.isRefreshing && uiState.cardListData.cardList.isEmpty()) {
                // Only fills the width and is not scrollable. The LazyColumn declared after it
                // still covers the whole Box.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalAlignment = CenterHorizontally
                ) {
                    // Sits 82dp below the top of the Box with a 250dp square image, followed by
                    // 19dp of space before the tip text.
                    Image(
                        painter = painterResource(CommonR.mipmap.img_page_empty),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 82.dp, bottom = 19.dp)
                            .size(250.dp),
                    )
                    // The tip wording comes from the state, so the view model decides what to say
                    // when there are no cards.
                    Text(
                        //---空列表提示
                        text = uiState.emptyTip,
                        style = AppTextStyles.emptyTip,
                    )
                }
            }
            // The list is composed even when it is empty. Padding is set on the start, top and end
            // only, and spacedBy puts 15dp between items, not after the last one.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize(),
                contentPadding = PaddingValues(start = 15.dp, top = 15.dp, end = 15.dp),
                verticalArrangement = Arrangement.spacedBy(15.dp)
            ) {
                // The index is ignored and no key is given, so rows are matched by position. Each
                // callback captures its own card, so the view model receives the card of the row
                // that was tapped. For face capture, setCard runs before toGetFace so the selected
                // card is stored before navigation, and the current faceImg is passed even when it
                // is empty.
                itemsIndexed(uiState.cardListData.cardList) { _, card ->
                    CardItem(
                        visible = uiState.isTeacher,
                        card = card,
                        onUnbind = { vm.updateCardAndUnbindTip(true, card) },
                        onLoss = { vm.updateCardAndLossTip(true, card) },
                        toGetFace = {
                            vm.setCard(card)
                            toGetFace(card.faceImg)
                        },
                        toPreviewFace = toPreviewFace,
                    )
                }
            }
            // Bound to the same isRefreshing flag and state as the pullRefresh modifier, and
            // aligned to the top center of the list area.
            PullRefreshIndicator(
                uiState.isRefreshing,
                pullRefreshState,
                Modifier.align(Alignment.TopCenter)
            )
        }
        // Three cases: a non-teacher always sees the button with the bind tip; a teacher with no
        // cards sees the button without the tip; a teacher with cards sees no button.
        if (!uiState.isTeacher || uiState.cardListData.cardList.isEmpty()) {
            //---添加卡片
            CardListBottomBtn(!uiState.isTeacher, toAddCard)
        }

        NavigationBarView(lineColor = Color.Transparent)
    }


    /**
     * ##############################################################
     *
     *---移除卡片数据
     *
     * ##############################################################
     */
    if (uiState.showUnbindTipDialog) {
        // leftClick only hides the dialog. rightClick unbinds the card that was stored by
        // updateCardAndUnbindTip(true, card).
        DialogView(
            tip = stringResource(R.string.yyt_fami_unbind_tip),
            left = stringResource(R.string.yyt_fami_unbind),
            leftClick = { vm.updateCardAndUnbindTip(false) },
            rightClick = { vm.unbindParent() },
        )
    }


    /**
     * ##############################################################
     *
     *---挂失卡
     *
     * ##############################################################
     */
    if (uiState.showLossTipDialog) {
        // The card number is read from the view model each time the dialog composes, so it
        // reflects the card passed to updateCardAndLossTip(true, card).
        DialogView(
            tip = stringResource(
                R.string.yyt_fami_format_loss_tip,
                vm.getAttendanceOutId()
            ),
            left = stringResource(R.string.yyt_fami_loss),
            leftClick = { vm.updateCardAndLossTip(false) },
            rightClick = { vm.bindParent() },
        )
    }


    /**
     * ##############################################################
     *
     *---绑定成功
     *
     * ##############################################################
     */
    if (uiState.showBindSuccessDialog) {
        // The dialog stays up until resetUiState() clears showBindSuccessDialog.
        BindCardSuccessDialog { vm.resetUiState() }
    }
}


/**
 * 绑定卡片提示
 */
@Preview
@Composable
fun BindCardTip() {
    // A 15dp icon, a 5dp gap and the tip text, vertically centered on one line.
    Row(
        verticalAlignment = CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.mipmap.yyt_fami_ic_tip),
            modifier = Modifier
                .size(15.dp),
            contentDescription = null
        )

        Spacer(modifier = Modifier.width(5.dp))

        Text(
            //---绑定提示
            text = stringResource(id = R.string.yyt_fami_tip_card),
            style = AppTextStyles.bindTip,
        )
    }
}


/**
 * 卡片列表项
 */
@Composable
fun CardItem(
    visible: Boolean,
    //--卡片数据
    card: Card,
    //--解除绑定时
    onUnbind: () -> Unit,
    //--挂失卡时
    onLoss: () -> Unit,
    //--获取提交的面部图片
    toGetFace: () -> Unit,
    //--预览面部图片
    toPreviewFace: (String) -> Unit,
) {
    // Needed to build the Coil ImageRequest for the face thumbnail.
    val context = LocalContext.current
    // The background image sets the card's height: its width fills the row and aspectRatio
    // 1.844086 derives the height, so a 345dp wide card is about 187dp tall. The column of content
    // is drawn over it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        //---背景框
        Image(
            painter = painterResource(id = R.mipmap.yyt_fami_bg_card_item),
            contentDescription = null,
            contentScale = ContentScale.FillHeight,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.844086f),
        )
        //---列表布局
        Column {
            /**   第一排容器   **/
            Row(
                modifier = Modifier
                    .padding(start = 24.dp, top = 24.dp)
                    .fillMaxWidth(),
                verticalAlignment = CenterVertically,
            ) {
                //---图片框
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(card.faceImg)
                        .error(R.mipmap.img_card_face_def)
                        .placeholder(R.mipmap.img_card_face_def)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(65.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .customClickable(
                            onClick = {
                                if (card.faceImg.isNotEmpty())
                                    toPreviewFace(card.faceImg)
                            }
                        ),
                )
                // Sits right of the 65dp face thumbnail. The thumbnail shows the default face
                // image while loading or on error, and tapping it opens the preview only when
                // faceImg is not empty.
                Text(
                    //--卡序列号
                    text = stringResource(R.string.yyt_fami_card_no),
                    modifier = Modifier
                        .padding(start = 12.dp),
                    style = AppTextStyles.cardNoLabel,
                )

                // Pushes the status content to the right edge. For StatusNor and StatusLocked that
                // content is a face action (add when faceImg is empty, modify otherwise) plus an
                // arrow. For StatusLoss it is the loss stamp. Any other status shows nothing
                // there.
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                )
                //---可挂失状态
                when (card.status) {
                    //---正常&&失效
                    Card.StatusNor, Card.StatusLocked -> {
                        //---面部状态
                        Text(
                            text = stringResource(
                                if (card.faceImg.isEmpty())
                                    R.string.yyt_fami_card_face_add
                                else R.string.yyt_fami_card_face_modify
                            ),
                            modifier = Modifier
                                .padding(start = 12.dp)
                                .customClickable(onClick = { toGetFace() }),
                            style = AppTextStyles.faceAction,
                        )
                        //--下一步箭头
                        Image(
                            painter = painterResource(R.drawable.ic_arrow_right_white_18),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 6.dp, end = 15.dp)
                                .size(18.dp),
                        )
                    }
                    //---已挂失
                    Card.StatusLoss ->
                        Image(
                            //--卡挂失图片
                            painter = painterResource(R.mipmap.ic_card_loss),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(end = 26.dp, bottom = 10.dp)
                                .size(51.dp),
                        )
                }

            }
            // Shows the full attendanceOutId on its own line under the first row, inset 24dp on
            // both sides.
            Text(
                text = card.attendanceOutId,
                modifier = Modifier
                    .padding(start = 24.dp, top = 12.dp, end = 24.dp),
                style = AppTextStyles.cardNo,
            )
            /**   第二排容器   **/
            Row(
                modifier = Modifier
                    .padding(start = 24.dp, top = 16.dp, end = 24.dp)
                    .fillMaxWidth(),
                verticalAlignment = CenterVertically
            ) {
                // Inserts card.dateStr into a format string resource rather than showing the raw
                // value.
                Text(
                    text = stringResource(R.string.yyt_fami_format_card_time, card.dateStr),
                    style = AppTextStyles.cardTime,
                )

                // Pushes the action buttons to the right end of the second row.
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                )
                //---挂失按钮
                if (card.status != Card.StatusLoss && !visible) {
                    // Shown only when the card is not already lost and visible is false. The
                    // caller passes isTeacher as visible, so teachers never see this button. For a
                    // StatusNor card, a non-teacher gets both buttons and a teacher gets only
                    // remove; for a StatusLocked card, a non-teacher gets only this one.
                    Image(
                        painter = painterResource(R.mipmap.yyt_fami_bt_card_loss),
                        contentDescription = null,
                        modifier = Modifier
                            .size(58.dp, 22.dp)
                            .customClickable(onClick = { onLoss() }),
                    )
                }
                //---移除按钮
                if (card.status == Card.StatusNor) {
                    // The 12dp gap is added whenever the remove button appears, even when no loss
                    // button comes before it.
                    Spacer(modifier = Modifier.width(12.dp))
                    // Remove appears only for StatusNor. Locked and lost cards cannot be unbound
                    // from this row.
                    Image(
                        painter = painterResource(R.mipmap.yyt_fami_bt_card_remove),
                        contentDescription = null,
                        modifier = Modifier
                            .size(58.dp, 22.dp)
                            .customClickable(onClick = { onUnbind() }),
                    )
                }
            }
        }
    }
}


/**
 * 添加卡片按钮
 */
@Composable
fun CardListBottomBtn(visible: Boolean, onClickAdd: () -> Unit) {
    // Centers the optional tip and the button across the full width.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = CenterHorizontally,
    ) {
        // When visible, adds a 14dp gap and the bind tip above the button. Otherwise the button's
        // own 14dp top padding is the only space above it.
        if (visible) {
            Spacer(
                modifier = Modifier
                    .height(14.dp),
            )
            BindCardTip()
        }

        // Padding is 45dp on each side, 14dp above and 28dp below. Tapping calls onClickAdd
        // directly.
        TextBtn(
            //--添加卡点击
            text = stringResource(R.string.yyt_fami_add_card),
            modifier = Modifier
                .padding(45.dp, 14.dp, 45.dp, 28.dp),
            onClick = onClickAdd
        )
    }
}
