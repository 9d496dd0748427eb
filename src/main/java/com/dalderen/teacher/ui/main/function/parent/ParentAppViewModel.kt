/*
 * Builds a 500×500 QR bitmap for a fixed download address, keeps it in the UI state and hands it
 * to gallery-saving or sharing helpers. loadQrCode must run first, because saveQrCode, shareQrCode
 * and saveQrCodeLocally read qrBitmap from the current state and do nothing while it is null. The
 * instance registers as a common-event listener when it is created and unregisters in onCleared.
 */
package com.dalderen.teacher.ui.main.function.parent

import android.content.Context
import com.dalderen.lib_yyt_commonRes.utils.BarcodeUtils
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.bean.LoadState
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils
import com.dalderen.lib_yyt_commonRes.utils.FileHelper
import com.dalderen.teacher.R
import com.braveren.base.util.CoroutineUtil
import com.braveren.base.util.StringResUtil
import com.braveren.base.util.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

private const val PARENT_APP_DOWNLOAD_URL = "https://cdn.schoolapp.example/appdownload.webp"

class ParentAppViewModel :
    BaseViewModelMVI<ParentAppUiState>(ParentAppUiState()),
    CommonEventManager.CommonEventCallback {
    init {
        CommonEventManager.addListener(this)
    }

    private fun onLoadError(throwable: Throwable) {
        changeLoadState(LoadState.Fail())
    }

    /**
     * Sets Loading, then builds the bitmap on the IO dispatcher. On success it stores the bitmap
     * and Success in one state update; any failure reaches onLoadError, which sets Fail.
     */
    fun loadQrCode(context: Context): Job = CoroutineUtil.launchSafely(this, {
        changeLoadState(LoadState.Loading())
        withContext(Dispatchers.IO) {
            val bitmap = BarcodeUtils.createQrBitmap(PARENT_APP_DOWNLOAD_URL, 500, 500)
            _uiState.update {
                it.copy(loadState = LoadState.Success(), qrBitmap = bitmap)
            }
        }
    }, {
        onLoadError(it)
    })

    fun saveQrCode(): Job = CoroutineUtil.launchSafely(this, {
        // Nothing is written to the gallery, nor success shown, until loadQrCode has stored a bitmap.
        uiState.value.qrBitmap?.let { bitmap ->
            withContext(Dispatchers.IO) {
                FileHelper.saveBitmapToGallery(bitmap, "parent_app_download_qr")
            }
            ToastUtil.showLongToast(StringResUtil.getString2(R.string.save_success))
        }
    })

    fun shareQrCode() {
        val bitmap = uiState.value.qrBitmap ?: return
        CommonUtils.shareImageToWeChat(1, bitmap)
    }

    fun saveQrCodeLocally() {
        val bitmap = uiState.value.qrBitmap ?: return
        // Calls the same helper as shareQrCode, but with 0 rather than 1 as the first argument.
        CommonUtils.shareImageToWeChat(0, bitmap)
    }

    override fun onLog(tag: String, data: String) {
        // no-op
    }

    override fun onCleared() {
        super.onCleared()
        // Pairs with the registration in init.
        CommonEventManager.removeListener(this)
    }
}
