/*
 * Applies printer settings and runs firmware upgrades for one WiFi printer over a caller-supplied
 * pair of output and input streams. Each supported setter first asks DataSendWiFi whether the
 * printer is busy and passes a -3 or -1 straight back. It then validates or clamps the value,
 * sends one instruction and maps the boolean result to 0 or -1. Unsupported settings return -2
 * without touching the streams. An upgrade runs on UpgradeThread through four steps: parse the
 * file, have the printer accept an upgrade instruction, check and exchange the file CRC, then send
 * data in answer to each printer reply until it reports completion. The static cancel flag is
 * shared between cancelUpdateFirmwareRequest and the running upgrade, and each success or abnormal
 * report is followed by setBeat(true) on the heartbeat singleton.
 */
package com.melbebex.www.jcprintersdk.printer.b21wifi;

import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.callback.UpDateDeviceSoftWareCallback;
import com.melbebex.www.jcprintersdk.data.DataCheckWiFi;
import com.melbebex.www.jcprintersdk.data.DataGeneratorWifi;
import com.melbebex.www.jcprintersdk.data.DataSendWiFi;
import com.melbebex.www.jcprintersdk.data.InstructionSetWiFi;
import com.melbebex.www.jcprintersdk.heartbeatutil.HeartBeatConstant;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoSetter;
import com.melbebex.www.jcprintersdk.util.ByteUtil;
import com.melbebex.www.jcprintersdk.util.FirmwareFileParsingUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.List;

/**
 * b21WiFi打印机设置
 *
 */
public class B21WiFiPrinterInfoSetter implements PrinterInfoSetter {

    /**
     * 是否取消固件更新
     */
    private static boolean isCancelUpdate;
    /**
     * 标签类型最大值
     */
    private static final int MAX_LABEL_TYPE = 5;
    /**
     * 标签类型最小值
     */
    private static final int MIN_LABEL_TYPE = 1;
    /**
     * 不支持标签类型
     */
    private static final int NO_SUPPORT_LABEL_TYPE = 4;
    /**
     * 自动关机时间最大档位
     */
    private static final int MAX_AUTO_SHUT_DOWN_TIME_LEVEL = 4;
    /**
     * 自动关机时间最小档位
     */
    private static final int MIN_AUTO_SHUT_DOWN_TIME_LEVEL = 1;
    /**
     * 打印头最大灰度
     */
    private static final int MAX_PRINT_DENSITY_LEVEL = 5;
    /**
     * 打印头最小灰度
     */
    private static final int MIN_PRINT_DENSITY_LEVEL = 1;
    /**
     * 超时次数
     */
    private static final int TIME_OUT = 100;
    /**
     * 上次升级进度
     */
    private int mLastUpgradeProgress;

    /**
     * b21的wifi连接不支持蓝牙配网
     *
     * @return -2: 不支持此设置
     */
    @Override
    public int setBluetoothDistributionNetwork(String mac, String path, String crc_value, OutputStream outputStream, InputStream inputStream, Callback updateDeviceSoftWareCallback) {
        // Always -2 for this printer: the mac, path, CRC, streams and callback are all ignored, so
        // no instruction is sent.
        return -2;
    }

    /**
     * 取消固件更新
     */
    @Override
    public void cancelUpdateFirmwareRequest() {
        // Only raises the shared static flag. A running upgrade sees it before the upgrade
        // instruction is sent, or at the top of the next chunk loop pass, and then reports code 7.
        // Because setUpdateFirmwareRequestSync resets the flag to false when it starts, a cancel
        // issued before an upgrade begins has no effect on that upgrade.
        isCancelUpdate = true;
        // Set here as on every upgrade outcome in this class, so the heartbeat call happens as
        // soon as cancel is requested rather than when the upgrade thread notices the flag.
        HeartBeatConstant.getInstance().setBeat(true);
    }

    /**
     * 设置升级线程的类
     */
    public class UpgradeThread extends Thread {

        /**
         * All six fields are captured once in the constructor and passed unchanged to
         * setUpdateFirmwareRequestSync, which uses the streams from this thread for the whole
         * upgrade.
         */
        private final String mUpdateDeviceSoftWareVersion;
        private final String mPath;
        private final String mCheckValue;
        private final OutputStream mOutputStream;
        private final InputStream mInputStream;
        private final UpDateDeviceSoftWareCallback mUpDateDeviceSoftWareCallback;


        /**
         * 构造函数
         *
         * @param updateDeviceSoftWareVersion  升级的版本
         * @param path                         升级文件地址
         * @param crc_value                    升级文件校验码
         * @param outputStream                 输出流
         * @param inputStream                  输入流
         * @param upDateDeviceSoftWareCallback 升级结果回调
         */
        public UpgradeThread(String updateDeviceSoftWareVersion, String path, String crc_value, OutputStream outputStream, InputStream inputStream, UpDateDeviceSoftWareCallback upDateDeviceSoftWareCallback) {
            mUpdateDeviceSoftWareVersion = updateDeviceSoftWareVersion;
            mPath = path;
            mCheckValue = crc_value;
            mOutputStream = outputStream;
            mInputStream = inputStream;
            mUpDateDeviceSoftWareCallback = upDateDeviceSoftWareCallback;
        }

        /**
         * The whole upgrade runs synchronously on this thread, so start() returns at once and the
         * outcome arrives only through the callback: onUpgradeProgress along the way, then
         * onUpgradeSuccess or onUpdateAbnormal.
         */
        @Override
        public void run() {
            // This thread was built without a Runnable target, so Thread.run() does nothing here
            // before the upgrade starts.
            super.run();
            setUpdateFirmwareRequestSync(mUpdateDeviceSoftWareVersion, mPath, mCheckValue, mOutputStream, mInputStream, mUpDateDeviceSoftWareCallback);
        }
    }

    /**
     * 不支持此方式升级固件，直接回调异常
     *
     * @param upDateDeviceSoftWareVersion  升级的版本
     * @param path                         升级文件地址
     * @param crc_value                    升级文件校验码
     * @param outputStream                 输出流
     * @param inputStream                  输入流
     * @param updateDeviceSoftWareCallback 升级结果回调
     **/
    @Override
    public void setUpdateFirmwareRequest(String upDateDeviceSoftWareVersion, String path, byte[] mBytes, String crc_value, OutputStream outputStream, InputStream inputStream, final UpDateDeviceSoftWareCallback updateDeviceSoftWareCallback) {
        // Byte-array upgrades are refused with abnormal code 2 and nothing is written; upgrades go
        // through UpgradeThread, which reads the file from a path instead.
        updateDeviceSoftWareCallback.onUpdateAbnormal(2);
        HeartBeatConstant.getInstance().setBeat(true);
    }

    /**
     * 升级同步
     *
     * @param upDateDeviceSoftWareVersion  升级的版本
     * @param path                         升级文件地址
     * @param crc_value                    升级文件校验码
     * @param outputStream                 输出流
     * @param inputStream                  输入流
     * @param updateDeviceSoftWareCallback 升级结果回调
     */
    private void setUpdateFirmwareRequestSync(String upDateDeviceSoftWareVersion, String path, String crc_value, OutputStream outputStream, InputStream inputStream, final UpDateDeviceSoftWareCallback updateDeviceSoftWareCallback) {
        // Reset first, so a cancel flag left over from an earlier upgrade does not stop this one
        // at once.
        isCancelUpdate = false;
        // A null result means the file at path could not be parsed; that is reported as code 1
        // before any instruction reaches the printer.
        byte[] bytes = FirmwareFileParsingUtil.FileParsing(path);
        if (bytes == null) {
            updateDeviceSoftWareCallback.onUpdateAbnormal(1);
            HeartBeatConstant.getInstance().setBeat(true);
            return;
        }
        byte[] instruction;
        // The upgrade instruction is built from the version string; a null result is reported as
        // code 2, and the streams are never used.
        instruction = DataGeneratorWifi.generateUpdateFirmwareInstruction(upDateDeviceSoftWareVersion);
        if (instruction == null) {
            updateDeviceSoftWareCallback.onUpdateAbnormal(2);
            HeartBeatConstant.getInstance().setBeat(true);
            return;
        }
        // The caller's CRC string is compared with the file only after the printer has accepted
        // this instruction.
        setUpdateFirmwareRequestWithCyclicRedundancyCheck(crc_value, outputStream, inputStream, updateDeviceSoftWareCallback, bytes, instruction);
    }

    /**
     * Sends the upgrade instruction and branches on the printer's reply. The buffer returned by
     * the send is then reused as the receive buffer for the whole data transfer.
     */
    private void setUpdateFirmwareRequestWithCyclicRedundancyCheck(String crc_value, OutputStream outputStream, InputStream inputStream, UpDateDeviceSoftWareCallback updateDeviceSoftWareCallback, byte[] bytes, byte[] instruction) {
        // Checked before anything is written, so a cancel raised during file parsing ends with
        // code 7 and nothing is sent to the printer.
        if (isCancelUpdate) {
            updateDeviceSoftWareCallback.onUpdateAbnormal(7);
            HeartBeatConstant.getInstance().setBeat(true);
            return;
        }
        byte[] response;
        response = DataSendWiFi.updateDeviceSoftwareVersionInstructionSend(instruction, outputStream, inputStream);
        // Only a reply matching the pattern generated with 0 lets the upgrade continue. The
        // pattern generated with 1 and the printer-busy pattern both end with code 5, and any
        // other reply ends with code 4.
        if (DataCheckWiFi.isContainData(response, DataGeneratorWifi.generateUpdateFirmwareInstructionCheck(0))) {
            sendUpdateDeviceSoftWareDateWithCyclicRedundancyCheck(crc_value, outputStream, inputStream, updateDeviceSoftWareCallback, bytes, response);
        } else if (DataCheckWiFi.isContainData(response, DataGeneratorWifi.generateUpdateFirmwareInstructionCheck(1))) {
            updateDeviceSoftWareCallback.onUpdateAbnormal(5);
            HeartBeatConstant.getInstance().setBeat(true);
        } else if (DataCheckWiFi.isContainData(response, InstructionSetWiFi.getInstance().getPrinterIsBusy())) {
            updateDeviceSoftWareCallback.onUpdateAbnormal(5);
            HeartBeatConstant.getInstance().setBeat(true);
        } else {
            updateDeviceSoftWareCallback.onUpdateAbnormal(4);
            HeartBeatConstant.getInstance().setBeat(true);
        }
    }

    /**
     * 设置标签类型
     *
     * @param labelType                  标签类型
     * @param updateDeviceSoftWareVersion 固件版本
     * @param outputStream               输出流指令
     * @param inputStream                输入流指令
     * @param updateDeviceSoftWareCallback  回调函数
     */
    @Override
    public int setLabelType(int labelType, String updateDeviceSoftWareVersion, OutputStream outputStream, InputStream inputStream, Callback updateDeviceSoftWareCallback) {
        // Checked before the busy query, so type 4 returns -2 with no traffic. Other out-of-range
        // types such as 0 or 6 are rejected only after the printer has been queried.
        if (labelType == NO_SUPPORT_LABEL_TYPE) {
            return -2;
        }
        // -3 and -1 from the busy query are returned unchanged; any other state lets the setting
        // go ahead.
        int state = DataSendWiFi.queryPrinterIsBusyInstructionSend(outputStream, inputStream, updateDeviceSoftWareCallback, false);
        if (state == -3) {
            return -3;
        } else if (state == -1) {
            return -1;
        }
        // Unlike density and shutdown time, the label type is not clamped: any value outside 1 to
        // 5 returns -2.
        if (labelType > MAX_LABEL_TYPE) {
            return -2;
        } else if (labelType < MIN_LABEL_TYPE) {
            return -2;
        }
        boolean isSetLabelType;
        // The boolean send result becomes 0 on success and -1 on failure.
        isSetLabelType = DataSendWiFi.printerLabelSetterInstructionSend(labelType, outputStream, inputStream, updateDeviceSoftWareCallback, false);
        if (isSetLabelType) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * 设置打印机打印方式
     *
     * @param printMode                  打印机打印方式
     * @param updateDeviceSoftWareVersion 固件版本
     * @param outputStream               输出流指令
     * @param inputStream                输入流指令
     * @param updateDeviceSoftWareCallback  回调函数
     * @return -2: 不支持此设置
     */
    @Override
    public int setPrintMode(String updateDeviceSoftWareVersion, int printMode, OutputStream outputStream, InputStream inputStream, Callback updateDeviceSoftWareCallback) {
        // The print mode value and the streams are ignored, and -2 is returned with no instruction
        // sent.
        return -2;
    }

    /**
     * 设置定位校准值
     *
     * @param updateDeviceSoftWareVersion 固件版本
     * @param calibrationValue           定位校准值
     * @param outputStream               输出流指令
     * @param inputStream                输入流指令
     * @param updateDeviceSoftWareCallback  回调函数
     */
    @Override
    public int setPositioningCalibration(int calibrationValue, String updateDeviceSoftWareVersion, OutputStream outputStream, InputStream inputStream, Callback updateDeviceSoftWareCallback) {
        // This is the same busy gate as the other setters: on -3 or -1 no calibration is sent.
        int state = DataSendWiFi.queryPrinterIsBusyInstructionSend(outputStream, inputStream, updateDeviceSoftWareCallback, false);
        if (state == -3) {
            return -3;
        } else if (state == -1) {
            return -1;
        }
        boolean isSetPositioningCalibration;

        // The calibration value is sent as given, with no range check, and unlike the other
        // setters this send takes no callback.
        isSetPositioningCalibration = DataSendWiFi.printerLabelPositioningCalibrationSetterInstructionSend(calibrationValue, outputStream, inputStream);

        if (isSetPositioningCalibration) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * 设置自动关机时间
     *
     * @param updateDeviceSoftWareVersion 固件版本
     * @param time                       自动关机时间档位
     * @param outputStream               输出流指令
     * @param inputStream                输入流指令
     * @param updateDeviceSoftWareCallback  回调函数
     */
    @Override
    public int setPrinterAutoShutDownTime(String updateDeviceSoftWareVersion, int time, OutputStream outputStream, InputStream inputStream, Callback updateDeviceSoftWareCallback) {
        int state = DataSendWiFi.queryPrinterIsBusyInstructionSend(outputStream, inputStream, updateDeviceSoftWareCallback, false);
        if (state == -3) {
            return -3;
        } else if (state == -1) {
            return -1;
        }
        // Out-of-range levels are clamped rather than rejected: 7 becomes 4, and 0 or a negative
        // level becomes 1. So this method returns only 0, -1 or -3, never -2.
        if (time > MAX_AUTO_SHUT_DOWN_TIME_LEVEL) {
            time = MAX_AUTO_SHUT_DOWN_TIME_LEVEL;
        }
        if (time < MIN_AUTO_SHUT_DOWN_TIME_LEVEL) {
            time = MIN_AUTO_SHUT_DOWN_TIME_LEVEL;
        }
        boolean isSetAutoShutDownTime;
        // Sends the clamped level: 0 on success, -1 otherwise.
        isSetAutoShutDownTime = DataSendWiFi.printerAutoShutDownTimeSetterInstructionSend(time, outputStream, inputStream, updateDeviceSoftWareCallback, false);

        if (isSetAutoShutDownTime) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * 设置打印机灰度值
     *
     * @param updateDeviceSoftWareVersion 固件版本
     * @param density                    灰度值
     * @param outputStream               输出流指令
     * @param inputStream                输入流指令
     * @param updateDeviceSoftWareCallback  回调函数
     */
    @Override
    public int setPrinterDensity(String updateDeviceSoftWareVersion, int density, OutputStream outputStream, InputStream inputStream, Callback updateDeviceSoftWareCallback) {
        int state = DataSendWiFi.queryPrinterIsBusyInstructionSend(outputStream, inputStream, updateDeviceSoftWareCallback, false);
        if (state == -3) {
            return -3;
        } else if (state == -1) {
            return -1;
        }
        // Clamped to 1 to 5 after the busy check: a density of 9 is sent as 5, and -2 is sent as
        // 1.
        if (density > MAX_PRINT_DENSITY_LEVEL) {
            density = MAX_PRINT_DENSITY_LEVEL;
        }
        if (density < MIN_PRINT_DENSITY_LEVEL) {
            density = MIN_PRINT_DENSITY_LEVEL;
        }
        boolean isSetPrinterDensity;

        isSetPrinterDensity = DataSendWiFi.printerDensitySetterInstructionSend(density, outputStream, inputStream, updateDeviceSoftWareCallback, false);
        if (isSetPrinterDensity) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * 设置打印机速度
     *
     * @param printerSpeed               打印机速度
     * @param updateDeviceSoftWareVersion 固件版本
     * @param outputStream               输出流指令
     * @param inputStream                输入流指令
     * @param updateDeviceSoftWareCallback  回调函数
     */
    @Override
    public int setPrinterSpeed(String updateDeviceSoftWareVersion, int printerSpeed, OutputStream outputStream, InputStream inputStream, Callback updateDeviceSoftWareCallback) {
        // The speed value and the streams are ignored, and -2 comes back at once.
        return -2;
    }

    /**
     * 设置打印机语言
     *
     * @param printerLanguage             打印机语言
     * @param updateDeviceSoftWareVersion 固件版本
     * @param outputStream               输出流指令
     * @param inputStream                输入流指令
     * @param updateDeviceSoftWareCallback  回调函数
     */
    @Override
    public int setPrinterLanguage(String updateDeviceSoftWareVersion, int printerLanguage, OutputStream outputStream, InputStream inputStream, Callback updateDeviceSoftWareCallback) {
        // The language value and the streams are ignored, and -2 comes back at once.
        return -2;
    }

    /**
     * 设置打印机复位
     *
     * @param outputStream               输出流指令
     * @param inputStream                输入流指令
     * @param updateDeviceSoftWareCallback  回调函数
     */
    @Override
    public int setPrinterReset(OutputStream outputStream, InputStream inputStream, Callback updateDeviceSoftWareCallback) {
        // The reset instruction is sent only when the busy query returns neither -3 nor -1.
        int state = DataSendWiFi.queryPrinterIsBusyInstructionSend(outputStream, inputStream, updateDeviceSoftWareCallback, false);
        if (state == -3) {
            return -3;
        } else if (state == -1) {
            return -1;
        }
        boolean isSetPrinterReset;
        isSetPrinterReset = DataSendWiFi.printerResetSetterInstructionSend(outputStream, inputStream, updateDeviceSoftWareCallback, false);
        if (isSetPrinterReset) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * 更新设备软件
     *
     * @param calibrationValue      升级文件校验码
     * @param outputStream          输出流指令
     * @param inputStream           输入流指令
     * @param fileBinArray          升级文件
     * @param response              接收缓冲区
     */
    private void sendUpdateDeviceSoftWareDateWithCyclicRedundancyCheck(String calibrationValue, OutputStream outputStream, InputStream inputStream, UpDateDeviceSoftWareCallback updateDeviceSoftWareCallback, byte[] fileBinArray, byte[] response) {
        // fileLength is the total byte count that updateFirmwareRequestProcessingWithCrc compares
        // against to compute progress and decide completion.
        int fileLength = fileBinArray.length;
        String verifyCheckValue = DataGeneratorWifi.generateCyclicRedundancyCheckValue(fileBinArray);
        // The CRC computed over the parsed file must equal the caller's string, ignoring letter
        // case. On a mismatch, code 9 ends the upgrade before the CRC is sent to the printer.
        if (!calibrationValue.equalsIgnoreCase(verifyCheckValue)) {
            updateDeviceSoftWareCallback.onUpdateAbnormal(9);
            HeartBeatConstant.getInstance().setBeat(true);
            return;
        }
        try {
            DataSendWiFi.clearCatchStream(inputStream, response);
            boolean isSendFix = false;
            // Polls up to TIME_OUT times with 50 ms sleeps, about 100 × 50 = 5000 ms in total, for
            // the printer's CRC request. The first bytes that arrive decide the outcome, and the
            // loop breaks either way.
            for (int i = 0; i < TIME_OUT; i++) {
                if (inputStream.available() > 0) {
                    inputStream.read(response);
                    // Only a reply matching the CRC request pattern gets the caller's check value
                    // written back; any other first reply ends the upgrade with code 4.
                    if (DataCheckWiFi.isContainData(response, DataGeneratorWifi.generateCyclicRedundancyCheck(InstructionSetWiFi.getInstance().requestCrc()))) {
                        DataSendWiFi.clearCatchStream(inputStream, response);
                        outputStream.write(DataGeneratorWifi.generateCyclicRedundancyCheckSendInstruction(calibrationValue));
                        isSendFix = true;
                    } else {
                        updateDeviceSoftWareCallback.onUpdateAbnormal(4);
                        HeartBeatConstant.getInstance().setBeat(true);
                        return;
                    }
                    break;
                } else {
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            // No reply within the polling budget also ends the upgrade with code 4.
            if (!isSendFix) {
                updateDeviceSoftWareCallback.onUpdateAbnormal(4);
                HeartBeatConstant.getInstance().setBeat(true);
                return;
            }
            DataSendWiFi.clearCatchStream(inputStream, response);
            boolean isBack = false;
            // Waits with the same budget for the printer's answer to the CRC. Its content is not
            // checked here; it is parsed by updateFirmwareRequestProcessingWithCrc on the first
            // loop pass, which decides whether any data is sent.
            for (int j = 0; j < TIME_OUT; j++) {
                if (inputStream.available() > 0) {
                    inputStream.read(response);
                    isBack = true;
                    break;
                } else {
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (!isBack) {
                updateDeviceSoftWareCallback.onUpdateAbnormal(4);
                HeartBeatConstant.getInstance().setBeat(true);
                return;
            }
            // sendCount is the loop's exit state: 0 keeps looping, 1 means success, 2 cancelled
            // (code 7), 3 timeout or invalid reply (code 4), and 4 a printer-reported failure
            // (code 5).
            int sendCount = 0;
            // 每次处理上一次写入后收到的应答
            while (true) {
                // Cancellation is checked once per pass, so it takes effect only between data
                // instructions, after the current reply has been received.
                if (isCancelUpdate) {
                    sendCount = 2;
                } else {
                    // Each pass parses the reply now in response: either the one read before the
                    // loop or the one read at the end of the previous pass.
                    int processingCode = updateFirmwareRequestProcessingWithCrc(response, fileLength, updateDeviceSoftWareCallback);
                    if (processingCode == 0) {
                        //继续发送数据
                        List<Byte> byteList = DataGeneratorWifi.generateSendInstructionWithCrc(response, 0, fileBinArray, fileLength);
                        int length = byteList.size();
                        byte[] mBytes = new byte[length];
                        for (int i = 0; i < length; i++) {
                            mBytes[i] = byteList.get(i);
                        }
                        DataSendWiFi.clearCatchStream(inputStream, response);
                        outputStream.write(mBytes);
                        boolean isReceived = false;
                        // The reply to this data is read into response for the next pass; no reply
                        // within about 5 seconds sets state 3.
                        for (int k = 0; k < TIME_OUT; k++) {
                            if (inputStream.available() > 0) {
                                inputStream.read(response);
                                isReceived = true;
                                break;
                            } else {
                                try {
                                    Thread.sleep(50);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        if (!isReceived) {
                            sendCount = 3;
                        }
                    } else if (processingCode == 1) {
                        //数据源发送完成
                        List<Byte> byteList = DataGeneratorWifi.generateSendInstructionWithCrc(response, 1, fileBinArray, fileLength);
                        int length = byteList.size();
                        byte[] mBytes = new byte[length];
                        for (int i = 0; i < length; i++) {
                            mBytes[i] = byteList.get(i);
                        }
                        DataSendWiFi.clearCatchStream(inputStream, response);
                        outputStream.write(mBytes);
                        boolean isReceived = false;
                        for (int k = 0; k < TIME_OUT; k++) {
                            if (inputStream.available() > 0) {
                                inputStream.read(response);
                                isReceived = true;
                                // A completion-success reply is confirmed back to the printer and
                                // ends in success; a completion-failure reply ends with code 5.
                                // Any other reply leaves sendCount at 0, so the loop parses that
                                // reply on the next pass.
                                if (DataCheckWiFi.isContainData(response, DataGeneratorWifi.generateCyclicRedundancyCheck(InstructionSetWiFi.getInstance().updateDataSendCompleteSuccessCrc()))) {
                                    DataSendWiFi.clearCatchStream(inputStream, response);
                                    outputStream.write(DataGeneratorWifi.generateCyclicRedundancyCheck(InstructionSetWiFi.getInstance().confirmReceiveDataSuccessCrc()));
                                    sendCount = 1;
                                } else if (DataCheckWiFi.isContainData(response, DataGeneratorWifi.generateCyclicRedundancyCheck(InstructionSetWiFi.getInstance().updateDataSendCompleteFailCrc()))) {
                                    sendCount = 4;
                                }
                                break;
                            } else {
                                try {
                                    Thread.sleep(50);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        if (!isReceived) {
                            sendCount = 3;
                        }
                    } else {
                        //升级失败,异常返回
                        sendCount = 3;
                    }
                }
                //升级成功、取消、失败或异常处理
                if (sendCount == 1 || sendCount == 2 || sendCount == 3 || sendCount == 4) {
                    // Each finished loop makes one outcome callback, then calls setBeat(true),
                    // then breaks out.
                    if (sendCount == 1) {
                        updateDeviceSoftWareCallback.onUpgradeSuccess();

                    } else if (sendCount == 2) {
                        updateDeviceSoftWareCallback.onUpdateAbnormal(7);

                    } else if (sendCount == 3) {
                        updateDeviceSoftWareCallback.onUpdateAbnormal(4);

                    } else {
                        updateDeviceSoftWareCallback.onUpdateAbnormal(5);

                    }
                    HeartBeatConstant.getInstance().setBeat(true);
                    break;
                }
            }
        } catch (IOException e) {
            // Any IOException from available, read or write during the exchange is reported as
            // code 4.
            updateDeviceSoftWareCallback.onUpdateAbnormal(4);
            HeartBeatConstant.getInstance().setBeat(true);
        }
    }

    /**
     * 升级数据处理
     *
     * @param response   打印机应答数据
     * @param fileLength 升级文件长度
     * @return {0：继续发送，1：固件传输完毕，-1：应答异常}
     */
    private int updateFirmwareRequestProcessingWithCrc(byte[] response, int fileLength, UpDateDeviceSoftWareCallback updateDeviceSoftWareCallback) {
        // Builds the expected four check bytes from reply bytes 2 to 6. The reply must hold at
        // least 13 bytes, because indexes up to 12 are read below.
        byte[] crcInfo = DataGeneratorWifi.generateCyclicRedundancyCheckInstruction(new byte[]{response[2], response[3], response[4], response[5], response[6]});
        // A reply counts as valid only if the fixed bytes at 0, 1, 2, 11 and 12 match and bytes 7
        // to 10 equal the generated check. Anything else returns -1, which the caller turns into
        // code 4.
        if ((response[0] == 0x57) && (response[1] == 0x46) && (response[2] == (byte) 0x9A) && (response[11] == (byte) 0xAA) && (response[12] == (byte) 0xAA)
                && (response[7] == crcInfo[0]) && (response[8] == crcInfo[1]) && (response[9] == crcInfo[2]) && (response[10] == crcInfo[3])) {
            // byte2int of byte 3 times 256, plus byte2int of byte 4, all times 200. With values 1
            // and 2 this gives (256 + 2) × 200 = 51600.
            int successLength = (ByteUtil.byte2int(response[3]) * 256 + ByteUtil.byte2int(response[4])) * 200;
            double percentLength = (double) successLength / fileLength;
            DecimalFormat df = new DecimalFormat("#.00");
            df.format(percentLength);
            // For a 100000-byte file, 51600 gives 0.516, which becomes progress 51; the cast
            // truncates rather than rounds.
            int percentLengthInt = (int) (percentLength * 100);
            // Progress is reported only when the whole-percent value changes, so several replies
            // within the same percent produce a single callback.
            if (mLastUpgradeProgress != percentLengthInt) {
                mLastUpgradeProgress = percentLengthInt;
                updateDeviceSoftWareCallback.onUpgradeProgress(String.valueOf(mLastUpgradeProgress));
            }
            // Completion is decided by the printer's count, not by the bytes written here: below
            // fileLength asks for more data (0), and reaching or passing it ends the transfer (1).
            if (successLength < fileLength) {
                return 0;
            } else {
                return 1;
            }
        }
        return -1;
    }
}
