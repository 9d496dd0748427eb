/*
 * Turns a label drawn in millimetres into one monochrome bitmap and sends it, wrapped in TSC-style
 * text commands, to a printer over a pair of streams, then reads status replies until the expected
 * copy count comes back. The caller first runs startJob to fix the label size in dots (8 per mm)
 * and reset the shared flags. Then startPage and the draw methods paint onto a canvas through
 * CommonDraw, endPage keeps the finished bitmap as the only page, and commitJob sends it on a
 * background thread. The cancel flag and the running copy total live in the companion object and
 * persist across jobs until startJob resets them. cancelJob only raises that flag, which the
 * sending and waiting code checks.
 */
package com.melbebex.www.jcprintersdk.printer.tsc

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import com.melbebex.www.jcprintersdk.callback.PrintCallback
import com.melbebex.www.jcprintersdk.data.DataCheckWithCommand
import com.melbebex.www.jcprintersdk.data.DataSendWithCommand
import com.melbebex.www.jcprintersdk.printerInterface.PrintTask
import com.melbebex.www.jcprintersdk.util.Base64BitmapUtil
import com.melbebex.www.jcprintersdk.util.CommonDraw
import com.jingchen.jcimagesdk.jcImageSdkApi
import java.io.InputStream
import java.io.OutputStream

/**
 * Only one instance is meant to exist: the constructor is private and callers reach it through
 * get().
 */
class TSCPrintTask private constructor() : PrintTask {

    companion object {
        /**
         * The custom getter creates the instance on first read, so reading this property never
         * yields null.
         */
        private var sInstance: TSCPrintTask? = null
            get() {
                if (field == null) {
                    field = TSCPrintTask()
                }
                return field
            }

        /**
         * 是否取消打印
         */
        private var isCancelJob = false

        /**
         * Running total of copies requested by commitJobSync since the last startJob. The reply
         * loop treats the job as done only when the printer's reported count equals it; for
         * example, two commits of 3 copies each make it 6.
         */
        private var mPrintCopies = 0

        private var mTotalQuantityOfPrints = 0

        private var mAllowSendCancelCommand = true

        /**
         * Synchronized on the companion, so two threads calling it for the first time still get
         * the same instance.
         */
        @Synchronized
        fun get(): TSCPrintTask {
            return sInstance!!
        }
    }

    /**
     * Holds at most one page: endPage clears it before adding, and commitJobSync and getPreview
     * read only index 0.
     */
    private val mPrintBitmaps = arrayListOf<Bitmap>()

    /**
     * 打印宽度
     */
    private var mWidth = 0

    /**
     * 打印高度
     */
    private var mHeight = 0

    /**
     * Orientation given to startJob; only getPreview reads it, while commitJobSync uses the
     * orientation passed to it.
     */
    private var mOrientation = 0

    /**
     * Margins are stored in dots by startJob and are used only for the preview image, never for
     * the bitmap sent to the printer.
     */
    private var mMarginTop = 0

    private var mMarginBottom = 0

    private var mMarginLeft = 0

    private var mMarginRight = 0

    /**
     * Replaced on every commitJob; an earlier thread is neither stopped nor joined.
     */
    private var mCommitJobThread: CommitJobThread? = null

    /**
     * Only raises the shared flag; nothing is sent and the streams and callback are unused. The
     * flag stops commitJobSync before it sends anything and ends the reply loop on its next pass.
     * It stays set until the next startJob.
     */
    override fun cancelJob(
        outputStream: OutputStream?,
        inputStream: InputStream?,
        mPrintCallBack: PrintCallback?
    ): Boolean {
        isCancelJob = true
        return false
    }

    /**
     * Returns at once and does the work on a new CommitJobThread; isPrintFirstPage and
     * printerHardwareVersion are not passed on.
     */
    override fun commitJob(
        isPrintFirstPage: Boolean,
        quantity: Int,
        orientation: Int,
        printerHardwareVersion: String?,
        outputStream: OutputStream,
        inputStream: InputStream,
        printCallBack: PrintCallback
    ) {
        mCommitJobThread = CommitJobThread(quantity, orientation, outputStream, inputStream, printCallBack)
        mCommitJobThread!!.start()
    }

    /**
     * 内部类 提交打印Job
     * @param mQuantity 打印份数
     * @param mOrientation 打印方向
     * @param mOutputStream 输出流
     * @param mInputStream 输入流
     * @param mPrintCallBack 状态回调
     */
    inner class CommitJobThread constructor(
        private val mQuantity: Int,
        private val mOrientation: Int,
        private val mOutputStream: OutputStream,
        private val mInputStream: InputStream,
        private val mPrintCallBack: PrintCallback
    ) :
        Thread() {
        /**
         * Runs the whole send-and-wait sequence, including its blocking reads, off the caller's
         * thread, so every callback arrives on this thread.
         */
        override fun run() {
            super.run()
            commitJobSync(mQuantity, mOrientation, mOutputStream, mInputStream, mPrintCallBack)
        }
    }

    /**
     * 同步提交打印Job(需放到子线程，不能放主线程)
     */
    fun commitJobSync(
        quantity: Int,
        orientation: Int,
        outputStream: OutputStream,
        inputStream: InputStream,
        printCallBack: PrintCallback
    ) {
        // A cancel raised before the thread gets here drops the job without any callback.
        if (isCancelJob) return
        val printQuantity = quantity
        // Added before the checks below, so the total grows even when this call returns early on
        // an empty page or a rejected setting.
        mPrintCopies += quantity
        // pix2mm divides by 8 and toInt truncates, so a width of 403 dots becomes 50 mm in the
        // SIZE command.
        val endLabelWidth = pix2mm(mWidth).toInt()
        val endLabelHeight = pix2mm(mHeight).toInt()
        val sizeCmd = "SIZE $endLabelWidth mm,$endLabelHeight mm\r\n"
        // Bytes per bitmap row, rounding up to a whole byte: 403 dots gives 50 + 1 = 51, and 800
        // dots gives exactly 100.
        val t2 = mWidth / 8 + if (mWidth % 8 == 0) 0 else 1
        // Places the image at dot 0,0 with the row byte count and the height in dots. The packed
        // pixel bytes are appended straight after the trailing comma when sent.
        val endLabelCommand = "BITMAP 0,0,$t2,$mHeight,1,"
        // A quantity below 1 still prints one copy.
        val downloadCommand = "PRINT ${if (printQuantity < 1) {
            1
        } else {
            printQuantity
        }}\r\n"

        // An empty page list means endPage never ran for this job; this is reported as code 5
        // before any bytes are written.
        if (mPrintBitmaps.size == 0) {
            printCallBack.onAbnormalResponse(5)
            return
        }
        val bitmap = mPrintBitmaps[0]
        val bitmapByteArray =
            if (orientation == 90 || orientation == 270) {
                //旋转90和270，宽和高对调
                TSCBitmapUtil.processingBitmapData(bitmap, mHeight, mWidth)
            } else {
                TSCBitmapUtil.processingBitmapData(bitmap, mWidth, mHeight)
            }
        //第1步 发送生成标签的指令
        val ceSizeCommand = sizeCmd.toByteArray()
        // The same 6 mm gap with zero offset is sent for every label.
        val ceGapCommand = " GAP 6 mm,0 mm\r\n".toByteArray()
        val ceTearCommand = "SET TEAR ON\r\n".toByteArray()
        val ceQueryResponse = "SET RESPONSE ON\r\n".toByteArray()
        val ceClsCommand = "CLS\r\n".toByteArray()
        val ceEndLabelCommand = endLabelCommand.toByteArray()
        val ceDownloadCommand = downloadCommand.toByteArray()
        // Sent first, with its result unchecked; the reply loop at the end expects the printer to
        // answer.
        DataSendWithCommand.repeatRequestAndTimeout(outputStream, ceQueryResponse)
        // SIZE and TEAR failures abort with code 16. The GAP result is ignored, so a rejected gap
        // setting does not stop the job.
        if (!DataSendWithCommand.setPrintParams(outputStream, inputStream, ceSizeCommand)) {
            printCallBack.onAbnormalResponse(16)
            return
        }
        DataSendWithCommand.setPrintParams(outputStream, inputStream, ceGapCommand)
        if (!DataSendWithCommand.setPrintParams(
                outputStream, inputStream, ceTearCommand
            )
        ) {
            printCallBack.onAbnormalResponse(16)
            return
        }
        // CLS, the BITMAP header, the pixel bytes and PRINT go out in one write, so the image data
        // directly follows its header.
        val allSend =
            ceClsCommand + ceEndLabelCommand + bitmapByteArray + ceDownloadCommand
        DataSendWithCommand.repeatRequestAndTimeout(outputStream, allSend)
        mAllowSendCancelCommand = true
        //检查打印结果
        waitReceivePrintTimesData(inputStream, printCallBack)
    }

    /**
     * Like every draw method here, converts each millimetre length to dots with mm2Pix, rounding
     * up, and passes types, flags and angles unchanged. This one also passes the label size in
     * dots.
     */
    override fun drawBarCode(
        canvas: Canvas,
        content: String,
        type: Int,
        x: Double,
        y: Double,
        width: Double,
        height: Double,
        fontSize: Double,
        fontHeight: Double,
        position: Int,
        rotate: Int
    ) {
        CommonDraw.drawBarCode(
            canvas,
            content,
            type,
            mm2Pix(x),
            mm2Pix(y),
            mm2Pix(width),
            mm2Pix(height),
            mm2Pix(fontSize),
            mm2Pix(fontHeight),
            position,
            rotate,
            mWidth,
            mHeight
        )
    }

    override fun drawBitmap(
        canvas: Canvas?,
        bitmap: Bitmap?,
        x: Double,
        y: Double,
        width: Double,
        height: Double,
        rotate: Int
    ) {
        CommonDraw.drawBitmap(canvas, bitmap, mm2Pix(x), mm2Pix(y), mm2Pix(width), mm2Pix(height), rotate)
    }

    override fun drawCircle(
        canvas: Canvas?,
        startX: Double,
        startY: Double,
        radius: Double,
        lineWidth: Double,
        fillType: Int
    ) {
        CommonDraw.drawCircle(
            canvas,
            mm2Pix(startX),
            mm2Pix(startY),
            mm2Pix(radius),
            mm2Pix(lineWidth),
            fillType
        )
    }

    override fun drawLine(
        canvas: Canvas?,
        startX: Double,
        startY: Double,
        endX: Double,
        endY: Double,
        lineWidth: Double,
        rotate: Int
    ) {
        CommonDraw.drawLine(
            canvas,
            mm2Pix(startX),
            mm2Pix(startY),
            mm2Pix(endX),
            mm2Pix(endY),
            mm2Pix(lineWidth),
            rotate
        )
    }

    override fun drawOval(
        canvas: Canvas?,
        startX: Double,
        startY: Double,
        width: Double,
        height: Double,
        lineWidth: Double,
        rotate: Int,
        fillType: Int
    ) {
        CommonDraw.drawOval(
            canvas,
            mm2Pix(startX),
            mm2Pix(startY),
            mm2Pix(width),
            mm2Pix(height),
            mm2Pix(lineWidth),
            rotate,
            fillType
        )
    }

    override fun drawQrCode(
        canvas: Canvas?,
        content: String?,
        x: Double,
        y: Double,
        width: Double,
        rotate: Int
    ) {
        CommonDraw.drawQrCode(canvas, content, mm2Pix(x), mm2Pix(y), mm2Pix(width), rotate)
    }

    override fun drawRectangle(
        canvas: Canvas?,
        startX: Double,
        startY: Double,
        width: Double,
        height: Double,
        lineWidth: Double,
        rotate: Int,
        fillType: Int
    ) {
        CommonDraw.drawRectangle(
            canvas,
            mm2Pix(startX),
            mm2Pix(startY),
            mm2Pix(width),
            mm2Pix(height),
            mm2Pix(lineWidth),
            rotate,
            fillType
        )
    }

    override fun drawRoundRect(
        canvas: Canvas?,
        startX: Double,
        startY: Double,
        width: Double,
        height: Double,
        radius: Double,
        lineWidth: Double,
        rotate: Int,
        fillType: Int
    ) {
        CommonDraw.drawRoundRect(
            canvas,
            mm2Pix(startX),
            mm2Pix(startY),
            mm2Pix(width),
            mm2Pix(height),
            mm2Pix(radius),
            mm2Pix(lineWidth),
            rotate,
            fillType
        )
    }

    /**
     * fontSize and letterSpacing are converted to dots, but lineSpacing is passed through
     * unchanged.
     */
    override fun drawText(
        canvas: Canvas?,
        content: String?,
        x: Double,
        y: Double,
        width: Double,
        height: Double,
        fontSize: Double,
        letterSpacing: Double,
        lineSpacing: Float,
        fontStyle: Byte,
        align: Int,
        rotate: Int,
        isWrap: Boolean,
        fontFamilyPath: String?
    ) {
        CommonDraw.drawText(
            canvas,
            content,
            mm2Pix(x),
            mm2Pix(y),
            mm2Pix(width),
            mm2Pix(height),
            mm2Pix(fontSize),
            mm2Pix(letterSpacing),
            lineSpacing,
            fontStyle,
            align,
            rotate,
            isWrap,
            fontFamilyPath
        )
    }

    /**
     * Renders the canvas into a bitmap of the job's dot size and makes it the only stored page. A
     * second endPage therefore replaces the first page rather than adding to it.
     */
    override fun endPage(orientation: Int) {
        val bitmap = CommonDraw.endPage(mWidth, mHeight, orientation)
        mPrintBitmaps.clear()
        mPrintBitmaps.add(bitmap)
    }

    /**
     * Needs endPage to have run first, since it reads index 0 of the page list. Each image library
     * step takes and returns base64 text, so results pass through String(...) between steps. If
     * the final decode gives null, the unprocessed page is returned instead.
     */
    override fun getPreview(): Bitmap {
        /// 获取预览图
        val bitmapBase64 = Base64BitmapUtil.bitmapToBase64(mPrintBitmaps[0])

        //1.添加边距
        val newBitmap = jcImageSdkApi.imageMarginPro(
            bitmapBase64,
            mMarginTop,
            mMarginLeft,
            mMarginBottom,
            mMarginRight
        )

        //2.裁剪图片
        val labelWidth = when (mOrientation) {
            90, 270 -> mHeight
            else -> mWidth
        }
        val newBitmapRight = when (labelWidth > MAX_LABEL_WIDTH) {
            true -> (labelWidth - MAX_LABEL_WIDTH).toInt()
            false -> 0
        }
        val croppedBitmap =
            jcImageSdkApi.imageCrop(String(newBitmap), 0, 0, 0, newBitmapRight)

        //3.图片处理过程
        val previewBitmap = jcImageSdkApi.thresholdImageProcess(
            String(croppedBitmap),
            false,
            1.0,
            127,
            8,
            true
        )
        return Base64BitmapUtil.base64ToBitmap(String(previewBitmap)) ?: mPrintBitmaps[0]
    }

    /**
     * Multiplies by 8 dots per mm and rounds any fraction of at least 1e-10 up. For example, 2.3
     * mm gives 18.4 and then 19 dots, while 10 mm gives exactly 80. The tolerance keeps tiny
     * floating-point leftovers from adding a dot.
     */
    override fun mm2Pix(millimeter: Double): Int {
        val d = millimeter * 8
        return when (d - Math.floor(d) >= 0.0000000001) {
            true -> d.toInt() + 1
            false -> d.toInt()
        }
    }

    /**
     * 检测打印数据接收结果
     * @param inputStream 输入流
     * @param printCallBack 状态回调
     * @return 是否发送成功
     */
    private fun waitReceivePrintTimesData(
        inputStream: InputStream, printCallBack: PrintCallback
    ): Boolean {
        // Each pass waits for one reply and reads it. Every branch but one returns, and
        // commitJobSync ignores the returned value.
        while (true) {
            if (isCancelJob) return false
            //等待有数据
            var bytesCount = 0
            var availableCount = 0
            // Polls every 10 ms and gives up after 501 checks, about 5 seconds, then reports a
            // page-number timeout.
            while (availableCount == 0) {
                availableCount = inputStream.available()
                bytesCount++
                if (bytesCount > 500) {
                    break
                }
                Thread.sleep(10)
            }
            if (availableCount == 0) {
                printCallBack.onPageNumberReceivingTimeout()
                return false
            }
            // Once data has started, waits in 5 ms steps with no limit until 10 bytes are
            // buffered; the cancel flag is not checked inside this wait.
            while (inputStream.available() < 10) {
                Thread.sleep(5)
            }
            // Reads whatever is buffered, up to 20 bytes; unread positions stay zero.
            val buf = ByteArray(20)
            inputStream.read(buf)
            //提取页码
            val printCount = DataCheckWithCommand.checkPrintQuantity(buf, printCallBack)
            val statusBytes = ByteArray(2)
            // The status is the two ASCII characters at offsets 1 and 2, compared as text with the
            // constants in TSCPrintTaskKt. For example, the characters '0' and 'A' give
            // NO_RIBBON_AND_PAPER_JAM.
            System.arraycopy(buf, 1, statusBytes, 0, 2)
            val status = String(statusBytes)
            when (status) {
                // When the count equals mPrintCopies the job completes. Any other count leaves the
                // when without returning, so the loop waits for the next reply.
                NORMAL -> {
                    //判断打印模板张数
                    if (printCount == mPrintCopies) {
                        printCallBack.onPrintPageCompleted()
                        return true
                    }
                }
                // Each listed fault or busy state reports progress code 7 and stops waiting; even
                // IS_PRINTING ends the loop.
                TPH_OPENED -> {
                    printCallBack.onPrintProgress(7)
                    return false
                }
                PAPER_JAM -> {
                    printCallBack.onPrintProgress(7)
                    return false
                }
                PAPER_JAM_AND_TPH_OPENED -> {
                    printCallBack.onPrintProgress(7)
                    return false
                }
                NO_PAPER -> {
                    printCallBack.onPrintProgress(7)
                    return false
                }
                NO_PAPER_AND_TPH_OPENED -> {
                    printCallBack.onPrintProgress(7)
                    return false
                }
                NO_RIBBON_AND_TPH_OPENED -> {
                    printCallBack.onPrintProgress(7)
                    return false
                }
                NO_RIBBON_AND_PAPER_JAM -> {
                    printCallBack.onPrintProgress(7)
                    return false
                }
                NO_RIBBON_AND_NO_PAPER -> {
                    printCallBack.onPrintProgress(7)
                    return false
                }
                NO_RIBBON_NO_PAPER_AND_TPH_OPENED -> {
                    printCallBack.onPrintProgress(7)
                    return false
                }
                NO_RIBBON -> {
                    printCallBack.onPrintProgress(7)
                    return false
                }
                NO_RIBBON_PAPER_JAM_AND_TPH_OPENED -> {
                    printCallBack.onPrintProgress(7)
                    return false
                }
                PAUSE -> {
                    printCallBack.onPrintProgress(7)
                    return false
                }
                IS_PRINTING -> {
                    printCallBack.onPrintProgress(7)
                    return false
                }
                else -> {
                    // Any status text not listed above is reported as code 17.
                    printCallBack.onAbnormalResponse(17)
                    return false
                }
            }
        }
    }

    override fun setTotalQuantityOfPrints(totalQuantityOfPrints: Int) {
        mTotalQuantityOfPrints = totalQuantityOfPrints
    }

    /**
     * Must run before drawing or committing. It clears the cancel flag, which lets a new job run
     * after cancelJob. It also zeroes the copy total and fixes the dot size used by every later
     * step.
     */
    override fun startJob(
        width: Double,
        height: Double,
        orientation: Int,
        marginTop: Double,
        marginBottom: Double,
        marginLeft: Double,
        marginRight: Double
    ) {
        isCancelJob = false
        mAllowSendCancelCommand = false
        mPrintCopies = 0
        mTotalQuantityOfPrints = 1
        mOrientation = orientation
        mMarginTop = mm2Pix(marginTop)
        mMarginBottom = mm2Pix(marginBottom)
        mMarginLeft = mm2Pix(marginLeft)
        mMarginRight = mm2Pix(marginRight)

        //单位：像素
        when (orientation) {
            // Width is capped at MAX_LABEL_WIDTH here and for any unlisted orientation. For
            // example, width 120 mm gives 800 dots, and height 40.1 mm gives 320.8, rounded up to
            // 321.
            0, 180 -> {
                mWidth = if (width > MAX_LABEL_WIDTH) {
                    mm2Pix(MAX_LABEL_WIDTH)
                } else {
                    mm2Pix(width)
                }
                mHeight = mm2Pix(height)
            }
            // With the label turned, height takes the cap instead of width.
            90, 270 -> {
                mWidth = mm2Pix(width)
                mHeight = if (height > MAX_LABEL_WIDTH) {
                    mm2Pix(MAX_LABEL_WIDTH)
                } else {
                    mm2Pix(height)
                }
            }
            else -> {
                mWidth = if (width > MAX_LABEL_WIDTH) {
                    mm2Pix(MAX_LABEL_WIDTH)
                } else {
                    mm2Pix(width)
                }
                mHeight = mm2Pix(height)
            }
        }
    }

    /**
     * Uses the same dot size that endPage later passes, so the drawing area matches the stored
     * bitmap.
     */
    override fun startPage(canvas: Canvas?, orientation: Int) {
        CommonDraw.startPage(canvas, mWidth, mHeight, orientation)
    }

    /**
     * Exact division by 8 with no rounding; commitJobSync truncates the result.
     */
    private fun pix2mm(pixel: Int): Double {
        return pixel / 8.0
    }

    /**
     * Sends nothing and always reports success; the streams and callback are unused.
     */
    override fun endJob(
        outputStream: OutputStream?,
        inputStream: InputStream?,
        printCallBack: PrintCallback?
    ): Boolean {
        return true
    }

    /**
     * Dashed variants: dash and gap widths are converted to dots like the other lengths.
     */
    override fun drawCircle(
        canvas: Canvas?,
        startX: Double,
        startY: Double,
        radius: Double,
        dottedWidth: Double,
        offsetWidth: Double,
        lineWidth: Double,
        fillType: Int
    ) {
        CommonDraw.drawCircle(
            canvas,
            mm2Pix(startX),
            mm2Pix(startY),
            mm2Pix(radius),
            mm2Pix(dottedWidth),
            mm2Pix(offsetWidth),
            mm2Pix(lineWidth),
            fillType,
        )
    }

    override fun drawLine(
        canvas: Canvas?,
        startX: Double,
        startY: Double,
        endX: Double,
        endY: Double,
        dottedWidth: Double,
        offsetWidth: Double,
        lineWidth: Double,
        rotate: Int
    ) {
        CommonDraw.drawLine(
            canvas,
            mm2Pix(startX),
            mm2Pix(startY),
            mm2Pix(endX),
            mm2Pix(endY),
            mm2Pix(dottedWidth),
            mm2Pix(offsetWidth),
            mm2Pix(lineWidth),
            rotate
        )
    }

    override fun drawOval(
        canvas: Canvas?,
        startX: Double,
        startY: Double,
        width: Double,
        height: Double,
        dottedWidth: Double,
        offsetWidth: Double,
        lineWidth: Double,
        rotate: Int,
        fillType: Int
    ) {
        CommonDraw.drawOval(
            canvas,
            mm2Pix(startX),
            mm2Pix(startY),
            mm2Pix(width),
            mm2Pix(height),
            mm2Pix(dottedWidth),
            mm2Pix(offsetWidth),
            mm2Pix(lineWidth),
            rotate,
            fillType
        )
    }

    override fun drawRectangle(
        canvas: Canvas?,
        startX: Double,
        startY: Double,
        width: Double,
        height: Double,
        dottedWidth: Double,
        offsetWidth: Double,
        lineWidth: Double,
        rotate: Int,
        fillType: Int
    ) {
        CommonDraw.drawRectangle(
            canvas,
            mm2Pix(startX),
            mm2Pix(startY),
            mm2Pix(width),
            mm2Pix(height),
            mm2Pix(dottedWidth),
            mm2Pix(offsetWidth),
            mm2Pix(lineWidth),
            rotate,
            fillType
        )
    }

    override fun drawRoundRect(
        canvas: Canvas?,
        startX: Double,
        startY: Double,
        width: Double,
        height: Double,
        radius: Double,
        dottedWidth: Double,
        offsetWidth: Double,
        lineWidth: Double,
        rotate: Int,
        fillType: Int
    ) {
        CommonDraw.drawRoundRect(
            canvas,
            mm2Pix(startX),
            mm2Pix(startY),
            mm2Pix(width),
            mm2Pix(height),
            mm2Pix(radius),
            mm2Pix(dottedWidth),
            mm2Pix(offsetWidth),
            mm2Pix(lineWidth),
            rotate,
            fillType
        )
    }

    /**
     * Same as the path-based drawText, but takes an already loaded Typeface.
     */
    override fun drawText(
        canvas: Canvas?,
        content: String?,
        x: Double,
        y: Double,
        width: Double,
        height: Double,
        fontSize: Double,
        letterSpacing: Double,
        lineSpacing: Float,
        fontStyle: Byte,
        align: Int,
        rotate: Int,
        isWrap: Boolean,
        typeface: Typeface?
    ) {
        CommonDraw.drawText(
            canvas,
            content,
            mm2Pix(x),
            mm2Pix(y),
            mm2Pix(width),
            mm2Pix(height),
            mm2Pix(fontSize),
            mm2Pix(letterSpacing),
            lineSpacing,
            fontStyle,
            align,
            rotate,
            isWrap,
            typeface
        )
    }
}
