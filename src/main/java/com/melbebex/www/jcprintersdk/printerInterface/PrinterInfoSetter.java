/*
 * Write-side contract for one printer type: each setting call takes the streams and a Callback and
 * returns an int result, while the firmware upgrade returns nothing and reports through
 * UpDateDeviceSoftWareCallback. The B21C2W, B21C3W and B21L2W setter factories pick the
 * implementation per connectType.
 */
package com.melbebex.www.jcprintersdk.printerInterface;

import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.callback.UpDateDeviceSoftWareCallback;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * 打印机信息设置器：每个机型按自己的指令集设置打印机
 */
public interface PrinterInfoSetter {

    /**
     * Argument order differs: setLabelType, setPositioningCalibration and
     * setBluetoothDistributionNetwork put their values before deviceVersion, while print mode,
     * density, speed, language and auto shut-down time put deviceVersion first.
     */
    int setLabelType(int labelType, String deviceVersion, OutputStream outputStream, InputStream inputStream, Callback callback);

    int setPrintMode(String deviceVersion, int printMode, OutputStream outputStream, InputStream inputStream, Callback callback);

    int setPrinterDensity(String deviceVersion, int density, OutputStream outputStream, InputStream inputStream, Callback callback);

    int setPrinterSpeed(String deviceVersion, int speed, OutputStream outputStream, InputStream inputStream, Callback callback);

    int setPrinterLanguage(String deviceVersion, int language, OutputStream outputStream, InputStream inputStream, Callback callback);

    int setPrinterReset(OutputStream outputStream, InputStream inputStream, Callback callback);

    int setPrinterAutoShutDownTime(String deviceVersion, int time, OutputStream outputStream, InputStream inputStream, Callback callback);

    int setPositioningCalibration(int calibration, String deviceVersion, OutputStream outputStream, InputStream inputStream, Callback callback);

    int setBluetoothDistributionNetwork(String ssid, String password, String deviceVersion, OutputStream outputStream, InputStream inputStream, Callback callback);

    /**
     * Firmware arrives as a byte array with a separate checkValue string;
     * cancelUpdateFirmwareRequest takes no arguments, so whatever it stops must be reachable
     * without them.
     */
    void setUpdateFirmwareRequest(String deviceVersion, String deviceModel, byte[] firmware, String checkValue, OutputStream outputStream, InputStream inputStream, UpDateDeviceSoftWareCallback callback);

    void cancelUpdateFirmwareRequest();
}
