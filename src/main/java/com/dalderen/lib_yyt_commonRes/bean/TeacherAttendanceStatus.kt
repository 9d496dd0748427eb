/*
 * Describes how an attendance status is displayed: its label, label color, time color and a
 * click-update flag.
 */
package com.dalderen.lib_yyt_commonRes.bean

import androidx.compose.ui.graphics.Color
import ui.palette.ColorPalette

data class TeacherAttendanceStatus(
    val name: String = "",
    val color: Color = Color.Black,
    val timeColor: Color = ColorPalette.Swatch51,
    val isClickUpdate: Boolean = false,
)
