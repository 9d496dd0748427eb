/*
 * Supplies the D61 printer components behind the AbstractFactory interface: a print task plus an
 * info getter and setter from the d61 package. Callers pick this factory and then ask it for
 * whichever component they need.
 */
package com.melbebex.www.jcprintersdk.factory.printerfactory;

import com.melbebex.www.jcprintersdk.factory.AbstractFactory;
import com.melbebex.www.jcprintersdk.printer.d61.D61PrintTask;
import com.melbebex.www.jcprintersdk.printer.d61.D61PrinterInfoGetter;
import com.melbebex.www.jcprintersdk.printer.d61.D61PrinterInfoSetter;
import com.melbebex.www.jcprintersdk.printerInterface.PrintTask;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoGetter;
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoSetter;

/**
 * @description 集成D61打印机接口
 */

public class D61Factory extends AbstractFactory {

    /**
     * @description 获取打印任务对象
     */
    @Override
    public PrintTask getPrintTask() {
        // Obtained through the static getInstance, unlike the getter and setter below, which are
        // newly constructed on every call.
        return D61PrintTask.getInstance();
    }

    /**
     * @description 获取设备获取器对象
     */
    @Override
    public PrinterInfoGetter getPrinterGetter() {
        return new D61PrinterInfoGetter();
    }

    /**
     * @description 获取设备设置器对象
     */
    @Override
    public PrinterInfoSetter getPrinterSetter() {
        return new D61PrinterInfoSetter();
    }
}
