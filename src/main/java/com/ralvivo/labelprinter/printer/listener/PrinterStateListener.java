package com.ralvivo.labelprinter.printer.listener;

/**
 * 连接服务状态：0 未连接，1 监听，2 连接中，3 已连接
 */
public interface PrinterStateListener {

    void onConnectStateChanged(int state);
}
