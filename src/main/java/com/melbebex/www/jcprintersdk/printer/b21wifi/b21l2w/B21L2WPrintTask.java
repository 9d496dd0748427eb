/*
 * Chooses the print task by connectType: 1 yields this class's lazily created shared instance, a
 * B21WiFiPrintTask subclass, while any other value, 0 and negatives included, returns the shared
 * B21L2BPrintTask instance. Both paths return the PrintTask interface, so callers need not know
 * the class.
 */
package com.melbebex.www.jcprintersdk.printer.b21wifi.b21l2w;

import com.melbebex.www.jcprintersdk.printer.b21spp.b21l2b.B21L2BPrintTask;
import com.melbebex.www.jcprintersdk.printer.b21wifi.B21WiFiPrintTask;
import com.melbebex.www.jcprintersdk.printerInterface.PrintTask;

/**
 * B21L2W打印：WiFi连接（connectType 1）走WiFi指令集，蓝牙连接走B21L2B的蓝牙指令集
 */
public class B21L2WPrintTask extends B21WiFiPrintTask {

    private static B21L2WPrintTask sB21L2WPrintTask;

    public static PrintTask getInstance(int connectType) {
        if (connectType != 1) {
            return B21L2BPrintTask.getInstance();
        }
        if (sB21L2WPrintTask == null) {
            synchronized (B21L2WPrintTask.class) {
                if (sB21L2WPrintTask == null) {
                    sB21L2WPrintTask = new B21L2WPrintTask();
                }
            }
        }
        return sB21L2WPrintTask;
    }
}
