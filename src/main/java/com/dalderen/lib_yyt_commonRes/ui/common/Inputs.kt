/*
 * Builds the shared input widgets: hint text fields, a masked field, search bars, a card number
 * field, an empty-state tip and a wide button. Every text field goes through the private
 * HintTextField, which stacks a hint Text under a BasicTextField and draws the hint only while the
 * value is empty. The public wrappers add backgrounds, padding, string resource lookup and
 * trailing actions. No field keeps its own text: the value comes from the caller and each edit
 * goes back through a callback, so the caller must store the new value and pass it back in for
 * typing to show.
 */
package com.dalderen.lib_yyt_commonRes.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dalderen.lib_yyt_commonRes.R

/**
 * Both styles are 15sp, so a hint and the text that replaces it have the same size. InputTextField
 * copies both with one caller size to keep that match.
 */
private val InputStyle = TextStyle(color = Color(0xFF333333), fontSize = 15.sp)
private val HintStyle = TextStyle(color = Color(0xFF999999), fontSize = 15.sp)

/** A text field that shows [hint] while empty. */
@Composable
private fun HintTextField(
    value: String,
    hint: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = InputStyle,
    hintStyle: TextStyle = HintStyle,
    singleLine: Boolean = true,
    minLines: Int = 1,
    password: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text,
) {
    // The Box draws its children in order, so the hint is drawn first and the field over it from
    // the same corner. The hint leaves on the first typed character and returns when the value is
    // empty again.
    Box(modifier) {
        if (value.isEmpty()) Text(hint, style = hintStyle)
        // With password true, the Password keyboard replaces keyboardType and
        // PasswordVisualTransformation masks the text; otherwise the given keyboardType is used
        // with no transformation. The field fills the Box's width, so a tap anywhere across it
        // reaches the field.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            textStyle = textStyle,
            singleLine = singleLine,
            minLines = minLines,
            visualTransformation = if (password) PasswordVisualTransformation() else androidx.compose.ui.text.input.VisualTransformation.None,
            keyboardOptions = KeyboardOptions(keyboardType = if (password) KeyboardType.Password else keyboardType),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/** A text field with a hint given as text. */
@Composable
fun textFieldWithHint(
    value: String,
    hint: String,
    changeText: (String) -> Unit,
    modifier: Modifier = Modifier,
    singleLine: Boolean = true,
    minLines: Int = 1,
    textStyle: TextStyle = InputStyle,
    hintStyle: TextStyle = HintStyle,
) {
    // The arguments are positional and this function lists singleLine before textStyle while
    // HintTextField lists them after. The compiler catches a swapped Boolean and TextStyle, but
    // not swapped textStyle and hintStyle, which share a type.
    HintTextField(value, hint, changeText, modifier, textStyle, hintStyle, singleLine, minLines)
}

/** A boxed one-line text field with a hint given as a string resource. */
@Composable
fun textFieldWithHint(value: String, hint: Int, changeText: (String) -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, then full width, the rounded fill and then the inner
    // padding. Because the padding follows the background, the 12/10dp inset lies inside the
    // filled area.
    HintTextField(
        value,
        stringResource(hint),
        changeText,
        modifier.fillMaxWidth().background(Color(0xFFF5F6F8), RoundedCornerShape(6.dp)).padding(horizontal = 12.dp, vertical = 10.dp),
    )
}

/** A password field (underlined row) whose hint is a string resource. */
@Composable
fun InputTextField(modifier: Modifier, valueStr: String, hintText: Int, textSize: Int, onValueChange: (String) -> Unit) {
    // Resolves the resource and delegates to the String overload. Both overloads pass password =
    // true, so their input is always masked.
    InputTextField(modifier, valueStr, stringResource(hintText), textSize, onValueChange)
}

/** A password field (underlined row) whose hint is given as text. */
@Composable
fun InputTextField(modifier: Modifier, valueStr: String, hintText: String, textSize: Int, onValueChange: (String) -> Unit) {
    // textSize is read as sp and applied to both the text and the hint; for example, 16 gives 16sp
    // for both. The 20dp side padding also narrows the divider below.
    androidx.compose.foundation.layout.Column(modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
        HintTextField(
            valueStr,
            hintText,
            onValueChange,
            Modifier.fillMaxWidth().padding(vertical = 14.dp),
            InputStyle.copy(fontSize = textSize.sp),
            HintStyle.copy(fontSize = textSize.sp),
            password = true,
        )
        // A 0.5dp line drawn under the field, as wide as the padded Column.
        Box(Modifier.fillMaxWidth().height(0.5.dp).background(Color(0xFFEEEEEE)))
    }
}

/** The search row: a rounded field, and a clear mark while there is text ([onClean] after clearing). */
@Composable
fun SearchInput(text: String, onValueChanged: (String) -> Unit, onClean: () -> Unit) {
    // The outer 15/8dp padding leaves a margin around the rounded 18dp white fill, and the padding
    // after it insets the content by 14/8dp inside that fill.
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 8.dp)
            .background(Color.White, RoundedCornerShape(18.dp)).padding(horizontal = 14.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the field the width that the clear mark leaves; with no mark it takes
        // the whole row.
        HintTextField(text, stringResource(R.string.common_search_hint), onValueChanged, Modifier.weight(1f))
        if (text.isNotEmpty()) {
            Text(
                "×",
                style = TextStyle(color = Color(0xFF999999), fontSize = 18.sp),
                modifier = Modifier.clickable {
                    // The empty value goes to the caller first, so its state is already cleared
                    // when onClean runs; the mark then disappears on the next composition because
                    // text is empty.
                    onValueChanged("")
                    onClean()
                }.padding(start = 8.dp),
            )
        }
    }
}

/**
 * The search bar over a contact list: with [searchEnabled] a rounded field typing into
 * [onSearchChange]; without, the same bar showing the hint, which opens the search page through
 * [onSearchClick].
 */
@Composable
fun searchView(
    searchText: String,
    searchEnabled: Boolean,
    searchHint: Int,
    onSearchChange: (String) -> Unit,
    onSearchClick: () -> Unit,
) {
    // Both branches share this outer margin and rounded fill so the bar keeps its shape when
    // searchEnabled changes. Each branch adds its own inner padding.
    val bar = Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 8.dp)
        .background(Color.White, RoundedCornerShape(18.dp))
    if (searchEnabled) {
        Row(bar.padding(horizontal = 14.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            HintTextField(searchText, stringResource(searchHint), onSearchChange, Modifier.weight(1f))
        }
    } else {
        // clickable comes before the inner padding, so the whole rounded bar, inset included,
        // opens the search page.
        Box(bar.clickable { onSearchClick() }.padding(horizontal = 14.dp, vertical = 8.dp)) {
            Text(stringResource(searchHint), style = TextStyle(color = Color(0xFF999999), fontSize = 14.sp))
        }
    }
}

/** The card number field with a scan action at its end. */
@Composable
fun cardIdEditText(modifier: Modifier, value: String, onValueChange: (String) -> Unit, onScanClick: () -> Unit) {
    // A 23dp radius is half the 46dp height, so the ends are fully round.
    Row(
        modifier.fillMaxWidth().height(46.dp).background(Color(0xFFF5F6F8), RoundedCornerShape(23.dp)).padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The hint is empty, so nothing shows while the field is empty. password stays false, so
        // the Number keyboard applies.
        HintTextField(value, "", onValueChange, Modifier.weight(1f), keyboardType = KeyboardType.Number)
        Text(
            stringResource(R.string.common_scan),
            style = TextStyle(color = Color(0xFF3B7CFF), fontSize = 14.sp),
            modifier = Modifier.clickable(onClick = onScanClick).padding(start = 8.dp),
        )
    }
}

/** A grey tip shown where a list or section has nothing. */
@Composable
fun EmptyViewTip(modifier: Modifier = Modifier, tip: String) {
    // The Text fills the width so that TextAlign.Center centres the tip across the whole row.
    Text(
        tip,
        style = TextStyle(color = Color(0xFF999999), fontSize = 14.sp, textAlign = TextAlign.Center),
        modifier = modifier.fillMaxWidth(),
    )
}

/** A full-width blue button with a text. */
@Composable
fun TextBtn(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The same 46dp height and 23dp radius as cardIdEditText gives round ends. The Box centres the
    // label.
    Box(
        modifier.fillMaxWidth().height(46.dp).background(Color(0xFF3B7CFF), RoundedCornerShape(23.dp)).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(text, style = TextStyle(color = Color.White, fontSize = 16.sp))
    }
}
