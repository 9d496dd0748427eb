/*
 * Static factory choosing the getter by connectType: 1 gives a new B21L2WPrinterInfoGetter, a
 * B21WiFiPrinterInfoGetter subclass, and any other value a new B21L2BPrinterInfoGetter. Each call
 * builds a fresh object, unlike the shared print task.
 */
package com.melbebex.www.jcprintersdk.printer.b21wifi.b21l2w;

import com.melbebex.www.jcprintersdk.printer.b21spp.b21l2b.B21L2BPrinterInfoGetter;
import com.melbebex.www.jcprintersdk.printer.b21wifi.B21WiFiPrinterInfoGetter;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoGetter;

/**
 * B21L2W打印机信息查询：WiFi连接（connectType 1）走WiFi指令集，蓝牙连接走B21L2B的蓝牙指令集
 */
public class B21L2WPrinterInfoGetter extends B21WiFiPrinterInfoGetter {

    public static PrinterInfoGetter getB21L2WPrinterInfoGetter(int connectType) {
        if (connectType == 1) {
            return new B21L2WPrinterInfoGetter();
        }
        return new B21L2BPrinterInfoGetter();
    }
}
