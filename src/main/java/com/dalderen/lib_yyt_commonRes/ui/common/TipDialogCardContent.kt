/*
 * Builds the body of a tip card from its constructor values. The title shows only when non-empty,
 * the content text always shows, and a row holds two tappable boxes: a confirm box shown only when
 * confirmText is non-empty and an action box that always shows. Nodes nest through matched
 * composer.G() and composer.v() calls: the outer node from m_2.a, the row from h1_2.b inside it,
 * and one node per box from f_2.g inside the row. Tapping confirm calls onConfirm(true) and
 * tapping action calls onAction(), each through a lambda kept with composer.B() and composer.s().
 */
package com.dalderen.lib_yyt_commonRes.ui.common

import androidx.compose.foundation.i_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.h1_2
import androidx.compose.foundation.layout.l1_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.n1_2
import androidx.compose.foundation.layout.o
import androidx.compose.foundation.layout.y0_2
import androidx.compose.material3.u1_2
import androidx.compose.runtime.e4_2
import androidx.compose.runtime.h_2
import androidx.compose.runtime.l_2
import androidx.compose.ui.e_2
import androidx.compose.ui.graphics.t1_2
import androidx.compose.ui.k_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.text.style.j_2
import com.braveren.base.util.noRippleClickable
import ui.palette.AppTextStyles
import ui.palette.ColorPalette

class TipDialogCardContent(
    private val title: String,
    private val content: String,
    private val confirmText: String,
    private val onConfirm: (Boolean) -> Unit,
    private val onAction: () -> Unit,
    private val actionText: String
) : (o, l_2, Int) -> Unit {
    override operator fun invoke(
        card: o,
        composer: l_2,
        changed: Int
    ) {
        // Only masks with bit 0x10 set and bit 0x01 clear, such as 16 or 48, reach composer.h();
        // all others build the card.
        if ((changed and 0x11) == 16 && composer.h()) {
            composer.K()
        } else {
            if (androidx.compose.runtime.o.J())
                androidx.compose.runtime.o.R(
                    2018690401,
                    changed,
                    -1,
                    "com.dalderen.lib_yyt_commonRes.ui.common.TipDialog.<anonymous>.<anonymous> (DialogView.kt:194)"
                )
            val modifierCompanion = androidx.compose.ui.l_2.a_5
            val fillWidth = l1_2.h(modifierCompanion, 0f, 1, null)
            val alignments = e_2.a
            val horizontalAlignment = alignments.g()
            val arrangements = b_2.a
            // Column holding title, content and the button row
            val column = m_2.a(arrangements.h(), horizontalAlignment, composer, 48)
            val generation = h_2.a(composer, 0)
            val localMap = composer.q()
            val modifier = k_2.e(composer, fillWidth)
            val nodeCompanion = g_2.e0
            val factory = nodeCompanion.a()
            // h_2.c() runs when composer.i() returns null, always before composer.G(); the same
            // guard repeats before every node opened below.
            if (composer.i() == null)
                h_2.c()
            composer.G()
            if (composer.e())
                composer.t(factory)
            else
                composer.r()
            val apply = e4_2.a(composer)
            e4_2.b(apply, column, nodeCompanion.c())
            e4_2.b(apply, localMap, nodeCompanion.e())
            val setCompositeKeyHash = nodeCompanion.b()
            // The key hash is rewritten through apply.s and apply.m when apply.e() is true or the
            // stored apply.B() differs from generation; an equal stored value with e() false
            // leaves it as it is.
            if (apply.e() || apply.B() != generation) {
                apply.s(generation)
                apply.m(generation, setCompositeKeyHash)
            }
            e4_2.b(apply, modifier, nodeCompanion.d())
            // This 30f n1_2.a call is the first child, placed ahead of both the title and the
            // content.
            n1_2.a(l1_2.i(modifierCompanion, k2.h_2.g(30f)), composer, 6)
            // The composer.U and composer.O pair wraps the title branch and runs whether or not
            // the title is empty. With an empty title, both the title text and its 5f n1_2.a call
            // are left out, and the content follows the 30f call directly.
            composer.U(1930489268)
            if (title.isNotEmpty()) {
                u1_2.b(title, y0_2.k(modifierCompanion, k2.h_2.g(24f), 0f, 2, null), 0L, 0L, null, null, null, 0L, null, j_2.h(j_2.b.a()), 0L, 0, false, 0, 0, null, AppTextStyles.titleText(), composer, 48, 1572864, 65020)
                n1_2.a(l1_2.i(modifierCompanion, k2.h_2.g(5f)), composer, 6)
            }
            composer.O()
            // Content always renders, even when empty, with the same 24f y0_2.k modifier and j_2
            // argument as the title, but with contentText() as its style.
            u1_2.b(content, y0_2.k(modifierCompanion, k2.h_2.g(24f), 0f, 2, null), 0L, 0L, null, null, null, 0L, null, j_2.h(j_2.b.a()), 0L, 0, false, 0, 0, null, AppTextStyles.contentText(), composer, 48, 1572864, 65020)
            n1_2.a(l1_2.i(modifierCompanion, k2.h_2.g(17f)), composer, 6)
            // Row holding the optional confirm button and the action button
            val row = h1_2.b(arrangements.g(), alignments.l(), composer, 0)
            val rowGeneration = h_2.a(composer, 0)
            val rowLocalMap = composer.q()
            val rowModifier = k_2.e(composer, modifierCompanion)
            val rowFactory = nodeCompanion.a()
            if (composer.i() == null)
                h_2.c()
            composer.G()
            if (composer.e())
                composer.t(rowFactory)
            else
                composer.r()
            val rowApply = e4_2.a(composer)
            e4_2.b(rowApply, row, nodeCompanion.c())
            e4_2.b(rowApply, rowLocalMap, nodeCompanion.e())
            val rowSetCompositeKeyHash = nodeCompanion.b()
            if (rowApply.e() || rowApply.B() != rowGeneration) {
                rowApply.s(rowGeneration)
                rowApply.m(rowGeneration, rowSetCompositeKeyHash)
            }
            e4_2.b(rowApply, rowModifier, nodeCompanion.d())
            // When confirmText is empty, the confirm box, its click lambda and the 15f l1_2.u call
            // after it are all skipped, leaving the action box alone in the row.
            composer.U(-677649453)
            if (confirmText.isNotEmpty()) {
                // confirmSize passes 40f to l1_2.i and 104f to l1_2.w; the action box below uses
                // the same two values.
                val confirmSize = l1_2.w(l1_2.i(modifierCompanion, k2.h_2.g(40f)), k2.h_2.g(104f), 0f, 2, null)
                val colors = t1_2.b
                // The chain is f_2.c with colors.e() and a 28f d1.g_2.c value, then i_2.f with
                // 0.5f, colors.a() and a 25f d1.g_2.c value, then y0_2.k with 10f.
                val outlined = y0_2.k(i_2.f(androidx.compose.foundation.f_2.c(confirmSize, colors.e(), d1.g_2.c(k2.h_2.g(28f))), k2.h_2.g(0.5f), colors.a(), d1.g_2.c(k2.h_2.g(25f))), k2.h_2.g(10f), 0f, 2, null)
                composer.U(-677629398)
                // Only onConfirm is checked here, so changes to confirmText or onAction never
                // rebuild this lambda.
                val confirmChanged = composer.T(onConfirm)
                var confirmClick = composer.B()
                if (confirmChanged || confirmClick == l_2.a.a()) {
                    // The lambda goes through notifyConfirm, which fixes the argument at true; no
                    // path here passes false.
                    confirmClick = { notifyConfirm(onConfirm) }
                    composer.s(confirmClick)
                }
                composer.O()
                @Suppress("UNCHECKED_CAST")
                val confirmModifier = outlined.noRippleClickable(onClick = confirmClick as () -> Unit)
                val confirmBox = androidx.compose.foundation.layout.f_2.g(alignments.e(), false)
                val confirmGeneration = h_2.a(composer, 0)
                val confirmLocalMap = composer.q()
                val confirmMaterialized = k_2.e(composer, confirmModifier)
                val confirmFactory = nodeCompanion.a()
                if (composer.i() == null)
                    h_2.c()
                composer.G()
                if (composer.e())
                    composer.t(confirmFactory)
                else
                    composer.r()
                val confirmApply = e4_2.a(composer)
                e4_2.b(confirmApply, confirmBox, nodeCompanion.c())
                e4_2.b(confirmApply, confirmLocalMap, nodeCompanion.e())
                val confirmSetCompositeKeyHash = nodeCompanion.b()
                if (confirmApply.e() || confirmApply.B() != confirmGeneration) {
                    confirmApply.s(confirmGeneration)
                    confirmApply.m(confirmGeneration, confirmSetCompositeKeyHash)
                }
                e4_2.b(confirmApply, confirmMaterialized, nodeCompanion.d())
                u1_2.b(confirmText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTextStyles.secondaryButtonText(), composer, 0, 1572864, 65534)
                composer.v()
                // This 15f l1_2.u call sits inside the confirm branch, so it appears only together
                // with the confirm box, placed before the action box.
                n1_2.a(l1_2.u(modifierCompanion, k2.h_2.g(15f)), composer, 6)
            }
            composer.O()
            // actionBase reuses the 40f and 104f values but has no i_2.f step: a single f_2.c call
            // gets ColorPalette.primaryColor and a 25f d1.g_2.c value before y0_2.k with 10f.
            val actionBase = y0_2.k(androidx.compose.foundation.f_2.c(l1_2.w(l1_2.i(modifierCompanion, k2.h_2.g(40f)), k2.h_2.g(104f), 0f, 2, null), ColorPalette.primaryColor, d1.g_2.c(k2.h_2.g(25f))), k2.h_2.g(10f), 0f, 2, null)
            composer.U(-677608987)
            // Only onAction is checked, so the stored lambda is kept when actionText changes.
            val actionChanged = composer.T(onAction)
            var actionClick = composer.B()
            if (actionChanged || actionClick == l_2.a.a()) {
                actionClick = { notifyAction(onAction) }
                composer.s(actionClick)
            }
            composer.O()
            @Suppress("UNCHECKED_CAST")
            val actionModifier = actionBase.noRippleClickable(onClick = actionClick as () -> Unit)
            val actionBox = androidx.compose.foundation.layout.f_2.g(alignments.e(), false)
            val actionGeneration = h_2.a(composer, 0)
            val actionLocalMap = composer.q()
            val actionMaterialized = k_2.e(composer, actionModifier)
            val actionFactory = nodeCompanion.a()
            if (composer.i() == null)
                h_2.c()
            composer.G()
            if (composer.e())
                composer.t(actionFactory)
            else
                composer.r()
            val actionApply = e4_2.a(composer)
            e4_2.b(actionApply, actionBox, nodeCompanion.c())
            e4_2.b(actionApply, actionLocalMap, nodeCompanion.e())
            val actionSetCompositeKeyHash = nodeCompanion.b()
            if (actionApply.e() || actionApply.B() != actionGeneration) {
                actionApply.s(actionGeneration)
                actionApply.m(actionGeneration, actionSetCompositeKeyHash)
            }
            e4_2.b(actionApply, actionMaterialized, nodeCompanion.d())
            u1_2.b(actionText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTextStyles.primaryButtonText(), composer, 0, 1572864, 65534)
            // These two v() calls match the action box's composer.G() and then the row's, in that
            // order.
            composer.v()
            composer.v()
            // This 15f call comes after the row's v(), so it belongs to the outer node, below the
            // buttons.
            n1_2.a(l1_2.i(modifierCompanion, k2.h_2.g(15f)), composer, 6)
            // This last v() matches the outer node's composer.G() from the top of the else branch.
            composer.v()
            if (androidx.compose.runtime.o.J())
                androidx.compose.runtime.o.Q()
        }
    }

    companion object {
        /**
         * The click lambdas call these helpers. notifyConfirm always passes true, while
         * notifyAction forwards to onAction with no argument.
         */
        private fun notifyConfirm(onConfirm: (Boolean) -> Unit) {
            onConfirm.invoke(true)
        }

        private fun notifyAction(onAction: () -> Unit) {
            onAction.invoke()
        }
    }
}
