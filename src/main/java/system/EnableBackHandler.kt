package system

import androidx.compose.runtime.Composable

/** While [enabled], the system back press is taken by the page (see effect.InterceptBack). */
@Composable
fun EnableBackHandler(enabled: Boolean) = effect.InterceptBack(enabled)
