/*
 * Sends setting commands to one printer model over caller-supplied streams and runs its firmware
 * upgrade. Setting methods reject unsupported or out-of-range requests with -2 before any bytes
 * are written. Otherwise they pass the value to a DataSend sender and return its result. An
 * upgrade runs on an UpgradeThread, which picks an XOR-checked or CRC-checked protocol from the
 * hardware version and sends an enter-upgrade instruction. It then loops: read a frame giving the
 * printer's position, send the next firmware packet, and stop when the printer reports success or
 * failure, a reply is malformed or a wait times out. Results reach the
 * UpDateDeviceSoftWareCallback from that thread, and the static cancel flag and the progress field
 * are shared between the caller's thread and the upgrade thread.
 */
package com.melbebex.www.jcprintersdk.printer.b3s;

import com.melbebex.www.jcprintersdk.Constant;
import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.callback.UpDateDeviceSoftWareCallback;
import com.melbebex.www.jcprintersdk.data.DataCheck;
import com.melbebex.www.jcprintersdk.data.DataGenerator;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoSetter;
import com.melbebex.www.jcprintersdk.util.ByteUtil;
import com.melbebex.www.jcprintersdk.util.LogFileUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.List;

/**
 * Holds no connection of its own; every method works on the streams passed to it. The only mutable
 * state is the static isCancelUpdate flag and mLastUpgradeProgress, both read and written by the
 * upgrade thread.
 */
public class B3sPrinterInfoSetter implements PrinterInfoSetter {

    /**
     * 当前日志标签
     */
    private static final String TAG = "B3sPrinterInfoSetter";

    /**
     * 读取打印机数据的最大轮询次数
     */
    private static final int TIME_OUT = 100;

    /**
     * 最小标签类型
     **/
    private static final int MIN_LABEL_TYPE = 1;

    /**
     * 最大标签类型
     **/
    private static final int MAX_LABEL_TYPE = 5;

    /**
     * 不支持的标签类型
     **/
    private static final int NO_SUPPORT_LABEL_TYPE = 4;

    /**
     * 最小的语言类型
     **/
    private static final int MIN_LANGUAGE_TYPE = 1;

    /**
     * 最大的语言类型
     **/
    private static final int MAX_LANGUAGE_TYPE = 2;

    /**
     * 最小的关机等级
     **/
    private static final int MIN_AUTO_SHUT_DOWN_TIME_LEVEL = 1;

    /**
     * 最大的关机等级
     **/
    private static final int MAX_AUTO_SHUT_DOWN_TIME_LEVEL = 4;

    /**
     * 最小的打印密度等级
     **/
    private static final int MIN_PRINT_DENSITY_LEVEL = 1;

    /**
     * 最大的打印密度等级
     **/
    private static final int MAX_PRINT_DENSITY_LEVEL = 5;

    /**
     * 固件升级发送过程是否需要强制停止
     */
    private static boolean isCancelUpdate = false;

    /**
     * Last percentage passed to onUpgradeProgress. Both frame parsers report only when the new
     * value differs from it. Example with a 4000-byte firmware: a frame at index 0 gives 0, equal
     * to the reset value, so nothing is reported; index 1 gives 200/4000 = 0.05, so v = 5 and "5"
     * is reported once.
     */
    private int mLastUpgradeProgress;

    /**
     * 允许设置透明纸的最低版本号
     **/
    private static final double ALLOW_SET_TRANSPARENT_PAPER_SOFTWARE_VERSION = 2.01;

    /**
     * 设置标签类型
     * 不支持类型4，类型5（透明纸）需要版本号不低于2.01
     *
     * @param labelType       标签类型
     * @param hardWareVersion 硬件版本号
     * @param outputStream    输出流
     * @param inputStream     输入流
     * @param callback        回调返回的标签类型
     */
    @Override
    public int setLabelType(int labelType, String hardWareVersion, OutputStream outputStream, InputStream inputStream, Callback callback) {
        // 判断标签类型
        if (labelType == NO_SUPPORT_LABEL_TYPE) return -2;
        // Together with the type 4 check above, the accepted values are 1, 2, 3 and 5; anything
        // else returns -2 without touching the streams.
        if (labelType > MAX_LABEL_TYPE) return -2;
        if (labelType < MIN_LABEL_TYPE) return -2;
        // The version is parsed only for type 5, because the && short-circuits. "2.0" is below
        // 2.01 and returns -2, while "2.01" passes. Double.parseDouble throws
        // NumberFormatException for a non-numeric version and NullPointerException for null.
        if (labelType == MAX_LABEL_TYPE && Double.parseDouble(hardWareVersion) < ALLOW_SET_TRANSPARENT_PAPER_SOFTWARE_VERSION) {
            return -2;
        }
        // Only the -2 rejections are decided here; every other return value comes straight from
        // DataSend.
        return DataSend.printerLabelSetterInstructionSend(labelType, outputStream, inputStream, callback, false);
    }

    /**
     * 设置标签定位校准
     *
     * @param position 校准值
     * @param hardWareVersion 硬件版本号
     * @param outputStream    输出流
     * @param inputStream     输入流
     * @param callback        回调返回的标签校准值
     */
    @Override
    public int setPositioningCalibration(int position, String hardWareVersion, OutputStream outputStream, InputStream inputStream, Callback callback) {
        // Calibration uses the same 2.01 threshold as transparent labels, whatever the position.
        // The position itself is not range-checked here and reaches DataSend as given. A
        // non-numeric or null version throws from Double.parseDouble.
        if (Double.parseDouble(hardWareVersion) < ALLOW_SET_TRANSPARENT_PAPER_SOFTWARE_VERSION) {
            return -2;
        }
        return DataSend.printerLabelPositioningCalibrationSetterInstructionSend(position, outputStream, inputStream, callback, false);
    }

    /**
     * 设置打印机自动关机时间
     *
     * @param hardWareVersion 硬件版本号
     * @param level           关机等级 1-4
     * @param outputStream    输出流
     * @param inputStream     输入流
     * @param callback        回调返回的档位数值
     */
    @Override
    public int setPrinterAutoShutDownTime(String hardWareVersion, int level, OutputStream outputStream, InputStream inputStream, Callback callback) {
        // Accepts levels 1 to 4 only; for example, 0 or 5 returns -2 with nothing written.
        // hardWareVersion is not consulted.
        if (level > MAX_AUTO_SHUT_DOWN_TIME_LEVEL) return -2;
        if (level < MIN_AUTO_SHUT_DOWN_TIME_LEVEL) return -2;
        return DataSend.printerAutoShutDownTimeSetterInstructionSend(level, outputStream, inputStream, callback, false);
    }

    /**
     * 设置打印机打印模式(直热打印、热转印打印)，此机型不支持
     *
     * @param hardWareVersion   硬件版本号
     * @param density           打印模式
     * @param outputStream      输出流
     * @param inputStream       输入流
     * @param callback          回调返回的打印模式
     */
    @Override
    public int setPrintMode(String hardWareVersion,int density, OutputStream outputStream, InputStream inputStream, Callback callback) {
        // Unsupported on this model: -2 for any input, and no bytes are written to the stream.
        return -2;
    }

    /**
     * 设置打印机打印速度，此机型不支持
     *
     * @param hardWareVersion 硬件版本号
     * @param speed           档位
     * @param outputStream    输出流
     * @param inputStream     输入流
     * @param callback        回调返回的档位
     */
    @Override
    public int setPrinterSpeed(String hardWareVersion, int speed, OutputStream outputStream, InputStream inputStream, Callback callback) {
        // Unsupported on this model: -2 for any speed, and no bytes are written.
        return -2;
    }

    /**
     * 设置打印机浓度调节等级
     *
     * @param hardWareVersion 硬件版本号
     * @param level           密度等级 1-5
     * @param outputStream    输出流
     * @param inputStream     输入流
     * @param callback        回调返回的密度等级
     */
    @Override
    public int setPrinterDensity(String hardWareVersion, int level, OutputStream outputStream, InputStream inputStream, Callback callback) {
        // Accepts levels 1 to 5 only, and the version argument plays no part; 6 or 0 returns -2.
        if (level > MAX_PRINT_DENSITY_LEVEL) return -2;
        if (level < MIN_PRINT_DENSITY_LEVEL) return -2;
        return DataSend.printerDensitySetterInstructionSend(level, outputStream, inputStream, callback, false);
    }

    /**
     * 设置打印机语言
     *
     * @param hardWareVersion 硬件版本号
     * @param language        语言 1-2
     * @param outputStream    输出流
     * @param inputStream     输入流
     * @param callback        回调返回的语言
     */
    @Override
    public int setPrinterLanguage(String hardWareVersion, int language, OutputStream outputStream, InputStream inputStream, Callback callback) {
        // Only 1 and 2 pass; any other language returns -2 before the sender is called.
        if (language > MAX_LANGUAGE_TYPE) return -2;
        if (language < MIN_LANGUAGE_TYPE) return -2;
        // Unlike the other setters, this sender yields a boolean. It is mapped to 0 on success and
        // -1 otherwise, so callers see 0, -1 or -2.
        boolean isSend = DataSend.printerLanguageSetterInstructionSend(language, outputStream, inputStream, callback, false);
        return isSend ? 0 : -1;
    }

    /**
     * 打印机恢复出厂设置和打印机重启
     *
     * @param outputStream 输出流
     * @param inputStream  输入流
     * @param callback     回调返回的执行状态
     */
    @Override
    public int setPrinterReset(OutputStream outputStream, InputStream inputStream, Callback callback) {
        // No argument checks; the DataSend result is returned unchanged.
        return DataSend.printerResetSetterInstructionSend(outputStream, inputStream, callback, false);
    }

    /**
     * 设置固件升级请求
     * 重置升级进度后开启升级线程
     *
     * @param updateDeviceSoftWareVersion 目标版本号
     * @param hardWareVersion             硬件版本号
     * @param firmware                    读取到bin文件后的数据
     * @param checkValue                  固件的CRC校验值
     * @param outputStream                输出流
     * @param inputStream                 输入流
     * @param callback                    回调返回的状态
     */
    @Override
    public void setUpdateFirmwareRequest(String updateDeviceSoftWareVersion, String hardWareVersion, byte[] firmware, String checkValue, OutputStream outputStream, InputStream inputStream, UpDateDeviceSoftWareCallback callback) {
        // Reset on the caller's thread before the worker starts, so progress for this upgrade is
        // compared against 0. The method returns at once, and every outcome, including input
        // errors, arrives later through the callback on the new thread.
        mLastUpgradeProgress = 0;
        UpgradeThread upgradeThread = new UpgradeThread(updateDeviceSoftWareVersion, hardWareVersion, firmware, checkValue, outputStream, inputStream, callback);
        upgradeThread.start();
    }

    /**
     * Unsupported on this model: -2 whatever the network name, password or url, and nothing is
     * written to the streams.
     */
    @Override
    public int setBluetoothDistributionNetwork(String SSID, String pwd, String url, OutputStream outputStream, InputStream inputStream, Callback callback) {
        return -2;
    }

    /**
     * 停止升级固件发送请求
     */
    @Override
    public void cancelUpdateFirmwareRequest() {
        // Only sets the static flag, so it reaches every instance. The upgrade loops read it
        // between frames, so sending stops at the next check rather than in the middle of a write.
        // setUpdateFirmwareRequestSync clears the flag when it starts, so a cancel issued before
        // that point has no effect.
        isCancelUpdate = true;
    }

    /**
     * 设置固件升级请求（同步）
     * 1.根据硬件版本号确定当前数据校验方式
     * 2.发送进入升级固件指令
     *
     * @param updateDeviceSoftWareVersion 目标版本号
     * @param hardWareVersion             硬件版本号
     * @param firmware                    读取到bin文件后的数据
     * @param checkValue                  固件的CRC校验值
     * @param outputStream                输出流
     * @param inputStream                 输入流
     * @param callback                    回调返回的状态
     */
    private void setUpdateFirmwareRequestSync(String updateDeviceSoftWareVersion, String hardWareVersion, byte[] firmware, String checkValue, OutputStream outputStream, InputStream inputStream, UpDateDeviceSoftWareCallback callback) {
        // Runs on the upgrade thread. Clearing the flag first stops a cancel from an earlier
        // upgrade from ending this one.
        isCancelUpdate = false;
        // 检查固件
        if (firmware == null) {
            // Code 4 covers every local input problem: null firmware, no generated instruction, a
            // missing or empty check value, and, in the CRC path, a check value that does not
            // match the firmware.
            callback.onUpdateAbnormal(4);
            return;
        }
        // 生成指令
        byte[] updateDeviceSoftwareVersionInstruction = DataGenerator.generateUpdateFirmwareInstruction(updateDeviceSoftWareVersion);
        if (updateDeviceSoftwareVersionInstruction == null) {
            callback.onUpdateAbnormal(4);
            return;
        }
        // 升级打印机
        if (Double.parseDouble(hardWareVersion) >= 2.0) {
            // 判断CRC校验值
            if (checkValue == null) {
                callback.onUpdateAbnormal(4);
                return;
            }

            // 如果是空的
            if (checkValue.isEmpty()) {
                callback.onUpdateAbnormal(4);
                return;
            }

            // Versions of 2.0 and above reach this CRC path and need a nonempty checkValue. For
            // example, "2.0" comes here, while "1.9" takes the XOR path, which ignores checkValue.
            // As elsewhere, a non-numeric or null version throws from Double.parseDouble.
            setUpdateFirmwareRequestWithCyclicRedundancyCheck(checkValue, outputStream, inputStream, callback, firmware, updateDeviceSoftwareVersionInstruction);
        } else {
            LogFileUtils.e(TAG, "SDK-功能测试-进入异或校验升级");
            setUpdateFirmwareRequestWithBlockCheckCharacter(outputStream, inputStream, callback, firmware, updateDeviceSoftwareVersionInstruction);
        }
    }

    /**
     * 基于异或校验的方式发送进入升级固件指令
     *
     * @param outputStream                       输出流
     * @param inputStream                        输入流
     * @param callback                           回调返回的状态
     * @param firmware                           读取到bin文件后的数据
     * @param updateDeviceSoftwareVersionReceive 进入升级固件指令
     */
    private void setUpdateFirmwareRequestWithBlockCheckCharacter(OutputStream outputStream, InputStream inputStream, UpDateDeviceSoftWareCallback callback, byte[] firmware, byte[] updateDeviceSoftwareVersionReceive) {
        // Returns silently, with no callback, if a cancel arrived after the flag was cleared. The
        // CRC path has no check at this point and first reads the flag inside its packet loop.
        if (isCancelUpdate) {
            return;
        }
        // The returned array is the printer's reply and, from here on, the receive buffer reused
        // by the whole packet loop. The XOR frame parser reads indexes 0 to 9, so the array must
        // hold at least ten bytes.
        byte[] receiveData = DataSend.updateDeviceSoftwareVersionInstructionSend(updateDeviceSoftwareVersionReceive, outputStream, inputStream);
        LogFileUtils.e(TAG, "SDK-功能测试-B3S固件升级测试-接收数据:" + ByteUtil.toHexLog(receiveData));
        // A reply matching check value 0 starts packet sending. One matching check value 1 ends
        // with code 5, and anything else ends with code 6.
        if (DataCheck.isContainData(receiveData, DataGenerator.generateUpdateFirmwareInstructionCheck(0))) {
            LogFileUtils.e(TAG, "SDK-功能测试-B3S固件升级测试-进入允许更新固件");
            sendUpdateDeviceSoftWareDateWithBlockCheckCharacter(outputStream, inputStream, callback, firmware, receiveData);
            return;
        }
        if (DataCheck.isContainData(receiveData, DataGenerator.generateUpdateFirmwareInstructionCheck(1))) {
            callback.onUpdateAbnormal(5);
            return;
        }
        callback.onUpdateAbnormal(6);
    }

    /**
     * 基于CRC校验的方式发送进入升级固件指令
     *
     * @param crc                                Bin经过CRC公式计算后的校验值
     * @param outputStream                       输出流
     * @param inputStream                        输入流
     * @param callback                           回调返回的状态
     * @param firmware                           读取到bin文件后的数据
     * @param updateDeviceSoftwareVersionReceive 进入升级固件指令
     */
    private void setUpdateFirmwareRequestWithCyclicRedundancyCheck(String crc, OutputStream outputStream, InputStream inputStream, UpDateDeviceSoftWareCallback callback, byte[] firmware, byte[] updateDeviceSoftwareVersionReceive) {
        // Same three-way decision as the XOR path. The reused buffer must reach index 12 here,
        // because the CRC frame parser reads up to that index.
        byte[] receiveData = DataSend.updateDeviceSoftwareVersionInstructionSend(updateDeviceSoftwareVersionReceive, outputStream, inputStream);
        // 返回信息包含允许升级固件判断
        if (DataCheck.isContainData(receiveData, DataGenerator.generateUpdateFirmwareInstructionCheck(0))) {
            sendUpdateDeviceSoftWareDateWithCyclicRedundancyCheck(crc, outputStream, inputStream, callback, firmware, receiveData);
            return;
        }
        // 返回信息包含不允许升级固件判断
        if (DataCheck.isContainData(receiveData, DataGenerator.generateUpdateFirmwareInstructionCheck(1))) {
            callback.onUpdateAbnormal(5);
            return;
        }
        callback.onUpdateAbnormal(6);
    }

    /**
     * 基于异或校验的方式发送升级固件数据
     *
     * @param outputStream                       输出流
     * @param inputStream                        输入流
     * @param callback                           回调返回的状态
     * @param firmware                           读取到bin文件后的数据
     * @param updateDeviceSoftwareVersionReceive 接收打印机数据的缓冲区
     */
    private void sendUpdateDeviceSoftWareDateWithBlockCheckCharacter(OutputStream
                                                                             outputStream, InputStream inputStream, UpDateDeviceSoftWareCallback
                                                                             callback, byte[] firmware, byte[] updateDeviceSoftwareVersionReceive) {
        int firmwareTotalLength = firmware.length;
        List<Byte> sendInstruction;
        try {
            // 0:继续发送 1:升级成功 2:主动停止 3:通信错误 4:升级失败
            int endStatus = 0;
            // Drops any bytes already waiting, so the first frame parsed is one the printer sends
            // after accepting upgrade mode.
            DataSend.clearCatchStream(inputStream, updateDeviceSoftwareVersionReceive);
            // Waits up to 100 polls of 50 ms, about five seconds, for the first frame. Once data
            // arrives, the whole exchange runs inside that single iteration and the method returns
            // from there.
            for (int i = 0; i < TIME_OUT; i++) {
                // 数据读写循环
                if (inputStream.available() > 0) {
                    // read fills at most the buffer's length. Bytes past the end of a shorter read
                    // keep their earlier contents, and the parser will see them.
                    inputStream.read(updateDeviceSoftwareVersionReceive);
                    LogFileUtils.e(TAG, "SDK-功能测试-B3S固件升级测试-接收数据:" + ByteUtil.toHexLog(updateDeviceSoftwareVersionReceive));
                    // In this labeled do-while, "continue out" jumps to the loop condition. With
                    // endStatus still 0, the loop runs again and parses the frame just read; 1 or
                    // 4 ends it. The plain break, used only on cancel, leaves with 2 without
                    // testing the condition.
                    out:
                    do {

                        // 停止发送数据
                        if (isCancelUpdate) {
                            endStatus = 2;
                            break;
                        }

                        // 返回值:异常帧(-1)、继续发送数据包(0)、数据包发送完成(1)
                        int receiveCompleteOrEnd = updateFirmwareRequestProcessingWithBBC(updateDeviceSoftwareVersionReceive, firmwareTotalLength, callback);
                        if (receiveCompleteOrEnd == 0) {
                            // 发送升级中的数据包
                            sendInstruction = DataGenerator.generateSendInstructionWithBbc(updateDeviceSoftwareVersionReceive, 0, firmware, firmwareTotalLength);
                            int length = sendInstruction.size();
                            byte[] sendByte = new byte[length];
                            for (int k = 0; k < length; k++) {
                                sendByte[k] = sendInstruction.get(k);
                            }
                            // 发送指令
                            DataSend.clearCatchStream(inputStream, updateDeviceSoftwareVersionReceive);
                            outputStream.write(sendByte);
                            LogFileUtils.e(TAG, "SDK-功能测试-B3S固件升级测试-发送固件数据:" + ByteUtil.toHexLog(sendByte));
                            // 读取指令
                            // 异或类型->只需要判断是否获取帧
                            for (int k = 0; k < TIME_OUT; k++) {
                                if (inputStream.available() > 0) {
                                    inputStream.read(updateDeviceSoftwareVersionReceive);
                                    LogFileUtils.e(TAG, "SDK-功能测试-B3S固件升级测试-接收数据:" + ByteUtil.toHexLog(updateDeviceSoftwareVersionReceive));
                                    continue out;
                                }
                                try {
                                    Thread.sleep(50);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (receiveCompleteOrEnd == 1) {
                            // 发送数据完成指令，下一条数据为升级成功or失败
                            sendInstruction = DataGenerator.generateSendInstructionWithBbc(updateDeviceSoftwareVersionReceive, 1, firmware, firmwareTotalLength);
                            int length = sendInstruction.size();
                            byte[] sendByte = new byte[length];
                            for (int k = 0; k < length; k++) {
                                sendByte[k] = sendInstruction.get(k);
                            }
                            // 发送指令
                            DataSend.clearCatchStream(inputStream, updateDeviceSoftwareVersionReceive);
                            outputStream.write(sendByte);
                            LogFileUtils.e(TAG, "SDK-功能测试-B3S固件升级测试-数据完成指令:" + ByteUtil.toHexLog(sendByte));
                            // 读取指令
                            for (int k = 0; k < TIME_OUT; k++) {
                                if (inputStream.available() > 0) {
                                    inputStream.read(updateDeviceSoftwareVersionReceive);
                                    LogFileUtils.e(TAG, "SDK-功能测试-B3S固件升级测试-数据完成返回:" + ByteUtil.toHexLog(updateDeviceSoftwareVersionReceive));
                                    // A success reply sets status 1 and a failure reply sets
                                    // status 4; either leaves the loop. A reply that matches
                                    // neither keeps status 0, so the next pass parses it as a
                                    // progress frame, and if that parse fails the status becomes
                                    // 3.
                                    if (DataCheck.isContainData(updateDeviceSoftwareVersionReceive, Constant.UPDATE_DATA_SEND_COMPLETE_SUCCESS)) {
                                        endStatus = 1;
                                        continue out;
                                    }
                                    if (DataCheck.isContainData(updateDeviceSoftwareVersionReceive, Constant.UPDATE_DATA_SEND_COMPLETE_FAIL)) {
                                        endStatus = 4;
                                    }
                                    continue out;
                                }
                                try {
                                    Thread.sleep(50);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // 异常帧或读取超时
                        endStatus = 3;
                    } while (endStatus != 1 && endStatus != 3 && endStatus != 4);
                    // Status 1 calls onUpgradeSuccess. Status 2, a cancel, fires no callback at
                    // all. Statuses 3 and 4 both report code 6, so the caller cannot tell a
                    // timeout from a failure reported by the printer.
                    switch (endStatus) {
                        case 1:
                            // 升级成功
                            callback.onUpgradeSuccess();
                            break;
                        // 主动停止发送数据
                        case 2:
                            break;
                        default:
                            // 通信错误或升级失败
                            callback.onUpdateAbnormal(6);
                            break;
                    }
                    return;
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // 等待打印机数据超时
            callback.onUpdateAbnormal(6);
            return;
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException from available, read or write ends the upgrade with code 6 and no
            // further writes.
            callback.onUpdateAbnormal(6);
        }
    }

    /**
     * 处理升级固件请求 BBC 校验
     */
    private int updateFirmwareRequestProcessingWithBBC(byte[] bytes, int firmwareTotalLength, UpDateDeviceSoftWareCallback callback) {
        // A valid frame has fixed header bytes at indexes 0 to 2, fixed trailer bytes at 8 and 9,
        // and at index 7 the XOR of bytes 2 to 6. Any mismatch returns -1 before progress is
        // touched. The buffer must hold at least ten bytes, or the array access throws.
        if (bytes[0] != 85) {
            return -1;
        }
        if (bytes[1] != 85) {
            return -1;
        }
        if (bytes[2] != -102) {
            return -1;
        }
        if (bytes[8] != -86) {
            return -1;
        }
        if (bytes[9] != -86) {
            return -1;
        }
        // 异或校验位
        if (bytes[7] != (bytes[2] ^ bytes[3] ^ bytes[4] ^ bytes[5] ^ bytes[6])) {
            return -1;
        }
        // 当前升级进度
        int progress = (ByteUtil.byte2int(bytes[3]) * 256 + ByteUtil.byte2int(bytes[4])) * 200;
        // Progress is bytes[3] times 256 plus bytes[4], each converted by ByteUtil.byte2int, then
        // times 200, and is measured against the firmware length. With a 4000-byte firmware,
        // bytes[3]=0 and bytes[4]=10 give 2000, a ratio of 0.5 and v = 50. A cast truncates toward
        // zero, so a ratio of 0.057 becomes 5.
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        double value = (double) progress / firmwareTotalLength;
        decimalFormat.format(value);
        int v = (int) (value * 100);
        if (mLastUpgradeProgress != v) {
            mLastUpgradeProgress = v;
            callback.onUpgradeProgress(String.valueOf(mLastUpgradeProgress));
        }
        // Returns 0 while progress is below the firmware length, which makes the loop send another
        // packet. Once it reaches or passes the length it returns 1: in the 4000-byte example,
        // bytes[4]=20 gives 4000, and the completion instruction is sent.
        if (progress < firmwareTotalLength) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * 发送固件数据（CRC校验）
     *
     * @param crc                                Bin经过CRC公式计算后的校验值
     * @param outputStream                       输出流
     * @param inputStream                        输入流
     * @param callback                           回调返回的状态
     * @param firmware                           读取到bin文件后的数据
     * @param updateDeviceSoftwareVersionReceive 接收打印机数据的缓冲区
     */
    private void sendUpdateDeviceSoftWareDateWithCyclicRedundancyCheck(String crc, OutputStream outputStream,
                                                                       InputStream inputStream, UpDateDeviceSoftWareCallback callback, byte[] firmware, byte[] updateDeviceSoftwareVersionReceive) {
        int firmwareTotalLength = firmware.length;
        // The CRC is computed over the whole firmware and compared with checkValue ignoring case.
        // On a mismatch the upgrade ends with code 4 before anything more is written, although the
        // printer has already accepted the enter-upgrade instruction.
        String deviceFirmwareCRC = DataGenerator.generateCyclicRedundancyCheckValue(firmware);
        // CRC 判断
        if (!crc.equalsIgnoreCase(deviceFirmwareCRC)) {
            callback.onUpdateAbnormal(4);
            return;
        }
        List<Byte> sendInstruction;
        try {
            // 0:继续发送 1:升级成功 2:主动停止 3:通信错误 4:升级失败
            int endStatus = 0;
            // Same clearing and five-second wait for the first frame as the XOR path. Here the
            // first frame must be the printer's request for the CRC.
            DataSend.clearCatchStream(inputStream, updateDeviceSoftwareVersionReceive);
            for (int i = 0; i < TIME_OUT; i++) {
                // 数据读写循环
                if (inputStream.available() > 0) {
                    inputStream.read(updateDeviceSoftwareVersionReceive);
                    LogFileUtils.e(TAG, "SDK-功能测试-B3S固件升级测试CRC-获取打印机数据:" + ByteUtil.toHexLog(updateDeviceSoftwareVersionReceive));
                    // 打印机请求CRC校验值
                    if (DataCheck.isContainData(updateDeviceSoftwareVersionReceive, DataGenerator.generateCyclicRedundancyCheck(Constant.REQUEST_CRC))) {
                        DataSend.clearCatchStream(inputStream, updateDeviceSoftwareVersionReceive);
                        // 告诉打印机crc校验值
                        byte[] crcInstruction = DataGenerator.generateCyclicRedundancyCheckSendInstruction(crc);
                        outputStream.write(crcInstruction);
                        LogFileUtils.e(TAG, "SDK-功能测试-B3S固件升级测试-发送固件包crc校验值帧指令:" + ByteUtil.toHexLog(crcInstruction));

                        // 清除缓存数据
                        DataSend.clearCatchStream(inputStream, updateDeviceSoftwareVersionReceive);
                        // 读取返回值
                        for (int j = 0; j < TIME_OUT; j++) {
                            // 数据读写循环
                            if (inputStream.available() > 0) {
                                // The first reply after the CRC is sent goes straight into the
                                // loop below as the first progress frame; there is no separate
                                // acknowledgement step.
                                inputStream.read(updateDeviceSoftwareVersionReceive);
                                LogFileUtils.e(TAG, "SDK-功能测试-B3S固件升级测试-接收指令:" + ByteUtil.toHexLog(updateDeviceSoftwareVersionReceive));
                                // Same control flow as the XOR loop: "continue out" re-tests the
                                // condition, status 0 parses the newest frame, 1 or 4 ends the
                                // loop and cancel breaks out with 2.
                                out:
                                do {
                                    // 停止发送数据
                                    if (isCancelUpdate) {
                                        endStatus = 2;
                                        break;
                                    }

                                    // 返回值:异常帧(-1)、继续发送数据包(0)、数据包发送完成(1)
                                    int receiveCompleteOrEnd = updateFirmwareRequestProcessingWithCRC(updateDeviceSoftwareVersionReceive, firmwareTotalLength, callback);
                                    if (receiveCompleteOrEnd == 0) {
                                        // 发送升级中的数据包
                                        sendInstruction = DataGenerator.generateSendInstructionWithCrc(updateDeviceSoftwareVersionReceive, 0, firmware, firmwareTotalLength);
                                        int length = sendInstruction.size();
                                        byte[] sendByte = new byte[length];
                                        for (int h = 0; h < length; h++) {
                                            sendByte[h] = sendInstruction.get(h);
                                        }
                                        // 发送指令
                                        DataSend.clearCatchStream(inputStream, updateDeviceSoftwareVersionReceive);
                                        outputStream.write(sendByte);
                                        LogFileUtils.e(TAG, "SDK-功能测试-B3S固件升级测试-发送数据:" + ByteUtil.toHexLog(sendByte));
                                        // 读取指令
                                        for (int l = 0; l < TIME_OUT; l++) {
                                            if (inputStream.available() > 0) {
                                                inputStream.read(updateDeviceSoftwareVersionReceive);
                                                LogFileUtils.e(TAG, "SDK-功能测试-B3S固件升级测试-接收数据:" + ByteUtil.toHexLog(updateDeviceSoftwareVersionReceive));
                                                continue out;
                                            }
                                            try {
                                                Thread.sleep(50);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else if (receiveCompleteOrEnd == 1) {
                                        // 当数据包发送完成后通知打印机发送完成
                                        // 下一条数据为升级成功or失败
                                        sendInstruction = DataGenerator.generateSendInstructionWithCrc(updateDeviceSoftwareVersionReceive, 1, firmware, firmwareTotalLength);
                                        int length = sendInstruction.size();
                                        byte[] sendByte = new byte[length];
                                        for (int h = 0; h < length; h++) {
                                            sendByte[h] = sendInstruction.get(h);
                                        }
                                        // 发送指令
                                        DataSend.clearCatchStream(inputStream, updateDeviceSoftwareVersionReceive);
                                        outputStream.write(sendByte);
                                        LogFileUtils.e(TAG, "SDK-功能测试-B3S固件升级测试-发送数据:" + ByteUtil.toHexLog(sendByte));
                                        // 读取指令
                                        for (int l = 0; l < TIME_OUT; l++) {
                                            if (inputStream.available() > 0) {
                                                inputStream.read(updateDeviceSoftwareVersionReceive);
                                                LogFileUtils.e(TAG, "SDK-功能测试-B3S固件升级测试-接收数据:" + ByteUtil.toHexLog(updateDeviceSoftwareVersionReceive));
                                                // On success this path writes a confirmation frame
                                                // back to the printer before ending with status 1.
                                                // The XOR path writes nothing after its success
                                                // reply.
                                                if (DataCheck.isContainData(updateDeviceSoftwareVersionReceive, DataGenerator.generateCyclicRedundancyCheck(Constant.UPDATE_DATA_SEND_COMPLETE_SUCCESS_CRC))) {
                                                    // 确认打印机接收完成升级数据
                                                    DataSend.clearCatchStream(inputStream, updateDeviceSoftwareVersionReceive);
                                                    byte[] confirmReceiveDataSuccess = Constant.CONFIRM_RECEIVE_DATA_SUCCESS_CRC;
                                                    outputStream.write(DataGenerator.generateCyclicRedundancyCheck(confirmReceiveDataSuccess));
                                                    LogFileUtils.e(TAG, "SDK-功能测试-B3S固件升级测试-发送确认打印机接收完成数据:" + ByteUtil.toHexLog(DataGenerator.generateCyclicRedundancyCheck(confirmReceiveDataSuccess)));
                                                    endStatus = 1;
                                                    continue out;
                                                }
                                                // A failure reply sets status 4. A reply matching
                                                // neither is parsed again on the next pass and ends
                                                // with status 3 if it is not a valid progress frame.
                                                if (DataCheck.isContainData(updateDeviceSoftwareVersionReceive, DataGenerator.generateCyclicRedundancyCheck(Constant.UPDATE_DATA_SEND_COMPLETE_FAIL_CRC))) {
                                                    endStatus = 4;
                                                }
                                                continue out;
                                            }
                                            try {
                                                Thread.sleep(50);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                    // 异常帧或读取超时
                                    endStatus = 3;
                                } while (endStatus != 1 && endStatus != 3 && endStatus != 4);
                                // Same outcome mapping as the XOR path: success calls
                                // onUpgradeSuccess, a cancel is silent, and timeouts, malformed
                                // frames and reported failures all become code 6.
                                switch (endStatus) {
                                    case 1:
                                        // 升级成功
                                        callback.onUpgradeSuccess();
                                        break;
                                    // 主动停止发送数据
                                    case 2:
                                        break;
                                    default:
                                        // 通信错误或升级失败
                                        callback.onUpdateAbnormal(6);
                                        break;
                                }
                                return;
                            }
                            try {
                                Thread.sleep(50);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        // 等待打印机返回超时
                        callback.onUpdateAbnormal(6);
                        return;
                    }

                    // 打印机未请求CRC校验值
                    callback.onUpdateAbnormal(6);
                    return;
                }

                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // 等待打印机数据超时
            callback.onUpdateAbnormal(6);
            // The IOException below ends the upgrade with abnormal code 6, just like the XOR path.
            return;
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException during any stage after the CRC comparison ends with code 6.
            callback.onUpdateAbnormal(6);
        }
    }

    /**
     * 处理升级固件请求 CRC 校验
     */
    private int updateFirmwareRequestProcessingWithCRC(byte[] bytes, int firmwareTotalLength, UpDateDeviceSoftWareCallback callback) {
        // The CRC is computed over bytes 2 to 6 before the header checks and must equal bytes 7 to
        // 10. The header is at 0 to 2 and the trailer at 11 and 12. The buffer therefore needs at
        // least thirteen bytes, or the array access throws.
        byte[] crc_data = DataGenerator.generateCyclicRedundancyCheckInstruction(new byte[]{bytes[2], bytes[3], bytes[4], bytes[5], bytes[6]});
        if (bytes[0] != 85) {
            return -1;
        }
        if (bytes[1] != 85) {
            return -1;
        }
        if (bytes[2] != -102) {
            return -1;
        }
        if (bytes[11] != -86) {
            return -1;
        }
        if (bytes[12] != -86) {
            return -1;
        }
        if (bytes[7] != crc_data[0] || bytes[8] != crc_data[1] || bytes[9] != crc_data[2] || bytes[10] != crc_data[3]) {
            return -1;
        }
        // 当前升级进度
        int progress = (ByteUtil.byte2int(bytes[3]) * 256 + ByteUtil.byte2int(bytes[4])) * 200;
        // The progress arithmetic, reporting rule and 0/1 result are the same as in the XOR
        // parser. A change to one should be made in the other too, or the two protocols will
        // report progress differently.
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        double value = (double) progress / firmwareTotalLength;
        decimalFormat.format(value);
        int v = (int) (value * 100);
        if (mLastUpgradeProgress != v) {
            mLastUpgradeProgress = v;
            callback.onUpgradeProgress(String.valueOf(v));
        }
        if (progress < firmwareTotalLength) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * 升级固件线程
     */
    public class UpgradeThread extends Thread {

        /**
         * 目标版本号
         */
        private final String mUpdateDeviceSoftWareVersion;

        /**
         * 硬件版本号
         */
        private final String mHardWareVersion;

        /**
         * 读取到bin文件后的数据
         */
        private byte[] mFirmware;

        /**
         * 固件的CRC校验值
         */
        private final String mCheckValue;

        /**
         * 向打印机写数据输出流
         */
        private final OutputStream mOutputStream;

        /**
         * 从打印机读取数据输入流
         */
        private final InputStream mInputStream;

        /**
         * 升级回调
         */
        private final UpDateDeviceSoftWareCallback mUpDateDeviceSoftWareCallback;

        /**
         * Only stores the arguments; nothing is checked until run calls the synchronous upgrade.
         * Null firmware or a bad check value is reported through the callback from the new thread,
         * not thrown here.
         */
        public UpgradeThread(String updateDeviceSoftWareVersion, String hardWareVersion, byte[] firmware, String checkValue, OutputStream outputStream, InputStream inputStream, UpDateDeviceSoftWareCallback updateDeviceSoftWareCallback) {
            mUpdateDeviceSoftWareVersion = updateDeviceSoftWareVersion;
            mHardWareVersion = hardWareVersion;
            mFirmware = firmware;
            mCheckValue = checkValue;
            mOutputStream = outputStream;
            mInputStream = inputStream;
            mUpDateDeviceSoftWareCallback = updateDeviceSoftWareCallback;
        }

        /**
         * super.run() does nothing for a Thread created without a Runnable. All the work is the
         * blocking upgrade call, which holds this thread in its 50 ms polling sleeps until the
         * exchange ends. As a non-static inner class, it uses the outer instance, so it shares
         * that instance's mLastUpgradeProgress.
         */
        @Override
        public void run() {
            super.run();
            setUpdateFirmwareRequestSync(mUpdateDeviceSoftWareVersion, mHardWareVersion, mFirmware, mCheckValue, mOutputStream, mInputStream, mUpDateDeviceSoftWareCallback);
        }
    }
}
