/*
 * Draws the app's title bars. Nearly every public bar is an overload that forwards a few settings
 * to the private TitleBarLayout: a 48dp Box with three aligned layers, the back arrow at the
 * start, the centred title row and an end slot. BackArrow, BarIcon and BarText fill those slots.
 * Overloads differ only in what they forward: background, title style, arrow colour, whether back
 * is enabled, and the end content. The sub-title TitleBar and TitleBarBackString build their own
 * Box instead. Many overloads share a name, so callers choose between them through parameter types
 * or named arguments.
 */
package com.dalderen.lib_yyt_commonRes.ui.common

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The defaults the bars share: a bold 17sp title, 15sp text actions, and one colour for the arrow
 * and for the title and action text.
 */
private val TitleBarTitleStyle = TextStyle(color = Color(0xFF333333), fontSize = 17.sp, fontWeight = FontWeight.Bold)
private val TitleBarActionStyle = TextStyle(color = Color(0xFF333333), fontSize = 15.sp)
private val TitleBarIconColor = Color(0xFF333333)

/** The back chevron of every title bar. */
@Composable
private fun BackArrow(color: Color, enabled: Boolean = true, onClick: () -> Unit) {
    // The 48dp box is the touch target around an 18dp drawing. With enabled false the arrow is
    // still drawn but taps are ignored.
    Box(
        Modifier.size(48.dp).clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Canvas(Modifier.size(18.dp)) {
            val stroke = 2.dp.toPx()
            // Two round-capped 2dp strokes meet at (0.2w, h/2) from the top and bottom at x =
            // 0.65w. On the 18dp canvas that is 11.7dp,0 to 3.6dp,9dp to 11.7dp,18dp, a chevron
            // pointing to the start.
            drawLine(color, Offset(size.width * 0.65f, 0f), Offset(size.width * 0.2f, size.height / 2), stroke, StrokeCap.Round)
            drawLine(color, Offset(size.width * 0.2f, size.height / 2), Offset(size.width * 0.65f, size.height), stroke, StrokeCap.Round)
        }
    }
}

/**
 * A 44dp touch box around a 22dp image with no content description. A null tint leaves the image's
 * own colours.
 */
@Composable
private fun BarIcon(icon: Int, tint: Color? = null, onClick: () -> Unit) {
    Box(Modifier.size(44.dp).clickable(onClick = onClick), contentAlignment = Alignment.Center) {
        Image(
            painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(22.dp),
            colorFilter = tint?.let { ColorFilter.tint(it) },
        )
    }
}

/**
 * clickable comes before padding, so the 15/12dp padding around the text is tappable too.
 */
@Composable
private fun BarText(text: String, style: TextStyle, onClick: () -> Unit) {
    Text(
        text,
        style = style,
        modifier = Modifier.clickable(onClick = onClick).padding(horizontal = 15.dp, vertical = 12.dp),
    )
}

/**
 * The layout all title bars share: a 48dp row, back arrow at the start (when [onBack] is set),
 * the title centred, [end] at the end.
 */
@Composable
private fun TitleBarLayout(
    title: String,
    onBack: (() -> Unit)?,
    backgroundColor: Color = Color.White,
    titleStyle: TextStyle = TitleBarTitleStyle,
    backColor: Color = TitleBarIconColor,
    backEnabled: Boolean = true,
    titleEnd: (@Composable () -> Unit)? = null,
    onTitleClick: (() -> Unit)? = null,
    end: @Composable () -> Unit = {},
) {
    // Children draw in order, so the title row lies over the arrow and the end slot lies over the
    // title.
    Box(
        Modifier.fillMaxWidth().height(48.dp).background(backgroundColor),
    ) {
        // With onBack null no arrow is drawn, but the title keeps its side padding.
        if (onBack != null) {
            Box(Modifier.align(Alignment.CenterStart)) { BackArrow(backColor, backEnabled, onBack) }
        }
        // The 96dp side padding, twice the arrow's 48dp box, keeps the title clear of both ends,
        // and the single ellipsized line shortens long titles. clickable comes after the padding,
        // so only the title and titleEnd react, not the padding.
        Row(
            Modifier.align(Alignment.Center).padding(horizontal = 96.dp)
                .let { if (onTitleClick != null) it.clickable(onClick = onTitleClick) else it },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(title, style = titleStyle, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // titleEnd sits in the same centred row, so the text and icon are centred as a pair.
            titleEnd?.invoke()
        }
        Row(Modifier.align(Alignment.CenterEnd), verticalAlignment = Alignment.CenterVertically) { end() }
    }
}

// ---- TitleBar ----

@Composable
fun TitleBar(title: String = "", onBack: () -> Unit) {
    // Like all the plain overloads below, this one shows the arrow, the white background and the
    // default style, with no end content.
    TitleBarLayout(title, onBack)
}

@Composable
fun TitleBar(title: String, backAction: () -> Unit, titleStyle: TextStyle = TitleBarTitleStyle) {
    TitleBarLayout(title, backAction, titleStyle = titleStyle)
}

@Composable
fun TitleBar(title: String, backgroundColor: Color, onBackClick: () -> Unit) {
    TitleBarLayout(title, onBackClick, backgroundColor = backgroundColor)
}

/** A top-level page's bar: no back arrow, an icon at the end. */
@Composable
fun TitleBar(title: String, rightIcon: Int, rightClick: () -> Unit) {
    // null makes TitleBarLayout skip the arrow; the trailing lambda fills the end slot.
    TitleBarLayout(title, null) { BarIcon(rightIcon, onClick = rightClick) }
}

@Composable
fun TitleBar(titleText: String, actionIcon: Int, backClick: () -> Unit, onActionClick: () -> Unit) {
    TitleBarLayout(titleText, backClick) { BarIcon(actionIcon, onClick = onActionClick) }
}

/** A title with a sub-title under it; tapping the titles calls [onTitleClick]. */
@Composable
fun TitleBar(
    mainTitle: String,
    subTitle: String,
    mainTitleStyle: TextStyle,
    backPress: () -> Unit,
    onTitleClick: () -> Unit,
) {
    // Its own 56dp layout rather than TitleBarLayout. The arrow is always shown and enabled.
    Box(Modifier.fillMaxWidth().height(56.dp).background(Color.White)) {
        Box(Modifier.align(Alignment.CenterStart)) { BackArrow(TitleBarIconColor, onClick = backPress) }
        // The click covers just the Column holding both texts. The Column has no side padding, and
        // the one-line texts are cut without an ellipsis.
        androidx.compose.foundation.layout.Column(
            Modifier.align(Alignment.Center).clickable(onClick = onTitleClick),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(mainTitle, style = mainTitleStyle, maxLines = 1)
            Text(subTitle, style = TextStyle(color = Color(0xFF999999), fontSize = 12.sp), maxLines = 1)
        }
    }
}

// ---- TitleBarWithBack ----

@Composable
fun TitleBarWithBack(title: String, back: () -> Unit) {
    TitleBarLayout(title, back)
}

@Composable
fun TitleBarWithBack(title: String, onClick: () -> Unit, backgroundColor: Color = Color.White) {
    TitleBarLayout(title, onClick, backgroundColor = backgroundColor)
}

@Composable
fun TitleBarWithBack(title: String, backAction: () -> Unit, titleStyle: TextStyle = TitleBarTitleStyle) {
    TitleBarLayout(title, backAction, titleStyle = titleStyle)
}

/** With [rightText] set, a text action at the end calls [onRightClick]. */
@Composable
fun TitleBarWithBack(title: String, rightText: String? = null, onBack: () -> Unit, onRightClick: () -> Unit = {}) {
    TitleBarLayout(title, onBack) {
        // A null or empty rightText leaves the end slot empty, so onRightClick cannot be reached.
        if (!rightText.isNullOrEmpty()) BarText(rightText, TitleBarActionStyle, onRightClick)
    }
}

@Composable
fun TitleBarWithBack(
    title: String,
    rightBtnName: String,
    rightBtnTextStyle: TextStyle,
    onClickBack: () -> Unit,
    onRightAction: () -> Unit,
) {
    TitleBarLayout(title, onClickBack) { BarText(rightBtnName, rightBtnTextStyle, onRightAction) }
}

/** A bar with the shown [date] at the end; tapping it calls [onCalendarClick]. */
@Composable
fun TitleBarWithBack(title: String, date: String, onBackClick: () -> Unit, onCalendarClick: () -> Unit) {
    TitleBarLayout(title, onBackClick) { BarText(date, TitleBarActionStyle, onCalendarClick) }
}

// ---- TitleBarString ----

@Composable
fun TitleBarString(
    title: String,
    backgroundColor: Color = Color.White,
    titleColor: Color = Color(0xFF333333),
    back: () -> Unit,
) {
    // copy changes only the colour, so the title stays bold and 17sp.
    TitleBarLayout(title, back, backgroundColor = backgroundColor, titleStyle = TitleBarTitleStyle.copy(color = titleColor))
}

@Composable
fun TitleBarString(titleString: String, leftImageColorFilter: Color, onClickLeft: () -> Unit) {
    // The colour tints only the back arrow; the title keeps its default colour.
    TitleBarLayout(titleString, onClickLeft, backColor = leftImageColorFilter)
}

@Composable
fun TitleBarString(barStr: String, onBack: () -> Unit) {
    TitleBarLayout(barStr, onBack)
}

/** Back through [onBarClick]; the text [name] at the end calls [onNameClick]. */
@Composable
fun TitleBarString(title: String, name: String, nameStyle: TextStyle, onNameClick: () -> Unit, onBarClick: () -> Unit) {
    TitleBarLayout(title, onBarClick) { BarText(name, nameStyle, onNameClick) }
}

@Composable
fun TitleBarString(
    title: String,
    right: String,
    titleStyle: TextStyle,
    onLeftClicked: () -> Unit,
    onRightClicked: () -> Unit,
    backgroundColor: Color = Color.White,
) {
    TitleBarLayout(title, onLeftClicked, backgroundColor = backgroundColor, titleStyle = titleStyle) {
        BarText(right, TitleBarActionStyle, onRightClicked)
    }
}

/** A top-level bar: [showBack] is false where it is used, so no back arrow; an empty [rightTv] shows no action. */
@Composable
fun TitleBarString(title: String, rightTv: String, textStyle: TextStyle, showBack: Boolean, onRightClick: () -> Unit) {
    // textStyle replaces the whole title style, so it sets the size and weight as well as the
    // colour.
    TitleBarLayout(title, null, titleStyle = textStyle) {
        if (rightTv.isNotEmpty()) BarText(rightTv, TitleBarActionStyle, onRightClick)
    }
}

// ---- TitleBarBackIcon ----

@Composable
fun TitleBarBackIcon(title: String, leftRightIcon: Int, onBack: () -> Unit, onLeftIconClick: () -> Unit) {
    TitleBarLayout(title, onBack) { BarIcon(leftRightIcon, onClick = onLeftIconClick) }
}

@Composable
fun TitleBarBackIcon(name: String, icon: Int, onBackClick: () -> Unit, onEndIconClick: () -> Unit, iconTint: Color? = null) {
    TitleBarLayout(name, onBackClick) { BarIcon(icon, iconTint, onEndIconClick) }
}

@Composable
fun TitleBarBackIcon(name: String, quitClick: () -> Unit, rightIconClick: () -> Unit, rightIcon: Int) {
    TitleBarLayout(name, quitClick) { BarIcon(rightIcon, onClick = rightIconClick) }
}

/** The end icon [endIcon] shows when set; back acts while [clickBack] is true. */
@Composable
fun TitleBarBackIcon(title: String, endIcon: Int?, clickBack: Boolean, onBack: () -> Unit, onEndClick: () -> Unit) {
    // With clickBack false the arrow is still drawn but ignores taps.
    TitleBarLayout(title, onBack, backEnabled = clickBack) {
        if (endIcon != null) BarIcon(endIcon, onClick = onEndClick)
    }
}

/**
 * The title with an optional [rightIcon] after it (tapping the title calls
 * [onLeftClickListener]) and an optional end [icon] ([onRightIconClicked]); back acts while
 * [backable] is true.
 */
@Composable
fun TitleBarBackIcon(
    title: String,
    icon: Int?,
    rightIcon: Int?,
    textColor: Color,
    backable: Boolean,
    onNavComplete: () -> Unit,
    onLeftClickListener: () -> Unit,
    onRightIconClicked: () -> Unit,
) {
    // A non-null rightIcon becomes a 10dp image 4dp after the title, with no content description.
    // onTitleClick makes the title row, icon included, tappable; textColor keeps the default title
    // size and weight.
    TitleBarLayout(
        title,
        onNavComplete,
        titleStyle = TitleBarTitleStyle.copy(color = textColor),
        backEnabled = backable,
        titleEnd = rightIcon?.let { res ->
            { Image(painterResource(res), null, Modifier.padding(start = 4.dp).size(10.dp)) }
        },
        onTitleClick = onLeftClickListener,
    ) {
        // A null icon leaves the end slot empty.
        if (icon != null) BarIcon(icon, onClick = onRightIconClicked)
    }
}

// ---- other bars ----

/** A white bar with a back arrow. */
@Composable
fun TitleBarWhite(content: String, back: () -> Unit) {
    TitleBarLayout(content, back, backgroundColor = Color.White)
}

@Composable
fun TitleBarKt(title: String, titleColor: Color, clickRight: () -> Unit) {
    TitleBarLayout(title, clickRight, titleStyle = TitleBarTitleStyle.copy(color = titleColor))
}

@Composable
fun TitleText(title: String, bgColor: Color, backOnClick: () -> Unit) {
    TitleBarLayout(title, backOnClick, backgroundColor = bgColor)
}

/**
 * A text at the start ([cancel], calls [back]), the title, and a text at the end ([send],
 * styled [endTextStyle], calls [endClick]).
 */
@Composable
fun TitleBarBackString(
    title: String,
    cancel: String,
    send: String,
    endTextStyle: TextStyle,
    titleBarColor: Color,
    back: () -> Unit,
    endClick: () -> Unit,
) {
    // Builds its own layout: the title has no side padding and no line limit, and both ends are
    // BarText items. The title always uses TitleBarTitleStyle, while only the end text takes
    // endTextStyle.
    Box(Modifier.fillMaxWidth().height(48.dp).background(titleBarColor)) {
        Box(Modifier.align(Alignment.CenterStart)) { BarText(cancel, TitleBarActionStyle, back) }
        Text(title, style = TitleBarTitleStyle, modifier = Modifier.align(Alignment.Center))
        Box(Modifier.align(Alignment.CenterEnd)) { BarText(send, endTextStyle, endClick) }
    }
}
