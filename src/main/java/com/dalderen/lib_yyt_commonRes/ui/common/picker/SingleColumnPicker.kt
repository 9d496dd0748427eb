/*
 * Shows PickerDialog with a single column of strings and links it to a remembered state object. A
 * caller gets a PickerDialogListener, calls onPick to open the picker, and receives the picked
 * index list through the callback passed to onPick.
 */
package com.dalderen.lib_yyt_commonRes.ui.common.picker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun WeSingleColumnPicker(
  visible: Boolean,
  title: String? = null,
  range: List<String>,
  value: Int,
  onChange: (List<Int>) -> Unit,
  onCancel: () -> Unit,
) {
  // The list and the index are wrapped in one-element arrays, so the confirmed selection has one
  // entry.
  PickerDialog(
    visible = visible,
    range = arrayOf(range),
    value = arrayOf(value),
    title = title,
    onCancel = onCancel,
    onConfirm = { selected -> onChange(selected.toList()) },
  )
}

@Composable
fun rememberSingleColumnPickerState(): PickerDialogListener {
  val state = remember { SingleColumnPickerStateImpl() }
  val props = state.props
  // Nothing is drawn until the first onPick sets props.
  if (props != null) {
    WeSingleColumnPicker(
      visible = state.visible,
      title = props.title,
      range = props.range,
      value = props.value,
      // A confirmed pick closes the picker, as cancel does.
      onChange = { picked -> props.onChange(picked); state.hide() },
      onCancel = remember { { state.hide() } }
    )
  }
  return state
}
