/*
 * Renders one album cell per grid position, recording changed arguments in p4 the same way the
 * attendance cell does. It then casts items[index] to ParentIndexAlbumUi and keeps a remembered
 * AlbumClickAction for that position, which it passes with the item to indexAlbumItem. The click
 * handler is rebuilt only when onAction, album or index changes, so other recompositions reuse the
 * same instance.
 */
package com.dalderen.family.ui.index

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.dalderen.lib_yyt_commonRes.bean.ParentIndexAlbumUi

class ItemsIndexedContent(
    private val items: List<*>,
    private val onAction: (IndexSideEffect) -> Unit,
    private val album: List<ParentIndexAlbumUi>
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        p1: LazyGridItemScope,
        p2: Int,
        p3: Composer,
        p4: Int
    ) {
        var p4 = p4
        val index = p2
        // Record which parameters changed since the last composition
        if (p4 and 6 == 0) {
            p4 = p4 or (if (p3.changed(p1)) 4 else 2)
        }
        if (p4 and 48 == 0) {
            p4 = p4 or (if (p3.changed(index)) 32 else 16)
        }
        if (p3.shouldExecute((p4 and 147) != 146, p4 and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(1229287273, p4, -1, "androidx.compose.foundation.lazy.grid.itemsIndexed.<anonymous> (LazyGridDsl.kt:579)")
            }
            val item = items[index] as ParentIndexAlbumUi
            p3.startReplaceGroup(1108234621)
            p3.startReplaceGroup(-1903912278)
            // Index counts as changed when its bits equal 32, and when they are 0, changed(index)
            // decides; with 16, (16 xor 48) = 32 is not greater than 32, so it counts as
            // unchanged.
            val changed = p3.changed(onAction) or p3.changedInstance(album) or ((p4 and 112 xor 48) > 32 && p3.changed(index) || (p4 and 48) == 32
            )
            var rememberedClick = p3.rememberedValue()
            if (changed || rememberedClick == Composer.Empty) {
                rememberedClick = AlbumClickAction(onAction, album, index)
                p3.updateRememberedValue(rememberedClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = rememberedClick as () -> Unit
            // Closes the inner group around the remembered click before indexAlbumItem runs, since
            // groups must close in the reverse order of opening.
            p3.endReplaceGroup()
            indexAlbumItem(item,  onClick,  p3, ParentIndexAlbumUi.`$stable`)
            p3.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        p3.skipToGroupEnd()
    }
}
