/*
 * Supplies the B21 Wi-Fi printer components behind the AbstractFactory interface: a print task
 * plus an info getter and setter from the b21wifi package. Callers pick this factory and then ask
 * it for whichever component they need.
 */
package com.melbebex.www.jcprintersdk.factory.printerfactory;

import com.melbebex.www.jcprintersdk.factory.AbstractFactory;
import com.melbebex.www.jcprintersdk.printer.b21wifi.B21WiFiPrintTask;
import com.melbebex.www.jcprintersdk.printer.b21wifi.B21WiFiPrinterInfoGetter;
import com.melbebex.www.jcprintersdk.printer.b21wifi.B21WiFiPrinterInfoSetter;
import com.melbebex.www.jcprintersdk.printerInterface.PrintTask;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoGetter;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoSetter;

/**
 * @description 集成B21（Wi-Fi）打印机接口
 */

public class B21WiFiFactory extends AbstractFactory {
    /**
     * @description 获取打印任务对象
     */
    @Override
    public PrintTask getPrintTask() {
        // Obtained through the static getInstance, unlike the getter and setter below, which are
        // newly constructed on every call, so repeated calls never return the same getter or
        // setter.
        return B21WiFiPrintTask.getInstance();
    }

    /**
     * @description 获取B21（Wi-Fi）打印设备获取器对象
     */
    @Override
    public PrinterInfoGetter getPrinterGetter() {
        return new B21WiFiPrinterInfoGetter();
    }

    /**
     * @description 获取B21（Wi-Fi）打印设备设置器对象
     */
    @Override
    public PrinterInfoSetter getPrinterSetter() {
        return new B21WiFiPrinterInfoSetter();
    }
}
