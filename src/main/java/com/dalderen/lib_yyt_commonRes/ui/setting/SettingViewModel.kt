/*
 * Drives the settings screen by updating _uiState and posting bus events. On creation it registers
 * as a CommonEventManager listener and starts measuring the cache, and onCleared unregisters it.
 * loadCacheSize sets Loading with the current role, then Success with the measured size, or Fail
 * if measuring throws. clearCache wipes the file and web caches, logs the previous size, then sets
 * the size text to sourceTag. refreshRobotState fetches the default list before posting
 * LoginStatusEvent, while showRobotIcon posts its event at once.
 */
package com.dalderen.lib_yyt_commonRes.ui.setting

import app.core.MainApplication
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.bean.event.ShowRobotIconEvent
import com.dalderen.lib_yyt_commonRes.utils.CacheUtil
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager.CommonEventCallback
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import app.model.LoginStatusEvent
import kotlinx.coroutines.flow.update
import com.braveren.base.util.CoroutineUtil
import com.braveren.base.util.StringResUtil
import eventbus.EventBusHelper

class SettingViewModel : BaseViewModelMVI<SettingUiState>(SettingUiState()),
    CommonEventCallback {

    /**
     * Cache size text written into the state once clearCache has run.
     */
    private val sourceTag = "0B"

    init {
        // Registered here and removed in onCleared.
        CommonEventManager.addListener(this)
        loadCacheSize()
    }

    /**
     * Receives tag and data from CommonEventManager and discards both.
     */
    override fun onLog(tag: String, data: String) {

    }

    /**
     * 清理缓存
     *
     */
    fun clearCache() = CoroutineUtil.launch(this, action = {
        CacheUtil.clearCache(MainApplication.requireInstance())
        MainApplication.requireInstance().clearWebCache()
        ConsoleLogUtils.logDebug(
            StringResUtil.getFormattedString(
                R.string.format_tip_clean_size,
                uiState.value.cacheSize
            )
        )
        _uiState.update {
            // Runs after the log line, so the logged message still carries the size from before
            // the clear.
            it.copy(cacheSize = sourceTag)
        }
    })

    /**
     * 加载缓存大小
     */
    private fun loadCacheSize() = CoroutineUtil.launch(this, action = {
        _uiState.update {
            // The role is read in the same update that sets Loading, so isParent is set even if
            // measuring the cache then fails.
            it.copy(
                loadState = LoadState.Loading(),
                isParent = CommonUtils.isParentRole()
            )
        }

        val cacheSize = CacheUtil.getCacheSize(MainApplication.requireInstance())
        _uiState.update {
            // Size and Success are set in one update, so observers never see Success with a stale
            // size.
            it.copy(loadState = LoadState.Success(), cacheSize = cacheSize)
        }
    }, error = {
        changeLoadState(LoadState.Fail())
    })

    /**
     * 刷新数据并发送事件
     *
     */
    fun refreshRobotState() = CoroutineUtil.launch(this, action = {
        ApiClient.getDefaultList()
        EventBusHelper.getDefault().post(LoginStatusEvent())
    })

    /**
     * 显示图标
     *
     */
    fun showRobotIcon() {
        // Posted straight from the caller without launching a coroutine.
        EventBusHelper.getDefault().post(ShowRobotIconEvent(true))
    }

    /**
     * 释放
     */
    override fun onCleared() {
        super.onCleared()
        // Without this, CommonEventManager would keep a reference to the cleared view model and
        // keep calling it.
        CommonEventManager.removeListener(this)
    }

}
