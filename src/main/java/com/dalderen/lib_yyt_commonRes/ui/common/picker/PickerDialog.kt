/*
 * Shows a bottom sheet of NumberPicker wheels, one per string list, and reports the chosen index
 * of each wheel. The picked array is the state the wheels share: it starts from value, each
 * wheel's listener writes its own column's slot, and confirm hands a copy of it to onConfirm. Taps
 * outside the sheet, back and the cancel text all end in onCancel.
 */
package com.dalderen.lib_yyt_commonRes.ui.common.picker

import android.widget.NumberPicker
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * A bottom picker with one wheel per list of [range], each starting at its index in [value].
 * Confirm hands the picked index of every wheel to [onConfirm]; cancel, back and an outside tap
 * call [onCancel]. Nothing shows while [visible] is false.
 */
@Composable
fun PickerDialog(
    visible: Boolean,
    range: Array<List<String>>,
    value: Array<Int>,
    title: String?,
    onCancel: () -> Unit,
    onConfirm: (Array<Int>) -> Unit,
) {
    if (!visible) return
    // Rebuilt only when range or value changes. A missing start index falls back to 0, so value
    // [2] with three lists gives [2, 0, 0].
    val picked = remember(range, value) { Array(range.size) { i -> value.getOrElse(i) { 0 } } }
    // Without the platform width, the sheet below can run edge to edge.
    Dialog(onDismissRequest = onCancel, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        // The full-screen box catches taps around the sheet and treats them as cancel.
        Box(Modifier.fillMaxSize().clickable(onClick = onCancel), contentAlignment = Alignment.BottomCenter) {
            // An empty click handler without ripple takes the sheet's own taps, so touching the
            // wheels or header does not fall through to the cancel box behind.
            Column(Modifier.fillMaxWidth().background(Color.White).clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { }) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        stringResource(com.dalderen.lib_yyt_commonRes.R.string.cancel),
                        style = TextStyle(color = Color(0xFF999999), fontSize = 16.sp),
                        modifier = Modifier.clickable(onClick = onCancel).padding(15.dp),
                    )
                    // The weight gives the title all the width left between the two actions.
                    Text(
                        title ?: "",
                        style = TextStyle(color = Color(0xFF333333), fontSize = 16.sp),
                        modifier = Modifier.weight(1f),
                    )
                    // The copy keeps the caller's array apart from picked, which the wheels go on
                    // writing while the dialog stays open.
                    Text(
                        stringResource(com.dalderen.lib_yyt_commonRes.R.string.ok),
                        style = TextStyle(color = Color(0xFF3B7CFF), fontSize = 16.sp),
                        modifier = Modifier.clickable { onConfirm(picked.copyOf()) }.padding(15.dp),
                    )
                }
                Row(Modifier.fillMaxWidth()) {
                    // Each wheel takes an equal share of the row's width.
                    range.forEachIndexed { column, items ->
                        AndroidView(
                            factory = { context ->
                                NumberPicker(context).apply {
                                    wrapSelectorWheel = false
                                    // An empty list leaves the wheel with no labels, and its slot
                                    // in picked keeps its start value.
                                    if (items.isNotEmpty()) {
                                        minValue = 0
                                        maxValue = items.size - 1
                                        displayedValues = items.toTypedArray()
                                        // A start index past the list is clamped and written back,
                                        // so with five items a start of 7 shows and confirms 4,
                                        // and -1 gives 0.
                                        this.value = picked[column].coerceIn(0, items.size - 1)
                                        picked[column] = this.value
                                    }
                                    setOnValueChangedListener { _, _, newValue -> picked[column] = newValue }
                                }
                            },
                            modifier = Modifier.weight(1f),
                        )
                    }
                }
            }
        }
    }
}
