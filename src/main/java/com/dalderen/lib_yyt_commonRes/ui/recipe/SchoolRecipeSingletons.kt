/*
 * Supplies two fixed composable item bodies for a lazy list on the school recipe screen: a
 * full-width title header and an empty-page view. Each body is an object implementing Function3
 * whose invoke hands off to a render method. That method first lets Compose skip unchanged
 * content, then brackets its UI between trace start and end calls. The two public fields wrap
 * these objects with composableLambdaInstance, and the two getters return whatever the fields
 * currently hold.
 */
package com.dalderen.lib_yyt_commonRes.ui.recipe

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.ui.common.emptyPageView2
import ui.palette.AppTextStyles

// Composable lambdas used as list items on the school recipe screen.
internal object SchoolRecipeSingletons {

    /**
     * Wraps TitleItemContent under the same integer key that renderTitle passes to
     * traceEventStart, so both refer to one composable group.
     */
    @JvmField
    var titleLambda: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            -1953589419,
            false,
            TitleItemContent
        )

    /**
     * Built the same way as titleLambda, but for SecondListItemContent and with its own key.
     */
    @JvmField
    var secondLambda: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            -1490388816,
            false,
            SecondListItemContent
        )

    /**
     * Reads the mutable field on each call, so reassigning titleLambda changes what later callers
     * receive.
     */
    fun titleContent(): Function3<LazyItemScope, Composer, Int, Any?> = titleLambda

    /**
     * Like titleContent, returns the current value of secondLambda rather than a fixed instance.
     */
    fun secondContent(): Function3<LazyItemScope, Composer, Int, Any?> = secondLambda

    object TitleItemContent : Function3<LazyItemScope, Composer, Int, Unit> {
        /**
         * The LazyItemScope argument is received but never read; the header looks the same
         * wherever it is placed.
         */
        fun renderTitle(item: LazyItemScope, composer: Composer, changed: Int) {
            // Nothing changed and the composer may skip: leave the group as it is
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            // Tracing is checked separately at start and end; the early skip return above emits
            // neither event, so the pair stays balanced.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1953589419,
                    changed,
                    -1,
                    "com.dalderen.lib_yyt_commonRes.ui.recipe.ComposableSingletons\$SchoolRecipeScreenKt.lambda-1.<anonymous> (SchoolRecipeScreen.kt:181)"
                )
            }
            // Shows the recipe-list title string at full width with 12 dp of vertical padding,
            // with its look set by AppTextStyles.titleStyle.
            Text(
                text = stringResource(R.string.title_recipe_list, composer, 0),
                modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                color = Color.Unspecified,
                fontSize = TextUnit.Unspecified,
                fontStyle = null,
                fontWeight = null,
                fontFamily = null,
                letterSpacing = TextUnit.Unspecified,
                textDecoration = null,
                textAlign = TextAlign.a(),
                lineHeight = TextUnit.Unspecified,
                overflow = 0,
                softWrap = false,
                maxLines = 0,
                minLines = 0,
                onTextLayout = null,
                style = AppTextStyles.titleStyle(),
                composer,
                48,
                1572864,
                65020
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }

        /**
         * Lets this object serve directly as a LazyItemScope content lambda by forwarding all
         * three arguments unchanged.
         */
        override fun invoke(
            item: LazyItemScope,
            composer: Composer,
            changed: Int
        ) {
            renderTitle(item, composer, changed)
        }
    }

    object SecondListItemContent : Function3<LazyItemScope, Composer, Int, Unit> {
        /**
         * Follows the same skip, trace and emit order as renderTitle, but shows an empty-page view
         * instead of text.
         */
        fun renderSecond(item: LazyItemScope, composer: Composer, changed: Int) {
            // Nothing changed and the composer may skip: leave the group as it is
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
            if (isTraceInProgress()) {
                traceEventStart(
                    -1490388816,
                    changed,
                    -1,
                    "com.dalderen.lib_yyt_commonRes.ui.recipe.ComposableSingletons\$SchoolRecipeScreenKt.lambda-2.<anonymous> (SchoolRecipeScreen.kt:191)"
                )
            }
            // Pushes the empty-page view 50 dp down from the top of its item, and passes no
            // parent.
            emptyPageView2(
                modifier = Modifier.padding(top = 50.dp),
                parent = null,
                composer,
                6,
                2
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }

        /**
         * Forwards to renderSecond so the object can be used wherever an item lambda is expected.
         */
        override fun invoke(
            item: LazyItemScope,
            composer: Composer,
            changed: Int
        ) {
            renderSecond(item, composer, changed)
        }
    }
}
