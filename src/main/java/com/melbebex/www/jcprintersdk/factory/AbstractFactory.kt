/*
 * Bundles one PrintTask, PrinterInfoGetter and PrinterInfoSetter as abstract read-only Kotlin
 * properties, so each subclass fixes all three for callers to use together.
 */
package com.melbebex.www.jcprintersdk.factory

import com.melbebex.www.jcprintersdk.printerInterface.PrintTask
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoGetter
import com.melbebex.www.jcprintersdk.printerInterface.PrinterInfoSetter

/**
 * 机型工厂：给出该机型的打印任务、信息获取器与信息设置器
 */
abstract class AbstractFactory {

    abstract val printTask: PrintTask

    abstract val printerGetter: PrinterInfoGetter

    abstract val printerSetter: PrinterInfoSetter
}
