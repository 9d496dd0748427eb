/*
 * Immutable state for the QR scan screen: a load state plus flags for the camera tip dialog and
 * for opening the scanner.
 */
package com.dalderen.lib_yyt_commonRes.ui

import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState

data class QrScanUiState(
    override val loadState: LoadState = LoadState.Success(),
    val showCameraTipDialog: Boolean= false,
    val openScan: Boolean = false,
) : BaseUiState<QrScanUiState>(loadState) {

    /**
     * Lets BaseUiState swap in a new load state while keeping both flags.
     */
    override fun copyObject(loadState: LoadState): QrScanUiState {
        return copy(loadState = loadState)
    }

}
