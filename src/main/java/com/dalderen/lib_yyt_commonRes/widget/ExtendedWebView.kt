package com.dalderen.lib_yyt_commonRes.widget

import android.content.Context
import android.webkit.WebView

/**
 * The WebView the web screen builds its page in.
 */
class ExtendedWebView(context: Context) : WebView(context)
