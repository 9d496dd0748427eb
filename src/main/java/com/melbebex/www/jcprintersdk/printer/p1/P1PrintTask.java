/*
 * Runs a label print job for one printer model. Drawing calls convert millimetre arguments to
 * pixels at 12 per mm and pass them to CommonDraw, and endPage stores the rendered page bitmap.
 * commitJob starts a worker thread that turns that bitmap into 84-byte rows and streams them to
 * the printer through the supplied streams. Calls go in this order: startJob, startPage and draw
 * calls, endPage, commitJob once per page with isFirstPage true for the first, then endJob.
 * cancelJob runs on another thread and coordinates with the worker through the flags isCancelJob,
 * mAllowCancel, mPrintingProcessCancelJobSuccess and isEndJob, while the shared heartbeat is
 * paused during transfer.
 */
package com.melbebex.www.jcprintersdk.printer.p1;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;

import com.melbebex.www.jcprintersdk.Constant;
import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.data.DataCheck;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.heartbeatutil.HeartBeatConstant;
import com.melbebex.www.jcprintersdk.printerInterface.PrintTask;
import com.melbebex.www.jcprintersdk.util.Base64BitmapUtil;
import com.melbebex.www.jcprintersdk.util.ByteUtil;
import com.melbebex.www.jcprintersdk.util.CommonDraw;
import com.melbebex.www.jcprintersdk.util.LogFileUtils;
import com.jingchen.jcimagesdk.jcImageSdkApi;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Reached through getInstance, so every caller works on the same job fields below.
 */
public class P1PrintTask implements PrintTask {

    private static final String TAG = "P1PrintTask";
    private static P1PrintTask sP1PrintTask;
    /**
     * 672 equals 84 × 8, which matches the 84-byte row length used when the image data is split
     * into rows and blank rows are trimmed.
     */
    private static final int MAX_LABEL_WIDTH = 672;
    /**
     * Row count per data packet. The printer's check reply is awaited after each full packet of
     * this many rows.
     */
    private static final int CHECK_FOR_200 = 200;
    private CommitJobThread mCommitJobThread;

    private P1PrintTask() {

    }

    /**
     * Double-checked locking, so only the first caller that finds no instance creates one.
     */
    public static P1PrintTask getInstance() {
        if (null == sP1PrintTask) {
            synchronized (P1PrintTask.class) {
                if (null == sP1PrintTask) {
                    sP1PrintTask = new P1PrintTask();
                }
            }
        }
        return sP1PrintTask;
    }

    /**
     * Margins in pixels, set by startJob through mm2Pix. The image margin step uses them, and each
     * CommitJobThread takes a copy.
     */
    int mMarginTop;
    int mMarginBottom;
    int mMarginLeft;
    int mMarginRight;
    /**
     * Label size in pixels, 0 until startJob runs. The worker thread reads these live rather than
     * from a copy.
     */
    private int mWidth = 0;
    private int mHeight = 0;
    private int mOrientation;
    /**
     * Holds the page bitmaps the worker prints. endPage replaces the whole content with the single
     * rendered page.
     */
    private List<Bitmap> mPrintBitmaps = new ArrayList<>();
    private Bitmap mPageBitmap;
    //任务是否结束
    private boolean isEndJob = true;
    /**
     * Set by cancelJob and checked by the worker between protocol steps. startJob clears it, and
     * so does a failed endJob.
     */
    private boolean isCancelJob;
    /**
     * The worker sets this true once it has stopped at a point where a cancel can complete.
     * cancelJob polls it.
     */
    private boolean mPrintingProcessCancelJobSuccess = true;

    //是否允许执行取消打印
    private boolean mAllowCancel = true;

    //记录打印的总张数
    private int mTotalQuantityOfPrints;


    /**
     * 用于记录打印进度
     */
    //记录当前任务的打印张数
    private int mCurrentPrintJobQuantity;
    //当前任务已打印的张数
    private int mStartPrintQuantity;
    //累计提交的打印份数
    private int mPrintCopies;

    /**
     * 初始化的信息
     *
     * @param width        纸张宽度
     * @param height       纸张高度
     * @param orientation  打印方向
     * @param marginTop    最顶层的偏移
     * @param marginLeft   距离左端的偏移
     * @param marginBottom 最底层的偏移
     * @param marginRight  距离右端的偏移
     */
    @Override
    public void startJob(double width, double height, int orientation, double marginTop, double marginLeft, double marginBottom, double marginRight) {
        //把退出打印的标识重置为false 否则打印不出来了
        isCancelJob = false;
        // The static flag in DataSend is kept in step with isCancelJob, and cancelJob tests both.
        DataSend.sCancelJob = false;
        // Both flags start false so that a cancelJob arriving before the worker settles keeps
        // waiting.
        mPrintingProcessCancelJobSuccess = false;
        mAllowCancel = false;
        mPrintCopies = 0;
        mCurrentPrintJobQuantity = 0;
        // Defaults to one page. setTotalQuantityOfPrints has to be called after startJob, or this
        // reset overwrites it.
        mTotalQuantityOfPrints = 1;
        mOrientation = orientation;
        // Top margin has a 3 mm floor. For example, 1.5 mm becomes 3 mm, which is 36 px.
        marginTop = marginTop < 3 ? 3 : marginTop;
        mMarginTop = mm2Pix(marginTop);
        mMarginBottom = mm2Pix(marginBottom);
        mMarginLeft = mm2Pix(marginLeft);
        mMarginRight = mm2Pix(marginRight);
        // Example: a 50 mm wide label gives mWidth 600 px.
        mWidth = mm2Pix(width);
        mHeight = mm2Pix(height);
    }

    /**
     * 提交任务
     *
     * @param isFirstPage 是否是第一页(第一页的话 需要发送较多的数据处理)
     * @param quantity    打印的份数
     * @param Orientation 打印方向
     * @param jobName     名称，未使用
     */
    @Override
    public void commitJob(boolean isFirstPage, int quantity, int Orientation, String jobName, OutputStream outputStream, InputStream inputStream, PrintCallback callBack) {
        // A cancelled job sends nothing. It only reports that cancellation may finish, so a
        // waiting cancelJob returns.
        if (isCancelJob) {
            mAllowCancel = true;
            mPrintingProcessCancelJobSuccess = true;
            return;
        } else {
            mAllowCancel = false;
            mPrintingProcessCancelJobSuccess = false;
        }
        // Margins are copied by value into the thread. mWidth, mHeight and mPrintBitmaps are still
        // read from this instance while the thread runs.
        mCommitJobThread = new CommitJobThread(isFirstPage, quantity, Orientation, mMarginTop, mMarginLeft, mMarginBottom, mMarginRight, outputStream, inputStream, callBack);
        // commitJob returns at once. Progress, completion and errors arrive only through the
        // PrintCallback.
        mCommitJobThread.start();
        return;
    }

    /**
     * Worker thread that carries the arguments of one commitJob call into commitJobSync.
     */
    public class CommitJobThread extends Thread {
        boolean mIsPrintFirstPage;
        int mQuantity;
        int mOrientation;
        OutputStream mOutputStream;
        InputStream mInputStream;
        PrintCallback mPrintCallBack;
        int mMarginTop;
        int mMarginBottom;
        int mMarginLeft;
        int mMarginRight;

        public CommitJobThread(boolean isFirstPage, int quantity, int orientation, int marginTop, int marginLeft, int marginBottom, int marginRight, OutputStream outputStream, InputStream inputStream, PrintCallback callBack) {
            mIsPrintFirstPage = isFirstPage;
            mQuantity = quantity;
            mOrientation = orientation;
            mOutputStream = outputStream;
            mInputStream = inputStream;
            mPrintCallBack = callBack;
            mMarginTop = marginTop;
            mMarginBottom = marginBottom;
            mMarginLeft = marginLeft;
            mMarginRight = marginRight;
        }

        @Override
        public void run() {
            // Thread has no target Runnable here, so super.run does nothing and all the work
            // happens in commitJobSync.
            super.run();
            commitJobSync(mIsPrintFirstPage, mQuantity, mOrientation, mMarginTop, mMarginLeft, mMarginBottom, mMarginRight, mOutputStream, mInputStream, mPrintCallBack);
        }
    }

    /**
     * 同步执行commitJob流程
     */
    private void commitJobSync(boolean isFirstPage, int quantity, int Orientation, int marginTop, int marginLeft, int marginBottom, int marginRight, OutputStream outputStream, InputStream inputStream, PrintCallback callBack) {
        // Copies from earlier commits stay counted in mPrintCopies. Example: a first commit of 2
        // gives mPrintCopies 2, and a second commit of 3 gives mPrintCopies 5 with
        // mCurrentPrintJobQuantity 3.
        mStartPrintQuantity = 0;
        mPrintCopies += quantity;
        mCurrentPrintJobQuantity = quantity;
        // Heartbeat sending stops while the job talks to the printer. The error and cancel exits
        // below turn it back on.
        HeartBeatConstant.getInstance().setBeat(false);
        // Margins that CommonDraw rejects for this label size end the commit with code 24 before
        // anything is sent.
        if (CommonDraw.marginError(Orientation, marginTop, marginLeft, marginBottom, marginRight, mWidth, mHeight)) {
            mAllowCancel = true;
            mPrintingProcessCancelJobSuccess = true;
            callBack.onAbnormalResponse(24);
            //恢复心跳发送
            HeartBeatConstant.getInstance().setBeat(true);
            return;
        }
        //第一页做特有数据发送
        if (isFirstPage) {
            HeartBeatConstant.getInstance().setBeat(false);
            //1.发送打印开始指令
            int instructionSend = DataSend.printStartInstructionSend(outputStream, inputStream, callBack);
            HeartBeatConstant.getInstance().setBeat(false);
            //发送数据前判断是否取消了打印
            if (isCancelJob) {
                mAllowCancel = true;
                mPrintingProcessCancelJobSuccess = true;
                isEndJob = false;
                HeartBeatConstant.getInstance().setBeat(true);
                return;
            }
            //发送指令报错返回
            if (instructionSend == -3) {
                mAllowCancel = true;
                isEndJob = true;
                mPrintingProcessCancelJobSuccess = true;
                Constant.isExceptionExitPrint = true;
                return;
            }
            // -2 maps to callback code 8 and marks the job as ended.
            if (instructionSend == -2) {
                mAllowCancel = true;
                mPrintingProcessCancelJobSuccess = true;
                isEndJob = true;
                callBack.onAbnormalResponse(8);
                HeartBeatConstant.getInstance().setBeat(true);
                return;
            }
            //发送失败说明不可以打印了 不需要再发送数据了
            if (instructionSend == -1) {
                mAllowCancel = true;
                mPrintingProcessCancelJobSuccess = true;
                isEndJob = false;
                callBack.onAbnormalResponse(16);
                HeartBeatConstant.getInstance().setBeat(true);
                return;
            }
            //把isEndJob设置为false 表示接下来可以打印了
            isEndJob = false;
            //2.发送打印总张数
            int instructionSend1 = DataSend.printPageNumberInstructionSend(mTotalQuantityOfPrints, outputStream, inputStream, callBack);
            LogFileUtils.e(TAG, "SDK-功能测试-发送总张数：" + mTotalQuantityOfPrints);
            if (instructionSend1 == -3) {
                Constant.isExceptionExitPrint = true;
                return;
            }
            //发送失败说明不可以打印了 不需要再发送数据了
            if (instructionSend1 == -1) {
                // A -1 caused by cancellation also releases a waiting cancelJob. Code 16 is
                // reported in either case.
                if (isCancelJob) {
                    mAllowCancel = true;
                    mPrintingProcessCancelJobSuccess = true;
                    HeartBeatConstant.getInstance().setBeat(true);
                }
                callBack.onAbnormalResponse(16);
                HeartBeatConstant.getInstance().setBeat(true);
                return;
            }
        } else if (isCancelJob) {
            //非第一页发送数据前判断是否取消了打印
            mAllowCancel = true;
            mPrintingProcessCancelJobSuccess = true;
            HeartBeatConstant.getInstance().setBeat(true);
            return;
        }
        // Number of page images to send. After endPage this is exactly one.
        int printImageNumber = mPrintBitmaps.size();
        if (isFirstPage) {
            HeartBeatConstant.getInstance().setBeat(false);
        }
        // With no page rendered, code 5 is reported and the heartbeat resumes.
        if (printImageNumber == 0) {
            mAllowCancel = true;
            mPrintingProcessCancelJobSuccess = true;
            callBack.onAbnormalResponse(5);
            //异常恢复心跳包发送
            HeartBeatConstant.getInstance().setBeat(true);
            return;
        }
        generateAndSendPageData(quantity, Orientation, marginTop, marginLeft, marginBottom, marginRight, outputStream, inputStream, callBack, printImageNumber);

    }

    /**
     * Sends each page image quantity times. It converts the image to rows, strips blank rows at
     * both ends, builds packets and then calls sentPageData for each copy.
     */
    private void generateAndSendPageData(int quantity, int orientation, int marginTop, int marginLeft, int marginBottom, int marginRight, OutputStream outputStream, InputStream inputStream, PrintCallback callBack, int printImageNumber) {
        for (int i = 0; i < printImageNumber; i++) {
            // A null result means an image SDK step failed. That ends the commit with code 5.
            byte[] trimmingData = getTrimmingData(orientation, marginTop, marginLeft, marginBottom, marginRight, mPrintBitmaps.get(i));
            if (null == trimmingData) {
                mAllowCancel = true;
                mPrintingProcessCancelJobSuccess = true;
                callBack.onAbnormalResponse(5);
                HeartBeatConstant.getInstance().setBeat(true);
                return;
            }
            // Rotated pages use the label width as their height. This value becomes the row count
            // given to getPacketData.
            int height1 = mHeight;
            if (90 == orientation || 270 == orientation) {
                //交换高宽
                height1 = mWidth;
            }
            // Trailing blank rows are cut off first. Example: 100 rows with the last 10 all zero
            // leave 90 × 84 = 7560 bytes.
            int tailBlankLine = getTailBlankLine(trimmingData, 84);
            if (tailBlankLine > 0) {
                byte[] desTmpArranged = new byte[(trimmingData.length - tailBlankLine * 84)];
                System.arraycopy(trimmingData, 0, desTmpArranged, 0, trimmingData.length - tailBlankLine * 84);
                trimmingData = desTmpArranged;
            }
            // Leading blank rows are counted on the already shortened data, and their count is
            // sent as the page's top margin instead of as data.
            int headBlankLine = getHeadBlankLine(trimmingData, 84);
            if (headBlankLine > 0) {
                byte[] desTmpArranged = new byte[(trimmingData.length - headBlankLine * 84)];
                System.arraycopy(trimmingData, headBlankLine * 84, desTmpArranged, 0, trimmingData.length - headBlankLine * 84);
                trimmingData = desTmpArranged;
            }
            List<List<List<Byte>>> packetData = new ArrayList<>();
            int dataSize = trimmingData.length;
            // When every row is blank, a fixed 5040-byte page is used instead: (672 / 672) × 5040
            // = 5040, which is 60 rows. One packet of blank-line data for 60 rows is built and the
            // top margin is set to 0.
            if (dataSize == 0) {
                dataSize = ((MAX_LABEL_WIDTH / 672) * 5040);
                headBlankLine = 0;
                List<List<Byte>> lists = new ArrayList<>();
                lists.add((P1BitmapUtil.generateBlankLineData(60, (byte) 0x00, (byte) 0x00)));
                packetData.add(lists);
            } else {
                // Splits the remaining rows into packets. sentPageData later sends one packet per
                // 200 rows.
                packetData = P1BitmapUtil.getPacketData(trimmingData, 84, (height1 - headBlankLine - tailBlankLine));
            }
            // Number of rows actually sent for this page. It also drives the packet count and the
            // ribbon length.
            int pageHead = dataSize / 84;
            boolean sentData = false;
            boolean isBreak = false;
            for (int j = 0; j < quantity; j++) {
                sentData = sentPageData(pageHead, headBlankLine, packetData, outputStream, inputStream, callBack);
                if (callBack != null) {
                    // The progress number counts across commits. Continuing the earlier example,
                    // the second commit reports 3, 4 and 5, because 5 − 3 = 2 copies came from
                    // before.
                    callBack.onPrintProgress(++mStartPrintQuantity + (mPrintCopies - mCurrentPrintJobQuantity));
                    // Ribbon used for one copy, in mm. Example: 60 rows gives pix2mm(60) = 5.0.
                    callBack.onRibbonUsed(pix2mm(pageHead));
                }
                // A cancel or a failed send stops the remaining copies. The failure itself was
                // already reported inside sentPageData.
                if (isCancelJob) {
                    isBreak = true;
                    break;
                }
                if (!sentData) {
                    isBreak = true;
                    break;
                }
            }
            //出了打印一张的这个方法就打印完了这一张的所有了
            mAllowCancel = true;
            mPrintingProcessCancelJobSuccess = true;
            //出了循环后，先判断是否需要跳出当前循环体
            if (isBreak) {
                // Returning here also skips any later page images in the list.
                return;
            }
            //根据打印状态选择是否打印下一张
            if (sentData) {
                // onPrintPageCompleted runs once per image, after all its copies have been sent.
                if (null != callBack) {
                    //打印完成反馈
                    callBack.onPrintPageCompleted();
                    //全局变量允许反馈
                    DataCheck.sAllowReportException = true;
                }
            }
        }
    }

    /**
     * 返回头部空白行数
     */
    public static int getHeadBlankLine(byte[] sourceBytes, int MTU) {
        // Counts consecutive all-zero rows of MTU bytes from the start, stopping at the first row
        // with any nonzero byte. Example: rows blank, blank, data gives 2. An empty array gives 0.
        int num = 0;
        // Only whole rows are scanned, so any bytes left over after the last full row are ignored.
        int mCountOfBlankLine = sourceBytes.length / MTU;
        byte[] drawData = new byte[MTU];
        byte[] desTmp = drawData;
        for (int i = 0; i < mCountOfBlankLine; i++) {
            // Each row is copied into one reusable buffer before it is tested.
            System.arraycopy(sourceBytes, (i * MTU), desTmp, 0, desTmp.length);
            boolean blank = true;
            for (int j = 0; j < MTU; j++) {
                if (desTmp[j] != (byte) 0) {
                    blank = false;
                    break;
                }
            }
            if (blank) {
                num = num + 1;
            } else {
                return num;
            }
        }
        return num;
    }

    // 若最后一行是空行数据，则从页高中扣除其空白行数并移除该行
    private int getHeight(List<List<List<Byte>>> mDataDrawForUse, int mCurrentHeight) {
        // Checks the last row of the last packet. When its leading bytes equal
        // Constant.EMPTY_ROW_DATA_HEADER, it returns mHeight minus the count stored in byte 6 and
        // removes that row from the list. Otherwise it returns mCurrentHeight unchanged.
        int height = mCurrentHeight;
        int indexOfEmptyLineList = mDataDrawForUse.size() - 1;
        List<Byte> emptyLineList = mDataDrawForUse.get(indexOfEmptyLineList).get(mDataDrawForUse.get(indexOfEmptyLineList).size() - 1);
        boolean mIsPrefixOfEmptyRowQualified = true;
        for (int index = 0; index < Constant.EMPTY_ROW_DATA_HEADER.length; index++) {
            if (Constant.EMPTY_ROW_DATA_HEADER[index] != emptyLineList.get(index).byteValue()) {
                mIsPrefixOfEmptyRowQualified = false;
            }
        }
        if (mIsPrefixOfEmptyRowQualified) {
            // The subtraction starts from mHeight, not from mCurrentHeight.
            height = mHeight - ByteUtil.byte2int(emptyLineList.get(6).byteValue());
            mDataDrawForUse.get(mDataDrawForUse.size() - 1).remove(mDataDrawForUse.get(mDataDrawForUse.size() - 1).size() - 1);
        }
        return height;
    }

    /**
     * 返回尾部空白行数
     */
    public static int getTailBlankLine(byte[] sourceBytes, int MTU) {
        // Counts all-zero rows backwards from the end, stopping at the first row that is not
        // blank. If every row is blank, the result is the number of whole rows.
        int num = 0;
        int length = sourceBytes.length;
        int mCountOfBlankLine = length / MTU;
        byte[] drawData = new byte[MTU];
        byte[] desTmp = drawData;
        for (int i = 0; i < mCountOfBlankLine; i++) {

            // Row i from the end starts at length − (i + 1) × MTU. Example: for 840 bytes and MTU
            // 84, i = 0 reads bytes 756 to 839.
            System.arraycopy(sourceBytes, (length - (i + 1) * MTU), desTmp, 0, desTmp.length);
            boolean blank = true;
            for (int j = 0; j < MTU; j++) {
                if (desTmp[j] != (byte) 0) {
                    blank = false;
                    break;
                }
            }
            if (blank) {
                num = num + 1;
            } else {
                return num;
            }
        }
        return num;
    }

    /**
     * Printing path: the image is processed without colour inversion.
     */
    private byte[] getTrimmingData(int orientation, int marginTop, int marginLeft, int marginBottom, int marginRight, Bitmap bitmap) {
        return getTrimmingData(orientation, marginTop, marginLeft, marginBottom, marginRight, bitmap, false);
    }


    /**
     * Runs three image SDK steps, each fed the previous output as a String: the margins are
     * applied, the sides are cropped to the print width, and the result is thresholded. Printing
     * treats the result as 84-byte rows, while getPreview decodes it as Base64 text. A null result
     * from either of the first two steps returns null.
     */
    private byte[] getTrimmingData(int orientation, int marginTop, int marginLeft, int marginBottom, int marginRight, Bitmap bitmap, boolean colorInvert) {
        byte[] byteMargin;
        byte[] bytes;
        int orientationCrop;
        // The bitmap goes into the SDK as Base64 text, along with the pixel margins.
        byteMargin = jcImageSdkApi.imageMarginPro(Base64BitmapUtil.bitmapToBase64(bitmap), marginTop, marginLeft, marginBottom, marginRight);
        if (null == byteMargin) {
            return null;
        }
        //按最大打印宽度左右居中裁剪
        orientationCrop = calculateCrop(orientation);
        // The same amount is cropped from the left and right edges, and nothing from top or
        // bottom.
        if (orientationCrop != 0) {
            byteMargin = jcImageSdkApi.imageCrop(new String(byteMargin), 0, orientationCrop, 0, orientationCrop);
            if (null == byteMargin) {
                return null;
            }
        }
        // The colorInvert flag passes through to the threshold step, so only the preview call sets
        // it true.
        bytes = jcImageSdkApi.thresholdImageProcess(new String(byteMargin), false, 1.0, 127, 12, colorInvert);
        return bytes;
    }

    /**
     * Returns half the difference between the label's cross-feed size and 672 px. Example: a 60 mm
     * width is 720 px, giving (720 − 672) / 2 = 24 px per side. Rotated pages use mHeight for
     * this.
     */
    private int calculateCrop(int orientation) {
        int orientationCrop;
        if (orientation == 90 || orientation == 270) {
            orientationCrop = mHeight != MAX_LABEL_WIDTH ? (mHeight - MAX_LABEL_WIDTH) / 2 : 0;
        } else {
            orientationCrop = mWidth != MAX_LABEL_WIDTH ? (mWidth - MAX_LABEL_WIDTH) / 2 : 0;
        }
        return orientationCrop;
    }

    /**
     * The same 3 mm floor that startJob applies to marginTop as a literal.
     */
    private static final int MIN_MARGIN_TOP = 3; // 顶部最小边距(mm)

    //发送数据给打印机
    private void sendData(List<List<Byte>> eachPartOfDataSendList, OutputStream outputStream) throws IOException {
        // Writes each inner list as one stream write and pauses 1 ms between writes. An
        // IOException goes to sentPageData, while an interrupt is only logged and sending goes on.
        byte[] lineDataSend;
        int eachPartOfDataSendListSize = eachPartOfDataSendList.size();
        int lineOfEachPartOfData;
        for (int index = 0; index < eachPartOfDataSendListSize; index++) {
            lineOfEachPartOfData = eachPartOfDataSendList.get(index).size();
            //每包查分的每行数据
            lineDataSend = new byte[lineOfEachPartOfData];
            //组装每行数据
            for (int index1 = 0; index1 < lineOfEachPartOfData; index1++) {
                lineDataSend[index1] = eachPartOfDataSendList.get(index).get(index1).byteValue();
            }
            //发送标签数据
            outputStream.write(lineDataSend);
            try {
                // The 1 ms pause separates consecutive writes to the printer stream.
                Thread.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 发送打印数据
     *
     * @param mCurrentSize 打印页的高度（行数）
     * @param mMarginTop   顶部空白行数
     * @param mDataDraw    打印数据
     * @param outputStream 打印机输出流
     * @param inputStream  打印机输入流
     * @param callBack     打印机回调接口
     * @return 是否打印并完成
     */
    private boolean sentPageData(int mCurrentSize, int mMarginTop, List<List<List<Byte>>> mDataDraw, OutputStream outputStream, InputStream inputStream, PrintCallback callBack) {
        //2 发送页开始指令
        int instructionSend = DataSend.printPageStartInstructionSend(outputStream, inputStream, callBack);
        // For one copy, sentPageData sends page start, top margin, page height and then the row
        // packets, and returns true only if the final position check succeeds. Each instruction
        // treats -3 as exception exit and -1 as code 16, unless cancelled.
        if (instructionSend == -3) {
            Constant.isExceptionExitPrint = true;
            return false;
        }
        if (instructionSend == -1) {
            if (isCancelJob) {
                mAllowCancel = true;
                mPrintingProcessCancelJobSuccess = true;
                HeartBeatConstant.getInstance().setBeat(true);
                return false;
            }
            callBack.onAbnormalResponse(16);
            HeartBeatConstant.getInstance().setBeat(true);
            return false;
        }
        //发送打印边距指令
        int inSend = DataSend.printMarginTopInstructionSend(mMarginTop, outputStream, inputStream, callBack);
        // The top margin here is the leading blank row count found in generateAndSendPageData, not
        // mMarginTop.
        if (inSend == -3) {
            Constant.isExceptionExitPrint = true;
            return false;
        }
        if (inSend == -1) {
            if (isCancelJob) {
                mAllowCancel = true;
                mPrintingProcessCancelJobSuccess = true;
                HeartBeatConstant.getInstance().setBeat(true);
                return false;
            }
            callBack.onAbnormalResponse(16);
            HeartBeatConstant.getInstance().setBeat(true);
            return false;
        }
        //3 发送页高度指令 页高（像素值）
        int instructionSend1 = DataSend.printPageHeightInstructionSend(mCurrentSize, outputStream, inputStream, callBack);
        LogFileUtils.e(TAG, "SDK-功能测试-页高高度像素：" + mCurrentSize);
        // mCurrentSize is the row count of this page. It decides how many 200-row packets follow.
        if (instructionSend1 == -3) {
            Constant.isExceptionExitPrint = true;
            return false;
        }
        if (instructionSend1 == -1) {
            if (isCancelJob) {
                mAllowCancel = true;
                mPrintingProcessCancelJobSuccess = true;
                HeartBeatConstant.getInstance().setBeat(true);
                return false;
            }
            callBack.onAbnormalResponse(16);
            HeartBeatConstant.getInstance().setBeat(true);
            return false;
        }
        // 每包最多200行，页高整除200时最后一包也需要做200行校验
        boolean isLastEqual200 = mCurrentSize % CHECK_FOR_200 == 0;
        // 发送数据包的次数
        final int mTimeForSend = isLastEqual200 ? (mCurrentSize / CHECK_FOR_200) : (mCurrentSize / CHECK_FOR_200 + 1);
        try {
            // A single packet is checked by printCheckData200 only when it is a full 200 rows, as
            // with a 200-row page. The 60-row blank page skips that check.
            if (mTimeForSend == 1) {
                sendData(mDataDraw.get(0), outputStream);
                if (isLastEqual200 && !DataCheck.printCheckData200(outputStream, inputStream, callBack, 1, isCancelJob)) {
                    return false;
                }
            } else {
                //先发送除最后一包外的数据，每包发送后校验
                int lastIndex = mTimeForSend - 1;
                int rowsCurrentNum = 1;
                for (int i = 0; i < lastIndex; i++) {
                    sendData(mDataDraw.get(i), outputStream);
                    if (!DataCheck.printCheckData200(outputStream, inputStream, callBack, rowsCurrentNum, isCancelJob)) {
                        //校验错误 直接退出
                        if (isCancelJob) {
                            mAllowCancel = true;
                            mPrintingProcessCancelJobSuccess = true;
                        }
                        return false;
                    }
                    rowsCurrentNum++;
                }
                // The last packet is sent after the loop. It gets the 200-row check only when it
                // is full.
                sendData(mDataDraw.get(lastIndex), outputStream);
                //最后剩余部分判断
                if (isLastEqual200 && !DataCheck.printCheckData200(outputStream, inputStream, callBack, rowsCurrentNum, isCancelJob)) {
                    if (isCancelJob) {
                        mAllowCancel = true;
                        mPrintingProcessCancelJobSuccess = true;
                    }
                    return false;
                }
            }
            //检查打印位置是否正确
            if (DataCheck.checkResponseData(15, 1, outputStream, inputStream, callBack, isCancelJob)) {
                // Success here is the only way sentPageData returns true.
                return true;
            }
            if (isCancelJob) {
                mAllowCancel = true;
                mPrintingProcessCancelJobSuccess = true;
            }
            return false;
        } catch (IOException e) {
            // A write failure is reported as code 19, unless a cancel is under way, in which case
            // it only releases cancelJob.
            if (isCancelJob) {
                mAllowCancel = true;
                mPrintingProcessCancelJobSuccess = true;
                return false;
            }
            if (callBack != null) {
                callBack.onAbnormalResponse(19);
                HeartBeatConstant.getInstance().setBeat(true);
            }
            return false;
        }
    }

    @Override
    public void endPage(int leftPadding) {
        // Renders the finished page from the label size in pixels and the given left padding.
        mPageBitmap = CommonDraw.endPage(mWidth, mHeight, leftPadding);
        //每次结束页的操作都重置list, 因为在非第一页的数据下 会为list进行add操作 只有一页的数据的话 就全部add 页结束的话 就移除掉全部的图片对象
        mPrintBitmaps.clear();
        //只留下最上层的唯一的页面对象
        mPrintBitmaps.add(mPageBitmap);
    }

    @Override
    public boolean endJob(OutputStream outputStream, InputStream inputStream, PrintCallback callBack) {
        //结束前检查打印机状态
        if (DataCheck.checkResponseData(15, 2, outputStream, inputStream, callBack, isCancelJob)) {
            // A good reply ends the job and turns the heartbeat back on.
            HeartBeatConstant.getInstance().setBeat(true);
            isEndJob = true;
            LogFileUtils.e(TAG, "SDK-功能测试-进入endJob方法-是否结束成功：" + true);
            return isEndJob;
        }
        // When the end check fails, both cancel flags are cleared so that the next startJob or
        // cancelJob begins fresh.
        isCancelJob = false;
        DataSend.sCancelJob = false;
        LogFileUtils.e(TAG, "SDK-功能测试-进入打印endJob方法-是否结束成功：" + false);
        return false;
    }

    @Override
    public void startPage(Canvas canvas, int backGround) {
        // The label size passed here comes from startJob, so startJob must run before drawing.
        CommonDraw.startPage(canvas, mWidth, mHeight, backGround);
    }

    @Override
    public void drawBarCode(Canvas canvas, String data, int type, double lineWidth, double width, double height, double left, double top, double lableHeight, int paddingBottom, int paddingLeft) {
        // Positions and sizes are converted from mm. The padding values are passed on as given,
        // and the label size already in pixels is passed as well.
        CommonDraw.drawBarCode(canvas, data, type, mm2Pix(lineWidth), mm2Pix(width), mm2Pix(height), mm2Pix(left), mm2Pix(top), mm2Pix(lableHeight), paddingBottom, paddingLeft, mWidth, mHeight);
    }

    @Override
    public void drawBitmap(Canvas canvas, Bitmap bitmap, double left, double top, double bitmapWidth, double bitmapHeight, int pageTypeSetTo) {
        CommonDraw.drawBitmap(canvas, bitmap, mm2Pix(left), mm2Pix(top), mm2Pix(bitmapWidth), mm2Pix(bitmapHeight), pageTypeSetTo);
    }

    @Override
    public void drawCircle(Canvas canvas, double centre_x, double centre_y, double radius, double width, int pageTypeSetTo) {
        CommonDraw.drawCircle(canvas, mm2Pix(centre_x), mm2Pix(centre_y), mm2Pix(radius), mm2Pix(width), pageTypeSetTo);
    }

    @Override
    public void drawLine(Canvas canvas, double left, double top, double right, double bottom, double width, int pageTypeSetTo) {
        CommonDraw.drawLine(canvas, mm2Pix(left), mm2Pix(top), mm2Pix(right), mm2Pix(bottom), mm2Pix(width), pageTypeSetTo);
    }

    @Override
    public void drawOval(Canvas canvas, double left, double top, double rectWidth, double rectHeight, double width, int pageTypeSetTo, int pageTypeSetTo1) {
        CommonDraw.drawOval(canvas, mm2Pix(left), mm2Pix(top), mm2Pix(rectWidth), mm2Pix(rectHeight), mm2Pix(width), pageTypeSetTo, pageTypeSetTo1);
    }

    @Override
    public void drawQrCode(Canvas canvas, String data, double x, double y, double lenth, int paddingBottom) {
        CommonDraw.drawQrCode(canvas, data, mm2Pix(x), mm2Pix(y), mm2Pix(lenth), paddingBottom);
    }

    @Override
    public void drawRectangle(Canvas canvas, double left, double top, double rectWidth, double rectHeight, double width, int pageTypeSetTo, int pageTypeSetTo1) {
        CommonDraw.drawRectangle(canvas, mm2Pix(left), mm2Pix(top), mm2Pix(rectWidth), mm2Pix(rectHeight), mm2Pix(width), pageTypeSetTo, pageTypeSetTo1);
    }

    @Override
    public void drawRoundRect(Canvas canvas, double left, double top, double rectWidth, double rectHeight, double width, double radiusX, int pageTypeSetTo, int pageTypeSetTo1) {
        CommonDraw.drawRoundRect(canvas, mm2Pix(left), mm2Pix(top), mm2Pix(rectWidth), mm2Pix(rectHeight), mm2Pix(width), mm2Pix(radiusX), pageTypeSetTo, pageTypeSetTo1);
    }

    @Override
    public void drawText(Canvas canvas, String data, double left, double top, double width, double height, double blankTop, double blankLeft, float textSize, byte pageFontTTFBold, int textLeftMargin, int paddingBottom, boolean isOpenRoundedBeauty, String ttfName) {
        // textSize and textLeftMargin are passed unconverted. All other distances go through
        // mm2Pix.
        CommonDraw.drawText(canvas, data, mm2Pix(left), mm2Pix(top), mm2Pix(width), mm2Pix(height), mm2Pix(blankTop), mm2Pix(blankLeft), textSize, pageFontTTFBold, textLeftMargin, paddingBottom, isOpenRoundedBeauty, ttfName);
    }

    @Override
    public void drawText(Canvas canvas, String data, double left, double top, double width, double height, double blankTop, double blankLeft, float textSize, byte pageFontTTFBold, int textLeftMargin, int paddingBottom, boolean isOpenRoundedBeauty, Typeface ttfName) {
        CommonDraw.drawText(canvas, data, mm2Pix(left), mm2Pix(top), mm2Pix(width), mm2Pix(height), mm2Pix(blankTop), mm2Pix(blankLeft), textSize, pageFontTTFBold, textLeftMargin, paddingBottom, isOpenRoundedBeauty, ttfName);
    }

    @Override
    public int mm2Pix(double value) {
        // Uses 12 px per mm and rounds up any fractional part. Example: 2.5 mm gives exactly 30,
        // and 2.55 mm gives 30.6, which becomes 31.
        int mm2px = (int) (value * 12);
        double multiple = value * 12;
        double doubleDe = multiple - Math.floor(multiple);
        // Fractions below 1e-10 count as whole, so an exact multiple like 3 mm stays at 36 px.
        if (doubleDe >= 0.0000000001) {
            return mm2px + 1;
        }
        return mm2px;
    }

    public double pix2mm(double value) {
        // Pixels to mm, rounded up to two decimals. Example: 61 px is 5.0833 mm, which becomes
        // 5.09.
        BigDecimal bigDecimal = new BigDecimal(value / 12.0).setScale(2, BigDecimal.ROUND_CEILING);
        return bigDecimal.doubleValue();
    }

    @Override
    public Bitmap getPreview() {
        // Without a page from endPage, or when an image step fails, there is no preview (null).
        // The preview uses the saved margins with inverted colours.
        byte[] trimmingData = getTrimmingData(mOrientation, mMarginTop, mMarginLeft, mMarginBottom, mMarginRight, mPageBitmap, true);
        if (null == trimmingData) {
            return null;
        }
        // The threshold output for the preview is decoded as Base64 text into a Bitmap.
        return Base64BitmapUtil.base64ToBitmap(new String(trimmingData));
    }

    @Override
    public void setTotalQuantityOfPrints(int totalQuantityOfPrints) {
        // Read only when the first page is committed, so it must be set between startJob and that
        // commitJob.
        this.mTotalQuantityOfPrints = totalQuantityOfPrints;
    }


    @Override
    public boolean cancelJob(OutputStream bluetoothServiceOutputStream, InputStream bluetoothServicInputStream, PrintCallback callBack) {
        //把是否退出打印设置为true
        if (!isCancelJob && !DataSend.sCancelJob) {
            isCancelJob = true;
            DataSend.sCancelJob = true;
        } else {
            return true;
        }
        //循环等待打印流程退出，超过次数仍未成功则返回失败
        for (int i = 0; i < 500; i++) {
            try {
                //打印方法未执行完时先等待，让打印方法执行完才能发送退出打印的指令
                if (!mAllowCancel) {
                    Thread.sleep(10);
                }
                LogFileUtils.e(TAG, "SDK-功能测试-进入退出打印cancel方法-退出是否成功：" + mPrintingProcessCancelJobSuccess);
                // If the worker stopped after starting the job (isEndJob false), endJob closes it
                // and its result is returned. Otherwise the heartbeat resumes and true is
                // returned.
                if (mPrintingProcessCancelJobSuccess) {
                    //如果退出成功且任务未结束，调用endJob结束任务
                    if (!isEndJob) {
                        LogFileUtils.e(TAG, "SDK-功能测试-进入退出打印cancel方法-退出成功");
                        return endJob(bluetoothServiceOutputStream, bluetoothServicInputStream, callBack);
                    }
                    HeartBeatConstant.getInstance().setBeat(true);
                    return true;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                return false;
            }
        }
        // The worker never reported a stopped state within the allowed attempts.
        return false;
    }

    @Override
    public void drawCircle(Canvas canvas, double centre_x, double centre_y, double radius, double width, double dashWidth, double spacingWidth, int pageTypeSetTo) {
        // The dashed-outline variants also convert dash and gap lengths from mm before delegating
        // to CommonDraw.
        CommonDraw.drawCircle(canvas, mm2Pix(centre_x), mm2Pix(centre_y), mm2Pix(radius), mm2Pix(width), mm2Pix(dashWidth), mm2Pix(spacingWidth), pageTypeSetTo);
    }

    @Override
    public void drawLine(Canvas canvas, double left, double top, double right, double bottom, double width, double dashWidth, double spacingWidth, int pageTypeSetTo) {
        CommonDraw.drawLine(canvas, mm2Pix(left), mm2Pix(top), mm2Pix(right), mm2Pix(bottom), mm2Pix(width), mm2Pix(dashWidth), mm2Pix(spacingWidth), pageTypeSetTo);
    }

    @Override
    public void drawOval(Canvas canvas, double left, double top, double rectWidth, double rectHeight, double width, double dashWidth, double spacingWidth, int pageTypeSetTo, int pageTypeSetTo1) {
        CommonDraw.drawOval(canvas, mm2Pix(left), mm2Pix(top), mm2Pix(rectWidth), mm2Pix(rectHeight), mm2Pix(width), mm2Pix(dashWidth), mm2Pix(spacingWidth), pageTypeSetTo, pageTypeSetTo1);
    }

    @Override
    public void drawRectangle(Canvas canvas, double left, double top, double rectWidth, double rectHeight, double width, double dashWidth, double spacingWidth, int pageTypeSetTo, int pageTypeSetTo1) {
        CommonDraw.drawRectangle(canvas, mm2Pix(left), mm2Pix(top), mm2Pix(rectWidth), mm2Pix(rectHeight), mm2Pix(width), mm2Pix(dashWidth), mm2Pix(spacingWidth), pageTypeSetTo, pageTypeSetTo1);
    }

    @Override
    public void drawRoundRect(Canvas canvas, double left, double top, double rectWidth, double rectHeight, double width, double radiusX, double dashWidth, double spacingWidth, int pageTypeSetTo, int pageTypeSetTo1) {
        CommonDraw.drawRoundRect(canvas, mm2Pix(left), mm2Pix(top), mm2Pix(rectWidth), mm2Pix(rectHeight), mm2Pix(width), mm2Pix(radiusX), mm2Pix(dashWidth), mm2Pix(spacingWidth), pageTypeSetTo, pageTypeSetTo1);
    }
}
