package ui.palette

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** Page background grey. */
val swatch96 = Color(0xFFF5F6F8)

/** Thin border of the setting cards. */
val cardBorderColor = Color(0xFFE5E5E5)

/** Title of a settings row. */
fun itemTitleStyle(): TextStyle = TextStyle(fontSize = 15.sp, color = Color(0xFF333333))

/** Value at the end of a settings row. */
fun itemValueStyle(): TextStyle = TextStyle(fontSize = 14.sp, color = Color(0xFF999999))

/** Text of the parent side's main button (on its orange). */
fun parentButtonStyle(): TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, color = Color.White)

/** Text of the teacher side's main button (on its blue). */
fun teacherButtonStyle(): TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, color = Color.White)

/**
 * The light Material theme the Compose screens of the classic Activities are drawn in.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = lightColorScheme(primary = Color(0xFF4EBBF5), background = swatch96),
        content = content
    )
}
