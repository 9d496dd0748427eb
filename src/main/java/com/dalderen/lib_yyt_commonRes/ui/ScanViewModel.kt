/*
 * Runs a barcode scan screen: each decoded result is logged, sent through CommonEventManager as a
 * scan-success log event, and then the back callback runs. Permission checks raise openScan and
 * hide the camera tip dialog, and resetScanState lowers openScan. The instance stays registered
 * with CommonEventManager from creation until onCleared.
 */
package com.dalderen.lib_yyt_commonRes.ui

import android.app.Activity
import android.content.Context
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.dalderen.lib_yyt_commonRes.base.BaseViewModelMVI
import com.dalderen.lib_yyt_commonRes.utils.CommonEventManager
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils
import com.braveren.base.util.LogUtil
import kotlinx.coroutines.flow.update
import java.lang.ref.WeakReference

class ScanViewModel : BaseViewModelMVI<QrScanUiState>(QrScanUiState()), CommonEventManager.CommonEventCallback {
    init {
        CommonEventManager.addListener(this)
    }

    override fun onCleared() {
        super.onCleared()
        // Pauses the bound view before unregistering, so bindScannerView must have run first
        // because mScannerView is lateinit.
        pauseScanner()
        CommonEventManager.removeListener(this)
    }

    override fun onLog(tag: String, data: String) 
{}

    private lateinit var mScannerView: WeakReference<DecoratedBarcodeView>
    private lateinit var mBack: () -> Unit
    /**
     * Built once on first access, so every attach gets the same callback.
     */
    val scanCallback by lazy { createScanCallback() }
    private fun handleScanResult(result: BarcodeResult) {
        val text = result.text
        LogUtil.d("扫码结果：$text")
        CommonEventManager.dispatchLog("event_common_scan_success",text)
        // setBackCallback must have been called before the first result arrives, because mBack is
        // lateinit.
        mBack.invoke()
    }

    fun createScanCallback(): BarcodeCallback = BarcodeCallback { handleScanResult(it) }


    /*继续扫描*/
    fun resumeScanIfGranted(context: Context) {
        if (CommonUtils.repository.hasCameraPermission(context)) {
            // Runs only when permission is granted; otherwise the state is left unchanged.
            stopScanning()
        }
    }

    /*暂停扫描*/
    fun pauseScanner() {
        mScannerView.get()?.pause()
    }

    /*释放扫码视图*/
    fun releaseScanner() {
        pauseScanner()
        // Clearing drops the view reference, so later pause calls do nothing.
        mScannerView.clear()
    }

    /*绑定扫码视图*/
    fun bindScannerView(activity: Activity, scannerView: DecoratedBarcodeView) {
        this.mScannerView = WeakReference(scannerView)
    }


    /*关闭相机提示并打开扫码*/
    fun stopScanning() {
        setScanning(false)
        _uiState.update {
            it.copy(
                openScan = true,
            )
        }
    }

    fun requestCameraPermission(context: Context) {
        CommonUtils.repository.requestCameraPermission(
            context,
            {
                stopScanning()
            },
            {
            })
    }

    fun setBackCallback(back: () -> Unit) {
        mBack = back
    }

    fun setScanning(isScanning: Boolean) {
        _uiState.update {
            it.copy(showCameraTipDialog = isScanning)
        }
    }

    fun resetScanState() {

        _uiState.update {
            // Clears the one-shot flag so that a later stopScanning can raise it again.
            it.copy(openScan =  false)
        }

    }
}
