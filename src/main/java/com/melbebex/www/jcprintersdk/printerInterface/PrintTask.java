/*
 * Contract each printer task fulfils, in two groups: job calls that take the printer's
 * OutputStream, InputStream and a PrintCallback, and draw calls that take an Android Canvas. The
 * draw calls cover the same element kinds as CommonDraw's static methods, with solid and dashed
 * overloads for lines and outlines. Instances come from getInstance factories such as
 * B21C2WPrintTask.getInstance, which return this interface type.
 */
package com.melbebex.www.jcprintersdk.printerInterface;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;

import com.melbebex.www.jcprintersdk.callback.PrintCallback;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * 打印任务：画布上排版一页，再按机型指令发送给打印机
 */
public interface PrintTask {

    /**
     * Four separate margins sit beside the page size; CommonDraw.marginError checks the same four
     * against a width, height and orientation.
     */
    void startJob(double width, double height, int orientation, double marginTop, double marginLeft, double marginBottom, double marginRight);

    void startPage(Canvas canvas, int orientation);

    void endPage(int orientation);

    /**
     * endJob and cancelJob report a boolean, while commitJob returns nothing, leaving the
     * PrintCallback as its channel back to the caller.
     */
    boolean endJob(OutputStream outputStream, InputStream inputStream, PrintCallback printCallback);

    boolean cancelJob(OutputStream outputStream, InputStream inputStream, PrintCallback printCallback);

    void commitJob(boolean isPrintFirstPage, int quantity, int orientation, String data, OutputStream outputStream, InputStream inputStream, PrintCallback printCallback);

    void setTotalQuantityOfPrints(int totalQuantityOfPrints);

    Bitmap getPreview();

    int mm2Pix(double mm);

    /**
     * The two drawText overloads differ only in the last argument, a font name or a Typeface, like
     * the pair in CommonDraw, where a null or empty name falls back to Typeface.DEFAULT.
     */
    void drawText(Canvas canvas, String text, double x, double y, double width, double height, double a, double b, float textSize, byte style, int c, int d, boolean flag, String fontName);

    void drawText(Canvas canvas, String text, double x, double y, double width, double height, double a, double b, float textSize, byte style, int c, int d, boolean flag, Typeface typeface);

    void drawBarCode(Canvas canvas, String content, int type, double a, double b, double c, double d, double e, double f, int g, int h);

    void drawQrCode(Canvas canvas, String content, double x, double y, double width, int rotation);

    void drawBitmap(Canvas canvas, Bitmap bitmap, double x, double y, double width, double height, int rotation);

    void drawLine(Canvas canvas, double startX, double startY, double endX, double endY, double lineWidth, int rotation);

    /**
     * Each dashed overload adds dashWidth and dashGap before the final int arguments; in
     * CommonDraw, dashing starts only when both are above 0.
     */
    void drawLine(Canvas canvas, double startX, double startY, double endX, double endY, double lineWidth, double dashWidth, double dashGap, int rotation);

    void drawCircle(Canvas canvas, double x, double y, double radius, double lineWidth, int mode);

    void drawCircle(Canvas canvas, double x, double y, double radius, double lineWidth, double dashWidth, double dashGap, int mode);

    void drawOval(Canvas canvas, double x, double y, double width, double height, double lineWidth, int orientation, int mode);

    void drawOval(Canvas canvas, double x, double y, double width, double height, double lineWidth, double dashWidth, double dashGap, int orientation, int mode);

    void drawRectangle(Canvas canvas, double x, double y, double width, double height, double lineWidth, int orientation, int mode);

    void drawRectangle(Canvas canvas, double x, double y, double width, double height, double lineWidth, double dashWidth, double dashGap, int orientation, int mode);

    void drawRoundRect(Canvas canvas, double x, double y, double width, double height, double lineWidth, double radius, int orientation, int mode);

    void drawRoundRect(Canvas canvas, double x, double y, double width, double height, double lineWidth, double radius, double dashWidth, double dashGap, int orientation, int mode);
}
