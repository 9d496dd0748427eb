/*
 * Supplies the B21 Bluetooth printer components behind the AbstractFactory interface: a print task
 * plus an info getter and setter from the b21spp package. Callers pick this factory and then ask
 * it for whichever component they need.
 */
package com.melbebex.www.jcprintersdk.factory.printerfactory;

import com.melbebex.www.jcprintersdk.factory.AbstractFactory;
import com.melbebex.www.jcprintersdk.printer.b21spp.B21PrintTask;
import com.melbebex.www.jcprintersdk.printer.b21spp.B21PrinterInfoGetter;
import com.melbebex.www.jcprintersdk.printer.b21spp.B21PrinterInfoSetter;
import com.melbebex.www.jcprintersdk.printerInterface.PrintTask;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoGetter;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoSetter;

/**
 * @description 集成B21（蓝牙）打印机接口
 */

public class B21SPPFactory extends AbstractFactory {

    /**
     * @description 获取打印任务对象
     */
    @Override
    public PrintTask getPrintTask() {
        // Obtained through the static getInstance, unlike the getter and setter below, which are
        // newly constructed on every call.
        return B21PrintTask.getInstance();
    }

    /**
     * @description 获取B21设备获取器对象
     */
    @Override
    public PrinterInfoGetter getPrinterGetter() {
        return new B21PrinterInfoGetter();
    }

    /**
     * @description 获取B21设备设置器对象
     */
    @Override
    public PrinterInfoSetter getPrinterSetter() {
        return new B21PrinterInfoSetter();
    }
}
