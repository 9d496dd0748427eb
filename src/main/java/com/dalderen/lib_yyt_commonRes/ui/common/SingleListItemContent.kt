/*
 * Renders the list entry at a given index. It reads items[index] and picks selectedStyle when that
 * label equals selected, or AppTextStyles.itemText() otherwise. It hands the label to u1_2.b
 * inside one node whose modifier chain uses a 40f value, t1_2.b.g() and a click that runs onClick
 * and then onSelect(index). The modifier is fully built before composer.G(), and every call from
 * composer.G() to composer.v() belongs to that node.
 */
package com.dalderen.lib_yyt_commonRes.ui.common

import androidx.compose.foundation.layout.l1_2
import androidx.compose.foundation.lazy.c_2
import androidx.compose.material3.u1_2
import androidx.compose.runtime.e4_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o
import androidx.compose.ui.e_2
import androidx.compose.ui.graphics.t1_2
import androidx.compose.ui.k_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.text.r0_2
import com.braveren.base.util.noRippleClickable
import k2.h_2
import ui.palette.AppTextStyles

class SingleListItemContent(
    private val onClick: () -> Unit,
    private val onSelect: (Int) -> Unit,
    private val items: List<String>,
    private val selected: String,
    private val selectedStyle: r0_2
) : (c_2, Int, l_2, Int) -> Unit {
    override operator fun invoke(
        lazyItems: c_2,
        index: Int,
        composer: l_2,
        changed: Int
    ) {
        var changed = changed
        // If bits 0x30 are unset, they are filled in from composer.c(index): true ORs in 32 and
        // false ORs in 16, so changed = 0 becomes 32 or 16.
        if ((changed and 0x30) == 0)
            changed = changed or if (composer.c(index)) 32 else 16
        // The test passes only with bits 0x80 and 0x10 set and bit 0x01 clear: 0x90 passes, while
        // 0x91 and 0x80 fail.
        if ((changed and 0x91) == 144 && composer.h()) {
            composer.K()
        } else {
            if (o.J())
                o.R(
                    -2016250708,
                    changed,
                    -1,
                    "com.dalderen.lib_yyt_commonRes.ui.common.SingleListDialog.<anonymous>.<anonymous>.<anonymous> (DialogView.kt:272)"
                )
            val modifier = androidx.compose.foundation.f_2.d(l1_2.i(l1_2.h(androidx.compose.ui.l_2.a_5, 0f, 1, null), h_2.g(40f)), t1_2.b.g(), null, 2, null)
            // Click handler is cached and rebuilt only when the callbacks or the index change
            composer.U(-335618825)
            // Kotlin's or evaluates both composer.T calls every time, unlike ||. The index term is
            // true when the 0x70 bits equal 32, as they do after composer.c(index) returned true.
            val invalid = composer.T(onClick) or composer.T(onSelect) or ((changed and 0x70) == 32)
            var clickable = composer.B()
            if (invalid || clickable == l_2.a.a()) {
                clickable = { onClick.invoke(); onSelect.invoke(index) }
                composer.s(clickable)
            }
            composer.O()
            // The slot value comes back untyped, so it is cast back; only () -> Unit lambdas are
            // ever stored in this slot.
            @Suppress("UNCHECKED_CAST")
            val itemModifier = modifier.noRippleClickable(onClick = clickable as () -> Unit)
            val boxPolicy = androidx.compose.foundation.layout.f_2.g(e_2.a.e(), false)
            val compositeKeyHash = androidx.compose.runtime.h_2.a(composer, 0)
            val localMap = composer.q()
            val materialized = k_2.e(composer, itemModifier)
            val nodeCompanion = g_2.e0
            val factory = nodeCompanion.a()
            if (composer.i() == null)
                androidx.compose.runtime.h_2.c()
            composer.G()
            if (composer.e())
                composer.t(factory)
            else
                composer.r()
            val updater = e4_2.a(composer)
            e4_2.b(updater, boxPolicy, nodeCompanion.c())
            e4_2.b(updater, localMap, nodeCompanion.e())
            val setCompositeKeyHash = nodeCompanion.b()
            if (updater.e() || updater.B() != compositeKeyHash) {
                updater.s(compositeKeyHash)
                updater.m(compositeKeyHash, setCompositeKeyHash)
            }
            e4_2.b(updater, materialized, nodeCompanion.d())
            // An index outside 0 until items.size throws IndexOutOfBoundsException, so the
            // caller's item count must match items.
            val item = items[index]
            // Selection works by string equality, so every label equal to selected, duplicates
            // included, gets selectedStyle.
            u1_2.b(item, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, if (selected == item) selectedStyle else AppTextStyles.itemText(), composer, 0, 0, 65534)
            composer.v()
            if (o.J())
                o.Q()
        }
    }

}
