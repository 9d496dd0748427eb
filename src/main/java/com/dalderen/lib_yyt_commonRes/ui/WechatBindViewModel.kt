/*
 * Drives a WeChat binding screen: it loads the user's profile into UI state, then either asks the
 * user to confirm unbinding when a WeChat id is present or sends a WeChat SDK authorization
 * request. The authorization result comes back through LogBroadcaster as a tagged event whose data
 * goes to bindWechat. A successful bind or unbind reloads the profile. The listener registered in
 * init is removed in onCleared.
 */
package com.dalderen.lib_yyt_commonRes.ui

import app.core.MainApplication
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.utils.LogBroadcaster
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.braveren.base.util.StringResUtil
import com.braveren.base.util.ToastUtil
import com.braveren.base.util.launch
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class WechatBindViewModel : BaseViewModelMVI<BindListUiState>(BindListUiState()),
    LogBroadcaster.LogListener {

    /**
     * Set only by toggleWechatBinding from the loaded profile and read by unbindWechat, so it
     * stays empty if unbind runs before a toggle.
     */
    private var wechatId: String = ""

    init {
        LogBroadcaster.addListener(this)
        // The first profile load starts as soon as the view model is constructed.
        loadBindList()
    }

    // Shows or hides the unbind confirmation dialog with the given tip
    fun updateLoadState(show: Boolean = true, tip: String = "") =
        _uiState.update { it.copy(showUnbindTipDialog = show, showUnbindTipDialogTip = tip) }

    override fun onLog(tag: String, data: String) {
        // Only this tag is handled; its data is passed to bindWechat as the code.
        if (tag == "event_login_wechat_result") {
            bindWechat(data)
        }
    }

    override fun onCleared() {
        super.onCleared()
        LogBroadcaster.removeListener(this)
    }

    fun requestWechatLogin() = launch({
        changeLoadState(LoadState.Loading())
        val request = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "wechat_sdk_login"
        }
        MainApplication.getInstance().wxApi?.sendReq(request)
        // Success is set as soon as sendReq returns, before any authorization result arrives; the
        // bind's own loading state comes later from bindWechat.
        changeLoadState(LoadState.Success())
    }, { onLoginError(it) })

    // 在 WechatBindViewModel 中只负责“解绑清除”
    fun unbindWechat() = launch({
        changeLoadState(LoadState.Loading())
        ApiClient.checkThirdPartyBind(wechatId)
        // Load state and the dialog flag are changed in one update, so the dialog closes together
        // with the loading indicator.
        _uiState.update { it.copy(loadState = LoadState.Success(), showUnbindTipDialog = false) }
        ToastUtil.showLongToast(StringResUtil.getString(R.string.tip_unbind_success))
        loadBindList() // 刷新数据
    }, { onUnbindError(it) })

    private fun onLoginError(e: Throwable) = changeLoadState(LoadState.Fail())

    fun bindWechat(code: String) = launch({
        changeLoadState(LoadState.Loading())
        ApiClient.checkSmsCode(code)
        changeLoadState(LoadState.Success())
        ToastUtil.showLongToast(StringResUtil.getString(R.string.tip_bind_success))
        loadBindList()
    }, { onBindError(it) })

    private fun onBindError(e: Throwable) {
        changeLoadState(LoadState.Fail())
    }

    fun loadBindList() = launch({
        // While search text is non-empty the reload is skipped, so the list and load state keep
        // their previous values.
        if (uiState.value.searchText.isNotEmpty()) return@launch
        _uiState.update { it.copy(loadState = LoadState.Loading(), isRefreshing = true) }
        // Runs on the IO dispatcher; a failure goes to markLoadFailed, which also resets
        // isRefreshing so the refresh indicator stops.
        val listData = withContext(Dispatchers.IO) { ApiClient.getUserProfile() }
        _uiState.update {
            it.copy(
                loadState = LoadState.Success(),
                listData = listData,
                isRefreshing = false,
            )
        }
    }, { markLoadFailed(it) })

    private fun onUnbindError(e: Throwable) {
        changeLoadState(LoadState.Fail())
    }

    private fun markLoadFailed(e: Throwable) =
        _uiState.update { it.copy(loadState = LoadState.Fail(), isRefreshing = false) }

    fun toggleWechatBinding() {
        // If getWechat returns "abc", wechatId becomes "abc" and the confirmation dialog opens; if
        // it returns "", a WeChat login is requested instead.
        if (uiState.value.listData.getWechat().isNotEmpty()) {
            wechatId = uiState.value.listData.getWechat()
            updateLoadState(
                tip = StringResUtil.getString(R.string.tip_unbind_wechat)
            )
        } else {
            requestWechatLogin()
        }
    }

}
