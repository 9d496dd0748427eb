/*
 * Turns throwables from network, parsing and file work into user-facing toasts, and raises API
 * business errors. onError hands each error to handleException, which sorts it by type and message
 * text and returns whether it showed a tip. Anything left unhandled gets a generic failure toast.
 * throwApiException feeds this path, and disconnect tips are throttled through shared
 * lastToastTime state.
 */
package com.dalderen.lib_yyt_commonRes.utils

import android.content.Context
import android.content.Intent
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.dalderen.lib_yyt_commonRes.R
import com.braveren.base.util.LogUtil
import com.braveren.base.util.StringResUtil
import com.braveren.base.util.ToastUtil
import errorhandler.BaseErrorHandler
import app.model.LoginStatusEvent
import eventbus.EventBusHelper
import exception.ApiException
import retrofit2.HttpException
import toast.showToast
import toast.showToastRes
import java.io.FileNotFoundException
import java.io.IOException
import java.net.UnknownHostException

class ErrorHandler : BaseErrorHandler() {
    private val toastIntervalMs = 2000  // 断网提示的最小间隔(毫秒)

    companion object {
        // 抛出API业务错误
        fun throwApiException(code: Int, msg: String): Nothing {
            if(code == 20011){
                if(CommonUtils.isLoggedIn()){
                    CommonUtils.setLoggedIn(false)
                    EventBusHelper.getDefault().post( LoginStatusEvent() )
                }else{
                    // 未登录时抛出不带提示信息的异常
                    throw ApiException(code, "")
                }
            }
            throw ApiException(code, msg)
        }

        /**
         * Launches by implicit action, so some activity must declare that action. The login flag
         * is cleared and the event posted only if currently logged in.
         */
        fun startMainActivity(context: Context) {
            val intent = Intent()
            intent.action = "MainActivity_XBKZ"

            context.startActivity(intent)
            if (CommonUtils.isLoggedIn()) {
                CommonUtils.setLoggedIn(false)
                EventBusHelper.getDefault().post( LoginStatusEvent())
            }
        }
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()

        // 未被处理的异常统一提示操作失败
        if (!handleException(e)) {
            showToast(StringResUtil.getString2(R.string.base_error_do_something_fail))
        }
    }

    private var lastToastTime: Long = 0

    override fun handleException(e: Throwable): Boolean {


        // Order matters: UnknownHostException and MalformedJsonException are IOException
        // subclasses, so they must match before the IOException branch below to get their own
        // tips.
        if (e is UnknownHostException) {
            showDisconnectTip()

            return true
        }
        else if (e is HttpException) {
            // Any HTTP status counts as handled.
            handleHttpError(e.code())

            return true
        }
        else if (e is MalformedJsonException || e is JsonParseException) {
            showToastRes(R.string.easy_error_server_json)
            return true
        } else if (e is ApiException) {
            LogUtil.log("ApiException: " + e.errorCode + "  " + e.msg)

            val content = if (e.msg.isNotEmpty()) e.msg else null   // 消息为空时不提示
            if (content != null) {
                showToast(content)
            }
            return true
        } else if (e is IllegalStateException) {
            // An IllegalStateException ends here. If its message lacks writeSampleData, it returns
            // false without the message checks of the next branch.
            if (e.message != null && e.message!!.contains("writeSampleData")) {
                ToastUtil.showLongToast( StringResUtil.getString2(R.string.tip_upload_fail_no_space))
                return true
            }
        } else if (e is RuntimeException || e is FileNotFoundException || e is IOException) {
            // Matching is by message substring, and a null message falls through to false.
            if (e.message != null && e.message!!.contains("ENOSPC")) {
                // 磁盘空间满，不能操作了
                ToastUtil.showLongToast( StringResUtil.getString2(R.string.tip_upload_fail_no_space))
                return true
            } else if (e.message != null && e.message!!.contains("ENOENT")) {
                // 文件不存在了，只能提示上传失败
                ToastUtil.showLongToast( StringResUtil.getString2(R.string.tip_upload_fail_no_space))
                return true
            } else if (e.message != null && e.message!!.contains("Failed to create thumbnail")) {
                // 生成缩略图失败
                ToastUtil.showLongToast( StringResUtil.getString2(R.string.tip_upload_fail_no_space))
                return true
            } else if (e.message != null && e.message!!.contains("Canceled")) {
                // 请求被取消，按断网提示
                showDisconnectTip()
                return true
            }
        }
        return false
    }

    private fun showDisconnectTip() {
        val currentTime = System.currentTimeMillis()
        // lastToastTime is updated even when the toast is skipped, so steady calls stay quiet.
        // Shown at 10000, a call at 11500 is skipped and moves the mark, and so is one at 13000.
        if (currentTime - lastToastTime > toastIntervalMs) {
            showToast(StringResUtil.getString2(R.string.tip_net_disconnect))
        }
        lastToastTime = currentTime
    }
}
