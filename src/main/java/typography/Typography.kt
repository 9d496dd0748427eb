/*
 * Text styles of the voice assistant page, built once when the file loads. Three of the names
 * repeat vals in the theme package, so the import chooses between them.
 */
package typography

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// The voice assistant page
val titleTextStyle = TextStyle(color = Color(0xFF333333), fontSize = 18.sp, fontWeight = FontWeight.Bold)
val bodyTextStyle = TextStyle(color = Color(0xFF666666), fontSize = 14.sp)
val linkTextStyle = TextStyle(color = Color(0xFF3B7CFF), fontSize = 14.sp)
val promptTextStyle = TextStyle(color = Color(0xFF999999), fontSize = 16.sp)
/**
 * Equal in every field to titleTextStyle, but a separate instance.
 */
val highlightTextStyle = TextStyle(color = Color(0xFF333333), fontSize = 18.sp, fontWeight = FontWeight.Bold)
