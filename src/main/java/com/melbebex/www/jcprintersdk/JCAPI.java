/*
 * Gives callers one entry point for label printing: static helpers turn text into QR code and
 * barcode bitmaps and report the width such a code would need, while a single shared instance
 * obtained through getInstance carries the printer connection, job, drawing and settings calls.
 * Every instance method overridden here passes its arguments unchanged to JCPrinter and returns
 * its result, so all printer behaviour and any state shared between calls lives in that
 * superclass. The three-argument startJob is the one added instance method, and it fills its extra
 * job parameters with zeros.
 */
package com.melbebex.www.jcprintersdk;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.melbebex.www.jcprintersdk.callback.Callback;
import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.printer.JCPrinter;
import com.melbebex.www.jcprintersdk.util.BarCodeUtil;
import com.melbebex.www.jcprintersdk.util.CommonDraw;
import com.melbebex.www.jcprintersdk.util.EncodeUtil;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description：标签打印SDK
 */
public class JCAPI extends JCPrinter {

    /**
     * Created lazily by getInstance and never cleared by any code here, so the first instance
     * built is the one returned to every later caller.
     */
    private static JCAPI api = null;

    /**
     * Six plain int codes, 1 through 6, exposed publicly for callers; being ordinary constants,
     * they do not restrict what setLabelType accepts.
     */
    public static final int GAP_GAP = 1;
    public static final int GAP_BLACK = 2;
    public static final int GAP_NONE = 3;
    public static final int GAP_HOLD = 4;
    public static final int GAP_TRANSPARENT = 5;
    public static final int GAP_SIGN = 6;

    /**
     * With SOURCE retention and no declared elements or allowed values, this annotation is dropped
     * at compile time, so neither the compiler nor the runtime checks that setLabelType receives
     * one of the GAP codes; it only marks the parameter in source.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LabelType {
    }

    /**
     * 创建二维码
     *
     * @param text  打印二维码的文本
     * @param width 二维码生成的标准宽度
     * @return Bitmap 返回生成二维码的Bitmap
     */
    public static Bitmap createQrCode(String text, int width) {
        // Delegates to EncodeUtil with null as the third argument; text and width are not checked
        // here, so empty or null input reaches EncodeUtil as given.
        return EncodeUtil.createQrCode(text, width, null);
    }

    /**
     * 创建条形码
     *
     * @param text         打印条形码的文本
     * @param barCodeType  条形码类型
     * @param width        条形码生成的标准宽度
     * @param height       条形码生成的标准高度
     * @param marginLeft   左边距
     * @param marginRight  右边距
     * @param isShowIdNum  是否显示文字
     * @return Bitmap 返回生成条形码的Bitmap
     */
    public static Bitmap createBarCode(String text, int barCodeType, int width, int height, int marginLeft, int marginRight, int isShowIdNum) {
        // Passes all seven arguments straight to CommonDraw.generateBarCode; unlike
        // getBarCodeStandardWidth it runs no format check first, so content that does not suit
        // barCodeType goes to CommonDraw unchanged.
        return CommonDraw.generateBarCode(text, barCodeType, width, height, marginLeft, marginRight, isShowIdNum);
    }

    /**
     * 获取二维码生成的标准宽度
     *
     * @param qrText 二维码的文本
     * @return 返回二维码的宽度
     */
    public static int getQrCodeStandardWidth(String qrText) {
        // Null or empty text returns -1 before EncodeUtil is called, so callers must read -1 as no
        // width rather than a size; for example "" gives -1.
        if (qrText == null || TextUtils.isEmpty(qrText)) {
            return -1;
        }
        return EncodeUtil.getQrCodeStandardWidth(qrText);
    }

    /**
     * 获取条形码生成的标准宽度
     *
     * @param barCodeV 条形码的文本
     * @param barCodeType  条形码的格式
     * @return 返回条形码的宽度
     */
    public static int getBarCodeStandardWidth(String barCodeV, int barCodeType) {
        // barcodeFormatCheck picks the path: on 0 the text is measured as given, on 1 it is
        // measured only after barcodeContentFormat rewrites it for the type, and any other result
        // returns -1 without measuring; for example a check result of 2 makes the method return
        // -1.
        int checkRet = BarCodeUtil.barcodeFormatCheck(barCodeType,barCodeV);
        switch (checkRet){
            case 0:
                return EncodeUtil.getBarCodeStandardWidth(barCodeV, barCodeType);
            case 1:
                // 内容需先格式化再计算宽度
                String contentFormat = BarCodeUtil.barcodeContentFormat(barCodeType,barCodeV);
                return EncodeUtil.getBarCodeStandardWidth(contentFormat, barCodeType);
            default:
                return  -1;
        }
    }

    /**
     * SDK的单例模式
     *
     * @param callback Callback
     * @return JCAPI
     */
    public static JCAPI getInstance(Callback callback) {
        // Double-checked creation: the outer test skips the lock once the instance exists, and the
        // inner test under the class lock stops two threads that both saw null from each building
        // one. The callback argument is used only on the first call; later calls return the
        // existing instance and ignore it.
        if (api == null) {
            synchronized (JCAPI.class) {
                if (api == null) {
                    api = new JCAPI(callback);
                }
            }
        }
        return api;
    }


    /**
     * Private, so getInstance is the only way to obtain an instance; the callback goes straight to
     * JCPrinter's constructor.
     */
    private JCAPI(Callback callback) {
        super(callback);
    }

    /**
     * The way to replace the callback after the first getInstance call, because getInstance
     * ignores its argument once the instance exists.
     */
    @Override
    public void setCallBack(Callback callback) {
        super.setCallBack(callback);
    }


    @Override
    public int isConnection() {
        return super.isConnection();
    }

    @Override
    public int openPrinterByAddress(Application application, String address, int connectType) {
        return super.openPrinterByAddress(application, address, connectType);
    }

    @Override
    public void close() {
        super.close();
    }

    public void startJob(double paperWidth, double paperHeight, int rotate) {
        // Convenience form: cutLabelSize, dpi, pageGap and pageOffset are all passed as 0 to the
        // seven-argument overload, which hands everything to JCPrinter.
        startJob(paperWidth, paperHeight, rotate, 0, 0, 0, 0);
    }

    @Override
    public void startJob(double paperWidth, double paperHeight, int rotate, double cutLabelSize, double dpi, double pageGap, double pageOffset) {
        super.startJob(paperWidth, paperHeight, rotate, cutLabelSize, dpi, pageGap, pageOffset);
    }

    @Override
    public void startPage() {
        super.startPage();
    }

    /**
     * Same as the next overload except that the font is given as a Typeface object rather than by
     * name; both forward every argument unchanged.
     */
    @Override
    public void drawText(String text, double x, double y, double width, double height, double rotate, double fontSize, float fontSXSize, byte fontWidth, int fontStyle, int alignment, boolean isWrap, Typeface typeface) {
        super.drawText(text, x, y, width, height, rotate, fontSize, fontSXSize, fontWidth, fontStyle, alignment, isWrap, typeface);
    }

    @Override
    public void drawText(String text, double x, double y, double width, double height, double rotate, double fontSize, float fontSXSize, byte fontWidth, int fontStyle, int alignment, boolean isWrap, String typefaceName) {
        super.drawText(text, x, y, width, height, rotate, fontSize, fontSXSize, fontWidth, fontStyle, alignment, isWrap, typefaceName);
    }

    @Override
    public void drawLine(double x, double y, double width, double height, double rotate, int lineType) {
        super.drawLine(x, y, width, height, rotate, lineType);
    }

    @Override
    public void drawLine(double startX, double startY, double endX, double endY, double scale, double degree, double thickness, int LineSpacing, boolean reverseBlack) {
        super.drawLine(startX, startY, endX, endY, scale, degree, thickness, LineSpacing, reverseBlack);
    }

    @Override
    public void drawOval(double x, double y, double width, double height, double thickness, int rotate, int lineType) {
        super.drawOval(x, y, width, height, thickness, rotate, lineType);
    }

    @Override
    public void drawOval(double x, double y, double width, double height, double scale, double degree, double thickness, int LineSpacing, int reverseBlack) {
        super.drawOval(x, y, width, height, scale, degree, thickness, LineSpacing, reverseBlack);
    }

    @Override
    public void drawCircle(double x, double y, double diameter, double thickness, int lineType) {
        super.drawCircle(x, y, diameter, thickness, lineType);
    }

    @Override
    public void drawCircle(double x, double y, double scale, double degree, double thickness, double rotate, int reverseBlack) {
        super.drawCircle(x, y, scale, degree, thickness, rotate, reverseBlack);
    }

    @Override
    public void drawRectangle(double x, double y, double width, double height, double thickness, int rotate, int lineType) {
        super.drawRectangle(x, y, width, height, thickness, rotate, lineType);
    }

    @Override
    public void drawRectangle(double x, double y, double width, double height, double scale, double degree, double thickness, int LineSpacing, int reverseBlack) {
        super.drawRectangle(x, y, width, height, scale, degree, thickness, LineSpacing, reverseBlack);
    }

    @Override
    public void drawRoundRect(double x, double y, double width, double height, double cornerRadius, double thickness, int rotate, int lineType) {
        super.drawRoundRect(x, y, width, height, cornerRadius, thickness, rotate, lineType);
    }

    @Override
    public void drawRoundRect(double x, double y, double width, double height, double scale, double degree, double sweepRotate, double thickness, int LineSpacing, int reverseBlack) {
        super.drawRoundRect(x, y, width, height, scale, degree, sweepRotate, thickness, LineSpacing, reverseBlack);
    }

    @Override
    public void drawBarCode(String barcodeText, int type, double x, double y, double width, double height, double rotate, double isShowingTextIn, int isShowingBarcodeIn, int quantity) {
        super.drawBarCode(barcodeText, type, x, y, width, height, rotate, isShowingTextIn, isShowingBarcodeIn, quantity);
    }

    @Override
    public void drawQrCode(String barCodeText, double x, double y, double rotate, int quantity) {
        super.drawQrCode(barCodeText, x, y, rotate, quantity);
    }

    @Override
    public void drawBitmap(Bitmap bitmap, double x, double y, double width, double height, int isRevers) {
        super.drawBitmap(bitmap, x, y, width, height, isRevers);
    }

    @Override
    public void endPage() {
        super.endPage();
    }

    @Override
    public boolean endJob() {
        return super.endJob();
    }

    @Override
    public boolean cancelJob() {
        return super.cancelJob();
    }

    @Override
    public Bitmap getPreviewBitmap() {
        return super.getPreviewBitmap();
    }

    @Override
    public void setTotalQuantityOfPrints(int quantity) {
        super.setTotalQuantityOfPrints(quantity);
    }

    @Override
    public int getMultiple() {
        return super.getMultiple();
    }

    @Override
    public int getPrinterLanguage() {
        return super.getPrinterLanguage();
    }

    @Override
    public int setPrintLanguage(int language) {
        return super.setPrintLanguage(language);
    }

    @Override
    public int getPrinterElectricity() {
        return super.getPrinterElectricity();
    }

    @Override
    public int getPrinterType() {
        return super.getPrinterType();
    }

    /**
     * Like getLabelType, getPrinterSpeed, getPrinterMode and setPrinterReset, this declares
     * IOException; the override adds no handling, so it reaches the caller.
     */
    @Override
    public int getPrinterDensity() throws IOException {
        return super.getPrinterDensity();
    }

    @Override
    public int setPrinterDensity(int density) {
        return super.setPrinterDensity(density);
    }

    @Override
    public int getLabelType() throws IOException {
        return super.getLabelType();
    }

    @Override
    public int setLabelType(@LabelType int type) {
        return super.setLabelType(type);
    }

    @Override
    public int getPrinterSpeed() throws IOException {
        return super.getPrinterSpeed();
    }

    /**
     * Declares InterruptedException as well as IOException; neither is caught here, so the caller
     * must handle both.
     */
    @Override
    public int setPrinterSpeed(int speed) throws IOException, InterruptedException {
        return super.setPrinterSpeed(speed);
    }

    @Override
    public int getAutoShutDownTime() {
        return super.getAutoShutDownTime();
    }

    @Override
    public int setPrinterAutoShutdownTime(int time) {
        return super.setPrinterAutoShutdownTime(time);
    }

    @Override
    public int setPrinterReset() throws IOException {
        return super.setPrinterReset();
    }

    @Override
    public boolean isHasRFIDBlindZone() {
        return super.isHasRFIDBlindZone();
    }

    @Override
    public String getPrinterBluetoothAddress() {
        return super.getPrinterBluetoothAddress();
    }

    @Override
    public int getPrinterMode() throws IOException {
        return super.getPrinterMode();
    }

    @Override
    public int setPrinterMode(int mode) throws IOException {
        return super.setPrinterMode(mode);
    }

    @Override
    public Bitmap createEmptyDataBarCode(String codeValue, String randomString, int barCodeType, int width, int height, int marginLeft, int marginRight, int isShowText) {
        return super.createEmptyDataBarCode(codeValue, randomString, barCodeType, width, height, marginLeft, marginRight, isShowText);
    }

    @Override
    public int checkBarcodeContent(String content, int barcodeType) {
        return super.checkBarcodeContent(content, barcodeType);
    }

    @Override
    public int setPositioningCalibration(int type) {
        return super.setPositioningCalibration(type);
    }

    @Override
    public String getPrinterSn() {
        return super.getPrinterSn();
    }

    /**
     * Returns nothing; the quantity, label, all and printCallback arguments go unchanged to
     * JCPrinter's commitJob.
     */
    @Override
    public void commitJob(int printQuantity, int label, int all, PrintCallback printCallback) {
        super.commitJob(printQuantity, label, all, printCallback);
    }

}
