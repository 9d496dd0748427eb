/*
 * Validates and decodes printer replies read from a byte stream, most of them frames that start
 * 0x57 0x46 and, where checked, end with a one-byte XOR checksum and 0xAA 0xAA. The print-flow
 * methods write query frames built by DataGeneratorWifi and poll the input stream in 10 ms steps.
 * They report failures to PrintCallback as numeric codes, and on several failure paths they also
 * set the HeartBeatConstant beat flag. The info methods turn a received payload into version,
 * serial, MAC, RFID or history values, using "-1" or -1 entries to mean failure. The search
 * helpers find a frame anywhere in a buffer, and the private parse methods compare status bytes
 * with last-known values in Constant so that the cover, paper and power callbacks fire only when a
 * value changes.
 */
package com.melbebex.www.jcprintersdk.data;

import com.melbebex.www.jcprintersdk.Constant;
import com.melbebex.www.jcprintersdk.bean.PrintingHistoryData;
import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.heartbeatutil.HeartBeatConstant;
import com.melbebex.www.jcprintersdk.util.ByteUtil;
import com.melbebex.www.jcprintersdk.util.LogFileUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * @Note Wi-Fi数据校验
 */
public class DataCheckWiFi {
    //日志Tag
    private static final String TAG = "DataCheckWiFi";
    //匹配重发的次数
    private static final int REPEAT_REQUEST_COUNTS = 10;
    //超时时长--50*10毫秒
    private static final int TIME_OUT = 50;
    //页结束状态--1
    private static final int END_PAGE_PRINT = 1;

    public static long count = 0;

    public static boolean sAllowReportException = true;

    /**
     * 页结束或总结束的应答校验
     *
     * @param type         总结束指令参数
     * @param status       1-页结束，其它-总结束
     * @param inputStream  输出流
     * @param inputStream1 输入流
     */
    public static boolean checkResponseData(int type, int status, OutputStream inputStream,
                                            InputStream inputStream1, PrintCallback callback, boolean isNeedCancel) {
        // Status 1 sends the page-end instruction, and any other status sends the total-end
        // instruction with type as its parameter. In both cases the send helper returns -1 when
        // the exchange failed and 0 on success. Any other value makes the method return false
        // without a callback.
        if (status == END_PAGE_PRINT) {
            LogFileUtils.e(TAG, "SDK-功能测试-进入到页结束状态");
            int pageEnd = DataSendWiFi.printPageEndInstructionSend(inputStream, inputStream1, callback);
            LogFileUtils.e(TAG, "SDK-功能测试-进入到页结束状态-页结束返回参数：" + pageEnd);
            if (pageEnd == -1) {
                // On a failed page end the beat flag is set true whether or not the task is being
                // cancelled. Only the non-cancel path reports code 16 to the caller.
                if (isNeedCancel) { //-------若通讯失败并且需要取消本次任务，则不回调并返回false
                    HeartBeatConstant.getInstance().setBeat(true);
                    return false;
                } else {//-----------------不需要则通过callback 传递信息
                    HeartBeatConstant.getInstance().setBeat(true);
                    callback.onAbnormalResponse(16);
                    return false;
                }
            } else {
                return pageEnd == 0;
            }
        } else {
            int pageEnd = DataSendWiFi.printEndInstructionSend(type, inputStream, inputStream1, callback);
            LogFileUtils.e(TAG, "SDK-功能测试-进入到总结束状态-页结束返回参数：" + pageEnd);
            // Unlike the page-end branch, a failed total end leaves the beat flag alone. Code 16
            // is reported only when the task is not being cancelled.
            if (pageEnd == -1) {
                if (!isNeedCancel) {//-----------------不需要则通过callback 传递信息
                    callback.onAbnormalResponse(16);
                }
                return false;
            } else {
                return pageEnd == 0;
            }
        }

    }

    /**
     * 获取校验结果值
     *
     * @param data 校验·数据组
     * @param i    循环变量名，校验帧起始位置
     */
    public static int getCheckData(byte[] data, int i) {
        // Takes the command byte at i+2 and the length byte at i+3 of a frame that starts at i,
        // then XORs them with the length-many payload bytes that follow. For 57 46 41 01 05 cs AA
        // AA at i = 0, b2 is 1, the bound is 1 < 8 - 3 - 0 = 5, and the result is 0x41 ^ 0x01 ^
        // 0x05, which checkPrinterInfo compares with the byte at i+5.
        int b1 = data[i + 2];
        int b2 = data[i + 3];
        int data2 = b1 ^ b2;
        // The payload must end before data.length - 3 counted from i; when it does not, -1 is
        // returned instead of a checksum.
        if (b2 < (data.length - 3 - i)) {
            for (int j = 1; j <= b2; j++) {
                data2 = data2 ^ data[i + 3 + j];
            }
            return data2;
        } else {
            return -1;
        }
    }


    /**
     * 打印数据校验
     *
     * @param outputStream      输出流
     * @param inputStream       输入流
     * @param type              校验指令参数
     * @param isNeedCancelPrint 是否需要取消打印
     * @return
     */
    public static boolean printCheckData200(OutputStream outputStream, InputStream inputStream, PrintCallback callback, int type, boolean isNeedCancelPrint) {
        try {
            byte[] readData = new byte[20];
            boolean isRead = false;
            // Waits up to TIME_OUT polls of 10 ms, 500 ms in all, for the first reply. isRead only
            // records whether any byte arrived; the read itself happens below.
            for (int i = 0; i < TIME_OUT; i++) {
                if (inputStream.available() > 0) {
                    isRead = true;
                    break;
                }
                Thread.sleep(10);
            }
            // All three frames come from the same generator with selector 0, 1 and 2. A reply
            // containing check ends the method with true, a reply containing repeat picks the
            // 50-round retry path, and request is the frame written on every retry.
            byte[] check = DataGeneratorWifi.generateCheckData200(type, 0);
            byte[] repeat = DataGeneratorWifi.generateCheckData200(type, 1);
            byte[] request = DataGeneratorWifi.generateCheckData200(type, 2);
            if (isRead) {
                // One read fills at most 20 bytes. Positions the read does not fill stay zero, and
                // anything beyond 20 bytes stays in the stream.
                inputStream.read(readData);
                LogFileUtils.e(TAG, "SDk-功能测试发送完包数据-检查200行校验-第一次接受数据：" + ByteUtil.toHexLog(readData));
                boolean isExceptionNet;
                // With isNeedCancelPrint set, the error check runs without the callback; otherwise
                // callback is passed to the checking helper. Either way, a true result ends the
                // method with false before any frame matching.
                if (isNeedCancelPrint) {    //------------是否需要取消打印
                    isExceptionNet = DataProcessWifi.exceptionHanding(readData);
                } else {//--------------------------------需要回调给用户
                    isExceptionNet = DataProcessWifi.exceptionHandingWithCallback(readData, callback);
                }
                LogFileUtils.e(TAG, "SDk-功能测试发送完包数据-检查200行校验-第一次接受数是否据异常:" + isExceptionNet);
                if (isExceptionNet) {
                    return false;
                }

                boolean isContainData_200 = isContainData(readData, check);
                LogFileUtils.e(TAG, "SDk-功能测试发送完包数据-检查200行校验-第一次接受数据是否校验通过：" + isContainData_200);
                if (isContainData_200) {
                    return true;
                } else {
                    int i = 0;
                    // A reply containing repeat leads to a 100 ms pause and then up to TIME_OUT
                    // (50) resend rounds. Any other unmatched reply falls to the else branch,
                    // which allows only REPEAT_REQUEST_COUNTS (10) rounds.
                    if (isContainData(readData, repeat)) {
                        Thread.sleep(100);
                        while (i < TIME_OUT) {
                            byte[] requestData = new byte[20];
                            // Each round writes request once and polls up to 50 times at 10 ms. A
                            // round with no answer simply moves on, so the worst case here is
                            // about 50 × 500 ms = 25 s plus the first pause.
                            outputStream.write(request);
                            LogFileUtils.e(TAG, "SDk-功能测试发送完包数据-检查200行校验拒绝第" + i + "次重发：" + ByteUtil.toHexLog(request) + "是否取消任务：" + isNeedCancelPrint);
                            int j = 0;
                            while (j < TIME_OUT) {
                                if (inputStream.available() > 0) {
                                    inputStream.read(requestData);
                                    LogFileUtils.e(TAG, "SDk-功能测试发送完包数据-检查200行校验拒绝第" + i + "收到数据：" + ByteUtil.toHexLog(requestData));
                                    boolean isExceptionNet_1;
                                    if (isNeedCancelPrint) {    //------------是否需要取消打印
                                        isExceptionNet_1 = DataProcessWifi.exceptionHanding(requestData);
                                    } else {//--------------------------------需要回调给用户
                                        isExceptionNet_1 = DataProcessWifi.exceptionHandingWithCallback(requestData, callback);
                                    }
                                    LogFileUtils.e(TAG, "SDk-功能测试发送完包数据-检查200行校验拒绝第" + i + "收到数据-是否异常；" + isExceptionNet_1);
                                    if (isExceptionNet_1) {
                                        return false;
                                    }

                                    boolean isContainData_200_2 = isContainData(requestData, check);
                                    LogFileUtils.e(TAG, "SDk-功能测试发送完包数据-检查200行校验拒绝第" + i + "收到数据-校验结果；" + isContainData_200_2);
                                    if (isContainData_200_2) {
                                        return true;
                                    } else if (isContainData(requestData, repeat)) {
                                        Thread.sleep(100);
                                    }
                                    break;
                                }
                                Thread.sleep(10);
                                j++;
                            }
                            if (j == TIME_OUT) {
                                LogFileUtils.e(TAG, "SDk-功能测试发送完包数据-检查200行校验拒绝第" + i + "次收到数据进行下次循环");
                            }
                            i++;
                        }
                        LogFileUtils.e(TAG, "SDK-功能测试-数据重发完成未能校验通过+是否取消任务：" + isNeedCancelPrint);
                        // Once every round has failed, code 16 is reported and the beat flag is
                        // set only when the task is not being cancelled; the result is false
                        // either way.
                        if (!isNeedCancelPrint) {
                            LogFileUtils.e(TAG, "200行拒绝-开启回调");
                            HeartBeatConstant.getInstance().setBeat(true);
                            callback.onAbnormalResponse(16);
                        }
                        return false;
                    } else {
                        // Same round structure as the repeat path but capped at 10 rounds, so with
                        // no answers it gives up after about 10 × 500 ms = 5 s.
                        while (i < REPEAT_REQUEST_COUNTS) {
                            byte[] readData2 = new byte[20];
                            outputStream.write(request);
                            LogFileUtils.e(TAG, "SDk-功能测试发送完包数据-检查200行校验-非拒绝第" + i + "次重发：" + ByteUtil.toHexLog(request));
                            int j = 0;
                            while (j < TIME_OUT) {
                                if (inputStream.available() > 0) {
                                    inputStream.read(readData2);
                                    LogFileUtils.e(TAG, "SDk-功能测试发送完包数据-检查200行校验-非拒绝第" + i + "次收到数据：" + ByteUtil.toHexLog(readData2) + "是否退出打印；" + isNeedCancelPrint);
                                    boolean isExceptionNet_2;
                                    if (isNeedCancelPrint) {    //------------是否需要取消打印
                                        isExceptionNet_2 = DataProcessWifi.exceptionHanding(readData2);
                                    } else {//--------------------------------需要回调给用户
                                        isExceptionNet_2 = DataProcessWifi.exceptionHandingWithCallback(readData2, callback);
                                    }
                                    LogFileUtils.e(TAG, "SDk-功能测试发送完包数据-检查200行校验-非拒绝第" + i + "次收到数据-是否异常" + isExceptionNet_2);
                                    if (isExceptionNet_2) {
                                        return false;
                                    }

                                    boolean isContainData_200_3 = isContainData(readData2, check);
                                    LogFileUtils.e(TAG, "SDk-功能测试发送完包数据-检查200行校验-非拒绝第" + i + "次收到数据-校验结果；" + isContainData_200_3);
                                    if (isContainData_200_3) {
                                        return true;
                                    } else if (isContainData(readData2, repeat)) {
                                        Thread.sleep(100);
                                    }
                                    break;
                                }
                                Thread.sleep(10);
                                j++;
                            }
                            if (j == TIME_OUT) {
                                LogFileUtils.e(TAG, "SDk-功能测试发送完包数据-检查200行校验-非拒绝-进行下次询问");
                            }
                            i++;
                        }
                        if (!isNeedCancelPrint) {
                            LogFileUtils.e(TAG, "SDk-功能测试发送完包数据-检查200行校验-非拒绝-超时-开启回调");
                            HeartBeatConstant.getInstance().setBeat(true);
                            callback.onAbnormalResponse(16);
                        }
                        return false;
                    }
                }
            } else {
                // No first reply came within 500 ms, so request is resent for up to 50 rounds,
                // each with its own 500 ms wait, and the replies are treated exactly as in the
                // retry paths above.
                int i = 0;
                while (i < TIME_OUT) {
                    byte[] requestData = new byte[20];
                    outputStream.write(request);
                    LogFileUtils.e(TAG, "SDk-功能测试发送完包数据-检查200行校验-超时第" + i + "次重发：" + ByteUtil.toHexLog(request));
                    int j = 0;
                    while (j < TIME_OUT) {
                        if (inputStream.available() > 0) {
                            inputStream.read(requestData);
                            LogFileUtils.e(TAG, "SDk-功能测试发送完包数据-检查200行校验-超时第" + i + "收到数据：" + ByteUtil.toHexLog(requestData));
                            boolean isExceptionNet_3;
                            if (isNeedCancelPrint) {    //------------是否需要取消打印
                                isExceptionNet_3 = DataProcessWifi.exceptionHanding(requestData);
                            } else {//--------------------------------需要回调给用户
                                isExceptionNet_3 = DataProcessWifi.exceptionHandingWithCallback(requestData, callback);
                            }
                            LogFileUtils.e(TAG, "SDk-功能测试发送完包数据-检查200行校验-超时第" + i + "收到数据-异常退出；" + isExceptionNet_3);
                            if (isExceptionNet_3) {
                                return false;
                            }

                            boolean isContainData_200_4 = isContainData(requestData, check);
                            LogFileUtils.e(TAG, "SDk-功能测试发送完包数据-检查200行校验-超时第" + i + "收到数据-校验结果；" + isContainData_200_4);
                            if (isContainData_200_4) {
                                return true;
                            } else if (isContainData(requestData, repeat)) {
                                Thread.sleep(100);
                            }
                            break;
                        }
                        Thread.sleep(10);
                        j++;
                    }
                    if (j == TIME_OUT) {
                        LogFileUtils.e(TAG, "SDk-功能测试发送完包数据-检查200行校验-超时第" + i + "次超时进行下次询问");
                    }
                    i++;
                }
                if (!isNeedCancelPrint) {
                    LogFileUtils.e(TAG, "SDk-功能测试发送完包数据-检查200行校验-未接收到数据—超时重发-询问失败调用回调");
                    HeartBeatConstant.getInstance().setBeat(true);
                    callback.onAbnormalResponse(16);
                }
                return false;

            }
        } catch (Exception e) {
            // Any I/O error, interruption during a sleep or other exception ends the check with
            // false. When the task is not being cancelled it is reported as code 19 rather than
            // 16.
            if (!isNeedCancelPrint) {
                HeartBeatConstant.getInstance().setBeat(true);
                callback.onAbnormalResponse(19);
            }
            return false;
        }
    }

    /**
     * 获取固件版本校验
     *
     * @param data
     * @return
     */
    public static String checkPrinterSoftWareVersion(byte[] data) {
        // Only a two-byte payload is accepted; any other length yields the string "-1".
        int len = data.length;
        if (len != 2) {
            return "-1";
        }
        // The first byte is the whole part and the second the hundredths, so {1, 5} gives 1.05 and
        // {2, 30} gives 2.3, which the formatter below prints as "2.30".
        double version = ByteUtil.byte2int(data[0]) + ByteUtil.byte2int(data[1]) / 100.0;
        // Locale.ENGLISH fixes the decimal separator as a dot whatever the device locale is, and
        // the minimum and maximum of two fraction digits force exactly two places.
        NumberFormat format = NumberFormat.getNumberInstance(Locale.ENGLISH);
        format.setMinimumFractionDigits(2);
        format.setMaximumFractionDigits(2);
        String bs = format.format(version);
        return bs;
    }

    /**
     * 获取固件sn 校验
     *
     * @param data
     * @return
     */
    public static String checkPrinterSn(byte[] data) {
        // The length must be exactly 5, yet only the first four bytes go into the result, which
        // gives an eight-character serial.
        int len = data.length;
        if (len != 5) {
            return "-1";
        }

        String str = "";
        for (int i = 0; i < 4; i++) {
            int trans = data[i] & 0xFF;
            // OR-ing with 0xFFFFFF00 always gives eight hex digits, so substring(6) keeps the last
            // two, leading zero included. For example, 0x0A becomes "ffffff0a", then "0a", and
            // "0A" after upper-casing.
            String tempStr = Integer.toHexString(0xFFFFFF00 | trans);
            tempStr = tempStr.substring(6);
            str += tempStr;
        }

        return str.toUpperCase();
    }

    /**
     * 获取硬件版本校验
     *
     * @param data
     * @return
     */
    public static String checkPrinterHardWareVersion(byte[] data) {
        // Uses the same two-byte decoding as checkPrinterSoftWareVersion (whole part plus
        // hundredths, two decimals) and returns "-1" for any other length.
        int len = data.length;
        if (len != 2) {
            return "-1";
        }
        double version = ByteUtil.byte2int(data[0]) + ByteUtil.byte2int(data[1]) / 100.0;
        NumberFormat format = NumberFormat.getNumberInstance(Locale.ENGLISH);
        format.setMinimumFractionDigits(2);
        format.setMaximumFractionDigits(2);
        return format.format(version);
    }

    /**
     * 获取固件MAC地址
     *
     * @param data
     * @return
     */
    public static String checkPrinterMacAddress(byte[] data) {
        // Accepts only a non-null six-byte array and returns "-1" otherwise.
        if (data == null) {
            return "-1";
        }
        int len = data.length;
        if (len != 6) {
            return "-1";
        }

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < len; i++) {
            sb.append(ByteUtil.toHex(data[i]));
            // Returning on the sixth byte keeps a separator off the end, so the result is six
            // ByteUtil.toHex pieces joined by five colons.
            if (i == 5) {
                return sb.toString();
            }
            sb.append(":");

        }
        return sb.toString();
    }

    /**
     * 校验打印机查询指令
     *
     * @param data
     * @param type 查询类型，决定应答的命令字节
     * @return
     */
    public static int checkPrinterInfo(int type, byte[] data) {
        // A not-supported reply anywhere in data takes precedence over any frame and yields -2.
        if (isContainData(data, InstructionSetWiFi.getInstance().getprinterNotSupported())) {
            return -2;
        } else {
            for (int i = 0; i < data.length; i++) {
                int l = 7;
                if (i + l > data.length) {
                    break;
                }
                // Matches an eight-byte frame starting at i: 0x57 0x46, command, length, one
                // payload byte, checksum, 0xAA 0xAA. Here 87, 70 and -86 are those bytes as signed
                // values.
                if (87 == data[i] && data[i + 1] == 70 && data[i + 6] == -86
                        && data[i + l] == -86) {
                    int checkData = getCheckData(data, i);
                    // Each accepted type expects command byte 65 + type (0→65, 1→66, 2→67, 5→70,
                    // 6→71, 7→72, 9→74). Any other type, or a first matching frame with a
                    // different command, returns -1 at once without scanning on.
                    if (type == 0) {
                        if (ByteUtil.byte2int(data[i + 2]) != 65) {
                            return -1;
                        }
                    } else if (type == 1) {
                        if (ByteUtil.byte2int(data[i + 2]) != 66) {
                            return -1;
                        }
                    } else if (type == 2) {
                        if (ByteUtil.byte2int(data[i + 2]) != 67) {
                            return -1;
                        }
                    } else if (type == 5) {
                        if (ByteUtil.byte2int(data[i + 2]) != 70) {
                            return -1;
                        }
                    } else if (type == 6) {
                        if (ByteUtil.byte2int(data[i + 2]) != 71) {
                            return -1;
                        }
                    } else if (type == 7) {
                        if (ByteUtil.byte2int(data[i + 2]) != 72) {
                            return -1;
                        }
                    } else if (type == 9) {
                        if (ByteUtil.byte2int(data[i + 2]) != 74) {
                            return -1;
                        }
                    } else {
                        return -1;
                    }
                    // Only a frame whose checksum matches returns its payload byte; after a
                    // mismatch the scan continues. The byte is returned signed, so payload values
                    // from 0x80 up come back negative.
                    if (checkData == data[i + 5]) {
                        return data[i + 4];
                    }
                }
            }
        }
        return -1;
    }

    /**
     * 打印数据BagId与数量的容器
     *
     * @param callback    回调通知
     * @param assemblyBag 暂存的总链
     * @param bytes       数据组
     */
    private static void getAnalyticalData(Callback callback, ArrayList<PrintingHistoryData> assemblyBag, byte[] bytes) {

        int length = bytes.length;
        // Expects one whole frame as cut out by printingHistoryData: 0x57 0x46 0x62, length n, n
        // record bytes, checksum, 0xAA 0xAA. Anything else is handed to
        // DataProcessWifi.electricityChangeProcess.
        if (length > 3 && bytes[0] == 87 && bytes[1] == 70 && bytes[2] == 98) {
            int calculationValue = 0;

            int countsLable = 1 + 1 + 1 + 1;//帧头+特征值+命令+数据长度
            // The checksum starts as the length XOR the command (98) and then takes in every
            // payload byte from index 4 to length-4, so it is compared with the byte at length-3.
            calculationValue = ByteUtil.byte2int(bytes[3]) ^ 98;
            byte[] childData = new byte[12];//单条记录长度
            int count = 0;

            byte singleData;
            ArrayList<PrintingHistoryData> tempAssemblyBag = new ArrayList<>();
            for (int i = countsLable; i < length - 3; i++) {
                singleData = bytes[i];
                calculationValue ^= singleData;
                childData[count] = singleData;

                // Every 12 bytes form one record: an 8-byte UUID rendered as hex, then the limit
                // and used counts as big-endian 16-bit values (01 F4 gives 500). Trailing bytes
                // short of a full record enter the checksum but produce no record.
                if (count == 11) {
                    count = 0;
                    PrintingHistoryData tempData = new PrintingHistoryData();
                    byte[] uuid = new byte[8];
                    System.arraycopy(childData, 0, uuid, 0, 8);
                    tempData.setUuId(ByteUtil.toHex(uuid));
                    tempData.setLimitNumber(ByteUtil.byte2int(childData[8]) * 256 + ByteUtil.byte2int(childData[9]));
                    tempData.setAlreadyUsedNumberl(ByteUtil.byte2int(childData[10]) * 256 + ByteUtil.byte2int(childData[11]));
                    tempAssemblyBag.add(tempData);
                } else {
                    count++;
                }

            }
            // Records wait in a temporary list and are added only if the checksum matches, so a
            // corrupt frame adds none of its records.
            boolean success = (byte) calculationValue == bytes[bytes.length - 3];
            if (success) {
                assemblyBag.addAll(tempAssemblyBag);
            }
        } else {//充电全局数据重新回调处理
            DataProcessWifi.electricityChangeProcess(bytes, callback);
        }
    }

    /**
     * 打印机历史信息
     *
     * @param bytes 数据组
     * @return -1 默认代表打印机指令该功能不支持
     */
    public static ArrayList<PrintingHistoryData> printingHistoryData(byte[] bytes, Callback callback) {

        ArrayList<PrintingHistoryData> assemblyBag = new ArrayList<>();

        int length = bytes.length;
        int surplusCount = 0;
        // Walks the buffer frame by frame. Each 0x62 frame spans its length byte plus 7 bytes and
        // is parsed, then i jumps to its last byte so that the loop increment lands on the next
        // frame.
        for (int i = 0; i < length; i++) {
            // i + 3 < length makes sure the length byte exists. A frame that would run past the
            // buffer is not parsed, and the scan moves on by one byte.
            if (i + 3 < length && bytes[i] == 87 && bytes[i + 1] == 70 && bytes[i + 2] == 98) {
                int len = ByteUtil.byte2int(bytes[i + 3]) + 7;
                if (i + len <= length) {
                    byte[] data = new byte[len];
                    System.arraycopy(bytes, i, data, 0, len);
                    getAnalyticalData(callback, assemblyBag, data);
                    i = i + len - 1;
                }
            } else if (i + 3 < length && bytes[i] == 87 && bytes[i + 1] == 70 && bytes[i + 2] == 99) {
                int bytesLength = ByteUtil.byte2int(bytes[i + 3]);

                int len = bytesLength + 7;
                if (i + len <= length) {
                    byte[] data = new byte[len];
                    System.arraycopy(bytes, i, data, 0, len);
                    // A 0x63 frame with 0xAA 0xAA at its end carries the expected record count in
                    // its first payload byte and stops the scan. Its checksum is not checked.
                    if (data[0] == 87 && data[1] == 70 && data[2] == 99 && data[bytesLength + 6] == -86 && data[bytesLength + 5] == -86) {
                        surplusCount = ByteUtil.byte2int(data[4]);
                        break;
                    } else {
                        i = i + len - 1;
                    }
                }
            }
        }
        // The list is accepted when the parsed count falls short of the expected count by 0, 1 or
        // 2; otherwise a sentinel record with -1 counts and UUID "-1" is appended. Expected 10
        // with 9 parsed returns the nine. Expected 10 with 5 parsed, or any records with no 0x63
        // frame (expected 0), gets the sentinel. No records and no 0x63 frame returns an empty
        // list.
        int realSize = assemblyBag.size();
        int count = surplusCount - realSize;
        if (count < 3 && count >= 0) {
            return assemblyBag;
        } else {
            PrintingHistoryData printingHistoryData = new PrintingHistoryData();
            printingHistoryData.setAlreadyUsedNumberl(-1);
            printingHistoryData.setLimitNumber(-1);
            printingHistoryData.setUuId("-1");
            assemblyBag.add(printingHistoryData);
            return assemblyBag;
        }

    }

    /**
     * 校验数据中是否包含有指定的某一个数据组——普通单包校验
     * ★此处携带帧头二字节，故无需多增加帧头变量，且索引直接从0开始遍历★
     *
     * @param data
     * @param bytes
     * @return
     */
    public static boolean isContainData(byte[] data, byte[] bytes) {
        // Plain substring search: empty data or an empty pattern gives false, and a match must fit
        // wholly inside data. For data {01, 57, 46, 05} and pattern {57, 46}, the match is found
        // at i = 1.
        boolean isContain = false;
        int dataLength = data.length;
        int dataLength1 = bytes.length;
        if (dataLength == 0 || dataLength1 == 0) {
            return isContain;
        }
        for (int i = 0; i < dataLength; i++) {
            int indexFrameHead = 0;
            // The first pattern byte is compared here and the rest from index 1 in the inner loop;
            // j reaching the pattern length means every byte matched.
            if (data[i] == bytes[indexFrameHead] && i + dataLength1 <= dataLength) {
                indexFrameHead += 1;
                int j = indexFrameHead;
                for (; j < dataLength1; j++) {
                    if (data[i + j] != bytes[j]) {
                        break;
                    }
                }
                if (j == dataLength1) {
                    return true;
                }
            }
        }
        return isContain;
    }

    /**
     * 校验数据中是否包含指定帧头——免校验
     * 仅用于判断帧头存在，不校验校验码与结束标志
     *
     * @param data   源数据包
     * @param bytes  待校验帧头
     * @param length 完整帧长度
     * @return
     */
    public static boolean isContainDataHead(byte[] data, byte[] bytes, int length) {

        // Only the head bytes are compared, but a match also needs room for a whole frame of
        // length bytes from its start, so a head too near the end of data is ignored.
        boolean isContain = false;
        int dataLength = data.length;
        int dataLength1 = bytes.length;
        if (dataLength == 0 || length == 0) {
            return isContain;
        }
        for (int i = 0; i < dataLength; i++) {
            int indexFrameHead = 0;
            if (data[i] == bytes[indexFrameHead] && i + length <= dataLength) {
                indexFrameHead += 1;
                int j = indexFrameHead;
                for (; j < dataLength1; j++) {
                    if (data[i + j] != bytes[j]) {
                        break;
                    }
                    // Returns as soon as the last head byte matches. Bytes beyond the head,
                    // including the checksum and tail, are never read.
                    if (j == dataLength1 - 1) {
                        return true;
                    }
                }
            }
        }
        return isContain;
    }


    /**
     * 验证数据中是否包含指定数据——含校验码与结束标志校验
     */
    public static boolean isContainData(byte[] data, byte[] bytes, int chackLength) {
        // After finding the head, this checks the frame's XOR checksum and its 0xAA 0xAA tail.
        // With a three-byte head and chackLength 8 at i = 0, allDataLength is 8 - 3 - 2 = 3. The
        // XOR covers data[2] to data[4] (last head byte, length and one payload byte), the
        // checksum is read at data[5], and the tail at data[6] and data[7].
        boolean isContain = false;
        int dataLength = data.length;
        int dataLength1 = bytes.length;
        if (dataLength == 0 || chackLength == 0) {
            return isContain;
        }
        boolean isContainsSuccess = false;
        for (int i = 0; i < dataLength; i++) {
            int indexFrameHead = 0;
            // i + chackLength <= dataLength keeps the checksum and tail indexes below inside data.
            if (data[i] == bytes[indexFrameHead] && i + chackLength <= dataLength) {
                indexFrameHead += 1;
                int j = indexFrameHead;
                for (; j < dataLength1; j++) {
                    if (data[i + j] != bytes[j]) {
                        break;
                    } else if (j == dataLength1 - 1) {
                        isContainsSuccess = true;
                    }
                }
                if (isContainsSuccess) {
                    int allDataLength = chackLength - dataLength1 - 2;//去掉帧头和两个结束符的总有效数据长度--包含数据长度信息
                    int realLength = (i + dataLength1);
                    int k = realLength - 1;
                    int calCheckCode = data[k];
                    for (int m = 1; m < allDataLength; m++) {
                        calCheckCode ^= data[k + m];
                    }
                    int realCheckCode = realLength + allDataLength;
                    //校验码与结束标志全部相等，说明该数据中包含该指令
                    if (calCheckCode == data[realCheckCode - 1] && data[realCheckCode] == -86 && data[realCheckCode + 1] == -86) {
                        return true;
                    }
                }
            }
        }
        return isContain;
    }

    /**
     * 关盖状态解析
     *
     * @param data          其中一个状态数据
     * @param callback      回调处理接口
     * @param isFullPackage 为2时直接使用原值，否则取反
     */
    private static void parseClosingState(Callback callback, byte data, int isFullPackage) {
        // When isFullPackage is not 2, the raw byte is turned into 0 or 1: 0 becomes 1 and any
        // non-zero value becomes 0. When it is 2, the raw value is kept.
        int coverState = ByteUtil.byte2int(data);
        if (isFullPackage != 2) {
            if (coverState == 0) {
                coverState = 1;
            } else {
                coverState = 0;
            }
        }
        // Constant.lastClosingState is shared static state. The callback fires only when the
        // decoded state differs from it, so repeated identical reports stay silent.
        if (Constant.lastClosingState != coverState) {
            Constant.lastClosingState = coverState;
            callback.onCoverStatus(Constant.lastClosingState);
        }
    }

    /**
     * 纸张状态解析
     *
     * @param callback 回调处理接口
     * @param data     数据组
     */
    private static void parsePaperState(Callback callback, byte data) {
        int int1 = ByteUtil.byte2int(data);
        // Reports the paper status only when it changes, keeping the last value in the shared
        // Constant.lastPaperState.
        if (Constant.lastPaperState != int1) {
            Constant.lastPaperState = int1;
            callback.onPaperStatus(Constant.lastPaperState);
        }
    }

    /**
     * 电量
     *
     * @param data     数据组
     * @param callback 回调处理接口
     */
    private static void parsePowerLevel(Callback callback, byte data) {
        int power = ByteUtil.byte2int(data);
        // Applies the same change-only rule to the power level, kept in Constant.lastPowerLevel.
        if (Constant.lastPowerLevel != power) {
            Constant.lastPowerLevel = power;
            callback.onElectricityChange(Constant.lastPowerLevel);
        }
    }

    /**
     * Rfid读取状态
     *
     * @param data     数据组
     * @param callback 回调处理接口
     */
    private static void parseRfidReadState(Callback callback, byte data) {
        int rfidReadState = ByteUtil.byte2int(data);
        // The RFID read state is only stored in Constant.lastRfidReadState; no callback is made
        // for it.
        if (Constant.lastRfidReadState != rfidReadState) {
            Constant.lastRfidReadState = rfidReadState;
        }
    }

    /**
     * 打印机高级设置数据解析
     *
     * @param isFullPackage 关盖状态解析方式
     * @param start         校验起始位置
     * @param data          原始数据组
     * @param mCallback
     */
    public static void parsePrinterAdvancedData(int isFullPackage, int start, byte[] data, Callback mCallback) {

        // Looks from start onward for a fixed 20-byte frame. It begins with the first three bytes
        // of the success head, carries a checksum at offset 17 and 0xAA 0xAA at offsets 18 and 19.
        // Nothing happens if no such frame is found.
        int length = data.length;
        byte[] headData = InstructionSetWiFi.getInstance().getPrinterAdvancedParametersSuccessHead();
        if (length != 0) {
            boolean isHead = false;
            for (int i = start; i < length; i++) {
                if (data[i] == headData[0] && i + 20 <= length) {
                    for (int j = 1; j < 3; j++) {
                        if (data[i + j] != headData[j]) {
                            break;
                        } else if (j == 2) {
                            isHead = true;
                        }
                    }
                    if (isHead) {
                        // The XOR covers the 15 bytes from offset 2 to 16, that is, the last head
                        // byte through the RFID state byte.
                        int calCheckCode = data[i + 2];
                        for (int j = 1; j < 15; j++) {
                            calCheckCode ^= data[i + 2 + j];
                        }
                        if (calCheckCode == data[i + 17] && data[i + 18] == -86 && data[i + 19] == -86) {
                            // A valid frame sets Constant.lastFreeOrBusy to 1 before the four
                            // status bytes at offsets 13 to 16 are dispatched. Only the first
                            // valid frame is used.
                            if (Constant.lastFreeOrBusy != 1) {
                                Constant.lastFreeOrBusy = 1;
                            }
                            parseClosingState(mCallback, data[i + 13], isFullPackage);
                            parsePowerLevel(mCallback, data[i + 14]);
                            parsePaperState(mCallback, data[i + 15]);
                            parseRfidReadState(mCallback, data[i + 16]);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * RFID打印数据解析
     *
     * @param data 回传数据组
     */
    private static HashMap<String, Object> getRfidData(byte[] data) {
        // Reads fixed offsets counted from data[0], so the frame must start at the beginning of
        // data. The layout is UUID at 4 to 11, bar-code length at 12, the bar code, lot length,
        // lot number, two 16-bit metre counts and a type byte.
        HashMap<String, Object> hashMap = new HashMap<>(7);
        int tempSurplus;
        String str_uuid;
        //帧头+特征值+命令+数据长度
        int countsLable = 2 + 1 + 1;
        int count = 0;
        byte[] uuid = new byte[8];
        for (int j = countsLable; j < countsLable + 8; j++) {
            uuid[count] = data[j];
            count++;
        }
        str_uuid = ByteUtil.toHex(uuid);
        hashMap.put("RfidUuid", str_uuid);
        tempSurplus = 1;
        // Worked layout: a bar-code length of 5 gives totalCount = 5 + 4 + 8 + 1 = 18, so the bar
        // code fills 13 to 17 and the lot length sits at 18. A lot length of 3 then puts the lot
        // at 19 to 21 and num_totalCount at 22.
        count = ByteUtil.byte2int(data[countsLable + 8]);
        byte[] barCode = new byte[count];
        int totalCount = count + countsLable + 8 + 1;
        for (int j = countsLable + 8 + tempSurplus; j < totalCount; j++) {
            barCode[tempSurplus - 1] = data[j];
            tempSurplus++;
        }
        // new String(byte[]) decodes with the platform default charset.
        String str_barCode = new String(barCode);
        hashMap.put("RfidBarCode", str_barCode);
        tempSurplus = 1;
        int byte2int = ByteUtil.byte2int(data[totalCount]);//批次编号长度数据
        byte[] lot_number = new byte[byte2int];
        int num_totalCount = totalCount + byte2int + 1;
        for (int j = totalCount + tempSurplus; j < num_totalCount; j++) {
            lot_number[tempSurplus - 1] = data[j];
            tempSurplus++;
        }
        String str_lotNumber = new String(lot_number);
        hashMap.put("RfidBatchSerialNumber", str_lotNumber);
        // The metre counts are big-endian pairs: the total at num_totalCount and +1, the used
        // count at +2 and +3, then the consumable type at +4. RfidDefaultState 0 marks a
        // successful parse.
        hashMap.put("RfidAllPaperMetres", ByteUtil.byte2int(data[num_totalCount])
                * 256 + ByteUtil.byte2int(data[num_totalCount + 1]));
        hashMap.put("RfidUsedPaperMetres", ByteUtil.byte2int(data[num_totalCount + 2])
                * 256 + ByteUtil.byte2int(data[num_totalCount + 3]));
        hashMap.put("RfidConsumablesType", ByteUtil.byte2int(data[num_totalCount + 4]));
        hashMap.put("RfidDefaultState", 0);
        return hashMap;
    }

    /**
     * RFID打印请求返回数据的打印数据有效性校验
     *
     * @param data 原始未经过滤校验的数据组
     */
    private static HashMap<String, Object> parseContainRfidHeadData(byte[] data) {
        HashMap<String, Object> hashMf = new HashMap<>(7);
        int length = data.length;
        //第二层校验 校验码、结束标志
        int byte_int = 0;
        int check_length;
        // byte_int is still zero at i = 0 unless data begins with 0x57 0x46 0x1B and a non-zero
        // length, so any other buffer fails on the first pass. This fits getRfidData reading from
        // data[0].
        for (int i = 0; i < length; i++) {
            if (data[i] == 87 && i + 4 <= length && data[i + 1] == 70 && data[i + 2] == 27) {
                byte_int = ByteUtil.byte2int(data[i + 3]);
            }
            //尚未取得有效数据长度则判定失败
            if (byte_int == 0) {
                setFailData(hashMf);
                return hashMf;
            }
            // For a length n the frame is n + 7 bytes long. The XOR runs over the command, the
            // length and n payload bytes (data[i+2] to data[i+n+3]); the checksum sits at i+n+4
            // and the tail at i+n+5 and i+n+6.
            if (data[i] == 87 && byte_int + 7 + i <= length) {
                check_length = byte_int + 2;
                int calculationValue = data[i + 2];
                for (int j = 1; j < check_length; j++) {
                    calculationValue ^= data[i + 2 + j];
                }
                int realVerifyIndex = i + 3 + check_length;
                if (calculationValue == data[realVerifyIndex - 1] && data[realVerifyIndex] == -86) {
                    if (data[realVerifyIndex + 1] == -86) {
                        return getRfidData(data);
                    }
                }
            }
        }
        setFailData(hashMf);
        return hashMf;
    }

    /**
     * 接收失败返回信息——RFID仅以固定组合的信息即判断失败；
     *
     * @param hashMf 结果容器
     */
    public static void setFailData(HashMap<String, Object> hashMf) {
        // Fills the same seven keys as a successful parse, so callers can read every key either
        // way. RfidDefaultState -1 is what tells this failure apart from the success value 0.
        hashMf.put("RfidUuid", "");
        hashMf.put("RfidBarCode", "");
        hashMf.put("RfidBatchSerialNumber", "");
        hashMf.put("RfidAllPaperMetres", -1);
        hashMf.put("RfidUsedPaperMetres", -1);
        hashMf.put("RfidConsumablesType", -1);
        hashMf.put("RfidDefaultState", -1);
    }

    /**
     * 查询RFID参数
     *
     * @param data
     * @return
     */
    public static HashMap<String, Object> checkPrinterRfidParameter(byte[] data) {
        HashMap<String, Object> hashMap = new HashMap<>(7);
        // Parsing needs both the success head and the absence of the illegal-parameter reply. If
        // either check fails, the failure map is returned without looking further.
        if (!isContainData(data, InstructionSetWiFi.getInstance().getQueryRfidSuccessHead())) {
            setFailData(hashMap);
            return hashMap;
        }
        if (isContainData(data, InstructionSetWiFi.getInstance().illegalRfidParameter())) {
            setFailData(hashMap);
            return hashMap;
        } else {
            hashMap = parseContainRfidHeadData(data);
        }
        return hashMap;
    }

    /**
     * RFID默认状态解析
     *
     * @param data
     * @return
     */
    public static HashMap<String, Object> getPrinterRfidSuccessTimes(byte[] data) {
        HashMap<String, Object> hashMap = new HashMap<>(3);
        byte[] rfidSuccessTimesHeader = InstructionSetWiFi.getInstance().getPrinterRfidSuccessTimesHeader();
        // Success needs a validated frame whose payload is exactly four bytes: total reads, then
        // successful reads, each big-endian, so 01 2C 00 FA gives 300 and 250. A missing frame or
        // any other payload length puts -1 in all three keys.
        byte[] bytes = parseContainHeadData(data, rfidSuccessTimesHeader);
        if (bytes == null) {
            hashMap.put("RfidDefaultState", -1);
            hashMap.put("RfidReadTotalNumber", -1);
            hashMap.put("RfidReadSuccessNumber", -1);
            return hashMap;
        } else {
            if (bytes.length != 4) {
                hashMap.put("RfidDefaultState", -1);
                hashMap.put("RfidReadTotalNumber", -1);
                hashMap.put("RfidReadSuccessNumber", -1);
                return hashMap;
            } else {
                hashMap.put("RfidDefaultState", 0);
                hashMap.put("RfidReadTotalNumber", ByteUtil.byte2int(bytes[0]) * 256 + ByteUtil.byte2int(bytes[1]));
                hashMap.put("RfidReadSuccessNumber", ByteUtil.byte2int(bytes[2]) * 256 + ByteUtil.byte2int(bytes[3]));
                return hashMap;
            }
        }

    }


    /**
     * 通过传入的帧头信息校验源数据是否含有指定帧头——并校验校验码与AA AA尾标
     *
     * @param data              原始数据
     * @param infoFrameHeadData 帧头数据
     * @return
     */
    public static byte[] parseContainHeadData(byte[] data, byte[] infoFrameHeadData) {
        // Returns the payload of the first frame that validates, or null. Only the third head byte
        // comes from infoFrameHeadData; the first two are compared with 87 and 70 directly.
        byte[] result1 = null;
        int length = data.length;
        int headLength = infoFrameHeadData.length;
        for (int i = 0; i < length; i++) {
            int byte_int;
            if (data[i] == 87 && i + headLength + 1 <= length) {
                if (data[i + 1] == 70 && data[i + 1 + 1] == infoFrameHeadData[2]) {
                    byte_int = ByteUtil.byte2int(data[i + 3]);
                    // A zero length byte ends the whole search with null rather than moving on to
                    // the next candidate.
                    if (byte_int != 0) {
                        result1 = new byte[byte_int];
                    } else {
                        return null;
                    }
                    //帧头+ 特征值 + 长度+ 数据+ 包数+ 校验码+结束标志
                    int length_result = byte_int + 7;
                    if (data[i] == 87 && i + length_result <= length) {
                        //减去帧头再减去两个结束符
                        int check_length = length_result - headLength - 2;
                        int k = i + headLength - 1;
                        int calCheckCode = data[k];
                        for (int j = 1; j < check_length; j++) {
                            calCheckCode ^= data[k + j];
                        }
                        int realCheckCode = i + headLength + check_length;
                        if (calCheckCode == data[realCheckCode - 1] && data[realCheckCode] == -86) {
                            if (data[realCheckCode + 1] == -86) {
                                for (int m = 0; m < byte_int; m++) {
                                    result1[m] = data[i + headLength + 1 + m];
                                }
                                return result1;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }


    /**
     * 判断 原始数据 是否包含 判断数据（帧头 0x57 0x46）且参数是可变的：
     * 长度字节紧随判断数据，命令字起至帧尾前的各字节异或等于校验字节
     *
     * @param origin 原始数据
     * @param check  判断数据
     * @return 是否包含
     */
    public static boolean isContainVariableData(byte[] origin, byte[] check) {
        // Null input gives false. Only the first place where the whole check pattern matches is
        // judged, and its result, pass or fail, is returned without searching further.
        if (origin == null || check == null) {
            return false;
        }
        int intOrigin = origin.length;
        int intCheck = check.length;
        for (int i = 0; i < intOrigin; i++) {
            if (origin[i] != 87) {
                continue;
            }
            // Skips positions that leave no room for the length byte after the pattern plus at
            // least one more byte.
            if ((i + intCheck + 1) >= intOrigin) {
                continue;
            }
            int j = 0;
            while (j < intCheck && origin[i + j] == check[j]) {
                j++;
            }
            if (j != intCheck) {
                continue;
            }
            // The byte just after the pattern is the payload length n. If the buffer cannot hold n
            // + 7 bytes from i, the method gives up with false.
            int dataLength = ByteUtil.byte2int(origin[i + intCheck]);
            if (intOrigin < i + dataLength + 7) {
                return false;
            }
            int k = i + 2;
            ArrayList<Byte> backList = new ArrayList<>();
            // Collects bytes from i+2 through i+intCheck+1+n. With a three-byte pattern and n = 2
            // that is i+2 to i+6, and the XOR of the first four collected bytes must equal the
            // fifth. The 0xAA tail is never examined.
            while (k < intOrigin && k <= i + intCheck + 1 + dataLength) {
                backList.add(origin[k]);
                k++;
            }
            int resultCheck = 0;
            for (int l = 0; l < backList.size() - 1; l++) {
                resultCheck = resultCheck ^ backList.get(l);
            }
            return resultCheck == backList.get(backList.size() - 1);
        }
        return false;
    }
}
