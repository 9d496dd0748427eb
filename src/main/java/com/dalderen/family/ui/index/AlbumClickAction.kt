/*
 * Wraps an album list and a position into a no-argument callback that, when invoked, sends a
 * ShowAlbum side effect to onAction.
 */
package com.dalderen.family.ui.index

import com.dalderen.lib_yyt_commonRes.bean.ParentIndexAlbumUi

class AlbumClickAction (
    private val onAction: (IndexSideEffect) -> Unit,
    private val album: List<ParentIndexAlbumUi>,
    private val index: Int
) : () -> Unit {
    fun invokeAction() {
        onAction(
            IndexSideEffect.ShowAlbum(album, index)
        )
    }
    override fun invoke() = invokeAction()
}
