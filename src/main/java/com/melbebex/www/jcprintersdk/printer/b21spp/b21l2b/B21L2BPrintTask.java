/*
 * Holds one lazily created shared instance of a B21PrintTask subclass with no instance members of
 * its own, so it prints with the inherited behaviour; B21L2WPrintTask hands this instance out for
 * connectType values other than 1.
 */
package com.melbebex.www.jcprintersdk.printer.b21spp.b21l2b;

import com.melbebex.www.jcprintersdk.printer.b21spp.B21PrintTask;

/**
 * B21L2B打印：与B21（蓝牙）打印同一指令集
 */
public class B21L2BPrintTask extends B21PrintTask {

    private static B21L2BPrintTask sB21L2BPrintTask;

    public static B21PrintTask getInstance() {
        if (sB21L2BPrintTask == null) {
            synchronized (B21L2BPrintTask.class) {
                if (sB21L2BPrintTask == null) {
                    sB21L2BPrintTask = new B21L2BPrintTask();
                }
            }
        }
        return sB21L2BPrintTask;
    }
}
