/*
 * Shows a searchable, pull-to-refresh list of people: contacts when pageType is 0, and babies when
 * it is 1. The view model's uiState flow drives everything. Loading happens once on entry and
 * again on each pull. Typing in the search box goes to filterContacts. Row taps pass ids or a chat
 * address to the caller's callbacks. An empty page appears only when the list is empty and no
 * refresh is running, and a loading view reads loadState.
 */
package com.dalderen.lib_yyt_commonRes.ui

import android.app.Activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.ui.common.EmptyPageView
import com.dalderen.lib_yyt_commonRes.ui.common.LoadingView
import com.dalderen.lib_yyt_commonRes.ui.common.NavigationBarView
import com.dalderen.lib_yyt_commonRes.ui.common.SearchInput
import com.dalderen.lib_yyt_commonRes.ui.common.TitleBar

import app.common.ServerUrls
import systembars.SystemBarsStyle
import theme.Palette

/**
 * 入口
 * pageType=0 查找通讯录
 * 1 我的宝宝
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SearchContactsScreen(
    vm: SearchContactsViewModel = viewModel(),
    pageType: Int = 0,
    isParent: Boolean,
    back: () -> Unit,
    toChat: (String) -> Unit,
    toLook: (String, String) -> Unit = { stuId, stuName -> },
    toInfo: (String) -> Unit = {}
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on lifecycleOwner, so loadContacts runs on first composition and again only if a
    // different owner is supplied; onDispose does no cleanup.
    DisposableEffect(lifecycleOwner) {
        // Uses the same call and pageType as the pull-refresh handler, so entering the screen and
        // refreshing load the same data.
        vm.loadContacts(pageType)
        onDispose {}
    }
    SystemBarsStyle(true)
    NavigationBarView()

    // Collection pauses while the lifecycle is below STARTED, and every read of uiState below
    // recomposes on a new state.
    val uiState by vm.uiState.collectAsStateWithLifecycle()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Palette.pageBackground())
    ) {
        // The title comes from search_contacts whatever the pageType is.
        TitleBar(stringResource(R.string.search_contacts), back)

        // 搜索框
        SearchInput(
            text = uiState.searchText,
            onValueChanged = vm::filterContacts,
            onClean = {},
        )

        // 下拉刷新
        val pullRefreshState = rememberPullRefreshState(
            refreshing = uiState.isRefreshing,
            onRefresh = { vm.loadContacts(pageType) }
        )

        // 列表
        Box(
            modifier = Modifier
                .pullRefresh(pullRefreshState)
                .fillMaxWidth()
                .weight(1f)
        ) {
            // Box stacks its children, so the empty page is drawn beneath the list. For example,
            // if a search filter leaves zero rows and no refresh is running, only this view is
            // visible.
            if (!uiState.isRefreshing && uiState.listData.isEmpty()) {
                EmptyPageView()
            }
            LazyColumn(
                modifier = Modifier.imePadding()
                    .fillMaxSize()
            ) {
                // itemsIndexed 逐项展示列表
                itemsIndexed(uiState.listData) { index, dataInfo ->
                    // When 匹配不同列表类型
                    when (pageType) {
                        // The phone button is shown only when isParent is false. The phone tap
                        // casts the local context to Activity, which throws ClassCastException if
                        // the screen is not hosted directly in an Activity. The message tap builds
                        // a chat address from the employee id, name, department and type, and
                        // hands it to toChat.
                        0 -> {
                            // 通讯录列表展示逻辑
                            PersonListItem(
                                showPhone = !isParent,
                                headPic = dataInfo.headPic,
                                name = dataInfo.empName,
                                roleName = dataInfo!!.roleName,
                                onClickPhone = {
                                    vm.callPhone((context as Activity), dataInfo.mobilePhone)
                                },
                                onClickMessage = {
                                    val contactsSession =
                                        ServerUrls.getChatUrl(
                                            dataInfo.empId,
                                            dataInfo.empName,
                                            dataInfo.departmentId,
                                            dataInfo.type
                                        )
                                    toChat.invoke(contactsSession)
                                }
                            )
                        }

                        // The look tap passes userId and empName, and the info tap passes only
                        // userId. Both callbacks default to no-ops, so taps do nothing unless the
                        // caller supplies them. Any pageType other than 0 or 1 renders nothing for
                        // each row.
                        1 -> {
                            // 我的宝宝
                            /**
                             * 宝宝列表展示逻辑
                             */
                            BabyPersonItem(
                                headPic = dataInfo!!.headPic,
                                name = dataInfo!!.empName,
                                onClickLook = {
                                    toLook.invoke(dataInfo!!.userId, dataInfo!!.empName)
                                }, onClickInfo = {
                                    //查看宝宝所有信息
                                    toInfo.invoke(dataInfo!!.userId)
                                })
                        }
                        else -> {

                        }
                    }
                }
            }

            // Declared after the list so it draws on top of it, centred at the top of the box.
            PullRefreshIndicator(
                refreshing = uiState.isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
    // A lambda is passed, so loadState is read when LoadingView calls it rather than when this
    // line runs.
    LoadingView { uiState.loadState }
}
