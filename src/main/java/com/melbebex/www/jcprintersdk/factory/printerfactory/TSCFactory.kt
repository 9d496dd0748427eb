/*
 * Supplies the TSC versions of the AbstractFactory products. printTask calls TSCPrintTask.get() on
 * every read. The setter and getter properties build a new TSCPrinterInfoSetter or
 * TSCPrinterInfoGetter each time they are read, so a caller needing one shared instance must keep
 * the returned object.
 */
package com.melbebex.www.jcprintersdk.factory.printerfactory

import com.melbebex.www.jcprintersdk.factory.AbstractFactory
import com.melbebex.www.jcprintersdk.printer.tsc.TSCPrintTask
import com.melbebex.www.jcprintersdk.printer.tsc.TSCPrinterInfoGetter
import com.melbebex.www.jcprintersdk.printer.tsc.TSCPrinterInfoSetter
import com.melbebex.www.jcprintersdk.printerInterface.PrintTask
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoGetter
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoSetter

class TSCFactory : AbstractFactory() {
    override val printTask: PrintTask
        get() = TSCPrintTask.get()
    override val printerSetter: PrinterInfoSetter
        get() = TSCPrinterInfoSetter()
    override val printerGetter: PrinterInfoGetter
        get() = TSCPrinterInfoGetter()
}
