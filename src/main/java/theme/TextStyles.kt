package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

private val TextDark = Color(0xFF333333)
private val TextGrey = Color(0xFF666666)
private val TextLight = Color(0xFF999999)
private val TextDisabled = Color(0xFFBBBBBB)
private val Accent = Color(0xFF3B7CFF)
private val Warning = Color(0xFFFF7A00)
private val Danger = Color(0xFFFF4D4F)
private val Success = Color(0xFF52C41A)

// Titles and labels
val titleTextStyle = TextStyle(color = TextDark, fontSize = 17.sp, fontWeight = FontWeight.Bold)
val labelTextStyle = TextStyle(color = TextDark, fontSize = 14.sp)
val labelInactiveTextStyle = TextStyle(color = TextLight, fontSize = 14.sp)
val hintTextStyle = TextStyle(color = TextLight, fontSize = 13.sp)
val tipTextStyle = TextStyle(color = TextLight, fontSize = 12.sp)
val inputTextStyle = TextStyle(color = TextDark, fontSize = 15.sp)
val actionTextStyle = TextStyle(color = Accent, fontSize = 16.sp)
val actionDisabledTextStyle = TextStyle(color = TextDisabled, fontSize = 16.sp)
val errorTipTextStyle = TextStyle(color = TextGrey, fontSize = 14.sp)
val refreshTextStyle = TextStyle(color = Accent, fontSize = 14.sp)
val appTitleText = TextStyle(color = TextDark, fontSize = 15.sp)
val appText14 = TextStyle(color = TextGrey, fontSize = 14.sp)
val appText16bold = TextStyle(color = TextDark, fontSize = 16.sp, fontWeight = FontWeight.Bold)
val btnTextStyle = TextStyle(color = Color.White, fontSize = 16.sp)
val copyTextStyle = TextStyle(color = Color.White, fontSize = 15.sp)
val linkTextStyle = TextStyle(color = Accent, fontSize = 14.sp)
val NavTextNormalStyle = TextStyle(color = TextLight, fontSize = 11.sp)
val NavTextSelectedStyle = TextStyle(color = Accent, fontSize = 11.sp)

// Bill list
val amountTextStyle = TextStyle(color = Danger, fontSize = 16.sp, fontWeight = FontWeight.Bold)
val nameTextStyle = TextStyle(color = TextDark, fontSize = 15.sp, fontWeight = FontWeight.Bold)
val orderNoTextStyle = TextStyle(color = TextGrey, fontSize = 13.sp)
val secondaryTextStyle = TextStyle(color = TextLight, fontSize = 13.sp)
val sectionTitleStyle = TextStyle(color = TextDark, fontSize = 15.sp, fontWeight = FontWeight.Bold)
val statusTextStyle = TextStyle(color = TextGrey, fontSize = 13.sp)
val highlightStatusTextStyle = TextStyle(color = Warning, fontSize = 13.sp)
val paymentStatusTextStyle = TextStyle(color = Accent, fontSize = 13.sp)

// Parent main drawer (child list)
val nameStyle = TextStyle(color = TextDark, fontSize = 16.sp, fontWeight = FontWeight.Bold)
val nameDisabledStyle = TextStyle(color = TextDisabled, fontSize = 16.sp, fontWeight = FontWeight.Bold)
val ageTagStyle = TextStyle(color = Warning, fontSize = 11.sp)
val classTagStyle = TextStyle(color = Accent, fontSize = 11.sp)
val tagDisabledStyle = TextStyle(color = TextDisabled, fontSize = 11.sp)
val orderStatusStyle = TextStyle(color = Danger, fontSize = 12.sp)
val statusDescStyle = TextStyle(color = TextLight, fontSize = 12.sp)
val regularTextStyle = TextStyle(color = TextGrey, fontSize = 13.sp)
val regularDisabledTextStyle = TextStyle(color = TextDisabled, fontSize = 13.sp)
val selectedTextStyle = TextStyle(color = Accent, fontSize = 13.sp, fontWeight = FontWeight.Bold)

// Invite family
val addDialogTitleTextStyle = TextStyle(color = TextDark, fontSize = 16.sp, fontWeight = FontWeight.Bold)
val dialogTitleTextStyle = TextStyle(color = TextDark, fontSize = 17.sp, fontWeight = FontWeight.Bold)
val dialogLabelTextStyle = TextStyle(color = TextGrey, fontSize = 14.sp)
val itemBtnTextStyle = TextStyle(color = Accent, fontSize = 13.sp)
val itemNameTextStyle = TextStyle(color = TextDark, fontSize = 15.sp)

// Parent index (sign in/out card, child card)
val bodyTextStyle = TextStyle(color = TextGrey, fontSize = 13.sp)
val childNameTextStyle = TextStyle(color = TextDark, fontSize = 18.sp, fontWeight = FontWeight.Bold)
val groupTitleTextStyle = TextStyle(color = TextDark, fontSize = 16.sp, fontWeight = FontWeight.Bold)
val schoolTimeTextStyle = TextStyle(color = TextDark, fontSize = 15.sp, fontWeight = FontWeight.Bold)
val signedTextStyle = TextStyle(color = Success, fontSize = 13.sp)
val unsignedTextStyle = TextStyle(color = TextLight, fontSize = 13.sp)
val smallTextStyle = TextStyle(color = Color.White, fontSize = 11.sp)

// School recipe: read through calls
@Composable
fun bodyStyle() = TextStyle(color = TextDark, fontSize = 14.sp)

@Composable
fun buttonTextStyle() = TextStyle(color = Color.White, fontSize = 15.sp)

@Composable
fun captionStyle() = TextStyle(color = TextGrey, fontSize = 12.sp)

@Composable
fun labelStyle() = TextStyle(color = Accent, fontSize = 14.sp, fontWeight = FontWeight.Bold)
