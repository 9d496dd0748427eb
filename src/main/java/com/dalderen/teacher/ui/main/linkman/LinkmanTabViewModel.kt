/*
 * Supplies the four contact-tab titles and decides whether the chat-manager entry is shown. That
 * choice follows the isManager result in the evaluation summary. The summary loads once at
 * creation and again whenever the shared event manager delivers the school-change tag. The
 * listener is added in init and removed in onCleared, so events arrive only while the view model
 * lives.
 */
package com.dalderen.teacher.ui.main.linkman

import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.lib_yyt_commonRes.utils.net.EvaluationApiClient
import com.dalderen.teacher.R
import com.braveren.base.util.StringResUtil
import com.braveren.base.util.launchSafe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class LinkmanTabViewModel : BaseViewModelMVI<LinkmanUiState>(LinkmanUiState()),
    CommonEventManager.CommonEventCallback {

    /**
     * The strings are resolved once, on first access, and the same list is returned afterwards.
     */
    val tabTitles by lazy {
        listOf(
            StringResUtil.getString2(R.string.message),

            StringResUtil.getString2(R.string.dept),

            StringResUtil.getString2(R.string.baby),

            StringResUtil.getString2(R.string.class_list)
        )
    }

    init {
        CommonEventManager.addListener(this)

        loadManager()
    }

    /**
     * Errors are only printed, so a failed request leaves showChatManager at its previous value,
     * which is false before any success.
     */
    private fun loadManager() = launchSafe(block = {
        withContext(Dispatchers.IO) {
            val data = EvaluationApiClient.getEvaluationSummary()

            _uiState.update { it.copy(showChatManager = data.data.isManager()) }
        }
    }, onError = { it.printStackTrace() })

    /**
     * Only the school-change tag triggers work; every other tag is ignored.
     */
    override fun onLog(tag: String, data: String) {
        when (tag) {
            "event_teacher_change_school" -> {
                loadManager()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()

        CommonEventManager.removeListener(this)
    }
}
