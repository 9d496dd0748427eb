/*
 * Runs one in-app web screen. It builds the UI state from the saved arguments, supplies the
 * Accompanist web and chrome clients, and routes WebEvent messages from the JS bridge to activity
 * launchers, downloads, Bluetooth printing and back navigation. attachWebView must run before most
 * actions, because it sets the weak WebView reference and creates the bridge that every
 * notification back to the page goes through. The screen assigns the launchers and feeds their
 * results into the public callback methods, which forward data to the page. While alive, the model
 * also reacts to LogBroadcaster tags: it registers in init and unregisters in onCleared.
 */
package com.dalderen.lib_yyt_commonRes.ui.web

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebBackForwardList
import android.webkit.WebChromeClient
import android.webkit.WebHistoryItem
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.core.content.FileProvider
import androidx.lifecycle.SavedStateHandle

import com.google.accompanist.web.AccompanistWebChromeClient
import com.google.accompanist.web.AccompanistWebViewClient
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.BarCode
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.bean.WebShareInfo
import com.dalderen.lib_yyt_commonRes.ui.PreviewActivity
import com.dalderen.lib_yyt_commonRes.utils.BluetoothPrintHelper
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils
import com.dalderen.lib_yyt_commonRes.utils.DownloadCallback
import com.dalderen.lib_yyt_commonRes.utils.FileHelper
import com.dalderen.lib_yyt_commonRes.utils.LogBroadcaster
import com.dalderen.lib_yyt_commonRes.utils.ObsUploader
import com.dalderen.lib_yyt_commonRes.utils.PhoneUtils
import com.dalderen.lib_yyt_commonRes.utils.SoftKeyboardHelper
import com.dalderen.lib_yyt_commonRes.utils.StatusBarUtils
import com.dalderen.lib_yyt_commonRes.utils.net.ApiClient
import com.dalderen.lib_yyt_commonRes.utils.net.CardApi
import com.braveren.base.util.CoroutineUtil
import com.braveren.base.util.DensityUtil
import com.braveren.base.util.LogUtil
import com.braveren.base.util.StringResUtil
import com.braveren.base.util.ToastUtil

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.File
import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Starts from a default WebUiState and stays registered as a LogBroadcaster listener from init
 * until onCleared.
 */
class WebViewModel(private val savedStateHandle: SavedStateHandle) :
    BaseViewModelMVI<WebUiState>(WebUiState()), LogBroadcaster.LogListener {
    /**
     * Weak, so the model does not keep the view alive. As a lateinit it throws if read before
     * attachWebView, which is why loadPage and goBack check isInitialized first.
     */
    private lateinit var mWebView: WeakReference<WebView>
    /**
     * The screen assigns each launcher. Every launch goes through ?.launch, so an event that
     * arrives before assignment is skipped without error.
     */
    var showSourceLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>? = null
    var aliPayLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>? = null
    var payTypeLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>? = null
    var fileChooserLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>? = null
    var mapLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>? = null
    var bluetoothLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>? = null
    /**
     * Created in attachWebView. Until then every webJsBridge?. call in this class does nothing.
     */
    private var webJsBridge: WebJsBridge2? = null
    /**
     * Holds the page's pending file-chooser callback from onShowFileChooser until
     * onFileChooserResult delivers the picked Uris.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    var keyboardHelper: SoftKeyboardHelper? = null

    /**
     * Set by InterceptBackEvent. While it is true, goBack passes the back press to the page
     * through clickBack instead of navigating.
     */
    private var interceptBack: Boolean = false

    /**
     * Starts as the "url" argument and is replaced by loadPage; share uses it as the key into the
     * share info map.
     */
    private var url = ""
    /**
     * A non-empty "title" argument pins the title, and updateTitle then ignores page titles.
     */
    private val title: String by lazy { savedStateHandle.get<String>("title") ?: "" }
    var onBack: () -> Unit = {}
    var location = ""
    private var bluetoothAddress = ""
    /**
     * Built on first use with the context of the WebView attached at that moment. It reports print
     * progress back through onAction as the OnPrint* events.
     */
    private val printHelper by lazy {
        BluetoothPrintHelper(mWebView.get()!!.context, ::onAction)
    }
    private var firstPageLoad = true
    /**
     * Registers the listener and starts the uploader client in a coroutine before the state is
     * filled from the arguments.
     */
    init {
        LogBroadcaster.addListener(this)
        CoroutineUtil.launchSafely(this, { ObsUploader.initClientAwait() })
        initState()
    }

    private fun initState() {
        // A missing "url" becomes empty. Missing flags default to true, except share_enable, which
        // defaults to false.
        url = savedStateHandle.get<String>("url").orEmpty()
        _uiState.update {
            it.copy(
                title = title,
                url = url,
                titleBarEnable = savedStateHandle.get<Boolean>("title_bar_enable")
                    ?: true,
                backEnable = savedStateHandle.get<Boolean>("back_enable") ?: true,
                navigationBarEnable = savedStateHandle.get<Boolean>("navigation_bar_enable")
                    ?: true,
                keyBackEnable = savedStateHandle.get<Boolean>("key_back_enable") ?: true,
                shareEnable = savedStateHandle.get<Boolean>("share_enable") ?: false
            )
        }
    }

    /**
     * Handles full-screen video, page titles and file inputs for the page.
     */
    val webChromeClient: AccompanistWebChromeClient by lazy {
        object : AccompanistWebChromeClient() {
            /**
             * These fields keep the full-screen wrapper, its container and the WebView callback
             * between onShowCustomView and onHideCustomView.
             */
            private var mCustomView: FrameLayout? = null
            private var mCustomViewContainer: FrameLayout? = null
            private var mCustomViewCallback: WebChromeClient.CustomViewCallback? = null

            override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
                if (view == null) return
                val context = mWebView.get()!!.context
                // Needs the WebView's context to be a ComponentActivity; the window's decor view
                // serves as the container, so the video covers the whole window.
                val fullscreenContainer =
                    (context as ComponentActivity).window.decorView as FrameLayout
                mCustomViewContainer = fullscreenContainer
                // A black wrapper fills the window behind the video, while the video view gets a
                // bottom margin of the status-bar height passed through DensityUtil.dpToPx.
                val layout = FrameLayout(view.context)
                layout.setBackgroundColor(Color.BLACK)
                layout.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                mCustomView = layout
                mCustomViewContainer?.addView(layout, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                lp.setMargins(
                    0, 0, 0,
                    DensityUtil.dpToPx(
                        context,
                        StatusBarUtils.getStatusBarHeight(context as Activity)
                    )
                )
                view.layoutParams = lp
                mCustomViewCallback = callback
            }

            override fun getVideoLoadingProgressView(): View? {
                return super.getVideoLoadingProgressView()
            }

            /**
             * Takes the wrapper off the decor view and tells the WebView the custom view is gone;
             * the stored callback itself is not cleared.
             */
            override fun onHideCustomView() {
                super.onHideCustomView()
                if (mCustomView != null) {
                    mCustomViewContainer?.removeView(mCustomView)
                }
                mCustomView = null
                mCustomViewCallback?.onCustomViewHidden()
            }

            /**
             * Page titles reach the title bar only when no title argument was given, because
             * updateTitle enforces that.
             */
            override fun onReceivedTitle(view: WebView, title: String?) {
                super.onReceivedTitle(view, title)
                if (title != null) updateTitle(title)
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: WebChromeClient.FileChooserParams?
            ): Boolean {
                // createIntent can return null. Returning true promises the page a later answer,
                // which onFileChooserResult sends through mFilePathCallback; otherwise the pending
                // callback is cleared and super decides.
                val intent = fileChooserParams?.createIntent()
                if (intent != null) {
                    mFilePathCallback = filePathCallback
                    fileChooserLauncher?.launch(intent)
                    return true
                }
                mFilePathCallback = null
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
            }
        }
    }

    val webViewClient: AccompanistWebViewClient by lazy {
        object : AccompanistWebViewClient() {
            /**
             * Runs the bridge's loadRepairCard on every finished page, and loadForm as well while
             * firstPageLoad is true.
             */
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                if (firstPageLoad) {
                    webJsBridge?.loadForm()
                }
                webJsBridge?.loadRepairCard()
            }

            /**
             * injectLocalStorage runs before super.onPageStarted, and every newly started page
             * clears any error view left by an earlier failure.
             */
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                webJsBridge?.injectLocalStorage(view)
                super.onPageStarted(view, url, favicon)
                _uiState.update { it.copy(showError = false) }
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                LogUtil.error("WebScreenVM，onReceivedError: ${error?.errorCode} ${error?.description}")
                // Errors from sub-resources such as images or scripts are only logged; the error
                // view reacts to main-frame failures alone.
                if (error == null || request?.isForMainFrame != true) return
                // ERROR_UNKNOWN (-1) is only logged. Every other main-frame error code switches to
                // the error view.
                if (error.errorCode != -1) _uiState.update { it.copy(showError = true) }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val url = request?.url?.toString().orEmpty()
                if (url.contains("tel:")) {
                    view?.context?.let { PhoneUtils.dial(it, url.replace("tel:", "")) };return true
                }
                if (url.contains("app:url=QRCode")) {
                    onAction(WebEvent.ShowSourceEvent(Intent().apply {
                        action = "QRActivity_XBKZ"
                        putExtra("autoEnlarged", true)//自动放大
                    }));return true
                }
                // Returning true stops the WebView from loading the link, and nothing else opens
                // it.
                if (url.startsWith("intent://")) return true
                if (url.contains("market://")) return true
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    /**
     * Hands the url to whatever app handles ACTION_VIEW. When none exists, the
     * ActivityNotFoundException is caught and only printed.
     */
    private fun openInBrowser(url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            mWebView.get()?.context?.startActivity(intent)
        } catch (e: android.content.ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Call once the WebView exists. It clears form data, stores the weak reference, builds the
     * bridge that calls back into onAction, and loads the current url.
     */
    fun attachWebView(webView: WebView) {
        webView.clearFormData()
        mWebView = WeakReference(webView)
        webJsBridge = WebJsBridge2(webView, ::onAction)
        webView.loadUrl(url)
        // Only the download url argument is used; the user agent, content disposition, mime type
        // and length are ignored.
        webView.setDownloadListener { s: String?, _: String?, _: String?, _: String?, _: Long ->
            openInBrowser(s!!)
        }
    }

    /**
     * Stores the url even when no view exists yet, so a later attachWebView or share sees the new
     * value.
     */
    fun loadPage(url: String) {
        this.url = url
        // Before the web view is attached, attachWebView loads this url.
        if (::mWebView.isInitialized) mWebView.get()?.loadUrl(this.url)
    }

    /**
     * Single entry point for WebEvent from the bridge and the print helper. GoBack and FinishPage
     * switch to Main because they touch the WebView and the screen's onBack; the other cases run
     * on the caller's thread.
     */
    fun onAction(intents: WebEvent) {
        when (intents) {
            is WebEvent.InterceptBackEvent -> interceptBack = intents.intercept
            // Clears interceptBack first, so this goBack navigates instead of handing the press
            // back to the page again.
            WebEvent.GoBack -> CoroutineUtil.launchSafely(this, {
                withContext(Dispatchers.Main) {
                    interceptBack = false
                    goBack()
                }
            })

            WebEvent.FinishPage -> CoroutineUtil.launchSafely(this, {
                withContext(Dispatchers.Main) {
                    finishPage()
                }
            })

            is WebEvent.ShowSourceEvent -> showSourceLauncher?.launch(intents.intent)
            is WebEvent.DownAlbumPhotoEvent -> downAlbumPhoto(intents.urlListJson)
            is WebEvent.DownloadFileEvent -> downLoadFileVM(intents.downloadUrl, intents.fileName)

            is WebEvent.OpenAliPayEvent -> aliPayLauncher?.launch(intents.intent)

            is WebEvent.PayTypeEvent -> payTypeLauncher?.launch(intents.intent)

            is WebEvent.ShowNavBarEvent -> updateTitleBarEnable(intents.show)

            // Opens the map screen with the last address received through locationCallback as the
            // "name" extra.
            WebEvent.ToLocation -> toLocation()
            is WebEvent.PreviewPhotoVideoEvent -> previewPicture(intents.urlListJson)

            is WebEvent.SetPrintEvent -> setPrint(intents.barCodeListJson)
            // The three print outcome events come from printHelper, which was built with
            // ::onAction.
            WebEvent.OnPrintFail -> onPrintFailed()
            WebEvent.OnPrintStared -> onPrintStart()
            WebEvent.OnPrintSuccess -> onPrintSuccess()
        }
    }

    /**
     * Result of the Bluetooth picker. The address is kept so later setPrint calls connect
     * directly; a result without the extra does nothing. The second block passed to launchSafely
     * runs onPrintFailed.
     */
    fun onPrintBluetoothResult(result: ActivityResult) = CoroutineUtil.launchSafely(this, {
        val addr = result.data?.getStringExtra("SelectedBDAddress")
        if (addr != null) { bluetoothAddress = addr;printHelper.connectBluetooth(addr) }
    }, { onPrintFailed() })

    /**
     * Toasts are shown on Main because callers may run on other dispatchers.
     */
    private suspend fun showDownloadFail() {
        withContext(Dispatchers.Main) {
            ToastUtil.showLongToast(StringResUtil.getString2(R.string.download_fail))
        }
    }

    private fun updateTitleBarEnable(enable: Boolean) {
        _uiState.update { it.copy(titleBarEnable = enable) }
    }

    private fun toLocation() {
        mapLauncher?.launch(Intent().apply {
            action = "MapLocationActivity_XBKZ"
            putExtra("name", location)
        })
    }

    /**
     * With the argument "Help", a page title "Home" is ignored; with an empty argument, "Home" is
     * shown.
     */
    fun updateTitle(title: String) {
        if (this.title.isEmpty()) _uiState.update { it.copy(title = title) }
    }

    /**
     * Unknown tags are ignored. A scan result waits 800 ms before it is sent to the page, and
     * voice results are passed on as they arrive.
     */
    override fun onLog(tag: String, data: String) {
        when (tag) {
            "event_common_web_choose_photo_success" -> onPhotoChosen(data)
            "event_common_web_choose_photo_successevent_common_show_loading" -> changeLoadState(LoadState.Loading())
            "event_common_web_choose_photo_successevent_common_cancel_loading" -> changeLoadState(LoadState.Fail())
            "event_common_get_face_callback" -> onFaceCallback(data)
            "event_common_scan_success" -> CoroutineUtil.launchSafely(this, {
                delay(800);webJsBridge?.notifyScanResult(data)
            })

            "event_common_web_voice_listen_callback" -> webJsBridge?.run {
                notifyVoiceListen(
                    data
                )
            }
        }
    }

    /**
     * Shows loading, saves every url in the JSON list, then shows success. On failure it shows a
     * toast and sets the Fail state.
     */
    private fun downAlbumPhoto(photoStr: String): Job =
        CoroutineUtil.launchSafely(this, {
            changeLoadState(LoadState.Loading())
            FileHelper.downloadUrlList(mWebView.get()!!.context, photoStr)
            changeLoadState(LoadState.Success())
        }, {
            ToastUtil.showLongToast(StringResUtil.getString2(R.string.download_fail))
            changeLoadState(LoadState.Fail())
        }
        )

    /**
     * Opens the preview from the Default dispatcher with the attached WebView's context.
     */
    private fun previewPicture(photoStr: String) = CoroutineUtil.launchSafely(this, {
        withContext(Dispatchers.Default) {
            PreviewActivity.openWithJson(mWebView.get()!!.context, photoStr)
        }
    })

    /**
     * Derives the MIME type from the last dot segment: "report.pdf" gives "application/pdf",
     * "report" gives "application/report", and "report." gives an empty segment, so nothing is
     * shared.
     */
    private fun shareFile(file: File, fileName: String) {
        val context = mWebView.get()?.context ?: return
        // FileProvider.getUriForFile throws IllegalArgumentException when the file is outside the
        // paths configured for this authority.
        val uri = FileProvider.getUriForFile(context, "com.quavenix.xbkz.fileProvider", file)
        val suffix = fileName.split(".").lastOrNull()?.takeIf { it.isNotEmpty() } ?: return
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.setType("application/$suffix")
        context.startActivity(Intent.createChooser(intent, "share"))
    }

    /**
     * Looks up the share info for the current url. With no entry nothing happens; otherwise the
     * share is reported and then sent with the given scene type.
     */
    fun share(sceneType: Int) = CoroutineUtil.launchSafely(this, {
        val info: WebShareInfo? = CommonUtils.getShareInfoMap()[url]
        if (info != null) {
            ApiClient.reportShare(info.id)
            CommonUtils.shareWeb(sceneType, info.title, info.content, info.url)
        }
    }, { })

    /**
     * shareToTimeline passes 1 and shareToSession passes 0 as the scene type.
     */
    fun shareToTimeline() {
        share(1)
    }

    fun shareToSession() {
        share(0)
    }

    /**
     * Parses the JSON into BarCode objects on Default and hands them to printHelper. With no
     * stored address, it asks for permission, opens the device picker and marks this attempt as
     * failed right away. The picker result then connects through onPrintBluetoothResult using the
     * bar codes already set. Once an address is stored, later calls connect directly.
     */
    private fun setPrint(barCodesJson: String) = CoroutineUtil.launchSafely(this, {
        onPrintStart()
        LogUtil.info("打印条码：$barCodesJson")
        launch(Dispatchers.Default) {
            val barCodes: List<BarCode> = Gson().fromJson(barCodesJson, TypeToken.getParameterized(List::class.java, BarCode::class.java).type)
            printHelper.setBarCodes(barCodes)

            if (bluetoothAddress.isEmpty()) {
                mWebView.get()?.context?.let { CommonUtils.repository.requestBluetoothPermission(it) {
                    bluetoothLauncher?.launch(Intent().apply { action = "BTActivity_XBKZ" })
                } }
                withContext(Dispatchers.Main) { onPrintFailed() }
            }
            else printHelper.connectBluetooth(bluetoothAddress)
        }
    }, { onPrintFailed() })

    /**
     * Shows loading for 500 ms, then reloads. Success is set as soon as reload is called, not when
     * the page finishes.
     */
    fun reload() = CoroutineUtil.launchSafely(this, {
        changeLoadState(LoadState.Loading())
        delay(500)
        mWebView.get()?.reload();changeLoadState(LoadState.Success())
    }, { changeLoadState(LoadState.Fail()) })

    /**
     * Checks the name, downloads into the cache path and shares the file once writing succeeds.
     * Empty or blank url and name values, or a name that leaves the cache directory, only show the
     * failure toast.
     */
    private fun downLoadFileVM(url: String, fileName: String) = CoroutineUtil.launchSafely(this, {
        if (url.trim().isEmpty() || fileName.trim().isEmpty()) {
            LogUtil.error("下载失败：下载地址或文件名为空");showDownloadFail() }
        else if (!isInCacheDir(fileName)) {
            LogUtil.error("下载失败：文件名无效");showDownloadFail() }
        else {
            changeLoadState(LoadState.Loading())

            // Both onError and onSuccess update the load state; onError shows its toast through a
            // new coroutine.
            val responseBody = CardApi.downloadFile(url)
            val decompressPath = FileHelper.getCachePath() + "/" + fileName
            FileHelper.writeResponseToFile(responseBody, decompressPath, object : DownloadCallback {
                override fun onProgress(percentage: Int) {}
                override fun onError() {
                    changeLoadState(LoadState.Fail())
                    CoroutineUtil.launchSafely(this@WebViewModel, { showDownloadFail() })
                }
                override fun onSuccess(filePath: String) {
                    shareFile(File(filePath), fileName)
                    changeLoadState(LoadState.Success())
                }
            })
        }
    }, { changeLoadState(LoadState.Fail()) })

    /**
     * Compares canonical paths, so ".." and symlinks are resolved first. With base /c, "a.pdf"
     * gives /c/a.pdf, which passes; "../x" gives /x, which fails; "." gives /c itself, which fails
     * because a separator is appended to base.
     */
    private fun isInCacheDir(fileName: String): Boolean {
        val base = File(FileHelper.getCachePath()).canonicalFile
        val target = File(base, fileName).canonicalFile
        return target.path.startsWith(base.path.trimEnd(File.separatorChar) + File.separator)
    }

    /**
     * Hides the keyboard and scans the history. If a later entry repeats the first entry's url,
     * the history is cleared; for example, [A, B, A] clears at the third item. After that, the
     * page handles the press when it intercepts back; otherwise the WebView goes back or the page
     * finishes.
     */
    fun goBack() {
        if (::mWebView.isInitialized) {
            val webView: WebView = mWebView.get() ?: return
            // Needs the WebView's context to be an Activity.
            CommonUtils.hideKeyboard(webView.context as Activity)
            val mWebBackForwardList: WebBackForwardList = webView.copyBackForwardList()
            var url = ""
            for (i in 0 until mWebBackForwardList.size) {
                val item: WebHistoryItem = mWebBackForwardList.getItemAtIndex(i)
                if (i == 0) url = item.url else if (item.url == url) {
                    webView.clearHistory()
                    LogUtil.info("历史中存在相同的url,则清空历史，URL: ${item.url}, Title: ${item.title}")
                }
            }
            //js页面拦截了返回按键，所以返回按键事件反馈给页面执行
            if (interceptBack) webJsBridge?.clickBack()
            else {
                if (webView.canGoBack()) webView.goBack() else finishPage()
            }
        }
    }

    /**
     * Broadcasts the back tag before calling the screen's onBack.
     */
    private fun finishPage() {
        LogBroadcaster.dispatchLog("event_teacher_message_detail_back", "")
        onBack()
    }

    /**
     * Unregisters the listener and starts closing the uploader before super.onCleared.
     */
    override fun onCleared() {
        LogBroadcaster.removeListener(this)
        CoroutineUtil.launchSafely(this, { ObsUploader.closeClientAwait() })
        super.onCleared()
    }

    /**
     * 获取地址回调
     */
    fun locationCallback(result: ActivityResult) {
        // Only result code 100001 is read. The address is sent to the page and kept for the next
        // toLocation launch.
        if (result.resultCode == 100001) "location".let {
            result.data?.getStringExtra(it)?.let { data ->
                location = data
                webJsBridge?.notifyAddress(data)
            }
        }
    }

    /**
     * Only -1 is forwarded here, while onPayResult forwards any value.
     */
    fun payCallback(payType: Int) {
        if (payType == -1) {
            webJsBridge?.notifyPaymentStatus(payType)
        }
    }

    fun onPayResult(payType: Int) {
        webJsBridge?.notifyPaymentStatus(payType)
    }

    /**
     * Clears the stored address, so the next setPrint opens the device picker again.
     */
    private fun onPrintFailed() { bluetoothAddress = "";changeLoadState(LoadState.Fail()) }

    private fun onPrintStart() { changeLoadState(LoadState.Loading()) }

    fun onPrintSuccess() { changeLoadState(LoadState.Success()) }

    /**
     * 通讯录回调
     */
    fun onShowNames(intent: Intent?) {
        // The page receives ArrayList.toString output, so ["a", "b"] arrives as "[a, b]".
        intent?.getStringArrayListExtra("name")?.let { webJsBridge?.notifyShowName(it.toString()) }
    }

    /**
     * 图片选择回调
     */
    fun onPhotoChosen(list: String) = CoroutineUtil.launchSafely(this, {
        // Sets Success first, which ends the loading state that the show-loading tag may have
        // started.
        changeLoadState(LoadState.Success())
        webJsBridge?.notifyFormUpload(list)
    })

    /**
     * 文件选择回调
     */
    fun onFileChooserResult(result: ActivityResult) {
        // Reads only a single data Uri. A cancel, or a result with no Uri, sends an empty array;
        // the callback stays stored afterwards.
        val results = if (result.resultCode == Activity.RESULT_OK) {
            result.data?.data?.let {
                arrayOf(it)
            } ?: emptyArray()
        } else emptyArray()

        mFilePathCallback?.onReceiveValue(results)
    }

    /**
     * 拍照回调
     */
    fun onFaceCallback(urlJson: String) {
        webJsBridge?.notifyFaceResult(urlJson)
    }
}
