/*
 * Lays out label pages in millimetres, renders them to a bitmap at 8 dots per mm, turns the bitmap
 * into thresholded row packets and streams them to the printer over the given output and input
 * streams. startJob must come first: it converts the label size and margins to pixels and resets
 * the cancel flags and copy counters. The draw calls then go to CommonDraw with pixel values, and
 * endPage stores the rendered bitmap as the one page to print. commitJob runs commitJobSync on a
 * CommitJobThread, which sends job start for a first page and then, for each copy, page start,
 * page height and 200-row packet groups with acknowledgements. The worker thread writes
 * isCancelJob, mAllowCancel, mPrintingProcessCancelJobSuccess and isEndJob, and cancelJob and
 * endJob read them from the caller's thread.
 */
package com.melbebex.www.jcprintersdk.printer.b21spp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.Log;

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
import java.util.ArrayList;
import java.util.List;

/**
 * Shared print-task implementation; getInstance hands out one lazily created instance, so every
 * field below is shared across jobs started on it.
 */
public class B21PrintTask implements PrintTask {

    private static final String TAG = "B21PrintTask";
    //处理数据后的页宽 像素点
    private int mWidth = 0;
    //处理数据后的页高 像素点
    private int mHeight = 0;
    //传入的margin 单位是像素点
    int mMarginTop, mMarginBottom, mMarginLeft, mMarginRight;
    /**
     * Last bitmap built by endPage; getPreview reads it directly, so it is null until endPage has
     * run once.
     */
    private Bitmap mPageBitmap;

    /**
     * Pages to print; endPage clears it before adding, so it holds at most one bitmap, and
     * commitJobSync reports error 5 when it is empty.
     */
    private List<Bitmap> mPrintBitmaps = new ArrayList<>();

    //最大48
    protected static final int MAX_LABEL_WIDTH = 384;
    /**
     * 384 dots is 48 bytes of 8 dots per row, the widest row the packet builder is given.
     */
    private static final int CHECK_FOR_200 = 200;//每200行数据做一次校验
    /**
     * Copies finished successfully within the current commitJob call; commitJobSync resets it to 0
     * at the start of each call.
     */
    private int mStartPrintQuantity; //单次任务开始打印的个数
    //当前任务打印的个数，用于计算打印进度(每打完一页+1)
    private int mPrintCopies;
    /**
     * Set to 1 by startJob and overwritten by setTotalQuantityOfPrints.
     */
    private int mTotalQuantityOfPrints;

    /**
     * Worker of the latest commitJob; each commit starts a new thread rather than reusing this
     * one.
     */
    private CommitJobThread mCommitJobThread;
    /**
     * Quantity of the current commit, subtracted from mPrintCopies to get the copies done by
     * earlier commits.
     */
    private int mCurrentPrintJobQuantity;
    /**
     * True once end-of-job has been acknowledged, or after a start failure after which cancelJob
     * should not send end-of-job again.
     */
    private boolean isEndJob;
    private static B21PrintTask sB21PrintTask;
    /**
     * Set by cancelJob and by a failed endJob; the worker checks it between steps and commitJob
     * refuses to start while it is true.
     */
    private boolean isCancelJob;
    // 目前打印处理流程 false不可取消 true可以取消
    private boolean mPrintingProcessCancelJobSuccess = true;
    // 是否允许取消打印 true 可以取消 false 不可取消
    private boolean mAllowCancel = true;
    /**
     * Orientation stored by startJob; sentPageData and getPreview use it, while the print path
     * takes orientation as a parameter.
     */
    private int mOrientation;


    //计算裁多少 不管是横版还是竖版都是 width截取值
    public int calculateCrop(int orientation) {
        // At 90 or 270 degrees the page is rotated, so the height becomes the printed row width.
        // Example: a 50 mm height is 400 px, giving a crop of 16 px; 384 px or less gives 0.
        if (orientation == 90 || orientation == 270) {
            return Math.max(0, mHeight - MAX_LABEL_WIDTH);
        } else {
            return Math.max(0, mWidth - MAX_LABEL_WIDTH);
        }
    }

    /**
     * 剪切 标记
     * 1   先将图片剪切(老方式的生成图片的流程无包边处理)
     * 2   再进行黑白化
     *
     * @param orientation  方向
     * @param mMarginTop   上边距
     * @param mMarginLeft  左边距
     * @param mMarginBottom 下边距
     * @param mMarginRight 右边距
     * @param mPageBitmap  位图
     * @return 带参数封装的数据
     */


    private byte[] getTrimmingData(int orientation, int mMarginTop, int mMarginLeft, int mMarginBottom, int mMarginRight, Bitmap mPageBitmap) {
        // Overload used for printing, so the border-pixel flag is false; getPreview calls the full
        // form with true.
        return getTrimmingData(orientation, mMarginTop, mMarginLeft, mMarginBottom, mMarginRight, mPageBitmap, false);
    }

    /**
     * 剪切 标记
     * 1   先将图片剪切(老方式的生成图片的流程无包边处理)
     * 2   再进行黑白化
     *
     * @param orientation  方向
     * @param mMarginTop   上边距
     * @param mMarginLeft  左边距
     * @param mMarginBottom 下边距
     * @param mMarginRight 右边距
     * @param mPageBitmap  位图
     * @param setPackPixel 是否是边框像素
     * @return 带参数封装的数据
     */


    public byte[] getTrimmingData(int orientation, int mMarginTop, int mMarginLeft, int mMarginBottom, int mMarginRight, Bitmap mPageBitmap, boolean setPackPixel) {
        //1
        byte[] marginBitmap = jcImageSdkApi.imageMarginPro(Base64BitmapUtil.bitmapToBase64(mPageBitmap), mMarginTop, mMarginLeft, mMarginBottom, mMarginRight);
        // The margin step takes the page as a Base64 string; a null result from this or the crop
        // step makes the whole method return null.
        if (marginBitmap == null) return null;
        // Only the excess over 384 dots is cut, as the last argument of imageCrop.
        int crop = calculateCrop(orientation);
        if (crop != 0) {
            // The returned bytes are turned back into a String to feed the next image call, so
            // each stage passes text on to the next.
            marginBitmap = jcImageSdkApi.imageCrop(new String(marginBitmap), 0, 0, 0, crop);
            if (marginBitmap == null) return null;
        }

        // Fixed tuning values passed to the threshold stage: threshold 127 on a 0 to 255 scale,
        // reverse byte 8, no picture split and full dithering.
        int vThresholdValue = 127;//0~255
        int vThresholdReverse = 8;
        byte bo_reverse = (byte) vThresholdReverse;

        boolean picSplit = false;
        double ditheringPercent = 1;//0~1
        return jcImageSdkApi.thresholdImageProcess(new String(marginBitmap), picSplit, ditheringPercent, vThresholdValue, bo_reverse, setPackPixel);
    }

    /**
     * Lazy singleton: the inner null check under the class lock stops two racing threads from both
     * creating an instance.
     */
    public static B21PrintTask getInstance() {
        if (sB21PrintTask == null) {
            synchronized (B21PrintTask.class) {
                if (sB21PrintTask == null)
                    sB21PrintTask = new B21PrintTask();
            }
        }
        return sB21PrintTask;
    }

    @Override
    public void commitJob(boolean mIsPrintFirstPage, int mQuantity, int mOrientation, String data,
                          OutputStream mOutputStream, InputStream mInputStream, PrintCallback mPrintCallBack) {
        // A job that is already cancelled is not started; the flags are set back to cancellable so
        // that a waiting cancelJob can finish.
        if (isCancelJob) {
            mAllowCancel = true;
            mPrintingProcessCancelJobSuccess = true;
            return;
        }
        // Both flags go false while the worker runs; cancelJob sleeps until the print path sets
        // them true again.
        mAllowCancel = false;
        mPrintingProcessCancelJobSuccess = false;
        // The margins come from the fields set by startJob, in pixels, and not from the caller.
        mCommitJobThread = new CommitJobThread(mIsPrintFirstPage, mQuantity, mOrientation, mMarginTop, mMarginLeft,
                mMarginBottom, mMarginRight, mOutputStream, mInputStream, mPrintCallBack);
        mCommitJobThread.start();
    }

    /**
     * Runs on the worker thread. Rejects bad margins, handles job start for the first page, then
     * hands every page to generateAndSendPageData. Each early exit sets the cancel flags true and
     * sets the heartbeat flag back to true.
     */
    private void commitJobSync(boolean mIsPrintFirstPage, int mQuantity, int mOrientation, int mMarginTop,
                               int mMarginLeft, int mMarginBottom, int mMarginRight, OutputStream mOutputStream,
                               InputStream mInputStream, PrintCallback mPrintCallBack) {
        mStartPrintQuantity = 0;//初始化单次打印份数
        // mPrintCopies adds up the quantities of every commit since startJob and feeds the
        // progress count sent to the callback.
        mPrintCopies += mQuantity;
        mCurrentPrintJobQuantity = mQuantity;
        //打印前包边是否合理的判断
        if (CommonDraw.marginError(mOrientation, mMarginTop, mMarginLeft, mMarginBottom, mMarginRight, mWidth, mHeight)) {
            mAllowCancel = true;
            mPrintingProcessCancelJobSuccess = true;
            // Error 24 is reported when CommonDraw rejects the margins for this width, height and
            // orientation, before anything is sent.
            mPrintCallBack.onAbnormalResponse(24);
            //暂停心跳
            HeartBeatConstant.getInstance().setBeat(true);
            return;
        }
        // The heartbeat flag stays false for the whole exchange with the printer.
        HeartBeatConstant.getInstance().setBeat(false);
        if (mIsPrintFirstPage) {
            // Only the first page of a job asks whether the printer is free and sends job start;
            // later pages go straight to page data.
            if (!DataSend.getPrinterQueryIsFree(mOutputStream, mInputStream)) {//查询打印机是否空闲
                mAllowCancel = true;
                mPrintingProcessCancelJobSuccess = true;
                HeartBeatConstant.getInstance().setBeat(true);
                isEndJob = true;
                mPrintCallBack.onAbnormalResponse(22);
                return;
            }
            int re = DataSend.printStartInstructionSend(mOutputStream, mInputStream, mPrintCallBack);
            // A cancel that arrives while job start is in flight wins over the result, and no
            // error is reported.
            if (isCancelJob) {
                mAllowCancel = true;
                mPrintingProcessCancelJobSuccess = true;
                HeartBeatConstant.getInstance().setBeat(true);
                return;
            }
            switch (re) {
                // Each failure code of job start maps to its own callback code: -1 to 16, -2 to 8
                // and -4 to 22, while -3 only sets Constant.isExceptionExitPrint and reports
                // nothing.
                case -1:
                    mAllowCancel = true;
                    mPrintingProcessCancelJobSuccess = true;
                    // Unlike the other failures this leaves isEndJob false, so a later cancelJob
                    // still sends end-of-job.
                    isEndJob = false;
                    mPrintCallBack.onAbnormalResponse(16);
                    HeartBeatConstant.getInstance().setBeat(true);
                    return;
                case -2://纸尽
                    mAllowCancel = true;
                    mPrintingProcessCancelJobSuccess = true;
                    isEndJob = true;
                    mPrintCallBack.onAbnormalResponse(8);
                    HeartBeatConstant.getInstance().setBeat(true);
                    return;
                case -3://标签未放纸
                    mAllowCancel = true;
                    isEndJob = true;
                    mPrintingProcessCancelJobSuccess = true;
                    Constant.isExceptionExitPrint = true;
                    HeartBeatConstant.getInstance().setBeat(true);
                    return;
                case -4:
                    isEndJob = true;
                    mAllowCancel = true;
                    mPrintingProcessCancelJobSuccess = true;
                    mPrintCallBack.onAbnormalResponse(22);
                    HeartBeatConstant.getInstance().setBeat(true);
                    return;
                default:
                    //都直接设置为False
                    isEndJob = false;
                    //发送任务开始指令成功
                    int size = mPrintBitmaps.size();
                    if (size == 0) {
                        mAllowCancel = true;
                        mPrintingProcessCancelJobSuccess = true;
                        mPrintCallBack.onAbnormalResponse(5);
                        HeartBeatConstant.getInstance().setBeat(true);
                        return;
                    }
                    // The pages are printed only after job start succeeded and at least one page
                    // exists.
                    generateAndSendPageData(mQuantity, mOrientation, mMarginTop, mMarginLeft, mMarginBottom, mMarginRight, mOutputStream, mInputStream, mPrintCallBack, size);
                    break;
            }
        } else {//不是该任务中的第一页
            // Later pages skip the busy check and job start, but still stop on cancel or on an
            // empty page list.
            if (isCancelJob) {
                mAllowCancel = true;
                mPrintingProcessCancelJobSuccess = true;
                HeartBeatConstant.getInstance().setBeat(true);
                return;
            }
            int size = mPrintBitmaps.size();
            if (size == 0) {
                mAllowCancel = true;
                mPrintingProcessCancelJobSuccess = true;
                mPrintCallBack.onAbnormalResponse(5);
                HeartBeatConstant.getInstance().setBeat(true);
                return;
            }
            generateAndSendPageData(mQuantity, mOrientation, mMarginTop, mMarginLeft, mMarginBottom, mMarginRight, mOutputStream, mInputStream, mPrintCallBack, size);
        }
    }

    /**
     * Builds the packets of each page once, then sends them mQuantity times and stops at the first
     * failure or cancel. The two branches differ only in the page height passed to sentPageData:
     * mHeight when upright, mWidth when rotated 90 or 270.
     */
    private void generateAndSendPageData(int mQuantity, int mOrientation, int mMarginTop, int mMarginLeft, int mMarginBottom, int mMarginRight, OutputStream mOutputStream, InputStream mInputStream, PrintCallback mPrintCallBack, int size) {
        List<List<List<Byte>>> pageData;
        long start = 0;
        //每一页批次循环
        if (90 != mOrientation && 270 != mOrientation) {
            for (int i = 0; i < size; i++) {//i为页索引
                Bitmap bitmap = mPrintBitmaps.get(i);
                // isFinish is false only when the copy loop broke on cancel or failure, which
                // stops all remaining pages.
                boolean isFinish = true; //当前页的份数循环是否走完 被取消或失败时为false
                boolean success = false;//当前页单次打印是否成功
                {
                    start = System.currentTimeMillis();
                    pageData = generatePageData(mOrientation, mMarginTop, mMarginLeft, mMarginBottom, mMarginRight, bitmap);
                    // The message logs the same start value twice, so only the total time it
                    // prints is a real measurement.
                    LogFileUtils.e(TAG, "SDK-功能测试-图片处理-开始时间:" + start
                            + "\nDK-功能测试-图片处理结束-时间:" + start
                            + "\nDK-功能测试-图片处理-总时间:" + (System.currentTimeMillis() - start));
                }
                // The same packet data is reused for each copy, so the image work is done once per
                // page.
                for (int start_count = 0; start_count < mQuantity; start_count++) {//每页单次打印张数区间
                    //每页的完成标准是打印完成对应的张数
                    success = sentPageData(mHeight, pageData, mOutputStream, mInputStream, mPrintCallBack);
                    // Progress counts all copies since startJob. Example: earlier commits of 3
                    // copies and this commit of 2 give mPrintCopies 5 and mCurrentPrintJobQuantity
                    // 2, so the first copy here reports 1 + (5 - 2) = 4.
                    if (success && mPrintCallBack != null) {//单次打印完成
                        //单次任务累计打印份数
                        mStartPrintQuantity++;
                        //具体到当前页完成份数
                        mPrintCallBack.onPrintProgress(mStartPrintQuantity + (mPrintCopies - mCurrentPrintJobQuantity));
                    }
                    if (isCancelJob) {//取消打印
                        isFinish = false;
                        break;
                    }
                    if (!success) {//打印不完成这里直接返回
                        isFinish = false;
                        break;
                    } else {
                        isFinish = true;
                    }
                }
                // The send path is finished for this page, so cancelJob can go ahead whether the
                // page succeeded or not.
                mAllowCancel = true;
                mPrintingProcessCancelJobSuccess = true;

                if (!isFinish) {

                    return;
                }
                //当前页的打印成功，并且每页的打印都制定了对应的回调
                if (success && mPrintCallBack != null) {
                    // onPrintPageCompleted fires once per page after all of its copies, not after
                    // each copy.
                    mPrintCallBack.onPrintPageCompleted();
                    DataCheck.sAllowReportException = true;
                }
            }
        } else {
            //每一页批次循环
            for (int i = 0; i < size; i++) {//i为页索引
                Bitmap bitmap = mPrintBitmaps.get(i);
                boolean isFinish = true; //当前页的份数循环是否走完 被取消或失败时为false
                boolean success = false;//当前页单次打印是否成功

                start = System.currentTimeMillis();
                // Rotated pages are built the same way, with width and height trading roles inside
                // generatePageData.
                pageData = generatePageData(mOrientation, mMarginTop, mMarginLeft, mMarginBottom, mMarginRight, bitmap);

                for (int start_count = 0; start_count < mQuantity; start_count++) {//每页单次打印张数区间
                    //每页的完成标准是打印完成对应的张数
                    success = sentPageData(mWidth, pageData, mOutputStream, mInputStream, mPrintCallBack);
                    if (success && mPrintCallBack != null) {//单次打印完成
                        //单次任务累计打印份数
                        mStartPrintQuantity++;
                        //具体到当前页完成份数
                        mPrintCallBack.onPrintProgress(mStartPrintQuantity + (mPrintCopies - mCurrentPrintJobQuantity));
                    }
                    if (isCancelJob) {//取消打印
                        isFinish = false;
                        break;
                    }
                    if (!success) {//打印不完成这里直接返回
                        isFinish = false;
                        break;
                    } else {
                        isFinish = true;
                    }
                }
                mAllowCancel = true;
                mPrintingProcessCancelJobSuccess = true;

                if (!isFinish) {

                    // break here has the same effect as return in the upright branch, since
                    // nothing follows the page loop.
                    break;
                }
                //当前页的打印成功，并且每页的打印都制定了对应的回调
                if (success && mPrintCallBack != null) {
                    mPrintCallBack.onPrintPageCompleted();
                    DataCheck.sAllowReportException = true;
                }

            }
        }
    }

    /**
     * 根据参数生成对应的包数据
     *
     * @param mOrientation 方向
     * @param mMarginTop   上边界
     * @param mMarginLeft  左边界
     * @param mMarginBottom  下边界
     * @param mMarginRight 右边界
     * @param bitmap       原始位图
     * @return 标签包数据
     */
    private List<List<List<Byte>>> generatePageData(int mOrientation, int mMarginTop, int mMarginLeft, int mMarginBottom, int mMarginRight, Bitmap bitmap) {
        //图片处理后的数据
        byte[] pageShapeData = getTrimmingData(mOrientation, mMarginTop, mMarginLeft, mMarginBottom, mMarginRight, bitmap);
        // Result shape: groups of packets, where each group is sent as one call to sendData and
        // one group covers up to 200 rows.
        List<List<List<Byte>>> pageData;

        if (90 == mOrientation || 270 == mOrientation) {//横向的处理方式
            // Bytes per row: 48 (384 dots) for wide labels, otherwise ceil(width / 8). Example:
            // 203 dots gives 2030 / 8.0 / 10 = 25.375, rounded up to 26 bytes.
            int widthLimit = 48;
            if (mHeight <= MAX_LABEL_WIDTH) {
                widthLimit = (int) Math.ceil(mHeight * 10 / 8.0 / 10);
            }
            // Rotated: the row width comes from mHeight and the row count from mWidth.
            pageData = B21BitmapUtil.getPacketData(pageShapeData, widthLimit, mWidth);
        } else {
            int widthLimit = 48;
            if (mWidth <= MAX_LABEL_WIDTH) {
                widthLimit = (int) Math.ceil(mWidth * 10 / 8.0 / 10);
            }
            // Upright: the row width comes from mWidth and the row count from mHeight.
            pageData = B21BitmapUtil.getPacketData(pageShapeData, widthLimit, mHeight);
        }
        return pageData;
    }


    /**
     * Writes each packet of one group and then sleeps for a time read from the packet itself. An
     * interrupt during the sleep is caught and ends the rest of the group silently, while an
     * IOException from a write propagates to sentPageData.
     */
    private void sendData(List<List<Byte>> data, OutputStream mOutputStream) throws IOException {
        try {
            //发送多个包的数据
            int size = data.size();
            for (int i = 0; i < size; i++) {
                //每个包单独发送
                byte[] sendData = new byte[data.get(i).size()];
                // Copies the boxed Byte list into a byte array; every packet needs at least 10
                // bytes, since index 9 may be read.
                int length = data.get(i).size();
                for (int j = 0; j < length; j++) {
                    sendData[j] = data.get(i).get(j);
                }
                //发送完后小心睡眠
                long delayTime;
                //按包类型取休眠时间所在的字节
                if (sendData[2] == -124) {
                    // Packets whose third byte is -124 (0x84) carry the delay at index 6, others
                    // at index 9. Example: a delay byte of 200 gives 200 / 2 = 100, plus 1, so 101
                    // ms.
                    delayTime = ByteUtil.byte2int(sendData[6]) / 2;
                } else {
                    delayTime = ByteUtil.byte2int(sendData[9]) / 2;
                }
                // The extra millisecond keeps the sleep above zero even when the delay byte is 0
                // or 1.
                delayTime++;

                LogFileUtils.e(TAG, "SDK-功能测试-B21发送打印数据：" + ByteUtil.toHexLog(sendData));
                LogFileUtils.e(TAG, "SDK-功能测试-B21休眠时间：" + delayTime);
                delayTime = delayTime < 0 ? 1 : delayTime;
                // Write and then sleep, so the printer gets the delay time to take in this packet
                // before the next one arrives.
                mOutputStream.write(sendData);
                Thread.sleep(delayTime);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 打印每页数据
     *
     * @param pageHeight 页高
     */

    private boolean sentPageData(int pageHeight, List<List<List<Byte>>> data, OutputStream mOutputStream, InputStream mInputStream, PrintCallback mCallback) {
        {
            // Sends one copy of one page: page start, page height, then the 200-row groups, each
            // acknowledged. Returns true only when the page-end response (0x0f, 0x01) checks out,
            // and reports failures through the callback.
            int re = DataSend.printPageStartInstructionSend(mOutputStream, mInputStream, mCallback);
            Log.d(TAG, "页开始结果 " + re);

            switch (re) {
                // -1 means page start failed: error 16 is reported unless a cancel is in progress,
                // in which case the flags are released quietly.
                case -1:
                    if (isCancelJob) {
                        mAllowCancel = true;
                        mPrintingProcessCancelJobSuccess = true;
                        HeartBeatConstant.getInstance().setBeat(true);
                        return false;
                    }
                    mCallback.onAbnormalResponse(16);
                    HeartBeatConstant.getInstance().setBeat(true);
                    return false;
                // -3 reports nothing through the callback and only raises
                // Constant.isExceptionExitPrint for the code that reads it.
                case -3://标签尺寸未设置，未放纸
                    //重置开始任务
                    Constant.isExceptionExitPrint = true;
                    return false;
            }
            //发送标签高度

            int printDensity = (90 != mOrientation && 270 != mOrientation) ? mWidth : mHeight;
            // printDensity goes in as the second argument, which sendPageHeightAndPageWidth never
            // forwards; only pageHeight reaches the printer.
            int heightResult = sendPageHeightAndPageWidth(pageHeight, printDensity, mOutputStream, mInputStream, mCallback);
            Log.d(TAG, "页高 " + pageHeight);
            Log.d(TAG, "页高结果 " + heightResult);
            // Same result handling as page start: -1 gives error 16 unless cancelling, -3 sets the
            // exit flag.
            switch (heightResult) {
                case -1:
                    if (isCancelJob) {
                        mAllowCancel = true;
                        mPrintingProcessCancelJobSuccess = true;
                        HeartBeatConstant.getInstance().setBeat(true);
                        return false;
                    }
                    mCallback.onAbnormalResponse(16);
                    HeartBeatConstant.getInstance().setBeat(true);
                    return false;
                case -3://
                    //重置开始任务
                    Constant.isExceptionExitPrint = true;
                    return false;
            }
            //标准的包数应该是 pageHeight 换算为包的个数
            //分成两类，一种是可以整包的，一种是不可以整包的
            boolean pageEndCanLogic = pageHeight % CHECK_FOR_200 == 0;
            // Number of 200-row groups, rounded up. Example: 450 rows give 450 / 200 + 1 = 3
            // groups, 400 rows give exactly 2; the data must hold at least that many groups.
            int endOfPackIndex;//向上取整
            if (pageEndCanLogic) {
                endOfPackIndex = (pageHeight / CHECK_FOR_200);
            } else {
                endOfPackIndex = (pageHeight / CHECK_FOR_200 + 1);
            }
            // 1-based index of the group being checked, passed to printCheckData200 so each check
            // knows its place in the page.
            int sendCount = 1;
            try {
                if (endOfPackIndex != 1) {
                    // Every group but the last is followed by a 200-row check, and a failed check
                    // ends the page at once.
                    for (int i = 0; i < endOfPackIndex - 1; i++) {
                        sendData(data.get(i), mOutputStream);
                        boolean checkSendTaak = DataCheck.printCheckData200(mOutputStream, mInputStream, mCallback, sendCount, isCancelJob);
                        if (checkSendTaak) {
                            sendCount++;
                        } else {
                            if (isCancelJob) {
                                mAllowCancel = true;
                                mPrintingProcessCancelJobSuccess = true;
                            }
                            return false;
                        }

                    }
                    // The last group only gets a 200-row check when it is a full 200 rows; a
                    // partial last group goes straight to the page-end check.
                    sendData(data.get(endOfPackIndex - 1), mOutputStream);
                    //不能整包 最后一包是有忽略部分的
                    if (pageEndCanLogic) {
                        if (DataCheck.printCheckData200(mOutputStream, mInputStream, mCallback, sendCount, isCancelJob)) {
                            // 0x0f with 0x01 is the page-end response; the same check with 0x02 is
                            // used by endJob for the job end.
                            if (DataCheck.checkResponseData(0x0f, 0x01, mOutputStream, mInputStream, mCallback, isCancelJob)) {
                                return true;
                            }
                            if (isCancelJob) {
                                mAllowCancel = true;
                                mPrintingProcessCancelJobSuccess = true;
                                return false;
                            }
                        }
                    } else {
                        if (DataCheck.checkResponseData(0x0f, 0x01, mOutputStream, mInputStream, mCallback, isCancelJob)) {
                            return true;
                        }
                    }
                    // A failed page-end check with no cancel in progress falls through to the
                    // final return false without a callback error here.
                    if (isCancelJob) {
                        mAllowCancel = true;
                        mPrintingProcessCancelJobSuccess = true;
                        return false;
                    }
                } else {
                    //只有一包数据
                    Log.d(TAG, "页数据发送次数 " + endOfPackIndex);
                    // With a single group (up to 200 rows) its number is 1 and the same full-group
                    // versus partial-group rule applies.
                    sendData(data.get(0), mOutputStream);
                    if (pageEndCanLogic) {
                        if (DataCheck.printCheckData200(mOutputStream, mInputStream, mCallback, 1, isCancelJob)) {
                            if (DataCheck.checkResponseData(0x0f, 0x01, mOutputStream, mInputStream, mCallback, isCancelJob)) {
                                return true;
                            }
                            if (isCancelJob) {
                                mAllowCancel = true;
                                mPrintingProcessCancelJobSuccess = true;
                            }
                        }
                        return false;
                    }
                    boolean checkEnd = DataCheck.checkResponseData(0x0f, 0x01, mOutputStream, mInputStream, mCallback, isCancelJob);

                    Log.d(TAG, "页结束 " + checkEnd);
                    if (checkEnd) {
                        return true;
                    }
                    if (isCancelJob) {
                        mAllowCancel = true;
                        mPrintingProcessCancelJobSuccess = true;
                    }
                    return false;
                }
            } catch (IOException e) {
                // A write failure is reported as error 19, unless a cancel is in progress, in
                // which case it is treated as the expected result of cancelling.
                if (isCancelJob) {
                    mAllowCancel = true;
                    mPrintingProcessCancelJobSuccess = true;
                    return false;
                }
                if (mCallback != null) {
                    mCallback.onAbnormalResponse(19);
                    HeartBeatConstant.getInstance().setBeat(true);
                }
                return false;
            }
        }
        // Reached only when the multi-group path falls through without success.
        return false;
    }

    @Override
    public void startJob(double width, double height, int mOrientation, double mMarginTop, double mMarginLeft, double mMarginBottom, double mMarginRight) {
        // Clears both cancel flags (this one and DataSend.sCancelJob) so a job cancelled earlier
        // can print again, and resets the copy counters to 0.
        isCancelJob = false;
        DataSend.sCancelJob = false;
        // Both flags false: from here until a print path releases them, cancelJob waits.
        mPrintingProcessCancelJobSuccess = false;
        mAllowCancel = false;
        mPrintCopies = 0;
        mCurrentPrintJobQuantity = 0;
        mTotalQuantityOfPrints = 1;
        //毫米转像素
        this.mMarginTop = mm2Pix(mMarginTop);
        this.mMarginBottom = mm2Pix(mMarginBottom);
        this.mMarginLeft = mm2Pix(mMarginLeft);
        this.mMarginRight = mm2Pix(mMarginRight);
        this.mOrientation = mOrientation;
        mWidth = mm2Pix(width);
        mHeight = mm2Pix(height);
    }

    /**
     * Converts millimetres to dots at 8 per mm, rounding any fractional part up. Example: 40 mm
     * gives 320, and 40.05 mm gives 320.4, which becomes 321.
     */
    @Override
    public int mm2Pix(double size) {
        //小数部分存在 则取整+1 -  8.0是px/mm
        double sizePx = size * 8.0;
        // The 1e-10 tolerance treats near-whole products as whole, so they are not bumped by one.
        int sizeValue = (int) (sizePx - Math.floor(sizePx) >= 1e-10 ? (int) sizePx + 1 : sizePx);
        return sizeValue;
    }

    @Override
    public void drawCircle(Canvas canvas, double emBorderWidth, double lineSpacing, double mRequiredWidth,
                           double mRequiredHeight, double mAlign, double mValign, int iLineType_i) {
        // The drawing methods all convert their millimetre arguments with mm2Pix and pass pixel
        // values to CommonDraw; ints such as line type, color and mode pass through unchanged.
        CommonDraw.drawCircle(canvas, mm2Pix(emBorderWidth), mm2Pix(lineSpacing), mm2Pix(mRequiredWidth),
                mm2Pix(mRequiredHeight), mm2Pix(mAlign), mm2Pix(mValign), iLineType_i);
    }

    @Override
    public void drawCircle(Canvas canvas, double l, double t, double r, double b, int color) {
        CommonDraw.drawCircle(canvas, mm2Pix(l), mm2Pix(t), mm2Pix(r), mm2Pix(b), color);
    }

    @Override
    public void drawRectangle(Canvas canvas, double emBorderWidth, double lineSpacing, double mRequiredWidth,
                              double mRequiredHeight, double mAlign, double mValign, double lineSize, int iLineType_i, int mode) {
        CommonDraw.drawRectangle(canvas, mm2Pix(emBorderWidth), mm2Pix(lineSpacing), mm2Pix(mRequiredWidth),
                mm2Pix(mRequiredHeight), mm2Pix(mAlign), mm2Pix(mValign), mm2Pix(lineSize), iLineType_i, mode);
    }

    @Override
    public void drawRectangle(Canvas canvas, double l, double t, double r, double b, double lineWidth, int color, int mode) {
        CommonDraw.drawRectangle(canvas, mm2Pix(l), mm2Pix(t), mm2Pix(r), mm2Pix(b), mm2Pix(lineWidth), color, mode);
    }

    @Override
    public void drawRoundRect(Canvas canvas, double emBorderWidth, double lineSpacing, double mRequiredWidth,
                              double mRequiredHeight, double mAlign, double mValign, double rx, double ry, int iLineType_i, int mode) {
        CommonDraw.drawRoundRect(canvas, mm2Pix(emBorderWidth), mm2Pix(lineSpacing), mm2Pix(mRequiredWidth),
                mm2Pix(mRequiredHeight), mm2Pix(mAlign), mm2Pix(mValign), mm2Pix(rx), mm2Pix(ry), iLineType_i, mode);
    }

    @Override
    public void drawRoundRect(Canvas canvas, double l, double t, double r, double b, double radius, double lineWidth,
                              int color, int mode) {
        CommonDraw.drawRoundRect(canvas, mm2Pix(l), mm2Pix(t), mm2Pix(r), mm2Pix(b), mm2Pix(radius), mm2Pix(lineWidth),
                color, mode);
    }

    @Override
    public void drawOval(Canvas canvas, double emBorderWidth, double lineSpacing, double mRequiredWidth,
                         double mRequiredHeight, double mAlign, double mValign, double lineSize, int iLineType_i, int mode) {
        CommonDraw.drawOval(canvas, mm2Pix(emBorderWidth), mm2Pix(lineSpacing), mm2Pix(mRequiredWidth),
                mm2Pix(mRequiredHeight), mm2Pix(mAlign), mm2Pix(mValign), mm2Pix(lineSize), iLineType_i, mode);
    }

    @Override
    public void drawOval(Canvas canvas, double l, double t, double r, double b, double lineWidth, int color, int mode) {
        CommonDraw.drawOval(canvas, mm2Pix(l), mm2Pix(t), mm2Pix(r), mm2Pix(b), mm2Pix(lineWidth), color, mode);
    }

    @Override
    public void drawLine(Canvas canvas, double emBorderWidth, double lineSpacing, double mRequiredWidth,
                         double mRequiredHeight, double mAlign, double mValign, double lineSize, int iLineType_i) {
        CommonDraw.drawLine(canvas, mm2Pix(emBorderWidth), mm2Pix(lineSpacing), mm2Pix(mRequiredWidth),
                mm2Pix(mRequiredHeight), mm2Pix(mAlign), mm2Pix(mValign), mm2Pix(lineSize), iLineType_i);
    }

    @Override
    public void drawLine(Canvas canvas, double startX, double startY, double stopX, double stopY, double lineSize, int color) {
        CommonDraw.drawLine(canvas, mm2Pix(startX), mm2Pix(startY), mm2Pix(stopX), mm2Pix(stopY), mm2Pix(lineSize), color);
    }

    @Override
    public void drawText(Canvas canvas, String mVariable, double l, double t, double mRequiredWidth, double mRequiredHeight, double mAlign, double mValign, float mFontSize, byte mTextDirection, int emphasizedMode, int iFontType_i, boolean mFontTypeNamecheck, String mFontTypeName) {
        CommonDraw.drawText(canvas, mVariable, mm2Pix(l), mm2Pix(t), mm2Pix(mRequiredWidth), mm2Pix(mRequiredHeight), mm2Pix(mAlign), mm2Pix(mValign), mFontSize, mTextDirection,
                emphasizedMode, iFontType_i, mFontTypeNamecheck, mFontTypeName);
    }

    @Override
    public void drawText(Canvas canvas, String mVariable, double l, double t, double mRequiredWidth, double mRequiredHeight, double mAlign, double mValign, float mFontSize, byte mTextDirection, int emphasizedMode, int iFontType_i, boolean mFontTypeNamecheck, Typeface typeface) {
        CommonDraw.drawText(canvas, mVariable, mm2Pix(l), mm2Pix(t), mm2Pix(mRequiredWidth), mm2Pix(mRequiredHeight), mm2Pix(mAlign), mm2Pix(mValign), mFontSize, mTextDirection,
                emphasizedMode, iFontType_i, mFontTypeNamecheck, typeface);
    }

    @Override
    public void endPage(int mOrientation) {
        // The bitmap is built at the pixel size from startJob; the list is reset so that only this
        // page is printed.
        mPageBitmap = CommonDraw.endPage(mWidth, mHeight, mOrientation);
        mPrintBitmaps.clear();
        mPrintBitmaps.add(mPageBitmap);
    }

    @Override
    public void startPage(Canvas canvas, int mOrientation) {
        // The canvas is set up with the same pixel size that endPage uses.
        CommonDraw.startPage(canvas, mWidth, mHeight, mOrientation);
    }

    //只发送页高，pageWidth 未使用
    public int sendPageHeightAndPageWidth(int pageHeight, int pageWidth, OutputStream mOutputStream, InputStream mInputStream, PrintCallback mCallback) {
        // Only the page height is forwarded; the result codes -1 and -3 are read by sentPageData.
        int re = DataSend.printPageHeightInstructionSend(pageHeight, mOutputStream, mInputStream, mCallback);
        return re;
    }

    /**
     * Marks the job cancelled and waits for the print path to reach a point where it can stop,
     * then sends end-of-job unless it was already sent. Returns true at once if a cancel is
     * already in progress.
     */
    @Override
    public boolean cancelJob(OutputStream mOutputStream, InputStream mInputStream, PrintCallback mCallback) {
        if (isCancelJob || DataSend.sCancelJob) return true;
        isCancelJob = true;
        DataSend.sCancelJob = true;
        // Up to 300 rounds, each sleeping 10 ms while the worker holds mAllowCancel false, so
        // about 3 s of waiting before it gives up and returns false.
        for (int i = 0; i < 300; i++) {
            try {
                if (!mAllowCancel)
                    Thread.sleep(10);
                LogFileUtils.e(TAG, "SDK-功能测试-进入退出打印cancel方法-退出是否成功：" + mPrintingProcessCancelJobSuccess);
                // Once the worker has released the flags, isEndJob decides between setting the
                // heartbeat flag back to true and sending end-of-job.
                if (mPrintingProcessCancelJobSuccess) {
                    //已经发送过结束任务
                    if (isEndJob) {
                        HeartBeatConstant.getInstance().setBeat(true);
                        return true;
                    }
                    LogFileUtils.e(TAG, "SDK-功能测试-取消打印调用endJob");
                    return endJob(mOutputStream, mInputStream, mCallback);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                // An interrupted wait gives up on the cancel and returns false.
                return false;
            }
        }
        return false;
    }

    @Override
    public void setTotalQuantityOfPrints(int sTotalQuantityOfPrints) {
        mTotalQuantityOfPrints = sTotalQuantityOfPrints;
    }

    @Override
    public Bitmap getPreview() {
        // Preview runs the same image steps as printing, but with the border-pixel flag set, and
        // decodes the Base64 result into a bitmap.
        String byteArray = new String(getTrimmingData(mOrientation, mMarginTop, mMarginLeft, mMarginBottom, mMarginRight, mPageBitmap, true));
        Bitmap bitmap = Base64BitmapUtil.base64ToBitmap(byteArray);
        return bitmap;
    }

    @Override
    public void drawBarCode(Canvas canvas, String content, int width, double l, double t, double mRequiredWidth, double mRequiredHeight, double mAlign, double mValign, int style, int iInversionNum) {
        // The barcode drawer also gets the label size in pixels, alongside the converted position
        // and size.
        CommonDraw.drawBarCode(canvas, content, width, mm2Pix(l), mm2Pix(t), mm2Pix(mRequiredWidth), mm2Pix(mRequiredHeight), mm2Pix(mAlign),
                mm2Pix(mValign), style, iInversionNum, mWidth, mHeight);
    }

    @Override
    public void drawQrCode(Canvas canvas, String content, double l, double t, double size, int colorInner) {
        CommonDraw.drawQrCode(canvas, content, mm2Pix(l), mm2Pix(t), mm2Pix(size), colorInner);
    }

    @Override
    public void drawBitmap(Canvas canvas, Bitmap bitmap, double l, double t, double mRequiredWidth,
                           double mRequiredHeight, int printDirection) {
        CommonDraw.drawBitmap(canvas, bitmap, mm2Pix(l), mm2Pix(t), mm2Pix(mRequiredWidth), mm2Pix(mRequiredHeight), printDirection);
    }

    /**
     * Sends end-of-job and checks for response 0x0f, 0x02. Success marks isEndJob so cancelJob
     * will not send it again; failure raises both cancel flags, so commitJob will not start until
     * the next startJob.
     */
    @Override
    public boolean endJob(OutputStream mOutputStream, InputStream mInputStream, PrintCallback mPrintCallback) {
        //发送结束任务并校验回应
        boolean isSuccess = DataCheck.checkResponseData(0x0f, 0x02, mOutputStream, mInputStream, mPrintCallback, isCancelJob);
        if (isSuccess) {
            isEndJob = true;
        } else {
            //结束命令失败
            isCancelJob = true;
            DataSend.sCancelJob = true;
        }
        return isSuccess;
    }

    /**
     * Carries the arguments of one commitJob to a background thread, so that the job runs with the
     * values passed at commit time.
     */
    public class CommitJobThread extends Thread {
        public CommitJobThread(boolean mIsPrintFirstPage, int mQuantity, int mOrientation
                , int mMarginTop, int mMarginLeft, int mMarginBottom, int mMarginRight, OutputStream mOutputStream,
                               InputStream mInputStream, PrintCallback mPrintCallBack) {
            this.mIsPrintFirstPage = mIsPrintFirstPage;
            this.mQuantity = mQuantity;
            this.mOrientation = mOrientation;
            this.mOutputStream = mOutputStream;
            this.mInputStream = mInputStream;
            this.mPrintCallBack = mPrintCallBack;
            this.mMarginTop = mMarginTop;
            this.mMarginBottom = mMarginBottom;
            this.mMarginLeft = mMarginLeft;
            this.mMarginRight = mMarginRight;
        }

        boolean mIsPrintFirstPage;
        int mQuantity;
        int mOrientation;
        int mMarginTop, mMarginLeft, mMarginBottom, mMarginRight;
        OutputStream mOutputStream;
        InputStream mInputStream;
        PrintCallback mPrintCallBack;

        @Override
        public void run() {
            super.run();
            // The whole print sequence, including every blocking stream read and write, runs on
            // this thread instead of the caller's.
            commitJobSync(mIsPrintFirstPage, mQuantity, mOrientation, mMarginTop, mMarginLeft, mMarginBottom, mMarginRight, mOutputStream, mInputStream, mPrintCallBack);
        }
    }

}
