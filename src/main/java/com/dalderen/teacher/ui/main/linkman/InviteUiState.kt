/*
 * Immutable state for the invite screen: load state, formatted expiry text, invite link, its QR
 * bitmap and two dialog flags. copyObject uses the data-class copy, so only the load state
 * changes.
 */
package com.dalderen.teacher.ui.main.linkman

import android.graphics.Bitmap
import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState

data class InviteUiState(
    override val loadState: LoadState = LoadState.Success(),
    val timeout: String = "",
    val linkUrl: String = "",
    val qrBitmap: Bitmap? = null,
    val showReCreateTip: Boolean = false,
    val showShareDialog: Boolean = false
) :
    BaseUiState<InviteUiState>(loadState) {

    override fun copyObject(loadState: LoadState): InviteUiState {
        return copy(loadState = loadState)
    }
}
