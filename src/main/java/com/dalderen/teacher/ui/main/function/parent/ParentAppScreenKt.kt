/*
 * Builds the parent-app download screen in Compose: a cropped background image, a title bar, a
 * grey card with the app name and a QR code image, and two buttons below the card. The QR code is
 * requested from the view model when the screen enters composition, and the image redraws as the
 * view model's uiState emits a new qrBitmap. The save button calls the view model directly. The
 * share button opens a modal bottom sheet whose three actions each start hiding the sheet, and two
 * of them then call saveQrCodeLocally or shareQrCode. The sheet's visibility is held in a
 * remembered sheet state that is driven through a remembered coroutine scope.
 */
package com.dalderen.teacher.ui.main.function.parent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.dalderen.lib_yyt_commonRes.ui.common.ShareDialog
import com.dalderen.lib_yyt_commonRes.ui.common.TitleBar
import com.dalderen.teacher.R
import com.braveren.base.util.click
import kotlinx.coroutines.launch
import screen.ScreenSetup
import theme.labelTextStyle
import theme.titleTextStyle

/**
 * An icon stacked above a label; onClick goes through the click extension on the caller's
 * modifier, so any modifiers the caller passes come earlier in the chain.
 */
@Composable
fun ParentAppBtn(
    modifier: Modifier = Modifier,
    icon: Int,
    name: String,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier.click { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The null content description marks the 60dp icon as decorative, leaving the label below
        // it to name the action.
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(60.dp)
        )
        Text(text = name, modifier = Modifier.padding(top = 6.dp), style = labelTextStyle)
    }
}

/**
 * The opt-in is required because ModalBottomSheetLayout and its sheet state come from the
 * experimental Material API; back is passed on to the title bar.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ParentAppScreen(viewModel: ParentAppViewModel = viewModel(), back: () -> Unit) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so loadQrCode runs when the screen first composes and again
    // only if the owner changes, not on each recomposition. The empty onDispose means nothing is
    // undone when the screen leaves.
    DisposableEffect(lifecycleOwner) {
        viewModel.loadQrCode(context)
        onDispose { }
    }
    ScreenSetup(false)
    // Collection pauses while the lifecycle is below STARTED; reading uiState here makes the whole
    // screen recompose when qrBitmap changes.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    // The sheet starts hidden; show and hide are suspend calls, hence the scope launched from the
    // click handlers.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            // Every sheet action closes the sheet first
            ShareDialog({
                scope.launch { sheetState.hide() }
            }, {
                scope.launch { sheetState.hide() }
                // hide is only launched, so saveQrCodeLocally runs at once without waiting for the
                // sheet animation to finish.
                viewModel.saveQrCodeLocally()
            }, {
                scope.launch { sheetState.hide() }
                viewModel.shareQrCode()
            })
        },
        modifier = Modifier.fillMaxSize(),
        content = {
            Box(modifier = Modifier.fillMaxSize()) {
                // Drawn first so the column sits on top; Crop fills the screen keeping the aspect
                // ratio and trims the overflow.
                Image(
                    painter = painterResource(id = R.drawable.bg_invite),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                Column(modifier = Modifier.fillMaxWidth()) {
                    TitleBar(stringResource(R.string.title_parent_app_download), back)
                    // Only the content below the title bar scrolls; the title bar stays fixed.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState())
                    ) {
                        // Padding comes before background, so the grey rounded card is inset 16dp
                        // at the sides and starts 70dp down.
                        Column(
                            modifier = Modifier
                                .padding(start = 16.dp, top = 70.dp, end = 16.dp)
                                .fillMaxWidth()
                                .background(Color.LightGray, RoundedCornerShape(40.dp)),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = stringResource(R.string.app_name),
                                modifier = Modifier.padding(top = 60.dp),
                                style = titleTextStyle
                            )
                            // The fixed 210dp size keeps the card's layout stable while qrBitmap
                            // is still empty.
                            AsyncImage(
                                model = uiState.qrBitmap,
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(top = 16.dp, bottom = 60.dp)
                                    .size(210.dp)
                            )
                        }
                        // The first padding insets the row by 16dp and the second adds 8dp more,
                        // so SpaceAround spreads the buttons over the width minus 24dp per side.
                        Row(
                            modifier = Modifier
                                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 68.dp)
                                .fillMaxWidth()
                                .padding(horizontal = 8.dp),
                            horizontalArrangement = Arrangement.SpaceAround,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Saves directly through saveQrCode, without opening the sheet.
                            ParentAppBtn(
                                icon = R.drawable.ic_download,
                                name = stringResource(R.string.save_to_phone),
                                onClick = {
                                    viewModel.saveQrCode()
                                }
                            )
                            // Only opens the sheet; sharing itself happens in the sheet's third
                            // action.
                            ParentAppBtn(
                                icon = R.drawable.ic_wechat,
                                name = stringResource(R.string.share_to_wechat),
                                onClick = {
                                    scope.launch { sheetState.show() }
                                }
                            )
                        }
                    }
                }
            }
        }
    )
}
