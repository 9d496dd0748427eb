/*
 * Builds the add-card screen: a header background, white title bar, card and scan-tip images, a
 * card-number field, a submit button and a binding tip, followed by a loading overlay. The field
 * shows uiState.cardId and sends each edit to setCardId, so the view model's state drives what the
 * field displays. The scan action calls toScan, and submitting passes the back callback into
 * submitCard, leaving it to the view model when to navigate back.
 */
package com.dalderen.family.ui.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dalderen.family.R
import com.dalderen.lib_yyt_commonRes.ui.common.NavigationBar
import com.dalderen.lib_yyt_commonRes.ui.common.TitleBarWhite
import com.dalderen.lib_yyt_commonRes.ui.common.LoadingViewFromSupplier
import com.dalderen.lib_yyt_commonRes.ui.common.cardIdEditText
import com.dalderen.lib_yyt_commonRes.ui.common.buttonBlueLg
import statusbar.setLightStatusBar
import ui.palette.ColorPalette

@Composable
fun AddCardScreen(
    viewModel: AddCardViewModel = viewModel(),
    back: () -> Unit,
    toScan: () -> Unit
) {

    // Keyed on Unit, this effect runs once when the screen enters composition, and its dispose
    // body is empty.
    DisposableEffect(Unit) {
        object : DisposableEffectResult {
            override fun dispose() {
            }
        }
    }
    setLightStatusBar(true)
    NavigationBar()
    // The delegated read subscribes this composable to uiState, so each new state recomposes it;
    // collection follows the lifecycle instead of running in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Box stacks its children, so the header image is drawn first and sits behind the column, with
    // both anchored top-center.
    Box(modifier = Modifier.fillMaxSize().background(ColorPalette.Swatch95), contentAlignment = Alignment.TopCenter) {
        Image(painter = painterResource(id = R.drawable.yyt_fami_bg_add_card_head), contentDescription = null)
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            TitleBarWhite(content = stringResource(id = R.string.yyt_fami_title_add_card),back=back)
            Image(painter = painterResource(id = R.mipmap.yyt_fami_img_card), contentDescription = null, modifier = Modifier.size(238.dp))
            // align(End) overrides the column's centering for this image only, and the 61dp end
            // padding keeps it in from the right edge.
            Image(painter = painterResource(id = R.mipmap.yyt_fami_img_scan_tip), contentDescription = null, modifier = Modifier
                .align(Alignment.End).padding(end = 61.dp).size(width = 102.dp, height = 35.dp))
            cardIdEditText(
                modifier = Modifier.padding(start = 50.dp, end = 50.dp, top = 0.dp, bottom = 15.dp),
                value = uiState.cardId,onValueChange = {
                    viewModel.setCardId(it)
                }, onScanClick = { toScan() })
            // The back callback goes to submitCard instead of being called here.
            buttonBlueLg(
                modifier = Modifier.padding(start = 50.dp, end = 50.dp, top = 15.dp, bottom = 15.dp),
                text = stringResource(id = R.string.yyt_fami_submit),
                onClick = { viewModel.submitCard(back) })
            BindCardTip()
        }
    }
    // Passing a lambda lets the loading view read uiState.loadState itself, instead of taking a
    // value fixed at this call.
    LoadingViewFromSupplier { uiState.loadState }
}
