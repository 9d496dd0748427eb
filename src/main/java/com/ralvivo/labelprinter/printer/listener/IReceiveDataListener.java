package com.ralvivo.labelprinter.printer.listener;

/**
 * 打印机上报的数据（首字节为状态码）
 */
public interface IReceiveDataListener {

    void onReceiveData(byte[] data);
}
