package com.dalderen.lib_yyt_commonRes.ui.common.picker

/**
 * Holds the arguments of one onPick call while the picker is shown.
 */
data class SingleColumnPickerProps(
  val title: String?,
  val range: List<String>,
  val value: Int,
  val onChange: (List<Int>) -> Unit
)
