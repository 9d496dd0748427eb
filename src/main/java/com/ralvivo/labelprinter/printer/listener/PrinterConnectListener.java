package com.ralvivo.labelprinter.printer.listener;

/**
 * 打印机蓝牙连接结果
 */
public interface PrinterConnectListener {

    void onBTDeviceConnected(String address, String name);

    void onBTDeviceDisconnected();

    void onBTDeviceConnectFailed();
}
