/*
 * Drives a label print job for one printer model: callers draw a page on a canvas in millimetres,
 * and each draw call converts these to pixels at 8 per millimetre. The rendered page is then given
 * margins, cropped on two sides when wider than 96 pixels, binarized, split into row packets and
 * streamed over the given output stream. The expected order is startJob to set size and margins
 * and reset flags, then startPage and the draw calls, endPage to capture the bitmap, commitJob to
 * send it, and endJob for the closing handshake. commitJob starts a CommitJobThread that queues
 * the send on a single-thread executor, where page data goes out and printer-reported page numbers
 * are read back and compared with the running copy count. cancelJob runs on the caller's thread
 * and talks to that work only through volatile flags such as isCancelJob, mAllowSendCancelCommand
 * and mPrintingProcessCancelJobSuccess, all shared because the class is a singleton.
 */
package com.melbebex.www.jcprintersdk.printer.d11;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;

import com.melbebex.www.jcprintersdk.Constant;
import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.data.DataCheck;
import com.melbebex.www.jcprintersdk.data.DataGenerator;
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * D11 打印任务
 */


public class D11PrintTask implements PrintTask {
    /**
     * Lazily created single instance returned by getInstance; since every caller gets this object,
     * the page size, margins, bitmaps and cancel flags below belong to whichever job used it last.
     */
    private static D11PrintTask sSMTPrintTask = null;
    private static final String TAG = "D11PrintTask";
    //纸张最大宽度
    private static final int MAX_LABEL_WIDTH = 96;
    //每包数据的行数
    private static final int CHECK_FOR_200 = 200;
    //页宽度（单位像素）
    private int mWidth = 0;
    //页高度（单位像素）
    private int mHeight = 0;
    //每页打印全部数据
    private List<Bitmap> mPrintBitmaps = new ArrayList<>();
    //单页的位图数据
    private Bitmap mPageBitmap;
    //上边距、下边距、左边距、右边距（单位像素）
    int mMarginTop, mMarginBottom, mMarginLeft, mMarginRight;
    //标签打印方向
    private int mOrientation;
    //已提交的打印份数
    private volatile int mPrintCopies;
    //是否已经退出打印成功
    private volatile boolean mPrintingProcessCancelJobSuccess = false;
    //退出打印标记字段
    private volatile boolean isCancelJob;
    //线程池
    private ExecutorService singleService = Executors.newSingleThreadExecutor();
    //可以发送退出打印的命令
    private volatile boolean mAllowSendCancelCommand;
    //是否取消提交打印任务的线程
    private volatile boolean isCancelCommitJobThread;
    //打印方向0°
    private static final int ROTATION_ANGLE_0 = 0;
    //打印方向90°
    private static final int ROTATION_ANGLE_90 = 90;
    //打印方向180°
    private static final int ROTATION_ANGLE_180 = 180;
    //打印方向270°
    private static final int ROTATION_ANGLE_270 = 270;
    //需要打印多少份
    private volatile int mTotalQuantityOfPrints;
    //提交打印任务的线程
    private volatile CommitJobThread mCommitJobThread;

    //私有构造方法
    private D11PrintTask() {

    }

    //单例
    public static D11PrintTask getInstance() {
        // Double-checked creation: the outer test skips the lock once the instance exists, and the
        // inner test under the class lock stops two threads that both saw null from each creating
        // an instance.
        if (sSMTPrintTask == null) {
            synchronized (D11PrintTask.class) {
                if (sSMTPrintTask == null) {
                    sSMTPrintTask = new D11PrintTask();
                }
            }
        }
        return sSMTPrintTask;
    }

    /**
     * 获取裁剪位图的数据
     *
     * @param originalBitmap
     * @return
     */
    private byte[] getTrimmingData(int orientation, int marginTop, int marginLeft, int marginBottom, int marginRight, Bitmap originalBitmap) {
        // Variant used when sending pages; it delegates with isPreview false so the binarization
        // step is told the output is for printing rather than for preview.
        return getTrimmingData(orientation, marginTop, marginLeft, marginBottom, marginRight, originalBitmap, false);
    }

    /**
     * @param orientation    打印方向
     * @param originalBitmap 原始位图
     * @param isPreview      是否用于预览
     * @return 裁剪位图的数据
     */
    private byte[] getTrimmingData(int orientation, int marginTop, int marginLeft, int marginBottom, int marginRight, Bitmap originalBitmap, boolean isPreview) {
        //给位图加白边
        byte[] borderBitmap = jcImageSdkApi.imageMarginPro(Base64BitmapUtil.bitmapToBase64(originalBitmap), marginTop, marginLeft, marginBottom, marginRight);
        // Each image step returns bytes that the next step reads as a String; a null from any step
        // ends the pipeline and is returned as is to the caller.
        if (borderBitmap == null) {
            return null;
        }
        //需要裁剪的宽度
        int crop = calculateCrop(orientation);
        // When no crop is needed, the margined image goes straight to binarization.
        byte[] cropData = borderBitmap;
        // crop is passed as the second and fourth edge value, the positions that hold marginLeft
        // and marginRight in the margin call, with 0 for the other two; for a 120-pixel-wide page
        // at 0° that is 12 per side.
        if (crop != 0) {
            //裁剪加白后的位图到纸张的大小
            cropData = jcImageSdkApi.imageCrop(new String(borderBitmap), 0, crop, 0, crop);
            if (cropData == null) {
                return null;
            }
        }
        //二值化
        return jcImageSdkApi.thresholdImageProcess(new String(cropData), false, 1d, 127, 8, isPreview);
    }

    /**
     * 计算宽度
     *
     * @param direction
     * @return
     */
    private int calculateCrop(int direction) {
        // Picks which page dimension runs across the label: width at 0°, 180° and any unrecognized
        // angle, height at 90° and 270°. The excess over MAX_LABEL_WIDTH is split evenly, so 120
        // pixels gives (120 - 96) / 2 = 12 per side, 97 gives 0 because integer division drops the
        // half pixel, and 96 or less needs no crop.
        switch (direction) {
            case ROTATION_ANGLE_0:
            case ROTATION_ANGLE_180:
            default:
                //剪切的大小
                return mWidth > MAX_LABEL_WIDTH ? (mWidth - MAX_LABEL_WIDTH) / 2 : 0;
            case ROTATION_ANGLE_90:
            case ROTATION_ANGLE_270:
                //裁切多余的宽度
                return mHeight > MAX_LABEL_WIDTH ? (mHeight - MAX_LABEL_WIDTH) / 2 : 0;
        }
    }

    /**
     * @return 返回发送图片的结果是否成功
     */
    private boolean generateAndSendPageData(int orientation, Bitmap pageData,
                                            int printQuantityOfCopies, int marginTop,
                                            int marginLeft, int marginBottom, int marginRight,
                                            String printerHardwareVersion,
                                            OutputStream mOutputStream, InputStream mInputStream,
                                            PrintCallback mPrintCallBack) {
        // Rotated pages swap roles: the height is the size across the label and sets the bytes per
        // row, while the width becomes the number of rows sent. The two branches differ only in
        // which dimension plays which role.
        if (orientation == ROTATION_ANGLE_90 || orientation == ROTATION_ANGLE_270) {
            //加白边&二值化 处理成功后的图片二进制数据
            byte[] bytes = getTrimmingData(orientation, marginTop, marginLeft, marginBottom, marginRight, pageData);
            //每行字节数，超过最大宽度时按12字节
            int mLineWidthByte = 12;
            // Bytes per row are the pixel count divided by 8 and rounded up, computed in tenths:
            // 90 pixels gives 900 / 8 = 112, then 11.2, then 12 bytes; 60 gives 75, 7.5, 8.
            // Anything above 96 keeps the fixed 12 bytes, which is 96 pixels.
            if (mHeight <= MAX_LABEL_WIDTH) {
                mLineWidthByte = (int) Math.ceil(((mHeight * 10) / 8) / 10f);
            }
            //图片二进制数据分包
            List<List<List<Byte>>> packetData = D11BitmapUtil.getPacketData(bytes, mLineWidthByte, mWidth);
            //准备发送的数据
            return sentPageData(mWidth, packetData, printQuantityOfCopies, printerHardwareVersion, mOutputStream, mInputStream, mPrintCallBack);
        } else {
            //加白边&二值化 处理成功后的图片二进制数据
            byte[] bytes = getTrimmingData(orientation, marginTop, marginLeft, marginBottom, marginRight, pageData);
            //每行字节数，超过最大宽度时按12字节
            int mLineWidthByte = 12;
            // Same bytes-per-row rule for unrotated pages using mWidth; for example 96 pixels
            // gives 960 / 8 = 120, then 12.0, so 12 bytes.
            if (mWidth <= MAX_LABEL_WIDTH) {
                mLineWidthByte = (int) Math.ceil(((mWidth * 10) / 8) / 10f);
            }
            //图片二进制数据分包
            List<List<List<Byte>>> packetData = D11BitmapUtil.getPacketData(bytes, mLineWidthByte, mHeight);
            //准备发送的数据
            return sentPageData(mHeight, packetData, printQuantityOfCopies, printerHardwareVersion, mOutputStream, mInputStream, mPrintCallBack);
        }
    }

    //发送页数据并等待应答数据
    private void generateAndSendPageDataWithWaitPageNumber(int printTimes, int orientation, int marginTop,
                                                           int marginLeft, int marginBottom,
                                                           int marginRight,
                                                           String printerHardwareVersion,
                                                           OutputStream mOutputStream,
                                                           InputStream mInputStream,
                                                           PrintCallback mPrintCallBack) {
        // Sends each bitmap in mPrintBitmaps in order and, after each successful send, waits for
        // the printer's page-number replies before the next. An empty list is reported as abnormal
        // response 5 and the heartbeat that commitJobSync paused is turned back on.
        int size = mPrintBitmaps.size();
        if (size == 0) {//没有可打印的页
            mPrintCallBack.onAbnormalResponse(5);
            HeartBeatConstant.getInstance().setBeat(true);
            return;
        }
        for (int i = 0; i < size; i++) {
            // Checked before each page, so an interrupt or cancel stops the loop between pages; a
            // cancel seen here also marks the cancel as completed, which lets cancelJob's polling
            // return true.
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            if (isCancelJob) {
                mPrintingProcessCancelJobSuccess = true;
                HeartBeatConstant.getInstance().setBeat(true);
                return;
            }
            boolean isSendDateSuccess = generateAndSendPageData(orientation, mPrintBitmaps.get(i), printTimes,
                    marginTop, marginLeft, marginBottom, marginRight,
                    printerHardwareVersion,
                    mOutputStream, mInputStream,
                    mPrintCallBack);
            // Only once a page's data is fully sent may cancelJob send its cancel instruction;
            // until then cancelJob keeps polling mAllowSendCancelCommand.
            if (isSendDateSuccess) {//发送图片指令数据成功后,再等待图片应答数据
                mAllowSendCancelCommand = true;
                try {
                    Boolean isPageConfirmPrintTimes = waitReceivePrintTimesData(mOutputStream, mInputStream, mPrintCallBack);
                    // True means the reported page number reached mPrintCopies; the page is then
                    // reported complete and DataCheck.sAllowReportException is set to true.
                    if (isPageConfirmPrintTimes) {
                        mPrintCallBack.onPrintPageCompleted();
                        DataCheck.sAllowReportException = true;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A read failure while not cancelling is reported as abnormal response 19 and
                    // ends the job; during a cancel it counts as the cancel finishing, and the
                    // next pass of the loop returns on isCancelJob.
                    if (!isCancelJob) {
                        mPrintCallBack.onAbnormalResponse(19);
                        return;
                    }
                    mPrintingProcessCancelJobSuccess = true;
                    HeartBeatConstant.getInstance().setBeat(true);
                }
            } else {
                // Any callback for a failed send is made inside sentPageData; here the heartbeat
                // is turned back on and the remaining pages are skipped.
                HeartBeatConstant.getInstance().setBeat(true);
                break;
            }
        }
    }

    /**
     * Resets every cancel flag and the copy counter so state left in this singleton by an earlier
     * job does not carry over, then converts sizes from millimetres to pixels.
     * mTotalQuantityOfPrints starts at 1 until setTotalQuantityOfPrints is called. Must run before
     * startPage and the draw calls, which read mWidth and mHeight.
     */
    @Override
    public void startJob(double width, double height, int orientation, double marginTop, double marginLeft, double marginBottom, double marginRight) {
        this.isCancelJob = false;
        DataSend.sCancelJob = false;
        this.mPrintingProcessCancelJobSuccess = false;
        this.mAllowSendCancelCommand = false;
        this.isCancelCommitJobThread = false;
        mPrintCopies = 0;
        mTotalQuantityOfPrints = 1;
        this.mOrientation = orientation;
        //页边距
        this.mMarginTop = mm2Pix(marginTop);
        this.mMarginBottom = mm2Pix(marginBottom);
        this.mMarginLeft = mm2Pix(marginLeft);
        this.mMarginRight = mm2Pix(marginRight);
        //页尺寸
        this.mWidth = mm2Pix(width);
        this.mHeight = mm2Pix(height);
    }

    /**
     * 所有的页生成完成
     *
     * @return 是否收到结束应答
     */
    @Override
    public boolean endJob(OutputStream outputStream, InputStream inputStream, PrintCallback callback) {
        // Closing handshake after all pages; delegates to DataCheck.checkResponseData and passes
        // along the current cancel flag.
        return DataCheck.checkResponseData(10, 2, outputStream, inputStream, callback, isCancelJob);
    }

    /**
     * 取消Job
     *
     * @param outputStream 数据输出流
     * @param inputStream  数据输入流
     * @param callback     回调返回结果
     * @return 是否请求成功
     */
    @Override
    public boolean cancelJob(OutputStream outputStream, InputStream inputStream, PrintCallback callback) {
        // Refuses a repeat cancel while either flag is already set; otherwise sets both together
        // so the checks in this class and any reader of DataSend.sCancelJob see the cancel.
        if (isCancelJob || DataSend.sCancelJob) {
            LogFileUtils.e(TAG, "SDK-功能测试-进入退出-退出打印失败是否取消1“isCancelJob”：" + isCancelJob + "是否取消发送流程DataSend.sCancelJob：" + DataSend.sCancelJob);
            return false;
        }
        isCancelJob = true;
        DataSend.sCancelJob = true;
        boolean isCancelLabelSuccess = false;
        // Polls every 10 ms for at most 300 rounds, about 3 seconds, waiting either for
        // mAllowSendCancelCommand, which the send work sets once a page's data is out, or for that
        // work to report mPrintingProcessCancelJobSuccess itself. Once sending is allowed, the
        // cancel instruction is sent once and a result of 0 counts as success.
        int ticket = 300;
        try {
            while (true) {
                //允许发送取消命令时才发送
                if (mAllowSendCancelCommand) {
                    int cancelPrintResult = DataSend.cancelPrintInstructionSend(outputStream, inputStream);
                    isCancelLabelSuccess = cancelPrintResult == 0;//发送取消指令
                    LogFileUtils.e(TAG, "SDK-功能测试-发送打印结束返回-返回值：" + isCancelLabelSuccess);
                    break;
                } else {
                    Thread.sleep(10);
                }
                if (mPrintingProcessCancelJobSuccess) {
                    HeartBeatConstant.getInstance().setBeat(true);
                    return true;
                }
                if (--ticket > 0) {
                    continue;
                }
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Checked again after the loop because the send work may have completed the cancel during
        // the last sleep or while the cancel instruction was out.
        if (mPrintingProcessCancelJobSuccess) {
            HeartBeatConstant.getInstance().setBeat(true);
            return true;
        }
        // On an acknowledged cancel, interrupts the commit thread and sets
        // isCancelCommitJobThread, which makes waitReceivePrintTimesData stop polling for replies
        // without raising its timeout callback.
        if (isCancelLabelSuccess) {
            //尝试结束线程
            mCommitJobThread.interrupt();
            //标记正在进行取消的模式
            isCancelJob = true;
            isCancelCommitJobThread = true;
            LogFileUtils.e(TAG, "SDK-功能测试-进入等待线程结束-返回值：" + isCancelLabelSuccess);
        }
        // Every return path past the repeat-cancel guard turns the heartbeat back on.
        HeartBeatConstant.getInstance().setBeat(true);
        return isCancelLabelSuccess;
    }

    /**
     * 提交JOB
     *
     * @param isPrintFirstPage 是否为第一页
     * @param printTimes       标签份数
     * @param mOutputStream    socket输出流
     * @param mInputStream     socket输入流
     * @param callBack         用来更新进度条
     */
    @Override
    public void commitJob(boolean isPrintFirstPage, int printTimes, int orientation, String printerHardwareVersion, OutputStream mOutputStream, InputStream mInputStream, PrintCallback callBack) {
        // Margins are copied into the thread now, but page size and bitmaps are still read from
        // the fields when the queued work runs. Each call replaces mCommitJobThread, the thread
        // that cancelJob interrupts.
        mCommitJobThread = new CommitJobThread(isPrintFirstPage, printTimes, orientation, mMarginTop, mMarginLeft,
                mMarginBottom, mMarginRight, printerHardwareVersion, mOutputStream, mInputStream, callBack);
        mCommitJobThread.start();
    }

    /**
     * 准备页
     *
     * @param canvas 画布
     * @param i      第几页
     */
    @Override
    public void startPage(Canvas canvas, int i) {
        // Uses the pixel page size computed in startJob.
        CommonDraw.startPage(canvas, mWidth, mHeight, i);
    }

    /**
     * 结束当前页
     *
     * @param i 第几页
     */
    @Override
    public void endPage(int i) {
        //生成当前页位图
        mPageBitmap = CommonDraw.endPage(mWidth, mHeight, i);
        //清空页中其他的位图
        mPrintBitmaps.clear();
        // The list is cleared first, so it holds only the latest page; a commit sends just this
        // bitmap and getPreview renders the same one.
        mPrintBitmaps.add(mPageBitmap);
    }

    /**
     * 设置标签份数
     *
     * @param copies 打印份数
     */
    @Override
    public void setTotalQuantityOfPrints(int copies) {
        this.mTotalQuantityOfPrints = copies;
    }


    @Override
    public int mm2Pix(double v) {
        // Converts millimetres to printer pixels at 8 per millimetre, rounding any fraction up: 50
        // gives exactly 400, while 50.1 gives 400.8 and so 401. A fractional part under 1e-10
        // counts as none, so a product that lands a hair above a whole number is not pushed up by
        // a pixel.
        if (v * 8 - Math.floor(v * 8) < 1e-10) {
            return (int) (v * 8);
        } else {
            return (int) (v * 8) + 1;
        }
    }

    @Override
    public Bitmap getPreview() {
        // Runs the same margin, crop and binarize steps as printing, but with isPreview true and
        // on the last bitmap from endPage; returns null if any step fails.
        byte[] trimmingData = getTrimmingData(mOrientation, mMarginTop, mMarginLeft, mMarginBottom, mMarginRight, mPageBitmap, true);
        if (trimmingData == null) {
            return null;
        }
        // The processed bytes are read as a Base64 string and decoded back into a Bitmap.
        String previewBase64 = new String(trimmingData);
        return Base64BitmapUtil.base64ToBitmap(previewBase64);
    }

    @Override
    public void drawRectangle(Canvas canvas, double startX, double startY, double width, double height, double strokeWidth, int orientation, int filledEnabled) {
        // Each draw overload converts every length from millimetres with mm2Pix and passes angles,
        // colours and flags through unchanged to CommonDraw.
        CommonDraw.drawRectangle(canvas, mm2Pix(startX), mm2Pix(startY), mm2Pix(width), mm2Pix(height), mm2Pix(strokeWidth), orientation, filledEnabled);
    }

    @Override
    public void drawRectangle(Canvas canvas, double startX, double startY, double width, double height, double strokeWidth, double dashWidth, double dashGap, int orientation, int filledEnabled) {
        CommonDraw.drawRectangle(canvas, mm2Pix(startX), mm2Pix(startY), mm2Pix(width), mm2Pix(height), mm2Pix(strokeWidth), mm2Pix(dashWidth), mm2Pix(dashGap), orientation, filledEnabled);
    }


    @Override
    public void drawOval(Canvas canvas, double startX, double startY, double width, double height, double strokeWidth, int orientation, int filledEnabled) {
        CommonDraw.drawOval(canvas, mm2Pix(startX), mm2Pix(startY), mm2Pix(width), mm2Pix(height), mm2Pix(strokeWidth), orientation, filledEnabled);
    }

    @Override
    public void drawOval(Canvas canvas, double startX, double startY, double width, double height, double strokeWidth, double dashWidth, double dashGap, int orientation, int filledEnabled) {
        CommonDraw.drawOval(canvas, mm2Pix(startX), mm2Pix(startY), mm2Pix(width), mm2Pix(height), mm2Pix(strokeWidth), mm2Pix(dashWidth), mm2Pix(dashGap), orientation, filledEnabled);

    }

    @Override
    public void drawRoundRect(Canvas canvas, double startX, double startY, double width, double height, double strokeWidth, double radius, int orientation, int filledEnabled) {
        CommonDraw.drawRoundRect(canvas, mm2Pix(startX), mm2Pix(startY), mm2Pix(width), mm2Pix(height), mm2Pix(strokeWidth), mm2Pix(radius), orientation, filledEnabled);
    }

    @Override
    public void drawRoundRect(Canvas canvas, double startX, double startY, double width, double height, double strokeWidth, double radius, double dashWidth, double dashGap, int orientation, int filledEnabled) {
        CommonDraw.drawRoundRect(canvas, mm2Pix(startX), mm2Pix(startY), mm2Pix(width), mm2Pix(height), mm2Pix(strokeWidth), mm2Pix(radius), mm2Pix(dashWidth), mm2Pix(dashGap), orientation, filledEnabled);

    }

    @Override
    public void drawLine(Canvas canvas, double startX, double startY, double endX, double endY, double lineWidth, double dashWidth, double dashGap, int color) {
        // Dash width and gap are converted like lengths, so a 0.5 mm dash becomes 4 pixels.
        CommonDraw.drawLine(canvas, mm2Pix(startX), mm2Pix(startY), mm2Pix(endX), mm2Pix(endY), mm2Pix(lineWidth), mm2Pix(dashWidth), mm2Pix(dashGap), color);
    }

    /**
     * 画直线
     *
     * @param canvas    画布
     * @param startX    起始位置x，不考虑线宽
     * @param startY    起始位置y，不考虑线宽
     * @param endX      结束位置x，不考虑线宽
     * @param endY      结束位置y,不考虑线宽
     * @param lineWidth 线宽
     * @param color     画的颜色 #FF000000 黑色
     */
    @Override
    public void drawLine(Canvas canvas, double startX, double startY, double endX, double endY, double lineWidth, int color) {
        CommonDraw.drawLine(canvas, mm2Pix(startX), mm2Pix(startY), mm2Pix(endX), mm2Pix(endY), mm2Pix(lineWidth), color);
    }

    @Override
    public void drawCircle(Canvas canvas, double startX, double startY, double width, double height, int color) {
        CommonDraw.drawCircle(canvas, mm2Pix(startX), mm2Pix(startY), mm2Pix(width), mm2Pix(height), color);
    }

    /**
     * 画边框圆
     *
     * @param canvas    画布
     * @param startX    起始位置x
     * @param startY    起始位置y
     * @param width     外径宽
     * @param height    外径高
     * @param lineWidth 边线粗细
     * @param radius    半径
     * @param color     画的颜色 #FF000000 黑色
     */
    @Override
    public void drawCircle(Canvas canvas, double startX, double startY, double width, double height, double lineWidth, double radius, int color) {
        CommonDraw.drawCircle(canvas, mm2Pix(startX), mm2Pix(startY), mm2Pix(width), mm2Pix(height), mm2Pix(lineWidth), mm2Pix(radius), color);
    }

    /**
     * 画条码
     *
     * @param canvas       画布
     * @param printContent 条码内容
     * @param barcodeType  条码类型
     * @param startX       起始位置x
     * @param startY       起始位置y
     * @param width        宽度
     * @param height       高度
     * @param strokeWidth  画笔粗细
     * @param orientation  旋转方向
     */
    @Override
    public void drawBarCode(Canvas canvas, String printContent, int barcodeType, double startX, double startY, double width, double height, double strokeWidth,
                            double channel, int orientation, int filledEnable) {
        // Unlike the shape calls, the barcode call also receives the full page size in pixels.
        CommonDraw.drawBarCode(canvas, printContent, barcodeType, mm2Pix(startX), mm2Pix(startY), mm2Pix(width),
                mm2Pix(height), mm2Pix(strokeWidth), mm2Pix(channel), orientation, filledEnable, mWidth, mHeight);
    }

    @Override
    public void drawBitmap(Canvas canvas, Bitmap bitmap, double startX, double startY, double width, double height, int orientation) {
        CommonDraw.drawBitmap(canvas, bitmap, mm2Pix(startX), mm2Pix(startY), mm2Pix(width), mm2Pix(height), orientation);

    }

    @Override
    public void drawQrCode(Canvas canvas, String printContent, double startX, double startY, double width, int orientation) {
        CommonDraw.drawQrCode(canvas, printContent, mm2Pix(startX), mm2Pix(startY), mm2Pix(width), orientation);
    }

    @Override
    public void drawText(Canvas canvas, String printContent, double startX, double startY,
                         double width, double height, double marginLeft, double marginTop,
                         float many, byte orientationVal, int mContentWidth, int mContentHeight, boolean zoom_text, Typeface typeface) {
        // Only positions, sizes and the two text margins are converted; mContentWidth and
        // mContentHeight are passed on as given.
        CommonDraw.drawText(canvas, printContent, mm2Pix(startX), mm2Pix(startY), mm2Pix(width),
                mm2Pix(height), mm2Pix(marginLeft), mm2Pix(marginTop),
                many, orientationVal, mContentWidth, mContentHeight, zoom_text, typeface);
    }

    @Override
    public void drawText(Canvas canvas, String printContent, double startX, double startY,
                         double width, double height, double marginLeft, double marginTop,
                         float many, byte orientationVal, int mContentWidth, int mContentHeight, boolean zoom_text, String fontFamily) {
        CommonDraw.drawText(canvas, printContent, mm2Pix(startX), mm2Pix(startY), mm2Pix(width),
                mm2Pix(height), mm2Pix(marginLeft), mm2Pix(marginTop),
                many, orientationVal, mContentWidth, mContentHeight, zoom_text, fontFamily);
    }


    /**
     * Scans the whole buffer for a page-number frame: 55 55 E0 02, a high and a low byte, a check
     * byte equal to the XOR of frame bytes 2 through 5, then AA AA. The i + 9 bound keeps all nine
     * bytes inside the buffer. A later valid frame overwrites an earlier one, so the last wins;
     * with no frame the result is -1.
     */
    private int checkPrintQuantity(byte[] buffer) {
        String hexLog = ByteUtil.toHexLog(buffer);
        LogFileUtils.d(TAG, "SDK-功能测试-解析页码数据-数据为:" + hexLog);
        int pageNumber = -1;
        int length = buffer.length;
        if (length != 0) {
            for (int i = 0; i < length; i++) {
                if ((buffer[i] == (byte) 0x55)) {
                    if (i + 9 <= length
                            && buffer[i + 1] == (byte) 0x55//55
                            && buffer[i + 2] == (byte) 0xe0//cmd
                            && buffer[i + 3] == (byte) 0x02//data_length
                            && ((buffer[i + 2] ^ buffer[i + 3] ^ buffer[i + 4] ^ buffer[i + 5]) == buffer[i + 6])//check
                            && buffer[i + 7] == (byte) 0xaa//aa
                            && buffer[i + 8] == (byte) 0xaa//aa
                    ) {
                        // High byte first: bytes 0x01 0x02 give 1 * 256 + 2 = 258.
                        pageNumber = ByteUtil.byte2int(buffer[i + 4]) * 256 + ByteUtil.byte2int(buffer[i + 5]);
                    }
                }
            }
        }
        LogFileUtils.d(TAG, "SDK-功能测试-解析页码数据-解析完成页码为:" + pageNumber);
        return pageNumber;
    }

    /**
     * Reads replies until the printer reports a page number equal to mPrintCopies, returning true,
     * or until a cancel, timeout, error reply or interrupt, returning false. Replies with a lower
     * page number only update progress, and the loop waits for the next one.
     */
    private Boolean waitReceivePrintTimesData(OutputStream mOutputStream, InputStream mInputStream, PrintCallback mPrintCallBack) throws IOException {
        //是否正常确认本页页码
        boolean isLastPage = true;
        while (!Thread.currentThread().isInterrupted()) {
            if (isCancelJob) {
                return false;
            }
            // Polls available() every 10 ms and gives up after more than 500 empty polls, about 5
            // seconds, or as soon as cancelJob has set isCancelCommitJobThread.
            int count = 0;
            int responseSize = 0;
            //等待应答数据，取消线程或超时后停止等待
            while (responseSize == 0) {
                responseSize = mInputStream.available();
                count += 1;
                try {
                    if (isCancelCommitJobThread || count > 500) {
                        break;
                    } else {
                        Thread.sleep(10);
                    }
                } catch (InterruptedException e) {
                    // An interrupt during the pause ends the wait: outside a cancel it is reported
                    // as abnormal response 19, during a cancel it marks the cancel as completed;
                    // either way the heartbeat is turned back on and false returned.
                    if (!isCancelJob) {
                        if (mPrintCallBack != null) {
                            mPrintCallBack.onAbnormalResponse(19);
                        }
                    } else {
                        mPrintingProcessCancelJobSuccess = true;
                        HeartBeatConstant.getInstance().setBeat(true);
                        return false;
                    }
                    HeartBeatConstant.getInstance().setBeat(true);
                    return false;
                }
            }
            //没有收到应答数据
            if (responseSize == 0) {
                // No reply: a stop caused by a cancel is only logged, while a real timeout calls
                // onPageNumberReceivingTimeout and turns the heartbeat back on.
                if (isCancelCommitJobThread) {
                    LogFileUtils.e(TAG, "SDK-功能测试-D11-等待页数据第一次-取消线程—无回调取消状态：" + isCancelCommitJobThread);
                } else {
                    LogFileUtils.e(TAG, "SDK-功能测试-D11-等待页数据第一次-超时—调起超时回调");
                    mPrintCallBack.onPageNumberReceivingTimeout();
                    HeartBeatConstant.getInstance().setBeat(true);
                }
                return false;
            }
            // Reads at most 30 bytes into a fresh buffer; positions not filled stay 0.
            byte[] responseData = new byte[30];
            mInputStream.read(responseData);
            LogFileUtils.d(TAG, " SDK-功能测试-等待页码方法-心跳状态:" + HeartBeatConstant.getInstance().isBeat() + "，收到的数据 :" + ByteUtil.toHexLog(responseData));
            //异常状态应答
            if (DataCheck.isContainData(responseData, DataGenerator.generateAbnormalResponse(0))) {
                mPrintCallBack.onAbnormalResponse(0);
                Constant.isExceptionExitPrint = true;
                return false;
            } else if (DataCheck.isContainData(responseData, DataGenerator.generateAbnormalResponse(1))) {
                mPrintCallBack.onAbnormalResponse(1);
                Constant.isExceptionExitPrint = true;
                return false;
            } else if (DataCheck.isContainData(responseData, DataGenerator.generateAbnormalResponse(2))) {
                mPrintCallBack.onAbnormalResponse(2);
                Constant.isExceptionExitPrint = true;
                return false;
            } else if (DataCheck.isContainData(responseData, DataGenerator.generateAbnormalResponse(3))) {
                mPrintCallBack.onAbnormalResponse(3);
                return false;
            } else if (DataCheck.isContainData(responseData, DataGenerator.generateAbnormalResponse(4))) {
                mPrintCallBack.onAbnormalResponse(4);
                Constant.isExceptionExitPrint = true;
                return false;
            } else if (DataCheck.isContainData(responseData, DataGenerator.generateAbnormalResponse(5))) {
                mPrintCallBack.onAbnormalResponse(5);
                Constant.isExceptionExitPrint = true;
                return false;
            } else if (DataCheck.isContainData(responseData, DataGenerator.generateAbnormalResponse(6))) {
                mPrintCallBack.onAbnormalResponse(6);
                Constant.isExceptionExitPrint = true;
                return false;
            } else if (DataCheck.isContainData(responseData, DataGenerator.generateAbnormalResponse(7))) {
                mPrintCallBack.onAbnormalResponse(7);
                Constant.isExceptionExitPrint = true;
                return false;
            }
            // printPage is -1 when the bytes held no valid frame; for any positive mPrintCopies
            // that matches neither check below, so the loop reads again.
            int printPage = checkPrintQuantity(responseData);
            if (mPrintCallBack != null) {
                //更新进度条
                if (printPage != -1) {
                    mPrintCallBack.onPrintProgress(printPage);
                }
                // mPrintCopies counts copies submitted since startJob, so with 3 copies a reported
                // page 2 during a cancel ends the wait as a completed cancel, and page 3 without a
                // cancel returns true.
                if (printPage == mPrintCopies - 1) {
                    if (isCancelJob) {
                        //退出打印时收到倒数第二个页码提前退出
                        mPrintingProcessCancelJobSuccess = true;
                        isLastPage = false;
                        break;
                    }
                }
                //标记全部完成退出打印线程
                if (printPage == mPrintCopies) {
                    //取消打印发送命令的标志置为false，避免在单页面打印完成后再点击退出能够发送退出命令
                    mAllowSendCancelCommand = false;
                    if (isCancelJob) {
                        mPrintingProcessCancelJobSuccess = true;
                        return false;
                    }
                    break;
                }
            } else {
                // Same page checks as above for a null callback, without the progress update.
                if (printPage == mPrintCopies - 1) {
                    if (isCancelJob) {
                        //退出打印时收到倒数第二个页码提前退出
                        mPrintingProcessCancelJobSuccess = true;
                        isLastPage = false;
                        break;
                    }
                }
                //标记全部完成退出打印线程
                if (printPage == mPrintCopies) {
                    //取消打印发送命令的标志置为false，避免在单页面打印完成后再点击退出能够发送退出命令
                    mAllowSendCancelCommand = false;
                    if (isCancelJob) {
                        mPrintingProcessCancelJobSuccess = true;
                        return false;
                    }
                    break;
                }
            }
        }
        return isLastPage;
    }

    /**
     * 准备发送的数据
     *
     * @param packetData
     * @param quantity
     */
    private boolean sentPageData(int labelSize, List<List<List<Byte>>> packetData, int quantity, String printerHardVersion, OutputStream outputStream, InputStream inputStream, PrintCallback printCallBack) {
        // Sends one page as a fixed sequence: a clear step for hardware version 3.0 and above,
        // then page start, page height in rows, copy count, and the row packets. At each step a -3
        // result sets Constant.isExceptionExitPrint, and a -1 result reports abnormal response 16
        // unless a cancel is under way; both return false.
        if (isCancelJob) {
            mPrintingProcessCancelJobSuccess = true;
            return false;
        }
        //判断硬件版本，v>=3.0加清除页码机制
        if (Double.parseDouble(printerHardVersion) >= 3.0) {
            // Reached only when printerHardVersion parses as a number of at least 3.0, such as 3.5
            // but not 2.9; a non-numeric version throws NumberFormatException in the test above.
            int isClearHead = DataSend.allowPrintClearInstructionSend(outputStream, inputStream, printCallBack);
            if (isClearHead == -3) {//关机
                Constant.isExceptionExitPrint = true;
                return false;
            } else if (isClearHead == -1) {
                if (isCancelJob) {
                    HeartBeatConstant.getInstance().setBeat(true);
                    return false;
                }
                printCallBack.onAbnormalResponse(16);
                HeartBeatConstant.getInstance().setBeat(true);
                return false;
            }
        }
        //发送开始页指令
        int isStartPage = DataSend.printPageStartInstructionSend(outputStream, inputStream, printCallBack);
        if (isStartPage == -3) {//关机
            Constant.isExceptionExitPrint = true;
            return false;
        } else if (isStartPage == -1) {
            if (isCancelJob) {
                HeartBeatConstant.getInstance().setBeat(true);
                return false;
            }
            printCallBack.onAbnormalResponse(16);
            HeartBeatConstant.getInstance().setBeat(true);
            return false;
        }
        //发送图片高度指令下位机
        int heightResponse = DataSend.printPageHeightInstructionSend(labelSize, outputStream, inputStream, printCallBack);
        if (heightResponse == -3) {//关机
            Constant.isExceptionExitPrint = true;
            return false;
        } else if (heightResponse == -1) {
            if (isCancelJob) {
                HeartBeatConstant.getInstance().setBeat(true);
                return false;
            }
            printCallBack.onAbnormalResponse(16);
            HeartBeatConstant.getInstance().setBeat(true);
            return false;
        }
        //发送打印份数指令
        int quantityResponse = DataSend.printTimesInstructionSend(quantity, outputStream, inputStream, printCallBack);
        if (quantityResponse == -3) {//关机
            Constant.isExceptionExitPrint = true;
            return false;
        } else if (quantityResponse == -1) {
            if (isCancelJob) {
                HeartBeatConstant.getInstance().setBeat(true);
                return false;
            }
            printCallBack.onAbnormalResponse(16);
            HeartBeatConstant.getInstance().setBeat(true);
            return false;
        }
        // Rows go out in packets of 200: a labelSize of 400 gives exactly 2 packets with a 200-row
        // check after the last, while 450 gives 450 / 200 + 1 = 3 packets and no 200-row check
        // after the last.
        boolean multipleOfTwoHundred = labelSize % CHECK_FOR_200 == 0;
        //根据图片高度判断向下取整还是加一
        int printTimes;
        if (multipleOfTwoHundred) {
            printTimes = labelSize / CHECK_FOR_200;
        } else {
            printTimes = labelSize / CHECK_FOR_200 + 1;
        }

        //只需发送一包数据
        if (printTimes == 1) {
            try {
                sendData(packetData.get(0), outputStream);

                //需要200行校验
                if (multipleOfTwoHundred) {
                    if (DataCheck.printCheckData200(outputStream, inputStream, printCallBack, 1, isCancelJob)) {
                        //最后一页需要无应答检测
                        if (DataCheck.checkResponseData(10, 1, outputStream, inputStream, printCallBack, isCancelJob)) {
                            return true;
                        } else {
                            if (isCancelJob) {
                                mPrintingProcessCancelJobSuccess = true;
                                HeartBeatConstant.getInstance().setBeat(true);
                            }
                        }
                    } else {
                        return false;
                    }
                } else {
                    //最后一页需要无应答检测
                    if (DataCheck.checkResponseData(10, 1, outputStream, inputStream, printCallBack, isCancelJob)) {
                        return true;
                    } else {
                        if (isCancelJob) {
                            mPrintingProcessCancelJobSuccess = true;
                            HeartBeatConstant.getInstance().setBeat(true);
                        }
                    }
                }
            } catch (IOException e) {
                // A write failure during a cancel counts as the cancel completing; otherwise it is
                // reported as abnormal response 19.
                if (isCancelJob) {
                    mPrintingProcessCancelJobSuccess = true;
                    HeartBeatConstant.getInstance().setBeat(true);
                } else {
                    e.printStackTrace();
                    printCallBack.onAbnormalResponse(19);
                    HeartBeatConstant.getInstance().setBeat(true);
                }
                return false;
            }
            return false;
        }
        //发送data，和200行应答校验
        try {
            //数据包序号
            int dataNo = 1;
            // Every packet but the last must pass its 200-row check, with dataNo counting up from
            // 1 and passed to each check; the first failure ends the page.
            for (int i = 0; i < printTimes - 1; i++) {
                sendData(packetData.get(i), outputStream);
                if (DataCheck.printCheckData200(outputStream, inputStream, printCallBack, dataNo, isCancelJob)) {
                    dataNo += 1;
                    continue;
                } else {
                    if (isCancelJob) {
                        mPrintingProcessCancelJobSuccess = true;
                        HeartBeatConstant.getInstance().setBeat(true);
                    }
                    return false;
                }
            }
            // The last packet gets the 200-row check only when labelSize is an exact multiple of
            // 200, then the final response check; the page succeeds only if every check passes.
            sendData(packetData.get(printTimes - 1), outputStream);
            if (multipleOfTwoHundred) {
                if (DataCheck.printCheckData200(outputStream, inputStream, printCallBack, dataNo, isCancelJob)) {
                    //最后一页需要无应答检测
                    if (DataCheck.checkResponseData(10, 1, outputStream, inputStream, printCallBack, isCancelJob)) {
                        return true;
                    } else {
                        if (isCancelJob) {
                            mPrintingProcessCancelJobSuccess = true;
                            HeartBeatConstant.getInstance().setBeat(true);
                        }
                        return false;
                    }
                } else {
                    if (isCancelJob) {
                        mPrintingProcessCancelJobSuccess = true;
                        HeartBeatConstant.getInstance().setBeat(true);
                        return false;
                    }
                    return false;
                }
            } else {
                //最后一页需要无应答检测
                if (DataCheck.checkResponseData(10, 1, outputStream, inputStream, printCallBack, isCancelJob)) {
                    return true;
                } else {
                    if (isCancelJob) {
                        mPrintingProcessCancelJobSuccess = true;
                        HeartBeatConstant.getInstance().setBeat(true);
                    }
                    return false;
                }
            }
        } catch (IOException e) {
            // Same handling as in the single-packet case: a completed cancel, or abnormal response
            // 19.
            if (isCancelJob) {
                mPrintingProcessCancelJobSuccess = true;
                HeartBeatConstant.getInstance().setBeat(true);
                return false;
            }
            e.printStackTrace();
            printCallBack.onAbnormalResponse(19);
            HeartBeatConstant.getInstance().setBeat(true);
            return false;
        }
    }

    /**
     * Writes each inner list with its own write call, unboxing the Byte values into a new array,
     * and pauses 1 ms between writes. An interrupt during a pause is caught here, which ends the
     * loop early and returns normally to the caller.
     */
    private void sendData(List<List<Byte>> packetData, OutputStream outputStream) throws IOException {
        try {
            int size = packetData.size();
            byte[] datas = null;
            for (int j = 0; j < size; j++) {
                //要发送的值
                datas = new byte[packetData.get(j).size()];
                for (int i = 0; i < packetData.get(j).size(); i++) {
                    datas[i] = packetData.get(j).get(i);
                }
                //发送数据
                outputStream.write(datas);
                Thread.sleep(1);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues the commit on the single-thread executor, so commits run one at a time in submission
     * order even though each comes from its own CommitJobThread.
     */
    private void commitJobSync(boolean isPrintFirstPage, int printTimes, int orientation,
                               int marginTop, int marginLeft,
                               int marginBottom, int marginRight,
                               String printerHardVersion, OutputStream mOutputStream,
                               InputStream mInputStream, PrintCallback mPrintCallBack) {
        singleService.submit(new Runnable() {
            @Override
            public void run() {
                // The heartbeat is paused for the commit and turned back on along most exit paths
                // below, including inside the page-sending methods.
                LogFileUtils.e(TAG, "commitJobSync thread name is " + Thread.currentThread().getName());
                //暂停心跳检测
                HeartBeatConstant.getInstance().setBeat(false);
                try {
                    // Bytes already waiting in the input stream are drained through a 40-byte
                    // buffer before anything is sent.
                    byte n = 40;
                    byte[] receiveBuffer = new byte[n];
                    //清空输入流
                    DataSend.clearCatchStream(mInputStream, receiveBuffer);
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed drain is reported as abnormal response 19 unless a cancel is under
                    // way, in which case it marks the cancel as completed.
                    if (!isCancelJob) {
                        mPrintCallBack.onAbnormalResponse(19);
                        HeartBeatConstant.getInstance().setBeat(true);
                        return;
                    } else {
                        mPrintingProcessCancelJobSuccess = true;
                        return;
                    }
                }
                //根据margin计算是否大于纸张宽度
                boolean marginError = CommonDraw.marginError(orientation, marginTop, marginLeft, marginBottom, marginRight, mWidth, mHeight);
                // Margins that CommonDraw.marginError rejects for this page size and orientation
                // are reported as abnormal response 24 before anything is sent. Only commits past
                // this check add their copies to mPrintCopies, which accumulates since startJob,
                // e.g. 2 then 3 makes 5, the page number then waited for.
                if (marginError) {
                    mPrintCallBack.onAbnormalResponse(24);
                    HeartBeatConstant.getInstance().setBeat(true);
                    return;
                }
                //累加已提交的打印份数
                mPrintCopies += printTimes;
                //第一页需要走开始打印指令
                if (isPrintFirstPage) {
                    //发送开始打印指令，等待应答
                    int isAllowPrint = DataSend.printStartInstructionSend(mOutputStream, mInputStream, mPrintCallBack);
                    // The cancel check comes before the start result is examined, so a cancel
                    // during the start handshake takes precedence over any error code.
                    if (isCancelJob) {
                        mPrintingProcessCancelJobSuccess = true;
                        HeartBeatConstant.getInstance().setBeat(true);
                        return;
                    }
                    // -3 only sets Constant.isExceptionExitPrint; -1 reports 16 and -2 reports 8,
                    // both turning the heartbeat back on; any other result goes on to send the
                    // pages.
                    if (isAllowPrint == -3) {//异常关机
                        Constant.isExceptionExitPrint = true;
                        return;
                    } else if (isAllowPrint == -1) {//应答异常
                        mPrintCallBack.onAbnormalResponse(16);
                        HeartBeatConstant.getInstance().setBeat(true);
                        return;
                    } else if (isAllowPrint == -2) {//无纸
                        mPrintCallBack.onAbnormalResponse(8);
                        HeartBeatConstant.getInstance().setBeat(true);
                        return;
                    }
                    generateAndSendPageDataWithWaitPageNumber(printTimes, orientation,
                            marginTop, marginLeft, marginBottom, marginRight,
                            printerHardVersion,
                            mOutputStream, mInputStream, mPrintCallBack);
                } else {
                    // Later commits skip the start instruction and hold back cancel instructions
                    // until this commit's page data has been sent.
                    mAllowSendCancelCommand = false;
                    generateAndSendPageDataWithWaitPageNumber(printTimes, orientation,
                            marginTop, marginLeft, marginBottom, marginRight, printerHardVersion,
                            mOutputStream, mInputStream, mPrintCallBack);
                }
            }
        });
    }

    /**
     * Carries one commit's arguments from commitJob to commitJobSync; its run only hands them to
     * the executor, so the thread ends right after queuing the work.
     */
    public class CommitJobThread extends Thread {
        boolean mIsPrintFirstPage;
        int mQuantity;
        int mOrientation;
        String mPrinterHardwareVersion;
        OutputStream mOutputStream;
        InputStream mInputStream;
        PrintCallback mPrintCallBack;
        int mMarginTop;
        int mMarginBottom;
        int mMarginLeft;
        int mMarginRight;


        public CommitJobThread(boolean isPrintFirstPage, int quantity, int orientation, int marginTop,
                               int marginLeft, int marginBottom, int marginRight, String printHardVersion,
                               OutputStream outputStream, InputStream inputStream,
                               PrintCallback printCallback) {
            this.mIsPrintFirstPage = isPrintFirstPage;
            this.mQuantity = quantity;
            this.mOrientation = orientation;
            this.mPrinterHardwareVersion = printHardVersion;
            this.mOutputStream = outputStream;
            this.mInputStream = inputStream;
            this.mPrintCallBack = printCallback;
            //页边距
            this.mMarginTop = marginTop;
            this.mMarginBottom = marginBottom;
            this.mMarginLeft = marginLeft;
            this.mMarginRight = marginRight;
        }

        @Override
        public void run() {

            // Thread.run with no Runnable target does nothing; the real work is the task queued by
            // commitJobSync.
            super.run();
            commitJobSync(mIsPrintFirstPage, mQuantity, mOrientation,
                    mMarginTop, mMarginLeft,
                    mMarginBottom, mMarginRight,
                    mPrinterHardwareVersion, mOutputStream,
                    mInputStream, mPrintCallBack);

        }
    }
}
