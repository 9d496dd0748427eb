/*
 * Passes its stored label, styled with AppTextStyles.primaryButtonText(), to u1_2.b each time it
 * is invoked, unless the change-mask test and composer.h() both hold, in which case it calls
 * composer.K() instead.
 */
package com.dalderen.lib_yyt_commonRes.ui.common

import androidx.compose.foundation.layout.j1_2
import androidx.compose.material3.u1_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.o
import ui.palette.AppTextStyles

class ConfirmDialogButtonText(private val text: String) : (j1_2, l_2, Int) -> Unit {
    override operator fun invoke(button: j1_2, composer: l_2, changed: Int) {
        // Only masks with bit 0x10 set and bit 0x01 clear reach composer.h(): 16 and 48 do, while
        // 17 and 0 always go to the u1_2.b branch.
        if ((changed and 0x11) == 16 && composer.h()) {
            composer.K()
        } else {
            if (o.J())
                o.R(2045483052, changed, -1, "com.dalderen.lib_yyt_commonRes.ui.common.ConfirmDialog.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DialogView.kt:161)")
            u1_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTextStyles.primaryButtonText(), composer, 0, 1572864, 65534)
            if (o.J())
                o.Q()
        }
    }
}
