/*
 * Answers printer-information queries for the D61. Queries it handles send a request through
 * DataSend with an expected reply head, a number and a flag, then decode the reply either inside
 * DataSend or with DataCheck. Other queries return fixed values without touching the streams,
 * mostly -2 or "-2". String queries that parse a reply return "-1" when
 * DataCheck.parseContainHeadData yields null. getPrinterSn and isSupportGetPrinterSuccessRfid read
 * the software version cached in JCPrinter.sPrinterInfo, so it must be set before they are called.
 */
package com.melbebex.www.jcprintersdk.printer.d61;

import com.melbebex.www.jcprintersdk.Constant;
import com.melbebex.www.jcprintersdk.bean.PrinterInfo;
import com.melbebex.www.jcprintersdk.bean.PrintingHistoryData;
import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.data.DataCheck;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoGetter;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class D61PrinterInfoGetter implements PrinterInfoGetter {

    /**
     * The reply comes back as raw bytes and is decoded by DataCheck.checkPrinterInfo with 6; the
     * electricity query uses the same decoder with 9.
     */
    @Override
    public int getAutoShutDownTime(OutputStream os, InputStream is, Callback callback) {
        byte[] data = DataSend.printerAutoShutDownTimeGetterInstructionSend(os, is, Constant.GET_PRINTER_AUTO_SHUTDOWN_SUCCESS_HEAD, 8, callback, true);
        return DataCheck.checkPrinterInfo(6, data);
    }

    /**
     * DataSend returns the value as an int directly, as it does for density and speed, so no
     * DataCheck step follows.
     */
    @Override
    public int getLabelType(OutputStream os, InputStream is, Callback callback) {
        return DataSend.printerLabelGetterInstructionSend(os, is, Constant.GET_PRINTER_LABEL_TYPE_SUCCESS_HEAD, 8, callback, false);
    }

    /**
     * No request is sent for the Bluetooth address.
     */
    @Override
    public String getPrinterBluetoothAddress(OutputStream os, InputStream is, Callback callback) {
        return "-2";
    }

    @Override
    public int getPrinterDensity(OutputStream os, InputStream is, Callback callback) {
        return DataSend.printerDensityGetterInstructionSend(os, is, Constant.GET_PRINTER_DENSITY_SUCCESS_HEAD, 8, callback, false);
    }

    @Override
    public int getPrinterElectricity(OutputStream os, InputStream is, Callback callback) {
        byte[] data = DataSend.printerElectricityGetterInstructionSend(os, is, Constant.GET_PRINTER_ELECTRICITY_SUCCESS_HEAD, 8, callback, false);
        return DataCheck.checkPrinterInfo(9, data);
    }

    /**
     * The reply goes through DataCheck.parseContainHeadData with the same head used for the
     * request. A null result yields "-1"; otherwise the data is decoded as a hardware version.
     */
    @Override
    public String getPrinterHardWareVersion(OutputStream os, InputStream is, Callback callback) {
        byte[] data = DataCheck.parseContainHeadData(DataSend.printerHardWareVersionGetterInstructionSend(os, is, Constant.GET_PRINTER_HARDWARE_VERSION_SUCCESS_HEAD, 9, callback, true), Constant.GET_PRINTER_HARDWARE_VERSION_SUCCESS_HEAD);
        if (data == null) {
            return "-1";
        } else {
            return DataCheck.checkPrinterHardWareVersion(data, true);
        }
    }

    /**
     * No request is sent; the fresh PrinterInfo carries -2 in IsSupportGetPrinterInfo.
     */
    @Override
    public PrinterInfo getPrinterInformation(OutputStream os, InputStream is, Callback callback) {
        PrinterInfo printerInfo = new PrinterInfo();
        printerInfo.setIsSupportGetPrinterInfo(-2);
        return printerInfo;
    }

    /**
     * No request is sent and rfidParameter is not used. The seven keys hold empty strings for the
     * text fields and -2 for the numeric ones.
     */
    @Override
    public HashMap<String, Object> getPrinterRfidParameter(OutputStream os, InputStream is, Callback callback, String rfidParameter) {
        HashMap<String, Object> rfidDataMap = new HashMap<>(7);
        Integer errorState = -2;
        rfidDataMap.put("RfidUuid", "");
        rfidDataMap.put("RfidBarCode", "");
        rfidDataMap.put("RfidBatchSerialNumber", "");
        rfidDataMap.put("RfidAllPaperMetres", errorState);
        rfidDataMap.put("RfidUsedPaperMetres", errorState);
        rfidDataMap.put("RfidConsumablesType", errorState);
        rfidDataMap.put("RfidDefaultState", errorState);
        return rfidDataMap;
    }

    /**
     * No request is sent; all three keys hold -2.
     */
    @Override
    public HashMap<String, Object> getPrinterRfidSuccessTimes(OutputStream os, InputStream is, Callback callback) {
        HashMap<String, Object> rfidDataMap = new HashMap<>(3);
        Integer errorState = -2;
        rfidDataMap.put("RfidDefaultState", errorState);
        rfidDataMap.put("RfidReadTotalNumber", errorState);
        rfidDataMap.put("RfidReadSuccessNumber", errorState);
        return rfidDataMap;
    }

    @Override
    public boolean isPrinterSupportrWriteRfid() {
        return false;
    }

    /**
     * A software version below 2.0 gets "-2" without any request. Otherwise the serial-number
     * reply is handled like the version replies, with 12 in place of 9, and returns "-1" when
     * parsing yields null.
     */
    @Override
    public String getPrinterSn(OutputStream os, InputStream is, Callback callback) {
        if (JCPrinter.sPrinterInfo.getPrinterSoftwareVersionNumber() < 2.0) {
            return "-2";
        }
        byte[] data = DataCheck.parseContainHeadData(DataSend.printerSnGetterInstructionSend(os, is, Constant.GET_PRINTER_SERIAL_NUMBER_SUCCESS_HEAD, 12, callback, true), Constant.GET_PRINTER_SERIAL_NUMBER_SUCCESS_HEAD);
        if (data == null) {
            return "-1";
        } else {
            return DataCheck.checkPrinterSn(data);
        }
    }

    @Override
    public String getPrinterSoftWareVersion(OutputStream os, InputStream is, Callback callback) {
        byte[] data = DataCheck.parseContainHeadData(DataSend.printerSoftWareVersionGetterInstructionSend(os, is, Constant.GET_PRINTER_SOFTWARE_VERSION_SUCCESS_HEAD, 9, callback, true), Constant.GET_PRINTER_SOFTWARE_VERSION_SUCCESS_HEAD);
        if (data == null) {
            return "-1";
        } else {
            return DataCheck.checkPrinterSoftWareVersion(data, true);
        }
    }

    @Override
    public int getPrinterSpeed(OutputStream os, InputStream is, Callback callback) {
        return DataSend.printerSpeedGetterInstructionSend(os, is, Constant.GET_PRINTER_SPEED_SUCCESS_HEAD, 8, callback, false);
    }

    @Override
    public boolean isSupportGetPrinterHistory() {
        return false;
    }

    /**
     * True only when the software version equals exactly 3.29 or 3.64 as a double; any other
     * value, 3.3 included, gives false.
     */
    @Override
    public boolean isSupportGetPrinterSuccessRfid() {
        double softVersion = JCPrinter.sPrinterInfo.getPrinterSoftwareVersionNumber();
        return softVersion == 3.29 || softVersion == 3.64;
    }

    @Override
    public ArrayList<PrintingHistoryData> getPrintingHistory(OutputStream os, InputStream is, Callback callback) {
        return new ArrayList<>();
    }

    /**
     * Language and network state are not requested on this model; both return -2.
     */
    @Override
    public int getPrinterLanguage(OutputStream os, InputStream is, Callback callback) {
        return -2;
    }

    @Override
    public int getPrinterNetworkState(OutputStream os, InputStream is, Callback callback) {
        return -2;
    }

    /**
     * Always 1, and no request is sent.
     */
    @Override
    public int getPrintMode(OutputStream os, InputStream is, Callback callback) {
        return 1;
    }
}
