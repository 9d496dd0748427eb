/*
 * Grid item body that renders one photo of a dynamic-list entry. It casts items[index] to
 * DynamicListDataInfoPhoto and reads its image URL and video flag. It then hands renderPhotoItem a
 * click callback that is remembered per onAction, item and index.
 */
package com.dalderen.lib_yyt_commonRes.ui.circle

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import com.dalderen.lib_yyt_commonRes.bean.DynamicListDataInfo
import com.dalderen.lib_yyt_commonRes.bean.DynamicListDataInfoPhoto

private class PhotoGridItem(
    private val items: List<Any>,
    private val onAction: (DynamicListAction) -> Unit,
    private val item: DynamicListDataInfo
) : (LazyGridItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
        // Throws ClassCastException if the element at index is not a photo.
        val photo = items[index] as DynamicListDataInfoPhoto
        val url = photo.getImageUrl()
        val isVideo = photo.isVideo
        val onClick = remember(onAction, item, index) {
            PhotoActionCallback(onAction, item, index)
        }
        renderPhotoItem(url, isVideo, onClick)
    }
}
