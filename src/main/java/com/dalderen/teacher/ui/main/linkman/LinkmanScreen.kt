/*
 * Renders the contacts tab: a title bar, a TabBar and a HorizontalPager that share one PagerState
 * and show four page screens. The title bar's right-hand button reads the current page to choose
 * its label and its action. The number of pages comes from the view model's tabTitles, and the
 * chat-manager flag comes from its collected uiState. Most navigation goes to the caller through
 * onAction as LinkmanNavEvent values, but the department search and the contacts invite start
 * screens directly from the local context.
 */
package com.dalderen.teacher.ui.main.linkman

import android.content.Intent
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.ServerUrls
import app.task.Router
import com.dalderen.lib_yyt_commonRes.ui.ChatListScreen
import com.dalderen.lib_yyt_commonRes.ui.common.TabBar
import com.dalderen.lib_yyt_commonRes.ui.common.TitleBarString
import com.dalderen.lib_yyt_commonRes.ui.ContactsScreen
import com.dalderen.teacher.R
import kotlinx.coroutines.launch
import ui.effect.SystemBarsEffect
import ui.palette.AppTextStyles
import ui.palette.ColorPalette

/**
 * 功能：联系人 Tab 主屏（Compose）。
 * 顶栏（标题「联系人」+右侧按钮）+ TabBar + HorizontalPager 4 个 Tab：
 *  0 聊天列表 / 1 发现部门 / 2 发现宝贝 / 3 全部联系人。
 */
@Composable
fun LinkmanScreen(
    viewModel: LinkmanTabViewModel = viewModel(),
    onAction: (LinkmanNavEvent) -> Unit,
) {
    // DeptScreen's search and ContactsScreen's invite use this context to open screens without
    // going through onAction.
    val context  = LocalContext.current
    // This scope is tied to the composition, so a page animation started by a tab click is
    // cancelled when the screen leaves.
    val scope    = rememberCoroutineScope()
    // The page count is read through a lambda so it follows tabTitles, and the pager opens on the
    // chat list at page 0.
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { viewModel.tabTitles.size })
    // The state is collected only while the lifecycle is at least started, and only
    // showChatManager is read here.
    val uiState  by viewModel.uiState.collectAsStateWithLifecycle()

    SystemBarsEffect(true)

    Column(modifier = Modifier.fillMaxSize().background(ColorPalette.Swatch95)) {
        // 右侧按钮文字随当前页变化：邀请页显示「邀请」，聊天页按需显示「聊天管理」
        val rightTv = when {
            pagerState.currentPage == 1 -> stringResource(R.string.invite)
            // For example, page 0 with showChatManager false, page 2 and page 3 all get an empty
            // label.
            pagerState.currentPage == 0 && uiState.showChatManager -> stringResource(R.string.chat_manager)
            else -> ""
        }
        TitleBarString(
            title     = stringResource(R.string.contacts),
            rightTv   = rightTv,
            textStyle = AppTextStyles.titleStyle(),
            showBack  = false,
            onRightClick = {
                when (pagerState.currentPage) {
                    // Only pages 0 and 1 handle the click, so on any other page it does nothing.
                    0 -> onAction(LinkmanNavEvent.ToChatManager)
                    1 -> onAction(LinkmanNavEvent.ToInvite)
                }
            },
        )

        // A tab tap animates the shared pager, and a swipe updates the same state, so the tab bar
        // and the pager stay in step.
        TabBar(
            tabs         = viewModel.tabTitles,
            pagerState   = pagerState,
            onTabClick   = { idx -> scope.launch { pagerState.animateScrollToPage(idx) } },
        )

        HorizontalPager(
            state    = pagerState,
            modifier = Modifier.fillMaxWidth().weight(1f),
        ) { page ->
            when (page) {
                0 -> ChatListScreen(
                    onItemImageClick = { url -> onAction(LinkmanNavEvent.OpenUrl(url)) },
                )
                // The search starts SearchDeptActivity with the extra "type" set to the string
                // "1".
                1 -> DeptScreen(
                    toSearch = { context.startActivity(Intent(context, SearchDeptActivity::class.java).apply { putExtra("type", "1") }) },
                    toChat   = { url -> onAction(LinkmanNavEvent.OpenUrl(url)) },
                )
                // toLook asserts with !! that the URL from ServerUrls.getGcjlTypeUrl is non-null
                // before wrapping it in OpenLink.
                2 -> BabyScreen(
                    toSearch = { onAction(LinkmanNavEvent.ToContactsSearchStudent) },
                    toLook   = { type, stuName ->
                        onAction(LinkmanNavEvent.OpenLink(ServerUrls.getGcjlTypeUrl(type, stuName)!!))
                    },
                    toInfo   = { id -> onAction(LinkmanNavEvent.ToStudentInfo(id)) },
                )
                // Invite here routes by Router path with this context, unlike the title-bar
                // invite button, which goes through onAction.
                3 -> ContactsScreen(
                    isTeacher = true,
                    back      = {},
                    toSearch  = { onAction(LinkmanNavEvent.ToContactsSearch) },
                    toInvite  = { Router.getInstance().build("/yyt_parent/function/InviteFamilyActivity").navigation(context) },
                    toChat    = { url -> onAction(LinkmanNavEvent.OpenUrl(url)) },
                )
            }
        }
    }
}
