/*
 * Chooses the print task by connectType: 1 yields this class's lazily created shared instance, a
 * B21WiFiPrintTask subclass, while any other value, 0 and negatives included, returns the shared
 * B21C3BPrintTask instance. Both paths return the PrintTask interface, so callers need not know
 * the class.
 */
package com.melbebex.www.jcprintersdk.printer.b21wifi.b21c3w;

import com.melbebex.www.jcprintersdk.printer.b21spp.b21c3b.B21C3BPrintTask;
import com.melbebex.www.jcprintersdk.printer.b21wifi.B21WiFiPrintTask;
import com.melbebex.www.jcprintersdk.printerInterface.PrintTask;

/**
 * B21C3W打印：WiFi连接（connectType 1）走WiFi指令集，蓝牙连接走B21C3B的蓝牙指令集
 */
public class B21C3WPrintTask extends B21WiFiPrintTask {

    private static B21C3WPrintTask sB21C3WPrintTask;

    public static PrintTask getInstance(int connectType) {
        if (connectType != 1) {
            return B21C3BPrintTask.getInstance();
        }
        if (sB21C3WPrintTask == null) {
            synchronized (B21C3WPrintTask.class) {
                if (sB21C3WPrintTask == null) {
                    sB21C3WPrintTask = new B21C3WPrintTask();
                }
            }
        }
        return sB21C3WPrintTask;
    }
}
