/*
 * Holds one Bluetooth printer's address, name and BluetoothDevice, filled in through the public
 * fields and setters or in one step from a device by the static converter.
 */
package com.ralvivo.labelprinter.sdk;

import android.bluetooth.BluetoothDevice;

public class PrinterInfo {

    public String address;
    public String name;

    public BluetoothDevice device;

    public PrinterInfo() {

    }

    /**
     * Returns null for a null device; otherwise reads the address and name once, so a later name
     * change on the device does not update this copy.
     */
    public static PrinterInfo convertToPrinterinfo(BluetoothDevice device) {
        if (device != null) {
            PrinterInfo printerInfo = new PrinterInfo();
            printerInfo.address = device.getAddress();
            printerInfo.name = device.getName();
            printerInfo.device = device;
            return printerInfo;
        } else {
            return null;
        }
    }

    public String getAddress() {
        return address;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getName() {
        return name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * Prints address and name only; the device field is left out.
     */
    @Override
    public String toString() {
        return "PrinterInfo{" +
                "address='" + address + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
