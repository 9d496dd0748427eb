/*
 * Applies printer settings for this printer type. For label type, density and speed, each method
 * clamps the input to a fixed range, sends the set instruction, and waits 30 ms. It then sends the
 * matching get query, trims the reply's last two bytes and decodes it with the same
 * DataCheckWithCommand decoder TSCPrinterInfoGetter uses. It returns 0 when the decoded value
 * equals what was sent and -1 otherwise. setPrintMode and setPrinterReset only send. The other
 * setters return -2 or do nothing. No state is held between calls.
 */
package com.melbebex.www.jcprintersdk.printer.tsc

import com.melbebex.www.jcprintersdk.callback.Callback
import com.melbebex.www.jcprintersdk.callback.UpDateDeviceSoftWareCallback
import com.melbebex.www.jcprintersdk.data.DataCheckWithCommand
import com.melbebex.www.jcprintersdk.data.DataGeneratorWithCommand
import com.melbebex.www.jcprintersdk.data.DataSendWithCommand
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoSetter
import java.io.InputStream
import java.io.OutputStream
import java.util.Arrays

class TSCPrinterInfoSetter : PrinterInfoSetter {

    /**
     * 设置打印机的标签类型
     */
    override fun setLabelType(
        labelType: Int,
        softwareVersion: String,
        outputStream: OutputStream?,
        inputStream: InputStream?,
        callBack: Callback?
    ): Int {
        // The parameter is shadowed so it can be clamped. The clamped value, not the caller's, is
        // both sent and compared.
        var labelType = labelType
        var setLabelImpl: Int
        var printerLabelType: Int
        var checkValue: ByteArray
        // Clamps to the range 1 to 3: 5 becomes 3 and 0 becomes 1.
        if (labelType > 3) {
            labelType = 3
        }
        if (labelType < 1) {
            labelType = 1
        }
        // This overload takes only the output stream, and its result is discarded; confirmation
        // comes from the read-back below.
        DataSendWithCommand.repeatRequestAndTimeout(
            outputStream,
            DataGeneratorWithCommand.generateSetPrinterLabelTypeInstruction(labelType)
        )
        // Blocks the calling thread for 30 ms between the set command and the read-back query. An
        // interrupt during the sleep throws InterruptedException to the caller.
        Thread.sleep(30)
        val tpiSendInstruction =
            DataSendWithCommand.repeatRequestAndTimeout(
                outputStream,
                inputStream,
                DataGeneratorWithCommand.generateGetPrinterLabelTypeInstruction()
            )
        // Drops the last two bytes as the getter does. A reply shorter than two bytes makes copyOf
        // throw.
        checkValue = Arrays.copyOf(tpiSendInstruction, tpiSendInstruction.size - 2)
        printerLabelType = DataCheckWithCommand.checkPrinterLabelType(checkValue)
        // Compared against the clamped value. A request of 9 becomes 3, so the method returns 0 if
        // the printer reports 3.
        setLabelImpl = if (labelType == printerLabelType) {
            0
        } else {
            -1
        }
        return setLabelImpl
    }

    /**
     * 设置打印机纸张的走纸模式
     */
    override fun setPrintMode(
        softwareVersion: String,
        printMode: Int,
        outputStream: OutputStream?,
        inputStream: InputStream?,
        callBack: Callback?
    ): Int {
        var printMode = printMode
        val setPrintModeImpl: Int
        // Clamps to 1 or 2: 0 becomes 1 and 7 becomes 2.
        if (printMode > 2) {
            printMode = 2
        }
        if (printMode < 1) {
            printMode = 1
        }
        DataSendWithCommand.repeatRequestAndTimeout(
            outputStream,
            DataGeneratorWithCommand.generateSetPrinterModeInstruction(printMode)
        )
        // Returns 0 once the send call returns; no read-back is done, so success is not confirmed.
        setPrintModeImpl = 0

        return setPrintModeImpl
    }

    /**
     * 设置打印机的打印浓度（温度）
     */
    override fun setPrinterDensity(
        hardWareVersion: String?,
        printerDensityLevel: Int,
        outputStream: OutputStream?,
        inputStream: InputStream?,
        callBack: Callback?
    ): Int {
        var printerDensityLevel = printerDensityLevel
        var setPrinterDensityImpl: Int
        var printerTemperature: Int
        var checkValue: ByteArray
        // Clamps to the range 0 to 15: -3 becomes 0 and 20 becomes 15.
        if (printerDensityLevel > 15) {
            printerDensityLevel = 15
        }
        if (printerDensityLevel < 0) {
            printerDensityLevel = 0
        }
        DataSendWithCommand.repeatRequestAndTimeout(
            outputStream,
            DataGeneratorWithCommand.generateSetPrinterDensityInstruction(printerDensityLevel)
        )
        Thread.sleep(30)
        val tpiSendInstruction =
            DataSendWithCommand.repeatRequestAndTimeout(
                outputStream,
                inputStream,
                DataGeneratorWithCommand.generateGetPrinterDensityInstruction()
            )
        checkValue = Arrays.copyOf(tpiSendInstruction, tpiSendInstruction.size - 2)
        printerTemperature = DataCheckWithCommand.checkPrinterDensity(checkValue)
        // Returns 0 only if the decoded density equals the clamped level; any other reading gives
        // -1.
        setPrinterDensityImpl =
            if (printerDensityLevel == printerTemperature) {
                0
            } else {
                -1
            }
        return setPrinterDensityImpl
    }

    /**
     * 设置打印机的打印速度
     */
    override fun setPrinterSpeed(
        softwareVersion: String,
        printerSpeedLevel: Int,
        outputStream: OutputStream?,
        inputStream: InputStream?,
        callBack: Callback?
    ): Int {
        var printerSpeedLevel = printerSpeedLevel
        var setPrinterSpeedImpl: Int
        var printerSpeedT: Int
        var printerSpeed: Int
        var checkValue: ByteArray
        // Clamps to the range 1 to 4 before conversion.
        if (printerSpeedLevel > 4) {
            printerSpeedLevel = 4
        }
        if (printerSpeedLevel < 1) {
            printerSpeedLevel = 1
        }
        // Converts the level to the device value by adding one. Level 1 sends 2 and level 4 sends
        // 5; a request of 9 clamps to 4 and sends 5.
        printerSpeedT = printerSpeedLevel + 1
        DataSendWithCommand.repeatRequestAndTimeout(
            outputStream,
            DataGeneratorWithCommand.generateSetPrinterSpeedInstruction(printerSpeedT)
        )
        Thread.sleep(30)
        val tpiSendInstruction =
            DataSendWithCommand.repeatRequestAndTimeout(
                outputStream,
                inputStream,
                DataGeneratorWithCommand.generateGetPrinterSpeedInstruction()
            )
        checkValue = Arrays.copyOf(tpiSendInstruction, tpiSendInstruction.size - 2)
        printerSpeed = DataCheckWithCommand.checkPrinterSpeed(checkValue)
        // Compared against the converted value, not the level. Level 3 succeeds only if the
        // printer reports 4.
        setPrinterSpeedImpl = if (printerSpeedT == printerSpeed) {
            0
        } else {
            -1
        }

        return setPrinterSpeedImpl
    }

    /**
     * 设置打印机语言
     */
    override fun setPrinterLanguage(
        softwareVersion: String,
        printerLanguageType: Int,
        outputStream: OutputStream?,
        inputStream: InputStream?,
        callBack: Callback?
    ): Int {
        // Returns -2 without sending anything.
        return -2
    }

    /**
     * 打印机复位
     */
    override fun setPrinterReset(
        outputStream: OutputStream?,
        inputStream: InputStream?,
        callBack: Callback?
    ): Int {
        // Sends the reset instruction and ignores any reply.
        DataSendWithCommand.repeatRequestAndTimeout(
            outputStream,
            DataGeneratorWithCommand.generateSetPrinterResetInstruction()
        )

        // Returns -2 even after sending, so the result does not show whether the reset took
        // effect.
        return -2
    }

    /**
     * 打印机自动关机
     */
    override fun setPrinterAutoShutDownTime(
        softwareVersion: String,
        autoShutDownTimeLevel: Int,
        outputStream: OutputStream?,
        inputStream: InputStream?,
        callBack: Callback?
    ): Int {
        // Returns -2 without any stream I/O; the time level is ignored.
        return -2
    }

    /**
     * 刷新工作中的进纸定位
     */
    override fun setPositioningCalibration(
        labelType: Int,
        softwareVersion: String?,
        outputStream: OutputStream?,
        inputStream: InputStream?,
        callBack: Callback?
    ): Int {
        // Returns -2; no calibration command is sent.
        return -2
    }

    /**
     * 设置蓝牙配网
     */
    override fun setBluetoothDistributionNetwork(
        wifiName: String?,
        wifiPassWord: String?,
        sPrinterSoftwareVersion: String?,
        outputStream: OutputStream?,
        inputStream: InputStream?,
        callBack: Callback?
    ): Int {
        // The Wi-Fi name and password are ignored, and the method returns -2.
        return -2
    }

    /**
     * 发送升级打印机固件版本请求
     */
    override fun setUpdateFirmwareRequest(
        updateDeviceSoftWareVersion: String?,
        hardWareVersion: String?,
        firmware: ByteArray?,
        checkValue: String?,
        outputStream: OutputStream?,
        inputStream: InputStream?,
        upDateDeviceSoftWareCallback: UpDateDeviceSoftWareCallback?
    ) {

    }

    /**
     * 取消升级打印机固件版本请求
     */
    override fun cancelUpdateFirmwareRequest() {

    }
}
