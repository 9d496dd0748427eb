package com.melbebex.www.jcprintersdk.printer.b21spp.b21l2b;

import com.melbebex.www.jcprintersdk.printer.b21spp.B21PrinterInfoGetter;

/**
 * B21L2B打印机信息查询：与B21（蓝牙）同一指令集
 */
public class B21L2BPrinterInfoGetter extends B21PrinterInfoGetter {
}
