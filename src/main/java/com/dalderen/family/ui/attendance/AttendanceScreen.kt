/*
 * Draws the attendance page from the state of an AttendanceViewModel and sends user input back to
 * it. A cropped header image sits behind a fixed title bar, and below it a scrolling column shows
 * the child's details, then a white card with a month calendar and that day's sign-in record. The
 * screen reads state only through the collected uiState. Calendar paging goes straight to the view
 * model's prev and next methods, and a day tap is dispatched as SelectDay. An image preview goes
 * out through onAction so the caller decides how to show it.
 */
package com.dalderen.family.ui.attendance

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dalderen.family.R
import com.dalderen.family.ui.index.IndexAttendanceSign
import com.dalderen.family.ui.index.IndexChildrenInfo
import com.dalderen.lib_yyt_commonRes.ui.common.CalendarMonth
import com.dalderen.lib_yyt_commonRes.ui.common.TitleBarString
import systembar.SystemBarEffect
import ui.palette.ColorPalette

/**
 * The default viewModel() gives the view model scoped to the current owner, so it keeps its state
 * across recomposition; back is handed to the title bar unchanged.
 */
@Composable
fun AttendanceScreen(
    viewModel: AttendanceViewModel = viewModel(),
    back: () -> Unit,
    onAction: (AttendanceIntent) -> Unit,
) {

    SystemBarEffect(true)

    // The state is collected only while the lifecycle is at least started, and each new state
    // recomposes the page.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    Box(
        Modifier
            .fillMaxSize()
            .background(ColorPalette.Swatch96)
    ) {
        // The header image is the first child of the Box, so it is drawn under the Column that
        // follows and fills the width behind the title bar.
        Image(
            painter = painterResource(id = R.mipmap.bg_index_head),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentScale = ContentScale.Crop
        )

        // Status bar padding moves the title below the system bar while the image above still runs
        // under it.
        Column(
            Modifier
                .statusBarsPadding()
                .fillMaxWidth()
        ) {
            TitleBarString(
                stringResource(R.string.attendance_sign_in),
                backgroundColor = Color.Transparent,
                back = back
            )

            // Only the content below the title scrolls, so the title bar stays in place.
            Column(
                Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
            ) {

                IndexChildrenInfo(uiState.baby)


                Column(
                    Modifier
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                        .fillMaxWidth()
                        .background(Color.White, RoundedCornerShape(10.dp))
                ) {

                    // canNext is false while the current month is shown, which stops paging into
                    // later months; calendarSelIndex is zero-based like the index passed back in
                    // clickItem.
                    CalendarMonth(
                        title = uiState.calendarTitle,
                        canClickPrev = uiState.canPrev,
                        canClickNext = uiState.canNext,
                        clickPrev = { viewModel.onClickPrev() },
                        clickNext = { viewModel.onClickNext() },
                        days = uiState.dayListOfMonth,
                        calendarSelIndex = uiState.calendarSelIndex,
                        startSpaceDays = uiState.startSpaceDays,
                        clickItem = { index, day ->
                            viewModel.dispatch(
                                AttendanceIntent.SelectDay(index, day)
                            )
                        }
                    )


                    // Image taps go to the screen's caller, not to viewModel.dispatch.
                    IndexAttendanceSign(uiState.attendanceInfo) {
                        onAction(AttendanceIntent.PreviewImage(it))
                    }
                    Spacer(Modifier.height(12.dp))
                }
                // Leaves space after the card so its end can scroll clear of the bottom edge.
                Spacer(Modifier.height(40.dp))
            }
        }
    }
}
