/*
 * Shows a full-screen black previewer that pages through the view model's media list. Images load
 * through a Coil painter, and videos use a player that the view model creates for each page. State
 * is collected with lifecycle awareness, and page changes are reported back through
 * onPageSelected. Host resume and pause events are forwarded so the view model can control its
 * current player. The close and download buttons overlay the pager and are drawn even when the
 * list is empty.
 */
package com.dalderen.lib_yyt_commonRes.ui

import android.content.Context

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import coil.compose.rememberAsyncImagePainter

import com.prileza.scale.zoomable.pager.ZoomablePager
import com.prileza.scale.zoomable.pager.rememberZoomablePagerState
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.bean.PreviewMediaType
import com.dalderen.lib_yyt_commonRes.ui.common.NavigationBar
import com.braveren.base.util.debouncedClick
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

import ui.palette.AppTextStyles
import ui.palette.ColorPalette

/**
 * 图片&视频预览页面（Compose）
 */
@Composable
fun PreviewScreen(
    viewModel: PreviewMediaViewModel = viewModel(),
    back: () -> Unit
) {
    // 生命周期处理
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner, so if the owner changes, the observer is removed from the old
    // lifecycle and added to the new one.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // Only resume and pause matter here; all other lifecycle events are ignored.
                Lifecycle.Event.ON_RESUME -> viewModel.resumeCurrentPlayer()
                Lifecycle.Event.ON_PAUSE -> viewModel.pauseCurrentPlayer()
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing on dispose stops the observer, which captures viewModel, from outliving this
        // composable.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Collection pauses while the lifecycle is below STARTED, so the screen does not recompose in
    // the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Box(...) -> 多页预览主容器
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        // With an empty list no pager or page indicator is built, and only the black background
        // and the two buttons remain.
        if (uiState.mediaList.isNotEmpty()) {
            // 当前索引由 Pager 驱动，初始索引由 VM 维护
            val pageState = rememberZoomablePagerState(uiState.mediaIndex) {
                // The page count comes from a lambda that reads the current list size each time it
                // is called.
                uiState.mediaList.size
            }

            ZoomablePager(
                state = pageState
            ) { page ->
                val item = uiState.mediaList[page]
                when (item.type) {
                    PreviewMediaType.IMAGE -> {
                        // coil 图片加载（使用 coil-compose 显式导入）
                        val imageState = rememberAsyncImagePainter(
                            model = item.url
                        )
                        // The painter's intrinsic size is handed to ZoomablePolicy together with
                        // the image it wraps.
                        ZoomablePolicy(imageState.intrinsicSize) {
                            Image(
                                painter = imageState,
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize()
                            )
                        }
                        // 尺寸未知时显示加载进度
                        if (imageState.intrinsicSize == Size.Unspecified) {
                            // This overlay is drawn after the image, so the spinner sits on top
                            // while intrinsicSize is still Size.Unspecified, before Coil reports a
                            // size.
                            Box(modifier = Modifier.fillMaxSize()) {
                                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                            }
                        }
                    }

                    PreviewMediaType.VIDEO -> {
                        // The page index is passed with the context, url and cover, so
                        // getOrCreatePlayer can hand back an existing player for that page instead
                        // of a new one.
                        VideoPreview(
                            url = item.url,
                            cover = item.cover,
                            initPlayer = { context, url, cover ->
                                viewModel.getOrCreatePlayer(page, context, url, cover)
                            })
                    }
                }
            }


            // 角标：当前索引/总数
            val currentIndex by remember {
                // derivedStateOf makes readers recompose only when currentPage actually changes.
                derivedStateOf { pageState.currentPage }
            }
            // The indicator is 1-based: for example, currentIndex 0 with five items shows "1/5".
            // The LaunchedEffect below is keyed on currentIndex, so onPageSelected runs once on
            // first composition and again on every page change.
            Box(
                modifier = Modifier
                    .statusBarsPadding()
                    .align(Alignment.TopEnd)
                    .padding(top = 10.dp, end = 16.dp)
                    .wrapContentHeight()
                    .background(ColorPalette.Swatch54, RoundedCornerShape(20.dp))
                    .padding(horizontal = 8.dp, vertical = 2.dp),
                contentAlignment = Alignment.Center
            ) {
                // 角标：当前索引/总数
                Text(
                    text = ((currentIndex + 1).toString() + "/" + uiState.mediaList.size),
                    style = AppTextStyles.pageIndicator()
                )
            }

            // 通知 ViewModel 当前可见页
            LaunchedEffect(currentIndex) { viewModel.onPageSelected(currentIndex) }
        }
        // 关闭 + 下载按钮
        Image(
            painter = painterResource(id = R.drawable.ic_close_preview),
            contentDescription = null,
            modifier = Modifier
                .statusBarsPadding()
                .padding(start = 16.dp, top = 0.dp)
                .size(34.dp)
                .debouncedClick {
                    // The close icon has no explicit alignment, so it takes the Box default
                    // top-start position under the status bar.
                    back()
                }
        )

        Image(
            painter = painterResource(id = R.drawable.ic_download_gray),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .navigationBarsPadding()
                .padding(end = 16.dp, bottom = 40.dp)
                .size(40.dp)
                .debouncedClick {
                    // Downloads whatever the view model considers current, which the
                    // onPageSelected calls keep in step with the visible page.
                    viewModel.downloadCurrentMedia()
                }
        )
    }
}


/**
 * 视频预览：使用 GSYVideoPlayer（AndroidView 包裹）。
 */
@Composable
fun VideoPreview(
    url: String,
    cover: String,
    initPlayer: (Context, String, String) -> StandardGSYVideoPlayer
) {
    // The player takes all height left over by weight(1f), and the NavigationBar sits below it.
    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // The factory runs only when the view is first created, and update is empty, so later
        // changes to url or cover do not reach an existing player.
        AndroidView(
            factory = { ctx ->
                // 由调用方创建播放器实例
                initPlayer(ctx, url, cover)
            },
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            update = {}
        )

        NavigationBar()
    }
}
