/*
 * Connection and status listener; PrinterInfoGetter and PrinterInfoSetter methods take it
 * alongside their stream arguments.
 */
package com.melbebex.www.jcprintersdk.callback;

/**
 * 打印机连接与状态回调
 */
public interface Callback {

    void onConnectSuccess(String address, int connectType);

    void onDisConnect();

    void onCoverStatus(int coverStatus);

    void onElectricityChange(int powerLevel);

    void onPaperStatus(int paperStatus);

    void onHeartDisConnect();
}
