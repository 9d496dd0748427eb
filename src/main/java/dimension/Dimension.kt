/*
 * Wraps Compose's Int.dp so callers get a Dp from a plain Int; for example, of(16) equals 16.dp.
 */
package dimension

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object Dimension {
    /** [value] density-independent pixels. */
    fun of(value: Int): Dp = value.dp
}
