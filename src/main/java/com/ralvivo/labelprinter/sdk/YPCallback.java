package com.ralvivo.labelprinter.sdk;

/**
 * Only the Bluetooth and connection callbacks carry the printer. Printer-state updates arrive
 * without one.
 */
public interface YPCallback {

    /**
     * 蓝牙状态回调
     * @param state  蓝牙状态
     * @param printerInfo  打印机信息
     */
    void onPrinterBTState(MalibYpSdkApi.BTState state, PrinterInfo printerInfo);

    /**
     * 打印机连接状态回调
     * @param printerConState 连接状态
     * @param printerInfo 打印机信息
     */
    void onPrinterConState(MalibYpSdkApi.PrinterConState printerConState, PrinterInfo printerInfo);

    /**
     * 打印机状态回调
     * @param state 打印机状态
     */
    void onPrinterState(MalibYpSdkApi.PrinterState state);

}
