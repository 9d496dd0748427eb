package theme

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/** The app's colour scheme: blue primary on a light grey page, dark text. */
val EduColorScheme = lightColorScheme(
    primary = Color(0xFF3B7CFF),
    onPrimary = Color.White,
    secondary = Color(0xFF47D9D8),
    onSecondary = Color.White,
    background = Color(0xFFF5F6F8),
    onBackground = Color(0xFF333333),
    surface = Color.White,
    onSurface = Color(0xFF333333),
    error = Color(0xFFFF4D4F),
)

/** The theme every screen of MainActivity's NavGraph draws in. */
@Composable
fun EduTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = EduColorScheme, content = content)
}

/**
 * The theme for a stand-alone Compose activity; with [edgeToEdge] the activity draws
 * behind the status and navigation bars.
 */
@Composable
fun InitPalette(edgeToEdge: Boolean = false, content: @Composable () -> Unit) {
    val context = LocalContext.current
    LaunchedEffect(edgeToEdge) {
        if (edgeToEdge) (context as? ComponentActivity)?.enableEdgeToEdge()
    }
    EduTheme(content = content)
}

/** Page colours read through a call, for screens that take them from the palette object. */
object Palette {
    @Composable
    fun pageBackground(): Color = EduColorScheme.background
}

/** List item colours of the tool-bar style pages. */
object UiToolBar {
    @Composable
    fun itemBackground(): Color = Color.White
}

/** Text styles read through a call. */
object TextStyles {
    @Composable
    fun itemTitle() = TextStyle(color = Color(0xFF333333), fontSize = 15.sp)
}
