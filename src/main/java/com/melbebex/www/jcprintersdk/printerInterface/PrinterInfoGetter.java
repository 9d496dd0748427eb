/*
 * Read-side contract for one printer type: every query except the three boolean checks takes the
 * output stream, the input stream and a Callback, and returns its answer directly as a String,
 * int, PrinterInfo, map or list. The B21C2W, B21C3W and B21L2W getter factories choose the
 * implementation per connectType.
 */
package com.melbebex.www.jcprintersdk.printerInterface;

import com.melbebex.www.jcprintersdk.bean.PrinterInfo;
import com.melbebex.www.jcprintersdk.bean.PrintingHistoryData;
import com.melbebex.www.jcprintersdk.callback.Callback;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 打印机信息获取器：每个机型按自己的指令集查询打印机
 */
public interface PrinterInfoGetter {

    String getPrinterSoftWareVersion(OutputStream outputStream, InputStream inputStream, Callback callback);

    String getPrinterSn(OutputStream outputStream, InputStream inputStream, Callback callback);

    String getPrinterHardWareVersion(OutputStream outputStream, InputStream inputStream, Callback callback);

    int getLabelType(OutputStream outputStream, InputStream inputStream, Callback callback);

    int getPrintMode(OutputStream outputStream, InputStream inputStream, Callback callback);

    int getPrinterDensity(OutputStream outputStream, InputStream inputStream, Callback callback);

    int getPrinterSpeed(OutputStream outputStream, InputStream inputStream, Callback callback);

    int getPrinterLanguage(OutputStream outputStream, InputStream inputStream, Callback callback);

    int getPrinterElectricity(OutputStream outputStream, InputStream inputStream, Callback callback);

    String getPrinterBluetoothAddress(OutputStream outputStream, InputStream inputStream, Callback callback);

    int getAutoShutDownTime(OutputStream outputStream, InputStream inputStream, Callback callback);

    int getPrinterNetworkState(OutputStream outputStream, InputStream inputStream, Callback callback);

    PrinterInfo getPrinterInformation(OutputStream outputStream, InputStream inputStream, Callback callback);

    /**
     * The only query with an extra argument, deviceId, after the callback; it and
     * getPrinterRfidSuccessTimes return String-keyed maps of Object, so callers cast each value.
     */
    HashMap<String, Object> getPrinterRfidParameter(OutputStream outputStream, InputStream inputStream, Callback callback, String deviceId);

    /**
     * These three checks take no arguments at all, unlike every other method here.
     */
    boolean isPrinterSupportrWriteRfid();

    boolean isSupportGetPrinterSuccessRfid();

    boolean isSupportGetPrinterHistory();

    HashMap<String, Object> getPrinterRfidSuccessTimes(OutputStream outputStream, InputStream inputStream, Callback callback);

    /**
     * Each record is a PrintingHistoryData with an identifier and two counts.
     */
    ArrayList<PrintingHistoryData> getPrintingHistory(OutputStream outputStream, InputStream inputStream, Callback callback);
}
