/*
 * Supplies the B3S printer components behind the AbstractFactory interface: a print task plus an
 * info getter and setter from the b3s package. Callers pick this factory and then ask it for
 * whichever component they need.
 */
package com.melbebex.www.jcprintersdk.factory.printerfactory;

import com.melbebex.www.jcprintersdk.factory.AbstractFactory;
import com.melbebex.www.jcprintersdk.printer.b3s.B3SPrintTask;
import com.melbebex.www.jcprintersdk.printer.b3s.B3sPrinterInfoGetter;
import com.melbebex.www.jcprintersdk.printer.b3s.B3sPrinterInfoSetter;
import com.melbebex.www.jcprintersdk.printerInterface.PrintTask;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoGetter;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoSetter;

/**
 * @description 集成B3S打印机接口
 */

public class B3SFactory extends AbstractFactory {

    /**
     * @description 获取打印任务对象
     */
    @Override
    public PrintTask getPrintTask() {
        // Obtained through the static getInstance, unlike the getter and setter below, which are
        // newly constructed on every call.
        return B3SPrintTask.getInstance();
    }

    /**
     * @description 获取B3S打印设备获取器对象
     */
    @Override
    public PrinterInfoGetter getPrinterGetter() {
        return new B3sPrinterInfoGetter();
    }

    /**
     * @description 获取B3S打印设备设置器对象
     */
    @Override
    public PrinterInfoSetter getPrinterSetter() {
        return new B3sPrinterInfoSetter();
    }
}
