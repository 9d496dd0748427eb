package com.ralvivo.labelprinter.printer.listener;

import com.ralvivo.labelprinter.sdk.PrinterInfo;

/**
 * 蓝牙搜索结果
 */
public interface DiscoveryDevicesListener {

    void onDeviceFound(PrinterInfo printerInfo);

    void onDiscoveryFinished();
}
