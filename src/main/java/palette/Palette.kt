package palette

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import ui.palette.AppTheme

/** Grey page background. */
val PageBackgroundColor = Color(0xFFF5F6F8)

/** Divider line colours. */
val swatch53 = Color(0xFFEEEEEE)
val swatch78 = Color(0x1A000000)

/** Light grey fill. */
val swatch96 = Color(0xFFF5F6F8)

/** Blue of the note list's manage button, grey while editing. */
val manageColor = Color(0xFF4EBBF5)
val manageCancelColor = Color(0xFFBBBBBB)

val TitleBarTextStyle = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.SemiBold, color = Color(0xFF333333))
val editTextStyle = TextStyle(fontSize = 14.sp, color = Color(0xFF4EBBF5))
val manageTextStyle = TextStyle(fontSize = 14.sp, color = Color.White)
val warningTextStyle = TextStyle(fontSize = 14.sp, color = Color(0xFFF5454F))
val noteTitleTextStyle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Medium, color = Color(0xFF333333))
val noteSenderTextStyle = TextStyle(fontSize = 12.sp, color = Color(0xFF666666))
val noteDateTextStyle = TextStyle(fontSize = 12.sp, color = Color(0xFF999999))

object TextStyles {
    val Title = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Medium, color = Color(0xFF333333))
    val Caption = TextStyle(fontSize = 12.sp, color = Color(0xFF999999))

    fun itemTitle(): TextStyle = Title

    /** Text on a small coloured mark. */
    fun getMarkTextStyle(): TextStyle = TextStyle(fontSize = 10.sp, color = Color.White)
}

/**
 * The frame of a Compose Activity: the app theme over the grey page background.
 */
@Composable
fun PaletteScaffold(content: @Composable () -> Unit) {
    AppTheme {
        Box(modifier = Modifier.fillMaxSize().background(PageBackgroundColor)) {
            content()
        }
    }
}
