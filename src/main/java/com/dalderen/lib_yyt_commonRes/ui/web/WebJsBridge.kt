/*
 * Exposes Kotlin methods to a WebView page's JavaScript and turns each call into one of three
 * kinds of action. Some emit a WebEvent through the onAction callback for the owning screen to
 * handle. Some post an EventBus event tagged with the hash code of the WebView's context. The rest
 * start an activity directly from that context, mostly through implicit action strings. Inputs
 * arrive as JSON strings or plain arguments, and only some methods catch parse failures. Because
 * @JavascriptInterface methods run on the WebView's bridge thread rather than the UI thread,
 * onAction is also invoked on that thread.
 */
package com.dalderen.lib_yyt_commonRes.ui.web

import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.core.MainApplication
import eventbus.EventBusHelper
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.bean.H5PayOrder
import com.dalderen.lib_yyt_commonRes.bean.WebBean
import com.dalderen.lib_yyt_commonRes.bean.WebDownloadPdfData
import com.dalderen.lib_yyt_commonRes.bean.WebIflytekResult
import com.dalderen.lib_yyt_commonRes.bean.WebOpenFileData
import com.dalderen.lib_yyt_commonRes.bean.WebUploadPhotoData
import com.dalderen.lib_yyt_commonRes.bean.event.ShowChoosePhotoDialogEvent
import com.dalderen.lib_yyt_commonRes.bean.event.ShowListenDialogEvent
import com.dalderen.lib_yyt_commonRes.bean.event.ShowRecordDialogEvent
import com.dalderen.lib_yyt_commonRes.ui.QrScanActivity
import com.dalderen.lib_yyt_commonRes.ui.attendance.AttendanceCalendarActivity
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils
import com.dalderen.lib_yyt_commonRes.utils.DateUtils
import com.dalderen.lib_yyt_commonRes.utils.SpUtil
import com.braveren.base.util.LogUtils
import com.braveren.base.util.StringResUtil
import app.json.JsonParseException
import app.model.LoginStatusEvent
import org.json.JSONArray
import org.json.JSONException
import json.JsonUtilHolder

/**
 * webView supplies the context for every launch and every hash-code tag, and onAction receives
 * every WebEvent; the bridge keeps no other state.
 */
class WebJsBridge(private val webView: WebView, private val onAction: (WebEvent) -> Unit) {
    /**
     * Opens the attendance calendar for the logged-in user with today's date, reading id, login
     * name and avatar from the application's appBean; user_id is prefixed with an empty string to
     * make it a String.
     */
    @JavascriptInterface
    fun JumpSalary() {
        //跳转人事薪资
        val appBean = MainApplication.getInstance().appBean
        webView.context.also { context ->

            AttendanceCalendarActivity.start(
                context,
                "" + appBean.user_id,
                appBean.login_name,
                DateUtils.currentDate(),
                appBean.head_Pic
            )
        }
    }

    @JavascriptInterface
    fun getUserMsg(): String {

        // Returns synchronously to the page; a missing WebBean and a null serialization result
        // both become an empty string, so the page never receives null.
        val webBean: WebBean? = CommonUtils.getWebBean()
        val jsonStr = if(webBean == null)
            ""
        else
            JsonUtilHolder.toJson(webBean) ?: ""

        LogUtils.logInfo("getUserMsg():$jsonStr")
        return jsonStr
    }

    @JavascriptInterface
    fun uploadAudio(jsData: String) {
        // The event carries the hash code of the WebView's context so a subscriber can tell which
        // host context asked for the recording dialog.
        EventBusHelper.getDefault().post(ShowRecordDialogEvent("event_common_web_choose_photo_success",webView.context.hashCode()))
    }

    @JavascriptInterface
    fun voiceListen(jsData: String) {
        LogUtils.logInfo("打开听写 参数:$jsData")
        val webIflytekResult = JsonUtilHolder.fromJson( jsData, WebIflytekResult::class.java)
        // Only the parsed id is forwarded; WebVoiceHelper later returns that same id inside the
        // WebIflytekResult, so the page can pair the text with its request.
        EventBusHelper.getDefault().post(ShowListenDialogEvent("event_common_web_voice_listen_callback",webIflytekResult.id,webView.context.hashCode()))
    }

    @JavascriptInterface
    fun openUrl(jsData: String) {
        LogUtils.logInfo("openUrl 参数::$jsData")
        val webBean: WebBean = JsonUtilHolder.fromJson( jsData, WebBean::class.java)
        // A headShow of 1 turns on the title bar, and an enableGesture of "1" turns on key-back;
        // back and navigation bars are always enabled and the title is blank. For example,
        // headShow 0 with enableGesture "1" gives title_bar_enable false and key_back_enable true.
        openWebActivity(
            webView.context,
            webBean.url,
            "",
            true,
            webBean.headShow == 1,
            true,
            "1" == webBean.enableGesture
        )

    }

    @JavascriptInterface
    fun downAlbumPhotoActivity(jsData: String) {
        LogUtils.logInfo("下载图片/视频 参数:$jsData")
        // The JSON is forwarded unparsed; the host decodes the URL list.
        onAction.invoke(WebEvent.DownAlbumPhotoEvent(jsData));
    }

    @JavascriptInterface
    fun previewPhotoVideo(jsData: String) {
        LogUtils.logInfo("预览 图片/视频 参数:$jsData")
        onAction.invoke(WebEvent.PreviewPhotoVideoEvent(jsData));
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun uploadPhotoActivity(jsData: String) {
        LogUtils.logInfo("H5上传菜单弹框 参数:$jsData")
        // Expects a two-element array such as [9, 1], where 9 is the photo count and 1 is mapped
        // by compatType to a set of media types. Arrays of any other length are ignored without
        // feedback, and malformed text throws JSONException out of the call.
        val jsonArray = JSONArray(jsData)
        // 只处理 [数量, 类型] 两项参数
        if (jsonArray.length() == 2) {
            val totalChoosePhotoNum = jsonArray.getInt(0)
            val type = jsonArray.getInt(1)
            showChoosePhotoDialog(
                totalChoosePhotoNum,
                ShowChoosePhotoDialogEvent.compatType(type)
            )
        }
    }

    @JavascriptInterface
    fun uploadPhotoActivity2(jsData: String) {
        LogUtils.logInfo("H5上传菜单弹框 参数:$jsData")

        // Object form of the same request; the media types already arrive as a set, so no
        // compatType mapping is applied.
        val webUploadPhotoData = JsonUtilHolder.fromJson(jsData, WebUploadPhotoData::class.java)
        showChoosePhotoDialog(
            webUploadPhotoData.num,
            webUploadPhotoData.types
        )
    }

    @JavascriptInterface
    fun ifShowNavBar(isShow: String) {
        // Only the exact string "1" shows the bar; "true", "0" or anything else hides it.
        onAction.invoke(WebEvent.ShowNavBarEvent("1" == isShow));
    }

    @JavascriptInterface
    fun interceptBack(isIntercept: Boolean) {
        onAction.invoke(WebEvent.InterceptBackEvent(isIntercept));
    }

    /**
     * Starts the target screen by its implicit action string and passes the display flags as
     * extras. No new-task flag is added, so the WebView's context must be an Activity.
     */
    private fun openWebActivity(
        context: Context,
        url: String?,
        title: String,
        back_enable: Boolean,
        title_bar_enable: Boolean,
        navigation_bar_enable: Boolean,
        key_back_enable: Boolean
    ) {
        val intent = Intent().apply {
            action = "WebActivity_XBKZ"
            putExtra("url", url)
            putExtra("title", title)
            putExtra("back_enable", back_enable)
            putExtra("title_bar_enable", title_bar_enable)
            putExtra("navigation_bar_enable", navigation_bar_enable)
            putExtra("key_back_enable", key_back_enable)
        }
        context.startActivity(intent)
    }

    @JavascriptInterface
    fun closeActivity() {
        onAction.invoke(WebEvent.FinishPage)
    }

    @JavascriptInterface
    fun goBack() {
        onAction.invoke(WebEvent.GoBack)
    }

    @JavascriptInterface
    fun getLocationFormApp() {
        val context = webView.context
        // The location event is sent only after the permission callback runs and only if the
        // device's location service is on. With location off, only a debug log is written, and
        // this call sends nothing back to the page.
        CommonUtils.repository.requestLocationPermission(context){
            if (CommonUtils.isLocationEnabled(context)) {
                onAction.invoke(WebEvent.ToLocation);
            } else {
                ConsoleLogUtils.logDebug(StringResUtil.getString2(R.string.permission_please_open_location))
            }
        }
    }

    @JavascriptInterface
    fun choosePayType(payData: String) {
        try {
            // The extra keys must match what the receiving pay screen reads, including the order
            // number stored under "olderNum". Only JsonParseException is caught, and the host, not
            // the bridge, starts the intent.
            val order = JsonUtilHolder.fromJson(payData, H5PayOrder::class.java)
            val intent = Intent().apply {
                action = "MethodActivity_XBKZ"
                putExtra("olderNum", order.orderNumber)
                putExtra("allPayMoney", order.orderAmount)
            }
            onAction.invoke(WebEvent.PayTypeEvent(intent))
        } catch (e: JsonParseException) {
            LogUtils.logError("choosePayType() 解析JSON参数失败")
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun openAliPay(payData: String) {
        // payData is used unparsed as the URL to load, and toastEnable is set to false.
        val intent = Intent().apply {
            action = "PayWebViewActivity_XBKZ"
            putExtra("PayType", "AliPay")
            putExtra("loadUrl", payData)
            putExtra("toastEnable", false)
        }
        onAction.invoke(WebEvent.OpenAliPayEvent(intent))
    }

    @JavascriptInterface
    fun downloadFile(jsData: String) {
        try {
            // A parse failure is logged and nothing is emitted; otherwise the URL and file name go
            // to the host for downloading.
            val pdfData = JsonUtilHolder.fromJson(jsData, WebDownloadPdfData::class.java)
            onAction.invoke(WebEvent.DownloadFileEvent(pdfData.url, pdfData.fileName))
        } catch (e: JsonParseException) {
            LogUtils.logError("downloadFile() 解析JSON参数失败")
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun setPrint(jsData: String) {
        // Raw JSON is passed through, and the host parses the barcode list.
        onAction.invoke(WebEvent.SetPrintEvent(jsData))
    }

    /**
     * Both photo entry points end here; the event carries the fixed callback name, the count, the
     * media types and the context hash code.
     */
    private fun showChoosePhotoDialog(totalChoosePhotoNum: Int, mediaTypes: Set<Int>) {
        EventBusHelper.getDefault().post(
            ShowChoosePhotoDialogEvent(
                mediaTypes,
                "event_common_web_choose_photo_success",
                true,
                false,
                totalChoosePhotoNum,
                webView.context.hashCode()
            )
        )
    }

    /**
     * Acts only when the stored IsLogin flag is true; otherwise the call does nothing. When it
     * acts, it closes the page first and then posts LoginStatusEvent.
     */
    @JavascriptInterface
    fun tokenInvalidateOut() {
        LogUtils.logError("Token 过期，退出登录")

        // 检查登录状态
        val isLogin = SpUtil.getValue("IsLogin", false) as Boolean
        if (!isLogin) return

        // 关闭此次activity
        onAction.invoke(WebEvent.FinishPage)

        // 发送登出事件
        EventBusHelper.getDefault().post(LoginStatusEvent())
    }

    /**
     * Unlike most launches here, this uses an explicit intent to QrScanActivity; this method
     * returns no scan result to the page.
     */
    @JavascriptInterface
    fun scanCode() {
        // 获取当前 WebView 的上下文
        val context = webView.context

        // 创建跳转到 QrScanActivity 的 Intent
        val intent = Intent(context, QrScanActivity::class.java)

        // 启动扫码 Activity
        context.startActivity(intent)
    }

    @JavascriptInterface
    fun gatherFace(jsData: String) {
        // The parsed fileUrl is sent as the "face" extra; parse failures are not caught here.
        val webOpenFileData = JsonUtilHolder.fromJson(jsData, WebOpenFileData::class.java)
        val context = webView.context
        val intent =  Intent("FaceGatherActivity_XBKZ")
        intent.putExtra("face", webOpenFileData.fileUrl)
        context.startActivity(intent)
    }

    @JavascriptInterface
    fun showSource(depotId: String, type: Int) {
        val intent = Intent().apply {
            action = "QRActivity_XBKZ"  //二维码显示页面
            putExtra("depotId", depotId)
            putExtra("type", type)
            putExtra("autoEnlarged", true)
        }
        onAction.invoke(WebEvent.ShowSourceEvent(intent))
    }

    @JavascriptInterface
    fun openFile(jsData: String) {
        try {
            val webOpenFileData =
                JsonUtilHolder.fromJson(jsData, WebOpenFileData::class.java)
            val context = webView.context

            // fileName is sent as the title under "standName", and fileTypeName under "type"; a
            // parse failure is logged and nothing opens.
            val intent = Intent("ResourceInfoActivity_XBKZ").apply {
                putExtra("fileUrl", webOpenFileData.fileUrl);
                //标题名称
                putExtra("standName", webOpenFileData.fileName);
                putExtra("type", webOpenFileData.fileTypeName);
            }
            context.startActivity(intent)
        } catch (e: JsonParseException) {
            LogUtils.logError("openFile() 解析JSON参数失败")
            e.printStackTrace()
        }

    }

}
