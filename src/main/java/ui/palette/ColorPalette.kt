package ui.palette

import androidx.compose.ui.graphics.Color

/**
 * Holds the app's fixed colors. Compare swatches with == and pass them wherever a Compose Color is
 * expected. The object has only vals, so it serves as a namespace; every caller reads a swatch as
 * ColorPalette.SwatchNN or by the name of its role below.
 */
object ColorPalette {

    /**
     * Color(...) reads its argument as 0xAARRGGBB, with alpha in the top byte. Literals from
     * 0xFF000000 (4278190080) upward are fully opaque, and anything lower carries partial alpha.
     * Literals above 0x7FFFFFFF are Longs and go to Color(Long); smaller ones are Ints and go to
     * Color(Int), which reads them the same way.
     */
    val Swatch01: Color = Color(0xFFD0BCFF)

    val Swatch02: Color = Color(0xFFCCC2DC)

    val Swatch03: Color = Color(0xFFEFB8C8)

    val Swatch04: Color = Color(0xFF625B71)

    val Swatch05: Color = Color(0xFF7D5260)

    /**
     * This literal is below 0xFF000000, so the swatch is translucent and whatever lies beneath
     * shows through.
     */
    val Swatch06: Color = Color(0x29ABEBD3)

    val Swatch07: Color = Color(0xFF47D9D8)

    val Swatch08: Color = Color(0xFF50D29C)

    val Swatch09: Color = Color(0x5C50D29C)

    val Swatch10: Color = Color(0xFF67D56B)

    val Swatch11: Color = Color(0xFF36C794)

    val Swatch12: Color = Color(0xFF34C759)

    val Swatch13: Color = Color(0x1A33AF5B)

    val Swatch14: Color = Color(0xFFEBF3FF)

    val Swatch15: Color = Color(0xFF77E3E2)

    val Swatch16: Color = Color(0xFF4ADAD9)

    val Swatch17: Color = Color(0xFF02A7F0)

    val Swatch18: Color = Color(0xFF2FA2FF)

    val Swatch19: Color = Color(0xFF3487FD)

    val Swatch20: Color = Color(0xFF10B5EB)

    val Swatch21: Color = Color(0xFF12B6EB)

    val Swatch22: Color = Color(0xFF37B5FF)

    val Swatch23: Color = Color(0x1A4868F3)

    val Swatch24: Color = Color(0xFF5D9FFF)

    val Swatch25: Color = Color(0xFF6581F8)

    val Swatch26: Color = Color(0xFF007AFF)

    val Swatch27: Color = Color(0xFF64DAFE)

    val Swatch28: Color = Color(0x2964DAFE)

    val Swatch29: Color = Color(0x5C64DAFE)

    val Swatch30: Color = Color(0xFF3587FF)

    val Swatch31: Color = Color(0x1A3587FF)

    /**
     * 0xCC3587FF (3426060287) is also below 0xFF000000, so this swatch is translucent although the
     * literal is a Long. The literal's type only reflects its size, not its opacity.
     */
    val Swatch32: Color = Color(0xCC3587FF)

    val Swatch33: Color = Color(0xFFF55351)

    val Swatch34: Color = Color(0xFFFFA011)

    val Swatch35: Color = Color(0xFFF6E4E6)

    val Swatch36: Color = Color(0xFFE40003)

    val Swatch37: Color = Color(0x1AFC442A)

    val Swatch38: Color = Color(0x29FE9720)

    val Swatch39: Color = Color(0xFFE37318)

    val Swatch40: Color = Color(0xFFFAE8DA)

    val Swatch41: Color = Color(0xFFFCC22A)

    val Swatch42: Color = Color(0x1AFCC22A)

    val Swatch43: Color = Color(0x1AFFB762)

    val Swatch44: Color = Color(0xFFFFF0D9)

    val Swatch45: Color = Color(0xFFFE884A)

    val Swatch46: Color = Color(0xFFFD7B02)

    val Swatch47: Color = Color(0xFFFEF3EB)

    val Swatch48: Color = Color(0xFFFE8507)

    val Swatch49: Color = Color(0xFFFF9500)

    val Swatch50: Color = Color(0x1A6842DB)

    val Swatch51: Color = Color(0xFF333333)

    val Swatch52: Color = Color(0x66333333)

    val Swatch53: Color = Color(0xFF666666)

    val Swatch54: Color = Color(0x4D666666)

    val Swatch55: Color = Color(0xFF999999)

    val Swatch56: Color = Color(0xFFCCCCCC)

    val Swatch57: Color = Color(0xFFDDDDDD)

    val Swatch58: Color = Color(0xFFE0E0E0)

    val Swatch59: Color = Color(0x80E0ECF7)

    val Swatch60: Color = Color(0xFFD9D9D9)

    val Swatch61: Color = Color(0x42D9D9D9)

    val Swatch62: Color = Color(0xFFF2F2F2)

    val Swatch63: Color = Color(0xFFF2FCFF)

    val Swatch64: Color = Color(0xFFF3F3F3)

    val Swatch65: Color = Color(0xFFF8F8F8)

    val Swatch66: Color = Color(0xFFF8F9FD)

    val Swatch67: Color = Color(0xFFF5F7FB)

    val Swatch68: Color = Color(0xFFF9FAFB)

    val Swatch69: Color = Color(0xFFF3F6FA)

    val Swatch70: Color = Color(0xFFF9FAFC)

    val Swatch71: Color = Color(0xFFF3F5F9)

    val Swatch72: Color = Color(0xFFF7F7F7)

    val Swatch73: Color = Color(0xFFE5E5E5)

    val Swatch74: Color = Color(0xFFE7E7E7)

    val Swatch75: Color = Color(0xFFEFEFEF)

    val Swatch76: Color = Color(0xFFC2C3CB)

    val Swatch77: Color = Color(0xFF9E9E9E)

    /**
     * Swatch78 through Swatch89 rise steadily and all stay below 0xFF000000, so each is partly
     * transparent. Any replacement value that reaches the threshold makes that swatch opaque.
     */
    val Swatch78: Color = Color(0x1A000000)

    val Swatch79: Color = Color(0x33000000)

    val Swatch80: Color = Color(0x40000000)

    val Swatch81: Color = Color(0x59000000)

    val Swatch82: Color = Color(0x66000000)

    val Swatch83: Color = Color(0x80000000)

    val Swatch84: Color = Color(0x99000000)

    val Swatch85: Color = Color(0xA6000000)

    val Swatch86: Color = Color(0xBF000000)

    val Swatch87: Color = Color(0xCC000000)

    val Swatch88: Color = Color(0xD9000000)

    val Swatch89: Color = Color(0xE6000000)

    /**
     * Swatch90 through Swatch94 also sit below the opaque threshold.
     */
    val Swatch90: Color = Color(0x4DFFFFFF)

    val Swatch91: Color = Color(0x80FFFFFF)

    val Swatch92: Color = Color(0xA3FFFFFF)

    val Swatch93: Color = Color(0xC2FFFFFF)

    val Swatch94: Color = Color(0xE6FFFFFF)

    /**
     * Unlike the other swatches, this one takes its value from Compose's named Color.White
     * instead of a literal: the opaque end of the white row Swatch90 to Swatch94.
     */
    val Swatch95: Color = Color.White

    /**
     * Each alias copies the value of an earlier swatch. Properties of an object are initialised in
     * order, so each alias must stay below the property it copies. Both are vals, so the pair
     * always stays equal.
     */
    val Swatch96: Color = Swatch65

    val Swatch97: Color = Swatch83

    val Swatch98: Color = Swatch18

    val Swatch99: Color = Swatch08

    // The colors by their role on the screens, each one of the swatches above.

    /** Grey background of a page (the lists, the class circle, the e-mail screens). */
    val pageBackground: Color = Swatch96

    val screenBackground: Color = Swatch96

    /** Blue of the main buttons, links and the selected or current item. */
    val primaryColor: Color = Swatch98

    val Primary: Color = Swatch98

    val blue: Color = Swatch98

    val buttonColor: Color = Swatch98

    val confirmButtonBackground: Color = Swatch98

    val progressColor: Color = Swatch98

    val highlightTextColor: Color = Swatch98

    /** Border of a small role tag beside a name. */
    val tagBorder: Color = Swatch98

    /** The secondary (reset) half of a two-part button, under white text. */
    val actionButtonBackground: Color = Swatch34

    /** Thin lines between rows. */
    val divider: Color = Swatch75

    val dividerColor: Color = Swatch75

    val lineColor: Color = Swatch75

    /** A filter button in a drawer, chosen and not. */
    val drawerSelected: Color = Swatch14

    val drawerUnselected: Color = Swatch62

    /** Unread-count badge behind red text. */
    val badgeBackground: Color = Swatch35

    /** Light orange box behind a warning tip. */
    val tipBackgroundColor: Color = Swatch44

    /** Card of an entry on the workbench. */
    val lookCardBackground: Color = Swatch14

    /** Box behind the comments under a dynamic. */
    val commentBackground: Color = Swatch64

    /** Dark square behind the loading spinner. */
    val loadingBackgroundColor: Color = Swatch97

    /** A status label's corner tag. */
    val markBackgroundColor: Color = Swatch34

    /** Calendar: weekday names, days that can't be picked, the picked day's circle. */
    val weekdayTextColor: Color = Swatch55

    val disabledTextColor: Color = Swatch56

    val selectedBackgroundColor: Color = Swatch24
}
