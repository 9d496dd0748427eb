package com.dalderen.lib_yyt_commonRes.bean

import androidx.compose.ui.graphics.Color
import ui.palette.ColorPalette
import java.util.Date

data class CalendarDay(
	val date: Date? = null,
	val dayOfMonth: String = "",
	var canSelect: Boolean = false,
	var status: Int = STATE_NONE,
	val isToday: Boolean = false,
) {
	/**
	 * STATE_NONE and any unknown status fall back to Color.Transparent. Only normal and exception days get
	 * a dot color.
	 */
	val stateColor
		get() = when (status) {
			STATE_NORMAL -> DOT_COLOR_NORMAL
			STATE_EXCEPTION -> DOT_COLOR_EXCEPTION
			else -> Color.Transparent
		}

	companion object {
		val DOT_COLOR_NORMAL = ColorPalette.Swatch11
		val DOT_COLOR_EXCEPTION = ColorPalette.Swatch33
		const val STATE_NONE = 0
		const val STATE_NORMAL = 1
		const val STATE_EXCEPTION = 2
	}
}
