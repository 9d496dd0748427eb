/*
 * Shows a full-screen, white, vertically centred prompt asking the user to pick a user type, with
 * two tappable cards below it. The first card calls onClickTeacher and the second calls
 * onClickParent, so the caller decides what each choice does. Each card shows a localized label
 * and a caption, both read from string resources.
 */
package com.dalderen.lib_yyt_commonRes.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dalderen.lib_yyt_commonRes.R
import com.braveren.base.util.onClickWithCheck

import ui.palette.AppTextStyles
import ui.palette.ColorPalette

@Composable
fun LoginChooseType(
    onClickTeacher: ()->Unit, onClickParent: ()->Unit
) {
    // statusBarsPadding comes first, so the status-bar inset is reserved before the white
    // background is drawn and before the 20dp side margins apply.
    Column(
        modifier = Modifier
            .statusBarsPadding()
            .fillMaxSize()
            .background(color = Color.White)
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = stringResource(id = R.string.tip_what_is_user_type),
            style = AppTextStyles.titleStyle()
        )
        // Modifier order shapes the card. The 50dp top padding sits before background, so it
        // leaves a gap above the card. The click handler follows the rounded background, so the
        // whole card is the touch target. The last padding comes after the click, so the 30dp top
        // and bottom and 50dp start space is inside the tappable area.
        Column(
            modifier = Modifier
                .padding(top = 50.dp)
                .fillMaxWidth()
                .background(
                    color = ColorPalette.Swatch67,
                    shape = RoundedCornerShape(10.dp)
                )
                .onClickWithCheck { onClickTeacher() }
                .padding(start = 50.dp, top = 30.dp, bottom = 30.dp)
        ) {
            Text(
                text = stringResource(id = R.string.tip_user_type_teacher),
                style = AppTextStyles.teacherLabelStyle()
            )
            // This puts a fixed 10dp gap between the label and its caption; the parent card uses
            // the same spacing.
            Spacer(modifier = Modifier.size(10.dp))
            Text(
                text = stringResource(id = R.string.tip_user_type_teacher_en),
                style = AppTextStyles.captionStyle()
            )
        }
        // This card uses the same modifier chain as the teacher card, but with a smaller 20dp top
        // gap, so it sits just below the first card.
        Column(
            modifier = Modifier
                .padding(top = 20.dp)
                .fillMaxWidth()
                .background(
                    color = ColorPalette.Swatch67,
                    shape = RoundedCornerShape(10.dp)
                )
                .onClickWithCheck { onClickParent() }
                .padding(start = 50.dp, top = 30.dp, bottom = 30.dp)
        ) {
            Text(
                text = stringResource(id = R.string.tip_user_type_parent),
                style = AppTextStyles.parentLabelStyle()
            )
            Spacer(modifier = Modifier.size(10.dp))
            Text(
                text = stringResource(id = R.string.tip_user_type_parent_en),
                style = AppTextStyles.captionStyle()
            )
        }
    }
}
