/*
 * Defines the closed set of requests the web bridge hands to its host screen through one callback.
 * Requests with no data are data objects. The others carry one of three things: the page's raw
 * JSON unparsed, a flag, or an Intent already built for the host to launch.
 */
package com.dalderen.lib_yyt_commonRes.ui.web

import android.content.Intent

sealed class WebEvent {

    data object OnPrintStared
        : WebEvent()

    data object OnPrintFail
        : WebEvent()

    data object OnPrintSuccess
        : WebEvent()

    class SetPrintEvent(val barCodeListJson: String)
        : WebEvent()

    data object FinishPage
        : WebEvent()

    class ShowNavBarEvent(val show: Boolean)
        : WebEvent()

    class InterceptBackEvent(val intercept: Boolean)
        : WebEvent()

    class DownAlbumPhotoEvent(val urlListJson: String)
        : WebEvent()

    class DownloadFileEvent(val downloadUrl: String, val fileName: String)
        : WebEvent()

    class PreviewPhotoVideoEvent(val urlListJson: String)
        : WebEvent()

    data object GoBack
        : WebEvent()

    data object ToLocation
        : WebEvent()

    class PayTypeEvent(val intent: Intent)
        : WebEvent()

    class OpenAliPayEvent(val intent: Intent)
        : WebEvent()

    class ShowSourceEvent(val intent: Intent)
        : WebEvent()

}
