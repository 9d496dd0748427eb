/*
 * Holds the parent-app screen state; defaults mean loaded, no QR bitmap yet and share dialog
 * hidden.
 */
package com.dalderen.teacher.ui.main.function.parent

import android.graphics.Bitmap
import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState

data class ParentAppUiState(
    override val loadState: LoadState = LoadState.Success(),
    val qrBitmap: Bitmap? = null,
    val showShareDialog: Boolean = false
) : BaseUiState<ParentAppUiState>(loadState) {
    /**
     * Changes only the load status and keeps the bitmap and dialog flag.
     */
    override fun copyObject(loadState: LoadState): ParentAppUiState = copy(loadState = loadState)
}
