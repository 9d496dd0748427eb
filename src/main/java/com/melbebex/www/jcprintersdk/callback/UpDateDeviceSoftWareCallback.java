/*
 * Firmware upgrade listener passed to PrinterInfoSetter.setUpdateFirmwareRequest; progress arrives
 * as a String.
 */
package com.melbebex.www.jcprintersdk.callback;

/**
 * 固件升级回调
 */
public interface UpDateDeviceSoftWareCallback {

    void onUpgradeProgress(String progress);

    void onUpgradeSuccess();

    void onUpdateAbnormal(int errorCode);
}
