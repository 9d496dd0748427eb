/*
 * Composable email screen that pages through folders and lets the user filter by email type. The
 * view model supplies the UI state (type list and current type name), the folder names and one
 * list state per page. A single pager state is shared by the tab row and the horizontal pager, so
 * tapping a tab and swiping stay in step. The title bar's action opens a modal bottom sheet that
 * picks the type. In parent mode, a floating create button is drawn over the content.
 */
package com.dalderen.lib_yyt_commonRes.ui

import com.dalderen.lib_yyt_commonRes.bean.EmailListDataInfoItem
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import kotlinx.coroutines.launch

import ui.palette.AppTextStyles

import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.ui.common.NavigationBar
import com.dalderen.lib_yyt_commonRes.ui.common.TitleBar
import com.dalderen.lib_yyt_commonRes.ui.common.TabView
import com.dalderen.lib_yyt_commonRes.ui.common.BottomSheetView

import com.braveren.base.util.clickableWithoutRipple

import statusbar.SystemBarEffect

import ui.palette.ColorPalette

/**
 * 功能：邮件主界面。
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
fun EmailScreen(
    viewModel: EmailViewModel = viewModel(),
    back: () -> Unit,
    isParent: Boolean = false,
    toEmail: (EmailListDataInfoItem) -> Unit,
    toNewEmail: () -> Unit
){
    //使用协程对象
    val scope = rememberCoroutineScope()
    SystemBarEffect(true)
    // Delegating with by makes each new uiState emission recompose the screen; collection pauses
    // while the lifecycle is below STARTED.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // The page count lambda re-reads folderNames.size whenever the pager asks, so two folder names
    // give pages 0 and 1.
    val pagerState = rememberPagerState(
        pageCount = { viewModel.folderNames.size }
    )
    // ---- 底部弹窗动画 ----
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden
    )
    // The sheet content is the email type picker; the trailing block is the screen that the sheet
    // slides over. The picker maps the chosen name back to its position with indexOf, which gives
    // -1 for a name not in the list.
    ModalBottomSheetLayout(
        modifier = Modifier.fillMaxSize(),
        sheetState = sheetState,
        sheetContent = {
            BottomSheetView(
                emailTypeList = state.emailTypeList,
                selectEmailType = state.emailTypeName,
                textStyle = if (isParent) AppTextStyles.parentTitle() else AppTextStyles.defaultTitle(),
                { emailTypeName ->
                    viewModel.selectEmailType(state.emailTypeList.indexOf(emailTypeName))
                }
            ) {
                // hide() is a suspend animation, so it runs in the composition-bound scope rather
                // than directly in the click callback.
                scope.launch { sheetState.hide() }
            }
        }
    ) {
        Box(Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxSize()) {
                TitleBar(
                    mainTitle = stringResource(if (isParent) R.string.principal_email_parent else R.string.principal_email),
                    subTitle = stringResource(R.string.format_email_type,state.emailTypeName),
                    mainTitleStyle = if (isParent) {
                        AppTextStyles.parentTitle()
                    } else {
                        AppTextStyles.defaultTitle()
                    },
                    backPress = back
                ){
                    // The title bar's trailing action opens the type sheet; show() also suspends
                    // while it animates.
                    scope.launch {
                        sheetState.show()
                    }
                }
                // Passing the same pagerState as the pager lets the tab row follow swipes; a tab
                // click animates the pager to that index.
                TabView(
                    Modifier.background(Color.White),
                    viewModel.folderNames,
                    pagerState,
                    isParent
                ){
                    scope.launch { pagerState.animateScrollToPage(it) }
                }
                // weight(1f) gives the pager all the height left between the tab row and the
                // navigation bar.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .background(ColorPalette.pageBackground)
                ) {
                    // Only pages 0 and 1 have content, using loadingState and refreshState
                    // respectively; any further index from a longer folderNames renders an empty
                    // page.
                    when (it) {
                        0 -> EmailListScreen(viewModel.loadingState,toEmail)
                        1 -> EmailListScreen(viewModel.refreshState,toEmail)
                        else -> {}
                    }
                }
                NavigationBar(color = ColorPalette.pageBackground)
            }
            // isParent 时显示新建按钮
            if (isParent){
                // Declared after the Column inside the Box, so it draws on top of the pager,
                // anchored to the bottom end and lifted 130dp.
                Image(
                    painter = painterResource(R.drawable.ic_new_create_blue),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 16.dp, bottom = 130.dp)
                        .size(56.dp)
                        .clickableWithoutRipple {
                            toNewEmail()
                        }
                )
            }
        }
    }
}
