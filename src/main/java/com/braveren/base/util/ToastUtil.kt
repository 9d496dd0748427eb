/*
 * Shows short or long toasts using the context from AppContextHolder. On API levels above M up to
 * N_MR1, reflection runs once, when the object is first used, to find Toast's internal TN object
 * and its handler. Before each show on those levels, that handler is swapped for a SafeHandler, so
 * exceptions thrown while dispatching are swallowed. On other levels toasts are shown unchanged.
 */
package com.braveren.base.util

import android.os.Build
import android.os.Handler
import android.widget.Toast
import java.lang.reflect.Field

object ToastUtil {
    private val sdkVersionProvider: Lazy<Int> = lazy { getSdkVersion() }
    private fun getSdkVersion(): Int {
        return Build.VERSION.SDK_INT
    }

    private fun getSdkInt(): Int {
        return sdkVersionProvider.value
    }

    private lateinit var mFieldTN: Field
    private lateinit var mFieldTNHandler: Field

    /**
     * If reflection fails here the lateinit fields stay unset. Their later use throws, and
     * replaceToastHandler ignores that.
     */
    init {
        if (getSdkInt() <= Build.VERSION_CODES.N_MR1 && getSdkInt() > Build.VERSION_CODES.M) {
            try {
                mFieldTN = Toast::class.java.getDeclaredField("mTN") // mTN 为 Toast 内部的 TN 对象
                mFieldTN.isAccessible = true

                mFieldTNHandler = mFieldTN.type.getDeclaredField("mHandler")
                mFieldTNHandler.isAccessible = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun replaceToastHandler(toast: Toast) {
        if (getSdkInt() <= Build.VERSION_CODES.N_MR1 && getSdkInt() > Build.VERSION_CODES.M) {
            try {
                val tn = mFieldTN.get(toast)
                val originalHandler = mFieldTNHandler.get(tn) as Handler
                // Each toast gets its own wrapper around its own original handler.
                mFieldTNHandler.set(tn, SafeHandler(originalHandler))
            } catch (ignored: Exception) {
            }

        }
    }

    private fun showToast(message: String, duration: Int) {
        val toast = Toast.makeText(AppContextHolder.getContext(),message,duration)
        toast.apply {
            replaceToastHandler(this)
            show()
        }
    }
    fun showShortToast(msg: String) {
        showToast(msg, Toast.LENGTH_SHORT)
    }
    fun showLongToast(msg: String) {
        showToast(msg, Toast.LENGTH_LONG)
    }

    fun showToast(msg: String) {
        showShortToast(msg)
    }

    fun toast(msg: String) {
        showShortToast(msg)
    }

}
