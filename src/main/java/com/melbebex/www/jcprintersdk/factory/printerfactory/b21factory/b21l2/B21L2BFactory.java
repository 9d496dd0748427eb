/*
 * Supplies the B21L2B model's print task, info getter and info setter through the three overrides
 * of AbstractB21SppFactory, and holds no state of its own.
 */
package com.melbebex.www.jcprintersdk.factory.printerfactory.b21factory.b21l2;

import com.melbebex.www.jcprintersdk.factory.printerfactory.b21factory.AbstractB21SppFactory;
import com.melbebex.www.jcprintersdk.printer.b21spp.b21l2b.B21L2BPrintTask;
import com.melbebex.www.jcprintersdk.printer.b21spp.b21l2b.B21L2BPrinterInfoGetter;
import com.melbebex.www.jcprintersdk.printer.b21spp.b21l2b.B21L2BPrinterInfoSetter;
import com.melbebex.www.jcprintersdk.printerInterface.PrintTask;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoGetter;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoSetter;

public class B21L2BFactory extends AbstractB21SppFactory {

    @Override
    public PrintTask getPrintTask() {
        // The task is not constructed here; it comes from B21L2BPrintTask.getInstance(), unlike
        // the getter and setter below.
        return B21L2BPrintTask.getInstance();
    }

    @Override
    public PrinterInfoGetter getPrinterGetter() {
        // A new getter is built on every call, so two calls never return the same object.
        return new B21L2BPrinterInfoGetter();
    }

    @Override
    public PrinterInfoSetter getPrinterSetter() {
        return new B21L2BPrinterInfoSetter();
    }
}
