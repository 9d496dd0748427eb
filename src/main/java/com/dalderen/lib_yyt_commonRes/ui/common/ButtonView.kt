/*
 * Provides Compose buttons that share one pattern: a clickable Box holds centered Text styled from
 * AppTextStyles, and a tap calls the caller's lambda. The Box is either sized by the caller or
 * given a fixed size, and is filled or bordered with ColorPalette colors. The paired buttons
 * (reset/ok, cancel/ok) split a full-width Row into two halves of equal weight. ButtonBlueMd, the
 * lower-case functions and the object members only delegate to the main composables with fixed or
 * renamed arguments. MessageBtn stacks a count badge over a clickable icon. No state is kept, so
 * every look depends on the parameters passed at each recomposition.
 */
package com.dalderen.lib_yyt_commonRes.ui.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dalderen.lib_yyt_commonRes.R
import com.braveren.base.util.baseClickable
import ui.palette.AppTextStyles
import ui.palette.ColorPalette

/**
 * The bar has two equal halves. The width parameter sets the height of the Row and of both halves,
 * 40dp by default.
 */
@Composable
fun ButtonResetOk(
    modifier: Modifier = Modifier,
    width : Dp = 40.dp,
    onReset : ()->Unit,
    onOk: ()->Unit,
){
    Row(
       modifier = modifier.fillMaxWidth().height(width)
    ) {
        // The reset half rounds only its start corners and the ok half only its end corners, so
        // together they read as one bar with 8dp rounded ends.
        Box(
            modifier = Modifier.weight(1f).height(width)
                .background(color = ColorPalette.actionButtonBackground, shape = RoundedCornerShape(
                    topStart = 8.dp,
                    bottomStart = 8.dp
                ))
                .baseClickable {
                    onReset()
                },
            contentAlignment = Alignment.Center
        ) {
            // Both labels come from string resources, so they follow the app's resource locale.
            Text(
                text = stringResource(id = R.string.reset),
                style = AppTextStyles.actionButtonText,
            )
        }
        Box(
            modifier = Modifier.weight(1f).height(width)
                .background(color = ColorPalette.confirmButtonBackground, shape = RoundedCornerShape(
                    topEnd = 8.dp,
                    bottomEnd = 8.dp
                ))
                .baseClickable {
                    onOk()
                },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(id = R.string.ok),
                style = AppTextStyles.actionButtonText,
            )
        }
    }

}

/**
 * Uses the same split layout as ButtonResetOk, but the cancel half has no background and uses the
 * cancelText style, so only the ok half is filled.
 */
@Composable
fun ButtonCancelOk(
    modifier: Modifier = Modifier,
    width : Dp = 40.dp,
    onCancel : ()->Unit,
    onOk: ()->Unit,
){
    Row(
        modifier = modifier.fillMaxWidth().height(width)
    ) {
        Box(
            modifier = Modifier.weight(1f).height(width)
                .baseClickable {
                    onCancel()
                },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(id = R.string.cancel),
                style = AppTextStyles.cancelText,
            )
        }
        // Only the bottom-end corner is rounded here. The other three corners of the ok half stay
        // square.
        Box(
            modifier = Modifier.weight(1f).height(width)
                .background(color = ColorPalette.actionButtonBackground, shape = RoundedCornerShape(bottomEnd = 8.dp))
                .baseClickable {
                    onOk()
                },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(id = R.string.ok),
                style = AppTextStyles.actionButtonText,
            )
        }
    }

}

/**
 * 自定义类型按钮
 */
@Composable
fun ButtonBlueLg(
    modifier: Modifier = Modifier,
    text:String,
    width : Dp = 50.dp,
    onClick: ()->Unit
){
    // The height comes from width: 50dp by default, or 45dp when reached through ButtonBlueMd. The
    // shape uses a fixed 26dp corner radius.
    Box(
        modifier = modifier.fillMaxWidth()
            .height(width)
            .background(
                color = ColorPalette.blue,
                shape = RoundedCornerShape(26.dp)
            )
            .baseClickable {
                onClick()
            },
        contentAlignment = Alignment.Center
    ) {
        // The text is centered by the Box's contentAlignment rather than by textAlign.
        Text(
            text = text,
            style = AppTextStyles.blueButtonText,
        )
    }
}

@Composable
fun ButtonBlueMd(
    modifier: Modifier = Modifier,
    text:String,
    onClick: ()->Unit
){
    // Draws the same blue button at a fixed 45dp height instead of the 50dp default. Callers of
    // this function cannot change the height.
    ButtonBlueLg(modifier,text,45.dp,onClick)
}


/**
 * 白色类型按钮
 */
@Composable
fun ButtonWhiteBordLg(
    modifier: Modifier = Modifier,
    text:String,
    width : Dp = 40.dp,
    onClick: ()->Unit
){
    // The fill is transparent and the 1dp blue border uses the same 5dp shape, so whatever lies
    // behind the button shows inside the outline.
    Box(
        modifier = modifier.fillMaxWidth()
            .height(width)
            .background(
                color = Color.Transparent,
                shape = RoundedCornerShape(5.dp)
            )
            .border(width = 1.dp, color = ColorPalette.blue,  shape = RoundedCornerShape(5.dp))
            .baseClickable {
                onClick()
            },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            style = AppTextStyles.whiteButtonText,
        )
    }
}

/**
 * 抽屉 筛选 按钮
 */
@Composable
fun DrawerStatusBtn(
    name : String,
    selected : Boolean,
    onClick: ()->Unit,
) {
    // Draws a fixed 70x30dp chip. The background and text style both switch on selected, so the
    // caller owns the selection state and must recompose with a new value after onClick.
    Box(
        modifier = Modifier
            .size(70.dp, 30.dp)
            .background(
                color = if (selected) ColorPalette.drawerSelected else ColorPalette.drawerUnselected,
                shape = RoundedCornerShape(5.dp)
            )
            .baseClickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = name,
            style = if(selected) AppTextStyles.drawerSelectedText else AppTextStyles.drawerUnselectedText
        )
    }
}

/**
 *  消息按钮
 */
@Composable
fun MessageBtn(
    iconRes : Int = R.drawable.ic_work_msg,
    width : Dp = 32.dp,
    count : Int,
    padX : Dp = 20.dp,
    padY : Dp = 8.dp,
    onClick : ()->Unit,
) {
    // The Box fills all the space the parent allows. The icon sits at the vertical center of the
    // start edge as a square of size width, and only the icon is clickable.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterStart).size(width)
                .baseClickable {
                    onClick()
                }
        )

        // The badge appears only for positive counts, so zero or a negative count shows none. It
        // is declared after the Image, so the Box draws it above the icon.
        if(count > 0){
            // For example, count 7 shows "7" and count 150 shows "99+". The outer padding offsets
            // the badge by padX and padY from the top-start corner. The background is drawn inside
            // that offset, and the later 2dp horizontal padding keeps the digits off the pill's
            // edges while the width stays between 12dp and 28dp.
            Text(
                text = if(count > 99) "99+" else count.toString(),
                modifier = Modifier.padding(start = padX, top = padY)
                    .height(12.dp)
                    .widthIn(12.dp, 28.dp)
                    .background(color = ColorPalette.badgeBackground, shape = RoundedCornerShape(8.dp))
                    .padding(horizontal = 2.dp),
                textAlign = TextAlign.Center,
                style = AppTextStyles.badgeText
            )
        }
    }
}

// The forms in which screens call the buttons.

@Composable
fun buttonBlueLg(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) = ButtonBlueLg(modifier, text, onClick = onClick)

/**
 * Each of these wrappers keeps the main composable's defaults and only renames parameters. For
 * example, isChecked maps to selected and onConfirm maps to onOk.
 */
@Composable
fun buttonResetOk(onReset: () -> Unit, onOk: () -> Unit) = ButtonResetOk(onReset = onReset, onOk = onOk)

@Composable
fun drawerStatusBtn(title: String, isChecked: Boolean, onClick: () -> Unit) = DrawerStatusBtn(title, isChecked, onClick)

@Composable
fun CancelConfirmButtons(onCancel: () -> Unit, onConfirm: () -> Unit) = ButtonCancelOk(onCancel = onCancel, onOk = onConfirm)

/** A bordered white button with [text]. */
@Composable
fun ButtonView(modifier: Modifier, text: String, onClick: () -> Unit) = ButtonWhiteBordLg(modifier, text, onClick = onClick)

/** The buttons reached through the object form (ButtonView.buttonBlueMd(...)). */
object ButtonView {
    // Behaves the same as ButtonBlueMd, reached through the object name.
    @Composable
    fun buttonBlueMd(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) = ButtonBlueMd(modifier, text, onClick)

    /** A filter choice: blue when [selected], white with a border otherwise. */
    @Composable
    fun buttonWhiteBordLg(text: String, selected: Boolean, onClick: () -> Unit) =
        if (selected) ButtonBlueLg(Modifier, text, onClick = onClick) else ButtonWhiteBordLg(Modifier, text, onClick = onClick)
}
