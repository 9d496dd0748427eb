/*
 * Holds one lazily created shared instance of a B21PrintTask subclass with no instance members of
 * its own, so it prints with the inherited behaviour; B21C3WPrintTask hands this instance out for
 * connectType values other than 1.
 */
package com.melbebex.www.jcprintersdk.printer.b21spp.b21c3b;

import com.melbebex.www.jcprintersdk.printer.b21spp.B21PrintTask;

/**
 * B21C3B打印：与B21（蓝牙）打印同一指令集
 */
public class B21C3BPrintTask extends B21PrintTask {

    private static B21C3BPrintTask sB21C3BPrintTask;

    public static B21PrintTask getInstance() {
        if (sB21C3BPrintTask == null) {
            synchronized (B21C3BPrintTask.class) {
                if (sB21C3BPrintTask == null) {
                    sB21C3BPrintTask = new B21C3BPrintTask();
                }
            }
        }
        return sB21C3BPrintTask;
    }
}
