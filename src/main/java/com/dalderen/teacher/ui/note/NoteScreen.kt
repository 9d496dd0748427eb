/*
 * Lays out the teacher notice screen: a title bar whose right action opens note creation, a tab
 * bar, and a two-page pager showing the inbox and outbox lists, each backed by a list view model
 * owned by NoteViewModel. Tab clicks animate the pager, and the outbox page's onBack callback sets
 * the shared isShowDeleteTip flag in NoteViewModel's state. While that flag is set, the screen
 * shows a confirmation dialog naming the outbox's selected note; confirming hides the dialog and
 * then asks the outbox list to delete.
 */
package com.dalderen.teacher.ui.note

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dalderen.lib_yyt_commonRes.bean.NoteListDataInfoItem
import com.dalderen.lib_yyt_commonRes.ui.common.DangerConfirmDialog
import com.dalderen.lib_yyt_commonRes.ui.common.TabBar
import com.dalderen.lib_yyt_commonRes.ui.common.TitleBarString
import com.dalderen.teacher.R
import kotlinx.coroutines.launch
import palette.PageBackgroundColor
import palette.TitleBarTextStyle
import systembar.ApplySystemBarStyle

/**
 * 老师端 - 通知通告主界面
 */
@Composable
fun NoteScreen(
    viewModel: NoteViewModel = viewModel(),
    back: () -> Unit,
    toAddNote: () -> Unit,
    toNoteDetail: (NoteListDataInfoItem) -> Unit,
    toEditNote: (NoteListDataInfoItem) -> Unit
) {
    val scope = rememberCoroutineScope()
    ApplySystemBarStyle(true)

    // 订阅单一全局 uiState
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Page count is read from tabTitles through a lambda, so two titles give pages 0 and 1,
    // matching the when branches below.
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { viewModel.tabTitles.size })

    Column(modifier = Modifier.fillMaxSize()) {

        TitleBarString(
            title = stringResource(R.string.menu_note),
            right = stringResource(R.string.send_note),
            titleStyle = TitleBarTextStyle,
            onLeftClicked = back,
            onRightClicked = toAddNote
        )

        // Tab selection launches in the remembered composition scope because animateScrollToPage
        // suspends.
        TabBar(
            modifier = Modifier.background(Color.White),
            titles = viewModel.tabTitles,
            pagerState = pagerState,
            onTabSelected = { index -> scope.launch { pagerState.animateScrollToPage(index) } }
        )

        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f).fillMaxWidth().background(PageBackgroundColor)
        ) {
            // Any page index other than 0 or 1 renders nothing.
            when (it) {
                0 -> NoteListScreen(viewModel.inboxTab, toNoteDetail, toEditNote)

                // 发件箱：点击删除时显示删除确认弹窗
                1 -> NoteListScreen(
                    vm = viewModel.outboxTab,
                    toNote = toNoteDetail,
                    toEdit = toEditNote,
                    onBack = {
                        viewModel.setDeleteTipVisible(true)
                    }
                )
            }
        }
    }

    // 删除确认弹窗，直接监听 viewModel.uiState。
    if (uiState.isShowDeleteTip) {
        // Falls back to an empty title when no outbox item is selected, so the dialog text still
        // formats.
        val selectedItemTitle = viewModel.outboxTab.selectedItem?.title ?: ""

        // Confirm hides the dialog before deleting; dismiss only hides it.
        DangerConfirmDialog(
            content = stringResource(R.string.format_delete_tip, selectedItemTitle),
            confirmText = stringResource(R.string.delete),
            onDismiss = { viewModel.setDeleteTipVisible(false) },
            onConfirm = {
                viewModel.setDeleteTipVisible(false)
                viewModel.outboxTab.deleteNote()
            }
        )
    }
}
