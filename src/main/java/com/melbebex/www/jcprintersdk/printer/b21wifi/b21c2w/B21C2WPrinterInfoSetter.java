/*
 * Static method named like the class, which picks the setter by connectType: 1 gives a new
 * B21C2WPrinterInfoSetter, any other value a new B21C2BPrinterInfoSetter. Having a return type, it
 * is a method, not a constructor, and allocates on each call.
 */
package com.melbebex.www.jcprintersdk.printer.b21wifi.b21c2w;

import com.melbebex.www.jcprintersdk.printer.b21spp.b21c2b.B21C2BPrinterInfoSetter;
import com.melbebex.www.jcprintersdk.printer.b21wifi.B21WiFiPrinterInfoSetter;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoSetter;

/**
 * B21C2W打印机信息设置：WiFi连接（connectType 1）走WiFi指令集，蓝牙连接走B21C2B的蓝牙指令集
 */
public class B21C2WPrinterInfoSetter extends B21WiFiPrinterInfoSetter {

    public static PrinterInfoSetter B21C2WPrinterInfoSetter(int connectType) {
        if (connectType == 1) {
            return new B21C2WPrinterInfoSetter();
        }
        return new B21C2BPrinterInfoSetter();
    }
}
