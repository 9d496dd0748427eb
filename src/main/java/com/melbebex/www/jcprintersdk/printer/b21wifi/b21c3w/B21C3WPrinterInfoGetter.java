/*
 * Static factory choosing the getter by connectType: 1 gives a new B21C3WPrinterInfoGetter, a
 * B21WiFiPrinterInfoGetter subclass, and any other value a new B21C3BPrinterInfoGetter. Each call
 * builds a fresh object, unlike the shared print task.
 */
package com.melbebex.www.jcprintersdk.printer.b21wifi.b21c3w;

import com.melbebex.www.jcprintersdk.printer.b21spp.b21c3b.B21C3BPrinterInfoGetter;
import com.melbebex.www.jcprintersdk.printer.b21wifi.B21WiFiPrinterInfoGetter;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoGetter;

/**
 * B21C3W打印机信息查询：WiFi连接（connectType 1）走WiFi指令集，蓝牙连接走B21C3B的蓝牙指令集
 */
public class B21C3WPrinterInfoGetter extends B21WiFiPrinterInfoGetter {

    public static PrinterInfoGetter getB21C3WPrinterInfoGetter(int connectType) {
        if (connectType == 1) {
            return new B21C3WPrinterInfoGetter();
        }
        return new B21C3BPrinterInfoGetter();
    }
}
