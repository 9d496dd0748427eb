/*
 * Holds one composable lambda for lazy grid items that draws nothing: when its inputs are
 * unchanged and the composer allows skipping it skips its group, and otherwise it only opens and
 * closes a trace event while tracing is on.
 */
package com.dalderen.lib_yyt_commonRes.ui.common

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * 编译器的instance类中保存了lambda常量
 */
internal object CalendarViewSingletons {
  val lambda1: Function3<LazyGridItemScope, Composer, Int, Any?> = composableLambdaInstance(
	1596547406, false,
	{ itemScope: LazyGridItemScope, composer: Composer, changed: Int ->
	  if ((changed and 0b0001_0001) == 0b0001_0000 && composer.skipping) {
		// Taken only when the bits under mask 0b0001_0001 read exactly 0b0001_0000; any other
		// pattern runs the body.
		composer.skipToGroupEnd()
	  } else {
		if (isTraceInProgress()) {
		  traceEventStart(1596547406, changed, -1, "com.dalderen.lib_yyt_commonRes.ui.common.ComposableSingletons${'$'}CalendarViewKt.lambda-1.<anonymous> (CalendarView.kt:93)")
		}
		if (isTraceInProgress()) {
		  traceEventEnd()
		}
	  }
	},
  )
}
