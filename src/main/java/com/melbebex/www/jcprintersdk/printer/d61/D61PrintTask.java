/*
 * Runs one label print job for a printer. Layout values in millimetres become dots at 8 per mm,
 * drawing goes through CommonDraw onto a canvas, and endPage captures the result as the single
 * page to print. commitJob hands that page to a background CommitJobThread, which can send a
 * print-start instruction and then trims, side-crops, thresholds and packs the bitmap. It sends
 * the packed data in 200-row chunks with acknowledgements and waits for a copy-count reply. The
 * expected order is startJob, startPage, drawing, endPage, commitJob, then endJob. cancelJob runs
 * on another thread and works with the worker only through the volatile flags and the static
 * DataSend.sCancelJob.
 */
package com.melbebex.www.jcprintersdk.printer.d61;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;

import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.data.DataCheck;
import com.melbebex.www.jcprintersdk.data.DataGenerator;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printerInterface.PrintTask;
import com.melbebex.www.jcprintersdk.util.Base64BitmapUtil;
import com.melbebex.www.jcprintersdk.util.ByteUtil;
import com.melbebex.www.jcprintersdk.util.CommonDraw;
import com.melbebex.www.jcprintersdk.util.LogFileUtils;
import com.jingchen.jcimagesdk.jcImageSdkApi;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class D61PrintTask implements PrintTask {

    /**
     * Rows per data chunk: sentPageData splits the page height by this value to count packet
     * groups, and each full chunk needs a printCheckData200 acknowledgement.
     */
    private static final int CHECK_FOR_200 = 200;
    /**
     * Widest row in dots (12 mm at 8 dots per mm). A wider page is cropped equally on both sides
     * and packed at a fixed 12 bytes (96 / 8) per row.
     */
    private static final int MAX_LABEL_WIDTH = 96;
    private static final String TAG = "D61PrintTask";
    /**
     * Lazily created by getInstance; every caller shares this object and therefore the job state
     * below.
     */
    private static D61PrintTask sSMTPrintTask;
    /**
     * Worker started by commitJob; cancelJob interrupts it after a cancel instruction is accepted.
     */
    private CommitJobThread mCommitJobThread;
    /**
     * Page size in dots, set by startJob and used by drawing, margin checks, cropping and packing.
     */
    private int mWidth = 0;
    private int mHeight = 0;
    /**
     * Last page captured by endPage; getPreview renders from it.
     */
    private Bitmap mPageBitmap;
    private int mOrientation;
    int mMarginTop;
    int mMarginBottom;
    int mMarginLeft;
    int mMarginRight;
    /**
     * Pages the worker sends; endPage clears it first, so it holds at most one page.
     */
    private List<Bitmap> mPrintBitmaps = new ArrayList<>();
    /**
     * Copies ordered since startJob, summed over every commitJob call; the printer's copy-count
     * reply is compared against this total.
     */
    private volatile int mPrintCopies;
    private volatile int mTotalQuantityOfPrints;
    /**
     * Set once a cancel instruction is accepted; it ends the reply-polling loop early and
     * suppresses the timeout callback.
     */
    private volatile boolean isCancelCommitJobThread;
    /**
     * Cancel requested. The worker checks it between steps and records
     * mPrintingProcessCancelJobSuccess when it stops because of it.
     */
    private volatile boolean isCancelJob;
    /**
     * 取消打印任务操作是否成功退出标志
     */
    private volatile boolean mPrintingProcessCancelJobSuccess = false;
    /**
     * 是否允许取消打印任务，若已经处于某个页码收到返回的回合，则允许发送取消打印
     */
    private volatile boolean mAllowSendCancelCommand;

    private D61PrintTask() {
    }

    public static D61PrintTask getInstance() {
        // Double-checked creation: the second null test inside the lock keeps two racing callers
        // from each building an instance.
        if (sSMTPrintTask == null) {
            synchronized (D61PrintTask.class) {
                if (sSMTPrintTask == null) {
                    sSMTPrintTask = new D61PrintTask();
                }
            }
        }
        return sSMTPrintTask;
    }

    @Override
    public void startJob(double width, double height, int orientation,
                         double top, double left, double bottom, double right) {
        // All cancel flags are cleared, including the static one in DataSend, so a cancel from an
        // earlier job cannot abort this one.
        isCancelJob = false;
        DataSend.sCancelJob = false;
        mPrintingProcessCancelJobSuccess = false;
        mAllowSendCancelCommand = false;
        isCancelCommitJobThread = false;
        // The copy total restarts at zero and grows in commitJobSync.
        mPrintCopies = 0;
        mTotalQuantityOfPrints = 1;
        mOrientation = orientation;
        mMarginTop = mm2Pix(top);
        mMarginBottom = mm2Pix(bottom);
        mMarginLeft = mm2Pix(left);
        mMarginRight = mm2Pix(right);
        // Example: a 12 mm wide label gives 96 dots, exactly MAX_LABEL_WIDTH, so no side crop is
        // applied.
        mWidth = mm2Pix(width);

        mHeight = mm2Pix(height);

    }

    @Override
    public void startPage(Canvas canvas, int backgroundColor) {
        // Passing the job's dot size makes the canvas match the page later captured by endPage.
        CommonDraw.startPage(canvas, mWidth, mHeight, backgroundColor);
    }

    @Override
    public void endPage(int orientation) {
        // Clearing before adding means each commit prints only the most recently ended page.
        mPageBitmap = CommonDraw.endPage(mWidth, mHeight, orientation);
        mPrintBitmaps.clear();
        mPrintBitmaps.add(mPageBitmap);
    }

    /**
     * 在后台线程中提交打印任务
     */
    @Override
    public void commitJob(boolean isPrintFirstPage, int quantity, int orientation,
                          String path, OutputStream outputStream, InputStream inputStream, PrintCallback callBack) {
        // Margins are passed in dots as computed by startJob. The call returns at once, and
        // results arrive only through the callback on the worker thread.
        mCommitJobThread = new CommitJobThread(isPrintFirstPage, quantity
                , orientation, mMarginTop, mMarginLeft,
                mMarginBottom, mMarginRight, outputStream, inputStream, callBack);
        mCommitJobThread.start();
    }

    @Override
    public boolean cancelJob(OutputStream outputStream, InputStream inputStream, PrintCallback callBack) {
        // A second cancel while one is pending returns false without doing anything.
        if (isCancelJob || DataSend.sCancelJob) {
            return false;
        }
        isCancelJob = true;
        DataSend.sCancelJob = true;
        boolean result = false;
        try {
            // Waits in 10 ms steps, up to 300 steps (about 3 s), for the worker to reach the
            // page-reply phase. It stops early if the worker reports that it stopped on its own.
            // Once the phase is reached, the cancel instruction is sent once, and only status 0
            // counts as success.
            int waitCount = 0;
            while (true) {
                if (waitCount >= 30 * 10) {
                    break;
                } else if (!mAllowSendCancelCommand) {
                    Thread.sleep(10);
                    if (mPrintingProcessCancelJobSuccess) {
                        break;
                    } else {
                        waitCount++;
                        continue;
                    }
                } else {
                    int status = DataSend.cancelPrintInstructionSend(outputStream, inputStream);
                    if (status == 0) {
                        result = true;
                        break;
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the worker noticed the flag and stopped by itself, the cancel succeeded whatever the
        // instruction's result.
        if (mPrintingProcessCancelJobSuccess) {
            return true;
        }
        if (result) {
            // After the printer accepts the cancel, interrupting the worker and setting
            // isCancelCommitJobThread ends its polling without a timeout callback.
            mCommitJobThread.interrupt();
            isCancelJob = true;
            isCancelCommitJobThread = true;
            LogFileUtils.e(TAG, "SDK-功能测试-进入等待线程结束-返回值：" + result);
        }
        return result;
    }

    @Override
    public boolean endJob(OutputStream outputStream, InputStream inputStream, PrintCallback callBack) {
        // Final response check. It receives the current cancel flag so that a cancelled job's
        // closing check knows about it.
        return DataCheck.checkResponseData(10, 2, outputStream, inputStream, callBack, isCancelJob);
    }

    @Override
    public int mm2Pix(double mm) {
        // Converts at 8 dots per mm and rounds any fractional part up, treating fractions below
        // 1e-10 as whole. Examples: 12.1 mm gives 96.8, which becomes 97; 2.5 mm gives exactly 20.
        double pix = mm * 8.0;
        return (int) (pix - Math.floor(pix) >= 1e-10 ? (int) pix + 1 : pix);
    }

    @Override
    public void setTotalQuantityOfPrints(int totalQuantityOfPrints) {
        mTotalQuantityOfPrints = totalQuantityOfPrints;
    }

    @Override
    public void drawText(Canvas canvasInput,
                         String content, double x, double y, double boxWidth,
                         double boxHeight, double clearLeft, double clearTop,
                         float textSize, byte textStyle, int alignHorizontal,
                         int alignVertical, boolean autoRetract, String fontName) {
        // Every position and size is converted to dots; text size and the style values are passed
        // through unchanged.
        CommonDraw.drawText(canvasInput, content, mm2Pix(x), mm2Pix(y), mm2Pix(boxWidth), mm2Pix(boxHeight)
                , mm2Pix(clearLeft), mm2Pix(clearTop), textSize, textStyle, alignHorizontal,
                alignVertical, autoRetract, fontName);
    }

    @Override
    public void drawBarCode(Canvas canvasInput, String content, int format, double x, double y, double width, double height, double texthGap, double narrow, int rotation, int textPosition) {
        // The barcode call also receives the page size in dots, alongside the converted geometry.
        CommonDraw.drawBarCode(canvasInput, content, format, mm2Pix(x), mm2Pix(y), mm2Pix(width), mm2Pix(height)
                , mm2Pix(texthGap), mm2Pix(narrow), rotation, textPosition, mWidth, mHeight);
    }

    @Override
    public void drawQrCode(Canvas canvasInput, String content, double x, double y, double length, int rotation) {
        CommonDraw.drawQrCode(canvasInput, content, mm2Pix(x), mm2Pix(y), mm2Pix(length), rotation);
    }

    @Override
    public void drawLine(Canvas canvasInput, double startX, double startY, double endX, double endY, double strokeWidth, double distanceOfDash, double lengthOfDash, int rotation) {
        CommonDraw.drawLine(canvasInput, mm2Pix(startX), mm2Pix(startY), mm2Pix(endX), mm2Pix(endY), mm2Pix(strokeWidth), mm2Pix(distanceOfDash), mm2Pix(lengthOfDash), rotation);

    }

    @Override
    public void drawRectangle(Canvas canvasInput, double x, double y, double width, double height, double strokeWidth, double distanceOfDash, double lengthOfDash, int orientation, int color) {
        CommonDraw.drawRectangle(canvasInput, mm2Pix(x), mm2Pix(y), mm2Pix(width), mm2Pix(height), mm2Pix(strokeWidth), mm2Pix(distanceOfDash), mm2Pix(lengthOfDash), orientation, color);
    }

    @Override
    public void drawRectangle(Canvas canvasInput, double x, double y, double width, double height, double strokeWidth, int orientation, int color) {
        CommonDraw.drawRectangle(canvasInput, mm2Pix(x), mm2Pix(y), mm2Pix(width), mm2Pix(height), mm2Pix(strokeWidth), orientation, color);
    }

    @Override
    public void drawRoundRect(Canvas canvasInput, double x, double y, double width, double height, double strokeWidth, double radius, double distanceOfDash, double lengthOfDash, int orientation, int color) {
        CommonDraw.drawRoundRect(canvasInput, mm2Pix(x), mm2Pix(y), mm2Pix(width), mm2Pix(height), mm2Pix(strokeWidth), mm2Pix(radius), mm2Pix(distanceOfDash), mm2Pix(lengthOfDash), orientation, color);
    }

    @Override
    public void drawRoundRect(Canvas canvasInput, double x, double y, double width, double height, double strokeWidth, double radius, int orientation, int color) {
        CommonDraw.drawRoundRect(canvasInput, mm2Pix(x), mm2Pix(y), mm2Pix(width), mm2Pix(height), mm2Pix(strokeWidth), mm2Pix(radius), orientation, color);
    }

    @Override
    public void drawOval(Canvas canvasInput, double x, double y, double width, double height, double strokeWidth, double distanceOfDash, double lengthOfDash, int orientation, int color) {
        CommonDraw.drawOval(canvasInput, mm2Pix(x), mm2Pix(y), mm2Pix(width), mm2Pix(height), mm2Pix(strokeWidth), mm2Pix(distanceOfDash), mm2Pix(lengthOfDash), orientation, color);
    }

    @Override
    public void drawOval(Canvas canvasInput, double x, double y, double width, double height, double strokeWidth, int orientation, int color) {
        CommonDraw.drawOval(canvasInput, mm2Pix(x), mm2Pix(y), mm2Pix(width), mm2Pix(height), mm2Pix(strokeWidth), orientation, color);
    }

    @Override
    public void drawCircle(Canvas canvasInput, double centerX, double centerY, double radius, double strokeWidth, double distanceOfDash, double lengthOfDash, int color) {
        CommonDraw.drawCircle(canvasInput, mm2Pix(centerX), mm2Pix(centerY), mm2Pix(radius), mm2Pix(strokeWidth), mm2Pix(distanceOfDash), mm2Pix(lengthOfDash), color);
    }

    @Override
    public void drawCircle(Canvas canvasInput, double centerX, double centerY, double radius, double strokeWidth, int color) {
        CommonDraw.drawCircle(canvasInput, mm2Pix(centerX), mm2Pix(centerY), mm2Pix(radius), mm2Pix(strokeWidth), color);
    }

    @Override
    public void drawBitmap(Canvas canvasInput, Bitmap unDealtBitmap, double x, double y, double width, double height, int rotation) {
        CommonDraw.drawBitmap(canvasInput, unDealtBitmap, mm2Pix(x), mm2Pix(y), mm2Pix(width), mm2Pix(height), rotation);
    }

    /**
     * 计算左右两侧各需裁剪的像素数，宽度超出 MAX_LABEL_WIDTH 时裁掉两侧多余部分
     */
    private int calculateCrop(int orientation) {
        // With orientation 0 or 180 the page width is measured; with 90 or 270 the height is.
        // Example: 120 dots gives (120 - 96) / 2 = 12 per side. Integer division means an odd
        // excess such as 99 gives 1 per side, leaving 97.
        if ((orientation != 90 && orientation != 270 && mWidth > MAX_LABEL_WIDTH)) {
            return (mWidth - MAX_LABEL_WIDTH) / 2;
        } else if ((orientation == 90 || orientation == 270) && mHeight > MAX_LABEL_WIDTH) {
            return (mHeight - MAX_LABEL_WIDTH) / 2;
        }
        return 0;
    }

    private void commitJobSync(boolean isPrintFirstPage, int quantity, int top, int left
            , int bottom, int right, int orientation, OutputStream outputStream
            , InputStream inputStream, PrintCallback callBack) {
        // Drains stale bytes from the input before the job starts. An IOException here means a
        // cancel succeeded if one was requested; otherwise it is reported as error 19.
        byte[] buffer = new byte[40];
        try {
            DataSend.clearCatchStream(inputStream, buffer);
        } catch (IOException e) {
            if (isCancelJob) {
                mPrintingProcessCancelJobSuccess = true;
            } else {
                callBack.onAbnormalResponse(19);
            }
            return;
        }
        // Margins in dots are validated against the page size before anything is sent; a failure
        // is reported as error 24.
        if (CommonDraw.marginError(top, left, bottom, right, orientation, mWidth, mHeight)) {
            callBack.onAbnormalResponse(24);
            return;
        }
        // Example: two commits of 3 copies make the second one wait for a count of 6.
        mPrintCopies += quantity;
        // Later pages skip the print-start instruction. Cancel instructions stay disallowed until
        // this page's data is accepted.
        if (!isPrintFirstPage) {
            mAllowSendCancelCommand = false;
            generateAndSendPageDataWithWaitPageNumber(quantity, top, left, bottom, right, orientation, outputStream, inputStream, callBack);
        } else {
            // Result -1 is reported as error 16 and -2 as error 8. Result -3 stops silently, and
            // any other value proceeds to send the page.
            int printStartSendResult = DataSend.printStartInstructionSend(outputStream, inputStream, callBack);
            if (isCancelJob) {
                mPrintingProcessCancelJobSuccess = true;
                return;
            }
            switch (printStartSendResult) {
                case -1:
                    callBack.onAbnormalResponse(16);
                    break;
                case -2:
                    callBack.onAbnormalResponse(8);
                    break;
                case -3:
                    break;
                default:
                    generateAndSendPageDataWithWaitPageNumber(quantity, top, left, bottom, right, orientation, outputStream, inputStream, callBack);
                    break;
            }
        }

    }

    /**
     * 待页码方式打印
     */
    private void generateAndSendPageDataWithWaitPageNumber(int quantity, int top, int left, int bottom, int right, int orientation, OutputStream outputStream, InputStream inputStream, PrintCallback callBack) {
        // An empty list, meaning endPage was never called, is reported as error 5.
        int printPages = mPrintBitmaps.size();
        if (printPages == 0) {
            callBack.onAbnormalResponse(5);
        } else {
            for (int currentPageIndex = 0; currentPageIndex < printPages; currentPageIndex++) {
                // Interrupt and cancel are checked before each page, so a cancel takes effect at a
                // page boundary.
                if (Thread.currentThread().isInterrupted()) {//若线程中断则终止打印
                    break;
                }
                if (isCancelJob) {//取消打印停止打印
                    mPrintingProcessCancelJobSuccess = true;
                    break;
                }
                // Once page data is accepted, the printer is in the reply phase, so cancelJob may
                // now send its instruction. Page completion is reported only when the copy-count
                // wait returns true.
                if (generateAndSendPageData(orientation, mPrintBitmaps.get(currentPageIndex), quantity, top, left, bottom, right, outputStream, inputStream, callBack)) {
                    mAllowSendCancelCommand = true;
                    try {
                        if (waitReceivePrintTimesData(inputStream, callBack)) {
                            callBack.onPrintPageCompleted();
                            DataCheck.sAllowReportException = true;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (isCancelJob) {
                            mPrintingProcessCancelJobSuccess = true;
                        } else {
                            callBack.onAbnormalResponse(19);
                        }
                    }
                } else {
                    break;
                }
            }
        }
    }

    /**
     * 等待打印数量的反馈数据
     */
    private Boolean waitReceivePrintTimesData(InputStream inputStream, PrintCallback callBack) throws IOException {
        // The outer loop reads reply buffers until the count matches mPrintCopies or until an
        // abnormal response, cancel, timeout or interrupt. It returns true only on a matching
        // count, or when the loop ends because of an interrupt.
        Boolean flag = true;
        while (!Thread.currentThread().isInterrupted()) {
            if (isCancelJob) {//取消打印则不再等待
                return false;
            }
            int bufferInputStreamAvailable = 0;
            int count = 0;
            // Polls available() every 10 ms, for up to about 500 tries (roughly 5 s), unless the
            // cancel path sets isCancelCommitJobThread.
            while (bufferInputStreamAvailable == 0) {
                bufferInputStreamAvailable = inputStream.available();
                ++count;
                try {
                    if (isCancelCommitJobThread || count > 500) {
                        break;
                    } else {
                        Thread.sleep(10);
                    }
                } catch (InterruptedException e) {
                    if (isCancelJob) {
                        mPrintingProcessCancelJobSuccess = true;
                    } else {
                        if (callBack != null) {
                            callBack.onAbnormalResponse(19);
                        }
                    }
                    return false;
                }
            }
            // No data after polling counts as a page-number timeout. It is reported only when the
            // wait did not end through a successful cancel.
            if (bufferInputStreamAvailable == 0) {
                if (!isCancelCommitJobThread) {
                    callBack.onPageNumberReceivingTimeout();
                }
                return false;
            }
            // Reads at most 20 bytes into a fresh zeroed buffer. Abnormal responses 0 to 7 are
            // tested in order; the first match is reported and ends the wait with false.
            byte[] commandBufferStream = new byte[20];
            int receiveBufferInputStreamAvailable = inputStream.available();
            if (receiveBufferInputStreamAvailable == 0) {
                if (!isCancelCommitJobThread) {
                    callBack.onPageNumberReceivingTimeout();
                }
                return false;
            }
            inputStream.read(commandBufferStream);
            if (DataCheck.isContainData(commandBufferStream, DataGenerator.generateAbnormalResponse(0))) {
                callBack.onAbnormalResponse(0);
                return false;
            }
            if (DataCheck.isContainData(commandBufferStream, DataGenerator.generateAbnormalResponse(1))) {
                callBack.onAbnormalResponse(1);
                return false;
            }
            if (DataCheck.isContainData(commandBufferStream, DataGenerator.generateAbnormalResponse(2))) {
                callBack.onAbnormalResponse(2);
                return false;
            }

            if (DataCheck.isContainData(commandBufferStream, DataGenerator.generateAbnormalResponse(3))) {
                callBack.onAbnormalResponse(3);
                return false;
            }
            if (DataCheck.isContainData(commandBufferStream, DataGenerator.generateAbnormalResponse(4))) {
                callBack.onAbnormalResponse(4);
                return false;
            }

            if (DataCheck.isContainData(commandBufferStream, DataGenerator.generateAbnormalResponse(5))) {
                callBack.onAbnormalResponse(5);
                return false;
            }

            if (DataCheck.isContainData(commandBufferStream, DataGenerator.generateAbnormalResponse(6))) {
                callBack.onAbnormalResponse(6);
                return false;
            }

            if (DataCheck.isContainData(commandBufferStream, DataGenerator.generateAbnormalResponse(7))) {
                callBack.onAbnormalResponse(7);
                return false;
            }

            // A count of -1 means no valid frame was found, and only valid counts are reported as
            // progress.
            int printQuantity = checkPrintQuantity(commandBufferStream);
            if (callBack != null) {
                if (printQuantity != -1) {
                    callBack.onPrintProgress(printQuantity);
                }
                // One copy short with a cancel pending is treated as the printer stopping for that
                // cancel.
                if (printQuantity == mPrintCopies - 1 && isCancelJob) {
                    mPrintingProcessCancelJobSuccess = true;
                    return false;
                }
                // The full count closes the reply phase, so no cancel instruction may be sent. A
                // pending cancel still turns the result into false.
                if (printQuantity == mPrintCopies) {
                    mAllowSendCancelCommand = false;
                    if (isCancelJob) {
                        mPrintingProcessCancelJobSuccess = true;
                        return false;
                    }
                    return true;
                }
            } else {
                // Same decisions as above, for a null callback, without progress reports.
                if (printQuantity == mPrintCopies - 1 && isCancelJob) {
                    mPrintingProcessCancelJobSuccess = true;
                    return false;
                }
                if (printQuantity == mPrintCopies) {
                    mAllowSendCancelCommand = false;
                    if (isCancelJob) {
                        mPrintingProcessCancelJobSuccess = true;
                        return false;
                    }
                    return true;
                }
            }
        }
        // Reached only when the thread is interrupted; the result is then true.
        return flag;
    }

    /**
     * 检查打印的数量
     */
    private int checkPrintQuantity(byte[] responseSource) {
        // Looks for a 9-byte frame: two 0x55 bytes, command 0xE0, length 2, two data bytes, a
        // check byte, then two 0xAA bytes. The check byte is the XOR of command, length and both
        // data bytes, and the count is data0 * 256 + data1. Example: data 00 03 gives check
        // E0^02^00^03 = E1 and count 3. The scan covers the whole buffer, so the last valid frame
        // wins.
        int resultValue = -1;

        int length = responseSource.length;
        if (length == 0) {
            return resultValue;
        }
        int offsetIndex = 0;

        for (; offsetIndex < length; ++offsetIndex) {
            // Testing offsetIndex + 9 <= length first keeps every access up to offset + 8 inside
            // the array.
            if (responseSource[offsetIndex] == (byte) 0x55 && offsetIndex + 9 <= length
                    && responseSource[offsetIndex + 1] == (byte) 0x55) {
                byte command = responseSource[offsetIndex + 2];
                if (command == (byte) 0xE0) {
                    byte dataLength = responseSource[offsetIndex + 3];
                    if (dataLength == 0x02) {
                        byte bccCheck = responseSource[offsetIndex + 6];
                        byte data0 = responseSource[offsetIndex + 4];
                        byte data1 = responseSource[offsetIndex + 5];
                        byte calcBccCheck = (byte) (command ^ dataLength ^ data0 ^ data1);
                        if (bccCheck == calcBccCheck) {
                            if (responseSource[offsetIndex + 7] == (byte) 0xAA &&
                                    responseSource[offsetIndex + 8] == (byte) 0xAA) {
                                resultValue = ByteUtil.byte2int(data0) * 256 + ByteUtil.byte2int(data1);
                            }
                        }
                    }
                }
            }
        }
        return resultValue;
    }

    /**
     * 生成数据并发送打印一页的数据
     * <p>
     * orientation 为 90 或 270 时按标签高度打包数据，否则按标签宽度
     */
    private boolean generateAndSendPageData(int orientation
            , Bitmap pageBitmapOriginal, int copies
            , int top, int left, int bottom, int right
            , OutputStream outputStream, InputStream inputStream, PrintCallback callBack) {


        // Produces the margin-processed, side-cropped, thresholded image bytes that are packed
        // below.
        byte[] imageData = getTrimmingData(orientation, top, left, bottom, right, pageBitmapOriginal);

        // 超出最大宽度时每行固定 12 字节
        if (orientation == 90 || orientation == 270) {
            // Rotated pages use their height as the row length and their width as the row count.
            // Bytes per row are rounded up: 50 dots gives 500 / 8 = 62, then 6.2, then 7. Pages
            // over 96 dots were cropped, so they use 12.
            List<List<List<Byte>>> packetsByte = D61BitmapUtil.getPacketData(imageData,
                    mHeight <= MAX_LABEL_WIDTH ? (int) Math.ceil(mHeight * 10 / 8 / 10.0F) : 12,
                    mWidth);
            boolean sendResult = sentPageData(mWidth, packetsByte, copies, outputStream, inputStream, callBack);
            return sendResult;
        } else {
            // Unrotated pages use the width as the row length and the height as the row count. The
            // same rounding and 12-byte cap apply.
            List<List<List<Byte>>> packetsByte = D61BitmapUtil.getPacketData(imageData,
                    mWidth <= MAX_LABEL_WIDTH ? (int) Math.ceil(mWidth * 10 / 8 / 10.0F) : 12,
                    mHeight);
            boolean sendResult = sentPageData(mHeight, packetsByte, copies, outputStream, inputStream, callBack);
            return sendResult;
        }
    }

    /**
     * 发送打印页面的数据
     */
    private boolean sentPageData(int imageHeight, List<List<List<Byte>>> packetsByte
            , int copies, OutputStream outputStream
            , InputStream bufferInputStream, PrintCallback callBack) {
        int ind;
        // Sends page start, page height in rows, then the copy count. For each instruction, -1 is
        // error 16 unless a cancel is pending, -3 stops silently, and any other value continues.
        int printPageStartSendResult = DataSend.printPageStartInstructionSend(outputStream, bufferInputStream, callBack);
        switch (printPageStartSendResult) {
            case -1:
                if (isCancelJob) {
                    return false;
                }
                callBack.onAbnormalResponse(16);
                return false;
            case -3:
                return false;
        }
        int printPageHeightSendResult = DataSend.printPageHeightInstructionSend(imageHeight, outputStream, bufferInputStream, callBack);
        switch (printPageHeightSendResult) {
            case -1:
                if (isCancelJob) {
                    return false;
                }
                callBack.onAbnormalResponse(16);
                return false;
            case -3:
                return false;
        }

        int printTimesSendResult = DataSend.printTimesInstructionSend(copies, outputStream, bufferInputStream, callBack);
        switch (printTimesSendResult) {
            case -1:
                if (isCancelJob) {
                    return false;
                }
                callBack.onAbnormalResponse(16);
                return false;
            case -3:
                return false;
        }
        try {
            // The chunk count is the row count divided by 200, rounded up. Example: 450 rows gives
            // 3 chunks, while 400 rows gives 2 with evenlyDivisible true. packetsByte must hold at
            // least that many groups.
            boolean evenlyDivisible = imageHeight % CHECK_FOR_200 == 0;
            int brk = evenlyDivisible ? imageHeight / CHECK_FOR_200 : imageHeight / CHECK_FOR_200 + 1;
            int cnt = 1;
            boolean checkResultFromCheckData200 = false;
            // Single chunk: if it is a full 200 rows, it needs the 200-row acknowledgement before
            // the final response check; a shorter chunk needs only the final check.
            if (brk == 1) {
                sendData(packetsByte.get(0), outputStream);
                if (evenlyDivisible) {
                    checkResultFromCheckData200 = DataCheck.printCheckData200(outputStream, bufferInputStream, callBack, cnt, isCancelJob);
                    if (checkResultFromCheckData200) {
                        if (DataCheck.checkResponseData(10, 1, outputStream, bufferInputStream, callBack, isCancelJob)) {
                            return true;
                        } else {
                            if (isCancelJob) {
                                mPrintingProcessCancelJobSuccess = true;
                            }
                            return false;
                        }
                    } else {
                        return false;
                    }
                }
                if (DataCheck.checkResponseData(10, 1, outputStream, bufferInputStream, callBack, isCancelJob)) {
                    return true;
                } else {
                    if (isCancelJob) {
                        mPrintingProcessCancelJobSuccess = true;
                    }
                    return false;
                }

            }
            // Every chunk except the last is a full 200 rows and must be acknowledged, with cnt
            // passing its 1-based number. A failure ends the page and records the cancel success
            // if a cancel is pending.
            for (ind = 0; ind < brk - 1; ind++, cnt++) {
                sendData(packetsByte.get(ind), outputStream);
                checkResultFromCheckData200 = DataCheck.printCheckData200(outputStream, bufferInputStream, callBack, cnt, isCancelJob);
                if (checkResultFromCheckData200) {
                    continue;
                }
                if (isCancelJob) {
                    mPrintingProcessCancelJobSuccess = true;
                }
                return false;
            }
            // The last chunk follows the single-chunk rule: 200-row acknowledgement only when it
            // is full, then the final response check.
            sendData(packetsByte.get(brk - 1), outputStream);
            if (evenlyDivisible) {
                checkResultFromCheckData200 = DataCheck.printCheckData200(outputStream, bufferInputStream, callBack, cnt, isCancelJob);
                if (checkResultFromCheckData200) {
                    if (DataCheck.checkResponseData(10, 1, outputStream, bufferInputStream, callBack, isCancelJob)) {
                        return true;
                    } else {
                        if (isCancelJob) {
                            mPrintingProcessCancelJobSuccess = true;
                        }
                        return false;
                    }
                } else {
                    if (isCancelJob) {
                        mPrintingProcessCancelJobSuccess = true;
                    }
                    return false;
                }
            } else {
                if (DataCheck.checkResponseData(10, 1, outputStream, bufferInputStream, callBack, isCancelJob)) {
                    return true;
                } else {
                    if (isCancelJob) {
                        mPrintingProcessCancelJobSuccess = true;
                    }
                    return false;
                }
            }
        } catch (IOException e) {
            // A stream failure while sending counts as a cancel success if a cancel is pending;
            // otherwise it is reported as error 19.
            e.getMessage();
            if (isCancelJob) {
                mPrintingProcessCancelJobSuccess = true;
                return false;
            } else {
                callBack.onAbnormalResponse(19);
                return false;
            }
        }
    }

    /**
     * 发送数据
     */
    private void sendData(List<List<Byte>> data, OutputStream outputStream) throws IOException {
        // Each inner list goes out as one write, with a 1 ms pause between writes. An interrupt
        // during a pause is caught outside the loop, so the remaining writes for this chunk are
        // skipped.
        try {
            int size = data.size();
            byte[] dataByte;
            for (int i = 0; i < size; i++) {
                int dataSize = data.get(i).size();
                dataByte = new byte[dataSize];
                for (int j = 0; j < dataSize; j++) {
                    dataByte[j] = data.get(i).get(j);
                }
                outputStream.write(dataByte);
                Thread.sleep(1);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void drawLine(Canvas canvasInput, double startX, double startY, double endX, double endY, double strokeWidth, int rotation) {
        CommonDraw.drawLine(canvasInput, mm2Pix(startX), mm2Pix(startY), mm2Pix(endX), mm2Pix(endY), mm2Pix(strokeWidth), rotation);
    }

    @Override
    public void drawText(Canvas canvasInput, String content, double x, double y, double boxWidth, double boxHeight, double paddingLeft, double paddingTop, float fontSize, byte underline, int wordSpace, int lineSpace, boolean autoWrap, Typeface fontStyle) {
        CommonDraw.drawText(canvasInput, content, mm2Pix(x), mm2Pix(y), mm2Pix(boxWidth), mm2Pix(boxHeight), mm2Pix(paddingLeft), mm2Pix(paddingTop), fontSize, underline, wordSpace, lineSpace, autoWrap, fontStyle);
    }

    @Override
    public Bitmap getPreview() {
        // Uses the page from the last endPage and the margins from startJob, with the preview flag
        // set. The result is read as Base64 text and decoded to a bitmap; null is returned when
        // image processing fails.
        byte[] monochromeBitmapPackets = getTrimmingData(mOrientation, mMarginTop, mMarginLeft, mMarginBottom, mMarginRight, mPageBitmap, true);
        if (monochromeBitmapPackets == null) {
            return null;
        }
        String base64String = new String(monochromeBitmapPackets);
        return Base64BitmapUtil.base64ToBitmap(base64String);
    }

    private byte[] getTrimmingData(int orientation, int top, int left, int bottom, int right, Bitmap pageBitmap) {
        return getTrimmingData(orientation, top, left, bottom, right, pageBitmap, false);
    }

    /**
     * The pipeline converts the bitmap to Base64, applies margins, optionally crops the sides,
     * then thresholds. Steps pass their results to one another as strings, and any null result
     * stops the pipeline with null.
     */
    private byte[] getTrimmingData(int orientation, int top, int left, int bottom, int right, Bitmap pageBitmap, boolean isPreview) {
        //转为base64图像
        String base64String = Base64BitmapUtil.bitmapToBase64(pageBitmap);
        //填充边框
        byte[] cropTopAndLeftResult = jcImageSdkApi.imageMarginPro(base64String, top, left, bottom, right);
        if (cropTopAndLeftResult == null) {
            return null;
        }
        //处理裁剪的宽高
        int crop = calculateCrop(orientation);
        String cropResult = new String(cropTopAndLeftResult);

        if (crop != 0) {
            // crop fills the second and fourth arguments, the same positions the left and right
            // margins take in imageMarginPro. Both sides lose the same number of dots.
            cropTopAndLeftResult = jcImageSdkApi.imageCrop(cropResult, 0, crop, 0, crop);
            if (cropTopAndLeftResult == null) {
                return null;
            }
        }
        //返回二值化图像数据
        byte[] monochromeBitmapPackets = jcImageSdkApi.thresholdImageProcess(new String(cropTopAndLeftResult), false, 1.0,
            127, 8, isPreview);
        return monochromeBitmapPackets;
    }

    /**
     * Inner worker thread holding the arguments given to commitJob, so the job runs with values
     * fixed at commit time. It reads and updates the outer task's flags and page list.
     */
    public class CommitJobThread extends Thread {
        boolean mIsPrintFirstPage;
        int mQuantity;
        int mOrientation;
        OutputStream mOutputStream;
        InputStream mInputStream;
        PrintCallback mPrintCallBack;
        int mMarginTop, mMarginBottom, mMarginLeft, mMarginRight;

        public CommitJobThread(boolean isPrintFirstPage, int quantity
                , int orientation
                , int marginTop, int marginLeft
                , int marginBottom, int marginRight
                , OutputStream outputStream
                , InputStream inputStream
                , PrintCallback printCallBack) {
            this.mIsPrintFirstPage = isPrintFirstPage;
            this.mQuantity = quantity;
            this.mOrientation = orientation;
            this.mOutputStream = outputStream;
            this.mInputStream = inputStream;
            this.mPrintCallBack = printCallBack;
            this.mMarginTop = marginTop;
            this.mMarginBottom = marginBottom;
            this.mMarginLeft = marginLeft;
            this.mMarginRight = marginRight;
        }

        @Override
        public void run() {
            // No Runnable was given to this thread, so super.run() has no effect. The job itself
            // runs synchronously on this worker.
            super.run();
            commitJobSync(mIsPrintFirstPage, mQuantity, mMarginTop, mMarginLeft, mMarginBottom, mMarginRight, mOrientation, mOutputStream, mInputStream, mPrintCallBack);
        }
    }

}
