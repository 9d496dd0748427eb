/*
 * Holds a printer's name, address and IP as plain strings behind getters and setters, all starting
 * null; implementing Serializable lets instances pass through Java serialization as long as the
 * fields stay serializable types.
 */
package com.melbebex.www.jcprintersdk.bean;

import java.io.Serializable;

/**
 * 打印机设备信息
 */
public class PrinterDevice implements Serializable {

    /**
     * 设备名称
     */
    private String deviceName;
    /**
     * 设备地址
     */
    private String deviceAddress;
    /**
     * 设备IP
     */
    private String deviceIp;

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

}
