/*
 * Holds face screen state: load state, failure tip text and image size. copyObject lets the
 * BaseUiState base swap the load state.
 */
package com.dalderen.lib_yyt_commonRes.ui

import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.base.BaseUiState
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.braveren.base.util.StringResUtil

data class FaceUiState(
    override val loadState: LoadState = LoadState.Success(),
    val failTip: String = StringResUtil.getString2(R.string.tip_face_fail_not_fount),
    val imageWidth: Int = 0,
    val imageHeight: Int = 0
) : BaseUiState<FaceUiState>(loadState) {
    /**
     * copy keeps failTip and both image sizes. The default failTip string is looked up only when a
     * new instance omits it.
     */
    override fun copyObject(loadState: LoadState): FaceUiState {
        return copy(loadState = loadState)
    }
}
