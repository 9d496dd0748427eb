/*
 * Queries a B21 printer over an already open socket's output and input streams. Each getter sends
 * one instruction through DataSend and reads the reply through DataCheck, or returns a fixed value
 * without any I/O. String getters use "-2" for not supported, "-3" for busy and "-1" when the
 * reply lacks the expected head. Several exchanges switch off the shared HeartBeatConstant data
 * refresh while they run, and features are gated on the software version held in the static
 * JCPrinter.sPrinterInfo, which must be filled before those methods are called.
 */
package com.melbebex.www.jcprintersdk.printer.b21spp;

import com.melbebex.www.jcprintersdk.Constant;
import com.melbebex.www.jcprintersdk.bean.PrinterInfo;
import com.melbebex.www.jcprintersdk.bean.PrintingHistoryData;
import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.data.DataCheck;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.heartbeatutil.HeartBeatConstant;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoGetter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Exp: 打印机属性获取器
 */
public class B21PrinterInfoGetter implements PrinterInfoGetter {


    @Override
    public String getPrinterSn(OutputStream mSocketOS, InputStream mSocketIS, Callback callback) {
        // The same head array is used to request the serial number and to find and strip the reply
        // prefix, so both steps must agree on it.
        byte[] head = Constant.GET_PRINTER_SERIAL_NUMBER_SUCCESS_HEAD;
        byte[] info = DataSend.printerSnGetterInstructionSend(mSocketOS, mSocketIS, head, 12, callback, false);
        // The order matters: a not-supported or busy marker anywhere in the raw reply wins before
        // head parsing is tried, and only a missing head yields "-1".
        if (DataCheck.isContainData(info, Constant.PRINTER_NOT_SUPPORTED)) return "-2";
        if (DataCheck.isContainData(info, Constant.PRINTER_IS_BUSY)) return "-3";
        info = DataCheck.parseContainHeadData(info, head);
        if (info == null) return "-1";
        return DataCheck.checkPrinterSn(info);
    }

    @Override
    public int getPrinterElectricity(OutputStream mSocketOS, InputStream mSocketIS, Callback callback) {
        /* 开始获取电量时,不再进行心跳的刷数据操作 */
        HeartBeatConstant.getInstance().setBeat(false);
        byte[] info = DataSend.printerElectricityGetterInstructionSend(mSocketOS, mSocketIS, Constant.GET_PRINTER_ELECTRICITY_SUCCESS_HEAD, 8, callback, false);
        /* 结束获取电量后,重新开启心跳的刷数据操作 */
        HeartBeatConstant.getInstance().setBeat(true);
        // Unlike the string getters, the raw reply is passed to checkPrinterInfo with no marker
        // checks or head stripping, so that method alone decides the returned code.
        return DataCheck.checkPrinterInfo(9, info);
    }

    @Override
    public String getPrinterHardWareVersion(OutputStream mSocketOS, InputStream mSocketIS, Callback callback) {
        // Same pattern as getPrinterSn, differing only in the head, the length argument and the
        // final DataCheck decoder.
        byte[] head = Constant.GET_PRINTER_HARDWARE_VERSION_SUCCESS_HEAD;
        byte[] info = DataSend.printerHardWareVersionGetterInstructionSend(mSocketOS, mSocketIS, head, 9, callback, false);
        if (DataCheck.isContainData(info, Constant.PRINTER_NOT_SUPPORTED)) return "-2";
        if (DataCheck.isContainData(info, Constant.PRINTER_IS_BUSY)) return "-3";
        info = DataCheck.parseContainHeadData(info, head);
        if (info == null) return "-1";
        return DataCheck.checkPrinterHardWareVersion(info, false);
    }

    @Override
    public String getPrinterSoftWareVersion(OutputStream mSocketOS, InputStream mSocketIS, Callback callback) {
        byte[] head = Constant.GET_PRINTER_SOFTWARE_VERSION_SUCCESS_HEAD;
        byte[] info = DataSend.printerSoftWareVersionGetterInstructionSend(mSocketOS, mSocketIS, head, 9, callback, false);
        if (DataCheck.isContainData(info, Constant.PRINTER_NOT_SUPPORTED)) return "-2";
        if (DataCheck.isContainData(info, Constant.PRINTER_IS_BUSY)) return "-3";
        info = DataCheck.parseContainHeadData(info, head);
        if (info == null) return "-1";
        return DataCheck.checkPrinterSoftWareVersion(info, false);
    }

    @Override
    public String getPrinterBluetoothAddress(OutputStream mSocketOS, InputStream mSocketIS, Callback callback) {
        // Follows the same four-step pattern as the other string getters, ending in a MAC-address
        // decoder.
        byte[] head = Constant.GET_PRINTER_BLUETOOTH_ADDRESS_SUCCESS_HEAD;
        byte[] info = DataSend.getPrinterBluetoothAddress(mSocketOS, mSocketIS, head, 13, callback, false);
        if (DataCheck.isContainData(info, Constant.PRINTER_NOT_SUPPORTED)) return "-2";
        if (DataCheck.isContainData(info, Constant.PRINTER_IS_BUSY)) return "-3";
        info = DataCheck.parseContainHeadData(info, head);
        if (info == null) return "-1";
        return DataCheck.checkPrinterMacAddress(info);
    }

    @Override
    public PrinterInfo getPrinterInformation(OutputStream mSocketOS, InputStream mSocketIS, Callback callback) {
        PrinterInfo printerInfo = new PrinterInfo();
        // No instruction is sent; callers always get a fresh PrinterInfo whose support flag is -2,
        // the same not-supported code used elsewhere.
        printerInfo.setIsSupportGetPrinterInfo(-2);
        return printerInfo;
    }

    @Override
    public boolean isSupportGetPrinterHistory() {
        // Plain double comparison on the cached version, for example 1.18 gives false and 1.19
        // gives true; getPrintingHistory uses the same 1.19 cutoff.
        if (JCPrinter.sPrinterInfo.getPrinterSoftwareVersionNumber() >= 1.19) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isSupportGetPrinterSuccessRfid() {
        if (JCPrinter.sPrinterInfo.getPrinterSoftwareVersionNumber() >= 1.19) {
            return true;
        }
        return false;
    }

    /**
     * 打印机是否支持写入RFID
     */
    @Override
    public boolean isPrinterSupportrWriteRfid() {
        return false;
    }

    @Override
    public HashMap<String, Object> getPrinterRfidParameter(OutputStream mSocketOS, InputStream mSocketIS, Callback callback, String sn) {
        // The raw reply goes straight to the DataCheck parser with no busy or not-supported check,
        // so any such handling lives in that parser.
        byte[] params = DataSend.printerRFIDInfoGetterInstructionSend(mSocketOS, mSocketIS, callback, false);
        HashMap<String, Object> rfidParameter = DataCheck.checkPrinterRfidParameter(params);
        return rfidParameter;
    }

    /**
     * 获取标签成功RFID次数
     *
     * @param inputStream  socket输入流
     * @param outputStream socket输出流
     * @param callback     测试程序的一些信息获取
     */
    @Override
    public HashMap<String, Object> getPrinterRfidSuccessTimes(OutputStream outputStream, InputStream inputStream, Callback callback) {
        // Heartbeat refresh is paused only around the send and receive, and resumed before parsing
        // so parsing time does not block it.
        HeartBeatConstant.getInstance().setBeat(false);
        byte[] successRfids = DataSend.getPrinterRfidSuccessTimes(outputStream, inputStream, callback, false);
        HeartBeatConstant.getInstance().setBeat(true);
        HashMap<String, Object> rfidSuccessCount = DataCheck.getPrinterRfidSuccessTimes(successRfids);
        return rfidSuccessCount;
    }

    /**
     * 获取打印历史
     *
     * @param inputStream  socket输入流
     * @param outputStream socket输出流
     * @param callback     测试程序的一些信息获取
     */
    @Override
    public ArrayList<PrintingHistoryData> getPrintingHistory(OutputStream outputStream, InputStream inputStream, Callback callback) {
        ArrayList<PrintingHistoryData> datas = new ArrayList<>();
        // Below 1.19 the empty list is returned before any I/O, and the heartbeat is not toggled.
        if (JCPrinter.sPrinterInfo.getPrinterSoftwareVersionNumber() < 1.19) return datas;
        /*获取历史记录期间不允许刷数据*/
        HeartBeatConstant.getInstance().setBeat(false);
        byte[] printingHistory = DataSend.printerPrintingHistorySend(outputStream, inputStream, callback, false);
        /*获取历史记录完成后可以继续刷数据*/
        HeartBeatConstant.getInstance().setBeat(true);
        // An empty reply skips the parser and returns the empty list, so callers cannot tell "no
        // history" from "no reply".
        if (printingHistory.length > 0) {
            return DataCheck.printingHistoryData(printingHistory, callback);
        }
        return datas;
    }

    @Override
    public int getAutoShutDownTime(OutputStream mSocketOS, InputStream mSocketIS, Callback callback) {
        // A busy status (-3) or query failure (-1) is returned unchanged; any other status goes on
        // to the shutdown-time request.
        int printerStatue = DataSend.queryPrinterIsBusyInstructionSend(mSocketOS, mSocketIS, callback, false);
        if (printerStatue == -3) {
            return -3;
        } else if (printerStatue == -1) {
            return -1;
        }
        byte[] info = DataSend.printerAutoShutDownTimeGetterInstructionSend(mSocketOS, mSocketIS, Constant.GET_PRINTER_AUTO_SHUTDOWN_SUCCESS_HEAD, 8, callback, false);
        // The raw reply is decoded by checkPrinterInfo, as in getPrinterElectricity but with a
        // different first argument.
        return DataCheck.checkPrinterInfo(6, info);
    }

    /**
     * 获取打印机打印方式
     */
    @Override
    public int getPrintMode(OutputStream outputStream, InputStream inputStream, Callback callback) {
        // A fixed mode of 1 is returned with no printer exchange.
        return 1;
    }

    @Override
    public int getLabelType(OutputStream mSocketOS, InputStream mSocketIS, Callback callback) {
        // DataSend both sends the request and decodes the reply into the int result, so no
        // DataCheck step appears here.
        return DataSend.printerLabelGetterInstructionSend(mSocketOS, mSocketIS, Constant.GET_PRINTER_LABEL_TYPE_SUCCESS_HEAD, 8, callback, false);
    }

    @Override
    public int getPrinterDensity(OutputStream mSocketOS, InputStream mSocketIS, Callback callback) {
        return DataSend.printerDensityGetterInstructionSend(mSocketOS, mSocketIS, Constant.GET_PRINTER_DENSITY_SUCCESS_HEAD, 8, callback, false);
    }

    /**
     * 获取打印机打印语言
     */
    @Override
    public int getPrinterLanguage(OutputStream outputStream, InputStream inputStream, Callback callback) {
        // -2, the not-supported code, is returned without I/O; getPrinterSpeed does the same.
        return -2;
    }

    /**
     * 获取打印机打印速度
     */
    @Override
    public int getPrinterSpeed(OutputStream outputStream, InputStream inputStream, Callback callback) {
        return -2;
    }

    @Override
    public int getPrinterNetworkState(OutputStream outputStream, InputStream inputStream, Callback callback) {
        /* 判断打印机是否支持当前功能 */
        if (JCPrinter.sPrinterInfo.getPrinterSoftwareVersionNumber() >= 1.27) {
            /* 判断打印机是否系统繁忙 */
            int printerStatue = DataSend.queryPrinterIsBusyInstructionSend(outputStream, inputStream, callback, false);
            // Only the busy status ends the method early; other statuses continue to the Wi-Fi
            // request.
            if (printerStatue == -3) {
                return -3;
            }
            // The 40-byte buffer receives the IP reply, but only the success flag decides the
            // result, so the IP itself is not returned.
            byte[] wifiIpInfo = new byte[40];
            boolean isSuccess;
            /* 请求打印机WiFi IP */
            try {
                isSuccess = DataSend.repeatRequestAndTimeoutWithRefuseProcessingToWifi(outputStream, inputStream, false, wifiIpInfo, Constant.GET_PRINTER_WIFI_IP, Constant.GET_PRINTER_WIFI_IP_RETURN_HEADER, callback, false);
            } catch (IOException e) {
                e.printStackTrace();
                // An IOException during the request is reported as -1, the same code as an
                // unsuccessful request.
                return -1;
            }
            // The result is 0 when the IP request succeeds and -1 otherwise; versions below 1.27
            // get -2.
            if (isSuccess) {
                return 0;
            } else {
                return -1;
            }
        } else {
            return -2;
        }
    }
}
