// Stand-in for Accompanist WebView (com.google.accompanist:accompanist-webview), not served by the registry:
// a Compose wrapper over android.webkit.WebView whose clients keep a WebViewState (loading, title, url).
package com.google.accompanist.web

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

sealed class LoadingState {
    object Initializing : LoadingState()
    data class Loading(val progress: Float) : LoadingState()
    object Finished : LoadingState()
}

/**
 * Unlike Accompanist's state, this one holds no content to load and no page icon or load errors,
 * so nothing here loads a URL by itself.
 */
@Stable
class WebViewState {
    var lastLoadedUrl: String? by mutableStateOf(null)
        internal set
    var loadingState: LoadingState by mutableStateOf(LoadingState.Initializing)
        internal set
    val isLoading: Boolean
        get() = loadingState !is LoadingState.Finished
    var pageTitle: String? by mutableStateOf(null)
        internal set
    internal var canGoBack: Boolean by mutableStateOf(false)
    internal var viewState: Bundle? = null
    var webView: WebView? by mutableStateOf(null)
        internal set
}

/** A state that the caller's own loadUrl calls drive; it keeps the page's history over recreation. */
@Composable
fun rememberSaveableWebViewState(): WebViewState =
    rememberSaveable(saver = Saver<WebViewState, Bundle>(
        save = { state ->
            Bundle().apply {
                putString("pagetitle", state.pageTitle)
                putString("lastloaded", state.lastLoadedUrl)
                putBundle("bundle", state.viewState ?: state.webView?.let { view -> Bundle().also { view.saveState(it) } })
            }
        },
        restore = { bundle ->
            WebViewState().apply {
                pageTitle = bundle.getString("pagetitle")
                lastLoadedUrl = bundle.getString("lastloaded")
                viewState = bundle.getBundle("bundle")
            }
        }
    )) { WebViewState() }

@Composable
fun WebView(
    state: WebViewState,
    modifier: Modifier = Modifier,
    captureBackPresses: Boolean = true,
    onCreated: (WebView) -> Unit = {},
    onDispose: (WebView) -> Unit = {},
    client: AccompanistWebViewClient = remember { AccompanistWebViewClient() },
    chromeClient: AccompanistWebChromeClient = remember { AccompanistWebChromeClient() },
    factory: ((Context) -> WebView)? = null,
) {
    // Accompanist reads canGoBack from a WebViewNavigator passed to WebView, a parameter this stub
    // lacks; here the client keeps canGoBack on the state instead.
    BackHandler(captureBackPresses && state.canGoBack) { state.webView?.goBack() }
    client.state = state
    chromeClient.state = state
    AndroidView(
        factory = { context ->
            (factory?.invoke(context) ?: WebView(context)).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
                onCreated(this)
                state.viewState?.let { restoreState(it) }
                webChromeClient = chromeClient
                webViewClient = client
            }.also { state.webView = it }
        },
        modifier = modifier,
        onRelease = { view ->
            state.viewState = Bundle().also { view.saveState(it) }
            onDispose(view)
        }
    )
}

open class AccompanistWebViewClient : WebViewClient() {
    lateinit var state: WebViewState
        internal set

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        state.loadingState = LoadingState.Loading(0.0f)
        state.lastLoadedUrl = url
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        state.loadingState = LoadingState.Finished
    }

    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        state.canGoBack = view.canGoBack()
    }
}

open class AccompanistWebChromeClient : WebChromeClient() {
    lateinit var state: WebViewState
        internal set

    override fun onReceivedTitle(view: WebView, title: String?) {
        super.onReceivedTitle(view, title)
        state.pageTitle = title
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (state.loadingState is LoadingState.Finished) return
        state.loadingState = LoadingState.Loading(newProgress / 100.0f)
    }
}
