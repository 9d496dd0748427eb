/*
 * Pushes native results into the page of one WebView by running JavaScript on it. Each notify,
 * load or click method builds a javascript: call to a page function, passes any text argument
 * through escapeJs so it fits inside a single-quoted literal, and hands the script to
 * evaluateJavascript, whose callback goes to a companion handler that ignores the value. The
 * serialized web bean is built once per bridge and shared by loadForm, loadRepairCard and
 * injectLocalStorage, which also seeds localStorage with token, school and student fields.
 */
package com.dalderen.lib_yyt_commonRes.ui.web

import android.webkit.WebView
import app.core.MainApplication
import json.JsonUtilHolder
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils
import com.dalderen.lib_yyt_commonRes.utils.SpUtil
import com.braveren.base.util.LogUtil

/**
 *WebView JavaScript 通信处理器
 * 负责 WebView 与原生应用之间的JS 交互桥梁
 *
 */
class WebJsBridge2(
    private val webView: WebView, private val onAction: Function1<*, *>
) {

    /**
     * Built on the first getBeanJson call and then kept for the bridge's lifetime, so later
     * changes to the web bean do not reach the page; holds an empty string when there is no bean.
     */
    private val lazyBeanJson = lazy { serializeWebBean() }

    fun notifyAddress(location: String) {
        // The location goes in as a quoted JS string, for example O'Hare becomes 'O\'Hare' so the
        // quote does not end the literal early.
        webView.evaluateJavascript("javascript:getAddressFormApp('${escapeJs(location)}')") {
            onAddressResult(it)
        }
    }

    fun notifyFaceResult(result: String) {
        webView.evaluateJavascript("javascript:gatherFaceResult('${escapeJs(result)}')") {
            onFaceResult(it)
        }
    }

    fun notifyPaymentStatus(resultCode: Int) {
        // The code is an Int, so it goes in unquoted as a JS number and needs no escaping.
        webView.evaluateJavascript("javascript:paymentStatus(${resultCode})") {
            onPaymentResult(it)
        }
    }

    fun notifyScanResult(result: String) {
        webView.evaluateJavascript("javascript:scanCodeResult('${escapeJs(result)}')") {
            onScanResult(it)
        }
    }

    fun clickBack() {
        webView.evaluateJavascript("javascript:clickBackBtn()") {
            onBackResult(it)
        }
    }


    fun notifyFormUpload(resultJson: String) {
        webView.evaluateJavascript("javascript:getFormAndroidUploadResource('${escapeJs(resultJson)}')") {
            onUploadResult(it)
        }
    }

    fun notifyShowName(resultJson: String) {
        webView.evaluateJavascript("javascript:showName('${escapeJs(resultJson)}')") {
            onShowNameResult(it)
        }
    }

    fun notifyVoiceListen(resultJson: String) {
        webView.evaluateJavascript("javascript:voiceListenHandle('${escapeJs(resultJson)}')") {
            onVoiceListenResult(it)
        }
    }

    private fun getBeanJson(): String {
        return lazyBeanJson.value
    }

    fun loadForm() {
        webView.evaluateJavascript("javascript:getFormAndroid('${escapeJs(getBeanJson())}')") {
            onFormResult(it)
        }
    }

    fun loadRepairCard() {
        webView.evaluateJavascript("javascript:getFormAndroidRepairCard('${escapeJs(getBeanJson())}')") {
            onRepairCardResult(it)
        }
    }

    /**
     * Writes to the WebView passed in, which shadows the bridge's own webView field.
     */
    fun injectLocalStorage(webView: WebView) {
        // The stored console flag becomes the text 1 or 0 for the page.
        val isDebug = if (JsonUtilHolder.getPreferences("qlt_data")
                .getBoolean("key_console_status", false)) "1" else "0"
        // Clearing first drops every key from an earlier session, so student keys skipped below
        // keep no stale values.
        val stringBuffer = StringBuffer("javascript:window.localStorage.clear();")
        stringBuffer.append("window.localStorage.setItem('platform','xbkz');")
        stringBuffer.append("window.localStorage.setItem('version','1');")
        stringBuffer.append("window.localStorage.setItem('vConsoleStatus','$isDebug');")
        stringBuffer.append("window.localStorage.setItem('token','${escapeJs(SpUtil.getToken())}');")

        MainApplication.getInstance().appBean.let {
            stringBuffer.append("window.localStorage.setItem('schoolId','${escapeJs(it.schoolId)}');")
            stringBuffer.append("window.localStorage.setItem('schoolName','${escapeJs(it.schoolName)}');")
            stringBuffer.append("window.localStorage.setItem('userAvatarPath','${escapeJs(it.head_Pic)}');")
            stringBuffer.append("window.localStorage.setItem('level','${escapeJs(it.LEVEL)}');")
            stringBuffer.append("window.localStorage.setItem('phone','${escapeJs(it.mobile_phone)}');")
            // Student keys are written only when a baby is present.
            it.baby?.let { baby ->
                stringBuffer.append("window.localStorage.setItem('stuId','${escapeJs(baby.id)}');")
                stringBuffer.append("window.localStorage.setItem('stuName','${escapeJs(baby.stuName)}');")
                stringBuffer.append("window.localStorage.setItem('className','${escapeJs(baby.className)}');")
            }
        }
        stringBuffer.append("window.localStorage.setItem('userInfo','${escapeJs(getBeanJson())}');")
        webView.evaluateJavascript(stringBuffer.toString()) {
            onUserInfoResult(it)
        }
    }



    companion object {

        /**
         * Returns an empty string when CommonUtils has no web bean; otherwise logs the JSON and
         * returns it.
         */
        fun serializeWebBean(): String {
            return CommonUtils.getWebBean()?.let {
                JsonUtilHolder.toJson(it).also { json -> LogUtil.log(json) }
            } ?: ""
        }

        // 转义后可安全放入 JS 单引号字符串
        private fun escapeJs(value: Any?): String {
            // Backslashes are doubled first so the ones added by later replacements are not
            // doubled again, for example a'b\c becomes a\'b\\c; U+2028 and U+2029 are escaped
            // because JS treats them as line breaks; a null value becomes the text null.
            return value.toString()
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029")
        }



        /**
         * These handlers get the page function's return value as a JSON string and discard it.
         */
        private fun onAddressResult(result: String?) {
            // 可选的地址处理结果
        }

        private fun onPaymentResult(result: String?) {
            // 可选的支付处理结果
        }

        private fun onScanResult(result: String?) {
            // 可选的扫描处理结果
        }

        private fun onBackResult(result: String?) {
            // 可选的返回处理结果
        }


        private fun onUploadResult(result: String?) {
            // 可选的上传处理结果
        }

        private fun onShowNameResult(result: String?) {
            // 可选的姓名展示处理结果
        }

        private fun onVoiceListenResult(result: String?) {
            // 可选的语音监听处理结果
        }

        private fun onFaceResult(result: String?) {
            // 可选的人脸处理结果
        }

        private fun onFormResult(result: String?) {
            // 可选的表单处理结果
        }

        private fun onRepairCardResult(result: String?) {
            // 可选的维修卡处理结果
        }



        private fun onUserInfoResult(result: String?) {
            // 可选的用户信息处理结果
        }
    }
}
