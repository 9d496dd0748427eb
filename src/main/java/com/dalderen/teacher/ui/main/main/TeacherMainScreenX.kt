/*
 * Builds the teacher app's main screen: a three-page pager that users cannot swipe, a five-slot
 * custom bottom bar, and a modal bottom sheet that holds the add menu. TeacherMainScreen collects
 * state from two view models, the login flow in UserInfoStore and the progress flow of the shared
 * dialog fragment. The bar reports a slot index, and the screen maps it to a page scroll, an
 * external callback or the sheet. TeacherMainNavX lays out the bar and its raised centre button,
 * and TeacherMainNavItemX draws one icon-and-label cell whose selection comes from a lambda
 * supplied by the bar.
 */
package com.dalderen.teacher.ui.main.main

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.dalderen.lib_yyt_commonRes.ui.BaseDialogFragment
import com.dalderen.lib_yyt_commonRes.ui.common.NavigationBarView
import com.dalderen.lib_yyt_commonRes.ui.common.SetPasswordTipDialog
import com.dalderen.lib_yyt_commonRes.ui.common.UpdateProgressDialog
import com.dalderen.lib_yyt_commonRes.utils.UserInfoStore
import com.dalderen.teacher.R
import com.dalderen.teacher.ui.main.index.work.HomeAction
import com.dalderen.teacher.ui.main.index.work.WorkbenchScreen
import com.dalderen.teacher.ui.main.linkman.LinkmanNavEvent
import com.dalderen.teacher.ui.main.linkman.LinkmanScreen
import com.dalderen.teacher.ui.main.user.UserNavEvent
import com.dalderen.teacher.ui.main.user.UserScreen
import com.dalderen.teacher.ui.main.user.UserViewModel
import com.braveren.base.util.noRippleClickable

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import theme.NavBarSelectedColor
import theme.NavTextNormalStyle
import theme.NavTextSelectedStyle

/**
 * 描述： 首页
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TeacherMainScreen(
    schoolChooseVM: SchoolChooseViewModel = viewModel(),
    userViewModel: UserViewModel = viewModel(),
    sharedVM: BaseDialogFragment,
    toLook: () -> Unit,
    onWorkbenchAction: (HomeAction) -> Unit,
    onLinkmanAction: (LinkmanNavEvent) -> Unit,
    onUserAction: (UserNavEvent) -> Unit,
    toAddPhotoVideo: () -> Unit,
    toAddDynamic: () -> Unit,
    toAddNote: () -> Unit,
    toSetPassword: () ->Unit
){
    val context = LocalContext.current
    // The scope is remembered across recompositions and is needed because pager scrolling and
    // sheet show/hide are suspend calls made from click callbacks.
    val scope = rememberCoroutineScope()
    val uiState by schoolChooseVM.uiState.collectAsStateWithLifecycle()
    val useState by userViewModel.uiState.collectAsStateWithLifecycle()
    val isLogin by UserInfoStore.loginStateFlow.collectAsStateWithLifecycle()
    // The shared fragment's progress value drives the update dialog below: any value of 0 or more
    // shows UpdateProgressDialog, and a negative value keeps it hidden.
    val loginState by sharedVM.progress.collectAsStateWithLifecycle()
    // Three pages match the pager branches 0 to 2, while the bar has five slots, so slots 0, 3 and
    // 4 map to pages 0, 1 and 2.
    val pagerState = rememberPagerState(pageCount = { 3 })
    // The sheet starts hidden and is opened only by the centre add slot.
    val modalSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
    )
    ModalBottomSheetLayout(
        sheetContent = {
            //添加弹窗 首页专属入口
            if (uiState.dialogType == schoolChooseVM.addTab) {
                // The first argument receives a delay in milliseconds from the menu; the sheet
                // stays up for that long and then hides, so a call with 300 waits 300 ms before
                // hide() runs.
                TeacherMainAddMenuDialog(
                    { delayTime ->
                        scope.launch {
                            delay(delayTime)
                            modalSheetState.hide()
                        }
                    },
                    toAddPhotoVideo,//添加照片/视频
                    toAddDynamic,//发动态
                    toAddNote    //家校笔记
                )
            }
        },
        modifier = Modifier.fillMaxSize(),
        sheetState = modalSheetState,
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // The bottom padding of 49.dp equals the height of the bar's background strip, so page
            // content ends above the bar; with user scrolling off, only bar clicks change the
            // page.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .padding(bottom = 49.dp)
                    .fillMaxWidth()
                    .navigationBarsPadding(),
                userScrollEnabled = false
            ) { page ->
                when (page) {
                    0 -> {
                        WorkbenchScreen(onAction = onWorkbenchAction)
                    }

                    1 -> {
                        LinkmanScreen(onAction = onLinkmanAction)
                    }

                    // The same userViewModel instance that is collected at the top of this screen
                    // is passed in, and each UserNavEvent is forwarded unchanged to the caller.
                    2 -> UserScreen(
                        userViewModel
                    ){
                        onUserAction(it)
                    }

                    else -> {}
                }
            }
            // Every click first passes the slot index to updateLoadStatus and then runs that
            // slot's action; for example, tapping the linkman slot sends 3 and then scrolls to
            // page 1.
            TeacherMainNavX(
                modifier = Modifier
                    .navigationBarsPadding()
                    .align(Alignment.BottomCenter),
                isSel = { uiState.navCurrentIndex == it },
                onClickItem = { index ->
                    schoolChooseVM.updateLoadStatus(index)
                    // 0、3、4 切换页面，1 跳转，2 为中间的添加按钮
                    when (index) {
                        0 -> scope.launch { pagerState.scrollToPage(0) }
                        // This slot leaves the pager where it is and hands control to the caller
                        // through toLook.
                        1 -> toLook()
                        2 -> {
                            // The sheet renders its menu only while dialogType equals addTab,
                            // so the view-model state is updated here before show() is launched.
                            schoolChooseVM.resetAddTab()
                            scope.launch { modalSheetState.show() }
                        }
                        3 -> scope.launch { pagerState.scrollToPage(1) }
                        4 -> scope.launch { pagerState.scrollToPage(2) }
                    }
                }
            )
            // Because it is declared last in the Box, this view is drawn on top of the bar at the
            // bottom centre.
            NavigationBarView(Modifier.align(Alignment.BottomCenter), Color.Transparent)
        }

        //设置密码提示弹窗
        if (uiState.showSetPasswordTip){
            // Both callbacks clear the flag through resetPasswordFlag, so the dialog disappears on
            // the next recomposition; only closeEvent also navigates to the set-password screen.
            SetPasswordTipDialog(
                onConfirm = {
                    schoolChooseVM.resetPasswordFlag()
                },
                closeEvent = {
                    schoolChooseVM.resetPasswordFlag()
                    toSetPassword()
                }
            )
        }
        // 更新进度弹窗
        if (loginState >= 0f) {
            UpdateProgressDialog(state = loginState) { }
        }
    }

}

/**
 * Draws the bottom bar as layered children of one Box: a background strip, a background image, a
 * row of four items around an empty centre cell, and the add button drawn on top. Slot indices run
 * from 0 to 4, with 2 reserved for the centre button. Each slot reports its index through
 * onClickItem and asks isSel whether it is selected.
 */
@Composable
fun TeacherMainNavX(
    modifier: Modifier = Modifier,
    isSel : (Int) -> Boolean,
    onClickItem: (Int) -> Unit
){
    // The 52.dp button box lifted by 12.dp extends above the 50.dp item row, so the centre button
    // stands out above the bar.
    val addSize = 52.dp
    val addBottomPadding = 12.dp
    Box(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        contentAlignment = Alignment.BottomCenter
    ){
        // This 49.dp strip behind the bar takes NavBarSelectedColor only while slot 0 is selected
        // and is transparent otherwise.
        Spacer(
            modifier = modifier
                .fillMaxWidth()
                .height(49.dp)
                .background(if (isSel(0)) NavBarSelectedColor else Color.Transparent)
        )
        // The bar artwork is scaled with Fit across the full width and has no content description,
        // so accessibility services skip it.
        Image(
            painter = painterResource(id = R.mipmap.bg_main_nav_bar),
            null,
            modifier = Modifier
                .fillMaxWidth(),
            contentScale = ContentScale.Fit
        )
        // The four items and the centre Spacer each have weight 1f, which splits the row into five
        // equal columns, so the add button drawn later lines up with the third column.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            horizontalArrangement = Arrangement.SpaceAround
        ){
            TeacherMainNavItemX(
                name = stringResource(id = R.string.main_nav_workbench),
                iconNormal = R.drawable.ic_teacher_nav_index_nor_x,
                iconSelected = R.drawable.ic_teacher_nav_index_sel_x,
                modifier = Modifier.weight(1f),
                isSelBtn  = { isSel(0) },
                onClick = { onClickItem(0) },
            )
            TeacherMainNavItemX(
                name = stringResource(id = R.string.main_nav_look),
                iconNormal = R.drawable.ic_teacher_nav_look_nor_x,
                iconSelected = R.drawable.ic_teacher_nav_look_sel_x,
                modifier = Modifier.weight(1f),
                isSelBtn  = { isSel(1) },
                onClick = { onClickItem(1) },
            )
            // 中间留给添加按钮
            Spacer(modifier = Modifier.weight(1f))
            TeacherMainNavItemX(
                name = stringResource(id = R.string.main_nav_linkman),
                iconNormal = R.drawable.ic_teacher_nav_address_nor_x,
                iconSelected = R.drawable.ic_teacher_nav_address_sel_x,
                modifier = Modifier.weight(1f),
                isSelBtn  = { isSel(3) },
                onClick = { onClickItem(3) },
            )
            TeacherMainNavItemX(
                name = stringResource(id = R.string.main_nav_my),
                iconNormal = R.drawable.ic_teacher_nav_user_nor_x,
                iconSelected = R.drawable.ic_teacher_nav_user_sel_x,
                modifier = Modifier.weight(1f),
                isSelBtn  = { isSel(4) },
                onClick = { onClickItem(4) },
            )
        }
        // As the last child of the outer Box, which aligns to BottomCenter, this box is drawn
        // above the row and centred horizontally.
        Box(
            modifier = Modifier
                .padding(bottom = addBottomPadding)
                .size(addSize),
            contentAlignment = Alignment.Center
        ){
            // Only the 44.dp image inside the 52.dp box reacts to taps, and a tap reports slot 2.
            Image(
                painter = painterResource(id = R.drawable.ic_teacher_main_add_x),
                contentDescription = null,
                modifier = Modifier
                    .size(44.dp)
                    .noRippleClickable { onClickItem(2) }
            )
        }
    }
}

/**
 * Renders one bottom-bar cell as a column with an icon above a label. It calls isSelBtn once per
 * composition to choose between the selected and normal icon and text style. The whole cell is
 * clickable and calls onClick.
 */
@Composable
fun TeacherMainNavItemX(
    modifier: Modifier = Modifier,
    name: String,
    @DrawableRes iconNormal: Int,
    @DrawableRes iconSelected: Int,
    isSelBtn : () -> Boolean,
    onClick: () -> Unit
){
    // Reading the lambda once keeps the icon and the text style in agreement within a single
    // composition.
    val isSel = isSelBtn()
    // The click target covers the full height of the parent row, below a 2.dp top padding, and not
    // only the icon and text.
    Column(
        modifier = modifier
            .padding(top = 2.dp)
            .fillMaxHeight()
            .noRippleClickable { onClick() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ){
        // The label text is also used as the icon's content description, so screen readers
        // announce the item's name.
        Image(
            painter = painterResource(
                id = if (isSel) iconSelected else iconNormal
            ),
            contentDescription = name,
            modifier = Modifier.size(20.dp),
        )
        Spacer(modifier = Modifier.height(1.dp))
        // Only the text style changes with selection; the label text stays the same in both
        // states.
        Text(
            text = name,
            style = if (isSel) NavTextSelectedStyle else NavTextNormalStyle
        )
    }
}
