/*
 * Shows the bind-list screen. It collects the view model's BindListUiState and draws a title bar
 * and a white card with a single WeChat entry, then overlays an unbind confirmation dialog and a
 * loading view. Clicks go up as BindWechatAction values, and the screen turns them into view model
 * calls. The state the view model emits then drives recomposition.
 */
package com.dalderen.lib_yyt_commonRes.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.ui.common.LoadingViewFromSupplier
import com.dalderen.lib_yyt_commonRes.ui.common.NavigationBar
import com.dalderen.lib_yyt_commonRes.ui.common.TitleBarWithBack
import com.dalderen.lib_yyt_commonRes.ui.common.ConfirmDialog
import com.dalderen.lib_yyt_commonRes.ui.setting.SettingMenuItem
import ui.palette.ColorPalette
import systembar.StatusBar

@Composable
internal fun BindListScreen(viewModel: WechatBindViewModel = viewModel(), back: () -> Unit) {
    // collectAsStateWithLifecycle gathers updates only while the lifecycle is at least STARTED,
    // and every read of uiState below recomposes when a new state arrives.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    StatusBar(true)
    NavigationBar()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.Swatch96)
    ) {
        TitleBarWithBack(title = stringResource(id = R.string.title_bind_list), back = back)

        // 绑定列表内容（微信绑定）
        BindMenu(
            modifier = Modifier.fillMaxWidth(),
            uiState = uiState,
            onAction = { action ->
                when (action) {
                    is BindWechatAction.ToBindWechat -> viewModel.toggleWechatBinding()
                }
            }
        )
    }

    // The unbind confirmation is shown only while showUnbindTipDialog is true, and its text comes
    // from showUnbindTipDialogTip.
    if (uiState.showUnbindTipDialog) {
        // Neither callback hides the dialog here. It stays until the view model emits a state with
        // showUnbindTipDialog false.
        ConfirmDialog(
            message = uiState.showUnbindTipDialogTip,
            confirmText = stringResource(id = R.string.ok),
            onConfirm = viewModel::unbindWechat,
            onCancel = { viewModel.updateLoadState(false) }
        )
    }

    // 加载状态视图
    LoadingViewFromSupplier { uiState.loadState }
}

@Composable
fun BindMenu(
    modifier: Modifier = Modifier,
    uiState: BindListUiState,
    onAction: (BindWechatAction) -> Unit
) {
    val bindList = uiState.listData
    // The result is only tested for emptiness: a non-empty value shows the bound subtitle, and an
    // empty one shows the unbound subtitle.
    val wechat = bindList.getWechat()

    // The first padding sits outside the white rounded background and acts as a margin. The second
    // comes after background and insets the item inside the card, so swapping them changes the
    // layout.
    Column(
        modifier = modifier
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White, RoundedCornerShape(10.dp))
            .padding(horizontal = 16.dp, vertical = 26.dp),
        verticalArrangement = Arrangement.spacedBy(26.dp)
    ) {
        // The click always sends ToBindWechat, whatever the current state. The screen maps it to
        // toggleWechatBinding, which leaves bind versus unbind to the view model.
        SettingMenuItem(
            icon = R.drawable.ic_bind_wechat,
            title = stringResource(id = R.string.bind_list_wechat),
            subtitle = stringResource(id = if (wechat.isNotEmpty()) R.string.state_bind_yes else R.string.state_bind_no),
            onClick = { onAction(BindWechatAction.ToBindWechat) }
        )
    }
}
