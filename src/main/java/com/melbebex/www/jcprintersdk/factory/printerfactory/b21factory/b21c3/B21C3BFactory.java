/*
 * Supplies the B21C3B model's print task, info getter and info setter through the three overrides
 * of AbstractB21SppFactory, and holds no state of its own.
 */
package com.melbebex.www.jcprintersdk.factory.printerfactory.b21factory.b21c3;

import com.melbebex.www.jcprintersdk.factory.printerfactory.b21factory.AbstractB21SppFactory;
import com.melbebex.www.jcprintersdk.printer.b21spp.b21c3b.B21C3BPrintTask;
import com.melbebex.www.jcprintersdk.printer.b21spp.b21c3b.B21C3BPrinterInfoGetter;
import com.melbebex.www.jcprintersdk.printer.b21spp.b21c3b.B21C3BPrinterInfoSetter;
import com.melbebex.www.jcprintersdk.printerInterface.PrintTask;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoGetter;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoSetter;

public class B21C3BFactory extends AbstractB21SppFactory {

    @Override
    public PrintTask getPrintTask() {
        // The task is not constructed here; it comes from B21C3BPrintTask.getInstance(), unlike
        // the getter and setter below.
        return B21C3BPrintTask.getInstance();
    }

    @Override
    public PrinterInfoGetter getPrinterGetter() {
        // A new getter is built on every call, so two calls never return the same object.
        return new B21C3BPrinterInfoGetter();
    }

    @Override
    public PrinterInfoSetter getPrinterSetter() {
        return new B21C3BPrinterInfoSetter();
    }
}
