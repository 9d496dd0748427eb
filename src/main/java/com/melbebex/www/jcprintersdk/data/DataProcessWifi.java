/*
 * Classifies frames the same way as DataProcess, but for frames that start with 0x57 0x46 (the
 * header InstructionSetWiFi uses) and end with 0xAA 0xAA. Battery values come from
 * DataCheckWiFi.checkPrinterInfo and reach the Callback only when it does not return -1. The two
 * fault methods look for the first 8-byte frame with code 0xDB at offset 2. They judge only its
 * status byte at offset 4, accepting codes 1 to 8; unlike DataProcess, code 11 is not treated as a
 * fault. All methods are static and keep no state between calls.
 */
package com.melbebex.www.jcprintersdk.data;

import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.util.ByteUtil;
import com.melbebex.www.jcprintersdk.util.LogFileUtils;

/**
 * Wifi数据处理方法类
 */
public class DataProcessWifi {

    private static final String TAG = "DataProcessWifi";

    /**
     * 电量更改 数据处理操作
     *
     * @param bytes    接收到的数据
     * @param callback 电量回调
     */
    public static void electricityChangeProcess(byte[] bytes, Callback callback) {
        // A result of -1 from DataCheckWiFi means no battery value was found, so the callback is
        // skipped.
        int checkSuccessData = DataCheckWiFi.checkPrinterInfo(9, bytes);
        if (checkSuccessData != -1) {
            callback.onElectricityChange(checkSuccessData);
        }
    }

    /**
     * 进入故障-不回调
     *
     * @param bytes 接收到的数据
     * @return true：故障状态； false：不属于故障范围或识别数据有误
     */
    public static boolean exceptionHanding(byte[] bytes) {
        // A null buffer skips the scan and returns false.
        if (bytes != null) {
            int length = bytes.length;
            for (int i = 0; i < length; i++) {
                // Eight bytes from i must fit in the buffer; once i + 7 reaches the length, the
                // scan gives up with false.
                if ((i + 7) >= length) {
                    return false;
                } else if (0x57 == bytes[i] && bytes[i + 1] == 0x46) {
                    if (bytes[i + 6] == (byte) 0xAA && bytes[i + 7] == (byte) 0xAA) {
                        // Only the code byte is tested here; the byte at offset 5 is not compared
                        // with DataCheckWiFi.getCheckData, so a frame with any value there is
                        // accepted.
                        if (bytes[i + 2] == (byte) 0xDB) {
                            int value = ByteUtil.byte2int(bytes[i + 4]);
                            // Codes 1 to 8 mark a fault and are logged with their value. The first
                            // matching frame ends the scan, and any other code returns false even
                            // if a later frame in the buffer would match.
                            switch (value) {
                                case 1:
                                    LogFileUtils.d(TAG,"SDK-功能测试-进入错误状态不调回调-错误值：" + ByteUtil.byte2int(bytes[i + 4]));
                                    return true;
                                case 2:
                                    LogFileUtils.d(TAG,"SDK-功能测试-进入错误状态不调回调-错误值：" + ByteUtil.byte2int(bytes[i + 4]));
                                    return true;
                                case 3:
                                    LogFileUtils.d(TAG,"SDK-功能测试-进入错误状态不调回调-错误值：" + ByteUtil.byte2int(bytes[i + 4]));
                                    return true;
                                case 4:
                                    LogFileUtils.d(TAG,"SDK-功能测试-进入错误状态不调回调-错误值：" + ByteUtil.byte2int(bytes[i + 4]));
                                    return true;
                                case 5:
                                    LogFileUtils.d(TAG,"SDK-功能测试-进入错误状态不调回调-错误值：" + ByteUtil.byte2int(bytes[i + 4]));
                                    return true;
                                case 6:
                                    LogFileUtils.d(TAG,"SDK-功能测试-进入错误状态不调回调-错误值：" + ByteUtil.byte2int(bytes[i + 4]));
                                    return true;
                                case 7:
                                    LogFileUtils.d(TAG,"SDK-功能测试-进入错误状态不调回调-错误值：" + ByteUtil.byte2int(bytes[i + 4]));
                                    return true;
                                case 8:
                                    LogFileUtils.d(TAG,"SDK-功能测试-进入错误状态不调回调-错误值：" + ByteUtil.byte2int(bytes[i + 4]));
                                    return true;
                                default:
                                    return false;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 进入故障-需要调动回调
     *
     * @param bytes    接收到的数据
     * @param callback 异常回调
     * @return true：故障，已调用回调； false：不属于回调范围或识别数据有误
     */
    public static boolean exceptionHandingWithCallback(byte[] bytes, PrintCallback callback) {
        // Uses the same search as exceptionHanding, but here the checksum at offset 5 must also
        // equal DataCheckWiFi.getCheckData computed from the frame start i.
        if (bytes != null) {
            int length = bytes.length;
            for (int i = 0; i < length; i++) {
                if ((i + 7) >= length) {
                    return false;
                } else if (0x57 == bytes[i] && bytes[i + 1] == 0x46) {
                    if (bytes[i + 6] == (byte) 0xAA && bytes[i + 7] == (byte) 0xAA) {
                        if (bytes[i + 2] == (byte) 0xDB && bytes[i + 5] == DataCheckWiFi.getCheckData(bytes, i)) {
                            int value = ByteUtil.byte2int(bytes[i + 4]);
                            switch (value) {
                                // The callback receives the code minus one, so 1 becomes 0 and 8
                                // becomes 7; these faults are logged at error level with the whole
                                // buffer in hex.
                                case 1:
                                    LogFileUtils.e(TAG,"SDK-功能测试-进入错误状态-调回调" + ByteUtil.toHexLog(bytes));
                                    callback.onAbnormalResponse(1 - 1);
                                    return true;
                                case 2:
                                    LogFileUtils.e(TAG,"SDK-功能测试-进入错误状态-调回调" + ByteUtil.toHexLog(bytes));
                                    callback.onAbnormalResponse(2 - 1);
                                    return true;
                                case 3:
                                    LogFileUtils.e(TAG,"SDK-功能测试-进入错误状态-调回调" + ByteUtil.toHexLog(bytes));
                                    callback.onAbnormalResponse(3 - 1);
                                    return true;
                                case 4:
                                    LogFileUtils.e(TAG,"SDK-功能测试-进入错误状态-调回调" + ByteUtil.toHexLog(bytes));
                                    callback.onAbnormalResponse(4 - 1);
                                    return true;
                                case 5:
                                    LogFileUtils.e(TAG,"SDK-功能测试-进入错误状态-调回调" + ByteUtil.toHexLog(bytes));
                                    callback.onAbnormalResponse(5 - 1);
                                    return true;
                                case 6:
                                    LogFileUtils.e(TAG,"SDK-功能测试-进入错误状态-调回调" + ByteUtil.toHexLog(bytes));
                                    callback.onAbnormalResponse(6 - 1);
                                    return true;
                                case 7:
                                    LogFileUtils.e(TAG,"SDK-功能测试-进入错误状态-调回调" + ByteUtil.toHexLog(bytes));
                                    callback.onAbnormalResponse(7 - 1);
                                    return true;
                                case 8:
                                    LogFileUtils.e(TAG,"SDK-功能测试-进入错误状态-调回调" + ByteUtil.toHexLog(bytes));
                                    callback.onAbnormalResponse(8 - 1);
                                    return true;
                                // Codes outside 1 to 8, including 11, are only logged at debug
                                // level with their value and return false without a callback.
                                default:
                                    LogFileUtils.d(TAG,"SDK-功能测试-进入错误状态-需要调回调-不属于回调范围（1-7）-回调判断-错误值：" + ByteUtil.byte2int(bytes[i + 4]));
                                    return false;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
}
