/*
 * Static factory choosing the setter by connectType: 1 gives a new B21L2WPrinterInfoSetter, a
 * B21WiFiPrinterInfoSetter subclass, and any other value a new B21L2BPrinterInfoSetter. Each call
 * builds a fresh object, unlike the shared print task.
 */
package com.melbebex.www.jcprintersdk.printer.b21wifi.b21l2w;

import com.melbebex.www.jcprintersdk.printer.b21spp.b21l2b.B21L2BPrinterInfoSetter;
import com.melbebex.www.jcprintersdk.printer.b21wifi.B21WiFiPrinterInfoSetter;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoSetter;

/**
 * B21L2W打印机信息设置：WiFi连接（connectType 1）走WiFi指令集，蓝牙连接走B21L2B的蓝牙指令集
 */
public class B21L2WPrinterInfoSetter extends B21WiFiPrinterInfoSetter {

    public static PrinterInfoSetter getB21L2WPrinterInfoSetter(int connectType) {
        if (connectType == 1) {
            return new B21L2WPrinterInfoSetter();
        }
        return new B21L2BPrinterInfoSetter();
    }
}
