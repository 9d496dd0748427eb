/*
 * Answers printer-information queries for one printer model over a given output/input stream pair,
 * following the PrinterInfoGetter contract. Queries the device answers are sent through DataSend
 * with an expected response head, and the reply is decoded by DataCheck. Other queries return
 * fixed results such as -2, 1, empty maps or an empty list, with no I/O. String getters return
 * "-2" when the printer reports the request unsupported or a cached version is too low, and "-1"
 * when no payload with the expected head is found. The serial-number and Bluetooth-address getters
 * read version numbers from the static JCPrinter.sPrinterInfo, so those versions must already be
 * stored there.
 */
package com.melbebex.www.jcprintersdk.printer.b3s;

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

public class B3sPrinterInfoGetter implements PrinterInfoGetter {

    @Override
    public PrinterInfo getPrinterInformation(OutputStream os, InputStream is, Callback callback) {
        PrinterInfo printerInfo = new PrinterInfo();
        // No query is sent; the returned object only carries -2 in its support flag, and every
        // other field keeps the PrinterInfo defaults.
        printerInfo.setIsSupportGetPrinterInfo(-2);
        return printerInfo;
    }

    @Override
    public String getPrinterSn(OutputStream os, InputStream is, Callback callback) {
        // Reads the software version cached in the shared JCPrinter.sPrinterInfo, not from the
        // device; a value of 0 or 1 returns "-2" without touching the streams.
        if (JCPrinter.sPrinterInfo.getPrinterSoftwareVersionNumber() < 2) {
            return "-2";
        }
        byte[] printerSnGetterFlag = Constant.GET_PRINTER_SERIAL_NUMBER_SUCCESS_HEAD;
        // The number passed with the head differs per query: 12 here, 9 for both version queries,
        // 13 for the Bluetooth address, and 8 for the int queries.
        byte[] printerSnGetterResultByte = DataSend.printerSnGetterInstructionSend(os, is, printerSnGetterFlag, 12, callback, false);
        // Checked before parsing so that a not-supported reply yields "-2" instead of being
        // decoded as a serial number.
        if (DataCheck.isContainData(printerSnGetterResultByte, Constant.PRINTER_NOT_SUPPORTED)) {
            return "-2";
        }
        // A null result means the expected head was not found in the reply, which falls through to
        // "-1".
        byte[] tempResultData = DataCheck.parseContainHeadData(printerSnGetterResultByte, printerSnGetterFlag);
        if (tempResultData != null) {
            return DataCheck.checkPrinterSn(tempResultData);
        }
        return "-1";
    }

    @Override
    public String getPrinterHardWareVersion(OutputStream os, InputStream is, Callback callback) {
        byte[] printerHardWareVersionGetterFlag = Constant.GET_PRINTER_HARDWARE_VERSION_SUCCESS_HEAD;
        // Unlike the software-version query, there is no not-supported check here, so such a reply
        // can only end in parsing or "-1".
        byte[] printerHardWareVersionGetterResultByte = DataSend.printerHardWareVersionGetterInstructionSend(os, is, printerHardWareVersionGetterFlag, 9, callback, false);
        byte[] tempResultData = DataCheck.parseContainHeadData(printerHardWareVersionGetterResultByte, printerHardWareVersionGetterFlag);
        if (tempResultData != null) {
            return DataCheck.checkPrinterHardWareVersion(tempResultData, false);
        }
        return "-1";
    }

    @Override
    public String getPrinterSoftWareVersion(OutputStream os, InputStream is, Callback callback) {
        byte[] printerSoftWareVersionGetterFlag = Constant.GET_PRINTER_SOFTWARE_VERSION_SUCCESS_HEAD;
        byte[] printerSoftWareVersionGetterResultByte = DataSend.printerSoftWareVersionGetterInstructionSend(os, is, printerSoftWareVersionGetterFlag, 9, callback, false);
        if (DataCheck.isContainData(printerSoftWareVersionGetterResultByte, Constant.PRINTER_NOT_SUPPORTED)) {
            return "-2";
        }
        byte[] tempResultData = DataCheck.parseContainHeadData(printerSoftWareVersionGetterResultByte, printerSoftWareVersionGetterFlag);
        if (tempResultData != null) {
            return DataCheck.checkPrinterSoftWareVersion(tempResultData, false);
        }
        return "-1";
    }

    @Override
    public int getPrinterElectricity(OutputStream os, InputStream is, Callback callback) {
        byte[] printerElectricityGetterFlag = Constant.GET_PRINTER_ELECTRICITY_SUCCESS_HEAD;
        byte[] printerElectricityGetterResultByte = DataSend.printerElectricityGetterInstructionSend(os, is, printerElectricityGetterFlag, 8, callback, false);
        // The reply is handed straight to checkPrinterInfo with 9 as its first argument; the
        // language and auto-shutdown queries pass 5 and 6 instead.
        return DataCheck.checkPrinterInfo(9, printerElectricityGetterResultByte);
    }

    @Override
    public int getPrinterLanguage(OutputStream os, InputStream is, Callback callback) {
        byte[] printerLanguageGetterFlag = Constant.GET_PRINTER_LANGUAGE_SUCCESS_HEAD;
        byte[] printerLanguageGetterResultByte = DataSend.printerLanguageGetterInstructionSend(os, is, printerLanguageGetterFlag, 8, callback, false);
        return DataCheck.checkPrinterInfo(5, printerLanguageGetterResultByte);
    }

    @Override
    public boolean isPrinterSupportrWriteRfid() {
        // All three capability flags report false, which matches the RFID and history getters
        // below returning only placeholders.
        return false;
    }

    @Override
    public boolean isSupportGetPrinterSuccessRfid() {
        return false;
    }

    @Override
    public boolean isSupportGetPrinterHistory() {
        return false;
    }

    @Override
    public int getPrinterSpeed(OutputStream os, InputStream is, Callback callback) {
        // Speed is not queried; -2 is returned for every call.
        return -2;
    }

    @Override
    public int getPrintMode(OutputStream os, InputStream is, Callback callback) {
        // Print mode is always reported as 1 without asking the printer.
        return 1;
    }

    @Override
    public int getPrinterDensity(OutputStream os, InputStream is, Callback callback) {
        byte[] printerDensityGetterFlag = Constant.GET_PRINTER_DENSITY_SUCCESS_HEAD;
        // The int from DataSend is returned as is, with no DataCheck decoding step, unlike
        // electricity or language.
        return DataSend.printerDensityGetterInstructionSend(os, is, printerDensityGetterFlag, 8, callback, false);
    }

    @Override
    public HashMap<String, Object> getPrinterRfidSuccessTimes(OutputStream os, InputStream is, Callback callback) {
        // Every RFID key is present with -2, so callers reading these keys get -2 instead of null.
        HashMap<String, Object> rfidSuccessTimes = new HashMap<>(3);
        rfidSuccessTimes.put("RfidDefaultState", -2);
        rfidSuccessTimes.put("RfidReadTotalNumber", -2);
        rfidSuccessTimes.put("RfidReadSuccessNumber", -2);
        return rfidSuccessTimes;
    }

    @Override
    public HashMap<String, Object> getPrinterRfidParameter(OutputStream os, InputStream is, Callback callback, String sn) {
        // The sn argument is ignored; string fields are empty and numeric fields are -2.
        HashMap<String, Object> rfidParameterHashmap = new HashMap<>(7);
        rfidParameterHashmap.put("RfidUuid", "");
        rfidParameterHashmap.put("RfidBarCode", "");
        rfidParameterHashmap.put("RfidBatchSerialNumber", "");
        rfidParameterHashmap.put("RfidAllPaperMetres", -2);
        rfidParameterHashmap.put("RfidUsedPaperMetres", -2);
        rfidParameterHashmap.put("RfidConsumablesType", -2);
        rfidParameterHashmap.put("RfidDefaultState", -2);
        return rfidParameterHashmap;
    }

    @Override
    public ArrayList<PrintingHistoryData> getPrintingHistory(OutputStream os, InputStream is, Callback callback) {
        // A new empty list is returned on each call, in line with isSupportGetPrinterHistory
        // returning false.
        return new ArrayList<>();
    }

    @Override
    public String getPrinterBluetoothAddress(OutputStream os, InputStream is, Callback callback) {
        // Gated on the cached hardware version, compared as a decimal: 4.0 returns "-2" without
        // I/O, while 4.01 or higher sends the query.
        if (JCPrinter.sPrinterInfo.getPrinterHardwareVersionNumber() < 4.01) {
            return "-2";
        }
        byte[] printerMacAddressGetterFlag = Constant.GET_PRINTER_BLUETOOTH_ADDRESS_SUCCESS_HEAD;
        byte[] printerMacAddressGetterResultByte = DataSend.getPrinterBluetoothAddress(os, is, printerMacAddressGetterFlag, 13, callback, false);
        // Not-supported is tested before busy, so a reply containing both markers returns "-2";
        // both checks run before the payload is parsed.
        if (DataCheck.isContainData(printerMacAddressGetterResultByte, Constant.PRINTER_NOT_SUPPORTED)) {
            return "-2";
        }
        if (DataCheck.isContainData(printerMacAddressGetterResultByte, Constant.PRINTER_IS_BUSY)) {
            return "-3";
        }
        byte[] tempResultData = DataCheck.parseContainHeadData(printerMacAddressGetterResultByte, printerMacAddressGetterFlag);
        if (tempResultData != null) {
            return DataCheck.checkPrinterMacAddress(tempResultData);
        }
        return "-1";
    }

    @Override
    public int getPrinterNetworkState(OutputStream os, InputStream is, Callback callback) {
        // Network state is never queried and is always -2.
        return -2;
    }

    @Override
    public int getLabelType(OutputStream os, InputStream is, Callback callback) {
        byte[] printerLabelGetterFlag = Constant.GET_PRINTER_LABEL_TYPE_SUCCESS_HEAD;
        // As with density, the label type is whatever int DataSend returns.
        return DataSend.printerLabelGetterInstructionSend(os, is, printerLabelGetterFlag, 8, callback, false);
    }

    @Override
    public int getAutoShutDownTime(OutputStream os, InputStream is, Callback callback) {
        byte[] printerAutoShutDownTimeGetterFlag = Constant.GET_PRINTER_AUTO_SHUTDOWN_SUCCESS_HEAD;
        byte[] printerAutoShutDownTimeGetterResultByte = DataSend.printerAutoShutDownTimeGetterInstructionSend(os, is, printerAutoShutDownTimeGetterFlag, 8, callback, false);
        // Decoded through checkPrinterInfo with 6 as its first argument, the same path the
        // electricity and language getters use.
        return DataCheck.checkPrinterInfo(6, printerAutoShutDownTimeGetterResultByte);
    }
}
