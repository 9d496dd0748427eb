/*
 * Supplies the B21L2W model's print task, info getter and info setter, passing the connect type
 * fixed at construction to each of the model's static lookups.
 */
package com.melbebex.www.jcprintersdk.factory.printerfactory.b21factory.b21l2;

import com.melbebex.www.jcprintersdk.factory.printerfactory.b21factory.AbstractB21WiFiFactory;
import com.melbebex.www.jcprintersdk.printer.b21wifi.b21l2w.B21L2WPrintTask;
import com.melbebex.www.jcprintersdk.printer.b21wifi.b21l2w.B21L2WPrinterInfoGetter;
import com.melbebex.www.jcprintersdk.printer.b21wifi.b21l2w.B21L2WPrinterInfoSetter;
import com.melbebex.www.jcprintersdk.printerInterface.PrintTask;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoGetter;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoSetter;

public class B21L2WFactory extends AbstractB21WiFiFactory {

    /**
     * Set once in the constructor and never changed, so every object this factory returns is
     * requested with the same value.
     */
    private int mConnectType;

    public B21L2WFactory(int connectType) {
        mConnectType = connectType;
    }

    @Override
    public PrintTask getPrintTask() {
        return B21L2WPrintTask.getInstance(mConnectType);
    }

    @Override
    public PrinterInfoGetter getPrinterGetter() {
        return B21L2WPrinterInfoGetter.getB21L2WPrinterInfoGetter(mConnectType);
    }

    @Override
    public PrinterInfoSetter getPrinterSetter() {
        // Here the setter comes from a getB21L2WPrinterInfoSetter lookup, whereas the C2W and C3W
        // factories call a method named after the class.
        return B21L2WPrinterInfoSetter.getB21L2WPrinterInfoSetter(mConnectType);
    }
}
