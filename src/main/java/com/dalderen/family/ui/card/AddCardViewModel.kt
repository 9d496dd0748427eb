/*
 * Keeps a card ID, set directly or taken from scan events that arrive through LogBroadcaster, and
 * submits it. The ViewModel registers itself as a listener when it is created and unregisters in
 * onCleared. submitCard reads the current ID and sets loadState to Loading. It then calls a
 * role-dependent CardApi method on the IO dispatcher, broadcasts a bind event and sets Success.
 * After that it runs the caller's back callback.
 */
package com.dalderen.family.ui.card

import app.core.MainApplication
import com.dalderen.family.R
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils
import com.dalderen.lib_yyt_commonRes.utils.LogBroadcaster
import com.dalderen.lib_yyt_commonRes.utils.net.CardApi
import com.braveren.base.util.LogUtil
import com.braveren.base.util.StringResUtil
import com.braveren.base.util.ToastUtil
import com.braveren.base.util.launchCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class AddCardViewModel : BaseViewModelMVI<AddCardUiState>(AddCardUiState()),
    LogBroadcaster.LogListener {
    override fun onLog(tag: String, data: String) {
        if (tag == "event_common_scan_success") {
            val split = data.split("d.cards.example?n=")
            if (split.size == 2 && split[1].isNotEmpty()) {
                LogUtil.log("卡片ID：${split[1]}")
                setCardId(split[1])
            }
        }
    }

    init {
        LogBroadcaster.addListener(this)
    }

    fun setCardId(cardId: String) {
        _uiState.update { it.copy(cardId = cardId) }
    }

    fun submitCard(back: () -> Unit) = launchCoroutine({
        val cardId = uiState.value.cardId
        // An empty ID shows a toast and returns before loadState changes.
        if (cardId.isEmpty()) {
            ToastUtil.showLongToast(StringResUtil.getString(R.string.tip_please_input_card_id))
            return@launchCoroutine
        }
        _uiState.update { it.copy(loadState = LoadState.Loading()) }
        withContext(Dispatchers.IO) {
            // Parents bind the card to their child; other roles look the card up directly
            if (CommonUtils.isParentRole()) {
                CardApi.verifyAttendance(
                    MainApplication.getInstance().appBean.baby.id.toString(), cardId)
            } else {
                CardApi.getCardByNo(cardId)
            }
            LogBroadcaster.dispatchLog("event_parent_bind_success", cardId)
            _uiState.update { it.copy(loadState = LoadState.Success()) }
        }
        // back runs only after the IO block returns, so a call that throws skips both the
        // broadcast and back.
        back()
    }, {
        _uiState.update { state -> state.copy(loadState = LoadState.Fail()) }
    })

    override fun onCleared() {
        super.onCleared()
        LogBroadcaster.removeListener(this)
    }
}
