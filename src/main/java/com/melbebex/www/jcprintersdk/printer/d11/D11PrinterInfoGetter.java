/*
 * Answers D11 printer-information queries: each query method sends a request through DataSend over
 * the given streams, then hands the reply bytes to DataCheck to strip the reply header and decode
 * the value. Several methods first check the software version kept in the shared static
 * JCPrinter.sPrinterInfo, so that version must be filled in before those calls give meaningful
 * answers. Queries this model cannot answer return fixed markers without touching the streams: -2
 * or "-2" for not supported. String queries return "-1" when the reply cannot be parsed against
 * its expected header.
 */
package com.melbebex.www.jcprintersdk.printer.d11;

import com.melbebex.www.jcprintersdk.Constant;
import com.melbebex.www.jcprintersdk.bean.PrinterInfo;
import com.melbebex.www.jcprintersdk.bean.PrintingHistoryData;
import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.data.DataCheck;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoGetter;
import com.melbebex.www.jcprintersdk.util.ByteUtil;
import com.melbebex.www.jcprintersdk.util.LogFileUtils;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class D11PrinterInfoGetter implements PrinterInfoGetter {

    /**
     * Log tag for the LogFileUtils calls in this class.
     */
    private static final String TAG = "D11PrinterInfoGetter";


    @Override
    public int getPrinterDensity(OutputStream outputStream, InputStream inputStream, Callback callback) {
        // The int that DataSend returns is passed straight back with no DataCheck step, unlike the
        // battery and shutdown queries below.
        return DataSend.printerDensityGetterInstructionSend(outputStream, inputStream, Constant.GET_PRINTER_DENSITY_SUCCESS_HEAD, 8, callback, false);
    }

    @Override
    public int getPrinterSpeed(OutputStream outputStream, InputStream inputStream, Callback callback) {
        return DataSend.printerSpeedGetterInstructionSend(outputStream, inputStream, Constant.GET_PRINTER_SPEED_SUCCESS_HEAD, 8, callback, false);
    }

    @Override
    public int getLabelType(OutputStream outputStream, InputStream inputStream, Callback callback) {
        return DataSend.printerLabelGetterInstructionSend(outputStream, inputStream, Constant.GET_PRINTER_LABEL_TYPE_SUCCESS_HEAD, 8, callback, false);
    }

    @Override
    public int getAutoShutDownTime(OutputStream outputStream, InputStream inputStream, Callback callback) {
        // Unlike density, speed and label type, this request passes true as the last flag, and the
        // raw reply is decoded by DataCheck.checkPrinterInfo with 6 rather than returned by
        // DataSend.
        byte[] printerInformationSendBackInstruction = DataSend.printerAutoShutDownTimeGetterInstructionSend(outputStream, inputStream, Constant.GET_PRINTER_AUTO_SHUTDOWN_SUCCESS_HEAD, 8, callback, true);
        //数据校验处理计算
        return DataCheck.checkPrinterInfo(6, printerInformationSendBackInstruction);
    }

    @Override
    public PrinterInfo getPrinterInformation(OutputStream outputStream, InputStream inputStream, Callback callback) {
        // Nothing is sent to the printer here; the caller gets a new PrinterInfo marked with -2,
        // the same not-supported value this class returns elsewhere.
        PrinterInfo sPrinterInfo = new PrinterInfo();
        sPrinterInfo.setIsSupportGetPrinterInfo(-2);
        return sPrinterInfo;
    }

    @Override
    public int getPrinterElectricity(OutputStream outputStream, InputStream inputStream, Callback callback) {
        // Same two-step pattern as the auto-shutdown query, but the reply is decoded with 9 as the
        // first argument.
        byte[] printerInformationSendBackInstruction = DataSend.printerElectricityGetterInstructionSend(outputStream, inputStream, Constant.GET_PRINTER_ELECTRICITY_SUCCESS_HEAD, 8, callback, false);
        //数据校验处理计算
        return DataCheck.checkPrinterInfo(9, printerInformationSendBackInstruction);
    }

    /**
     * 获得打印机硬件版本号号
     *
     * @param outputStream out数据流
     * @param inputStream  in数据流
     * @param callback     回调
     */
    @Override
    public String getPrinterHardWareVersion(OutputStream outputStream, InputStream inputStream, Callback callback) {

        LogFileUtils.d(TAG,"SDK-功能测试-硬件版本号获取-进入D11获取打印机参数信息子类");
        byte[] acceptData = DataSend.printerHardWareVersionGetterInstructionSend(outputStream, inputStream,Constant.GET_PRINTER_HARDWARE_VERSION_SUCCESS_HEAD, 9, callback,true);
        LogFileUtils.d(TAG,"SDK-功能测试-硬件版本号获取-D11子类发送指令后返回的数据:" + ByteUtil.toHexLog(acceptData));
        // parseContainHeadData checks the reply against the hardware-version success header; a
        // null result means the reply did not match.
        byte[] parsedData = DataCheck.parseContainHeadData(acceptData, Constant.GET_PRINTER_HARDWARE_VERSION_SUCCESS_HEAD);
        LogFileUtils.d(TAG,"SDK-功能测试-硬件版本号获取-D11子类返回数据后解析后返回的数据" + ByteUtil.toHexLog(acceptData));
        // "-1" marks a failed or unparseable reply, which keeps it apart from the "-2"
        // not-supported marker.
        if (parsedData == null) {
            return "-1";
        }
        return DataCheck.checkPrinterHardWareVersion(parsedData,true);
    }

    /**
     * 获得打印机序列号
     *
     * @param outputStream out数据流
     * @param inputStream  in数据流
     * @param callback     回调
     */
    @Override
    public String getPrinterSn(OutputStream outputStream, InputStream inputStream, Callback callback) {
        // Serial numbers need software version 2.00 or later; for example, a printer reporting
        // 1.95 gets "-2" and no request is sent.
        if (JCPrinter.sPrinterInfo.getPrinterSoftwareVersionNumber() < 2.00) {
            return "-2";
        }
        String serialNumber;
        byte[] acceptData = DataSend.printerSnGetterInstructionSend(outputStream, inputStream, Constant.GET_PRINTER_SERIAL_NUMBER_SUCCESS_HEAD, 12, callback, true);
        // The reply is replaced by its header-stripped form, so a null here covers a reply without
        // the expected header.
        acceptData = DataCheck.parseContainHeadData(acceptData, Constant.GET_PRINTER_SERIAL_NUMBER_SUCCESS_HEAD);
        if (acceptData == null) {
            serialNumber = "-1";
        } else {
            serialNumber = DataCheck.checkPrinterSn(acceptData);
        }
        return serialNumber;
    }

    /**
     * 获取打印机软件版本号
     *
     * @param outputStream out数据流
     * @param inputStream  in数据流
     * @param callback     回调
     */
    @Override
    public String getPrinterSoftWareVersion(OutputStream outputStream, InputStream inputStream, Callback callback) {
        byte[] acceptData;
        // The software version string decoded here is what callers pass back as softwareVersion to
        // getPrinterRfidParameter.
        acceptData = DataSend.printerSoftWareVersionGetterInstructionSend(outputStream, inputStream, Constant.GET_PRINTER_SOFTWARE_VERSION_SUCCESS_HEAD, 9, callback,true);
        acceptData = DataCheck.parseContainHeadData(acceptData, Constant.GET_PRINTER_SOFTWARE_VERSION_SUCCESS_HEAD);
        if (acceptData == null) {
            return "-1";
        }
        return DataCheck.checkPrinterSoftWareVersion(acceptData,true);
    }

    /**
     * 判断打印机是否支持进行RFID写入操作
     */
    @Override
    public boolean isPrinterSupportrWriteRfid() {
        return false;
    }

    /**
     * 获取打印机RFID参数（协议V3.0以上版本支持，V3.0以下的返回默认值）
     *
     * @param outputStream        out数据流
     * @param inputStream         in数据流
     * @param softwareVersion     软件版本
     * @param callback            回调
     */
    @Override
    public HashMap<String, Object> getPrinterRfidParameter(OutputStream outputStream, InputStream inputStream,Callback callback,String softwareVersion) {
        // Boxed -2 fills the numeric keys of the default map so callers can tell not supported
        // apart from a real reading.
        Integer notSupported = -2;
        HashMap<String, Object> rfidParameterMap = new HashMap<>(7);
        //获取实际的RFID参数
        if (Double.parseDouble(softwareVersion) >= 3.0) {//只有V3.0以上版本才发送指令
            byte[] acceptDataFromRfid = DataSend.printerRFIDInfoGetterInstructionSend(outputStream, inputStream, callback,true);
            return DataCheck.checkPrinterRfidParameter(acceptDataFromRfid);
        } else {
            // The default map has seven keys, matching the initial capacity: the three text fields
            // are empty strings and the four numeric fields hold -2.
            rfidParameterMap.put("RfidUuid", "");
            rfidParameterMap.put("RfidBarCode", "");
            rfidParameterMap.put("RfidBatchSerialNumber", "");
            rfidParameterMap.put("RfidAllPaperMetres", notSupported);
            rfidParameterMap.put("RfidUsedPaperMetres", notSupported);
            rfidParameterMap.put("RfidConsumablesType", notSupported);
            rfidParameterMap.put("RfidDefaultState", notSupported);
        }
        return rfidParameterMap;
    }

    /**
     * 是否支持获取打印机耗材数据
     */
    @Override
    public boolean isSupportGetPrinterSuccessRfid() {
        // Only these two exact version values return true; for example, 3.30 or 3.28 returns
        // false.
        return JCPrinter.sPrinterInfo.getPrinterSoftwareVersionNumber() == 3.29 || JCPrinter.sPrinterInfo.getPrinterSoftwareVersionNumber() == 3.64;
    }

    /**
     * 获取打印机耗材RFID打印成功的次数
     *
     * @param outputStream out数据流
     * @param inputStream  in数据流
     * @param callback     回调
     */
    @Override
    public HashMap<String, Object> getPrinterRfidSuccessTimes(OutputStream outputStream, InputStream inputStream, Callback callback) {
        // Sent with false as the last flag, and the reply bytes are decoded into a map by
        // DataCheck.
        byte[] bytes = DataSend.getPrinterRfidSuccessTimes(outputStream, inputStream, callback, false);
        return DataCheck.getPrinterRfidSuccessTimes(bytes);
    }

    /**
     * 获取打印机的历史记录
     *
     * @param outputStream out数据流
     * @param inputStream  in数据流
     * @param callback     回调
     */
    @Override
    public ArrayList<PrintingHistoryData> getPrintingHistory(OutputStream outputStream, InputStream inputStream, Callback callback) {
        ArrayList<PrintingHistoryData> history = new ArrayList<>();
        // Version 3.27 is the same threshold isSupportGetPrinterHistory uses, so the two must
        // change together; older printers get an empty list and no request is sent.
        if (JCPrinter.sPrinterInfo.getPrinterSoftwareVersionNumber() < 3.27) {
            return history;
        }
        byte[] printingHistoryBytes = DataSend.printerPrintingHistorySend(outputStream, inputStream, callback,true);
        // An empty reply leaves the list empty, so the caller sees the same result for no history
        // as for nothing read.
        if (printingHistoryBytes.length > 0) {
            history = DataCheck.printingHistoryData(printingHistoryBytes,callback);
        }
        return history;
    }

    /**
     * 是否支持获取打印机历史记录
     */
    @Override
    public boolean isSupportGetPrinterHistory() {
        return JCPrinter.sPrinterInfo.getPrinterSoftwareVersionNumber() >= 3.27;
    }

    //打印模式
    @Override
    public int getPrintMode(OutputStream outputStream, InputStream inputStream, Callback callback) {
        // Returns 0x01 as a constant without asking the printer.
        return 0x01;
    }

    //打印机语言（不支持）
    @Override
    public int getPrinterLanguage(OutputStream outputStream, InputStream inputStream, Callback callback) {
        // -2 is this class's not-supported marker.
        return -2;
    }

    //打印机网络状态（不支持）
    @Override
    public int getPrinterNetworkState(OutputStream outputStream, InputStream inputStream, Callback callback) {
        // Not supported on this model, so -2 is returned without sending a request.
        return -2;
    }

    //打印机蓝牙地址（不支持）
    @Override
    public String getPrinterBluetoothAddress(OutputStream outputStream, InputStream inputStream, Callback callback) {
        // String form of the not-supported marker, matching the "-2" returned by getPrinterSn.
        return "-2";
    }



}
