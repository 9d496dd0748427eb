/*
 * Text styles by role, built from private role styles so that many names share one instance. The
 * top-level colours and roles are initialised when the file's class loads. AppTextStyles hands
 * them out both as vals and as functions, and only the functions that call copy or TextStyle(...)
 * build a new style on each call. TextStyles.kt in the theme package also reads TextDark, TextGray
 * and TextHint.
 */
package ui.palette

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Internal rather than private, so that theme/TextStyles.kt can read these three text colours.
 */
internal val TextDark = Color(0xFF333333)
internal val TextGray = Color(0xFF666666)
internal val TextHint = Color(0xFF999999)
/**
 * A different literal from ColorPalette.blue, which PaleButton uses, so Link text and pale-button
 * text are not the same blue.
 */
private val Accent = Color(0xFF4EBBF5)
/**
 * Only Delete uses Warning, and through it badgeText, both deleteTextStyle members and
 * refuseButtonStyle().
 */
private val Warning = Color(0xFFF5454F)

// The roles' styles; the members below read them by role.
private val Title = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold, color = TextDark)
private val Body = TextStyle(fontSize = 14.sp, color = TextDark)
private val Hint = TextStyle(fontSize = 12.sp, color = TextHint)
private val Link = TextStyle(fontSize = 14.sp, color = Accent)
/**
 * White text, so it needs a coloured background. PaleButton copies it with only the colour
 * changed, keeping 15sp and Medium.
 */
private val Button = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Medium, color = Color.White)
// On a white or pale blue button: the app's blue.
private val PaleButton = Button.copy(color = ColorPalette.blue)
/**
 * The same 15sp as Button, but with normal weight and TextGray.
 */
private val Cancel = TextStyle(fontSize = 15.sp, color = TextGray)
private val Delete = TextStyle(fontSize = 14.sp, color = Warning)
// On the blue school card, beside its white arrow.
private val OnCard = Hint.copy(color = Color.White)

/**
 * The app's text styles by the role of the text: titles dark and semi-bold, body dark, hints and
 * times small and grey, links and selected items blue, buttons white (blue on a white or pale one),
 * deletes and warnings red.
 */
object AppTextStyles {
    // The only style in the object not taken from a role: 20sp bold, larger than any role.
    val H0: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, color = TextDark)
    val actionButtonText: TextStyle = Button
    val badgeText: TextStyle = Delete
    val bindTip: TextStyle = Hint
    val blueButtonText: TextStyle = Button
    val cancelStyle: TextStyle = Cancel
    val cancelText: TextStyle = Cancel
    val cardNo: TextStyle = OnCard
    val cardNoLabel: TextStyle = OnCard
    val cardTime: TextStyle = OnCard
    val changeCoverTextStyle: TextStyle = Body
    val commentTextStyle: TextStyle = Body
    val contentTextStyle: TextStyle = Body
    val coverUserNameStyle: TextStyle = Title
    val deleteTextStyle: TextStyle = Delete
    val drawerSelectedText: TextStyle = Link
    // Both drawer text styles are the same Link instance, so the text looks the same whether or
    // not the item is chosen.
    val drawerUnselectedText: TextStyle = Link
    val emptyTip: TextStyle = Hint
    val expandTextStyle: TextStyle = Link
    val faceAction: TextStyle = Body.copy(color = Color.White)
    val headNameStyle: TextStyle = Title
    val linkStyle: TextStyle = Link
    val markingTextStyle: TextStyle = Link
    val menuItemStyle: TextStyle = Body
    val nameTextStyle: TextStyle = Title
    val timeTextStyle: TextStyle = Hint
    val tipStyle: TextStyle = Hint
    val titleStyle: TextStyle = Title
    // PaleButton has Button's size and weight in ColorPalette.blue, while blueButtonText is the
    // white Button.
    val whiteButtonText: TextStyle = PaleButton

    // The functions return the same shared instances as the vals. A function and a val may share a
    // name, as deleteTextStyle and emptyTip do, because call syntax tells them apart.
    fun accentStyle(): TextStyle = Link
    // Returns PaleButton, unlike the val actionButtonText, which is the white Button.
    fun actionButton(): TextStyle = PaleButton
    fun bulletStyle(): TextStyle = Hint
    fun cancelTextStyle(): TextStyle = Cancel
    fun captionStyle(): TextStyle = Hint
    fun confirmButtonStyle(): TextStyle = Button
    fun confirmStyle(): TextStyle = Button
    fun confirmTextStyle(): TextStyle = Button
    fun contentStyle(): TextStyle = Body
    fun contentText(): TextStyle = Body
    fun countStyle(): TextStyle = Hint
    fun defaultItemTextStyle(): TextStyle = Body
    fun defaultTitle(): TextStyle = Title
    fun deleteTextStyle(): TextStyle = Delete
    fun dialogButtonStyle(): TextStyle = Button
    fun dialogCancelStyle(): TextStyle = Cancel
    fun dialogTipStyle(): TextStyle = Hint
    fun dialogTitleStyle(): TextStyle = Title
    fun editStyle(): TextStyle = Body
    fun emptyTip(): TextStyle = Hint
    fun getBodyStrong(): TextStyle = Body
    fun getButtonText(): TextStyle = Button
    fun getDefaultStyle(): TextStyle = Body
    fun getHintStyle(): TextStyle = Hint
    fun getInputStyle(): TextStyle = Body
    fun getSwatch64(): TextStyle = Body
    fun getSwatch91(): TextStyle = Body
    fun getSwatch95(): TextStyle = Body
    fun getSwatch96(): TextStyle = Body
    fun hintStyle(): TextStyle = Hint
    fun itemDesc(): TextStyle = Hint
    fun itemStyle(): TextStyle = Body
    fun itemText(): TextStyle = Body
    fun itemTitle(): TextStyle = Title
    // Returns the grey Hint, while theme's labelStyle() is a bold accent style.
    fun labelStyle(): TextStyle = Hint
    fun linkStyle(): TextStyle = Link
    fun lookRecommender(): TextStyle = Hint
    fun lookTime(): TextStyle = Hint
    // The mailbox row's text column is 48dp high: the name's line, 8dp and this line fit in it.
    fun mailTitle(): TextStyle = Body.copy(fontSize = 13.sp)
    // Plain Body. mailTitle() and menuName() around it copy Body at a smaller size, which builds a
    // new style on each call.
    fun menuItem(): TextStyle = Body
    // One line in a fifth of a 360dp screen's card (59dp) holds six characters (学期综合评价) at this size.
    fun menuName(): TextStyle = Body.copy(fontSize = 9.5.sp)
    fun nameStyle(): TextStyle = Title
    fun newsInfo(): TextStyle = Hint
    fun newsIntro(): TextStyle = Hint
    fun newsTitle(): TextStyle = Title
    fun normalTab(): TextStyle = Body
    fun pageIndicator(): TextStyle = Hint
    fun parentLabelStyle(): TextStyle = Hint
    fun parentTitle(): TextStyle = Title
    fun primaryButtonText(): TextStyle = Button
    fun primaryStyle(): TextStyle = Link
    fun progressTextStyle(): TextStyle = Hint
    fun recordLabel(): TextStyle = Hint
    fun recordText(): TextStyle = Body
    fun refuseButtonStyle(): TextStyle = Delete
    fun reviewTag(): TextStyle = Link
    fun secondaryButtonText(): TextStyle = Button
    fun secondaryStyle(): TextStyle = Hint
    fun selectedTab(): TextStyle = Link
    fun selectedTabTextStyle(): TextStyle = Link
    // The same 15sp as sendButtonEnabled(), but with normal weight and TextHint, so toggling
    // changes colour and weight, not size. It builds a new style on each call.
    fun sendButtonDisabled(): TextStyle = TextStyle(fontSize = 15.sp, color = TextHint)
    fun sendButtonEnabled(): TextStyle = Button
    // Dark on the mail types' green, yellow and blue pills.
    fun tag(): TextStyle = Hint.copy(color = TextDark)
    // tagStyle() and tagText() return the blue Link, while tag() above copies Hint in TextDark at
    // 12sp.
    fun tagStyle(): TextStyle = Link
    fun tagText(): TextStyle = Link
    fun teacherLabelStyle(): TextStyle = Hint
    fun textPrimary(): TextStyle = Link
    fun time(): TextStyle = Hint
    fun tipStyle(): TextStyle = Hint
    fun tipText(): TextStyle = Hint
    fun tipTextStyle(): TextStyle = Hint
    fun titleAction(): TextStyle = Title
    fun titleStyle(): TextStyle = Title
    fun titleText(): TextStyle = Title
    fun titleTextStyle(): TextStyle = Title
    fun todoText(): TextStyle = Body
    // The same Link as selectedTab() and selectedTabTextStyle(), while normalTab() returns Body.
    fun unselectedTabTextStyle(): TextStyle = Link
    // copy keeps Title's SemiBold and TextDark and drops the size from 16sp to 13sp, building a
    // new style on each call.
    fun userName(): TextStyle = Title.copy(fontSize = 13.sp)
    fun valueStyle(): TextStyle = Body
}
