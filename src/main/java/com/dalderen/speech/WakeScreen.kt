/*
 * Builds a voice wake screen in Compose: a listening indicator, a card with prompt lines, a
 * four-column menu grid and a tap-to-talk button, plus an optional tip dialog. WakeScreen starts
 * the wake flow through VoiceWakeViewModel once per lifecycle owner, stops listening on each
 * pause, and redraws from the view model's uiState. Every user action goes back to the view model
 * or to the back callback: changing the prompt, starting to listen, picking a menu item, closing,
 * and dismissing or confirming the dialog. MenuLayoutItem draws one grid cell as a Coil-loaded
 * icon above a single-line name.
 */
package com.dalderen.speech

import android.app.Activity

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.dalderen.lib_yyt_commonRes.ui.common.TipDialog

import com.braveren.base.util.click

import screen.ScreenEffect

import typography.bodyTextStyle
import typography.highlightTextStyle
import typography.linkTextStyle
import typography.promptTextStyle
import typography.titleTextStyle

/**
 * 菜单缩略图项
 */
@Composable
fun MenuLayoutItem(
    modifier: Modifier = Modifier,
    icon: Any,
    name: String,
    size: Dp = 35.dp,
    onClick: () -> Unit
) {
    // The image request builder needs a Context, so it is read from the composition here rather
    // than passed in.
    val context = LocalContext.current
    // The whole column is the tap target, so both the icon and the name trigger onClick.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .fillMaxWidth()
            .click { onClick() },// 点击事件
    ) {
        Box {
            // icon is typed Any and goes straight to Coil's data(), so the caller may pass any
            // model Coil accepts. error_icon is shown while loading and again if loading fails.
            // The padding has no bottom side, so the 5dp spacer alone separates the icon from the
            // name.
            AsyncImage(
                model = ImageRequest.Builder(context)
                    .data(icon).placeholder(R.drawable.error_icon)
                    .error(R.drawable.error_icon).build(),
                contentDescription = null,
                modifier = Modifier.padding(
                    start = 8.dp,
                    top = 8.dp,
                    end = 8.dp
                ).size(size),
            )
        }
        // Fixed 5dp gap between the icon and the label.
        Spacer(Modifier.height(5.dp))
        // The name is cut to one line with an ellipsis, which keeps every cell in a grid row the
        // same height.
        Text(
            text = name,
            style = bodyTextStyle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Full-screen voice wake page. back is handed to the view model at start-up and also runs from the
 * close icon. autoStart is only passed through to wakeUp.
 */
@Composable
fun WakeScreen(
    viewModel: VoiceWakeViewModel = viewModel(),
    back: () -> Unit,
    autoStart: Boolean,
) {
    // Needed both for wakeUp and for the Activity cast in the dialog's confirm handler.
    val context = LocalContext.current
    // Keys the effect below, so a new lifecycle owner disposes the old observer and calls wakeUp
    // again.
    val lifecycleOwner = LocalLifecycleOwner.current
    // wake word init
    DisposableEffect(key1 = lifecycleOwner) {
        // Runs once each time the effect starts, not on every recomposition.
        viewModel.wakeUp(context, back, autoStart)
        // stops listening when the lifecycle owner is paused
        val pauseObserver = LifecycleEventObserver { _, event ->
            when (event) {
                // Only ON_PAUSE is handled; resuming does not restart listening here, so the user
                // must tap the talk button again.
                Lifecycle.Event.ON_PAUSE -> {
                    viewModel.stopListening()
                }
                else -> {}
            }
        }
        // The observer is added after wakeUp, so a pause can only stop listening that wakeUp or a
        // tap has already begun.
        lifecycleOwner.lifecycle.addObserver(pauseObserver)
        onDispose {
            // Removing the observer keeps a disposed screen from reacting to later pauses of the
            // same owner.
            lifecycleOwner.lifecycle.removeObserver(pauseObserver)
        }
    }
    ScreenEffect(true)
    // latest data
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // BottomCenter pins the content column to the bottom when it is shorter than the screen.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // 中间布局部分。
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .padding(16.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The large 206dp image switches between its listening and idle drawables as
            // uiState.isListen changes.
            AsyncImage(
                model = if (uiState.isListen) R.drawable.ic_wake_big_listener else R.drawable.ic_wake_big_normal,
                contentDescription = null,
                modifier = Modifier.padding(bottom = 24.dp).size(206.dp),
            )

            // The background uses matchParentSize, so it takes the size the content column gives
            // the box instead of setting that size, and its corners are clipped to 10dp.
            Box(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // 背景图片
                Image(
                    painter = painterResource(id = R.mipmap.bg_wake_content),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.matchParentSize().clip(RoundedCornerShape(10.dp)),
                )
                // 内容
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {

                    // 第一行
                    Row(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            painter = painterResource(id = R.mipmap.ic_wake_small),
                            contentDescription = null,
                            modifier = Modifier.padding(end = 6.dp).size(20.dp),
                        )
                        // weight(1f) makes the title take the leftover width, pushing the change
                        // link and close icon to the right edge.
                        Text(
                            text = stringResource(id = R.string.wake_lisenter),
                            style = titleTextStyle,
                            modifier = Modifier.weight(1f),
                        )
                        // The change link and its 1dp x 8dp divider appear only together, while
                        // uiState.showChangeBtn is true.
                        if (uiState.showChangeBtn) {
                            Text(
                                text = stringResource(id = R.string.wake_change),
                                style = linkTextStyle,
                                modifier = Modifier.padding(horizontal = 6.dp)
                                    .click { viewModel.showRandomPrompt() },
                            )
                            Spacer(
                                modifier = Modifier
                                    .size(1.dp, 8.dp)
                                    .background(Color.LightGray),
                            )
                        }
                        // size(18.dp) followed by padding(1.dp) draws the icon at 16dp, and
                        // because click comes after that padding, the tappable area is that inner
                        // 16dp square.
                        Image(
                            painter = painterResource(id = R.drawable.ic_wake_close),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 6.dp)
                                .size(18.dp)
                                .padding(1.dp)
                                .click { back() },
                        )
                    }

                    // 第二行
                    Spacer(Modifier.height(36.dp))

                    // 第三行
                    val lastIndex = uiState.textList.lastIndex
                    // Only the last entry is highlighted. With textList ["A", "B", "C"], lastIndex
                    // is 2, so "A" and "B" use promptTextStyle and "C" uses highlightTextStyle. An
                    // empty list gives lastIndex -1 and draws no lines.
                    uiState.textList.forEachIndexed { index, text ->
                        var menu = text
                        // The last entry gets quotes unless it equals viewModel.wakeContentText,
                        // which is then shown bare but still highlighted.
                        if (index == lastIndex && menu != viewModel.wakeContentText) {
                            menu = "“" + menu + "”"// 这里都是小双引号的。
                        }
                        Text(
                            text = menu,
                            style = if (index == lastIndex) highlightTextStyle else promptTextStyle,
                            modifier = Modifier.padding(horizontal = 16.dp),
                        )
                    }

                    // 第四行
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(4),
                        modifier = Modifier
                            .padding(horizontal = 26.dp, vertical = 26.dp)
                            .heightIn(max = 500.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        // Items have no keys, so cells are matched by position. heightIn caps the
                        // grid at 500dp, and past that it scrolls inside the card.
                        items(uiState.menuList) { item ->
                            MenuLayoutItem(
                                modifier = Modifier,
                                icon = item.menuUrl,
                                name = item.name,
                                size = 40.dp,
                            ) {
                                // The tapped item itself is passed on, so the view model decides
                                // what each menu entry does.
                                viewModel.handleMenuItem(item)
                            }
                        }
                    }

                    // 第五行（包括文字和图片）
                    AsyncImage(
                        model = if (uiState.isListen) R.drawable.ic_wake_say else R.mipmap.ic_wake_say_start,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(vertical = 6.dp)
                            .size(86.dp)
                            .click { viewModel.startListening() },
                    )
                    // While listening the caption turns into a single space; otherwise it shows
                    // the click-to-speak prompt.
                    Text(
                        text = if (uiState.isListen) " " else stringResource(id = R.string.click_say),
                        style = bodyTextStyle,
                        modifier = Modifier.padding(bottom = 16.dp),
                    )
                }
            }
        }
    }

    // The dialog is drawn outside the Box, over the page, and stays up as long as
    // uiState.showTipDialog is true.
    if (uiState.showTipDialog) {
        val title = uiState.tipDialogTitle
        val content = uiState.tipDialogDesc
        // The confirm button is labelled with the contact-us string.
        val tipOk = stringResource(id = R.string.contact_us)
        val tipCancel = stringResource(id = R.string.cancel)
        // Both buttons first call showDialog(false, "", "") to hide the dialog. Confirm then calls
        // requestPermission, which needs LocalContext to be an Activity, since the as cast throws
        // ClassCastException otherwise.
        TipDialog(
            title = title,
            tip = content,
            tipOk = tipOk,
            tipCancel = tipCancel,
            dismissClick = {
                viewModel.showDialog(false, "", "")
            },
            // 联系我们
            onclickConfirm = {
                viewModel.showDialog(false, "", "")
                viewModel.requestPermission(context as Activity)
            },
        )
    }
}
