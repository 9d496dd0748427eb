/*
 * Named colour constants for the theme package's screens, each built once when the file's class
 * loads. Many names share one literal, such as the three page backgrounds and the six accent
 * names. UserTheme.kt's ToolbarBackground reads classTagBackground.
 */
package theme

import androidx.compose.ui.graphics.Color

// Page and card backgrounds
val pageBackground = Color(0xFFF5F6F8)
val pageBackgroundColor = Color(0xFFF5F6F8)
val appBackgroundColor = Color(0xFFF5F6F8)
val cardBackgroundColor = Color.White
val panelColor = Color(0xFFF2F6FF)
val signCardBackground = Color.White
val dividerColor = Color(0xFFEEEEEE)
/**
 * Alpha 0x66 out of 0xFF, so the mask lets the page beneath show through.
 */
val foregroundMaskColor = Color(0x66000000)
val ScanBackgroundColor = Color(0xFF000000)

// Accents, buttons and tags
val appAccentColor = Color(0xFF3B7CFF)
val uploadButtonColor = Color(0xFF3B7CFF)
val refreshBorderColor = Color(0xFF3B7CFF)
val copyBgColor = Color(0xFF3B7CFF)
val linkBgColor = Color(0xFFE8F0FF)
val classTagBackground = Color(0xFF3B7CFF)
val ageTagColor = Color(0xFFFFF1E6)
val classTagColor = Color(0xFFE8F0FF)
val disabledTagColor = Color(0xFFEEEEEE)
val signedDotColor = Color(0xFF52C41A)
val unsignedDotColor = Color(0xFFCCCCCC)
val NavBarSelectedColor = Color(0xFFE8F0FF)
