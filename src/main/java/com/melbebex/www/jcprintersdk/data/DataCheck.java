/*
 * Decodes and validates printer replies, read from streams or from already captured byte arrays,
 * into version strings, type codes, info objects, RFID maps and history lists. A reply frame is 85
 * 85 (0x55 0x55), a command byte, a length byte, the payload, an XOR checksum of command, length
 * and payload, and then -86 -86 (0xAA 0xAA as signed bytes), so a frame is length + 7 bytes long.
 * Several parsers look for the not-supported or busy replies first and report outcomes as
 * sentinels: -1 invalid, -2 not supported, -3 busy. printCheckData200 and checkResponseData drive
 * the stream exchange and report failures through PrintCallback and the heartbeat switch. The
 * status parsers keep the last cover, power, paper and RFID states in static Constant fields and
 * raise Callback events only when a value changes.
 */
package com.melbebex.www.jcprintersdk.data;

import android.util.Log;

import com.melbebex.www.jcprintersdk.Constant;
import com.melbebex.www.jcprintersdk.bean.PrinterInfo;
import com.melbebex.www.jcprintersdk.bean.PrintingHistoryData;
import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.heartbeatutil.HeartBeatConstant;
import com.melbebex.www.jcprintersdk.util.ByteUtil;
import com.melbebex.www.jcprintersdk.util.LogFileUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * 数据解析
 */
public class DataCheck {

    private static final String TAG = "DataCheck";

    private static final int REPEAT_REQUEST_COUNTS = 10;

    // 每次等待响应的轮询次数
    private static final int TIME_OUT = 50;

    /**
     * The endType value that makes checkResponseData send the page-end instruction; any other
     * value sends the whole-job end instruction.
     */
    private final static int END_PAGE_PRINT = 1;

    public static boolean sAllowReportException = true;

    /**
     * 校验打印机硬件版本数据
     *
     * @param data         硬件版本数据
     * @param isBigDefault 大端小端状态
     * @return 打印机硬件版本
     */
    public static String checkPrinterHardWareVersion(byte[] data, boolean isBigDefault) {
        // Only a two-byte version is accepted; any other length gives the text "-1", the same
        // sentinel that getWareVersion returns.
        if (data.length != 2) {
            return "-1";
        }
        return getWareVersion(data, isBigDefault);
    }

    /**
     * 校验打印机基本信息
     *
     * @param dateType 获取参数的数据类型
     * @param data     补偿校验接收数据
     * @return 数据类型  0: 打印机硬件版本 1: 打印机软件版本 2: 打印头宽度 5: 打印机精度 6: 打印头方向 7: 打印头角偏 9: sd读写状态
     */
    public static int checkPrinterInfo(int dateType, byte[] data) {
        // Sentinels come first: -2 when the not-supported reply appears anywhere in data, -3 for
        // busy, and only then is a frame searched for; -1 means no frame matched.
        int length = data.length;
        byte[] cacheData = new byte[length];
        System.arraycopy(data, 0, cacheData, 0, data.length);

        // 判断是否是不支持
        if (isContainData(data, Constant.PRINTER_NOT_SUPPORTED)) {
            //打印机不支持 返回-2
            return -2;
        }

        //打印机忙时
        if (isContainData(data, Constant.PRINTER_IS_BUSY)) {
            //打印机忙时 返回-3
            return -3;
        }

        int result1;
        for (int i = 0; i < length; i++) {
            // A one-byte-payload frame spans i to i + 7, so the loop stops at the first start
            // position that is too close to the end of the buffer.
            if ((i + 7) >= length) {
                break;
            }
            // Matches a frame with one payload byte: 85 85 at i, command at i + 2, length at i +
            // 3, value at i + 4, checksum at i + 5, and -86 -86 at i + 6 and i + 7. The length
            // byte is not compared with 1 here; getCheckData uses it as the span of its XOR.
            if (85 == cacheData[i] && cacheData[i + 1] == 85 && cacheData[i + 6] == -86 && cacheData[i + 7] == -86) {
                // Example: the bytes 85 85 64 1 3 66 -86 -86 give a checkData of 64 ^ 1 ^ 3 = 66,
                // which equals cacheData[i + 5], so a matching command word returns 3.
                int checkData = getCheckData(cacheData, i);
                // Each handled dateType maps to one entry of Constant.GET_PARAMETER_COMMAND_WORD
                // (0, 1, 2, 5, 6, 7 and 9 map to indexes 0 to 6). A dateType with no case, or a
                // frame whose command or checksum does not match, keeps the scan going and ends in
                // -1 if nothing later matches.
                switch (dateType) {
                    //打印机硬件版本校验
                    case 0:
                        if (cacheData[i + 2] == Constant.GET_PARAMETER_COMMAND_WORD[0] && checkData == cacheData[i + 5]) {
                            // The result is the signed payload byte, so a raw byte above 127 comes
                            // back as a negative number.
                            result1 = cacheData[i + 4];
                            return result1;
                        }
                        break;
                    //打印机软件版本校验
                    case 1:
                        if (cacheData[i + 2] == Constant.GET_PARAMETER_COMMAND_WORD[1] && checkData == cacheData[i + 5]) {
                            result1 = cacheData[i + 4];
                            return result1;
                        }
                        break;
                    //打机头长度校验
                    case 2:
                        if (cacheData[i + 2] == Constant.GET_PARAMETER_COMMAND_WORD[2] && checkData == cacheData[i + 5]) {
                            result1 = cacheData[i + 4];
                            return result1;
                        }
                        break;
                    //打印机打印精度
                    case 5:
                        if (cacheData[i + 2] == Constant.GET_PARAMETER_COMMAND_WORD[3] && checkData == cacheData[i + 5]) {
                            result1 = cacheData[i + 4];
                            return result1;
                        }
                        break;
                    //打机头校准校验打机方向
                    case 6:
                        if (cacheData[i + 2] == Constant.GET_PARAMETER_COMMAND_WORD[4] && checkData == cacheData[i + 5]) {
                            result1 = cacheData[i + 4];
                            return result1;
                        }
                        break;
                    //打机头校准校验打机头角偏
                    case 7:
                        if (cacheData[i + 2] == Constant.GET_PARAMETER_COMMAND_WORD[5] && checkData == cacheData[i + 5]) {
                            result1 = cacheData[i + 4];
                            return result1;
                        }
                        break;
                    //sd卡读写状态
                    case 9:
                        if (cacheData[i + 2] == Constant.GET_PARAMETER_COMMAND_WORD[6] && checkData == cacheData[i + 5]) {
                            result1 = cacheData[i + 4];
                            return result1;
                        }
                        break;
                }
            }
        }
        // -1代表返回数据校验失败
        return -1;
    }

    /**
     * 校验打印机信息
     *
     * @param data         此时接收的返回数据
     * @param isBigDefault 是否是大端模式
     * @return 校验失败时 isSupportGetPrinterInfo 为 -1
     */
    public static PrinterInfo checkPrinterInformation(byte[] data, boolean isBigDefault) {
        // A PrinterInfo is returned in every case; callers tell success from failure by
        // isSupportGetPrinterInfo, which is 0 or -1.
        PrinterInfo info = new PrinterInfo();

        //step 1: 数据校验，并抽取有用数据
        byte[] printerInfo = parseContainHeadData(data, Constant.GET_PRINTER_INFORMATION_SUCCESS_HEAD);
        // Fields are read at fixed offsets 0 to 9, so at least ten payload bytes are required.
        // null also covers a missing header, a zero length, a bad checksum or a bad tail found by
        // parseContainHeadData.
        if (null == printerInfo || printerInfo.length < 10) {
            //支持获取打印机信息-1---失败
            info.setIsSupportGetPrinterInfo(-1);
            return info;
        }

        //step2: 获取打印机硬件版本
        byte[] printerHardwareVersion = new byte[2];
        // Payload bytes 0-1 hold the hardware version and bytes 2-3 the software version; both are
        // formatted by getWareVersion with the same byte-order flag.
        System.arraycopy(printerInfo, 0, printerHardwareVersion, 0, 2);
        info.setPrinterHardwareVersion(getWareVersion(printerHardwareVersion, isBigDefault));


        //step3: 获取打印机软件版本
        byte[] printerSoftwareVersion = new byte[2];
        System.arraycopy(printerInfo, 2, printerSoftwareVersion, 0, 2);
        info.setPrinterSoftwareVersion(getWareVersion(printerSoftwareVersion, isBigDefault));

        //step4: 获取打印机头宽度
        byte[] printerHeadWidth = new byte[2];
        System.arraycopy(printerInfo, 4, printerHeadWidth, 0, 2);
        // The head width is two bytes with the first byte high. For example, 2 and 64 give 2 * 256
        // + 64 = 576.
        int printHeadWidth = printerHeadWidth[0] * 256 + ByteUtil.byte2int(printerHeadWidth[1]);
        info.setPrinterHeadWidth(printHeadWidth);

        //step5: 获取打印精度
        int printDpi = ByteUtil.byte2int(printerInfo[6]);
        // Bytes 6 and 7 are single-byte values: print accuracy and print head alignment.
        info.setPrintingAccuracy(printDpi);
        int printHeadAlignment = ByteUtil.byte2int(printerInfo[7]);
        info.setPrintHeadAlignment(printHeadAlignment);

        //step6: 获取打印机是否支持rfid
        boolean rfid = printerInfo[8] == 1;
        // RFID support (byte 8) and RFID write support (byte 9) are true only when the byte is
        // exactly 1; any other value reads as false.
        info.setSupportRfid(rfid);

        //step7: 获取打印机能否读写rfid
        boolean writeRfid = printerInfo[9] == 1;
        info.setPrinterSupportrWriteRfid(writeRfid);

        //支持获取打印机信息 0---成功
        info.setIsSupportGetPrinterInfo(0);
        return info;
    }

    /**
     * 获取打印机Mac地址校验
     *
     * @param data BT Mac地址byte数组
     * @return BT Mac地址toHex String
     */
    public static String checkPrinterMacAddress(byte[] data) {

        // null, or any length other than six, gives "-1".
        if (data == null) {
            return "-1";
        }
        int length = data.length;
        if (length != 6) {
            return "-1";
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < length; i++) {
            byte hex = data[i];
            // Each byte becomes upper-case hex text from ByteUtil.toHex.
            String hexString = ByteUtil.toHex(hex).toUpperCase();
            stringBuffer.append(hexString);
            // The loop breaks before the separator on the sixth byte, so six hex groups are joined
            // by exactly five colons with none trailing.
            if (i == 5) break;
            stringBuffer.append(":");
        }

        return stringBuffer.toString();
    }

    /**
     * 校验打印机rfid的参数
     *
     * @param data 返回的rfid参数数据
     * @return HashMap 返回的rfid参数 Key 解释
     * 1. RfidUuid -String
     * 2. RfidBarCode -String
     * 3. RfidBatchSerialNumber -String
     * 4. RfidAllPaperMetres -int
     * 5. RfidUsedPaperMetres -int
     * 6. RfidConsumablesType -int
     * 7. RfidDefaultState -int
     */
    public static HashMap<String, Object> checkPrinterRfidParameter(byte[] data) {
        // Every path returns a map with all seven keys. setFailData fills six of them with empty
        // strings or -1, and RfidDefaultState carries the status: 0 success, -1 invalid, -2 not
        // supported, -3 busy.
        HashMap<String, Object> rfidHashMap = new HashMap<>(7);
        //判断数据头是否
        if (!isContainData(data, Constant.QUERY_RFID_SUCCESS_HEAD)) {
            //判断打印机返回的数据是不支持
            if (isContainData(data, Constant.PRINTER_NOT_SUPPORTED)) {
                //设置失败数据
                setFailData(rfidHashMap);
                //打印机不支持 返回-2
                rfidHashMap.put("RfidDefaultState", -2);
                return rfidHashMap;
            }
            //判断打印机忙时
            if (isContainData(data, Constant.PRINTER_IS_BUSY)) {
                //设置失败数据
                setFailData(rfidHashMap);
                //打印机忙时 返回-3
                rfidHashMap.put("RfidDefaultState", -3);
                return rfidHashMap;
            }
            //设置失败数据
            setFailData(rfidHashMap);
            // Neither the success header nor a known error reply was found, so the reply counts as
            // invalid.
            rfidHashMap.put("RfidDefaultState", -1);
            return rfidHashMap;
        }

        //其一判断 是否包含RFID参数非法内容
        if (isContainData(data, Constant.ILLEGAL_RFID_PARAMETER)) {
            //设置失败数据
            setFailData(rfidHashMap);
            //添加非法指令成员
            rfidHashMap.put("RfidDefaultState", -1);
            return rfidHashMap;
        }

        // The success header is present and no illegal-parameter marker was seen. The frame is now
        // checked for length, checksum and tail before any field is read.
        rfidHashMap = parseContainRfidHeadData(data);
        return rfidHashMap;
    }

    /**
     * 校验打印机SN码
     *
     * @param data SN码数据
     * @return SN码
     */
    public static String checkPrinterSn(byte[] data) {

        // Exactly five bytes are required; other lengths give "-1".
        if (data.length != 5) {
            return "-1";
        }

        // OR-ing the unsigned byte with 0xFFFFFF00 makes toHexString always produce eight digits,
        // and substring(6) keeps the last two, so a leading zero survives: 0x0A gives "ffffff0a"
        // and then "0a".
        String highInto = Integer.toHexString((0xFF & data[0]) | 0xFFFFFF00).substring(6);
        String middleHigh = Integer.toHexString((0xFF & data[1]) | 0xFFFFFF00).substring(6);
        String middleLow = Integer.toHexString((0xFF & data[2]) | 0xFFFFFF00).substring(6);
        String lowInto = Integer.toHexString((0xFF & data[3]) | 0xFFFFFF00).substring(6);
        // The hex of data[0] to data[3] is joined in that order and upper-cased; for example, 0x0A
        // 0x1B 0x2C 0x3D give "0A1B2C3D".
        return (highInto + middleHigh + middleLow + lowInto).toUpperCase();
    }

    /**
     * 校验打印机软件版本
     *
     * @param data         打印机软件版本
     * @param isBigDefault 大端默认模式
     * @return 软件版本
     */
    public static String checkPrinterSoftWareVersion(byte[] data, boolean isBigDefault) {
        // Same rule as the hardware version: exactly two bytes, or else "-1".
        if (data.length != 2) {
            return "-1";
        }
        return getWareVersion(data, isBigDefault);
    }

    /**
     * 校验打印机类型
     *
     * @param data 打印机类型数组
     * @return 打印机类型
     */
    public static int checkPrinterType(byte[] data) {
        // Builds the type code that this class compares elsewhere (256, 257, 258, 512, 1024 and
        // the group where type / 256 == 3). A single byte is the high byte; two bytes are high
        // then low.
        if (data == null) return -1;
        int length = data.length;
        if (length == 1) {
            // Example: {2} gives 512.
            return ByteUtil.byte2int(data[0]) * 256;
        } else if (length == 2) {
            // Example: {3, 1} gives 3 * 256 + 1 = 769, which parsePrinterAdvancedData handles in
            // its type / 256 == 3 branch.
            return (ByteUtil.byte2int(data[0]) * 256) + ByteUtil.byte2int(data[1]);
        } else {
            // An empty array, or one longer than two bytes, gives -1.
            return -1;
        }
    }

    /**
     * 校验响应结果
     *
     * @param printerType   打印机类型
     * @param endType       结束类型，1 为页结束，其他为打印任务结束
     * @param outputStream  输出流
     * @param inputStream   输入流
     * @param printCallback 打印回调
     * @param systemPrint   是否为打印服务调用
     * @return 校验结果
     */
    public static boolean checkResponseData(int printerType, int endType, OutputStream outputStream, InputStream inputStream, PrintCallback printCallback, boolean systemPrint) {
        // 发送页结束指令
        if (END_PAGE_PRINT == endType) {
            // Only endType 1 (END_PAGE_PRINT) takes this branch; every other endType sends the
            // job-end instruction below.
            int flag = DataSend.printPageEndInstructionSend(printerType, outputStream, inputStream, printCallback);
            // -1 返回数据失败 0 校验成功 其他 校验失败
            if (-1 != flag) {
                // A reply that arrived but failed the check returns false with no callback; only
                // the -1 exchange failure is reported.
                return 0 == flag;
            } else {
                // On -1 both branches switch the heartbeat back on before returning false; the
                // print-service branch skips the error callback.
                if (systemPrint) {
                    //打印服务不需要上报错误信息
                    HeartBeatConstant.getInstance().setBeat(true);
                    return false;
                }
                //发送回调信息反馈打印状态给开发者
                printCallback.onAbnormalResponse(16);
                //打开心跳包机制
                HeartBeatConstant.getInstance().setBeat(true);
                return false;
            }
        } else {
            //发送打印结束命令
            int resultFlag = DataSend.printEndInstructionSend(printerType, outputStream, inputStream, printCallback);
            LogFileUtils.e(TAG, "SDK-功能测试-完成总结束-结束状态：" + resultFlag);
            // Unlike the page-end path, a failed job-end exchange does not switch the heartbeat
            // back on here.
            if (-1 != resultFlag) {
                return 0 == resultFlag;
            } else {
                // 打印服务或异常退出打印时不上报
                if (systemPrint || Constant.isExceptionExitPrint) {
                    // The failure stays silent when called from the print service or when
                    // Constant.isExceptionExitPrint is set; otherwise code 16 is reported.
                    return false;
                }
                // -1 执行发送数据报错
                printCallback.onAbnormalResponse(16);
                return false;
            }
        }
    }

    /**
     * 清空Catch流
     *
     * @param inputStream     流
     * @param temporaryBuffer 缓存区
     * @throws IOException 异常
     */
    public static void clearCatchStream(InputStream inputStream, byte[] temporaryBuffer) throws IOException {
        // Drains waiting bytes so that a later read sees the reply to the next request. At most
        // temporaryBuffer.length bytes are read; anything beyond that stays in the stream.
        int length = temporaryBuffer.length;
        if (inputStream.available() > 0) {
            inputStream.read(temporaryBuffer);
            // The read bytes are kept only if both a 85 85 pair and a -86 -86 pair appear
            // somewhere in the buffer, in any order; otherwise the buffer is zeroed. A short read
            // leaves the later buffer positions as they were.
            if (!(isContainData(temporaryBuffer, new byte[]{85, 85}) && isContainData(temporaryBuffer, new byte[]{-86, -86}))) {
                //清空缓存区的垃圾数据
                for (int i = 0; i < length; i++) {
                    temporaryBuffer[i] = 0x00;
                }
            }
        } else {
            //清空缓存区的垃圾数据
            for (int i = 0; i < length; i++) {
                // With nothing waiting, the buffer is zeroed as well, so callers never see stale
                // contents from an earlier use.
                temporaryBuffer[i] = 0x00;
            }
        }
    }

    /**
     * 利用异或计算校验和
     *
     * @param backData 回传数据
     * @param cursor   数据头所在位置
     * @return 校验和，长度越界时返回 -1
     */
    public static int getCheckData(byte[] backData, int cursor) {

        // Starts with command ^ length at cursor + 2 and cursor + 3, then XORs in as many payload
        // bytes from cursor + 4 as the length byte says. Callers compare the result with the byte
        // right after the payload.
        int checkResData = backData[cursor + 2] ^ backData[cursor + 3];
        //计算的有效数据大于实际有效数据 所以直接返回-1
        byte lengthData = backData[cursor + 3];

        // Rejects a length that would run the loop past the array. For a frame at cursor 0 in an
        // 8-byte buffer, the length must be below 5. The length is a signed byte.
        if (lengthData >= backData.length - 3 - cursor) {
            return -1;
        }

        //命令字+参数长度+参数内容 依次进行异或
        for (int i = 1; i <= lengthData; i++) {
            checkResData = checkResData ^ backData[cursor + 3 + i];
        }
        return checkResData;
    }

    /**
     * 获取RFID读取成功次数
     *
     * @param data 校验数据
     * @return RfidDefaultState、RfidReadTotalNumber、RfidReadSuccessNumber
     */
    public static HashMap<String, Object> getPrinterRfidSuccessTimes(byte[] data) {
        // Busy is tested before not-supported here, the reverse of the other parsers; both set the
        // counts to -1 along with their status code.
        HashMap<String, Object> rfidSuccessTimes = new HashMap<>(3);
        if (isContainData(data, Constant.PRINTER_IS_BUSY)) {
            //打印机忙时 返回-3
            rfidSuccessTimes.put("RfidDefaultState", -3);
            rfidSuccessTimes.put("RfidReadTotalNumber", -1);
            rfidSuccessTimes.put("RfidReadSuccessNumber", -1);
            return rfidSuccessTimes;
        } else if (isContainData(data, Constant.PRINTER_NOT_SUPPORTED)) {
            //打印机不支持 返回-2
            rfidSuccessTimes.put("RfidDefaultState", -2);
            rfidSuccessTimes.put("RfidReadTotalNumber", -1);
            rfidSuccessTimes.put("RfidReadSuccessNumber", -1);
            return rfidSuccessTimes;
        }

        // Requires a frame with the success-times command that passes the checksum and tail
        // checks; otherwise the result is null and the status is -1.
        byte[] rfidSuccessTimesInfo = parseContainHeadData(data, Constant.GET_PRINTER_RFID_SUCCESS_TIMES_HEADER);
        if (null == rfidSuccessTimesInfo) {
            //默认的问题 返回-1
            rfidSuccessTimes.put("RfidDefaultState", -1);
            rfidSuccessTimes.put("RfidReadTotalNumber", -1);
            rfidSuccessTimes.put("RfidReadSuccessNumber", -1);
            return rfidSuccessTimes;
        }


        //其二 抽取需要的四个字节
        if (rfidSuccessTimesInfo.length != 4) {
            //参数非法 返回-1
            rfidSuccessTimes.put("RfidDefaultState", -1);
            rfidSuccessTimes.put("RfidReadTotalNumber", -1);
            rfidSuccessTimes.put("RfidReadSuccessNumber", -1);
            return rfidSuccessTimes;
        }

        // The payload is exactly four bytes: total reads in bytes 0-1 and successful reads in
        // bytes 2-3, each with the high byte first. For example, {0, 100, 0, 90} gives 100 and 90
        // with status 0.
        rfidSuccessTimes.put("RfidDefaultState", 0);
        rfidSuccessTimes.put("RfidReadTotalNumber", ByteUtil.byte2int(rfidSuccessTimesInfo[0]) * 256 + ByteUtil.byte2int(rfidSuccessTimesInfo[1]));
        rfidSuccessTimes.put("RfidReadSuccessNumber", ByteUtil.byte2int(rfidSuccessTimesInfo[2]) * 256 + ByteUtil.byte2int(rfidSuccessTimesInfo[3]));
        return rfidSuccessTimes;
    }

    /**
     * 解析RFID数据
     *
     * @param data 数据
     * @return HashMap rfid打印机信息
     */
    private static HashMap<String, Object> getRfidData(byte[] data) {
        // Receives the whole buffer from parseContainRfidHeadData and reads at absolute offsets,
        // so the RFID frame must start at index 0, with bytes 0-3 being 85 85, the command and the
        // length.
        byte[] cacheData = new byte[data.length];
        System.arraycopy(data, 0, cacheData, 0, data.length);
        //最终返回结果包
        HashMap<String, Object> rfidHashMap = new HashMap<>(7);

        // At least 14 bytes are needed so that the UUID (bytes 4-11) and the barcode length at
        // byte 12 exist; shorter input fails with status -1.
        if (cacheData.length <= 13) {
            setFailData(rfidHashMap);
            rfidHashMap.put("RfidDefaultState", -1);
            return rfidHashMap;
        }

        //uuid获取
        byte[] rfidOriginalUuid = new byte[8];
        // The UUID is the eight bytes 4 to 11, turned into text by ByteUtil.toHex.
        for (int i = 0, index = 4; index < 12; index++, i++) {
            rfidOriginalUuid[i] = cacheData[index];
        }
        String encode = ByteUtil.toHex(rfidOriginalUuid);
        rfidHashMap.put("RfidUuid", encode);

        //barCode获取
        int barcodeLength = ByteUtil.byte2int(cacheData[12]);
        // endLength is one past the barcode. It must still be inside the array because the
        // batch-number length byte sits there.
        int endLength = 13 + barcodeLength;
        if (endLength >= cacheData.length) {
            setFailData(rfidHashMap);
            rfidHashMap.put("RfidDefaultState", -1);
            return rfidHashMap;
        }
        byte[] rfidOriginalBarCode = new byte[barcodeLength];
        for (int i = 0, index = 13; index < endLength; index++, i++) {
            rfidOriginalBarCode[i] = cacheData[index];
        }
        // The barcode is decoded with the platform default charset, and so is the batch number
        // below.
        String rfidBarCode = new String(rfidOriginalBarCode);
        rfidHashMap.put("RfidBarCode", rfidBarCode);

        //rfidBatchnumber获取
        //获取批次编号长度
        int batchNumberLength = ByteUtil.byte2int(cacheData[endLength]);
        // endLength now points at the last batch-number byte. Five more bytes must follow it: two
        // for total paper, two for used paper and one for the consumable type.
        endLength = endLength + batchNumberLength;
        if (endLength + 5 >= cacheData.length) {
            setFailData(rfidHashMap);
            rfidHashMap.put("RfidDefaultState", -1);
            return rfidHashMap;
        }

        byte[] rfidOriginalBatchNumber = new byte[batchNumberLength];
        // Copies from one past the batch length byte through endLength inclusive. Example with
        // barcode length 3 and batch length 2: barcode at 13-15, batch length at 16, batch at
        // 17-18, total at 19-20, used at 21-22, type at 23. The array must therefore be longer
        // than 23.
        for (int i = 0, index = 13 + barcodeLength + 1; index < endLength + 1; index++, i++) {
            rfidOriginalBatchNumber[i] = cacheData[index];
        }
        String rfidBatchNumber = new String(rfidOriginalBatchNumber);
        rfidHashMap.put("RfidBatchSerialNumber", rfidBatchNumber);

        //打印纸总长度
        int paperAllByteLengthintSize = ByteUtil.byte2int(cacheData[endLength + 1]) * 256;
        // Both paper values are two bytes with the high byte first; for example, 1 and 44 give
        // 300.
        int papAllByteLength = paperAllByteLengthintSize + ByteUtil.byte2int(cacheData[endLength + 2]);
        rfidHashMap.put("RfidAllPaperMetres", papAllByteLength);

        //打印纸已经使用纸长度
        int paperUsedByteLength = ByteUtil.byte2int(cacheData[endLength + 3]) * 256 + ByteUtil.byte2int(cacheData[endLength + 4]);
        rfidHashMap.put("RfidUsedPaperMetres", paperUsedByteLength);

        //rfid纸类型
        int rfidPaperType = ByteUtil.byte2int(cacheData[endLength + 5]);
        rfidHashMap.put("RfidConsumablesType", rfidPaperType);
        // Status 0 is set last, only after every field has been read.
        rfidHashMap.put("RfidDefaultState", 0);
        return rfidHashMap;
    }

    /**
     * 大端小端问题
     *
     * @param arrayData    传入版本数据
     * @param isBigDefault 大端小端状态
     * @return 版本号
     */
    private static String getWareVersion(byte[] arrayData, boolean isBigDefault) {
        // Returns "-1" for null or for input that is not exactly two bytes.
        String result = "-1";
        if (null == arrayData || arrayData.length != 2) {
            return result;
        }
        double resultVersion;
        // Big-endian mode reads one 16-bit number in hundredths: bytes 1 and 44 give (256 + 44) /
        // 100.0 = 3.00. Otherwise the first byte is the major part and the second the hundredths:
        // 3 and 5 give 3 + 0.05 = 3.05.
        if (isBigDefault) {
            resultVersion = (ByteUtil.byte2int(arrayData[0]) * 256 + ByteUtil.byte2int(arrayData[1])) / 100.0;
        } else {
            resultVersion = ByteUtil.byte2int(arrayData[0]) + ByteUtil.byte2int(arrayData[1]) / 100.0;
        }
        // Locale.ENGLISH keeps '.' as the decimal separator whatever the device locale. Minimum
        // and maximum fraction digits of 2 always give two decimals, so 3.0 prints as "3.00".
        NumberFormat formatter = NumberFormat.getNumberInstance(Locale.ENGLISH);
        formatter.setMinimumFractionDigits(2);
        formatter.setMaximumFractionDigits(2);
        result = formatter.format(resultVersion);
        return result;
    }

    /**
     * 判断 原始数据 是否包含 判断数据
     *
     * @param origin 原始数据
     * @param check  判断数据
     * @return 是否包含
     */
    public static boolean isContainData(byte[] origin, byte[] check) {
        // A plain contiguous sub-array search: false if either array is empty, otherwise true at
        // the first index where every check byte follows in order.
        int intOrigin = origin.length;
        int intCheck = check.length;
        if (intOrigin == 0 || intCheck == 0)
            return false;
        for (int i = 0; i < intOrigin; i++) {
            // i + intCheck <= intOrigin keeps origin[i + j] inside the array, so a match cut off
            // at the end does not count. Example: origin {1, 85, 85, 2} with check {85, 85}
            // matches at i = 1.
            if (origin[i] == check[0] && i + intCheck <= intOrigin) {
                int j = 1;
                while (j < intCheck && origin[i + j] == check[j]) {
                    j++;
                }
                if (j == intCheck) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断是否包含数据头 且截取 且校验正确
     *
     * @param originData 原始数据
     * @param dataHadder 数据头
     * @return 提取得到的数据
     */
    public static byte[] parseContainHeadData(byte[] originData, byte[] dataHadder) {
        // Returns the payload of the first valid frame whose command byte equals dataHadder[2].
        // Bytes 0 and 1 of dataHadder are not compared; the scan looks for 85 85 itself.
        int intOrigin = originData.length;
        int intCheck = dataHadder.length;
        byte[] beatPrinterInfo = null;
        for (int i = 0; i < intOrigin; i++) {
            // For a three-byte header, i + intCheck + 1 < intOrigin keeps the length byte at i + 3
            // and the first payload byte at i + 4 inside the array.
            if (originData[i] == 85 && i + intCheck + 1 < intOrigin && originData[i + 1] == 85 && originData[i + 2] == dataHadder[2]) {
                //读取出指令的内容串长度
                int uint7Num = ByteUtil.byte2int(originData[i + 3]);
                //如果为0 表示没有可以直接跳出，不用进行校验和和判断尾部是否合法
                if (uint7Num == 0) {
                    // A zero length ends the whole search with null instead of trying later
                    // frames.
                    return null;
                }
                //依据有效字节 生成返回数据
                beatPrinterInfo = new byte[uint7Num];
                //依据有效字节生成整包数据长度
                int checkData = uint7Num + 7;

                if (originData[i] != 85) {
                    continue;
                }

                // A frame of length + 7 bytes that would run past the end of the buffer is
                // skipped.
                if ((i + checkData) > intOrigin) {
                    continue;
                }


                //计算校验和
                byte checkByte = originData[i + intCheck - 1];
                int checkDataSub = checkData - intCheck - 2;
                for (int j = 1; j < checkDataSub; j++) {
                    checkByte = (byte) (checkByte ^ originData[i + j + intCheck - 1]);
                }
                // endIndex is i + length + 5 for a three-byte header: the checksum is at endIndex
                // - 1 and the tail bytes at endIndex and endIndex + 1.
                int endIndex = i + intCheck + checkDataSub;

                if (checkByte != originData[endIndex - 1]) {
                    // A bad checksum or bad tail moves on to the next start position rather than
                    // ending the search.
                    continue;
                }
                if (originData[endIndex] != -86 || originData[endIndex + 1] != -86) {
                    continue;
                }

                //截取有效数据
                for (int k = 0; k < uint7Num; k++) {
                    // The payload starts right after the length byte; the example above returns
                    // {1, 2}.
                    beatPrinterInfo[k] = originData[i + intCheck + 1 + k];
                }
                return beatPrinterInfo;
            }
        }
        // No frame passed its check and tail: nothing was taken.
        return null;
    }

    /**
     * 判断是否包含RFID数据头 且校验正确
     *
     * @param data 原始数据
     * @return rfid参数
     */
    private static HashMap<String, Object> parseContainRfidHeadData(byte[] data) {
        int length = data.length;
        byte[] cacheData = new byte[length];
        System.arraycopy(data, 0, cacheData, 0, data.length);
        HashMap<String, Object> rfidHashMap = new HashMap<>(7);
        int rfidLength = 0;
        for (int i = 0; i < length; i++) {
            // rfidLength keeps its value across iterations once a 85 85 27 header is seen at an i
            // with i + 4 inside the buffer.
            if (cacheData[i] == 85 && i + 4 < length && cacheData[i + 1] == 85 && cacheData[i + 2] == 27) {
                rfidLength = ByteUtil.byte2int(cacheData[i + 3]);
            }
            //未取得参数长度 直接失败
            if (rfidLength == 0) {
                // The zero check runs at every index, so a buffer that does not begin with 85 85
                // 27 fails at i = 0, and so does a header whose length byte is 0.
                setFailData(rfidHashMap);
                rfidHashMap.put("RfidDefaultState", -1);
                return rfidHashMap;
            }
            // When length + 7 bytes fit from i, the checksum is the XOR of command, length and
            // payload, stored at i + length + 4 and followed by the tail at i + length + 5 and i +
            // length + 6.
            if (cacheData[i] == 85 && rfidLength + 7 + i <= length) {
                byte checkByte = cacheData[i + 2];
                int checkDataLength = rfidLength + 2;
                for (int j = 1; j < checkDataLength; j++) {
                    checkByte ^= cacheData[i + 2 + j];
                }
                int endIndex = i + 3 + checkDataLength;
                if (checkByte == cacheData[endIndex - 1] && cacheData[endIndex] == -86 && cacheData[endIndex + 1] == -86) {
                    // The whole buffer is passed on, matching getRfidData's absolute offsets.
                    return getRfidData(cacheData);
                }
            }
        }
        // No frame passed; this returns the same failure map as other invalid input.
        setFailData(rfidHashMap);
        rfidHashMap.put("RfidDefaultState", -1);
        return rfidHashMap;
    }

    /**
     * 判断 原始数据 是否包含 判断数据且参数是可变的
     *
     * @param origin 原始数据
     * @param check  判断数据
     * @return 是否包含
     */
    public static boolean isContainVariableData(byte[] origin, byte[] check) {
        // Unlike isContainData, this compares the whole check header at a position holding 85,
        // then validates the frame that follows, and decides on the first header it finds.
        if (origin == null || check == null) {
            return false;
        }
        int intOrigin = origin.length;
        int intCheck = check.length;


        for (int i = 0; i < intOrigin; i++) {
            if (origin[i] != 85) {
                continue;
            }

            // The length byte at i + intCheck and at least one byte after it must exist.
            if ((i + intCheck + 1) >= intOrigin) {
                continue;
            }

            //校验头是否数据相等
            int j = 0;

            while (j < intCheck) {
                if (origin[i + j] != check[j]) {
                    break;
                }
                j++;
            }

            if (j != intCheck) {
                continue;
            }

            //判断数据的合法性
            int originLength = intOrigin;

            // The length byte comes right after the header.
            int dataLength = ByteUtil.byte2int(origin[i + intCheck]);

            // If the header's frame would run past the end, the method returns false at once
            // instead of searching further.
            if (originLength < i + dataLength + 7) {
                return false;
            }
            //开始第二次循环计算验证码是否正确
            int k = i + 2;

            ArrayList<Byte> backList = new ArrayList<>();

            // Collects every byte from the command (i + 2) up to the checksum, which the length
            // byte places at i + intCheck + 1 + dataLength. The last collected byte is taken as
            // the checksum of all the others.
            while (k < originLength && k <= i + intCheck + 1 + dataLength) {
                backList.add(origin[k]);
                k++;
            }

            //计算校验和
            int resultCheck = 0;

            int l = 0;

            // XORs every collected byte except the last. With a three-byte header (85 85 command)
            // this is command ^ length ^ payload, compared with the checksum byte.
            while (l < backList.size() - 1) {
                resultCheck = resultCheck ^ backList.get(l);
                l++;
            }

            // Returns at the first header match, pass or fail; later frames are not tried.
            return resultCheck == backList.get(backList.size() - 1);
        }
        return false;
    }

    /**
     * 解析纸张状态
     *
     * @param printerCallback 打印机回调接口
     * @param bytes           查询到的数据
     */
    private static void parsePaperState(Callback printerCallback, byte bytes) {
        // Constant.lastPaperState holds the value from the previous parse, so onPaperStatus fires
        // only when the state changes; repeated identical reports are ignored.
        int paper_state = ByteUtil.byte2int(bytes);
        if (Constant.lastPaperState != paper_state) { // 纸张状态发生变化
            Constant.lastPaperState = paper_state;
            printerCallback.onPaperStatus(Constant.lastPaperState);
        }
    }

    /**
     * rfid读取状态
     *
     * @param printerCallback 打印机回调接口
     * @param bytes           查询到的数据
     */
    private static void parseRfidReadState(Callback printerCallback, byte bytes) {
        // Only records a changed value in Constant.lastRfidReadState and logs it.
        int rfidReadState = ByteUtil.byte2int(bytes);
        if (Constant.lastRfidReadState != rfidReadState) {
            LogFileUtils.d(TAG, "SDK-功能测试-B21读取Rfid状态回调:" + rfidReadState);
            Constant.lastRfidReadState = rfidReadState;
        }
    }

    /**
     * 解析电量水平
     *
     * @param printerCallback 打印机回调接口
     * @param bytes           查询到的数据
     */
    private static void parsePowerLevel(Callback printerCallback, byte bytes) {
        // onElectricityChange fires only when the level differs from Constant.lastPowerLevel.
        int power_state = ByteUtil.byte2int(bytes);

        if (Constant.lastPowerLevel != power_state) { // 电量状态发生变化
            Constant.lastPowerLevel = power_state;
            printerCallback.onElectricityChange(Constant.lastPowerLevel);
        }
    }

    /**
     * 解析盖子状态
     *
     * @param printerCallback 打印机回调接口
     * @param bytes           查询到的数据
     * @param printType       打印机类型
     */
    private static void parseClosingState(Callback printerCallback, byte bytes, int printType) {
        int cover_state = ByteUtil.byte2int(bytes);

        // 除 512 类型外，状态值需要取反
        if (printType != 512) {
            // For every type except 512, 0 becomes 1 and any other value becomes 0: type 256
            // reporting 0 is passed on as 1, and reporting 2 is passed on as 0. Type 512 values
            // pass through unchanged.
            if (cover_state == 0) {
                cover_state = 1;
            } else {
                cover_state = 0;
            }
        }

        // The converted value is the one compared with and stored in Constant.lastClosingState.
        if (Constant.lastClosingState != cover_state) {
            Constant.lastClosingState = cover_state;
            printerCallback.onCoverStatus(Constant.lastClosingState);
        }
    }


    /**
     * 解析打印机高级参数
     *
     * @param printerType     打印机类型
     * @param start           开始解析的位置
     * @param bytes           查询到的数据
     * @param printerCallback 打印机回调接口
     */
    public static void parsePrinterAdvancedData(int printerType, int start, byte[] bytes, Callback printerCallback) {
        int allLength = bytes.length;
        byte[] printerAdPayDataHead = Constant.GET_PRINTER_ADVANCED_PARAMETERS_SUCCESS_HEAD;
        // The frame length depends on the type: 17 for 256, 257, 258 and 512; 27 for 1024; and 20
        // when type / 256 == 3 (for example 769). Any other type leaves it at 0.
        int dataSUmLength = 0;
        //first: 确定基础参数
        if (printerType == 512 || printerType == 256 || printerType == 258 || printerType == 257) {
            dataSUmLength = 17;
        } else if (printerType == 1024) {
            dataSUmLength = 27;
        } else if (printerType / 256 == 3) {
            dataSUmLength = 20;
        }
        //second: 解析数据是否合法
        if (allLength != 0) {
            boolean has1B1B = false;
            // Scans from start and acts only on the first frame that passes the header, checksum
            // and tail checks; the break below ends the scan.
            for (int i = start; i < allLength; i++) {
                if (printerAdPayDataHead[0] == bytes[i]) {

                    // A candidate whose full frame would pass the end of the buffer is skipped.
                    if ((i + dataSUmLength) > allLength) {
                        continue;
                    }

                    //判断是否包含数据头
                    int j = 1;
                    // Bytes 1 and 2 of the success head must follow the first byte; has1B1B is set
                    // once j reaches 2.
                    while (j < 3 && bytes[i + j] == printerAdPayDataHead[j]) {
                        if (j == 2) {
                            has1B1B = true;
                        }
                        j++;
                    }

                    if (has1B1B) {
                        // computingDataLength is the frame length minus 5. For 17 it is 12, so the
                        // XOR covers i + 2 to i + 13, the checksum sits at i + 14, and the tail at
                        // i + 15 and i + 16.
                        int computingDataLength = dataSUmLength - 5;

                        byte checkData = bytes[i + 2];
                        int k = 1;
                        while (k < computingDataLength) {
                            checkData ^= bytes[i + 2 + k];
                            k++;
                        }
                        int endIndex = i + 3 + computingDataLength;

                        //判断校验码相同
                        if (checkData != bytes[endIndex - 1]) {
                            // A checksum mismatch or a bad tail keeps the scan going. Once both
                            // pass, fields are read at fixed offsets: cover at i + 12 for 256 to
                            // 258 and 512 (512 also power at i + 13), and cover, paper and RFID
                            // state at i + 21 to i + 23 for 1024.
                            continue;
                        }

                        //判断尾部是否符合规定
                        if (bytes[endIndex] != -86 || bytes[endIndex + 1] != -86) {
                            continue;
                        }

                        //封装参数
                        if (printerType == 256 || printerType == 258 || printerType == 257) {
                            //判断盖子状态
                            parseClosingState(printerCallback, bytes[i + 12], printerType);
                        } else if (printerType == 512) {
                            //判断盖子状态
                            parseClosingState(printerCallback, bytes[i + 12], printerType);
                            //判断电量水平
                            parsePowerLevel(printerCallback, bytes[i + 13]);
                            //rfid读取状态
                            parseRfidReadState(printerCallback, bytes[i + 12]);
                        } else if (printerType == 1024) {
                            //判断盖子状态
                            parseClosingState(printerCallback, bytes[i + 21], printerType);
                            //判断卡纸缺纸状态
                            parsePaperState(printerCallback, bytes[i + 22]);
                            //rfid读取状态
                            parseRfidReadState(printerCallback, bytes[i + 23]);
                        } else if (printerType / 256 == 3) {
                            // A valid frame from the type / 256 == 3 group also sets
                            // Constant.lastFreeOrBusy to 1. Its cover, power, paper and RFID bytes
                            // are read from i + 13 to i + 16, before the checksum at i + 17.
                            if (Constant.lastFreeOrBusy != 1) {
                                Constant.lastFreeOrBusy = 1;
                            }

                            //判断盖子状态
                            parseClosingState(printerCallback, bytes[i + 13], printerType);
                            //判断电量水平
                            parsePowerLevel(printerCallback, bytes[i + 14]);
                            //判断卡纸缺纸状态
                            parsePaperState(printerCallback, bytes[i + 15]);
                            //rfid读取状态
                            parseRfidReadState(printerCallback, bytes[i + 16]);
                        }
                        // Stopping after the first valid frame means one call updates each state
                        // at most once.
                        break;
                    }

                }
            }
        }
    }

    /**
     * 打印结束后的200行校验
     *
     * @param outputStream    输出流
     * @param inputStream     输入流
     * @param printerCallback 打印回调
     * @param printerType     打印机类型
     * @param systemPrint     是否为打印服务调用
     * @return 校验是否通过
     */
    public static boolean printCheckData200(OutputStream outputStream, InputStream inputStream, PrintCallback printerCallback, int printerType, boolean systemPrint) {
        // Returns true only when a reply contains the pass pattern. Each wait polls available()
        // TIME_OUT (50) times with 10 ms sleeps, which is about 500 ms.
        try {
            //step 1:相应线程记录时间
            int delayNumber = 0;
            //是否有数据响应
            boolean responseData = false;
            //step 2: 最多等待500毫秒，校验是否有数据响应
            byte[] firstReturnInstruction = new byte[20];
            while (delayNumber < TIME_OUT) {
                int length = inputStream.available();
                if (length > 0) {
                    responseData = true;
                    break;
                }
                Thread.sleep(10);
                delayNumber++;
            }

            //校验通过时的回复指令数据
            byte[] data = DataGenerator.generateCheckData200(printerType, 0);
            //打印机要求重发的指令数据
            byte[] reCreatData = DataGenerator.generateCheckData200(printerType, 1);
            //重新请求校验的指令数据
            byte[] crcData = DataGenerator.generateCheckData200(printerType, 2);

            //step 3: 判断打印机有效数
            if (responseData) {
                //step 5：接受返回值
                inputStream.read(firstReturnInstruction);
                LogFileUtils.e(TAG, "SDK-功能测试-200行校验—接受数据：" + ByteUtil.toHexLog(firstReturnInstruction));

                // At most 20 bytes are read. An error reply ends the check with false; the print
                // service uses the exception handler that takes no callback.
                boolean isHasErrorData;
                if (systemPrint) {
                    isHasErrorData = DataProcess.exceptionHanding(firstReturnInstruction);
                } else {
                    isHasErrorData = DataProcess.exceptionHandingWithCallback(firstReturnInstruction, printerCallback);
                }
                if (isHasErrorData) {
                    return false;
                }

                // Pattern matches use isContainData, so the pass bytes may sit anywhere within the
                // bytes read.
                boolean firstDataCheck = isContainData(firstReturnInstruction, data);
                LogFileUtils.e(TAG, "SDK-功能测试-200行校验—第一次接收200行校验数据：" + ByteUtil.toHexLog(firstReturnInstruction) + "\n校验是否通过:" + firstDataCheck);

                //step 6：判断数据的正误
                if (firstDataCheck) {
                    return true;
                }

                //打印机要求重发时，重新发送校验请求
                if (isContainData(firstReturnInstruction, reCreatData)) {

                    // On a resend request, wait 100 ms, then run up to 50 rounds of writing the
                    // mode-2 query and waiting about 500 ms for an answer. Rounds with no answer
                    // cost about 500 ms each, so 50 of them take about 25 s; each resend answer
                    // adds 100 ms.
                    Thread.sleep(100);

                    for (int j = 0; j < 50; j++) {
                        //尝试再次校验
                        byte[] secondReturnInstruction = new byte[20];

                        outputStream.write(crcData);
                        LogFileUtils.e(TAG, "SDK-功能测试-200行第" + j + "次拒绝重发：" + ByteUtil.toHexLog(crcData));

                        //相应线程记录时间
                        int delayNumberSub = 0;
                        //是否有数据响应
                        boolean responseDataSub = false;
                        //最多等待500毫秒，校验是否有数据响应
                        while (true) {
                            if (delayNumberSub < TIME_OUT) {
                                int length = inputStream.available();
                                if (length > 0) {
                                    responseDataSub = true;
                                    break;
                                }
                                Thread.sleep(10);
                                delayNumberSub++;
                            } else {
                                break;
                            }
                        }

                        //判断打印机有效数
                        if (responseDataSub) {
                            //尝试再次获取接受返回值
                            inputStream.read(secondReturnInstruction);
                            LogFileUtils.e(TAG, "SDK-功能测试-200行校验拒绝重发后—接受：" + ByteUtil.toHexLog(secondReturnInstruction));

                            boolean isHasError;

                            if (systemPrint) {
                                isHasError = DataProcess.exceptionHanding(secondReturnInstruction);
                            } else {
                                //是否含有特殊错误
                                isHasError = DataProcess.exceptionHandingWithCallback(secondReturnInstruction, printerCallback);
                            }

                            if (isHasError) {
                                // In this branch an error reply also switches the heartbeat back
                                // on before false is returned.
                                HeartBeatConstant.getInstance().setBeat(true);
                                return false;
                            }

                            boolean secondDataCheck = isContainData(secondReturnInstruction, data);
                            LogFileUtils.e(TAG, "SDK-功能测试-200行校验拒绝重发后—接收数据：" + ByteUtil.toHexLog(secondReturnInstruction) + "\n校验是否通过:" + secondDataCheck);

                            if (secondDataCheck) {
                                return true;
                            }

                            //打印机要求重发时，间隔100毫秒
                            if (isContainData(secondReturnInstruction, reCreatData)) {
                                LogFileUtils.e(TAG, "SDK-功能测试-200行校验拒绝-休眠100毫秒");
                                Thread.sleep(100);
                            }

                        }

                    }

                    //重试均不成功
                    if (!systemPrint) {
                        // If all 50 rounds fail, code 16 is reported and the heartbeat restored,
                        // except from the print service, which only gets false.
                        printerCallback.onAbnormalResponse(16);
                        //回调给开发者后，还要给应用层回复状态
                        HeartBeatConstant.getInstance().setBeat(true);
                    }
                    return false;
                } else {

                    // The reply was neither the pass nor the resend pattern: this runs the same
                    // 50-round retry but without the initial 100 ms pause.
                    for (int j = 0; j < 50; j++) {

                        //尝试再次校验
                        byte[] secondReturnInstruction = new byte[20];

                        outputStream.write(crcData);
                        //相应线程记录时间
                        int delayNumberSub = 0;
                        //是否有数据响应
                        boolean responseDataSub = false;
                        //最多等待500毫秒，校验是否有数据响应
                        while (true) {
                            if (delayNumberSub < TIME_OUT) {
                                int length = inputStream.available();
                                if (length > 0) {
                                    responseDataSub = true;
                                    break;
                                }
                                Thread.sleep(10);
                                delayNumberSub++;
                            } else {
                                break;
                            }
                        }

                        //判断打印机有效数
                        if (responseDataSub) {
                            //尝试再次获取接受返回值
                            inputStream.read(secondReturnInstruction);

                            boolean isHasError;

                            if (systemPrint) {
                                isHasError = DataProcess.exceptionHanding(secondReturnInstruction);
                            } else {
                                isHasError = DataProcess.exceptionHandingWithCallback(secondReturnInstruction, printerCallback);
                            }

                            if (isHasError) {
                                return false;
                            }

                            boolean secondDataCheck = isContainData(secondReturnInstruction, data);
                            LogFileUtils.e(TAG, "SDK-功能测试-200行第" + j + "次拒绝重发：" + ByteUtil.toHexLog(crcData));

                            if (secondDataCheck) {
                                return true;
                            }

                            //打印机要求重发时，间隔100毫秒
                            if (isContainData(secondReturnInstruction, reCreatData)) {
                                Thread.sleep(100);
                            }
                        }
                    }

                    //重试均不成功
                    if (!systemPrint) {
                        HeartBeatConstant.getInstance().setBeat(true);
                        printerCallback.onAbnormalResponse(16);
                    }

                    return false;

                }
            } else {

                //没有数据回复时，重发校验请求

                for (int j = 0; j < 50; j++) {
                    //尝试再次校验
                    byte[] secondReturnInstruction = new byte[20];

                    //处理数据不准确问题
                    clearCatchStream(inputStream, secondReturnInstruction);

                    // No reply came within about 500 ms. Each round first drains stale bytes with
                    // clearCatchStream, then writes the query and waits again.
                    outputStream.write(crcData);
                    LogFileUtils.e(TAG, "SDK-功能测试-未收到数据超时重发200行校验数据：" + ByteUtil.toHexLog(crcData));

                    //相应线程记录时间
                    int delayNumberSub = 0;
                    //是否有数据响应
                    boolean responseDataSub = false;
                    //最多等待500毫秒，校验是否有数据响应
                    while (true) {
                        if (delayNumberSub < TIME_OUT) {
                            int length = inputStream.available();
                            if (length > 0) {
                                responseDataSub = true;
                                break;
                            }
                            Thread.sleep(10);
                            delayNumberSub++;
                        } else {
                            break;
                        }
                    }

                    //判断打印机有效数
                    if (responseDataSub) {
                        //尝试再次获取接受返回值
                        inputStream.read(secondReturnInstruction);

                        LogFileUtils.e(TAG, "SDK-功能测试-未收到数据超时重发200行校验数据返回指令：" + ByteUtil.toHexLog(secondReturnInstruction));
                        boolean isHasError;
                        if (systemPrint) {
                            isHasError = DataProcess.exceptionHanding(secondReturnInstruction);
                        } else {
                            isHasError = DataProcess.exceptionHandingWithCallback(secondReturnInstruction, printerCallback);
                        }
                        if (isHasError) {
                            return false;
                        }

                        boolean secondDataCheck = isContainData(secondReturnInstruction, data);

                        Log.e(TAG, "SDK-功能测试-比较: " + ByteUtil.toHexLog(secondReturnInstruction));
                        Log.e(TAG, "SDK-功能测试-被比较: " + ByteUtil.toHexLog(data));

                        Log.e(TAG, "SDK-功能测试-未收到数据超时重发200行校验数据校验是否通过: " + secondDataCheck);

                        if (secondDataCheck) {
                            return true;
                        }

                        //打印机要求重发时，间隔100毫秒
                        if (isContainData(secondReturnInstruction, reCreatData)) {
                            Thread.sleep(100);
                        }
                    }

                }

                //汇报200行校验失败
                if (!systemPrint) {
                    printerCallback.onAbnormalResponse(16);
                    //回调给开发者后，还要给应用层回复状态
                    HeartBeatConstant.getInstance().setBeat(true);
                }

                return false;
            }
        } catch (Exception e) {
            // Any exception, including a stream IOException or an interrupted sleep, ends with
            // false. Outside the print service, code 19 is reported and the heartbeat restored.
            Log.e(TAG, "SDK-功能测试-200行校验进入io异常: ");
            if (!systemPrint) {
                printerCallback.onAbnormalResponse(19);
                //回调给开发者后，还要给应用层回复状态
                HeartBeatConstant.getInstance().setBeat(true);
            }
            return false;
        }
    }

    /**
     * 判断 原始数据 是否包含 变更长度数据（不进行校验）
     *
     * @param temIsContainData 原始数据
     * @param temCutDataHead   判断数据
     * @param dataLength       数据段长度
     * @return 是否包含
     */
    public static boolean isContainDataHead(byte[] temIsContainData, byte[] temCutDataHead, int dataLength) {
        //源数据
        int intOrigin = temIsContainData.length;
        //截取的数据头数据
        int intCheck = temCutDataHead.length;

        // No checksum or tail check is made: the result is true once every header byte matches at
        // an index where dataLength bytes fit. An empty source or a dataLength of 0 gives false.
        if (intOrigin == 0 || dataLength == 0) {
            return false;
        }

        for (int i = 0; i < intOrigin; i++) {
            if (temIsContainData[i] == temCutDataHead[0] && i + dataLength <= intOrigin) {
                int j = 1;
                while (j < intCheck && temIsContainData[i + j] == temCutDataHead[j]) {
                    // Returns as soon as the last header byte matches. For example, head {85, 85,
                    // 64} with dataLength 9 can match at i only if i + 9 <= source length.
                    if (j == intCheck - 1) {
                        return true;
                    }
                    j++;
                }
            }
        }
        return false;
    }


    /**
     * 抓取 catch 流数据 进行判断
     *
     * @param temIsContainData 原始数据流
     * @param data             需要判断的数据流
     * @param dataLength       数据段长度
     * @return true or  false
     */
    public static boolean isContainData(byte[] temIsContainData, byte[] data, int dataLength) {
        //源数据
        int intOrigin = temIsContainData.length;
        //截取的数据头数据
        int intCheck = data.length;

        // dataLength is the full frame length, counting the start bytes, header, payload, checksum
        // and tail.
        if (intOrigin == 0 || dataLength == 0) {
            return false;
        }

        boolean headTag = false;

        for (int i = 0; i < intOrigin; i++) {
            if (temIsContainData[i] == data[0] && i + dataLength <= intOrigin) {
                int j = 1;
                while (j < intCheck && temIsContainData[i + j] == data[j]) {
                    if (j == intCheck - 1) {
                        headTag = true;
                    }
                    j++;
                }

                if (headTag) {
                    // For a header of length h, the XOR starts at i + h - 1 and covers dataLength
                    // - h - 2 bytes, so the checksum lands at i + dataLength - 3 and the tail is
                    // the last two bytes. Example: head {85, 85, 64} and the frame 85 85 64 2 1 2
                    // 65 -86 -86 give intCheckData 4, 64 ^ 2 ^ 1 ^ 2 = 65 at index 6, and the tail
                    // at 7 and 8.
                    int intCheckData = dataLength - intCheck - 2;
                    byte temCheckData = temIsContainData[i + intCheck - 1];
                    for (int k = 1; k < intCheckData; k++) {
                        temCheckData = (byte) (temCheckData ^ temIsContainData[i + k + intCheck - 1]);
                    }
                    int endIndex = i + intCheck + intCheckData;

                    if (temCheckData == temIsContainData[endIndex - 1]
                            && temIsContainData[endIndex] == -86 && temIsContainData[endIndex + 1] == -86) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 打印历史数据解析
     *
     * @param data            数据
     * @param printerCallback 返回信息
     * @return 打印历史数据解析
     */
    public static ArrayList<PrintingHistoryData> printingHistoryData(byte[] data, Callback printerCallback) {
        // A list is always returned; a not-supported or busy reply gives a single entry holding -2
        // or -3.
        ArrayList<PrintingHistoryData> printingHistoryData = new ArrayList<>();

        //打印机不支持
        if (isContainData(data, Constant.PRINTER_NOT_SUPPORTED)) {
            PrintingHistoryData printingHistory = new PrintingHistoryData();
            printingHistory.setAlreadyUsedNumberl(-2);
            printingHistory.setLimitNumber(-2);
            printingHistory.setUuId("-2");
            printingHistoryData.add(printingHistory);
            return printingHistoryData;
        }

        if (isContainData(data, Constant.PRINTER_IS_BUSY)) {
            PrintingHistoryData printingHistory = new PrintingHistoryData();
            printingHistory.setAlreadyUsedNumberl(-3);
            printingHistory.setLimitNumber(-3);
            printingHistory.setUuId("-3");
            printingHistoryData.add(printingHistory);
            return printingHistoryData;
        }

        int intOrigin = data.length;
        //总数
        int number = 0;


        for (int i = 0; i < intOrigin; i++) {
            // A 0x62 frame carries history records. Each one that lies wholly inside data is
            // handed to getAnalyticalData, which checks its checksum.
            if ((i + 3) < intOrigin && data[i] == 85 && data[i + 1] == 85 && data[i + 2] == (byte) 0x62) {
                //数据大小截取
                int endIndex = ByteUtil.byte2int(data[i + 3]);
                //判断是否有效
                if ((i + endIndex + 7) <= intOrigin) {
                    //创建新的校验数据再次检验
                    byte[] dateCache = new byte[endIndex + 7];
                    // A frame is taken only if it lies wholly inside data ((i + endIndex + 7) <=
                    // intOrigin), so a frame cut off at the end of data is skipped.
                    System.arraycopy(data, i, dateCache, 0, endIndex + 7);
                    getAnalyticalData(printerCallback, printingHistoryData, dateCache);
                    // Jumps to the frame's last byte so that the loop's i++ resumes right after
                    // the frame. Example: a frame at 0 with length 24 spans 31 bytes, so i becomes
                    // 30 and the scan resumes at 31.
                    i = endIndex + 7 + i - 1;
                }
            } else if ((i + 3) < intOrigin && data[i] == 85 && data[i + 1] == 85 && data[i + 2] == (byte) 0x63) {
                //数据大小截取
                int endIndex = ByteUtil.byte2int(data[i + 3]);
                //判断是否有效
                if ((i + endIndex + 7) <= intOrigin) {
                    //创建新的校验数据再次检验
                    byte[] dateCache = new byte[endIndex + 7];
                    System.arraycopy(data, i, dateCache, 0, endIndex + 7);

                    // A 0x63 frame carries the record count. When both tail bytes are -86, its
                    // first payload byte is taken as the count and the scan stops, so history
                    // frames after it are not read. This frame's checksum is not checked.
                    if (dateCache[0] == 85 && dateCache[1] == 85) {
                        if (dateCache[2] == (byte) 0x63 && dateCache[endIndex + 6] == -86) {
                            byte temData = dateCache[endIndex + 5];
                            if (temData == -86) {
                                number = ByteUtil.byte2int(dateCache[4]);
                                break;
                            } else {
                                // Otherwise the whole frame is skipped.
                                i = endIndex + 7 + i - 1;
                            }
                        } else {
                            i = endIndex + 7 + i - 1;
                        }
                    } else {
                        i = endIndex + 7 + i - 1;
                    }
                }
            }
        }

        // Up to two missing records are accepted: a count of 5 passes with 3, 4 or 5 records
        // parsed, and fails with 2. More records than the count also fails, including any records
        // when no count frame was found (count 0). A failure appends a -1 entry after the records
        // already parsed.
        int detNumber = number - printingHistoryData.size();

        //数据数量相差3个及以上或为负时 判定失败
        if (detNumber >= 3 || detNumber < 0) {
            PrintingHistoryData printingHistory = new PrintingHistoryData();
            printingHistory.setAlreadyUsedNumberl(-1);
            printingHistory.setLimitNumber(-1);
            printingHistory.setUuId("-1");
            printingHistoryData.add(printingHistory);
        }
        return printingHistoryData;
    }

    /**
     * 解析单包打印历史数据，不是历史数据时按电量变化处理
     *
     * @param printerCallback  数据回调
     * @param printHistoryData 解析结果列表
     * @param data             单包数据
     */
    private static void getAnalyticalData(Callback printerCallback, ArrayList<PrintingHistoryData> printHistoryData, byte[] data) {
        int totalNumber = data.length;
        // Anything that is not a 0x62 frame of more than three bytes goes to
        // DataProcess.electricityChangeProcess instead.
        if ((totalNumber <= 3) || data[0] != 85 || data[1] != 85 || data[2] != (byte) 0x62) {
            DataProcess.electricityChangeProcess(data, printerCallback);
        } else {
            //计算校验和
            int checkData = data[3] ^ 0x62;

            // The checksum is 0x62 ^ length ^ payload bytes 4 to total - 4, compared with
            // data[total - 3]; on a mismatch nothing is added.
            for (int i = 4; i < totalNumber - 3; i++) {
                checkData = checkData ^ data[i];
            }

            if (checkData == data[totalNumber - 3]) {
                //创建临时校验数组
                byte[] dateCache = new byte[12];
                //创建历史数据
                ArrayList<PrintingHistoryData> printingHistoryData = new ArrayList<>();
                int cursor = 0;
                // The payload is cut into 12-byte records: an 8-byte UUID, a 2-byte print limit
                // and a 2-byte used count, each count with the high byte first. A 24-byte payload
                // gives two records; leftover bytes that do not fill a record are dropped.
                for (int i = 4; i < totalNumber - 3; i++) {
                    dateCache[cursor] = data[i];

                    if (cursor == 11) {
                        //添加历史信息
                        PrintingHistoryData printingHistory = new PrintingHistoryData();

                        //获取uuid
                        byte[] uuIdByteArray = new byte[8];
                        System.arraycopy(dateCache, 0, uuIdByteArray, 0, 8);

                        //获取uuid
                        printingHistory.setUuId(ByteUtil.toHex(uuIdByteArray));
                        //获取最大打印次数
                        printingHistory.setLimitNumber(ByteUtil.byte2int(dateCache[8]) * 256 + ByteUtil.byte2int(dateCache[9]));
                        //获取已经打印次数
                        printingHistory.setAlreadyUsedNumberl(ByteUtil.byte2int(dateCache[10]) * 256 + ByteUtil.byte2int(dateCache[11]));

                        // Example: limit bytes {0, 100} and used bytes {0, 7} give a limit of 100
                        // and a used count of 7.
                        printingHistoryData.add(printingHistory);
                        //从新填写
                        cursor = 0;
                    } else {
                        cursor++;
                    }
                }

                // Records reach the caller's list only after the whole payload has been read.
                printHistoryData.addAll(printingHistoryData);
            }
        }
    }

    /**
     * 设置解析失败异常数据
     *
     * @param rfidHashMap 设置验证不通过的数据
     */
    private static void setFailData(HashMap<String, Object> rfidHashMap) {
        // Fills six of the seven RFID keys; every caller adds RfidDefaultState itself.
        rfidHashMap.put("RfidUuid", "");
        rfidHashMap.put("RfidBarCode", "");
        rfidHashMap.put("RfidBatchSerialNumber", "");
        rfidHashMap.put("RfidAllPaperMetres", -1);
        rfidHashMap.put("RfidUsedPaperMetres", -1);
        rfidHashMap.put("RfidConsumablesType", -1);
    }
}
