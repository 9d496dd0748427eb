/*
 * Answers printer-information queries for this printer type. Four of them (label type, print mode,
 * density and speed) build a query with DataGeneratorWithCommand and send it through
 * DataSendWithCommand.repeatRequestAndTimeout. They then cut the last two bytes off the reply and
 * pass the rest to a DataCheckWithCommand decoder. Every other query returns a fixed -2, "-2", a
 * map of -2 and empty strings, or an empty list without touching the streams, and the three
 * capability checks return false. No state is kept between calls, so the methods can run in any
 * order, but each live query needs a connected stream pair.
 */
package com.melbebex.www.jcprintersdk.printer.tsc

import com.melbebex.www.jcprintersdk.bean.PrinterInfo
import com.melbebex.www.jcprintersdk.bean.PrintingHistoryData
import com.melbebex.www.jcprintersdk.callback.Callback
import com.melbebex.www.jcprintersdk.data.DataCheckWithCommand
import com.melbebex.www.jcprintersdk.data.DataGeneratorWithCommand
import com.melbebex.www.jcprintersdk.data.DataSendWithCommand
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoGetter
import java.io.InputStream
import java.io.OutputStream
import java.util.Arrays

class TSCPrinterInfoGetter : PrinterInfoGetter {

    /**
     * 获取打印机的固件版本
     */
    override fun getPrinterSoftWareVersion(
        outputStream: OutputStream?,
        inputStream: InputStream?,
        callBack: Callback?
    ): String {
        //固件版本
        return "-2"
    }

    /**
     * 获取打印机SN
     */
    override fun getPrinterSn(
        outputStream: OutputStream,
        inputStream: InputStream,
        callBack: Callback
    ): String {
        // Returns "-2" without reading or writing the streams. Unlike the firmware-version query,
        // these parameters are non-null, so callers must still pass real objects.
        return "-2"
    }

    /**
     * 获取打印机的硬件版本
     */
    override fun getPrinterHardWareVersion(
        outputStream: OutputStream?,
        inputStream: InputStream?,
        callBack: Callback?
    ): String {
        // Returns the same constant as the firmware-version and SN queries, so a caller cannot
        // tell these three results apart by value.
        return "-2"
    }

    /**
     * 获取打印机的标签类型
     */
    override fun getLabelType(
        outputStream: OutputStream?,
        inputStream: InputStream?,
        callBack: Callback?
    ): Int {
        // Result path: send the label-type query, trim the reply, then decode it.
        // TSCPrinterInfoSetter.setLabelType repeats this exact sequence to confirm its write.
        var printerLabelType: Int
        var checkValue: ByteArray
        // The reply comes back as a byte array, and its size is used directly below, so it must
        // hold at least two bytes.
        val tpiSendInstruction =
            DataSendWithCommand.repeatRequestAndTimeout(
                outputStream,
                inputStream,
                DataGeneratorWithCommand.generateGetPrinterLabelTypeInstruction()
            )
        // Drops the trailing two bytes before decoding; a 10-byte reply leaves bytes 0 to 7. A
        // reply shorter than two bytes gives copyOf a negative length, which throws
        // NegativeArraySizeException.
        checkValue = Arrays.copyOf(tpiSendInstruction, tpiSendInstruction.size - 2)
        printerLabelType = DataCheckWithCommand.checkPrinterLabelType(checkValue)
        return printerLabelType
    }

    /**
     * 获取打印机纸张的走纸模式
     */
    override fun getPrintMode(
        outputStream: OutputStream?,
        inputStream: InputStream?,
        callBack: Callback?
    ): Int {
        val printerPrintMode: Int
        var checkValue: ByteArray
        val tpiSendInstruction =
            DataSendWithCommand.repeatRequestAndTimeout(
                outputStream,
                inputStream,
                DataGeneratorWithCommand.generateGetPrinterModeInstruction()
            )
        checkValue = Arrays.copyOf(tpiSendInstruction, tpiSendInstruction.size - 2)
        printerPrintMode = DataCheckWithCommand.checkPrinterLabelType(checkValue)

        return printerPrintMode
    }

    /**
     * 获取打印机浓度（温度）
     */
    override fun getPrinterDensity(
        outputStream: OutputStream?,
        inputStream: InputStream?,
        callBack: Callback?
    ): Int {
        val printerTemperature: Int
        var checkValue: ByteArray
        val tpiSendInstruction =
            DataSendWithCommand.repeatRequestAndTimeout(
                outputStream,
                inputStream,
                DataGeneratorWithCommand.generateGetPrinterDensityInstruction()
            )
        checkValue = Arrays.copyOf(tpiSendInstruction, tpiSendInstruction.size - 2)
        // The setter compares this decoded value directly with its clamped level from 0 to 15, so
        // both use the same scale.
        printerTemperature = DataCheckWithCommand.checkPrinterDensity(checkValue)

        return printerTemperature
    }

    /**
     * 获取打印机（打印）速度
     */
    override fun getPrinterSpeed(
        outputStream: OutputStream,
        inputStream: InputStream,
        callBack: Callback
    ): Int {
        val printerPrinterSpeedLevel: Int
        var checkValue: ByteArray
        val tpiSendInstruction =
            DataSendWithCommand.repeatRequestAndTimeout(
                outputStream,
                inputStream,
                DataGeneratorWithCommand.generateGetPrinterSpeedInstruction()
            )
        checkValue = Arrays.copyOf(tpiSendInstruction, tpiSendInstruction.size - 2)
        // setPrinterSpeed compares this value with level + 1, so the result is in the units the
        // set command sends, not the 1-to-4 level callers pass in.
        printerPrinterSpeedLevel = DataCheckWithCommand.checkPrinterSpeed(checkValue)

        return printerPrinterSpeedLevel
    }

    /**
     * 获取打印机语言
     */
    override fun getPrinterLanguage(
        outputStream: OutputStream?,
        inputStream: InputStream?,
        callBack: Callback?
    ): Int {
        // Constant -2; no language query is sent.
        var printerLanguageType = -2
        return printerLanguageType
    }

    /**
     * 获取打印机电量
     */
    override fun getPrinterElectricity(
        outputStream: OutputStream?,
        inputStream: InputStream?,
        callBack: Callback?
    ): Int {
        // Battery level is not queried; -2 comes back immediately.
        return -2
    }

    /**
     * 获取打印机蓝牙地址
     */
    override fun getPrinterBluetoothAddress(
        outputStream: OutputStream,
        inputStream: InputStream,
        callBack: Callback
    ): String {
        // Returns "-2" rather than an address; the streams are untouched.
        return "-2"
    }

    /**
     * 获取打印机的自动关机时间
     */
    override fun getAutoShutDownTime(
        outputStream: OutputStream?,
        inputStream: InputStream?,
        callBack: Callback?
    ): Int {
        // Like the other unqueried values, this returns -2.
        return -2
    }

    /**
     * 获取打印机网络状态
     */
    override fun getPrinterNetworkState(
        outputStream: OutputStream,
        inputStream: InputStream,
        callBack: Callback
    ): Int {
        // Network state is not queried; the result is always -2.
        return -2
    }

    /**
     * 获取打印机参数（整机状态）
     */
    override fun getPrinterInformation(
        outputStream: OutputStream?,
        inputStream: InputStream?,
        callBack: Callback?
    ): PrinterInfo {
        val printerInfo = PrinterInfo()
        // Only the support flag is set, to -2. Every other field keeps whatever the PrinterInfo
        // constructor gives it.
        printerInfo.setIsSupportGetPrinterInfo(-2)
        return printerInfo
    }

    /**
     * 获取打印机RFID参数（耗材）
     */
    override fun getPrinterRfidParameter(
        outputStream: OutputStream?,
        inputStream: InputStream?,
        callBack: Callback?,
        printerHardwareVersionL: String?
    ): HashMap<String, Any> {
        // Capacity 7 matches the seven keys put below. The three string keys get empty strings and
        // the four numeric keys get -2, so callers reading numbers must cast the values to Int.
        val printerRfidParameter = HashMap<String, Any>(7)
        printerRfidParameter["RfidUuid"] = ""
        printerRfidParameter["RfidBarCode"] = ""
        printerRfidParameter["RfidBatchSerialNumber"] = ""
        printerRfidParameter["RfidAllPaperMetres"] = -2
        printerRfidParameter["RfidUsedPaperMetres"] = -2
        printerRfidParameter["RfidConsumablesType"] = -2
        printerRfidParameter["RfidDefaultState"] = -2
        return printerRfidParameter
    }

    /**
     * 打印机是否支持写入RFID
     */
    override fun isPrinterSupportrWriteRfid(): Boolean {
        // Always false, independent of any stream.
        return false
    }

    /**
     * 打印机是否支持获取RFID成功率
     */
    override fun isSupportGetPrinterSuccessRfid(): Boolean {
        // Always false. getPrinterRfidSuccessTimes still returns its map of -2 values if called
        // anyway.
        return false
    }

    /**
     * 打印机是否支持获取打印机打印历史
     */
    override fun isSupportGetPrinterHistory(): Boolean {
        // Always false. This matches getPrintingHistory returning an empty list.
        return false
    }

    /**
     * 获取打印机RFID成功率
     */
    override fun getPrinterRfidSuccessTimes(
        outputStream: OutputStream,
        inputStream: InputStream,
        callBack: Callback
    ): HashMap<String, Any> {
        // Three keys, each set to -2, matching the initial capacity.
        val printerRfidSuccessTimes = HashMap<String, Any>(3)
        printerRfidSuccessTimes["RfidDefaultState"] = -2
        printerRfidSuccessTimes["RfidReadTotalNumber"] = -2
        printerRfidSuccessTimes["RfidReadSuccessNumber"] = -2
        return printerRfidSuccessTimes
    }

    /**
     * 获取打印机打印历史
     */
    override fun getPrintingHistory(
        outputStream: OutputStream,
        inputStream: InputStream,
        callBack: Callback
    ): ArrayList<PrintingHistoryData> {
        // A new empty list is made on each call, so callers may modify it.
        return arrayListOf()
    }
}
