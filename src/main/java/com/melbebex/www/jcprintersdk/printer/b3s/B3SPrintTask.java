/*
 * Renders one label page to a bitmap and streams it to a printer over the given streams, through
 * one shared instance from getInstance. startJob converts the page size and margins with mm2Pix
 * and resets the cancel and progress state. The draw methods scale their arguments the same way
 * and hand them to CommonDraw, and endPage keeps the finished page as the only bitmap to print.
 * commitJob starts a CommitJobThread that runs commitJobSync, which checks the margins and may
 * send the job-start instruction. It then sends each copy as packets, checking the printer's
 * response after them. The flags mAllowCancel, mPrintingProcessCancelJobSuccess, isCancelJob and
 * isEndJob are shared by that worker thread and cancelJob, which waits on them before calling
 * endJob.
 */
package com.melbebex.www.jcprintersdk.printer.b3s;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;

import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.data.DataCheck;
import com.melbebex.www.jcprintersdk.data.DataSend;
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

/**
 * The private constructor and getInstance mean every caller shares this one set of fields, so two
 * jobs started through it read and overwrite the same size, margin, page and flag state.
 */
public class B3SPrintTask implements PrintTask {

    private static final String TAG = "B3SPrintTask";
    /**
     * Widest row, in pixels, that the packet path uses. Wider pages are cropped by getTrimming,
     * and their row byte count is capped at 72, which is 576 / 8.
     */
    private static final int MAX_LABEL_WIDTH = 576;
    /**
     * Page size in pixels, set by startJob and read by drawing, the margin check, cropping and
     * packet sizing, so startJob has to run first; both are zero until then.
     */
    private int mWidth = 0;
    private int mHeight = 0;

    /**
     * Orientation from startJob, read only by getPreview; commitJob uses its own orientation
     * argument instead.
     */
    private int mOrientation;

    /**
     * Pixel margins set by startJob. commitJob copies them into each CommitJobThread, and
     * getPreview reads them directly.
     */
    int mMarginTop;
    int mMarginLeft;
    int mMarginBottom;
    int mMarginRight;
    private int mTotalQuantityOfPrints;

    /**
     * Worker for the latest commitJob; each call replaces it with a new thread.
     */
    private CommitJobThread mCommitJobThread;
    // 确认一次检查200的值
    private static final int CHECK_FOR_200 = 200;
    /**
     * Created on first use by getInstance.
     */
    private static  B3SPrintTask sB3SPrintTask = null;
    /**
     * Pages to print. endPage clears the list before adding, so after endPage it holds exactly one
     * bitmap.
     */
    private List<Bitmap> mPrintBitmaps;
    //开始打印份数
    private int mStartPrintQuantity;
    //总共打印份数
    private int mPrintCopies;
    /**
     * Quantity of the commit now running. Subtracting it from mPrintCopies gives the copies
     * finished by earlier commits, which the progress count builds on.
     */
    private int mCurrentPrintJobQuantity;
    /**
     * 取消打印任务完成标记，在打印打印最终会传入true表示取消成功
     */
    private boolean mPrintingProcessCancelJobSuccess = true;
    //true 在打印任务取消，打印任务未结束时无法取消
    private boolean mAllowCancel = true;
    //true 在endJob成功后结束标记为true
    private boolean isEndJob;
    /**
     * Set by cancelJob and cleared only by startJob. The worker checks it between copies and after
     * handshakes so it can stop early, and passes it on to DataCheck.
     */
    private boolean isCancelJob;
    /**
     * Last page built by endPage; getPreview returns null while it is null.
     */
    private Bitmap mPageBitmap;





    /**
     * Private, so instances come only from getInstance.
     */
    private B3SPrintTask(){
        mPrintBitmaps = new ArrayList<>();
    }


    /**
     * Copies the commit arguments onto a background thread so that commitJob returns at once. The
     * margins it carries are the ones held when commitJob ran.
     */
    public class CommitJobThread extends Thread{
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

        public CommitJobThread(boolean mIsPrintFirstPage,int mQuantity,int mOrientation,int mMarginTop ,int mMarginLeft,int mMarginBottom,int mMarginRight,OutputStream outputStream,InputStream inputStream,PrintCallback mCallBack) {
            this.mIsPrintFirstPage = mIsPrintFirstPage;
            this.mQuantity = mQuantity;
            this.mOrientation = mOrientation;
            this.mOutputStream = outputStream;
            this.mInputStream = inputStream;
            this.mPrintCallBack = mCallBack;
            this.mMarginTop = mMarginTop ;
            this.mMarginBottom = mMarginBottom;
            this.mMarginLeft = mMarginLeft;
            this.mMarginRight = mMarginRight;

        }

        @Override
        public void run() {
            // Thread.run with no Runnable target does nothing, so all of the work is done by the
            // commitJobSync call that follows.
            super.run();
            commitJobSync(mIsPrintFirstPage,mQuantity,mOrientation,mMarginTop ,mMarginLeft,mMarginBottom,mMarginRight,mOutputStream,mInputStream,mPrintCallBack);
        }
    }

    /**
     * Runs one commit on the worker thread. Each return path sets mAllowCancel and
     * mPrintingProcessCancelJobSuccess to true, so a waiting cancelJob can go on. Errors go to
     * callback.onAbnormalResponse without a null check, so callback must not be null on these
     * paths.
     */
    private void commitJobSync(boolean mIsPrintFirstPage, int quantity, int orientation, int marginTop, int marginLeft, int marginBottom, int marginRight, OutputStream os, InputStream is, PrintCallback callback){
        // The per-commit count restarts while mPrintCopies keeps the total since startJob. For
        // example, commits of 3 and then 2 copies give mPrintCopies 5 and mCurrentPrintJobQuantity
        // 2 during the second commit, so its first copy reports 1 + (5 - 2) = 4.
        mStartPrintQuantity = 0;

        mPrintCopies = mPrintCopies + quantity;
        mCurrentPrintJobQuantity = quantity;
        // Margins are checked against the page size before any bytes go to the printer; a failure
        // reports code 24.
        if (CommonDraw.marginError(orientation, marginTop, marginLeft, marginBottom, marginRight, mWidth, mHeight)) {
            mAllowCancel = true;
            mPrintingProcessCancelJobSuccess = true;
            callback.onAbnormalResponse(24);
            return;
        }
        //打印第一页的流程
        if (mIsPrintFirstPage){
            // Only the first page sends the job-start instruction; later pages skip it.
            int productDataBitmapFlag = DataSend.printStartInstructionSend(os, is, callback);
            // A cancel that came in during the start handshake stops here without reporting an
            // error.
            if (isCancelJob) {
                mAllowCancel = true;
                mPrintingProcessCancelJobSuccess = true;
                return;

            }
            // Negative results end the commit: -1 reports code 16, -2 reports code 8, and -3
            // reports nothing. -1 leaves isEndJob false, so a later cancelJob still calls endJob.
            // -2 and -3 set it true, so cancelJob returns without calling endJob. Any other value
            // goes on to send the page.
            switch (productDataBitmapFlag){
                case -1:
                    mAllowCancel = true;
                    mPrintingProcessCancelJobSuccess = true;
                    isEndJob = false;
                    callback.onAbnormalResponse(16);
                    return;
                case -2:
                    mAllowCancel = true;
                    mPrintingProcessCancelJobSuccess = true;
                    isEndJob = true;
                    callback.onAbnormalResponse(8);
                    return;
                case -3:
                    mAllowCancel = true;
                    isEndJob = true;
                    mPrintingProcessCancelJobSuccess = true;
                    return;
            }
            // Reaching this point means the start handshake succeeded and the job has not ended.
            isEndJob = false;
            // The list is empty only if endPage has never been called, since only endPage changes
            // it; in that case code 5 is reported.
            int sizeImage = mPrintBitmaps.size();
            if (sizeImage != 0){
                generateAndSendPageData(quantity, orientation, marginTop, marginLeft, marginBottom, marginRight, os, is, callback, sizeImage);
            }else {
                mAllowCancel = true;
                mPrintingProcessCancelJobSuccess = true;
                callback.onAbnormalResponse(5);
            }
        }else {
            // Later pages skip the start instruction, so only the cancel flag is checked before
            // sending.
            if (isCancelJob) {
                mAllowCancel = true;
                mPrintingProcessCancelJobSuccess = true;
                return;
            }
            int sizeImage = mPrintBitmaps.size();
            if (sizeImage != 0){
                generateAndSendPageData(quantity, orientation, marginTop, marginLeft, marginBottom, marginRight, os, is, callback, sizeImage);
            }else {
                mAllowCancel = true;
                mPrintingProcessCancelJobSuccess = true;
                callback.onAbnormalResponse(5);
                return;
            }
        }
    }

    /**
     * Sends quantity copies of each page. The two branches differ only in the row count given to
     * sentPageData: mWidth when orientation is 90 or 270, and mHeight otherwise. This matches the
     * length that generatePageData passes to getPacketData.
     */
    private void generateAndSendPageData(int quantity, int orientation, int marginTop, int marginLeft, int marginBottom, int marginRight, OutputStream os, InputStream is, PrintCallback callback, int sizeImage) {
        if (orientation == 90 || orientation == 270) {
            for (int i = 0; i < sizeImage; i++) {
                Bitmap bitmapTrimming = mPrintBitmaps.get(i);
                // 获取当前时间戳的毫秒数
                long startTime = System.currentTimeMillis();
                LogFileUtils.e(TAG, "SDK-功能测试-B3S图片处理开始时间：" + startTime);
                // Packets are built once per page and reused for every copy of it.
                List<List<List<Byte>>> generatePageData = generatePageData(orientation,marginTop,marginLeft,marginBottom,marginRight,bitmapTrimming);
                long endTime = System.currentTimeMillis();
                LogFileUtils.e(TAG, "SDK-功能测试-B3S图片处理结束时间：" + endTime);
                LogFileUtils.e(TAG, "SDK-功能测试-B3S图片处理耗时：" + (endTime - startTime));
                boolean isSendSuccess = false;
                boolean isError = false;

                for (int j = 0; j < quantity; j++) {
                    // Each copy goes through the full page handshake in sentPageData.
                    isSendSuccess = sentPageData(mWidth, generatePageData, os, is, callback);
                    // Progress counts the copy that was just attempted, before the cancel and
                    // failure checks, and only when a callback exists.
                    if (callback != null) {
                        mStartPrintQuantity++;
                        int printProgress = (mStartPrintQuantity + (mPrintCopies - mCurrentPrintJobQuantity));
                        callback.onPrintProgress(printProgress);
                    }
                    if (isCancelJob) {
                        isError = true;
                        break;
                    }
                    if (!isSendSuccess) {
                        isError = true;
                        break;
                    }
                }
                // Cancel is allowed again once this page's copies end, whether they succeeded or
                // not.
                mAllowCancel = true;
                mPrintingProcessCancelJobSuccess = true;
                // After a cancel or a failed copy, the method returns without calling
                // onPrintPageCompleted.
                if (isError) {
                    return;
                }

                // isSendSuccess holds the last copy's result. With quantity 0 it stays false, and
                // the page is not reported as completed.
                if (isSendSuccess) {
                    if (null != callback) {
                        callback.onPrintPageCompleted();
                        DataCheck.sAllowReportException = true;
                    }
                }
            }

        } else {

            // Same loop as in the rotated branch, but it sends mHeight as the row count.
            for (int i = 0; i < sizeImage; i++) {
                Bitmap bitmapTrimming = mPrintBitmaps.get(i);
                // 获取当前时间戳的毫秒数
                long startTime = System.currentTimeMillis();
                LogFileUtils.e(TAG, "SDK-功能测试-B3S图片处理开始时间：" + startTime);
                List<List<List<Byte>>> generatePageData = generatePageData(orientation,marginTop,marginLeft,marginBottom,marginRight,bitmapTrimming);
                long endTime = System.currentTimeMillis();
                LogFileUtils.e(TAG, "SDK-功能测试-B3S图片处理结束时间：" + endTime);
                LogFileUtils.e(TAG, "SDK-功能测试-B3S图片处理耗时：" + (endTime - startTime));
                boolean isSendSuccess = false;
                boolean isError = false;

                for (int j = 0; j < quantity; j++) {
                    isSendSuccess = sentPageData(mHeight, generatePageData, os, is, callback);
                    if (callback != null) {
                        mStartPrintQuantity++;
                        int printProgress = (mStartPrintQuantity + (mPrintCopies - mCurrentPrintJobQuantity));
                        callback.onPrintProgress(printProgress);
                    }
                    if (isCancelJob) {
                        isError = true;
                        break;
                    }
                    if (!isSendSuccess) {
                        isError = true;
                        break;
                    }
                }
                mAllowCancel = true;
                mPrintingProcessCancelJobSuccess = true;
                if (isError) {
                    return;
                }
                if (isSendSuccess) {
                    if (null != callback) {
                        callback.onPrintPageCompleted();
                        DataCheck.sAllowReportException = true;
                    }
                }
            }

        }
    }

    /**
     * Crops and thresholds the page, then has B3SBitmapUtil.getPacketData split it. The second
     * argument is the bytes per row: ceil(across / 8), capped at 72, where across is mHeight for
     * 90 or 270 degrees and mWidth otherwise. The third argument is the length of the other side.
     * For example, mWidth 401 gives 4010 / 8 = 501 in integer division, then 50.1 after /10f, then
     * 51 after ceil; mWidth 400 gives exactly 50.
     */
    private List<List<List<Byte>>> generatePageData(int orientation, int marginTop, int marginLeft, int marginBottom, int marginRight, Bitmap bitmap) {
        byte[] bitmapTrimmingData = getTrimmingData(orientation, marginTop, marginLeft, marginBottom, marginRight, bitmap);
        List<List<List<Byte>>> generatePageData;
        if (orientation == 90 || orientation == 270) {
            int printerSpecProductData;
            if (mHeight <= MAX_LABEL_WIDTH) {
                printerSpecProductData = (int) Math.ceil((mHeight * 10 / 8) / 10f);
            } else {
                // Pages wider than 576 pixels across are cropped to 576 by getTrimming, so the
                // byte count is fixed at 576 / 8 = 72.
                printerSpecProductData = 72;
            }

            generatePageData = B3SBitmapUtil.getPacketData(bitmapTrimmingData, printerSpecProductData, mWidth);
        } else {
            int printerSpecProductData;
            if (mWidth <= MAX_LABEL_WIDTH) {
                printerSpecProductData = (int) Math.ceil((mWidth * 10 / 8) / 10f);
            } else {
                printerSpecProductData = 72;
            }
            generatePageData = B3SBitmapUtil.getPacketData(bitmapTrimmingData, printerSpecProductData, mHeight);
        }
        return generatePageData;
    }

    /**
     * 获取处理好的byte[] B3S设备用，故不做大小变化
     */
    private byte[] getBitmapBase64Bytes(int orientation, int marginTop, int marginLeft, int marginBottom, int marginRight, Bitmap bitmap,boolean isPreview) {
        // The bitmap goes to the image library as base64. Each stage returns bytes, which are
        // turned back into a String for the next stage: margin processing first, then an optional
        // crop, then thresholding.
        byte[] marginProBytes = jcImageSdkApi.imageMarginPro(Base64BitmapUtil.bitmapToBase64(bitmap), marginTop, marginLeft, marginBottom, marginRight);
        String marginProBase64 = new String(marginProBytes);
        // The crop amount is the width beyond 576 pixels. For example, 640 across crops 64, and
        // 576 or less skips the crop step.
        int trimming = getTrimming(orientation);
        if (trimming != 0) {
            byte[] cropBytes = jcImageSdkApi.imageCrop(marginProBase64, 0, 0, 0, trimming);
            marginProBase64 = new String(cropBytes);
        }
        // isPreview is passed through to the threshold step. getPreview decodes the result as
        // base64 text, while the print path hands the bytes to getPacketData.
        byte[] bytes = jcImageSdkApi.thresholdImageProcess(marginProBase64, false, 1.00, 127, 8, isPreview);

        return bytes;
    }

    /**
     * Created lazily under a lock on the class. The second null check inside the lock stops two
     * threads that both saw null from each creating an instance.
     */
    public static  B3SPrintTask getInstance(){
        if (sB3SPrintTask == null) {
            synchronized (B3SPrintTask.class) {//保证异步处理安全操作
                if (sB3SPrintTask == null) {
                    sB3SPrintTask = new B3SPrintTask();
                }
            }
        }
        return sB3SPrintTask;
    }

    /**
     * Returns how many pixels the row side is over MAX_LABEL_WIDTH, or 0. It checks mHeight for 90
     * and 270 degrees and mWidth otherwise, the same choice generatePageData makes.
     */
    private int getTrimming(int orientation) {
        if (orientation == 90 || orientation == 270) {
            //图片宽度>576，需要裁切；
            if (mHeight > MAX_LABEL_WIDTH) {
                //获取需要裁切的部分
                return mHeight - MAX_LABEL_WIDTH;
            }
        } else {
            //图片宽度>576，需要裁切；
            if (mWidth > MAX_LABEL_WIDTH) {
                //获取需要裁切的部分
                return mWidth - MAX_LABEL_WIDTH;
            }
        }
        return 0;
    }

    /**
     * The print path of getBitmapBase64Bytes, which always passes isPreview as false.
     */
    private byte[] getTrimmingData(int orientation, int marginTop, int marginLeft, int marginBottom, int marginRight, Bitmap bitmap) {
        return getBitmapBase64Bytes(orientation, marginTop, marginLeft, marginBottom, marginRight, bitmap,false);
    }

    /**
     * 发送图片数据
     *
     * @param productDataBitmap           图片数据
     * @throws IOException
     */
    private void sendData(List<List<Byte>> productDataBitmap,OutputStream os) throws IOException {
        // Each chunk of the packet is copied from boxed Bytes into an array and written
        // separately, with a 1 ms pause between writes; an IOException from write goes to the
        // caller.
        try {
            int listBitmapSize = productDataBitmap.size();
            for (int i = 0; i < listBitmapSize; i++) {
                int columnNum = productDataBitmap.get(i).size();
                byte[] sendArr = new byte[columnNum];
                for (int j = 0; j < columnNum; j++) {
                    sendArr[j] = productDataBitmap.get(i).get(j);
                }
                os.write(sendArr);
                Thread.sleep(1);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    /**
     * 发送页数据
     *
     * @param generatePageData 页数据
     * @param os               输出流
     * @param is               输入流
     * @param callback         回调
     * @return 发送成功/失败
     */
    private boolean sentPageData(int specProductData, List<List<List<Byte>>> generatePageData, OutputStream os, InputStream is, PrintCallback callback) {
        // The handshake for one copy: page start, then page height (the row count), then the
        // packets. A -3 from either instruction returns false without reporting. A -1 reports code
        // 16, unless the job is being cancelled, in which case it marks the cancel as finished.
        int pageFlag;
        int productDataHeightFlag;
        // 发送页开始指令
        pageFlag = DataSend.printPageStartInstructionSend(os, is, callback);
        boolean waitingPrint = false;
        if (pageFlag != -3){
            waitingPrint = true;
        }else {
            return waitingPrint;
        }

        if (pageFlag != -1){
            waitingPrint = true;
        }else {
            if (isCancelJob) {
                mAllowCancel = true;
                mPrintingProcessCancelJobSuccess = true;
                return false;
            }
            callback.onAbnormalResponse(16);
            return false;
        }
        // The row count goes to the printer before any packet data.
        productDataHeightFlag = DataSend.printPageHeightInstructionSend(specProductData, os, is, callback);
        if (productDataHeightFlag != -3){
            waitingPrint = true;
        }else {
            return false;
        }
        if (productDataHeightFlag != -1){
            waitingPrint = true;
        }else {
            if (isCancelJob) {
                mAllowCancel = true;
                mPrintingProcessCancelJobSuccess = true;
                return false;
            }
            callback.onAbnormalResponse(16);
            return false;
        }
        boolean isLastData;
        // The packet count is the row count divided by CHECK_FOR_200, rounded up: 450 rows give 3
        // packets and 400 rows give 2.
        int numberOfPackets =  (specProductData % CHECK_FOR_200 == 0) ? (specProductData / CHECK_FOR_200) : ((specProductData / CHECK_FOR_200) + 1);
        // isLastData is true only when the rows fill the final packet exactly; then that packet
        // gets its own printCheckData200 call before the final check. For 450 rows, the 200-row
        // checks run after packets 1 and 2 only; for 400 rows, they run after both packets.
        isLastData = specProductData % CHECK_FOR_200 == 0;
        if (numberOfPackets != 1) {
            try {
                int j = 1;
                // Every packet except the last is followed by printCheckData200 with a 1-based
                // index j. j therefore ends one past the last checked packet, which is the index
                // the final packet's check uses.
                for (int k = 0;k < numberOfPackets - 1;k++) {
                    sendData(generatePageData.get(k),os);
                    LogFileUtils.d(TAG, " SDK-功能测试-发送完成第" + k + "包数据");
                    boolean printCheckData = DataCheck.printCheckData200(os, is, callback, j,isCancelJob);
                    if (!printCheckData) {
                        return false;
                    }
                    j++;
                }
                sendData(generatePageData.get(numberOfPackets - 1),os);
                LogFileUtils.d(TAG, " SDK-功能测试-发送完成最后一包数据");
                if (isLastData){
                    boolean printCheckData = DataCheck.printCheckData200(os, is, callback, j,isCancelJob);
                    if (!printCheckData) {
                        return false;
                    }
                    // checkResponseData with 15 and 1 is the closing check for the copy; true
                    // means the copy succeeded. If it fails while the job is being cancelled, the
                    // cancel is marked as finished.
                    if (DataCheck.checkResponseData(15, 1, os, is, callback,isCancelJob)) {
                        return true;
                    } else {
                        if (isCancelJob){
                            mAllowCancel = true;
                            mPrintingProcessCancelJobSuccess = true;
                        }
                        return false;
                    }
                }else {
                    if (DataCheck.checkResponseData(15, 1, os, is, callback,isCancelJob)) {
                        return true;
                    } else {
                        if (isCancelJob){
                            mAllowCancel = true;
                            mPrintingProcessCancelJobSuccess = true;
                        }
                        return false;
                    }
                }


            } catch (IOException e) {
                // A write failure reports code 19, unless the job is being cancelled.
                LogFileUtils.e(TAG, "SDK-功能测试-单次打印-进入io异常 ");
                if (isCancelJob){
                    return false;
                }
                if (null != callback) {
                    callback.onAbnormalResponse(19);
                }
                return false;
            }
        } else {
            try {
                {
                    // A page with a single packet uses index 1 for its optional 200-row check.
                    sendData(generatePageData.get(0),os);
                    if (isLastData) {
                        boolean printCheckData = DataCheck.printCheckData200(os, is, callback, 1,isCancelJob);
                        if (!printCheckData) {
                            return false;
                        }
                        if (DataCheck.checkResponseData(15, 1, os, is, callback,isCancelJob)) {
                            return true;
                        } else {
                            if (isCancelJob){
                                mAllowCancel = true;
                                mPrintingProcessCancelJobSuccess = true;
                            }
                            return false;
                        }
                    }else {
                        if (DataCheck.checkResponseData(15, 1, os, is, callback,isCancelJob)) {
                            return true;
                        } else {
                            if (isCancelJob){
                                mAllowCancel = true;
                                mPrintingProcessCancelJobSuccess = true;
                            }
                            return false;
                        }
                    }
                }
            } catch (IOException e) {
                LogFileUtils.e(TAG, "SDK-功能测试-单次打印-进入io异常 ");
                if (isCancelJob){
                    return false;
                }
                if (null != callback) {
                    callback.onAbnormalResponse(19);
                }
                return false;
            }
        }

    }

    @Override
    public boolean cancelJob(OutputStream os, InputStream is, PrintCallback callback) {
        // A second cancel, made while one is pending or after one has finished, returns false at
        // once; startJob clears both flags.
        if (isCancelJob || DataSend.sCancelJob){
            return false;
        }
        // The worker sees isCancelJob at its next check; DataSend.sCancelJob is the matching
        // static flag in DataSend.
        isCancelJob = true;
        DataSend.sCancelJob = true;

        // Waits up to 1000 rounds, sleeping 10 ms in each round while mAllowCancel is false, which
        // is about 10 s while the worker is busy. Once mPrintingProcessCancelJobSuccess is true,
        // it returns true if the job has already ended, and otherwise returns endJob's result. It
        // returns false if the round limit is reached.
        for (int j = 0; j < 1000; j++) {
            try {
                if (!mAllowCancel) {
                    Thread.sleep(10);
                }
                if (mPrintingProcessCancelJobSuccess) {
                    if (isEndJob){
                        return true;
                    }
                    LogFileUtils.e(TAG, "SDK-功能测试-进入退出打印cancel方法-退出成功");
                    return endJob(os, is, callback);
                }

            } catch (InterruptedException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    @Override
    public void commitJob(boolean isPrintFirstPage, int quantity, int orientation, String cloudPrintContent, OutputStream os, InputStream is, PrintCallback callback) {
        // A commit after cancelJob sends nothing and only sets the two flags back to true.
        if (isCancelJob) {
            mAllowCancel = true;
            mPrintingProcessCancelJobSuccess = true;
            return;
        }
        // Cleared before the thread starts, so a cancelJob made right after this call waits for
        // the worker to return.
        mAllowCancel = false;
        mPrintingProcessCancelJobSuccess = false;
        mCommitJobThread = new CommitJobThread(isPrintFirstPage, quantity, orientation, mMarginTop, mMarginLeft, mMarginBottom, mMarginRight, os, is, callback);
        mCommitJobThread.start();
    }

    @Override
    public void drawBarCode(Canvas canvas, String code, int barcodeType, double x, double y, double width, double height , double codewidth, double codehieght,int outputFormat, int barcoden) {
        // Each draw method scales its position and size arguments with mm2Pix and passes them to
        // CommonDraw together with the canvas. Style, type and format integers pass through
        // unchanged.
        CommonDraw.drawBarCode(canvas, code, barcodeType, mm2Pix(x), mm2Pix(y), mm2Pix(width), mm2Pix(height), mm2Pix(codewidth), mm2Pix(codehieght), outputFormat, barcoden, mWidth, mHeight);
    }

    @Override
    public void drawBitmap(Canvas canvas, Bitmap bitmap, double leftMargin, double topMargin, double rightMargin, double bottomMargin, int mode) {
        CommonDraw.drawBitmap(canvas, bitmap, mm2Pix(leftMargin), mm2Pix(topMargin), mm2Pix(rightMargin), mm2Pix(bottomMargin), mode);
    }

    @Override
    public void drawCircle(Canvas canvas, double x, double y, double r, double Wh, int type) {
        CommonDraw.drawCircle(canvas, mm2Pix(x), mm2Pix(y), mm2Pix(r), mm2Pix(Wh), type);
    }

    @Override
    public void drawLine(Canvas canvas, double startx, double starty, double stopx, double stopy, double height, int style) {
        CommonDraw.drawLine(canvas, mm2Pix(startx), mm2Pix(starty), mm2Pix(stopx), mm2Pix(stopy), mm2Pix(height), style);
    }

    @Override
    public void drawOval(Canvas canvas, double x, double y, double a, double hight, double b, int c, int d) {
        CommonDraw.drawOval(canvas, mm2Pix(x), mm2Pix(y), mm2Pix(a), mm2Pix(hight), mm2Pix(b), c, d);
    }

    @Override
    public void drawQrCode(Canvas canvas, String qrContent, double width, double lamp, double size, int version) {
        CommonDraw.drawQrCode(canvas, qrContent, mm2Pix(width), mm2Pix(lamp), mm2Pix(size), version);
    }

    @Override
    public void drawRectangle(Canvas canvas, double x, double y, double height, double wh, double weight, int a, int b) {
        CommonDraw.drawRectangle(canvas, mm2Pix(x), mm2Pix(y), mm2Pix(height), mm2Pix(wh), mm2Pix(weight), a, b);
    }

    @Override
    public void drawRoundRect(Canvas canvas, double x, double y, double left, double Wh, double ratio1, double ratio2, int a, int b) {
        CommonDraw.drawRoundRect(canvas, mm2Pix(x), mm2Pix(y), mm2Pix(left), mm2Pix(Wh), mm2Pix(ratio1), mm2Pix(ratio2), a, b);
    }

    @Override
    public void drawText(Canvas canvas, String text, double x, double y, double left, double height, double space, double font, float textSize, byte typeface, int textAlign, int textStyle, boolean b, String textDirectionProperties) {
        CommonDraw.drawText(canvas, text, mm2Pix(x), mm2Pix(y), mm2Pix(left), mm2Pix(height), mm2Pix(space), mm2Pix(font), textSize, typeface, textAlign, textStyle, b, textDirectionProperties);
    }

    @Override
    public boolean endJob(OutputStream os, InputStream is, PrintCallback callback) {
        // Asks DataCheck for the end-of-job response. Success is kept in isEndJob, so a later
        // cancelJob returns true without sending the end again.
        if (DataCheck.checkResponseData(15, 2, os, is, callback,isCancelJob)) {
            isEndJob = true;
            LogFileUtils.e(TAG, "SDK-功能测试-进入endJob方法-是否结束成功："+isEndJob);
            return isEndJob;
        }
        LogFileUtils.e(TAG, "SDK-功能测试-进入打印endJob方法-是否结束成功：false");
        return false;
    }

    /**
     * 页结束
     *
     * @param orientation 图片方向
     */
    @Override
    public void endPage(int orientation) {
        // The page is built at the size set by startJob. Any earlier page is dropped, so a commit
        // prints only this one.
        mPageBitmap = CommonDraw.endPage(mWidth, mHeight, orientation);
        mPrintBitmaps.clear();
        mPrintBitmaps.add(mPageBitmap);
    }

    @Override
    public Bitmap getPreview() {
        // The preview goes through the same margin, crop and threshold steps as printing, using
        // the orientation and margins from startJob. Before any endPage there is no preview.
        if (mPageBitmap == null) {
            return null;
        }
        // Uses the orientation and margins from startJob, not any passed to commitJob.
        byte[] bitmapBytes = getBitmapBase64Bytes(mOrientation, mMarginTop, mMarginLeft, mMarginBottom, mMarginRight, mPageBitmap, true);
        Bitmap bitmap = Base64BitmapUtil.base64ToBitmap(new String(bitmapBytes));
        return bitmap;
    }

    @Override
    public int mm2Pix(double size) {
        // Scales by 8 and rounds any fractional part up, but drops fractions below 1e-10. For
        // example, 2.3 gives 18.4 and then 19, 50 gives exactly 400, and 50.0000000000001 gives
        // 400.0000000000008, which stays 400.
        double num = size * 8;
        int i = (int) num;
        return num - Math.floor(num) >= 1e-10 ? i + 1 : i;
    }

    @Override
    public void setTotalQuantityOfPrints(int quantity) {
        mTotalQuantityOfPrints = quantity;
    }




    /**
     * 打印开始
     *
     * @param width            图片宽度
     * @param height           图片长度
     * @param orientation      图片方向
     * @param marginTop        页上边距
     * @param marginLeft       页左边距
     * @param marginBottom     页下边记
     * @param marginRight      页右边距
     */
    @Override
    public void startJob(double width, double height, int orientation, double marginTop, double marginLeft, double marginBottom, double marginRight) {
        // Clears the cancel state of any earlier job, so a task that was cancelled can print
        // again.
        isCancelJob = false;
        DataSend.sCancelJob = false;

        // Both flags stay false until a commit's worker returns.
        mPrintingProcessCancelJobSuccess = false;
        mAllowCancel = false;

        // Copy counters restart for the new job.
        mPrintCopies = 0;
        mCurrentPrintJobQuantity = 0;
        mTotalQuantityOfPrints = 1;
        mOrientation = orientation;
        // Margins and size are stored in pixels, and every later step works in pixels.
        mMarginTop = mm2Pix(marginTop);
        mMarginBottom = mm2Pix(marginBottom);
        mMarginLeft = mm2Pix(marginLeft);
        mMarginRight = mm2Pix(marginRight);
        mWidth = mm2Pix(width);
        mHeight = mm2Pix(height);
    }

    @Override
    public void startPage(Canvas canvas, int orientation) {
        // The canvas is prepared at the pixel size set by startJob.
        CommonDraw.startPage(canvas, mWidth, mHeight, orientation);
    }

    @Override
    public void drawCircle(Canvas canvas, double x, double y, double r, double circleOuterFrameWidth, double borderWidth, double WH, int d) {
        CommonDraw.drawCircle(canvas, mm2Pix(x), mm2Pix(y), mm2Pix(r), mm2Pix(circleOuterFrameWidth), mm2Pix(borderWidth), mm2Pix(WH), d);
    }

    @Override
    public void drawLine(Canvas canvas, double startx, double starty, double stopx, double stopy, double left, double Wh, double ratio1, int a) {
        CommonDraw.drawLine(canvas, mm2Pix(startx), mm2Pix(starty), mm2Pix(stopx), mm2Pix(stopy), mm2Pix(left), mm2Pix(Wh), mm2Pix(ratio1), a);
    }

    @Override
    public void drawOval(Canvas canvas, double x, double y, double left, double Wh, double ratio1, double ratio2, double ratio3, int a, int b) {
        CommonDraw.drawOval(canvas, mm2Pix(x), mm2Pix(y), mm2Pix(left), mm2Pix(Wh), mm2Pix(ratio1), mm2Pix(ratio2), mm2Pix(ratio3), a, b);
    }

    @Override
    public void drawRectangle(Canvas canvas, double x, double y, double width, double height, double a, double b, double d, int e, int f) {
        CommonDraw.drawRectangle(canvas, mm2Pix(x), mm2Pix(y), mm2Pix(width), mm2Pix(height), mm2Pix(a), mm2Pix(b), mm2Pix(d), e, f);
    }

    @Override
    public void drawRoundRect(Canvas canvas, double x, double y, double width, double height, double a, double b, double d, double e, int f, int g) {
        CommonDraw.drawRoundRect(canvas, mm2Pix(x), mm2Pix(y), mm2Pix(width), mm2Pix(height), mm2Pix(a), mm2Pix(b), mm2Pix(d), mm2Pix(e), f, g);
    }

    @Override
    public void drawText(Canvas canvas, String text, double x, double y, double width, double height, double space, double font, float textSize, byte typeface, int textAlign, int textStyle, boolean b, Typeface textDirectionProperties) {
        // This drawText overload takes a Typeface as its last argument and passes it through
        // unchanged.
        CommonDraw.drawText(canvas, text, mm2Pix(x), mm2Pix(y), mm2Pix(width), mm2Pix(height), mm2Pix(space), mm2Pix(font), textSize, typeface, textAlign, textStyle, b, textDirectionProperties);
    }

}
