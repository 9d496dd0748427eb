/*
 * Text styles that the theme package's screens read by name, grouped by the page that uses them.
 * Most are built here from private colours. The dark, grey and light text colours, labelTextStyle
 * and tipTextStyle come from ui.palette, so edits there change these too. Many vals only point at
 * an earlier one, and the four functions at the end build a new style on each call.
 * titleTextStyle, bodyTextStyle and linkTextStyle share their names with typography's vals, and
 * labelStyle shares its name with AppTextStyles.labelStyle(), so the import decides which one a
 * screen gets.
 */
package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import ui.palette.AppTextStyles
import ui.palette.TextDark
import ui.palette.TextGray
import ui.palette.TextHint

// The dark, grey and light text colours are the palette's (ui.palette).
private val TextGrey = TextGray
private val TextLight = TextHint
private val TextDisabled = Color(0xFFBBBBBB)
/**
 * The same literal as appAccentColor and EduColorScheme's primary, but not ui.palette's own
 * Accent, so links styled here and links styled through AppTextStyles differ in colour.
 */
private val Accent = Color(0xFF3B7CFF)
private val Warning = Color(0xFFFF7A00)
private val Danger = Color(0xFFFF4D4F)
private val Success = Color(0xFF52C41A)

// Titles and labels
val titleTextStyle = TextStyle(color = TextDark, fontSize = 17.sp, fontWeight = FontWeight.Bold)
val labelTextStyle = AppTextStyles.contentTextStyle
val labelInactiveTextStyle = TextStyle(color = TextLight, fontSize = 14.sp)
val hintTextStyle = TextStyle(color = TextLight, fontSize = 13.sp)
/**
 * AppTextStyles.tipStyle is the palette's Hint at 12sp, so this tip is smaller than
 * hintTextStyle's 13sp.
 */
val tipTextStyle = AppTextStyles.tipStyle
val inputTextStyle = TextStyle(color = TextDark, fontSize = 15.sp)
val actionTextStyle = TextStyle(color = Accent, fontSize = 16.sp)
val actionDisabledTextStyle = TextStyle(color = TextDisabled, fontSize = 16.sp)
val errorTipTextStyle = TextStyle(color = TextGrey, fontSize = 14.sp)
val refreshTextStyle = TextStyle(color = Accent, fontSize = 14.sp)
/**
 * Aliases like this one read a val declared above them. The file initialises its top-level vals in
 * order, so an alias must stay below its source.
 */
val appTitleText = inputTextStyle
val appText14 = errorTipTextStyle
val appText16bold = TextStyle(color = TextDark, fontSize = 16.sp, fontWeight = FontWeight.Bold)
val btnTextStyle = TextStyle(color = Color.White, fontSize = 16.sp)
val copyTextStyle = TextStyle(color = Color.White, fontSize = 15.sp)
val linkTextStyle = refreshTextStyle
val NavTextNormalStyle = TextStyle(color = TextLight, fontSize = 11.sp)
/**
 * Differs from NavTextNormalStyle only in colour, so switching tabs keeps the label at 11sp.
 */
val NavTextSelectedStyle = TextStyle(color = Accent, fontSize = 11.sp)

// Bill list
val amountTextStyle = TextStyle(color = Danger, fontSize = 16.sp, fontWeight = FontWeight.Bold)
val nameTextStyle = TextStyle(color = TextDark, fontSize = 15.sp, fontWeight = FontWeight.Bold)
val orderNoTextStyle = TextStyle(color = TextGrey, fontSize = 13.sp)
val secondaryTextStyle = TextStyle(color = TextLight, fontSize = 13.sp)
val sectionTitleStyle = nameTextStyle
val statusTextStyle = orderNoTextStyle
val highlightStatusTextStyle = TextStyle(color = Warning, fontSize = 13.sp)
val paymentStatusTextStyle = TextStyle(color = Accent, fontSize = 13.sp)

// Parent main drawer (child list)
val nameStyle = appText16bold
val nameDisabledStyle = TextStyle(color = TextDisabled, fontSize = 16.sp, fontWeight = FontWeight.Bold)
val ageTagStyle = TextStyle(color = Warning, fontSize = 11.sp)
val classTagStyle = TextStyle(color = Accent, fontSize = 11.sp)
val tagDisabledStyle = TextStyle(color = TextDisabled, fontSize = 11.sp)
val orderStatusStyle = TextStyle(color = Danger, fontSize = 12.sp)
val statusDescStyle = tipTextStyle
val regularTextStyle = orderNoTextStyle
val regularDisabledTextStyle = TextStyle(color = TextDisabled, fontSize = 13.sp)
val selectedTextStyle = TextStyle(color = Accent, fontSize = 13.sp, fontWeight = FontWeight.Bold)

// Invite family
val addDialogTitleTextStyle = appText16bold
val dialogTitleTextStyle = titleTextStyle
val dialogLabelTextStyle = errorTipTextStyle
val itemBtnTextStyle = TextStyle(color = Accent, fontSize = 13.sp)
val itemNameTextStyle = inputTextStyle

// Parent index (sign in/out card, child card)
val bodyTextStyle = orderNoTextStyle
val childNameTextStyle = TextStyle(color = TextDark, fontSize = 18.sp, fontWeight = FontWeight.Bold)
val groupTitleTextStyle = appText16bold
val schoolTimeTextStyle = nameTextStyle
val signedTextStyle = TextStyle(color = Success, fontSize = 13.sp)
val unsignedTextStyle = secondaryTextStyle
val smallTextStyle = TextStyle(color = Color.White, fontSize = 11.sp)

// School recipe: read through calls
@Composable
fun bodyStyle() = AppTextStyles.contentTextStyle

/**
 * Unlike the vals, these functions build a fresh TextStyle on every call.
 */
@Composable
fun buttonTextStyle() = TextStyle(color = Color.White, fontSize = 15.sp)

@Composable
fun captionStyle() = TextStyle(color = TextGrey, fontSize = 12.sp)

/**
 * A bold accent style at 14sp, while the other labelStyle(), in AppTextStyles, returns the grey
 * Hint.
 */
@Composable
fun labelStyle() = TextStyle(color = Accent, fontSize = 14.sp, fontWeight = FontWeight.Bold)
