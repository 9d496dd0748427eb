/*
 * Shows one student's card from the uiState of LinkmanInfoViewModel: a header with photo, name,
 * class and number, one tappable row per family member, a row of tabs built from moreInfoUrls, and
 * a web page below them. The screen only reads state and forwards taps. A family row's tap goes to
 * dialFamilyPhone with the composition's Context, and a tab's tap goes to selectMoreUrl with its
 * index and entry. The web page appears only while at least one tab exists, and it uses the config
 * that getWebConfig returns at that recomposition.
 */
package com.dalderen.teacher.ui.main.linkman.info

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.braveren.base.util.click
import com.dalderen.lib_yyt_commonRes.ui.common.TitleBar
import com.dalderen.lib_yyt_commonRes.ui.web.WebScreen
import com.dalderen.teacher.R
import ui.palette.AppTextStyles
import ui.palette.ColorPalette

/**
 * A student's card (route zxjy://teacher_student_info?id={id}): the student, the family members
 * (tapping one dials them) and a tab per "more information" page, the chosen page shown in the web
 * view below. [onClick] is the route's handler for the card's entries.
 */
@Composable
fun BabyInfoScreen(
    viewModel: LinkmanInfoViewModel = viewModel(),
    popIfLoggedIn: () -> Unit,
    onClick: (LinkmanInfoBase) -> Unit,
) {
    // Read from the composition so that a row's click can hand a Context to dialFamilyPhone.
    val context: Context = LocalContext.current
    // Collecting with lifecycle awareness pauses updates while the screen is below the started
    // state, and each new state recomposes the whole card.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val student = uiState.studentInfo
    Column(Modifier.fillMaxSize().background(ColorPalette.Swatch95)) {
        TitleBar(stringResource(R.string.student_info), popIfLoggedIn)
        Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(
                model = student.photoPath,
                contentDescription = null,
                modifier = Modifier.size(48.dp).clip(CircleShape),
            )
            Column(Modifier.padding(start = 12.dp)) {
                Text(text = student.stuName, style = AppTextStyles.titleStyle())
                // Class and number are joined with two spaces. An empty number leaves trailing
                // blanks, so "Class 2" and "" give "Class 2  ".
                Text(text = student.className + "  " + student.stuNo)
            }
        }
        uiState.familyInfo.forEach { family ->
            Row(
                Modifier.fillMaxWidth().click { viewModel.dialFamilyPhone(context, family) }.padding(horizontal = 12.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(text = family.familyName)
                // The spacer takes the free width and pushes relationship and phone to the row's
                // right edge.
                Spacer(Modifier.weight(1f))
                Text(text = family.relationship + " " + family.mobilePhone)
            }
        }
        Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            // Each tab has weight 1, so the tabs share the row evenly; with three tabs, each gets
            // a third. The tab whose index equals navSelIndex gets the title style.
            uiState.moreInfoUrls.forEachIndexed { index, item ->
                Text(
                    text = item.title,
                    modifier = Modifier.weight(1f).click { viewModel.selectMoreUrl(index, item) }.padding(8.dp),
                    style = if (index == uiState.navSelIndex) AppTextStyles.titleStyle() else AppTextStyles.countStyle(),
                )
            }
        }
        // With no tabs there is no page to show, so the web view is left out and the card ends
        // after the empty tab row.
        if (uiState.moreInfoUrls.isNotEmpty()) {
            WebScreen(Modifier.weight(1f), fullScreen = true, vm = viewModel.getWebConfig(), back = popIfLoggedIn)
        }
    }
}
