/*
 * Answers printer queries for this model by sending instructions through DataSend over the given
 * streams, and parses the information, RFID and history replies with DataCheck. Each DataSend call
 * passes false as its last argument. RFID support and RFID writing are read from the shared
 * JCPrinter.sPrinterInfo, so that object must be filled before those queries run. Network state
 * always reports -2, the same value the RFID branch uses to mark unsupported fields.
 */
package com.melbebex.www.jcprintersdk.printer.b21spp.b21c2b;

import com.melbebex.www.jcprintersdk.Constant;
import com.melbebex.www.jcprintersdk.bean.PrinterInfo;
import com.melbebex.www.jcprintersdk.bean.PrintingHistoryData;
import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.data.DataCheck;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.heartbeatutil.HeartBeatConstant;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.printer.b21spp.B21PrinterInfoGetter;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * B21C2B打印机信息查询
 *
 */
public class B21C2BPrinterInfoGetter extends B21PrinterInfoGetter {
    @Override
    public int getLabelType(OutputStream outputStream, InputStream inputStream, Callback callback) {
        return DataSend.printerLabelGetterInstructionSend(outputStream, inputStream, Constant.GET_PRINTER_LABEL_TYPE_SUCCESS_HEAD, 8, callback, false);
    }

    @Override
    public int getPrinterDensity(OutputStream outputStream, InputStream inputStream, Callback callback) {
        return DataSend.printerDensityGetterInstructionSend(outputStream, inputStream, Constant.GET_PRINTER_DENSITY_SUCCESS_HEAD, 8, callback, false);
    }

    @Override
    public PrinterInfo getPrinterInformation(OutputStream outputStream, InputStream inputStream, Callback callback) {
        PrinterInfo printerInfo = new PrinterInfo();

        byte[] results = DataSend.getPrinterInformation(outputStream, inputStream, callback, false);
        // Unsupported and busy replies are checked before parsing and return an otherwise empty
        // PrinterInfo flagged -2 or -3; any other reply is parsed into a new object, and the one
        // created above is dropped.
        if (DataCheck.isContainData(results, Constant.PRINTER_NOT_SUPPORTED)) {
            printerInfo.setIsSupportGetPrinterInfo(-2);
            return printerInfo;
        }
        if (DataCheck.isContainData(results, Constant.PRINTER_IS_BUSY)) {
            printerInfo.setIsSupportGetPrinterInfo(-3);
            return printerInfo;
        }
        return DataCheck.checkPrinterInformation(results, false);
    }

    @Override
    public HashMap<String, Object> getPrinterRfidParameter(OutputStream outputStream, InputStream inputStream, Callback callback, String deviceId) {
        // Without RFID support no instruction is sent; the seven keys are filled with empty
        // strings for the text fields and -2 for the numeric ones.
        if (!JCPrinter.sPrinterInfo.isSupportRfid()) {
            HashMap<String, Object> rfidMap = new HashMap<>(7);
            rfidMap.put("RfidUuid", "");
            rfidMap.put("RfidBarCode", "");
            rfidMap.put("RfidBatchSerialNumber", "");
            rfidMap.put("RfidAllPaperMetres", -2);
            rfidMap.put("RfidUsedPaperMetres", -2);
            rfidMap.put("RfidConsumablesType", -2);
            rfidMap.put("RfidDefaultState", -2);
            //若不支持则返回为-2
            return rfidMap;
        } else {
            byte[] results = DataSend.printerRFIDInfoGetterInstructionSend(outputStream, inputStream, callback, false);
            //校验rfid参数
            return DataCheck.checkPrinterRfidParameter(results);
        }
    }

    @Override
    public int getPrinterNetworkState(OutputStream outputStream, InputStream inputStream, Callback callback) {
        return -2;
    }

    @Override
    public int getPrinterSpeed(OutputStream outputStream, InputStream inputStream, Callback callback) {
        return DataSend.printerSpeedGetterInstructionSend(outputStream, inputStream, Constant.GET_PRINTER_SPEED_SUCCESS_HEAD, 8, callback, false);
    }

    /**
     * History and successful-RFID retrieval are reported as supported for every printer of this
     * model, while RFID writing defers to the stored printer info.
     */
    @Override
    public boolean isSupportGetPrinterSuccessRfid() {
        return true;
    }

    @Override
    public boolean isPrinterSupportrWriteRfid() {
        return JCPrinter.sPrinterInfo.isPrinterSupportrWriteRfid();
    }

    @Override
    public boolean isSupportGetPrinterHistory() {
        return true;
    }

    @Override
    public ArrayList<PrintingHistoryData> getPrintingHistory(OutputStream outputStream, InputStream inputStream, Callback callback) {
        ArrayList<PrintingHistoryData> printingHistoryDataArrayList = new ArrayList<>();
        // The heartbeat is paused around the history request and resumed after it returns; an
        // exception from the send would leave it paused.
        HeartBeatConstant.getInstance().setBeat(false);
        byte[] results = DataSend.printerPrintingHistorySend(outputStream, inputStream, callback, false);
        HeartBeatConstant.getInstance().setBeat(true);
        // An empty reply yields the empty list created above instead of being parsed.
        if (results.length > 0) {
            printingHistoryDataArrayList = DataCheck.printingHistoryData(results, callback);
        }
        return printingHistoryDataArrayList;
    }
}
