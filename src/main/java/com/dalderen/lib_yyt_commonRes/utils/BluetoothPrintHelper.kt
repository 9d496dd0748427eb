/*
 * Prints the labels in barCodes on a bonded Bluetooth printer, using one of three printer APIs
 * chosen by the address prefix. It reports each run to the caller through onAction as
 * OnPrintSuccess or OnPrintFail. Call setBarCodes before connectBluetooth, which checks that the
 * adapter is on and the address is bonded before handing off. The PrinterHelper path checks the
 * printer status, then sends each label as text, QR and barcode commands. The MalibYpSdkApi path
 * renders each label to a bitmap, and the JCAPI path prints one label per job, removing each
 * printed label and starting the next from its callbacks.
 */
package com.dalderen.lib_yyt_commonRes.utils

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.ui.graphics.toArgb
import app.core.MainApplication
import com.melbebex.www.jcprintersdk.JCAPI
import com.melbebex.www.jcprintersdk.callback.Callback
import com.melbebex.www.jcprintersdk.callback.PrintCallback
import com.dalderen.lib_yyt_commonRes.R
import com.dalderen.lib_yyt_commonRes.bean.BarCode
import com.dalderen.lib_yyt_commonRes.ui.web.WebEvent
import com.ralvivo.labelprinter.sdk.MalibYpSdkApi
import com.ralvivo.labelprinter.sdk.PrinterInfo
import com.ralvivo.labelprinter.sdk.PrinterParams
import com.ralvivo.labelprinter.sdk.YPCallback
import com.braveren.base.util.DensityUtil
import com.braveren.base.util.LogUtils
import com.braveren.base.util.StringResUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.palette.ColorPalette
import printer.PrinterHelper

/**
 * onAction is called directly from SDK callbacks and from connectBluetooth's coroutine, and is
 * switched to Dispatchers.Main only through showMessage and showMessageComplete.
 */
class BluetoothPrintHelper(
    private val context: Context, val onAction: (WebEvent) -> Unit
) {
    /**
     * The first read of printerApi runs initPrinterApi, which registers ypCallback and starts the
     * Bluetooth service; only the initPrinter path reads printerApi.
     */
    private val printerLazy = lazy { initPrinterApi() }
    private val ypCallbackLazy = lazy { newYpCallback() }
    /**
     * Reading jcApi creates callback first, because getInstance needs it. The callbacks reach
     * jcApi only through its getter, so neither side is built before it is used. JCAPI is one
     * instance per process that keeps the callback it was created with, so this helper's callback
     * is set on it again.
     */
    private val jcApiLazy = lazy { JCAPI.getInstance(callback).also { it.setCallBack(callback) } }
    /**
     * Built the first time jcApi is read, because jcApiLazy passes it to getInstance.
     */
    private val callbackLazy = lazy { newCallback() }
    /**
     * First read by drawLabel's commitJob, so it exists before any page can complete.
     */
    private val printCallbackLazy = lazy { newPrintCallback() }
    /**
     * Every print path reads this list, but only the JCAPI callbacks remove labels from it; after
     * the other two paths finish, the list still holds every label until setBarCodes is called
     * again.
     */
    private val barCodes = arrayListOf<BarCode>()

    private val printerApi: MalibYpSdkApi
        get() = printerLazy.value
    private val ypCallback: YPCallback
        get() = ypCallbackLazy.value
    private val jcApi: JCAPI
        get() = jcApiLazy.value
    private val callback: Callback
        get() = callbackLazy.value
    private val printCallback: PrintCallback
        get() = printCallbackLazy.value

    /**
     * Returns the instance even when Bluetooth is unsupported, so initPrinter still goes on to
     * open the address after the failure event has been scheduled.
     */
    private fun initPrinterApi(): MalibYpSdkApi {
        val api = MalibYpSdkApi.getInstance(context)
        if (api.isBluetoothSupported) {
            if (!api.isBluetoothEnabled)
                api.setBluetoothEnabled(false)

            api.setCallBack(ypCallback)
            api.startBTService()
        } else GlobalScope.launch {
            showMessage(StringResUtil.getString2(R.string.device_not_support_bluetooth))
        }
        return api
    }

    private fun newYpCallback() = PrinterStateListener2()

    /**
     * Only logs; it never calls onAction, so on this path the caller's result comes from
     * printToBondedPrinter alone.
     */
    class PrinterStateListener2 : YPCallback {
        override fun onPrinterBTState(state: MalibYpSdkApi.BTState?, info: PrinterInfo?) {
            // Bonding states append info through string concatenation, so a null info adds the
            // text "null"; a null or unlisted state logs an empty line.
            val stateText: String = when (state) {
                MalibYpSdkApi.BTState.AdapterEnabling -> "正在打开蓝牙"
                MalibYpSdkApi.BTState.AdapterEnabled -> "蓝牙已打开"
                MalibYpSdkApi.BTState.AdapterDisabling -> "正在关闭蓝牙"
                MalibYpSdkApi.BTState.AdapterDisabled -> "蓝牙已关闭"
                MalibYpSdkApi.BTState.DeviceBonding -> "配对中，" + info
                MalibYpSdkApi.BTState.DeviceBonded -> "已配对，" + info
                MalibYpSdkApi.BTState.DeviceUnbonded -> "取消配对，" + info
                else -> ""
            }
            LogUtils.log(stateText)
        }

        override fun onPrinterConState(state: MalibYpSdkApi.PrinterConState?, info: PrinterInfo?) {
            when (state) {
                MalibYpSdkApi.PrinterConState.Connected -> {
                    // The safe call logs "null" for the name when info is null.
                    ConsoleLogUtils.logDebug("连接到：${info?.name}")
                }

                MalibYpSdkApi.PrinterConState.Failed -> {
                    ConsoleLogUtils.logDebug("连接失败，请重新连接")
                    return
                }

                MalibYpSdkApi.PrinterConState.Disconnected -> {
                    ConsoleLogUtils.logDebug("连接已断开")
                    return
                }

                MalibYpSdkApi.PrinterConState.CONNECTING -> {
                    ConsoleLogUtils.logDebug("正在连接....")
                    return
                }

                MalibYpSdkApi.PrinterConState.NONE -> {}
                MalibYpSdkApi.PrinterConState.LISTENER -> {}
                null -> {}
            }

        }

        // Printer state changes are ignored on this path.
        override fun onPrinterState(state: MalibYpSdkApi.PrinterState?) {
        }
    }

    /**
     * Looks up the address among the printers the SDK reports as bonded. On a match, each label is
     * rendered and passed to printBitmap with 50.0, 35.0 and 0. OnPrintSuccess is sent once, after
     * the loop. With an empty barCodes, nothing is printed and success is still sent. With no
     * match, the printer is closed and OnPrintFail is sent.
     */
    private fun printToBondedPrinter(address: String) {
        val printerApi = printerApi
        val printer = printerApi.getAllBondPrinters().find { it.address == address }

        if (printer != null) {
            for (it in barCodes) {
                val bitmap = renderLabelBitmap(it)
                printerApi.printBitmap(
                    bitmap, 50.0, 35.0, 0
                )
            }
            onAction.invoke(WebEvent.OnPrintSuccess)
        } else {
            printerApi.closePrinter()
            onAction.invoke(WebEvent.OnPrintFail)
        }
    }

    /**
     * The layout is in dp: an 800 by 280 canvas with a 200 square QR code at the top left and an
     * 800 by 70 barcode at y 200. The three text lines start at x 200, right of the QR code, with
     * baselines at 40, 90 and 135. At a density of 2, this gives a 1600 by 560 pixel bitmap, a 400
     * pixel QR code and a barcode top edge at 400.
     */
    private fun renderLabelBitmap(code: BarCode): Bitmap {
        val width = wrapPx(800)
        val height = wrapPx(280)
        val qrCodeSize = wrapPx(200)
        val qrBitmap =
            BarcodeUtils.createQrCode(code.url, qrCodeSize, qrCodeSize)
        val barCodeBitmap =
            BarcodeUtils.createBarCode(context, code.code, wrapPx(800), wrapPx(70), true)
        // The white rectangle is drawn first because a new RGB_565 bitmap starts zero-filled,
        // which is black, and has no alpha; without it, every area outside the QR code, barcode
        // and text would print black.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        val paint = Paint()
        val canvas = Canvas(bitmap)
        paint.color = Color.WHITE
        canvas.drawRect(
            0f, 0f, width.toFloat(), height.toFloat(), paint
        )
        canvas.drawBitmap(qrBitmap, 0f, 0f, null)
        canvas.drawBitmap(barCodeBitmap, 0f, wrapPx(200).toFloat(), null)
        paint.color = ColorPalette.Swatch51.toArgb()
        // Text sizes and baselines go through wrapDpSize (DensityUtil), while bitmap sizes and the
        // barcode offset go through wrapPx (DensityUtils2).
        val fontSize = 30.wrapDpSize(context)
        paint.textSize = fontSize.toFloat()
        canvas.drawText(code.name, qrCodeSize.toFloat(), 40.wrapDpSize(context).toFloat(), paint)
        paint.textSize = 25.wrapDpSize(context).toFloat()
        canvas.drawText(
            StringResUtil.getFormattedString(R.string.format_brand, code.brand),
            qrCodeSize.toFloat(),
            90.wrapDpSize(context).toFloat(),
            paint
        )
        canvas.drawText(
            StringResUtil.getFormattedString(
                R.string.format_specification, code.specification
            ), qrCodeSize.toFloat(), 135.wrapDpSize(context).toFloat(), paint
        )
        canvas.save()
        return bitmap
    }

    private fun Int.wrapDpSize(context: Context): Int {
        return DensityUtil.dpToPx(context, this.toFloat())
    }


    private fun wrapPx(dp: Int): Int = DensityUtils2.dpToPx(context, dp.toFloat())

    /**
     * Does no pairing; the printer must already be bonded at the system level, and reading
     * bondedDevices needs the Bluetooth connect permission on newer Android versions. A disabled
     * adapter or an unbonded address ends at once with OnPrintFail.
     */
    suspend fun connectBluetooth(address: String) {
        val logTag = TAG

        LogUtils.debug("$logTag: 蓝牙打印机地址：$address")

        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

        if (!bluetoothAdapter.isEnabled) {
            onAction.invoke(WebEvent.OnPrintFail)
            return
        }

        val pairedDevices = bluetoothAdapter.bondedDevices

        val device = pairedDevices.find { it.address == address }

        if (device == null) {
            onAction.invoke(WebEvent.OnPrintFail)
            return
        }

        when {
            address.startsWith("E2") -> {
                // 精臣-蓝牙打印机
                LogUtils.debug("$logTag: 精臣-蓝牙打印机")
                openJcPrinter(address)
            }

            address.startsWith("00") -> {
                // 其他-蓝牙打印机
                LogUtils.debug("$logTag: 其他-蓝牙打印机")
                initPrinter(address)
            }

            else -> {
                // 汉诺-蓝牙打印机
                LogUtils.debug("$logTag: 汉诺-蓝牙打印机")
                openBluetoothPort(address)
            }
        }
    }

    /**
     * Only a PortOpen result of 0 continues. Any other result calls showMessage with no text,
     * which only sends OnPrintFail.
     */
    private suspend fun openBluetoothPort(address: String) {
        val result = PrinterHelper.PortOpen("Bluetooth,$address")
        if (result == 0) {
            checkPrinterStatus()
        } else showMessage()
    }

    /**
     * Returns once the open request is made; printing starts later, when callback.onConnectSuccess
     * draws the first label.
     */
    private fun openJcPrinter(address: String) {
        val application = MainApplication.getInstance()
        jcApi.openPrinterByAddress(application, address, 0)
    }

    /**
     * Opens the printer and sets pageType 2 before printing, so the parameters are in place for
     * every printBitmap call in printToBondedPrinter.
     */
    private fun initPrinter(address: String) {
        val printerApi = printerApi
        printerApi.openPrinterByAddress(address)
        val params = PrinterParams()
        params.pageType = 2
        printerApi.setPrintParams(params)
        printToBondedPrinter(address)
    }

    /**
     * Status 0 goes straight to printAll. Codes 1 to 4 only choose a resource string, which
     * showMessage then logs before sending OnPrintFail. Any other code gives an empty string, and
     * so no message and no event.
     */
    private suspend fun checkPrinterStatus() {

        val status = PrinterHelper.getPrinterStatus()
        val statusMessage = when (status) {
            -1 -> {
                onAction.invoke(WebEvent.OnPrintFail)
                context.getString(R.string.status_disconnect)
            }

            -2 -> {
                onAction.invoke(WebEvent.OnPrintFail)
                context.getString(R.string.status_timeout)
            }

            0 -> return printAll()

            1 -> context.getString(R.string.status_cover_opened)
            2 -> context.getString(R.string.status_nopaper)
            3 -> context.getString(R.string.status_over_heating)
            4 -> context.getString(R.string.status_printing)
            else -> ""
        }
        if (statusMessage.isNotEmpty()) showMessage(statusMessage)
    }

    /**
     * With the default empty message, nothing is logged and only OnPrintFail is sent.
     */
    private suspend fun showMessage(message: String = "") =
        withContext(Dispatchers.Main) {
            if (message.isNotEmpty()) ConsoleLogUtils.logDebug(message)
            onAction.invoke(WebEvent.OnPrintFail)
        }

    private suspend fun showMessageComplete(message: String) =
        withContext(Dispatchers.Main) {
            if (message.isNotEmpty()) ConsoleLogUtils.logDebug(message)
            onAction.invoke(WebEvent.OnPrintSuccess)
        }


    /**
     * Sets the print area once, then sends one complete label per iteration: name, brand and
     * specification text, QR code, barcode, then Print. The port is closed only after every label
     * has been sent. A printAreaSize result of -1 reports failure before anything is printed. An
     * exception on any label stops the loop and reports failure, with the earlier labels already
     * sent.
     */
    private suspend fun printAll() {
        try {
            val printAreaSize = PrinterHelper.printAreaSize("60", "40")
            if (printAreaSize != -1) {
                for (i in 0 until barCodes.size) {
                    // Called at the start of each iteration, before that label's text, QR code and
                    // barcode commands.
                    PrinterHelper.CLS()
                    PrinterHelper.printText("230", "40", "5", "0", 2, barCodes[i].name)
                    PrinterHelper.printText("230", "100", "5", "0", 1, "品牌:")
                    PrinterHelper.printText("290", "100", "5", "0", 1, barCodes[i].brand)
                    PrinterHelper.printText("230", "140", "5", "0", 1, "规格:")
                    PrinterHelper.printText("290", "140", "5", "0", 1, barCodes[i].specification)
                    PrinterHelper.printQRcode("40", "80", "M", "6", "A", "0", barCodes[i].url)
                    PrinterHelper.printBarcode(
                        "230",
                        "200",
                        "128",
                        "80",
                        "1",
                        "0",
                        "2",
                        "5",
                        barCodes[i].code
                    )
                    PrinterHelper.Print("1", "1")
                }
                PrinterHelper.PortClose()
                showMessageComplete("打印完成")
            } else {
                showMessage("连接断开")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.error("打印失败: ${e.message}")
            showMessage("打印失败")
        }
    }


    // 设置待打印的标签
    fun setBarCodes(barCodeList: List<BarCode>) {
        this.barCodes.clear()
        this.barCodes.addAll(barCodeList)
    }

    /**
     * On connect, only the first label is drawn; onPrintPageCompleted chains the rest. With an
     * empty list, no job starts and no event is sent. The remaining printer notices are ignored.
     */
    private fun newCallback() = object : Callback {
        // 蓝牙连接成功回调
        override fun onConnectSuccess(macAddress: String, status: Int) {
            barCodes.firstOrNull()?.let { drawLabel(it) }
        }

        // 蓝牙连接断开回调
        override fun onDisConnect() {
            onAction.invoke(WebEvent.OnPrintFail)
        }

        override fun onCoverStatus(coverStatus: Int) {}

        override fun onElectricityChange(powerLevel: Int) {
        }


        override fun onPaperStatus(paperStatus: Int) {

        }

        override fun onHeartDisConnect() {

        }
    }

    private fun newPrintCallback() = object : PrintCallback {

        override fun onPrintProgress(page: Int) {}

        // Drops the label just printed. If another remains, the current job is ended and the next
        // label is drawn as a new job. For three labels, that means three jobs, and the third
        // completion finds the list empty and calls endJobAndClose.
        override fun onPrintPageCompleted() {
            barCodes.removeFirstOrNull()
            barCodes.firstOrNull()?.let {
                jcApi.endJob()
                drawLabel(it)
            } ?: endJobAndClose()
        }

        override fun onPageNumberReceivingTimeout() {}

        override fun onRibbonUsed(ribbon: Double) {}

        override fun onAbnormalResponse(responseCode: Int) {
            // Every code ends the job, closes the printer and sends OnPrintFail. Labels not yet
            // printed stay in barCodes.
            when (responseCode) {
                0 -> ConsoleLogUtils.logDebug("盒盖打开")
                1 -> ConsoleLogUtils.logDebug("缺纸")
                2 -> ConsoleLogUtils.logDebug("电量不⾜")
                3 -> ConsoleLogUtils.logDebug("电池异常")
                4 -> ConsoleLogUtils.logDebug("⼿动停⽌")
                5 -> ConsoleLogUtils.logDebug("数据错误")
                6 -> ConsoleLogUtils.logDebug("温度过⾼")
                7 -> ConsoleLogUtils.logDebug("出纸异常")
                8 -> ConsoleLogUtils.logDebug("正在打印")
                9 -> ConsoleLogUtils.logDebug("当前正在转动⻢达")
                10 -> ConsoleLogUtils.logDebug("没有检测到打印头")
                11 -> ConsoleLogUtils.logDebug("环境温度过低")
                12 -> ConsoleLogUtils.logDebug("打印头未锁紧")
                13 -> ConsoleLogUtils.logDebug("未检测到碳带")
                14 -> ConsoleLogUtils.logDebug("不匹配的碳带")
                15 -> ConsoleLogUtils.logDebug("⽤完的碳带")
                16 -> ConsoleLogUtils.logDebug("超时错误")
                17 -> ConsoleLogUtils.logDebug("未知错误")
                18 -> ConsoleLogUtils.logDebug("取消打印")
                19 -> ConsoleLogUtils.logDebug("打印机断开")
                20 -> ConsoleLogUtils.logDebug("提交打印数据失败")
                21 -> ConsoleLogUtils.logDebug("纸张错误")
                22 -> ConsoleLogUtils.logDebug("打印机忙碌")
                23 -> ConsoleLogUtils.logDebug("写⼊Rfid失败")
                24 -> ConsoleLogUtils.logDebug("边距设置错误")
                else -> ConsoleLogUtils.logDebug("打印异常")
            }
            jcApi.endJob()
            jcApi.close()
            onAction.invoke(WebEvent.OnPrintFail)
        }
    }

    /**
     * Starts a 50.0 by 30.0 job and draws the QR code at (5, 3), size 15, and the barcode at (10,
     * 19), 33 wide and 11 high. The name, specification and brand text go at x 22 with tops at 0,
     * 5 and 10, so on this path the specification line sits above the brand line. The page is then
     * committed with printCallback, and onPrintPageCompleted continues from there.
     */
    private fun drawLabel(code: BarCode) {
        jcApi.startJob(50.0, 30.0, 0)
        jcApi.startPage()

        // 绘制二维码
        jcApi.drawQrCode(code.url, 5.0, 3.0, 15.0, 0)
        // 绘制条形码
        jcApi.drawBarCode(code.code, 20, 10.0, 19.0, 33.0, 11.0, 2.0, 3.0, 0, 0)
        // 绘制 物品名称
        jcApi.drawText(
            code.name,
            22.0,
            0.0,
            30.0,
            10.0,
            4.0,
            0.0,
            1f,
            1.toByte(),
            0,
            0,
            true,
            Typeface.MONOSPACE
        )
        // 绘制 物品规格
        jcApi.drawText(
            "规格：${code.specification}",
            22.0,
            5.0,
            30.0,
            10.0,
            3.0,
            0.0,
            1f,
            1.toByte(),
            0,
            0,
            true,
            Typeface.SERIF
        )
        // 绘制 物品品牌
        jcApi.drawText(
            "品牌：${code.brand}",
            22.0,
            10.0,
            30.0,
            10.0,
            3.0,
            0.0,
            1f,
            1.toByte(),
            0,
            0,
            true,
            Typeface.SERIF
        )
        // The page must end before commitJob sends the job.
        jcApi.endPage()
        jcApi.commitJob(1, 1, 1, printCallback)
    }

    /**
     * Reached only when the queue is empty, so OnPrintSuccess means every label has been printed.
     */
    private fun endJobAndClose() {
        jcApi.endJob()
        jcApi.close()
        onAction.invoke(WebEvent.OnPrintSuccess)
    }

    companion object {
        /**
         * Used as the prefix of connectBluetooth's debug logs.
         */
        private const val TAG = "BluetoothPrintHelper"
    }
}
