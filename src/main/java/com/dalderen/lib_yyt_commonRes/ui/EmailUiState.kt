/*
 * Holds the email-type picker screen state: whether the type dialog shows, the type choices, the
 * chosen type name and the current load state.
 */
package com.dalderen.lib_yyt_commonRes.ui

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState

data class EmailUiState(
    override val loadState: LoadState = LoadState.Success(),
    val showEmailTypeDialog: Boolean = false,
    val emailTypeList: List<String> = emptyList(),
    val emailTypeName: String = "",
) : BaseUiState<EmailUiState>(loadState) {

    /**
     * Only the load state is replaced; the dialog flag, list and name are kept.
     */
    override fun copyObject(loadState: LoadState): EmailUiState {
        return copy(
            loadState = loadState
        )
    }
}
