/*
 * Classifies frames received from the printer that start with 0x55 0x55 and end with 0xAA 0xAA.
 * Battery updates go to a Callback, and fault frames are either only detected or also reported to
 * a PrintCallback. Both fault methods scan the buffer for the first 8-byte frame whose header,
 * tail, 0xDB code byte and checksum all match. The result then depends only on the status byte at
 * offset 4 of that frame. The battery value is extracted by DataCheck.checkPrinterInfo, which
 * signals no match with -1. Every method is static and keeps nothing between calls.
 */
package com.melbebex.www.jcprintersdk.data;

import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.util.ByteUtil;
import com.melbebex.www.jcprintersdk.util.LogFileUtils;

/**
 * 数据处理方法类
 */
public class DataProcess {

    private static final String TAG = "DataProcess";

    /**
     * 电量更改 数据处理操作
     *
     * @param bytes    接收到的数据
     * @param callback 电量回调
     */
    public static void electricityChangeProcess(byte[] bytes, Callback callback) {
        // The value is forwarded only when DataCheck reports a match; -1 means the frame was not
        // recognised, so no callback is made.
        int checkSuccessData = DataCheck.checkPrinterInfo(9, bytes);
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
        // A null buffer skips the scan and ends in false.
        if (bytes != null) {
            int length = bytes.length;
            for (int i = 0; i < length; i++) {
                // A frame spans offsets i to i+7, so the scan stops with false as soon as fewer
                // than eight bytes remain; for a 10-byte buffer the last start tried is i = 2.
                if ((i + 7) >= length) {
                    return false;
                } else if (0x55 == bytes[i] && bytes[i + 1] == 0x55) {
                    if (bytes[i + 6] == (byte) 0xAA && bytes[i + 7] == (byte) 0xAA) {
                        // The checksum at offset 5 is computed by DataCheck.getCheckData from the
                        // frame start i.
                        if (bytes[i + 2] == (byte) 0xDB && bytes[i + 5] == DataCheck.getCheckData(bytes, i)) {
                            if (bytes[i + 2] == (byte) 0xDB && bytes[i + 5] == DataCheck.getCheckData(bytes, i)) {
                                // The status code at offset 4 is read as an unsigned value, so
                                // 0xFF gives 255 and falls to the default branch.
                                int value = ByteUtil.byte2int(bytes[i + 4]);
                                // The first frame that passes every check decides the result:
                                // codes 1 to 8 and 11 count as a fault, and any other code returns
                                // false at once without looking further in the buffer.
                                switch (value) {
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 11:
                                        LogFileUtils.d(TAG, "SDK-功能测试-进入错误状态-无回调" + ByteUtil.toHexLog(bytes));
                                        return true;
                                    default:
                                        return false;
                                }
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
        // Uses the same frame search as exceptionHanding; only the handling of the status code
        // differs.
        if (bytes != null) {
            int length = bytes.length;
            for (int i = 0; i < length; i++) {
                if ((i + 7) >= length) {
                    return false;
                } else if (0x55 == bytes[i] && bytes[i + 1] == 0x55) {
                    if (bytes[i + 6] == (byte) 0xAA && bytes[i + 7] == (byte) 0xAA) {
                        if (bytes[i + 2] == (byte) 0xDB && bytes[i + 5] == DataCheck.getCheckData(bytes, i)) {
                            int value = ByteUtil.byte2int(bytes[i + 4]);
                            switch (value) {
                                case 1:
                                    LogFileUtils.d(TAG, "SDK-功能测试-进入错误状态-调回调" + ByteUtil.toHexLog(bytes));
                                    // Codes 1 to 8 are passed on shifted down by one, so code 1
                                    // reports 0 and code 8 reports 7; the log line is written
                                    // before the callback.
                                    callback.onAbnormalResponse(1 - 1);
                                    return true;
                                case 2:
                                    LogFileUtils.d(TAG, "SDK-功能测试-进入错误状态-调回调" + ByteUtil.toHexLog(bytes));
                                    callback.onAbnormalResponse(2 - 1);
                                    return true;
                                case 3:
                                    LogFileUtils.d(TAG, "SDK-功能测试-进入错误状态-调回调" + ByteUtil.toHexLog(bytes));
                                    callback.onAbnormalResponse(3 - 1);
                                    return true;
                                case 4:
                                    LogFileUtils.d(TAG, "SDK-功能测试-进入错误状态-调回调" + ByteUtil.toHexLog(bytes));
                                    callback.onAbnormalResponse(4 - 1);
                                    return true;
                                case 5:
                                    LogFileUtils.d(TAG, "SDK-功能测试-进入错误状态-调回调" + ByteUtil.toHexLog(bytes));
                                    callback.onAbnormalResponse(5 - 1);
                                    return true;
                                case 6:
                                    LogFileUtils.d(TAG, "SDK-功能测试-进入错误状态-调回调" + ByteUtil.toHexLog(bytes));
                                    callback.onAbnormalResponse(6 - 1);
                                    return true;
                                case 7:
                                    LogFileUtils.d(TAG, "SDK-功能测试-进入错误状态-调回调" + ByteUtil.toHexLog(bytes));
                                    callback.onAbnormalResponse(7 - 1);
                                    return true;
                                case 8:
                                    LogFileUtils.d(TAG, "SDK-功能测试-进入错误状态-调回调" + ByteUtil.toHexLog(bytes));
                                    callback.onAbnormalResponse(8 - 1);
                                    return true;
                                // Code 11 is not shifted: it reports the fixed value 27 and is not
                                // logged.
                                case 11:
                                    callback.onAbnormalResponse(27);
                                    return true;
                                // Unlisted codes return false without calling the callback.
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

}
