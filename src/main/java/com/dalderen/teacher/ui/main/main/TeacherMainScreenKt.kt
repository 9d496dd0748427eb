/*
 * Builds an "add" menu sheet with a title bar, a row of three icon-and-label entries, a divider
 * and a cancel bar. Each click goes through a private handler that calls the caller's closeEvent
 * with a Long and, for the entries, the matching navigation callback. Photo/video and dynamic
 * close first with 0L and then navigate. Note navigates first and then closes with 1000L, while
 * cancel only closes with 0L.
 */
package com.dalderen.teacher.ui.main.main

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dalderen.teacher.R
import com.braveren.base.util.ClickCommon

import ui.palette.AppTextStyles
import ui.palette.ColorPalette

@Composable
fun TeacherMainAddMenuDialog(
    closeEvent: (Long) -> Unit,
    toAddPhotoVideo: () -> Unit,
    toAddDynamic: () -> Unit,
    toAddNote: () -> Unit,
) {
    // navigationBarsPadding keeps the whole sheet, including the cancel bar, clear of the system
    // navigation bar inset.
    Column(Modifier.navigationBarsPadding().fillMaxWidth()) {
        // 标题
        Box(Modifier.fillMaxWidth().height(48.dp).background(ColorPalette.Swatch70),
            Alignment.Center
        ) {
            Text(text = stringResource(R.string.title_send),
                style = AppTextStyles.titleStyle
            )
        }
        // 列表
        Row(Modifier.fillMaxWidth()
            .wrapContentHeight()
            .background(Color.LightGray)
            .padding(vertical = 20.dp), horizontalArrangement = Arrangement.SpaceAround) {
            // SpaceAround spreads the three entries evenly, in the order dynamic, photo/video,
            // note.
            TeacherMainAddMenuDialogItem(R.drawable.ic_menu_dynamic,
                stringResource(R.string.menu_dynamic),
                onClick = { onDynamicClick(closeEvent, toAddDynamic) }
            )
            TeacherMainAddMenuDialogItem(R.drawable.ic_menu_photo_video,
                stringResource(R.string.menu_photo_video),
                onClick = { onPhotoVideoClick(closeEvent, toAddPhotoVideo) }
            )
            TeacherMainAddMenuDialogItem(R.drawable.ic_menu_note,
                stringResource(R.string.menu_note),
                onClick = { onNoteClick(toAddNote, closeEvent) }
            )
        }
        // 分隔线
        Spacer(Modifier.fillMaxWidth().height(1.dp).background(ColorPalette.Swatch70))
        // 底部
        Box(Modifier.fillMaxWidth().height(52.dp).background(
            Color.LightGray
        ).ClickCommon(onClick = { onCancelClick(closeEvent) }), Alignment.Center) {
            Text(text = stringResource(R.string.cancel),
                style = AppTextStyles.cancelStyle)
        }
    }
}

/**
 * The sheet is closed with 0L before the photo/video callback runs.
 */
private fun onPhotoVideoClick(closeEvent: (Long) -> Unit, toAddPhotoVideo: () -> Unit) {
    closeEvent(0L)
    toAddPhotoVideo()
}

/**
 * This is the only handler that runs navigation before closing and passes 1000L instead of 0L.
 */
private fun onNoteClick(toAddNote: () -> Unit, closeEvent: (Long) -> Unit) {
    toAddNote()
    closeEvent(1000L)
}

private fun onDynamicClick(closeEvent: (Long) -> Unit, toAddDynamic: () -> Unit) {
    closeEvent(0L)
    toAddDynamic()
}

/**
 * Cancel only closes the sheet with 0L and triggers no navigation.
 */
private fun onCancelClick(closeEvent: (Long) -> Unit) {
    closeEvent(0L)
}

@Composable
fun TeacherMainAddMenuDialogItem(
    @DrawableRes icon: Int, title: String, onClick: () -> Unit,
) {
    // ClickCommon sits on the whole column, so the icon, gap and label share one click area.
    Column(Modifier.ClickCommon(onClick = {
        onClick()
    }),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title doubles as the image's contentDescription, so screen readers announce the same
        // text as the visible label.
        Image(painter = painterResource(icon),
            contentDescription = title,
            modifier = Modifier.height(48.dp))
        Spacer(modifier = Modifier.height(10.dp))
        Text(text = title,
            style = AppTextStyles.menuItemStyle)
    }
}
