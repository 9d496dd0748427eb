package com.melbebex.www.jcprintersdk.printer.b21spp.b21c3b;

import com.melbebex.www.jcprintersdk.printer.b21spp.B21PrinterInfoSetter;

/**
 * B21C3B打印机信息设置：与B21（蓝牙）同一指令集
 */
public class B21C3BPrinterInfoSetter extends B21PrinterInfoSetter {
}
