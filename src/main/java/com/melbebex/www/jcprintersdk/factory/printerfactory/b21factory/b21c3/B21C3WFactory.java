/*
 * Supplies the B21C3W model's print task, info getter and info setter, passing the connect type
 * fixed at construction to each of the model's static lookups.
 */
package com.melbebex.www.jcprintersdk.factory.printerfactory.b21factory.b21c3;

import com.melbebex.www.jcprintersdk.factory.printerfactory.b21factory.AbstractB21WiFiFactory;
import com.melbebex.www.jcprintersdk.printer.b21wifi.b21c3w.B21C3WPrintTask;
import com.melbebex.www.jcprintersdk.printer.b21wifi.b21c3w.B21C3WPrinterInfoGetter;
import com.melbebex.www.jcprintersdk.printer.b21wifi.b21c3w.B21C3WPrinterInfoSetter;
import com.melbebex.www.jcprintersdk.printerInterface.PrintTask;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoGetter;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoSetter;

public class B21C3WFactory extends AbstractB21WiFiFactory {

    /**
     * Set once in the constructor and never changed, so every object this factory returns is
     * requested with the same value.
     */
    private int mConnectType;

    public B21C3WFactory(int connectType) {
        mConnectType = connectType;
    }

    @Override
    public PrintTask getPrintTask() {
        return B21C3WPrintTask.getInstance(mConnectType);
    }

    @Override
    public PrinterInfoGetter getPrinterGetter() {
        return B21C3WPrinterInfoGetter.getB21C3WPrinterInfoGetter(mConnectType);
    }

    @Override
    public PrinterInfoSetter getPrinterSetter() {
        // The setter comes from a static method that carries the class's own name, not from a
        // constructor call.
        return B21C3WPrinterInfoSetter.B21C3WPrinterInfoSetter(mConnectType);
    }
}
