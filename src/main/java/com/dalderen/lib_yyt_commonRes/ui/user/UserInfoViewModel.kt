/*
 * Loads home data and maps its six pack codes onto the review flags in the UI state. The view
 * model registers with CommonEventManager when created and unregisters in onCleared, so the
 * manager stops holding it once it is cleared.
 */
package com.dalderen.lib_yyt_commonRes.ui.user

import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.braveren.base.util.launchSafely
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update

class UserInfoViewModel : BaseViewModelMVI<UserInfoUiState>(
    UserInfoUiState()
),CommonEventManager.CommonEventCallback{

    init {
        CommonEventManager.addListener(this)
    }

    /**
     * On failure only the load state changes, to Fail, so the flags from the last successful load
     * remain.
     */
    fun loadApproveStatus(): Job = launchSafely(
        block = {
            changeLoadState(LoadState.Loading())
            val data = ApiClient.getHomeData()
            _uiState.update {
                // A pack value of exactly 1 sets its flag and any other value clears it; Success
                // replaces Loading in this same update.
                it.copy(
                    loadState = LoadState.Success(),
                    isInReviewOfCulture = data.data.pack1 == 1,
                    isInReviewOfJob = data.data.pack2 == 1,
                    isInReviewOfTeach = data.data.pack3 == 1,
                    isInReviewOfWork = data.data.pack4 == 1,
                    isInReviewOfFamily = data.data.pack5 == 1,
                    isInReviewOfOther = data.data.pack6 == 1
                )
            }
        },
        onError = { changeLoadState(LoadState.Fail()) }
    )

    override fun onCleared() {
        super.onCleared()
        CommonEventManager.removeListener(this)
    }

    override fun onLog(tag: String, data: String) {
    }

}
