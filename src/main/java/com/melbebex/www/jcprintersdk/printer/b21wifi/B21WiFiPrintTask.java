/*
 * Renders label pages into bitmaps with CommonDraw, converting millimetres to dots, then streams
 * them to a B21 printer over the given Wi-Fi streams. Each page is given margins, cropped to the
 * 384-dot head width, thresholded, split into packets and sent, with printer acknowledgements
 * checked after each step. The caller uses startJob first, then startPage, the draw methods and
 * endPage to build the page, then commitJob, which returns at once and does the sending on a
 * CommitJobThread. cancelJob runs on the caller's thread and coordinates with that worker through
 * shared flags. The worker turns the heartbeat off while sending and turns it back on at most of
 * its exits.
 */
package com.melbebex.www.jcprintersdk.printer.b21wifi;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;

import com.melbebex.www.jcprintersdk.Constant;
import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.data.DataCheckWiFi;
import com.melbebex.www.jcprintersdk.data.DataSendWiFi;
import com.melbebex.www.jcprintersdk.heartbeatutil.HeartBeatConstant;
import com.melbebex.www.jcprintersdk.printerInterface.PrintTask;
import com.melbebex.www.jcprintersdk.util.Base64BitmapUtil;
import com.melbebex.www.jcprintersdk.util.CommonDraw;
import com.melbebex.www.jcprintersdk.util.LogFileUtils;
import com.jingchen.jcimagesdk.jcImageSdkApi;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class B21WiFiPrintTask implements PrintTask {

    private static final String TAG = "B21WiFiPrintTask";
    /**
     * 384 dots at the 8 dots per mm used by mm2Pix is 384 / 8 = 48 mm, the widest row the head
     * prints.
     */
    private static final int MAX_LABEL_WIDTH = 384; // 打印机最大可打印宽度 48mm
    /**
     * Rows per image packet: sentPageData divides the page length by this, rounding up, to get the
     * packet count, so 450 rows give 3 packets and 400 rows give 2.
     */
    private static final int CHECK_FOR_200 = 200;
    /**
     * Margins in dots, set by startJob and copied into each CommitJobThread when commitJob is
     * called.
     */
    int mMarginLeft;
    int mMarginBottom;
    int mMarginRight;
    int mMarginTop;
    /**
     * Label size in dots (mm2Pix of the millimetre size). It is set by startJob and read by the
     * drawing, cropping and packet code.
     */
    private int mWidth = 0;
    private int mHeight = 0;
    /**
     * Used only by getPreview; commitJob passes its own orientation to the worker.
     */
    private int mOrientation;
    /**
     * Pages waiting to be sent. endPage replaces the whole content with one bitmap, so a job built
     * that way holds exactly one page.
     */
    private List<Bitmap> mPrintBitmaps = new ArrayList<>();
    private Bitmap mPageBitmap;
    /**
     * Set by cancelJob and read by the worker thread between send steps, so a cancel takes effect
     * at the next check, not in the middle of a write.
     */
    private boolean isCancelJob;
    /**
     * Tells cancelJob whether the job is already closed (skip endJob) or still open (send the end
     * instruction).
     */
    private boolean isEndJob;
    /**
     * Copies sent successfully in the current commitJob call; commitJobSync resets it to 0.
     */
    private int mStartPrintQuantity;    //开始发送前是第几页
    /**
     * Sum of the quantities of every commitJob since startJob. It is combined with
     * mStartPrintQuantity to report progress across commits.
     */
    private int mPrintCopies;   //开始打印第一个标签时页数为“0”
    private int mTotalQuantityOfPrints;
    /**
     * Shared instance returned by getInstance, so every caller works on the same job state.
     */
    private static B21WiFiPrintTask sB21WiFiPrintTask;
    private CommitJobThread mCommitJobThread;
    /**
     * Handshake with cancelJob. commitJob sets both to false, and the worker sets them back to
     * true when it stops sending. cancelJob waits on mPrintingProcessCancelJobSuccess, and sleeps
     * between polls only while mAllowCancel is false.
     */
    private boolean mPrintingProcessCancelJobSuccess = true;
    private boolean mAllowCancel = true;
    /**
     * Quantity of the current commit, subtracted from mPrintCopies to get the copies finished by
     * earlier commits.
     */
    private int mCurrentPrintJobQuantity;

    /**
     * Returns how many dots the printed width goes past 384, or 0 if it fits. Landscape (90/270)
     * measures mHeight, otherwise mWidth: for example, a width of 400 gives 16, and 300 gives 0.
     */
    private int calculateCrop(int orientation) {
        int labelWidth = 0;
        if (orientation == 90 || orientation == 270) { // 横向打印 labelWidth = labelHeight
            labelWidth = Math.max(0, mHeight - MAX_LABEL_WIDTH);
        } else {// 正向打印
            labelWidth = Math.max(0, mWidth - MAX_LABEL_WIDTH);
        }
        return labelWidth;
    }

    // 标签切边
    private byte[] getTrimmingData(int orientation, int marginTop, int marginLeft, int marginBottom, int marginRight, Bitmap bitmap) {
        // The print path: same processing as the preview, with isPreview false.
        return getTrimmingData(orientation,marginTop,marginLeft,marginBottom,marginRight,bitmap,false);
    }

    /**
     * Base64-encodes the bitmap, applies the margins, crops any width past 384 dots, then
     * thresholds the result. Each stage passes its byte output on as a String, and a null from any
     * stage makes the whole method return null.
     */
    private byte[] getTrimmingData(int orientation, int marginTop, int marginLeft, int marginBottom, int marginRight, Bitmap bitmap, boolean isPreview) {
        String base64Data = Base64BitmapUtil.bitmapToBase64(bitmap);
        byte[] pageImageData = jcImageSdkApi.imageMarginPro(base64Data, marginTop, marginLeft, marginBottom, marginRight);
        if (pageImageData == null) {
            return null;
        }
        int crop = calculateCrop(orientation);
        if (crop != 0) {
            // Runs only when calculateCrop is non-zero. For example, a 400-dot label loses 16 dots
            // here so the image fits the head.
            pageImageData = jcImageSdkApi.imageCrop(new String(pageImageData), 0, 0, 0, crop);
            if (pageImageData == null) {
                return null;
            }
        }
        // isPreview is passed through, so the preview and the print data come out of the same
        // pipeline.
        byte[] trimmingData = jcImageSdkApi.thresholdImageProcess(new String(pageImageData), false, 1.0, 127, 8, isPreview);
        return trimmingData;
    }

    /**
     * 生成数据并发送
     *
     * @param quantity
     * @param orientation
     * @param marginTop
     * @param marginLeft
     * @param marginBottom
     * @param marginRight
     */
    private void commitJobSync(boolean isPrintFirstPage, int quantity, int orientation, int marginTop, int marginLeft, int marginBottom, int marginRight, OutputStream outputStream, InputStream inputStream, PrintCallback printCallback) {
        // Progress is reported as mStartPrintQuantity + (mPrintCopies - quantity). With a first
        // commit of 3 and a second of 2, mPrintCopies becomes 5, so the first copy of the second
        // commit reports 1 + (5 - 2) = 4.
        mStartPrintQuantity = 0;
        mPrintCopies += quantity;
        this.mCurrentPrintJobQuantity = quantity;
        // Margins are checked before anything is sent. Error 24 sets isEndJob, so a later
        // cancelJob does not send the end instruction.
        if (CommonDraw.marginError(orientation, marginTop, marginLeft, marginBottom, marginRight, mWidth, mHeight)) {
            mAllowCancel = true;
            mPrintingProcessCancelJobSuccess = true;
            printCallback.onAbnormalResponse(24);
            isEndJob = true;
            HeartBeatConstant.getInstance().setBeat(true);
            return;
        }
        // The heartbeat is off during the transfer. Each early return below turns it back on.
        HeartBeatConstant.getInstance().setBeat(false);
        // The start instruction is sent only for the first page of a job. Later commits go
        // straight to the cancel check and the page data.
        if (isPrintFirstPage) {
            //发送开始打印指令
            int startPrinterReturn = DataSendWiFi.printStartInstructionSend(outputStream, inputStream, printCallback);
            // A cancel that arrives during the start instruction stops here without reporting an
            // error and leaves isEndJob unchanged, so cancelJob decides whether to call endJob.
            if (isCancelJob) {
                mAllowCancel = true;
                mPrintingProcessCancelJobSuccess = true;
                HeartBeatConstant.getInstance().setBeat(true);
                return;
            }
            // Failure codes from the start instruction are mapped to callback codes: -4 gives 22,
            // -2 gives 8, -1 gives 16, and -3 sets the global exit flag with no callback. Only -1
            // leaves isEndJob false, so endJob can still be sent. Any other value continues.
            switch (startPrinterReturn) {
                case -4:
                    isEndJob = true;
                    mPrintingProcessCancelJobSuccess = true;
                    mAllowCancel = true;
                    printCallback.onAbnormalResponse(22);
                    HeartBeatConstant.getInstance().setBeat(true);
                    return;
                case -3:
                    isEndJob = true;
                    mPrintingProcessCancelJobSuccess = true;
                    Constant.isExceptionExitPrint = true;
                    mAllowCancel = true;
                    HeartBeatConstant.getInstance().setBeat(true);
                    return;
                case -2:
                    isEndJob = true;
                    mPrintingProcessCancelJobSuccess = true;
                    mAllowCancel = true;
                    printCallback.onAbnormalResponse(8);
                    HeartBeatConstant.getInstance().setBeat(true);
                    return;
                case -1:
                    isEndJob = false;
                    mPrintingProcessCancelJobSuccess = true;
                    mAllowCancel = true;
                    printCallback.onAbnormalResponse(16);
                    HeartBeatConstant.getInstance().setBeat(true);
                    return;
                default:
                    break;
            }
            // The job is now open on the printer, so a cancel from here on needs endJob.
            isEndJob = false;
        } else {
            if (isCancelJob) {
                mAllowCancel = true;
                mPrintingProcessCancelJobSuccess = true;
                HeartBeatConstant.getInstance().setBeat(true);
                return;
            }
        }
        int pageSum;
        // An empty page list reports code 5 and sends no pages, even though the start instruction
        // may already have been sent.
        if ((pageSum = mPrintBitmaps.size()) == 0) {
            mAllowCancel = true;
            mPrintingProcessCancelJobSuccess = true;
            printCallback.onAbnormalResponse(5);
            HeartBeatConstant.getInstance().setBeat(true);
            return;
        }
        generateAndSendPageData(quantity, orientation, marginTop, marginLeft, marginBottom, marginRight, outputStream, inputStream, printCallback, pageSum);
    }

    /**
     * For each page, builds its packet data once and sends it quantity times. A failed copy or a
     * cancel stops the whole run, not just the current page. The two branches differ only in the
     * page length passed to sentPageData.
     */
    private void generateAndSendPageData(int quantity, int orientation, int marginTop, int marginLeft, int marginBottom, int marginRight, OutputStream outputStream, InputStream inputStream, PrintCallback printCallback, int pageSum) {
        //发送图片数据并对剩余标签数进行判断
        if (orientation == 90 || orientation == 270) { // 横向打印
            for (int j = 0; j < pageSum; j++) {
                boolean isSentFull = true;
                boolean isSend = false;
                Bitmap pageBitmap = mPrintBitmaps.get(j);
                long beforeTime = System.currentTimeMillis();
                //生成打印数据
                List<List<List<Byte>>> printImageData = generatePageData(orientation, marginTop, marginLeft, marginBottom, marginRight, pageBitmap);
                LogFileUtils.e("B21WiFiPrintTask", "SDK-功能测试-图片处理-开始时间:" + beforeTime + "\nDK-功能测试-图片处理结束-时间:" + beforeTime + "\nDK-功能测试-图片处理-总时间:" + (System.currentTimeMillis() - beforeTime));
                for (int i = 0; i < quantity; i++) {
                    // In landscape (90/270) the page length sent to the printer is mWidth.
                    isSend = sentPageData(mWidth, printImageData, outputStream, inputStream, printCallback);
                    if (isSend && printCallback != null) {
                        //mStartPrintQuantity每页数据发送成功+1
                        printCallback.onPrintProgress(++mStartPrintQuantity + (mPrintCopies - mCurrentPrintJobQuantity));
                    }
                    // Cancel is checked after the progress report, so a copy that reached the
                    // printer is still counted before the loop stops.
                    if (isCancelJob) {
                        isSentFull = false;
                        break;
                    }
                    if (!isSend) {
                        isSentFull = false;
                        break;
                    }
                }
                // Set after every page, whether finished or aborted, so a waiting cancelJob can
                // stop polling.
                mAllowCancel = true;
                mPrintingProcessCancelJobSuccess = true;
                if (!isSentFull) {
                    return;
                } else {
                    // Runs once per page after all its copies. If quantity is 0, isSend stays
                    // false, so no completion is reported.
                    if (isSend && printCallback != null) {
                        printCallback.onPrintPageCompleted();
                        // Allows DataCheckWiFi to report exceptions again once a page has gone
                        // through.
                        DataCheckWiFi.sAllowReportException = true;
                    }
                }
            }
        } else {
            for (int j = 0; j < pageSum; j++) {
                boolean isSentFull = true;
                boolean isSend = false;
                Bitmap pageBitmap = mPrintBitmaps.get(j);
                long beforeTime = System.currentTimeMillis();
                //生成打印数据
                List<List<List<Byte>>> printImageData = generatePageData(orientation, marginTop, marginLeft, marginBottom, marginRight, pageBitmap);
                LogFileUtils.e("B21WiFiPrintTask", "SDK-功能测试-图片处理-开始时间:" + beforeTime + "\nDK-功能测试-图片处理结束-时间:" + beforeTime + "\nDK-功能测试-图片处理-总时间:" + (System.currentTimeMillis() - beforeTime));
                for (int i = 0; i < quantity; i++) {
                    // In portrait the page length sent to the printer is mHeight.
                    isSend = sentPageData(mHeight, printImageData, outputStream, inputStream, printCallback);
                    if (isSend && printCallback != null) {
                        //mStartPrintQuantity每页数据发送成功+1
                        printCallback.onPrintProgress(++mStartPrintQuantity + (mPrintCopies - mCurrentPrintJobQuantity));
                    }
                    if (isCancelJob) {
                        isSentFull = false;
                        break;
                    }
                    if (!isSend) {
                        isSentFull = false;
                        break;
                    }
                }
                mAllowCancel = true;
                mPrintingProcessCancelJobSuccess = true;
                if (!isSentFull) {
                    return;
                } else {
                    if (isSend && printCallback != null) {
                        printCallback.onPrintPageCompleted();
                        DataCheckWiFi.sAllowReportException = true;
                    }
                }
            }
        }
    }

    /**
     * Bytes per row are ceil(dots / 8), capped at 48 (384 / 8), because wider labels were cropped
     * to 384. For example, 300 dots gives 3000 / 8 = 375 in integer maths, 375 / 10.0 = 37.5, and
     * the ceiling is 38. The other dimension is the row count.
     */
    private List<List<List<Byte>>> generatePageData(int orientation, int marginTop, int marginLeft, int marginBottom, int marginRight, Bitmap pageBitmap) {
        List<List<List<Byte>>> printImageData = null;
        if (orientation == 90 || orientation == 270) {
            byte[] trimmingData = getTrimmingData(orientation, marginTop, marginLeft, marginBottom, marginRight, pageBitmap);
            printImageData = B21WiFiBitmapUtil.getPacketData(trimmingData, mHeight <= 384 ? (int) Math.ceil(mHeight * 10 / 8 / 10.0f) : 48, mWidth);
        } else {
            byte[] trimmingData = getTrimmingData(orientation, marginTop, marginLeft, marginBottom, marginRight, pageBitmap);
            printImageData = B21WiFiBitmapUtil.getPacketData(trimmingData, mWidth <= 384 ? (int) Math.ceil(mWidth * 10 / 8 / 10.0f) : 48, mHeight);
        }
        return printImageData;
    }

    /**
     * Lazily created on first call inside a class-level lock, with a second null check so that two
     * threads racing past the first check build only one instance.
     */
    public static B21WiFiPrintTask getInstance() {
        if (sB21WiFiPrintTask == null) {
            synchronized (B21WiFiPrintTask.class) {
                if (sB21WiFiPrintTask == null) {
                    sB21WiFiPrintTask = new B21WiFiPrintTask();
                }
            }
        }
        return sB21WiFiPrintTask;
    }

    /**
     * Copies each boxed packet into a byte array, writes it, and pauses 1 ms before the next. An
     * IOException from the write goes up to sentPageData.
     */
    private void sendData(List<List<Byte>> packetData, OutputStream outputStream) throws IOException {
        try {
            int length = packetData.size();
            for (int i = 0; i < length; i++) {
                byte[] print = new byte[packetData.get(i).size()];
                for (int j = 0; j < packetData.get(i).size(); j++) {
                    print[j] = packetData.get(i).get(j);
                }
                outputStream.write(print);
                Thread.sleep(1);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    // 发送单页打印数据，成功返回true
    private boolean sentPageData(int pageMeasured, List<List<List<Byte>>> printData, OutputStream outputStream, InputStream inputStream, PrintCallback printCallback) {
        //发送标签打印开始指令
        int responsePageImagePrintState = DataSendWiFi.printPageStartInstructionSend(outputStream, inputStream, printCallback);
        switch (responsePageImagePrintState) {
            case -3:
                Constant.isExceptionExitPrint = true;
                return false;
            case -1:
                if (isCancelJob) {
                    mAllowCancel = true;
                    mPrintingProcessCancelJobSuccess = true;
                    HeartBeatConstant.getInstance().setBeat(true);
                    return false;
                }
                printCallback.onAbnormalResponse(16);
                HeartBeatConstant.getInstance().setBeat(true);
                return false;
            default:
                break;
        }
        //标签打印开始指令发送成功后，发送标签打印高度
        int responsePageImageHeightState = DataSendWiFi.printPageHeightInstructionSend(pageMeasured, outputStream, inputStream, printCallback);
        switch (responsePageImageHeightState) {
            case -3:
                Constant.isExceptionExitPrint = true;
                return false;
            case -1:
                if (isCancelJob) {
                    mAllowCancel = true;
                    mPrintingProcessCancelJobSuccess = true;
                    HeartBeatConstant.getInstance().setBeat(true);
                    return false;
                }
                printCallback.onAbnormalResponse(16);
                HeartBeatConstant.getInstance().setBeat(true);
                return false;
            default:
                break;
        }
        //标签打印高度指令发送成功后，发送图片数据
        int length = pageMeasured;
        // The packet count is the length divided by 200, rounded up: 450 rows give 450 % 200 = 50,
        // so the count is 450 / 200 + 1 = 3. 400 rows divide exactly into 2.
        boolean whetherTrue = length % CHECK_FOR_200 == 0;
        int size;
        if (whetherTrue) {
            size = length / CHECK_FOR_200;
        } else {
            size = length / CHECK_FOR_200 + 1;
        }

        try {
            // Every packet except the last is followed by a 200-row check with a running count 1,
            // 2, …. The last packet gets that check only if it is a full 200 rows. The page is
            // then confirmed with checkResponseData(15, 1). For 450 rows, packets 0 and 1 are
            // checked with counts 1 and 2, and packet 2 (50 rows) goes straight to the
            // confirmation.
            if (size != 1) {
                int preCount = size - 1;
                int count = 1;
                for (int i = 0; i < preCount; i++) {
                    sendData(printData.get(i), outputStream);
                    LogFileUtils.e("B21WiFiPrintTask", "SDK-B21-发送完第" + i + "包200行数据");
                    boolean checkResult = DataCheckWiFi.printCheckData200(outputStream, inputStream, printCallback, count, isCancelJob);
                    if (checkResult) {
                        count++;
                    } else {
                        if (isCancelJob) {
                            mAllowCancel = true;
                            mPrintingProcessCancelJobSuccess = true;
                        }
                        return false;
                    }
                }

                sendData(printData.get(preCount), outputStream);
                LogFileUtils.e("B21WiFiPrintTask", "SDK-B21-发送完最后包-200行数据");
                if (whetherTrue) {
                    boolean checkResult = DataCheckWiFi.printCheckData200(outputStream, inputStream, printCallback, count, isCancelJob);
                    if (checkResult) {
                        if (DataCheckWiFi.checkResponseData(15, 1, outputStream, inputStream, printCallback, isCancelJob)) {
                            return true;
                        }
                        if (isCancelJob) {
                            mAllowCancel = true;
                            mPrintingProcessCancelJobSuccess = true;
                        }
                        return false;
                    } else {
                        if (isCancelJob) {
                            mAllowCancel = true;
                            mPrintingProcessCancelJobSuccess = true;
                        }
                        return false;
                    }
                } else {
                    if (DataCheckWiFi.checkResponseData(15, 1, outputStream, inputStream, printCallback, isCancelJob)) {
                        return true;
                    }
                    if (isCancelJob) {
                        mAllowCancel = true;
                        mPrintingProcessCancelJobSuccess = true;
                    }
                    return false;
                }
            } else {
                // A page of at most 200 rows is one packet. Exactly 200 rows still needs the
                // 200-row check with count 1 before the page confirmation.
                sendData(printData.get(0), outputStream);
                LogFileUtils.e("B21WiFiPrintTask", "SDK-B21-发送完200行数据");
                if (whetherTrue) {
                    boolean checkResult = DataCheckWiFi.printCheckData200(outputStream, inputStream, printCallback, 1, isCancelJob);
                    if (!checkResult) {
                        return false;
                    }
                }
                if (DataCheckWiFi.checkResponseData(15, 1, outputStream, inputStream, printCallback, isCancelJob)) {
                    return true;
                }
                if (isCancelJob) {
                    mAllowCancel = true;
                    mPrintingProcessCancelJobSuccess = true;
                }
                return false;
            }
        } catch (IOException e) {
            if (isCancelJob) {
                mAllowCancel = true;
                mPrintingProcessCancelJobSuccess = true;
                return false;
            }
            if (printCallback != null) {
                LogFileUtils.e(TAG, "SDK-功能测试-打印发送数据io异常-打印机断开连接");
                printCallback.onAbnormalResponse(19);
                HeartBeatConstant.getInstance().setBeat(true);
            }
        }
        return false;
    }

    /**
     * Repeat calls return true at once through either cancel flag. It sets both flags, then polls
     * up to 300 times for the worker to finish. When it does, it returns true directly if the job
     * is already closed, otherwise it returns the result of endJob. It returns false on timeout or
     * interrupt. After startJob with no commit, both handshake flags stay false, so the call waits
     * out the 300 polls of 10 ms and returns false.
     */
    @Override
    public boolean cancelJob(OutputStream outputStream, InputStream inputStream, PrintCallback printCallback) {
        if (isCancelJob || DataSendWiFi.sCancelJob) {
            return true;
        }
        isCancelJob = true;
        DataSendWiFi.sCancelJob = true;
        int whetherCancelOut = 0;
        int totalCountByCancel = 300;
        try {
            while (whetherCancelOut < totalCountByCancel) {
                if (!mAllowCancel) {
                    Thread.sleep(10);
                }
                if (mPrintingProcessCancelJobSuccess) {
                    if (isEndJob) {
                        HeartBeatConstant.getInstance().setBeat(true);
                        return true;
                    } else {
                        LogFileUtils.e(TAG, "SDK-功能测试-进入退出打印cancel方法-退出成功");
                        return endJob(outputStream, inputStream, printCallback);
                    }
                }
                whetherCancelOut++;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * @param quantity      打印数量
     * @param outputStream
     * @param inputStream
     * @param printCallback
     */
    @Override
    public void commitJob(boolean isPrintFirstPage, int quantity, int orientation, String printDensity, OutputStream outputStream, InputStream inputStream, PrintCallback printCallback) {
        // A cancel requested before the commit means no thread is started, and the handshake is
        // marked done so cancelJob can finish.
        if (isCancelJob) {
            mAllowCancel = true;
            mPrintingProcessCancelJobSuccess = true;
            return;
        }
        // Cleared before the thread starts, so a cancelJob from here on waits for the worker
        // instead of ending the job while packets are still going out.
        mAllowCancel = false;
        mPrintingProcessCancelJobSuccess = false;
        // Margins are taken from the fields now. The worker runs commitJobSync, and this method
        // returns without waiting.
        mCommitJobThread = new CommitJobThread(isPrintFirstPage, quantity, orientation, mMarginTop, mMarginLeft, mMarginBottom, mMarginRight, outputStream, inputStream, printCallback);
        mCommitJobThread.start();
    }

    @Override
    public void drawBarCode(Canvas canvas, String orientation, int barCodeType, double x, double y, double width, double height, double strokeWidth, double fontSize, int color, int isPrintText) {
        // Each drawing call converts every millimetre value to dots with mm2Pix and hands it to
        // CommonDraw. Flags, colours and modes pass through unchanged.
        CommonDraw.drawBarCode(canvas, orientation, barCodeType, mm2Pix(x), mm2Pix(y), mm2Pix(width), mm2Pix(height), mm2Pix(strokeWidth), mm2Pix(fontSize), color, isPrintText, mWidth, mHeight);
    }

    @Override
    public void drawBitmap(Canvas canvas, Bitmap bitmap, double scaleX, double scaleY, double x, double y, int rotate) {
        CommonDraw.drawBitmap(canvas, bitmap, mm2Pix(scaleX), mm2Pix(scaleY), mm2Pix(x), mm2Pix(y), rotate);
    }

    @Override
    public void drawCircle(Canvas canvas, double x, double y, double radius, double strokeWidth, int mode) {
        CommonDraw.drawCircle(canvas, mm2Pix(x), mm2Pix(y), mm2Pix(radius), mm2Pix(strokeWidth), mode);
    }

    @Override
    public void drawLine(Canvas canvas, double x1, double y1, double x2, double y2, double lineWidth, int color) {
        CommonDraw.drawLine(canvas, mm2Pix(x1), mm2Pix(y1), mm2Pix(x2), mm2Pix(y2), mm2Pix(lineWidth), color);
    }

    @Override
    public void drawOval(Canvas canvas, double x, double y, double radiusW, double radiusH, double strokeWidth, int style, int colorFlag) {
        CommonDraw.drawOval(canvas, mm2Pix(x), mm2Pix(y), mm2Pix(radiusW), mm2Pix(radiusH), mm2Pix(strokeWidth), style, colorFlag);
    }

    @Override
    public void drawQrCode(Canvas canvas, String content, double x, double y, double width, int correctLevel) {
        CommonDraw.drawQrCode(canvas, content, mm2Pix(x), mm2Pix(y), mm2Pix(width), correctLevel);
    }

    @Override
    public void drawRectangle(Canvas canvas, double x, double y, double width, double height, double strokeWidth, int style, int colorFlag) {
        CommonDraw.drawRectangle(canvas, mm2Pix(x), mm2Pix(y), mm2Pix(width), mm2Pix(height), mm2Pix(strokeWidth), style, colorFlag);
    }

    @Override
    public void drawRoundRect(Canvas canvas, double x, double y, double radiusW, double radiusH, double strokeWidth, double lineWidth, int style, int colorFlag) {
        CommonDraw.drawRoundRect(canvas, mm2Pix(x), mm2Pix(y), mm2Pix(radiusW), mm2Pix(radiusH), mm2Pix(strokeWidth), mm2Pix(lineWidth), style, colorFlag);
    }

    @Override
    public void drawText(Canvas canvas, String text, double x, double y, double width, double height, double rotate, double strokeWidth, float textSize, byte marginMode, int textSpacing, int orientation, boolean shouldCompress, String typeFacePath) {
        // textSize, marginMode, textSpacing and orientation are passed unconverted. Only the
        // millimetre arguments go through mm2Pix.
        CommonDraw.drawText(canvas, text, mm2Pix(x), mm2Pix(y), mm2Pix(width), mm2Pix(height), mm2Pix(rotate), mm2Pix(strokeWidth), textSize, marginMode, textSpacing, orientation, shouldCompress, typeFacePath);
    }

    /**
     * Sends the end instruction and waits for its acknowledgement. On success it marks the job
     * closed. On failure it clears both cancel flags, so a later cancelJob is not short-circuited
     * and can try again.
     */
    @Override
    public boolean endJob(OutputStream outputStream, InputStream inputStream, PrintCallback printCallback) {
        //发送完标签后再发送结束标签打印任务指令
        boolean endLabelResponse = DataCheckWiFi.checkResponseData(15, 2, outputStream, inputStream, printCallback, isCancelJob);
        if (endLabelResponse) {
            //发送结束标签打印任务指令成功
            isEndJob = true;
            LogFileUtils.e(TAG, "SDK-功能测试-进入endJob方法-是否结束成功：" + isEndJob);
            return isEndJob;
        } else {
            isCancelJob = false;
            DataSendWiFi.sCancelJob = false;
            LogFileUtils.e(TAG, "SDK-功能测试-进入打印endJob方法-是否结束成功：false");
            return false;
        }
    }

    @Override
    public void endPage(int pageNum) {
        // The rendered page replaces anything already in the list, so only the most recent endPage
        // is printed.
        mPageBitmap = CommonDraw.endPage(mWidth, mHeight, pageNum);
        mPrintBitmaps.clear();
        mPrintBitmaps.add(mPageBitmap);
    }

    @Override
    public Bitmap getPreview() {
        // Needs endPage to have set mPageBitmap. It runs the print pipeline with isPreview true,
        // and a null result from it makes the String constructor throw NullPointerException.
        String base64 = new String(getTrimmingData(mOrientation, mMarginTop, mMarginLeft, mMarginBottom, mMarginRight, mPageBitmap, true));
        return Base64BitmapUtil.base64ToBitmap(base64);
    }

    /**
     * Converts millimetres to dots at 8 per mm, rounding any fraction up. For example, 2.5 mm is
     * exactly 20 dots, and 2.51 mm gives 20.08, which becomes 21. A fraction under 1e-10 counts as
     * exact.
     */
    @Override
    public int mm2Pix(double mm) {
        double inch = mm * 8.0f;
        double v = inch - Math.floor(inch);
        if (v < 0.0000000001) {
            return (int) inch;
        } else {
            return (int) inch + 1;
        }
    }

    @Override
    public void setTotalQuantityOfPrints(int quantity) {
        mTotalQuantityOfPrints = quantity;
    }

    @Override
    public void startJob(double width, double height, int orientation, double marginTop, double marginRight, double marginBottom, double marginLeft) {
        // Resets both cancel flags and the handshake flags, so a cancel from an earlier job does
        // not stop this one.
        isCancelJob = false;
        DataSendWiFi.sCancelJob = false;
        mPrintingProcessCancelJobSuccess = false;
        mAllowCancel = false;
        // Progress counters restart, so copy numbers begin again at 1 for each job.
        mPrintCopies = 0;
        mCurrentPrintJobQuantity = 0;
        mTotalQuantityOfPrints = 1;
        mOrientation = orientation;
        mMarginTop = mm2Pix(marginTop);
        mMarginBottom = mm2Pix(marginBottom);
        mMarginLeft = mm2Pix(marginRight);
        mMarginRight = mm2Pix(marginLeft);
        // All later size checks, cropping and packet widths use these dot values.
        mWidth = mm2Pix(width);
        mHeight = mm2Pix(height);
    }

    @Override
    public void startPage(Canvas canvas, int pageNum) {
        // Prepares the canvas at the job's dot size. Drawing happens between this and endPage.
        CommonDraw.startPage(canvas, mWidth, mHeight, pageNum);
    }

    @Override
    public void drawCircle(Canvas canvas, double x, double y, double radius, double strokeWidth, double offsetX, double offsetY, int mode) {
        // The offset variants convert the offsets to dots as well.
        CommonDraw.drawCircle(canvas, mm2Pix(x), mm2Pix(y), mm2Pix(radius), mm2Pix(strokeWidth), mm2Pix(offsetX), mm2Pix(offsetY), mode);
    }

    @Override
    public void drawLine(Canvas canvas, double x1, double y1, double x2, double y2, double offsetX, double offsetY, double lineWidth, int color) {
        CommonDraw.drawLine(canvas, mm2Pix(x1), mm2Pix(y1), mm2Pix(x2), mm2Pix(y2), mm2Pix(offsetX), mm2Pix(offsetY), mm2Pix(lineWidth), color);
    }

    @Override
    public void drawOval(Canvas canvas, double x, double y, double radiusW, double radiusH, double offsetX, double offsetY, double strokeWidth, int style, int colorFlag) {
        CommonDraw.drawOval(canvas, mm2Pix(x), mm2Pix(y), mm2Pix(radiusW), mm2Pix(radiusH), mm2Pix(offsetX), mm2Pix(offsetY), mm2Pix(strokeWidth), style, colorFlag);
    }

    @Override
    public void drawRectangle(Canvas canvas, double x, double y, double width, double height, double offsetX, double offsetY, double strokeWidth, int style, int colorFlag) {
        CommonDraw.drawRectangle(canvas, mm2Pix(x), mm2Pix(y), mm2Pix(width), mm2Pix(height), mm2Pix(offsetX), mm2Pix(offsetY), mm2Pix(strokeWidth), style, colorFlag);
    }

    @Override
    public void drawRoundRect(Canvas canvas, double x, double y, double radiusW, double radiusH, double offsetX, double offsetY, double lineWidth, double strokeWidth, int style, int colorFlag) {
        CommonDraw.drawRoundRect(canvas, mm2Pix(x), mm2Pix(y), mm2Pix(radiusW), mm2Pix(radiusH), mm2Pix(offsetX), mm2Pix(offsetY), mm2Pix(lineWidth), mm2Pix(strokeWidth), style, colorFlag);
    }

    @Override
    public void drawText(Canvas canvas, String text, double x, double y, double width, double height, double rotate, double strokeWidth, float textSize, byte marginMode, int textSpacing, int orientation, boolean shouldCompress, Typeface typeface) {
        CommonDraw.drawText(canvas, text, mm2Pix(x), mm2Pix(y), mm2Pix(width), mm2Pix(height), mm2Pix(rotate), mm2Pix(strokeWidth), textSize, marginMode, textSpacing, orientation, shouldCompress, typeface);
    }

    /**
     * Holds the arguments of one commitJob call. Its fields hide the outer margin and orientation
     * fields, so later changes to the task do not affect a send already started.
     */
    public class CommitJobThread extends Thread {
        int mMarginTop;
        int mMarginLeft;
        int mMarginBottom;
        int mMarginRight;
        boolean mIsPrintFirstPage;
        int mQuantity;
        int mOrientation;
        OutputStream mOutputStream;
        InputStream mInputStream;
        PrintCallback mPrintCallBack;

        public CommitJobThread(boolean isPrintFirstPage, int quantity, int orientation, int marginTop, int marginLeft, int marginBottom, int marginRight, OutputStream outputStream, InputStream inputStream, PrintCallback printCallBack) {
            mIsPrintFirstPage = isPrintFirstPage;
            mQuantity = quantity;
            mOrientation = orientation;
            mOutputStream = outputStream;
            mInputStream = inputStream;
            mPrintCallBack = printCallBack;
            mMarginTop = marginTop;
            mMarginBottom = marginBottom;
            mMarginLeft = marginLeft;
            mMarginRight = marginRight;
        }

        @Override
        public void run() {
            // The thread was built without a Runnable, so this has no effect. The work is the
            // commitJobSync call on this thread.
            super.run();
            commitJobSync(mIsPrintFirstPage, mQuantity, mOrientation, mMarginTop, mMarginLeft, mMarginBottom, mMarginRight, mOutputStream, mInputStream, mPrintCallBack);
        }
    }
}
