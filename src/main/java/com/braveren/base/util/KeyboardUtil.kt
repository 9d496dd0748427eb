/*
 * Hides and shows the soft keyboard through InputMethodManager. Hiding needs a window token, which
 * comes from the activity's focused view. Showing first makes the view focusable and focused, then
 * asks the input method to show it, and toggles once more if the input method reports that the
 * keyboard stayed hidden. The show path and toggleKeyboard get the manager from AppContextHolder,
 * so its init must have run first.
 */
package com.braveren.base.util

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.ResultReceiver
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 软键盘自动工具类
 *
 */
object KeyboardUtil {
    /**
     * 隐藏软键盘
     */
    fun hideKeyboard(activity: Activity) {
        val currentFocus = activity.currentFocus
        // With no focused view there is no token to hide against, so nothing happens.
        if (currentFocus != null) {
            val windowToken = currentFocus.windowToken
            hideSoftInput(activity, windowToken)
        }
    }

    /**
     * 隐藏软键盘
     *
     * @param context
     * @param windowToken
     */
    fun hideSoftInput(context: Context, windowToken: IBinder) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

    /**
     * 显示软键盘
     *
     * @param view: 需要显示键盘的view
     */
    fun showKeyboard(view: View) {
        val imm = AppContextHolder.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)
        if (imm is InputMethodManager) {
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            view.requestFocus()

            // 键盘处于隐藏状态时, 再切换一次键盘
            imm.showSoftInput(view, 0, object : ResultReceiver(Handler(Looper.getMainLooper())) {
                // Receives the outcome of showSoftInput on the main looper. Either hidden result
                // triggers one toggle to bring the keyboard up.
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    when (resultCode) {
                        InputMethodManager.RESULT_UNCHANGED_HIDDEN, InputMethodManager.RESULT_HIDDEN -> toggleKeyboard()
                        else -> {
                            // do nothing
                        }
                    }
                }

            })
            // This toggle runs right after the show request and does not wait for its result.
            imm.toggleSoftInput(
                InputMethodManager.HIDE_NOT_ALWAYS, InputMethodManager.HIDE_IMPLICIT_ONLY
            )

        }
    }

    /**
     * 切换软键盘的可视状态
     */
    private fun toggleKeyboard() {
        val imm = AppContextHolder.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)
        if (imm is InputMethodManager) {
            imm.toggleSoftInput(
                0, 0
            )
        }
    }
}
