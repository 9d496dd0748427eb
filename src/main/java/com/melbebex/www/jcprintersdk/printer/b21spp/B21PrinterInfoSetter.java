/*
 * Sends B21 printer settings and runs firmware upgrades over the given streams. Each setter either
 * returns -2 for a setting this printer path does not send, or checks or clamps its argument and
 * returns DataSend's result. An upgrade runs on its own thread in four steps: send the upgrade
 * instruction, check the firmware CRC locally, answer the printer's CRC request, then run a packet
 * loop in which each printer reply is parsed to decide what to send next. Progress, success and
 * failure codes go to the callback. The handled end paths set the heartbeat flag back to true.
 */
package com.melbebex.www.jcprintersdk.printer.b21spp;

import com.melbebex.www.jcprintersdk.Constant;
import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.callback.UpDateDeviceSoftWareCallback;
import com.melbebex.www.jcprintersdk.data.DataCheck;
import com.melbebex.www.jcprintersdk.data.DataGenerator;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.heartbeatutil.HeartBeatConstant;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoSetter;
import com.melbebex.www.jcprintersdk.util.ByteUtil;
import com.melbebex.www.jcprintersdk.util.LogFileUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

/**
 * b21打印机信息设置类
 */
public class B21PrinterInfoSetter implements PrinterInfoSetter {
    /**
     * The last whole percentage passed to onUpgradeProgress. It is reset to 0 when an upgrade
     * starts, so a run reports only when the percentage moves off that value. The upgrade thread
     * writes it.
     */
    private int mLastUpgradeProgress;

    /**
     * 取消升级逻辑
     */
    private static boolean isCancelUpdate = false;

    /**
     * Density and auto shutdown values outside these ranges are clamped to the nearest bound, not
     * rejected.
     */
    private static final int MIN_PRINT_DENSITY_LEVEL = 1;
    private static final int MAX_PRINT_DENSITY_LEVEL = 5;
    private static final int MIN_AUTO_SHUT_DOWN_TIME_LEVEL = 1;
    private static final int MAX_AUTO_SHUT_DOWN_TIME_LEVEL = 4;

    /**
     * A label type must lie in 1 to 5 and must not be NO_SUPPORT_LABEL_TYPE, so only 1, 2, 3 and 5
     * are sent.
     */
    private static final int MIN_LABEL_TYPE = 1;
    private static final int MAX_LABEL_TYPE = 5;
    private static final int NO_SUPPORT_LABEL_TYPE = 4;
    private static final String TAG = "B21PrinterInfoSetter";

    /**
     * This is the number of 50 ms polls in each wait for printer data, so every wait gives up
     * after about 5 seconds.
     */
    private static final int TIME_OUT = 100;
    /**
     * Returns -2 without any I/O, the code these setters use for a setting the B21 path does not
     * send.
     */
    @Override
    public int setPrinterLanguage(String deviceVersion, int printerLanguage, OutputStream os, InputStream is, Callback callback) {
        //B21无此功能
        return -2;
    }

    @Override
    public int setLabelType(int labelType, String deviceVersion, OutputStream os, InputStream is, Callback callback) {
        // All checks run before anything is written. For example, 4, 6 and 0 each return -2 with
        // no I/O, while 3 is sent.
        if (labelType == NO_SUPPORT_LABEL_TYPE) {
            return -2;
        }
        if (labelType > MAX_LABEL_TYPE) {
            return -2;
        }
        if (labelType < MIN_LABEL_TYPE) {
            return -2;
        }
        return DataSend.printerLabelSetterInstructionSend(labelType,os,is,callback,false);
    }

    @Override
    public int setPositioningCalibration(int calibration, String deviceVersion, OutputStream os, InputStream is, Callback callback) {
        // The calibration value is passed on with no range check.
        return DataSend.printerLabelPositioningCalibrationSetterInstructionSend(calibration, os, is, callback, false);
    }

    @Override
    public int setPrintMode(String deviceVersion, int printMode, OutputStream os, InputStream is, Callback callback) {
        //B21无此功能
        return -2;
    }

    @Override
    public int setPrinterDensity(String deviceVersion, int printerDensity, OutputStream os, InputStream is, Callback callback) {
        // Both comparisons test the original input. For example, 8 becomes 5, 0 becomes 1, and 3
        // is sent unchanged.
        int densityResult = printerDensity;
        if (printerDensity > MAX_PRINT_DENSITY_LEVEL) {
            densityResult = MAX_PRINT_DENSITY_LEVEL;
        }
        if (printerDensity < MIN_PRINT_DENSITY_LEVEL) {
            densityResult = MIN_PRINT_DENSITY_LEVEL;
        }
        return  DataSend.printerDensitySetterInstructionSend(densityResult, os, is, callback,false);
    }

    @Override
    public int setPrinterAutoShutDownTime(String deviceVersion, int printerAutoShutDownTime, OutputStream os, InputStream is, Callback callback) {
        // Values are clamped the same way as density. For example, 10 becomes 4, -3 becomes 1, and
        // 2 is kept.
        int autoShutDownTimeResult = printerAutoShutDownTime;
        if (printerAutoShutDownTime > MAX_AUTO_SHUT_DOWN_TIME_LEVEL) {
            autoShutDownTimeResult = MAX_AUTO_SHUT_DOWN_TIME_LEVEL;
        }
        if (printerAutoShutDownTime < MIN_AUTO_SHUT_DOWN_TIME_LEVEL) {
            autoShutDownTimeResult = MIN_AUTO_SHUT_DOWN_TIME_LEVEL;
        }
        return DataSend.printerAutoShutDownTimeSetterInstructionSend(autoShutDownTimeResult, os, is, callback,false);
    }

    @Override
    public int setPrinterSpeed(String deviceVersion, int printerSpeed, OutputStream os, InputStream is, Callback callback) {
        //B21无此功能
        return -2;
    }

    @Override
    public int setPrinterReset(OutputStream os, InputStream is, Callback callback) {

        return DataSend.printerResetSetterInstructionSend(os,is,callback,false);
    }

    /**
     * The version gate parses deviceVersion as a decimal number. "1.3" passes because 1.3 ≥ 1.27,
     * while "1.26" and "1.100" (parsed as 1.1) return -2. A string that is not a number makes
     * parseDouble throw NumberFormatException.
     */
    @Override
    public int setBluetoothDistributionNetwork(String wifiName, String wifiPassword, String deviceVersion, OutputStream os, InputStream is, Callback callback) {
        //1.27及以上版本支持配网
        if (Double.parseDouble(deviceVersion) >= 1.27) {
            return DataSend.printerSetterWifiNameAndWifiPasswordSend(os, is, wifiName, wifiPassword,callback, false);
        }
        return -2;
    }

    @Override
    public void setUpdateFirmwareRequest(String deviceVersion, String deviceModel, byte[] firmware, String updateVersion, OutputStream os, InputStream is, UpDateDeviceSoftWareCallback upDateDeviceSoftWareCallback) {
        // The progress reset must come before the thread starts. The call returns at once, and
        // every outcome arrives later through the callback on the new thread.
        mLastUpgradeProgress = 0;
        new UpgradeThread(deviceVersion, firmware, updateVersion, os, is, upDateDeviceSoftWareCallback).start();

    }

    /**
     * 设置固件升级操作
     *
     * @param deviceVersion                  打印机当前版本
     * @param updateVersion                  固件crc校验值
     * @param firmware                       固件
     * @param os                             os
     * @param is                             is
     * @param upDateDeviceSoftWareCallback   设备软件回调
     */
    private void setUpdateFirmwareRequestSync(String deviceVersion, byte[] firmware, String updateVersion, OutputStream os, InputStream is, UpDateDeviceSoftWareCallback upDateDeviceSoftWareCallback) {
        // The shared cancel flag is cleared at the start of each run, so a cancel made before this
        // point has no effect on this run.
        isCancelUpdate = false;
        // Null firmware ends the run with code 4 before any stream is touched.
        if (firmware == null) {
            HeartBeatConstant.getInstance().setBeat(true);
            upDateDeviceSoftWareCallback.onUpdateAbnormal(4);
            return;
        }

        // The upgrade instruction depends on the current device version. A null result also ends
        // the run with code 4.
        byte[] updateInstruction = DataGenerator.generateUpdateFirmwareInstruction(deviceVersion);
        if (updateInstruction == null) {
            HeartBeatConstant.getInstance().setBeat(true);
            upDateDeviceSoftWareCallback.onUpdateAbnormal(4);
            return;
        }
        setUpdateFirmwareRequestWithCyclicRedundancyCheck(updateVersion, os, is, upDateDeviceSoftWareCallback, firmware, updateInstruction);

    }


    /**
     * 开始升级
     *
     * @param updateVersion 固件crc校验值
     * @param os  os
     * @param is  is
     * @param upDateDeviceSoftWareCallback 设备软件回调
     * @param firmware 固件
     * @param updateInstruction updateInstruction
     */
    private void setUpdateFirmwareRequestWithCyclicRedundancyCheck(String updateVersion, OutputStream os, InputStream is, UpDateDeviceSoftWareCallback upDateDeviceSoftWareCallback, byte[] firmware, byte[] updateInstruction) {
        if (isCancelUpdate) {
            HeartBeatConstant.getInstance().setBeat(true);
        }

        // The reply is matched against the patterns in order, and the first match decides. Check
        // value 0 moves on to the data transfer, check value 1 gives code 5, and the busy pattern
        // gives code 7. Anything else, including no reply, gives code 6.
        byte[] UpdateDeviceSoftwareVersionInstructionCheck = DataSend.updateDeviceSoftwareVersionInstructionSend(updateInstruction, os, is);
        if (DataCheck.isContainData(UpdateDeviceSoftwareVersionInstructionCheck, DataGenerator.generateUpdateFirmwareInstructionCheck(0))) {
            sendUpdateDeviceSoftWareDateWithCyclicRedundancyCheck(updateVersion, os, is, upDateDeviceSoftWareCallback, firmware);
        } else if (DataCheck.isContainData(UpdateDeviceSoftwareVersionInstructionCheck, DataGenerator.generateUpdateFirmwareInstructionCheck(1))) {
            HeartBeatConstant.getInstance().setBeat(true);
            upDateDeviceSoftWareCallback.onUpdateAbnormal(5);
        } else if (DataCheck.isContainData(UpdateDeviceSoftwareVersionInstructionCheck,Constant.PRINTER_IS_BUSY)) {
            HeartBeatConstant.getInstance().setBeat(true);
            upDateDeviceSoftWareCallback.onUpdateAbnormal(7);
        } else {
            //打印机数据返回超时
            LogFileUtils.e(TAG, "SDK-功能测试-升级测试-打印机通讯超时");
            HeartBeatConstant.getInstance().setBeat(true);
            upDateDeviceSoftWareCallback.onUpdateAbnormal(6);
        }
    }


    /**
     * This inner thread carries the upgrade arguments to setUpdateFirmwareRequestSync. Being
     * non-static, it runs against the outer instance, so it shares that instance's progress field
     * and the static cancel flag. Its first field holds the current device version, and
     * mCheckValue holds the expected firmware CRC string.
     */
    public class UpgradeThread extends Thread {
        private final String mUpdateDeviceSoftWareVersion;
        private byte[] firmware;
        private final String mCheckValue;
        private final OutputStream mOutputStream;
        private final InputStream mInputStream;
        private final UpDateDeviceSoftWareCallback mUpDateDeviceSoftWareCallback;

        public UpgradeThread(String updateDeviceSoftWareVersion, byte[] firmware, String checkValue, OutputStream outputStream, InputStream inputStream, UpDateDeviceSoftWareCallback upDateDeviceSoftWareCallback) {
            mUpdateDeviceSoftWareVersion = updateDeviceSoftWareVersion;
            this.firmware = firmware;
            mCheckValue = checkValue;
            mOutputStream = outputStream;
            mInputStream = inputStream;
            mUpDateDeviceSoftWareCallback = upDateDeviceSoftWareCallback;
        }

        @Override
        public void run() {
            super.run();
            setUpdateFirmwareRequestSync(mUpdateDeviceSoftWareVersion,
                    firmware,
                    mCheckValue,
                    mOutputStream,
                    mInputStream,
                    mUpDateDeviceSoftWareCallback);
        }
    }


    /**
     * 发送升级数据
     *
     * @param verifyCheckValue           混检值
     * @param os                             os
     * @param is                             is
     * @param upDateDeviceSoftWareCallback   升级的回调
     * @param firmware   固件
     */
    private void sendUpdateDeviceSoftWareDateWithCyclicRedundancyCheck(String verifyCheckValue, OutputStream os, InputStream is, UpDateDeviceSoftWareCallback upDateDeviceSoftWareCallback, byte[] firmware) {
        // The total firmware byte count is the denominator for progress and the bound for the end
        // test.
        int contentLength = firmware.length;
        // The CRC of the whole firmware is compared, ignoring case, with the expected value passed
        // in. A mismatch ends the run with code 4 before anything is written.
        String mCrcValue = DataGenerator.generateCyclicRedundancyCheckValue(firmware);
        //循环冗余校验失败
        if (!verifyCheckValue.equalsIgnoreCase(mCrcValue)) {
            LogFileUtils.e(TAG, "SDK-功能测试-升级测试-本地检测crc校验失败是否心跳：" + HeartBeatConstant.getInstance().isBeat());
            upDateDeviceSoftWareCallback.onUpdateAbnormal(4);
            HeartBeatConstant.getInstance().setBeat(true);
            return;
        }
        try {
            // First wait: poll available() up to TIME_OUT times with a 50 ms sleep between polls.
            // An interrupted sleep is printed and polling goes on.
            boolean isTimeOut = true;
            int num = 0;
            int available = 0;
            byte[] receiveDate = new byte[20];
            //看一下打印机是否返回数据，100次*50ms超时处理
            while (num < TIME_OUT) {
                if (is.available() > 0) {
                    available = is.available();
                    isTimeOut = false;
                    break;
                } else {
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                num++;
            }
            if (!isTimeOut) {
                //未超时
                if (available > 0) {
                    // The buffer is sized to the bytes available when data was seen, so the
                    // pattern check looks only at this reply.
                    receiveDate = new byte[available];
                }
                // If the reply does not contain the printer's CRC request pattern, the run ends
                // with code 6 and the CRC value is never sent.
                is.read(receiveDate);
                LogFileUtils.i(TAG, "SDK-功能测试-升级测试-发送升级数据通讯-接受打印机数据:" + Arrays.toString(receiveDate));
                //打印机请求CRC校验，未收到请求则校验失败
                if (!DataCheck.isContainData(receiveDate, DataGenerator.generateCyclicRedundancyCheck(Constant.REQUEST_CRC))) {
                    LogFileUtils.e(TAG, "SDK-功能测试-升级测试-打印机crc校验失败是否心跳：" + HeartBeatConstant.getInstance().isBeat());
                    upDateDeviceSoftWareCallback.onUpdateAbnormal(6);
                    HeartBeatConstant.getInstance().setBeat(true);
                    return;
                }
                // The stream is cleared before and after the CRC send instruction is written, so
                // leftover bytes are not taken as the next reply.
                DataSend.clearCatchStream(is, receiveDate);
                os.write(DataGenerator.generateCyclicRedundancyCheckSendInstruction(verifyCheckValue));
                DataSend.clearCatchStream(is, receiveDate);
            } else {
                //打印机数据返回超时
                LogFileUtils.e(TAG, "SDK-功能测试-升级测试-发送升级数据通讯-未接受到打印机超时退出数据是否心跳：" + HeartBeatConstant.getInstance().isBeat());
                HeartBeatConstant.getInstance().setBeat(true);
                upDateDeviceSoftWareCallback.onUpdateAbnormal(6);
                return;
            }
            // Second wait, for the printer's first package request. Its bytes become the first
            // receiveDate that the packet loop parses.
            num = 0;
            available = 0;
            boolean timeOut = true;
            while (num < TIME_OUT) {
                if (is.available() > 0) {
                    available = is.available();
                    timeOut = false;
                    break;
                } else {
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                num++;
            }
            if (!timeOut) {
                if (available > 0) {
                    receiveDate = new byte[available];
                }
                is.read(receiveDate);
                LogFileUtils.i(TAG, "SDK-功能测试-升级测试-发送升级数据通讯-接受打印机数据:" + Arrays.toString(receiveDate));
                //新协议开始发送数据
                //step: 1 升级成功，2 取消升级，3 超时或校验失败，4 打印机校验失败
                int step = 0;
                // Each pass checks for cancel, then parses the latest reply. Result 0 sends the
                // next package and waits, result 1 sends the final part and waits for the verdict,
                // and anything else sets step 3. The loop ends on step 1, 3 or 4, or through the
                // break on cancel.
                do {
                    if (isCancelUpdate) {
                        step = 2;
                        break;
                    }
                    // The reply must hold at least 13 bytes, because indices 0 to 12 are read. A
                    // shorter array fails the check and ends the upgrade with code 6.
                    int returnCode = updateFirmwareRequestProcessingWithCrc(receiveDate, contentLength, upDateDeviceSoftWareCallback);
                    //逻辑需要返回客户端最终状态
                    switch (returnCode) {
                        case 0:
                            //未结束，需要继续升级的
                            int answer1Len = firmware.length;
                            // The package is built from the printer's reply and the whole firmware
                            // in mode 0, and the list is copied into a byte array for the single
                            // write.
                            List<Byte> answer1Arr = DataGenerator.generateSendInstructionWithCrc(receiveDate, 0, firmware, answer1Len);
                            int answer1Size = answer1Arr.size();
                            byte[] b = new byte[answer1Size];
                            for (int i = 0; i < answer1Size; i++) {
                                b[i] = answer1Arr.get(i);
                            }
                            DataSend.clearCatchStream(is, receiveDate);
                            os.write(b);
                            LogFileUtils.i(TAG, "SDK-功能测试-升级测试-发送升级数据通讯-发送数据:" + Arrays.toString(b));
                            timeOut = true;
                            // The new reply is read into the existing receiveDate, which keeps the
                            // length set at the second wait. Later parsing sees that many bytes.
                            for (int i = 0; i < TIME_OUT; i++) {
                                //收到打印机的数据之后直接跳出
                                if (is.available() > 0) {
                                    is.read(receiveDate);
                                    timeOut = false;
                                    break;
                                }
                                try {
                                    Thread.sleep(50);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            //超时返回
                            if (timeOut) {
                                // With no reply within about 5 seconds, the loop ends and code 6
                                // is reported.
                                step = 3;
                            }
                            break;
                        case 1:
                            //正常升级完成，需要检验
                            List<Byte> answer2Arr = DataGenerator.generateSendInstructionWithCrc(receiveDate, 1, firmware, firmware.length);
                            int answer2Size = answer2Arr.size();
                            byte[] c = new byte[answer2Size];
                            for (int i = 0; i < answer2Size; i++) {
                                c[i] = answer2Arr.get(i);
                            }
                            DataSend.clearCatchStream(is, receiveDate);
                            os.write(c);
                            //接收升级结果
                            timeOut = true;
                            for (int i = 0; i < TIME_OUT; i++) {
                                //收到打印机的数据之后直接跳出
                                if (is.available() > 0) {
                                    is.read(receiveDate);
                                    LogFileUtils.i(TAG, "SDK-功能测试-升级测试-发送升级数据通讯-接受打印机数据:" + Arrays.toString(receiveDate));
                                    timeOut = false;
                                    break;
                                }
                                try {
                                    Thread.sleep(50);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            //超时返回
                            if (timeOut) {
                                step = 3;
                                break;
                            }
                            //发送完成，匹配成功的指令
                            if (DataCheck.isContainData(receiveDate,
                                    DataGenerator.generateCyclicRedundancyCheck(Constant.UPDATE_DATA_SEND_COMPLETE_SUCCESS_CRC)
                            )) {
                                //清除缓存流
                                DataSend.clearCatchStream(is, receiveDate);
                                // A success verdict is acknowledged with the confirm instruction
                                // before step 1 ends the loop.
                                os.write(DataGenerator.generateCyclicRedundancyCheck(Constant.CONFIRM_RECEIVE_DATA_SUCCESS_CRC));
                                step = 1;
                            }
                            //发送完成，匹配失败的指令
                            else if (DataCheck.isContainData(receiveDate,
                                    DataGenerator.generateCyclicRedundancyCheck(Constant.UPDATE_DATA_SEND_COMPLETE_FAIL_CRC)
                            )) {
                                // A fail verdict sets step 4, which is reported as code 6, the
                                // same as a timeout.
                                step = 4;
                            }
                            // If the reply matches neither verdict, step stays 0 and the next pass
                            // parses this same reply again.
                            break;
                        default:
                            //返回数据校验失败
                            step = 3;
                            break;
                    }
                } while (step != 1 && step != 3 && step != 4);
                // Cancel only resets the heartbeat and calls no callback. Success calls
                // onUpgradeSuccess. Steps 3 and 4 both report code 6.
                switch (step) {
                    case 2:
                        HeartBeatConstant.getInstance().setBeat(true);
                        break;
                    case 1:
                        //心跳恢复
                        HeartBeatConstant.getInstance().setBeat(true);
                        upDateDeviceSoftWareCallback.onUpgradeSuccess();
                        break;
                    default:
                        LogFileUtils.e(TAG, "SDK-功能测试-升级测试-发送升级数据通讯异常是否心跳：" + HeartBeatConstant.getInstance().isBeat());
                        HeartBeatConstant.getInstance().setBeat(true);
                        upDateDeviceSoftWareCallback.onUpdateAbnormal(6);
                        break;
                }
            } else {
                //打印机数据返回超时
                LogFileUtils.e(TAG, "SDK-功能测试-升级测试-发送升级数据通讯-未接受到打印机数据是否心跳：" + HeartBeatConstant.getInstance().isBeat());
                HeartBeatConstant.getInstance().setBeat(true);
                upDateDeviceSoftWareCallback.onUpdateAbnormal(6);
            }

        } catch (IOException e) {
            // An IOException from available, read or write at any step ends the upgrade with code
            // 6.
            LogFileUtils.e(TAG, "SDK-功能测试-升级测试-发送升级数据通讯-异常退出是否心跳：" + HeartBeatConstant.getInstance().isBeat());
            HeartBeatConstant.getInstance().setBeat(true);
            upDateDeviceSoftWareCallback.onUpdateAbnormal(6);
        }
    }

    /**
     * 校验请求指令返回值处理使用（新协议 固件升级逻辑）
     *
     * @param receiveDate    接受到的数据
     * @param contentLength  固件总字节长度
     * @param upDateDeviceSoftWareCallback 升级的回调
     * @return 0 继续发送，1 发送完成，-1 返回数据校验失败
     */
    private int updateFirmwareRequestProcessingWithCrc(byte[] receiveDate, int contentLength, UpDateDeviceSoftWareCallback upDateDeviceSoftWareCallback) {
        //CRC效验
        if (receiveDate.length < 13) {
            // Returning -1 for a reply shorter than 13 bytes keeps the reads of indices 0 to 12 in
            // range. For example, a 10-byte reply yields -1 and the caller sets step 3.
            return -1;
        }
        // Bytes 2 to 6 of the reply are passed through generateCyclicRedundancyCheckInstruction.
        // The first four bytes of the result must equal bytes 7 to 10, and bytes 0, 1, 2, 11 and
        // 12 must equal the fixed values below.
        byte[] crc = new byte[]{receiveDate[2], receiveDate[3], receiveDate[4], receiveDate[5], receiveDate[6]};
        byte[] crcArr = DataGenerator.generateCyclicRedundancyCheckInstruction(crc);
        //发送协议crc验证
        if ((receiveDate[0] & 0xFF) == 0x55 && (receiveDate[1] & 0xFF) == 0x55 &&
                (receiveDate[2] & 0xFF) == 0x9a &&
                (receiveDate[11] & 0xFF) == 0xaa && (receiveDate[12] & 0xFF) == 0xaa &&
                receiveDate[7] == crcArr[0] && receiveDate[8] == crcArr[1] &&
                receiveDate[9] == crcArr[2] && receiveDate[10] == crcArr[3]
        ) {
            // The package number is byte 3 times 256 plus byte 4, each converted by byte2int, and
            // each package covers 200 bytes. For example, bytes 1 and 44 give package 300, which
            // is position 60000. With 120000 bytes of firmware that is 0.5, reported as "50".
            int lastReceivePackageNum = ByteUtil.byte2int(receiveDate[3]) * 256 + ByteUtil.byte2int(receiveDate[4]);
            //最新发包最新数据位置
            int lastDataPosition = lastReceivePackageNum * 200;
            //已发送占总字节长度的比例
            double percentage = lastDataPosition / (contentLength + 0.00d);
            DecimalFormat decimalFormat = new DecimalFormat("#.00");
            decimalFormat.format(percentage);
            // The callback fires only when the whole percentage changes. The value can pass 100 by
            // a fraction: package 601 of 120000 bytes gives 120200 / 120000, about 1.0017, which
            // truncates to 100.
            if (mLastUpgradeProgress != (int) (percentage * 100)) {
                mLastUpgradeProgress = (int) (percentage * 100);
                upDateDeviceSoftWareCallback.onUpgradeProgress(String.valueOf(mLastUpgradeProgress));
            }

            //升级完成跳出
            if (lastDataPosition >= contentLength) {
                //正常完成
                return 1;
            }
            // The reply is valid but the position is still below the firmware length, so the
            // caller sends the next package.
            return 0;
        }
        //返回数据校验失败
        return -1;
    }

    @Override
    public void cancelUpdateFirmwareRequest() {
        // The flag is static, so it affects an upgrade started from any instance. The packet loop
        // reads it only at the start of each pass, so a cancel takes effect after the current
        // exchange ends, with no callback but the heartbeat reset.
        isCancelUpdate = true;
    }

}
