/*
 * Wraps Compose content in a LocalDensity whose density is capped at 3 on devices judged to be
 * tablets or unfolded foldables. Font scale is passed through unchanged.
 */
package com.dalderen.lib_yyt_commonRes.ui.common

import android.app.Activity
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

/**
 * Compose 适配可折叠屏/大屏设备的像素密度
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun FoldCompat(content: @Composable () -> Unit) {
    val density = LocalDensity.current
    val dm = LocalContext.current.resources.displayMetrics
    // The cast requires this to be composed with an Activity as the context, or it throws a
    // ClassCastException.
    val windowSize = calculateWindowSizeClass(LocalContext.current as Activity)

    // 宽高比接近1 视为折叠屏展开状态
    val shape = (dm.widthPixels.toDouble() / dm.heightPixels)
    // A ratio of 1800/2000 = 0.9 counts as unfolded, while 1080/2400 = 0.45 does not.
    val isUnFold = shape in 0.7..1.3
    // A large screen counts as a tablet when its width class is not Compact, or when both sides
    // exceed 1600 px and the ratio is near square.
    val isTablet = windowSize.widthSizeClass != WindowWidthSizeClass.Compact ||
            (dm.widthPixels > 1600 && dm.heightPixels > 1600 && isUnFold)

    val fontScale = density.fontScale
    // On a tablet with density 3.5, the density drops to 3, so dp sizes draw smaller. A phone at
    // 3.5 keeps 3.5.
    val densityScale = if (isTablet && dm.density > 3f) {
        3f
    } else {
        dm.density
    }

    // Keeping the original fontScale means sp text still follows the user's font-size setting.
    CompositionLocalProvider(LocalDensity provides Density(densityScale, fontScale), content = content)
}
