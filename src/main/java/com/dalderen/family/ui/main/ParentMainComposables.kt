/*
 * Builds a composable lambda once from ParentMainLambda1, keyed by the same number that lambda
 * uses when tracing.
 */
package com.dalderen.family.ui.main

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ParentMainComposables {

    @JvmField
    val spacerItem: Function3<LazyItemScope, Composer, Int, Any?> =
        composableLambdaInstance(
            -1901559448,
            false,
        ParentMainLambda1
        )
}
