/*
 * Applies settings on this model by forwarding each value to the matching DataSend setter
 * instruction, with false as the final argument, and returning its result code. Bluetooth network
 * provisioning and print mode send nothing and return -2, the code the info getter also uses for
 * unsupported features. deviceId is ignored by every method that takes it.
 */
package com.melbebex.www.jcprintersdk.printer.b21spp.b21c2b;

import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printer.b21spp.B21PrinterInfoSetter;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * B21C2B打印机信息设置
 *
 */
public class B21C2BPrinterInfoSetter extends B21PrinterInfoSetter {
    @Override
    public int setPrinterDensity(String deviceId, int density, OutputStream outputStream, InputStream inputStream, Callback callback) {
        return DataSend.printerDensitySetterInstructionSend(density, outputStream, inputStream, callback, false);
    }

    @Override
    public int setLabelType(int labelType, String deviceId, OutputStream outputStream, InputStream inputStream, Callback callback) {
        return DataSend.printerLabelSetterInstructionSend(labelType, outputStream, inputStream, callback, false);
    }

    @Override
    public int setPrinterAutoShutDownTime(String deviceId, int time, OutputStream outputStream, InputStream inputStream, Callback callback) {
        return DataSend.printerAutoShutDownTimeSetterInstructionSend(time, outputStream, inputStream, callback, false);
    }

    @Override
    public int setBluetoothDistributionNetwork(String ssid, String password, String mac, OutputStream outputStream, InputStream inputStream, Callback callback) {
        // ssid, password and mac are unused; the streams are not touched.
        return -2;
    }

    @Override
    public int setPositioningCalibration(int paperHeightMM, String deviceId, OutputStream outputStream, InputStream inputStream, Callback callback) {
        // Only the paper height in millimetres goes into the calibration instruction.
        return DataSend.printerLabelPositioningCalibrationSetterInstructionSend(paperHeightMM, outputStream, inputStream, callback, false);
    }

    @Override
    public int setPrinterReset(OutputStream outputStream, InputStream inputStream, Callback callback) {
        return DataSend.printerResetSetterInstructionSend(outputStream, inputStream, callback, false);
    }

    @Override
    public int setPrinterSpeed(String deviceId, int speed, OutputStream outputStream, InputStream inputStream, Callback callback) {
        return DataSend.printerSpeedSetterInstructionSend(speed, outputStream, inputStream, callback, false);
    }

    @Override
    public int setPrintMode(String deviceId, int printModel, OutputStream outputStream, InputStream inputStream, Callback callback) {
        return -2;
    }
}
