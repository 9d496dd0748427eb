/*
 * Hosts a web page in Compose and ties it to a WebViewModel. WebScreen registers activity-result
 * launchers and hands them to the view model, along with the back callback and a keyboard helper,
 * so the view model can start other activities and get their results. It then renders
 * WebScreenContent, either directly or inside a share bottom sheet. WebScreenContent shows either
 * an error page or a title bar, the web view and an optional navigation bar, with a progress
 * overlay on top. AppWebView configures the WebView, installs the JS bridge and only then reports
 * the view to the view model.
 */
package com.dalderen.lib_yyt_commonRes.ui.web

import android.app.Activity
import android.content.Context
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.web.AccompanistWebChromeClient
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebViewState
import com.google.accompanist.web.rememberSaveableWebViewState
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.base.HeaderBean
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.ui.common.KeyboardVisibilityObserver
import com.dalderen.lib_yyt_commonRes.ui.common.LineHorizontal
import com.dalderen.lib_yyt_commonRes.ui.common.NavigationBarView
import com.dalderen.lib_yyt_commonRes.ui.common.ProgressIndicator
import com.dalderen.lib_yyt_commonRes.ui.common.ShareBottomSheet
import com.dalderen.lib_yyt_commonRes.ui.common.TitleBar
import com.dalderen.lib_yyt_commonRes.ui.common.TitleBarBackIcon
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils
import com.dalderen.lib_yyt_commonRes.utils.SoftKeyboardHelper
import com.dalderen.lib_yyt_commonRes.widget.ExtendedWebView
import com.braveren.base.util.singleClickable
import effects.ScreenEffect
import kotlinx.coroutines.launch
import theme.errorTipTextStyle
import theme.refreshBorderColor
import theme.refreshTextStyle

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WebScreen(
    modifier: Modifier = Modifier,
    fullScreen: Boolean = false,
    vm: WebViewModel = viewModel(),
    back: () -> Unit
) {
    // Launchers must be registered on every composition, not conditionally. Each one only forwards
    // its result to the matching view model callback, and the view model launches them later
    // through the references set below.
    val showSourceLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { vm.onShowNames(it.data) }
    val aliPayLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { vm.onPayResult(it.resultCode) }
    val payTypeLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { vm.payCallback(it.resultCode) }
    val fileChooserLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { vm.onFileChooserResult(it) }
    val mapLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { vm.locationCallback(it) }
    val bluetoothLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { vm.onPrintBluetoothResult(it) }
    val context: Context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so the launchers and helper are handed over again if the owner
    // changes. The cast requires the composition's context to be an Activity and throws
    // ClassCastException otherwise. onDispose removes the layout listener added here, so listeners
    // do not pile up across re-entries.
    DisposableEffect(lifecycleOwner) {
        vm.onBack = back
        vm.showSourceLauncher = showSourceLauncher
        vm.aliPayLauncher = aliPayLauncher
        vm.payTypeLauncher = payTypeLauncher
        vm.fileChooserLauncher = fileChooserLauncher
        vm.mapLauncher = mapLauncher
        vm.bluetoothLauncher = bluetoothLauncher
        vm.keyboardHelper = SoftKeyboardHelper(context as Activity)
        vm.keyboardHelper?.addLayoutListener()
        onDispose { vm.keyboardHelper?.removeLayoutListener() }
    }
    ScreenEffect(true)

    val uiState by vm.uiState.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()

    // In full-screen mode no sheet state is passed, so the share icon's sheetState?.show() does
    // nothing.
    if (fullScreen) {
        WebScreenContent(
            modifier = modifier,
            uiState = uiState,
            fullScreen = fullScreen,
            back = back,
            vm = vm
        )
    } else {
        // The sheet starts hidden and is opened only from the title bar's share icon.
        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
        ModalBottomSheetLayout(
            sheetContent = {
                ShareBottomSheet(
                    { scope.launch { sheetState.hide() } },
                    {
                        // Hiding runs in a coroutine and is not awaited, so the share call starts
                        // while the sheet is still animating closed.
                        scope.launch { sheetState.hide() }
                        vm.shareToSession()
                    },
                    {
                        scope.launch { sheetState.hide() }
                        vm.shareToTimeline()
                    }
                )
            },
            modifier = modifier.fillMaxSize(),
            sheetState = sheetState,
        ) {
            WebScreenContent(
                uiState = uiState,
                fullScreen = fullScreen,
                back = back,
                vm = vm,
                sheetState = sheetState
            )
        }
    }

    /**
     * 全局后退事件拦截
     *
     */
    BackHandler {
        // This handler is always enabled, so every back press is consumed. When keyBackEnable is
        // false the press does nothing and the screen is not left.
        if (uiState.keyBackEnable) vm.goBack()
    }

}

/**
 * Draws the screen from a WebUiState snapshot. Every user action is routed back through vm, and
 * sheetState is null when there is no share sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WebScreenContent(
    modifier: Modifier = Modifier,
    uiState: WebUiState,
    fullScreen: Boolean = false,
    back: () -> Unit,
    vm: WebViewModel,
    sheetState: ModalBottomSheetState? = null,
) {
    val scope = rememberCoroutineScope()
    // Saveable state keeps the WebView state across configuration changes, and its isLoading flag
    // drives the progress overlay below.
    val webState = rememberSaveableWebViewState()

    Box(modifier = modifier.fillMaxSize()) {
        // On error the whole web column is replaced. Only the refresh box, through vm.reload(),
        // leads back to the web content.
        if (uiState.showError) {
            Column(
                modifier = Modifier.fillMaxSize().background(Color.White),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // In full-screen mode the error page has no title bar, so the back callback cannot
                // be reached from it.
                if (!fullScreen) {
                    TitleBar(onBack = back)
                    LineHorizontal()
                }
                // The three weight(1f) spacers split the free height equally: above the image,
                // between the text and the button, and below the button.
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = painterResource(R.mipmap.img_page_net_error),
                    contentDescription = null,
                    modifier = Modifier.size(240.dp, 225.dp)
                )
                Text(text = stringResource(R.string.tip_page_error), style = errorTipTextStyle)
                Spacer(modifier = Modifier.weight(1f))
                Box(
                    modifier = Modifier
                        .size(240.dp, 40.dp)
                        .border(1.dp, refreshBorderColor, RoundedCornerShape(6.dp))
                        .singleClickable { vm.reload() },
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = stringResource(R.string.refresh), style = refreshTextStyle)
                }
                Spacer(modifier = Modifier.weight(1f))
            }
        } else {
            Column(modifier = Modifier.fillMaxSize()) {
                if (uiState.titleBarEnable) {
                    // The back arrow goes through vm.goBack, the same path as the system back
                    // press. The trailing lambda opens the share sheet only when shareEnable is
                    // true, which is also the only case where the share icon is drawn.
                    TitleBarBackIcon(
                        uiState.title,
                        endIcon = if (uiState.shareEnable) R.mipmap.ic_share_web else null,
                        clickBack = uiState.backEnable,
                        onBack = vm::goBack
                    ) {
                        if (uiState.shareEnable) {
                            scope.launch { sheetState?.show() }
                        }
                    }
                } else {
                    // Without a title bar, this spacer pads the content down by the status bar
                    // height so the page does not sit under it.
                    Spacer(modifier = Modifier.statusBarsPadding())
                }
                // The bridge is built with vm::onAction, so calls from page script reach the view
                // model. onCreated passes the configured view to vm.attachWebView.
                AppWebView(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    state = webState,
                    onCreated = { webView -> vm.attachWebView(webView) },
                    webClient = vm.webViewClient,
                    webChromeClient = vm.webChromeClient,
                    buildWebInterface = { WebJsBridge(it, vm::onAction) }
                )
                if (uiState.navigationBarEnable) {
                    // The flag is remembered inside this branch, so it resets to false if
                    // navigationBarEnable turns off and on again. The navigation bar is hidden
                    // while the keyboard is shown.
                    var keyboardVisible by remember { mutableStateOf(false) }
                    KeyboardVisibilityObserver { keyboardVisible = it }
                    if (!keyboardVisible) {
                        NavigationBarView(color = Color.White)
                    }
                }
            }
        }
        // The overlay is the last child of the Box, so it draws over both branches. It appears
        // while the page loads or while the view model reports LoadState.Loading.
        if (webState.isLoading || uiState.loadState is LoadState.Loading) {
            ProgressIndicator()
        }
    }
}

/**
 * Wraps the Accompanist WebView with fixed settings. The supplied onCreated runs after the
 * settings and the "app" JavaScript interface are in place, so callers always receive a fully
 * configured view.
 */
@Composable
fun AppWebView(
    modifier: Modifier = Modifier,
    state: WebViewState,
    onCreated: (WebView) -> Unit = {},
    webClient: AccompanistWebViewClient = remember { AccompanistWebViewClient() },
    webChromeClient: AccompanistWebChromeClient = remember { AccompanistWebChromeClient() },
    buildWebInterface: (WebView) -> WebJsBridge,
    onDispose: (WebView) -> Unit = {}
) {
    Surface(modifier = modifier) {
        // captureBackPresses is false, so back handling stays with WebScreen's BackHandler. The
        // factory builds an ExtendedWebView instead of a plain WebView.
        com.google.accompanist.web.WebView(
            state = state,
            captureBackPresses = false,
            onCreated = {
                it.setBackgroundColor(android.graphics.Color.WHITE)

                // 默认开启硬件加速
                it.setLayerType(View.LAYER_TYPE_HARDWARE, null)

                it.settings.apply {
                    // The existing user agent is kept, and a header string built from a default
                    // HeaderBean is appended after a space.
                    userAgentString = "$userAgentString ${CommonUtils.buildHeader(HeaderBean())}"
                    // JavaScript must stay enabled for the "app" bridge to be callable from the
                    // page.
                    javaScriptEnabled = true
                    // Together with loadWithOverviewMode, pages are laid out for their viewport
                    // meta width and first shown zoomed out to fit the screen.
                    useWideViewPort = true
                    loadWithOverviewMode = true
                    pluginState = WebSettings.PluginState.ON
                    /**
                     * 缩放操作
                     */
                    setSupportZoom(true) //支持缩放
                    builtInZoomControls = true //设置内置的缩放控件
                    displayZoomControls = false //隐藏原生的缩放控件
                    defaultZoom = WebSettings.ZoomDensity.CLOSE
                    //其他细节操作
                    cacheMode = WebSettings.LOAD_NO_CACHE //关闭 web 使用缓存
                    allowFileAccess = true //设置可以访问文件
                    domStorageEnabled = true // 开启 DOM storage API 功能
                    databaseEnabled = true //开启 database storage API 功能
                    layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS //支持内容重新布局
                    javaScriptCanOpenWindowsAutomatically = true //支持通过JS打开新窗口
                    loadsImagesAutomatically = true //支持自动加载图片
                    defaultTextEncodingName = "utf-8" //设置编码格式

                    // File access stays on for the WebView itself. These two flags stop script in
                    // file URL pages from reading other file URLs or other origins.
                    allowUniversalAccessFromFileURLs = false
                    allowFileAccessFromFileURLs = false
                }

                it.addJavascriptInterface(buildWebInterface(it), "app")

                onCreated.invoke(it)
            },
            onDispose = onDispose,
            client = webClient,
            chromeClient = webChromeClient,
        ) { context -> ExtendedWebView(context) }
    }
}
