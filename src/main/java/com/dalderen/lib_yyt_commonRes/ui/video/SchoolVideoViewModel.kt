/*
 * Holds the school video page's state: one list view model per tab, the tab titles and the access
 * token used for playback. Creating it registers it with CommonEventManager and starts the token
 * request, and clearing it removes the listener.
 */
package com.dalderen.lib_yyt_commonRes.ui.video

import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.SchoolVideoTokenData
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.braveren.base.util.StringResUtil
import com.braveren.base.util.launchTask
import com.videogo.openapi.EZOpenSDK
import kotlinx.coroutines.Job

class SchoolVideoViewModel : BaseViewModelMVI<SchoolVideoUiState>(SchoolVideoUiState()),
    CommonEventManager.CommonEventCallback {

    /**
     * Used by page 0 of the screen's pager.
     */
    val onlineTabState: SchoolVideoListViewModel = SchoolVideoListViewModel(true)

    val offlineTabState: SchoolVideoListViewModel = SchoolVideoListViewModel(false)

    /**
     * Set by the token request once it finishes, and the screen reads it on every video tap.
     */
    var accessToken: String = ""

    init {

        //添加监听器
        CommonEventManager.addListener(this)

        //请求token
        launchTokenRequest()

    }

    /**
     * 请求token，逻辑
     */
    private fun launchTokenRequest(): Job = launchTask {
        val schoolVideoTokenData: SchoolVideoTokenData = ApiClient.getAppVersion()
        // The token is stored here for the screen and also in the EZOpenSDK instance below.
        accessToken = schoolVideoTokenData.data.AccessToken
        //设置AccessToken
        EZOpenSDK.getInstance().setAccessToken(accessToken)
    }

    /**
     * 选项卡标题
     */
    val tabTitles: List<String> by lazy {
        listOf(
            StringResUtil.getString(R.string.school_video_online),
            StringResUtil.getString(R.string.school_video_offline)
        )
    }

    override fun onLog(tag: String, data: String) {

    }

    override fun onCleared() {
        super.onCleared()
        // Pairs with addListener in init so the global manager stops holding this cleared
        // instance.
        CommonEventManager.removeListener(this)
    }
}
