/*
 * Answers printer-information queries for the P1 printer type through the PrinterInfoGetter
 * interface. Supported queries write a command to the output stream through DataSend, read the
 * reply, and usually pass it to DataCheck for decoding. Unsupported queries return -2, "-2" or a
 * preset object without touching the streams. The version and serial-number queries return "-1"
 * when the reply lacks the expected head. The RFID parameter query only reaches the printer when
 * the caller's version string parses to at least 1.01.
 */
package com.melbebex.www.jcprintersdk.printer.p1;

import com.melbebex.www.jcprintersdk.Constant;
import com.melbebex.www.jcprintersdk.bean.PrinterInfo;
import com.melbebex.www.jcprintersdk.bean.PrintingHistoryData;
import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.data.DataCheck;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoGetter;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class P1PrinterInfoGetter implements PrinterInfoGetter {
    /**
     * 测试打印机连接后，获取打印机语言
     *
     * @param outputStream 输出流
     * @param inputStream 输入流
     * @return 结果
     */
    @Override
    public int getPrinterLanguage(OutputStream outputStream, InputStream inputStream, Callback callback) {
        // The success head and the value 8 are passed to DataSend along with the streams; the
        // reply bytes are then decoded by DataCheck.checkPrinterInfo with 0x05 as its first
        // argument, and that result is returned as is.
        byte[] bytes = DataSend.printerLanguageGetterInstructionSend(outputStream, inputStream,
                Constant.GET_PRINTER_LANGUAGE_SUCCESS_HEAD, 8, callback, false);
        //解析返回数据是否成功
        return DataCheck.checkPrinterInfo(0x05, bytes);
    }

    /**
     * 获取打印密度
     *
     * @param outputStream 输出流
     * @param inputStream 输入流
     * @return 结果
     */

    @Override
    public int getPrinterDensity(OutputStream outputStream, InputStream inputStream, Callback callback) {
        // Returns DataSend's int directly, with no separate DataCheck step, unlike the language
        // query.
        return DataSend.printerDensityGetterInstructionSend(outputStream, inputStream,
                Constant.GET_PRINTER_DENSITY_SUCCESS_HEAD, 8, callback, false);
    }

    /**
     * 获取打印机电量
     *
     * @param outputStream 输出流
     * @param inputStream 输入流
     * @return 结果
     */
    @Override
    public int getPrinterElectricity(OutputStream outputStream, InputStream inputStream, Callback callback) {
        // -2 is the code this class returns for each unsupported int query; nothing is written to
        // or read from the streams.
        return -2;
    }

    /**
     * 获取打印标签类型
     *
     * @param outputStream 输出流
     * @param inputStream 输入流
     * @return 结果
     */
    @Override
    public int getLabelType(OutputStream outputStream, InputStream inputStream, Callback callback) {
        // Same direct-return flow as the density query, using the label-type command and success
        // head.
        return DataSend.printerLabelGetterInstructionSend(outputStream, inputStream,
                Constant.GET_PRINTER_LABEL_TYPE_SUCCESS_HEAD, 8, callback, false);
    }

    /**
     * 获取打印机蓝牙地址，当前机型不支持
     *
     * @param outputStream 输出流
     * @param inputStream 输入流
     * @return 结果
     */
    @Override
    public String getPrinterBluetoothAddress(OutputStream outputStream, InputStream inputStream, Callback callback) {
        // String form of the -2 unsupported code.
        return "-2";
    }

    /**
     * 测试打印机连接后，获取打印机硬件版本
     *
     * @param outputStream 输出流
     * @param inputStream 输入流
     * @return 结果
     */
    @Override
    public String getPrinterHardWareVersion(OutputStream outputStream, InputStream inputStream, Callback callback) {
        int hardWareVersionLength = 9;
        // The raw reply goes to parseContainHeadData with the same head. A null result there
        // yields "-1"; otherwise the version bytes are decoded with the second argument false.
        byte[] bytes = DataSend.printerHardWareVersionGetterInstructionSend(outputStream, inputStream,
                Constant.GET_PRINTER_HARDWARE_VERSION_SUCCESS_HEAD, hardWareVersionLength, callback, false);
        byte[] versionByte = DataCheck.parseContainHeadData(bytes, Constant.GET_PRINTER_HARDWARE_VERSION_SUCCESS_HEAD);
        if(versionByte == null) {
            return "-1";
        } else {
            return DataCheck.checkPrinterHardWareVersion(versionByte, false);
        }
    }

    /**
     * 测试打印机连接后，获取打印机软件版本
     *
     * @param outputStream 输出流
     * @param inputStream 输入流
     * @return 结果
     */
    @Override
    public String getPrinterSoftWareVersion(OutputStream outputStream, InputStream inputStream, Callback callback) {
        int softWareVersionLength = 9;
        // Same flow as the hardware version, with the software-version command and head.
        byte[] bytes = DataSend.printerSoftWareVersionGetterInstructionSend(outputStream, inputStream,
                Constant.GET_PRINTER_SOFTWARE_VERSION_SUCCESS_HEAD, softWareVersionLength, callback, false);
        byte[] versionByte = DataCheck.parseContainHeadData(bytes, Constant.GET_PRINTER_SOFTWARE_VERSION_SUCCESS_HEAD);
        if(versionByte == null) {
            return "-1";
        } else {
            return DataCheck.checkPrinterSoftWareVersion(versionByte, false);
        }
    }

    /**
     * 获取打印机网络状态
     *
     * @param outputStream 输出流
     * @param inputStream 输入流
     * @return 结果
     */
    @Override
    public int getPrinterNetworkState(OutputStream outputStream, InputStream inputStream, Callback callback) {
        return -2;
    }

    /**
     * 获取打印机速度
     *
     * @param outputStream 输出流
     * @param inputStream 输入流
     * @return 结果
     */
    @Override
    public int getPrinterSpeed(OutputStream outputStream, InputStream inputStream, Callback callback) {
        return -2;
    }

    /**
     * 获取打印机自动关机时间
     *
     * @param outputStream 输出流
     * @param inputStream 输入流
     * @return 结果
     */
    @Override
    public int getAutoShutDownTime(OutputStream outputStream, InputStream inputStream, Callback callback) {
        return -2;
    }

    /**
     * 获取打印机打印模式
     *
     * @param outputStream 输出流
     * @param inputStream 输入流
     * @return 结果
     */
    @Override
    public int getPrintMode(OutputStream outputStream, InputStream inputStream, Callback callback) {
        // A constant returned without querying the printer.
        return 0x02;
    }

    /**
     * 获取打印机是否支持获取打印记录
     *
     * @return 结果
     */
    @Override
    public boolean isSupportGetPrinterHistory() {
        // Callers checking this flag get false; getPrintingHistory below does not consult it and
        // still sends its request when called.
        return false;
    }

    /**
     * 获取打印记录
     *
     * @param outputStream 输出流
     * @param inputStream 输入流
     * @return 结果
     */
    @Override
    public ArrayList<PrintingHistoryData> getPrintingHistory(OutputStream outputStream, InputStream inputStream, Callback callback) {
        ArrayList<PrintingHistoryData> printingHistoryDataList = new ArrayList<>();
        // A reply of length 0 returns an empty list rather than null; a non-empty reply is parsed
        // by DataCheck.printingHistoryData, which also receives the callback.
        byte[] historyData = DataSend.printerPrintingHistorySend(outputStream, inputStream, callback, false);
        if (historyData.length > 0) {
            return DataCheck.printingHistoryData(historyData, callback);
        } else {
            return printingHistoryDataList;
        }
    }

    /**
     * 测试打印机连接后，获取打印机序列号
     *
     * @param outputStream 输出流
     * @param inputStream 输入流
     * @return 结果
     */
    @Override
    public String getPrinterSn(OutputStream outputStream, InputStream inputStream, Callback callback) {
        int getSnLength = 12;
        // Same head-check flow as the version queries, with 12 passed as the length argument; a
        // reply without the serial-number head gives "-1".
        byte[] bytes = DataSend.printerSnGetterInstructionSend(outputStream, inputStream,
                Constant.GET_PRINTER_SERIAL_NUMBER_SUCCESS_HEAD, getSnLength, callback, false);
        bytes = DataCheck.parseContainHeadData(bytes, Constant.GET_PRINTER_SERIAL_NUMBER_SUCCESS_HEAD);
        if (bytes == null) {
            return "-1";
        } else {
            return DataCheck.checkPrinterSn(bytes);
        }
    }

    /**
     * 获取打印机信息
     *
     * @param outputStream 输出流
     * @param inputStream 输入流
     * @return 结果
     */
    @Override
    public PrinterInfo getPrinterInformation(OutputStream outputStream, InputStream inputStream, Callback callback) {
        // No I/O: returns a new PrinterInfo whose support flag is -2.
        PrinterInfo printerInfo = new PrinterInfo();
        printerInfo.setIsSupportGetPrinterInfo(-2);
        return printerInfo;
    }

    /**
     * 测试是否支持写入
     *
     * @return 结果
     */
    @Override
    public boolean isPrinterSupportrWriteRfid(){
        return false;
    }

    /**
     * 是否支持获取
     *
     * @return 结果
     */
    @Override
    public boolean isSupportGetPrinterSuccessRfid(){
        // Reports support for the RFID success-count query, although getPrinterRfidSuccessTimes
        // below answers with -2 values without I/O.
        return true;
    }

    /**
     * 获取Rfid信息
     * @param  outputStream 输出流
     * @param  inputStream 输入流
     * @param  callback 回调接口
     * @param version 版本号
     * @return HashMap<String, Object> Rfid 参数集合
     *         */
    @Override
    public HashMap<String, Object> getPrinterRfidParameter(OutputStream outputStream, InputStream inputStream, Callback callback, String version){
        HashMap<String, Object> paramterJsonObject = new HashMap<>(7);
        // Parsed with Double.parseDouble, so a non-numeric version throws NumberFormatException
        // and null throws NullPointerException. The comparison is numeric: "1.1" (1.1) reads from
        // the printer, while "1.0" or "1.001" returns the placeholder map.
        double currentVersion = Double.parseDouble(version);
        if(currentVersion >= 1.01 ) {
            byte[] bytes = DataSend.printerRFIDInfoGetterInstructionSend(outputStream, inputStream, callback, true);
            HashMap<String, Object> rfidInfo = DataCheck.checkPrinterRfidParameter(bytes);
            //对总耗材长度返回值进行处理
            Object rfidAllPaperMetresTemp = rfidInfo.get("RfidAllPaperMetres");
            // A length that DataCheck returns as an Integer is multiplied by 10 only when it is
            // non-negative, so negative codes pass through unchanged; HashMap.replace changes only
            // a key already present.
            boolean isAllPaperMetresInteger = rfidAllPaperMetresTemp instanceof Integer;
            if (isAllPaperMetresInteger) {
                int rfidAllPaperMetres = (int) rfidAllPaperMetresTemp;
                if (rfidAllPaperMetres >= 0) {
                    rfidInfo.replace("RfidAllPaperMetres", rfidAllPaperMetres * 10);
                }
            }
            //对已使用耗材长度返回值进行处理
            Object rfidUsedPaperMetresTemp = rfidInfo.get("RfidUsedPaperMetres");
            if (isAllPaperMetresInteger) {
                int rfidUsedPaperMetres = (int) rfidUsedPaperMetresTemp;
                if (rfidUsedPaperMetres >= 0) {
                    rfidInfo.replace("RfidUsedPaperMetres", rfidUsedPaperMetres * 10);
                }
            }
            return rfidInfo;
        }else {
            //版本号小于 1.01 时不获取，返回错误码-2
            paramterJsonObject.put("RfidUuid", "");
            paramterJsonObject.put("RfidBarCode", "");
            paramterJsonObject.put("RfidBatchSerialNumber", "");
            paramterJsonObject.put("RfidAllPaperMetres", -2);
            paramterJsonObject.put("RfidUsedPaperMetres", -2);
            paramterJsonObject.put("RfidConsumablesType", -2);
            paramterJsonObject.put("RfidDefaultState", -2);
        }
        return paramterJsonObject;
    }

    /**
     * 获取耗材读取次数信息
     *
     * @param  outputStream 输出流
     * @param  inputStream 输入流
     * @param  callback 回调接口
     * @return HashMap<String, Object> RfidDefaultState、RfidReadTotalNumber、RfidReadSuccessNumber 均为 -2
     * */
    @Override
    public HashMap<String, Object> getPrinterRfidSuccessTimes(OutputStream outputStream, InputStream inputStream, Callback callback){
        // Answers without I/O: all three keys are set to -2, in a map sized for three entries.
        HashMap<String, Object> paramterMap = new HashMap<>(3);
        //当前版本暂时不支持
        paramterMap.put("RfidDefaultState",-2);
        paramterMap.put("RfidReadTotalNumber",-2);
        paramterMap.put("RfidReadSuccessNumber",-2);
        return  paramterMap;
    }
}
