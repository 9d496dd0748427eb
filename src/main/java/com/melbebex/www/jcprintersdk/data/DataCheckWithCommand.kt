/*
 * Parses the printer's text replies into integer codes. Each check method except
 * checkPrintQuantity first asks isContainData whether the reply holds its label, such as "SPEED =
 * ", and returns -1 if not. Otherwise it reads the text after a fixed offset equal to that label's
 * length, so the reply is expected to start with the label. checkPrintQuantity instead reads a
 * fixed five-byte field from page data and passes the count to the progress callback.
 */
package com.melbebex.www.jcprintersdk.data

import com.melbebex.www.jcprintersdk.callback.PrintCallback

class DataCheckWithCommand {
    companion object {
        /**
         * 处理打印数量的逻辑
         * @param printCallback 进度回调参数
         */
        fun checkPrintQuantity(pageData: ByteArray, printCallback: PrintCallback): Int {
            // Bytes 4 to 8 hold the count as decimal text. For example "00012" parses to 12, and
            // -1 is returned without calling onPrintProgress. Text that is not a number makes
            // parseInt throw NumberFormatException.
            val bs = ByteArray(5)
            System.arraycopy(pageData, 4, bs, 0, bs.size)
            val currentCount = Integer.parseInt(String(bs))
            if (currentCount != -1){
                printCallback.onPrintProgress(currentCount)
            }
            return currentCount
        }

        /**
         * 检查当前打印模式
         * @return 0 直接热敏模式 1 碳带模式
         */
        fun checkPrintMode(byteArray: ByteArray): Int {
            val filterArray = "RIBBON  = ".toByteArray()
            isContainData(byteArray, filterArray).apply {
                when (this) {
                    true -> {
                       // RIBBON =
                        return if ("0" == String(byteArray).substring(10).trim()) {
                            0
                        } else if ("1" == String(byteArray).substring(10).trim()) {
                            1
                        } else {
                            -1
                        }
                    }
                    else -> return -1
                }
            }
        }

        /**
         * 打印机标签类型
         * @return 1 间隙标签 2 定位标签 3 连续标签
         */
        fun checkPrinterLabelType(byteArray: ByteArray): Int {
            val filterArray = "SENSOR TYPE = ".toByteArray()
            isContainData(byteArray, filterArray).apply {
                when (this) {
                    true -> {
                        //SENSOR TYPE = GAP
                        return if ("GAP" == String(byteArray).substring(14).trim()) {
                            1
                        } else if ("CONTINUOUS" == String(byteArray).substring(14).trim()) {
                            3
                        } else {
                            2
                        }
                    }
                    else -> return -1
                }
            }
        }

        /*
        打印机点阵深浅
         */
        fun checkPrinterDensity(byteArray: ByteArray): Int {
            val filterArray = "DENSITY = ".toByteArray()
            isContainData(byteArray, filterArray).apply {
                when (this) {
                    true -> {
                        //DENSITY = 0
                        return String(byteArray).substring(10).toInt()
                    }
                    else -> return -1
                }
            }
        }

        /*
        打印机打印速度
         */
        fun checkPrinterSpeed(byteArray: ByteArray): Int {
            val filterArray = "SPEED = ".toByteArray()
            isContainData(byteArray, filterArray).apply {
                when (this) {
                    true -> {
                        // Offset 8 skips "SPEED = ", so "SPEED = 4" gives 4.
                        return String(byteArray).substring(8).toInt()
                    }
                    else -> return -1
                }
            }
        }


        /**
         * Does a plain substring search over bytes and returns false if either array is empty. At
         * each start index whose byte matches the first pattern byte, it compares the remaining
         * bytes, returning true on the first full match. For example, searching "AB" in "XAB"
         * fails at index 0 and matches at index 1.
         */
        fun isContainData(sources: ByteArray, src: ByteArray): Boolean {
            val sourcesLen = sources.size
            val srcLen = src.size
            if (sourcesLen == 0 || srcLen == 0) {
                return false
            }
            var i = 0
            while (i < sourcesLen) {
                // The length test keeps sources[i + k] in bounds near the end of the array.
                if (sources[i] == src[0] && i + srcLen <= sourcesLen) {
                    var k = 1
                    while (k < srcLen) {
                        if (sources[i + k] != src[k]) {
                            break
                        }
                        k++
                    }
                    // k reaches srcLen only if no byte mismatched; a one-byte pattern skips the
                    // loop and matches at once.
                    if (k == srcLen) {
                        return true
                    }
                }
                i++
            }
            return false
        }
    }
}
