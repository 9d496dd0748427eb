/*
 * Chooses the print task by connectType: 1 yields this class's lazily created shared instance, a
 * B21WiFiPrintTask subclass, while any other value, 0 and negatives included, returns whatever
 * B21C2BPrintTask.getInstance gives. Both paths return the PrintTask interface, so callers need
 * not know the class.
 */
package com.melbebex.www.jcprintersdk.printer.b21wifi.b21c2w;

import com.melbebex.www.jcprintersdk.printer.b21spp.b21c2b.B21C2BPrintTask;
import com.melbebex.www.jcprintersdk.printer.b21wifi.B21WiFiPrintTask;
import com.melbebex.www.jcprintersdk.printerInterface.PrintTask;

/**
 * B21C2W打印：WiFi连接（connectType 1）走WiFi指令集，蓝牙连接走B21C2B的蓝牙指令集
 */
public class B21C2WPrintTask extends B21WiFiPrintTask {

    private static B21C2WPrintTask sB21C2WPrintTask;

    public static PrintTask getInstance(int connectType) {
        if (connectType != 1) {
            return B21C2BPrintTask.getInstance();
        }
        if (sB21C2WPrintTask == null) {
            synchronized (B21C2WPrintTask.class) {
                if (sB21C2WPrintTask == null) {
                    sB21C2WPrintTask = new B21C2WPrintTask();
                }
            }
        }
        return sB21C2WPrintTask;
    }
}
