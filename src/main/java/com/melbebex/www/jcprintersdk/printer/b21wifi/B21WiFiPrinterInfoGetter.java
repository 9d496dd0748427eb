/*
 * Answers status and capability queries for a printer reached through the caller's output and
 * input streams, with DataSendWiFi sending each instruction and DataCheckWiFi decoding the reply.
 * Most stream-based getters first run queryPrinterIsBusyInstructionSend and pass back -3 or -1 (as
 * an int or as a string) before sending their own instruction. Several answers are fixed and touch
 * no stream: print mode, language, network state, speed, RFID writing and getPrinterInformation.
 * The history and RFID success-count support checks depend on the software version cached in the
 * static JCPrinter.sPrinterInfo.
 */
package com.melbebex.www.jcprintersdk.printer.b21wifi;

import com.melbebex.www.jcprintersdk.Constant;
import com.melbebex.www.jcprintersdk.bean.PrinterInfo;
import com.melbebex.www.jcprintersdk.bean.PrintingHistoryData;
import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.data.DataCheck;
import com.melbebex.www.jcprintersdk.data.DataCheckWiFi;
import com.melbebex.www.jcprintersdk.data.DataSendWiFi;
import com.melbebex.www.jcprintersdk.data.InstructionSetWiFi;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoGetter;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Wi-Fi下打印机信息获取
 */
public class B21WiFiPrinterInfoGetter implements PrinterInfoGetter {

    /**
     * @param outputStream
     * @param inputStream
     * @param callback
     * @return
     * @function 获取打印机自动关机时间
     */
    @Override
    public int getAutoShutDownTime(OutputStream outputStream, InputStream inputStream, Callback callback) {
        // The pre-check result is returned unchanged when it is -3 or -1. Any other value lets the
        // method go on, so the shutdown-time instruction is only sent after a pre-check that gave
        // neither code.
        int isBusy = DataSendWiFi.queryPrinterIsBusyInstructionSend(outputStream, inputStream, callback, false);
        if (isBusy == -3) {
            return -3;
        } else if (isBusy == -1) {
            return -1;
        }

        // The reply is read using the shutdown-time success header from the InstructionSetWiFi
        // singleton and a length argument of 8. It is then decoded by checkPrinterInfo with first
        // argument 6, and that int is returned as is.
        byte[] success = DataSendWiFi.printerAutoShutDownTimeGetterInstructionSend(outputStream, inputStream, InstructionSetWiFi.getInstance().getPrinterAutoShutdownSuccessHead(), 8, callback, false);
        return DataCheckWiFi.checkPrinterInfo(6, success);
    }

    /**
     * Answers from the version cached in JCPrinter.sPrinterInfo rather than by asking the printer,
     * so it reflects whatever was stored there last. A cached 1.19 gives true and 1.18 gives
     * false.
     */
    @Override
    public boolean isSupportGetPrinterSuccessRfid() {
        return JCPrinter.sPrinterInfo.getPrinterSoftwareVersionNumber() >= 1.19;
    }

    /**
     * @param outputStream
     * @param inputStream
     * @param callback
     * @return
     * @function 获取打印标签种类
     */
    @Override
    public int getLabelType(OutputStream outputStream, InputStream inputStream, Callback callback) {
        // Same -3/-1 pre-check as the other int getters; both codes return before the label-type
        // instruction is sent.
        int isBusy = DataSendWiFi.queryPrinterIsBusyInstructionSend(outputStream, inputStream, callback, false);
        if (isBusy == -3) {
            return -3;
        } else if (isBusy == -1) {
            return -1;
        }

        // Differs from the other int getters only in its instruction, its success header and the
        // first argument 2 passed to checkPrinterInfo.
        byte[] success = DataSendWiFi.printerLabelGetterInstructionSend(outputStream, inputStream, InstructionSetWiFi.getInstance().getPrinterLabelTypeSuccessHead(), 8, callback, false);
        return DataCheckWiFi.checkPrinterInfo(2, success);
    }

    /**
     * Unlike the other stream-based getters, no pre-check is sent; status is read only from the
     * one reply. The checks run in order, so a reply containing PRINTER_NOT_SUPPORTED yields "-2"
     * even if it also contains PRINTER_IS_BUSY, which would otherwise yield "-3".
     */
    @Override
    public String getPrinterBluetoothAddress(OutputStream outputStream, InputStream inputStream, Callback callback) {
        byte[] success = DataSendWiFi.getPrinterBluetoothAddress(outputStream, inputStream, Constant.GET_PRINTER_BLUETOOTH_ADDRESS_SUCCESS_HEAD, 13, callback, false);
        if (DataCheckWiFi.isContainData(success, Constant.PRINTER_NOT_SUPPORTED)) {
            return "-2";
        } else if (DataCheck.isContainData(success, Constant.PRINTER_IS_BUSY)) {
            return "-3";
        } else {
            // Only when neither marker is present is the success header stripped; the remaining
            // bytes go straight to checkPrinterMacAddress for formatting.
            byte[] bytes = DataCheckWiFi.parseContainHeadData(success, Constant.GET_PRINTER_BLUETOOTH_ADDRESS_SUCCESS_HEAD);

            return DataCheckWiFi.checkPrinterMacAddress(bytes);
        }
    }

    /**
     * @param outputStream
     * @param inputStream
     * @param callback
     * @return
     * @function 获取打印机打印浓度
     */
    @Override
    public int getPrinterDensity(OutputStream outputStream, InputStream inputStream, Callback callback) {
        // Same pre-check pattern; a -3 or -1 here means the density instruction is never sent.
        int isBusy = DataSendWiFi.queryPrinterIsBusyInstructionSend(outputStream, inputStream, callback, false);
        if (isBusy == -3) {
            return -3;
        } else if (isBusy == -1) {
            return -1;
        }

        byte[] success = DataSendWiFi.printerDensityGetterInstructionSend(outputStream, inputStream, InstructionSetWiFi.getInstance().getPrinterDensitySuccessHead(), 8, callback, false);
        // First argument 0 tells checkPrinterInfo which reading this reply holds, as 2, 6 and 9 do
        // in the sibling getters.
        return DataCheckWiFi.checkPrinterInfo(0, success);
    }

    /**
     * Fixed at 1; the streams and callback are ignored.
     */
    @Override
    public int getPrintMode(OutputStream outputStream, InputStream inputStream, Callback callback) {
        return 1;
    }


    /**
     * @param outputStream
     * @param inputStream
     * @param callback
     * @return
     * @function 获取打印机电量
     */
    @Override
    public int getPrinterElectricity(OutputStream outputStream, InputStream inputStream, Callback callback) {
        int isBusy = DataSendWiFi.queryPrinterIsBusyInstructionSend(outputStream, inputStream, callback, false);
        if (isBusy == -3) {
            return -3;
        } else if (isBusy == -1) {
            return -1;
        }

        // Electricity reply, decoded with first argument 9 after the same length argument of 8
        // used by the other int getters.
        byte[] success = DataSendWiFi.printerElectricityGetterInstructionSend(outputStream, inputStream, InstructionSetWiFi.getInstance().getPrinterElectricitySuccessHead(), 8, callback, false);
        return DataCheckWiFi.checkPrinterInfo(9, success);
    }

    /**
     * Returns -2 without touching the streams. This is the same code the network-state and speed
     * getters give, and the Bluetooth address getter returns it as "-2" for an unsupported reply.
     */
    @Override
    public int getPrinterLanguage(OutputStream outputStream, InputStream inputStream, Callback callback) {
        return -2;
    }

    @Override
    public int getPrinterNetworkState(OutputStream outputStream, InputStream inputStream, Callback callback) {
        return -2;
    }

    @Override
    public int getPrinterSpeed(OutputStream outputStream, InputStream inputStream, Callback callback) {
        return -2;
    }

    /**
     * @param outputStream
     * @param inputStream
     * @param callback
     * @return
     * @function 获取打印机硬件版本号
     */
    @Override
    public String getPrinterHardWareVersion(OutputStream outputStream, InputStream inputStream, Callback callback) {
        // The string getters report pre-check codes as the text "-3" and "-1", so their callers
        // compare strings rather than ints.
        int isBusy = DataSendWiFi.queryPrinterIsBusyInstructionSend(outputStream, inputStream, callback, false);
        if (isBusy == -3) {
            return "-3";
        } else if (isBusy == -1) {
            return "-1";
        }

        byte[] success = DataSendWiFi.printerHardWareVersionGetterInstructionSend(outputStream, inputStream, InstructionSetWiFi.getInstance().getPrinterHardwareVersionSuccessHead(), 9, callback, false);
        // A null from parseContainHeadData is mapped to "-1", the same string a -1 pre-check
        // gives, so callers cannot tell the two cases apart.
        byte[] bytes = DataCheckWiFi.parseContainHeadData(success, InstructionSetWiFi.getInstance().getPrinterHardwareVersionSuccessHead());
        if (null == bytes) return "-1";
        else return DataCheckWiFi.checkPrinterHardWareVersion(bytes);
    }

    /**
     * @param outputStream
     * @param inputStream
     * @param callback
     * @return
     * @function 获取打印机信息：此函数对打印机的任何状态都无影响（如：打印机连接 ，打印机不为空闲等）
     */
    @Override
    public PrinterInfo getPrinterInformation(OutputStream outputStream, InputStream inputStream, Callback callback) {
        // A fresh PrinterInfo is returned with only the support flag set to -2, without any I/O.
        PrinterInfo mPrinterInfo = new PrinterInfo();
        mPrinterInfo.setIsSupportGetPrinterInfo(-2);
        return mPrinterInfo;
    }

    /**
     * @param outputStream
     * @param inputStream
     * @param callback
     * @return
     * @Function 获取打印机Rfid参数
     */
    @Override
    public HashMap<String, Object> getPrinterRfidParameter(OutputStream outputStream, InputStream inputStream, Callback callback, String packageVersionName) {
        // Initial capacity 7 matches the seven keys the -3 branch writes.
        HashMap<String, Object> dataMap = new HashMap<>(7);

        int isBusy = DataSendWiFi.queryPrinterIsBusyInstructionSend(outputStream, inputStream, callback, false);
        // For -3 the map is filled here, with empty strings for the text fields, -1 for the
        // numeric ones and -3 in RfidDefaultState. For -1 the filling is left to
        // DataCheckWiFi.setFailData.
        if (isBusy == -3) {
            dataMap.put("RfidUuid", "");
            dataMap.put("RfidBarCode", "");
            dataMap.put("RfidBatchSerialNumber", "");
            dataMap.put("RfidAllPaperMetres", -1);
            dataMap.put("RfidUsedPaperMetres", -1);
            dataMap.put("RfidConsumablesType", -1);
            dataMap.put("RfidDefaultState", -3);
            return dataMap;
        } else if (isBusy == -1) {
            DataCheckWiFi.setFailData(dataMap);
            return dataMap;
        }

        // This send takes no header, length or flag. The map built by checkPrinterRfidParameter
        // from the reply is returned in place of the one created above.
        byte[] success = DataSendWiFi.printerRFIDInfoGetterInstructionSend(outputStream, inputStream, callback);

        return DataCheckWiFi.checkPrinterRfidParameter(success);
    }

    /**
     * @param outputStream
     * @param inputStream
     * @param callback
     * @return
     * @function 获取打印机 Rfid 打印 成功次数
     */
    @Override
    public HashMap<String, Object> getPrinterRfidSuccessTimes(OutputStream outputStream, InputStream inputStream, Callback callback) {
        HashMap<String, Object> dataMap = new HashMap<>(3);

        int isBusy = DataSendWiFi.queryPrinterIsBusyInstructionSend(outputStream, inputStream, callback, false);
        // Both failure branches fill the same three keys and differ only in RfidDefaultState,
        // which carries the pre-check code; both counts are -1 either way.
        if (isBusy == -3) {
            dataMap.put("RfidDefaultState", -3);
            dataMap.put("RfidReadTotalNumber", -1);
            dataMap.put("RfidReadSuccessNumber", -1);
            return dataMap;
        } else if (isBusy == -1) {
            dataMap.put("RfidDefaultState", -1);
            dataMap.put("RfidReadTotalNumber", -1);
            dataMap.put("RfidReadSuccessNumber", -1);
            return dataMap;
        }

        // On success the map from DataCheckWiFi.getPrinterRfidSuccessTimes is returned, not the
        // presized one above.
        byte[] success = DataSendWiFi.getPrinterRfidSuccessTimes(outputStream, inputStream, callback, false);
        return DataCheckWiFi.getPrinterRfidSuccessTimes(success);
    }

    /**
     * @param outputStream
     * @param inputStream
     * @param callback
     * @return
     * @function 获取打印机 SN码
     */
    @Override
    public String getPrinterSn(OutputStream outputStream, InputStream inputStream, Callback callback) {
        int isBusy = DataSendWiFi.queryPrinterIsBusyInstructionSend(outputStream, inputStream, callback, false);
        if (isBusy == -3) {
            return "-3";
        } else if (isBusy == -1) {
            return "-1";
        }

        // Serial-number query with a length argument of 12; the header is then stripped before
        // decoding.
        byte[] success = DataSendWiFi.printerSnGetterInstructionSend(outputStream, inputStream, InstructionSetWiFi.getInstance().getPrinterSerialNumberSuccessHead(), 12, callback, false);
        byte[] bytes = DataCheckWiFi.parseContainHeadData(success, InstructionSetWiFi.getInstance().getPrinterSerialNumberSuccessHead());
        // A missing header gives "-1", matching the failed pre-check string.
        if (bytes == null) return "-1";
        else return DataCheckWiFi.checkPrinterSn(bytes);
    }

    /**
     * @param outputStream
     * @param inputStream
     * @param callback
     * @return
     * @function 获取打印机软件版本号
     */
    @Override
    public String getPrinterSoftWareVersion(OutputStream outputStream, InputStream inputStream, Callback callback) {
        int isBusy = DataSendWiFi.queryPrinterIsBusyInstructionSend(outputStream, inputStream, callback, false);
        if (isBusy == -3) {
            return "-3";
        } else if (isBusy == -1) {
            return "-1";
        }

        // Software-version query with a length argument of 9, the same as the hardware-version
        // query.
        byte[] success = DataSendWiFi.printerSoftWareVersionGetterInstructionSend(outputStream, inputStream, InstructionSetWiFi.getInstance().getPrinterSoftwareVersionSuccessHead(), 9, callback, false);
        byte[] bytes = DataCheckWiFi.parseContainHeadData(success, InstructionSetWiFi.getInstance().getPrinterSoftwareVersionSuccessHead());
        if (null == bytes) return "-1";
        else return DataCheckWiFi.checkPrinterSoftWareVersion(bytes);
    }

    /**
     * 打印机打印历史 version >= 1.19
     *
     * @param outputStream
     * @param inputStream
     * @param callback
     * @return
     */
    @Override
    public ArrayList<PrintingHistoryData> getPrintingHistory(OutputStream outputStream, InputStream inputStream, Callback callback) {
        ArrayList<PrintingHistoryData> dataArrayList = new ArrayList<>();
        // The version gate runs before any I/O, so below 1.19 an empty list comes back and the
        // printer is never contacted.
        if (JCPrinter.sPrinterInfo.getPrinterSoftwareVersionNumber() < 1.19) return dataArrayList;

        int isBusy = DataSendWiFi.queryPrinterIsBusyInstructionSend(outputStream, inputStream, callback, false);
        // A failed pre-check gives a one-element list whose count, limit and UUID all carry the
        // code, for example -3, -3 and "-3", rather than an empty list.
        if (isBusy == -3) {
            PrintingHistoryData mPrintingHistoryData = new PrintingHistoryData();
            mPrintingHistoryData.setAlreadyUsedNumberl(-3);
            mPrintingHistoryData.setLimitNumber(-3);
            mPrintingHistoryData.setUuId("-3");
            dataArrayList.add(mPrintingHistoryData);
            return dataArrayList;
        } else if (isBusy == -1) {
            PrintingHistoryData mPrintingHistoryData = new PrintingHistoryData();
            mPrintingHistoryData.setAlreadyUsedNumberl(-1);
            mPrintingHistoryData.setLimitNumber(-1);
            mPrintingHistoryData.setUuId("-1");
            dataArrayList.add(mPrintingHistoryData);
            return dataArrayList;
        }

        byte[] success = DataSendWiFi.printerPrintingHistorySend(outputStream, inputStream, callback, false);
        // An empty reply gives the empty list. A non-empty reply is parsed by printingHistoryData,
        // which also receives the callback.
        if (success.length <= 0) return dataArrayList;
        else return DataCheckWiFi.printingHistoryData(success, callback);
    }

    /**
     * @function 是否可获取打印机历史
     * @return
     * @remind 打印机软件版本 >= 1.19，才可获取打印机打印历史
     */
    @Override
    public boolean isSupportGetPrinterHistory() {
        // Uses the same cached-version test as the gate in getPrintingHistory, so it predicts
        // whether that method will query the printer or return an empty list.
        return JCPrinter.sPrinterInfo.getPrinterSoftwareVersionNumber() >= 1.19;
    }

    /**
     * @return boolean
     * @Descripetion 获取当前打印机是否支持RFID写入
     * @Parameter none
     */
    @Override
    public boolean isPrinterSupportrWriteRfid() {
        // Always false; unlike the history check, no version is consulted.
        return false;
    }
}
