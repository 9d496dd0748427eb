/*
 * Keeps the picker's visibility and its latest request in Compose state, so
 * rememberSingleColumnPickerState recomposes whenever onPick or hide changes them.
 */
package com.dalderen.lib_yyt_commonRes.ui.common.picker

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class SingleColumnPickerStateImpl : PickerDialogListener {

  var visible by mutableStateOf(false)

  var props by mutableStateOf<SingleColumnPickerProps?>(null)

  override fun onPick(
    title: String?,
    range: List<String>,
    value: Int,
    onChange: (List<Int>) -> Unit,
  ) {
    // A new call replaces any earlier request, including its callback.
    props = SingleColumnPickerProps(
      title = title,
      range = range,
      value = value,
      onChange = onChange
    )
    visible = true
  }

  /**
   * props is left as it was, so only visible changes.
   */
  override fun hide() {
    visible = false
  }
}
