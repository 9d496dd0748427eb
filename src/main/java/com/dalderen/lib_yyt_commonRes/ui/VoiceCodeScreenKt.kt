/*
 * Shows the voice verification code entry screen and defines the send button it uses.
 * VoiceCodeScreen reads its display state from VoiceCodeViewModel.uiState and sends user actions
 * back to the view model: typed code goes to submitCode, the button goes to verifyEmptyCaptcha,
 * and the help row goes to toggleTodoInfo. The view model's successCallback is pointed at the back
 * lambda, so the view model can close the screen itself. The screen emits a background image, a
 * content column and a loading view in that order, and the caller's layout decides how they are
 * placed.
 */
package com.dalderen.lib_yyt_commonRes.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.ui.common.LineHorizontal
import com.dalderen.lib_yyt_commonRes.ui.common.NavigationBar
import com.dalderen.lib_yyt_commonRes.ui.common.LoadingViewFromSupplier
import com.dalderen.lib_yyt_commonRes.ui.common.TitleBarString
import com.dalderen.lib_yyt_commonRes.ui.common.verification.VerificationCodeTextField
import ui.palette.AppTextStyles
import ui.palette.ColorPalette
import statusbar.StatusBarEffect
import com.braveren.base.util.clickModifier

/**
 * Fills the full width at a fixed 48dp height with 10dp rounded corners. The enabled flag only
 * changes how it looks, not whether it responds to clicks: onClick is attached in both cases. For
 * example, enabled = true gives a gray fill with a 1dp border drawn in color and the enabled text
 * style; enabled = false gives a fill in color, a 0dp border and the disabled text style.
 */
@Composable
fun SendVoiceCodeButton(
    modifier: Modifier = Modifier,
    color: Color,
    text: String,
    enabled: Boolean = false,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(10.dp)
    // The given color is used as the fill only when enabled is false; when enabled is true, it is
    // used just for the border.
    val backgroundColor = if (enabled) Color.Gray else color
    val buttonModifier = modifier
        .fillMaxWidth()
        .height(48.dp)
        .background(backgroundColor, shape)
        .border(if (enabled) 1.dp else 0.dp, color, shape)
        .clickModifier { onClick.invoke() }
    
    Box(
        modifier = buttonModifier,
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            style = if (enabled) AppTextStyles.sendButtonEnabled() else AppTextStyles.sendButtonDisabled()
        )
    }
}

@Composable
fun VoiceCodeScreen(
    viewModel: VoiceCodeViewModel = viewModel(),
    back: () -> Unit
) {
    // Keyed on Unit, so the callback is assigned once when the screen enters composition and is
    // not reassigned on recomposition. onDispose leaves it unchanged.
    DisposableEffect(Unit) {
        viewModel.successCallback = back
        onDispose { }
    }
    
    // Collection follows the lifecycle, so uiState stops updating while the owner is below STARTED
    // and resumes afterwards.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    
    StatusBarEffect(isDarkTheme = true)
    Image(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.DarkGray),
        painter = painterResource(id = com.dalderen.lib_yyt_commonRes.R.mipmap.bg_login_teacher_xbkz),
        contentDescription = null,
        contentScale = ContentScale.Crop
    )
    
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top
    ) {
        TitleBarString(
            title = stringResource(id = com.dalderen.lib_yyt_commonRes.R.string.title_voice_code),
            titleColor = Color.Gray,
            back = back
        )
        
        LineHorizontal()
        
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 32.dp)
                .fillMaxWidth()
                .fillMaxHeight()
        ) {
            Text(
                text = stringResource(id = com.dalderen.lib_yyt_commonRes.R.string.tip_voice_code),
                style = AppTextStyles.tipText(),
                modifier = Modifier.padding(top = 36.dp)
            )
            
            Text(
                text = stringResource(id = com.dalderen.lib_yyt_commonRes.R.string.tip_please_input_voice_code),
                style = AppTextStyles.tipText(),
                modifier = Modifier.padding(top = 24.dp)
            )
            
            // Each change to the field's value is passed straight to submitCode. The view model
            // decides whether the input is complete.
            VerificationCodeTextField(
                modifier = Modifier.padding(vertical = 16.dp),
                onValueChange = { inputValue -> viewModel.submitCode(inputValue) }
            )
            
            // The label comes from uiState, but enabled comes from a direct call to isCodeSent().
            // That value is read again only when this composable recomposes.
            SendVoiceCodeButton(
                color = ColorPalette.Swatch20,
                text = uiState.sendCodeText,
                enabled = viewModel.isCodeSent(),
                onClick = { viewModel.verifyEmptyCaptcha() }
            )
            
            // Tapping anywhere on the row flips showTodoInfo in the view model. Both the arrow and
            // the hint text below follow that flag from uiState.
            Row(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .clickModifier { viewModel.toggleTodoInfo() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = com.dalderen.lib_yyt_commonRes.R.string.tip_voice_code_not_todo),
                    style = AppTextStyles.todoText()
                )
                
                // Animates between 0 and -180 degrees over 300 ms, so the down arrow turns to
                // point up while the hint is shown and turns back when it is hidden.
                val arrowRotation by animateFloatAsState(
                    targetValue = if (uiState.showTodoInfo) -180f else 0f,
                    animationSpec = tween(durationMillis = 300)
                )
                Image(
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .size(16.dp)
                        .graphicsLayer {
                            // The rotation is applied in graphicsLayer, which redraws the icon
                            // without re-measuring the row on each animation frame.
                            rotationZ = arrowRotation
                        },
                    painter = painterResource(id = com.dalderen.lib_yyt_commonRes.R.drawable.ic_arrow_down_gray),
                    contentDescription = null,
                    alignment = Alignment.Center
                )
            }
            
            // Inside a Column, AnimatedVisibility by default fades the hint in and expands it
            // vertically, and reverses this when hiding it.
            AnimatedVisibility(visible = uiState.showTodoInfo) {
                Text(
                    text = stringResource(id = com.dalderen.lib_yyt_commonRes.R.string.tip_if_can_not_receive_voice),
                    style = AppTextStyles.todoText(),
                    modifier = Modifier.padding(top = 8.dp)
                )
            }
            
            NavigationBar(
                modifier = Modifier.padding(top = 16.dp),
                color = Color.Gray
            )
        }
    }
    
    // The state is passed as a lambda, so loadState is read when the loading view evaluates it
    // rather than when this line runs.
    LoadingViewFromSupplier { uiState.loadState }
}
