/*
 * Renders one grid cell per position by recording which arguments changed into the p4 flags, then
 * either skipping the cell or casting items[index] to BabyDayCheck and drawing it with
 * attendanceCheckItem inside a replace group, wrapped in trace events while tracing is active.
 */
package com.dalderen.family.ui.index

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.dalderen.lib_yyt_commonRes.bean.BabyDayCheck

class ItemsContent(private val items: List<*>) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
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
        // Example: incoming 0 with only the index changed gives 2 or 32 = 34, and 34 and 147 = 2,
        // which is not 146, so the body runs; incoming 128 with nothing changed gives 146, which
        // lets the composer skip.
        if (p3.shouldExecute((p4 and 147) != 146, p4 and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    699646206,
                    p4,
                    -1,
                    "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:542)"
                )
            }
            val item = items[index] as BabyDayCheck
            p3.startReplaceGroup(-1603046043)
            attendanceCheckItem(
                null,
                item,
                p3,
                BabyDayCheck.`$stable` shl 3,
                1
            )
            p3.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        p3.skipToGroupEnd()
    }
}
