/*
 * Supplies the P1 printer components behind the AbstractFactory interface: a print task plus an
 * info getter and setter from the p1 package. Callers pick this factory and then ask it for
 * whichever component they need.
 */
package com.melbebex.www.jcprintersdk.factory.printerfactory;

import com.melbebex.www.jcprintersdk.factory.AbstractFactory;
import com.melbebex.www.jcprintersdk.printer.p1.P1PrintTask;
import com.melbebex.www.jcprintersdk.printer.p1.P1PrinterInfoGetter;
import com.melbebex.www.jcprintersdk.printer.p1.P1PrinterInfoSetter;
import com.melbebex.www.jcprintersdk.printerInterface.PrintTask;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoGetter;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoSetter;

/**
 * @description 集成P1打印机接口
 */

public class P1Factory extends AbstractFactory {

    /**
     * @description 获取打印任务对象
     */
    @Override
    public PrintTask getPrintTask() {
        // Obtained through the static getInstance, unlike the getter and setter below, which are
        // newly constructed on every call.
        return P1PrintTask.getInstance();
    }

    /**
     * @description 获取P1打印设备获取器对象
     */
    @Override
    public PrinterInfoGetter getPrinterGetter() {
        return new P1PrinterInfoGetter();
    }

    /**
     * @description 获取P1打印设备设置器对象
     */
    @Override
    public PrinterInfoSetter getPrinterSetter() {
        return new P1PrinterInfoSetter();
    }
}
