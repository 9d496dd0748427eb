/*
 * Static helpers that draw one page for the print tasks. Element methods convert their Number
 * arguments to double, lines and shapes take a black Paint from paint(), and any rotation is
 * wrapped in canvas.save and restore so it ends with its element. Barcodes and QR codes come from
 * EncodeUtil as bitmaps placed through drawBitmap, and ovals and rectangles share drawFramed. The
 * page lives in one static field, so a new startPage replaces the page of any caller still
 * drawing.
 */
package com.melbebex.www.jcprintersdk.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * 公共绘制：各机型打印任务在同一画布上排版一页（单位：像素；坐标与尺寸可为整数或小数）
 * <p>
 * startPage 把画布接到一张白底的页面位图上；endPage 取回该位图，方向为 90 / 270 时转回纸张方向。
 * 元素的 rotation 为 0、90、180、270，绕元素中心旋转；fill 为 1 时填充，否则描边。
 */
public class CommonDraw {

    /**
     * Set by every startPage and read by endPage, which creates a white one itself if none exists
     * yet; it is not cleared, so a second endPage returns the same page again.
     */
    private static Bitmap sPageBitmap;

    private CommonDraw() {
    }

    /**
     * 开启一页：页面宽高为打印方向上的宽高，方向为 90 / 270 时画布宽高互换
     */
    public static void startPage(Canvas canvas, int width, int height, int orientation) {
        // Example: width 400, height 240, orientation 90 makes a 240 × 400 bitmap, drawn upright,
        // which endPage turns back to 400 × 240.
        boolean swap = orientation == 90 || orientation == 270;
        // Math.max keeps each side at least 1 pixel, since Bitmap.createBitmap throws
        // IllegalArgumentException for a zero or negative size.
        int pageWidth = Math.max(1, swap ? height : width);
        int pageHeight = Math.max(1, swap ? width : height);
        sPageBitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(sPageBitmap);
        // A new ARGB_8888 bitmap starts fully transparent; without the white fill, unpainted areas
        // would stay at alpha 0.
        canvas.drawColor(Color.WHITE);
    }

    /**
     * 结束一页：返回按纸张方向（宽 width，高 height）摆放的页面位图
     */
    public static Bitmap endPage(int width, int height, int orientation) {
        // The fallback uses width and height unswapped and is erased to white, so endPage without
        // startPage still returns a blank page.
        if (sPageBitmap == null) {
            sPageBitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
            sPageBitmap.eraseColor(Color.WHITE);
        }
        // Orientation 0 returns the stored bitmap itself, not a copy, so drawing through a Canvas
        // still bound to it changes the returned page.
        if (orientation == 0) {
            return sPageBitmap;
        }
        Matrix matrix = new Matrix();
        // Any nonzero orientation, 180 included, takes this path: postRotate turns clockwise by
        // that many degrees and createBitmap sizes the result to the rotated bounds, so 90 and 270
        // swap width and height while 180 keeps them.
        matrix.postRotate(orientation);
        return Bitmap.createBitmap(sPageBitmap, 0, 0, sPageBitmap.getWidth(), sPageBitmap.getHeight(), matrix, true);
    }

    /**
     * 边距是否越界：上下边距之和不小于页高，或左右边距之和不小于页宽（方向为 90 / 270 时宽高互换）
     */
    public static boolean marginError(int orientation, Number marginTopValue, Number marginLeftValue, Number marginBottomValue,
                                      Number marginRightValue, int width, int height) {
        // True means the margins do not fit. Example: width 400, height 240, orientation 0, top
        // 120 and bottom 120 gives 240 ≥ 240, an error; with orientation 90 the same margins
        // compare against 400 and pass. Any negative margin is an error too.
        double marginTop = marginTopValue.doubleValue();
        double marginLeft = marginLeftValue.doubleValue();
        double marginBottom = marginBottomValue.doubleValue();
        double marginRight = marginRightValue.doubleValue();
        boolean swap = orientation == 90 || orientation == 270;
        int pageWidth = swap ? height : width;
        int pageHeight = swap ? width : height;
        return marginTop < 0 || marginLeft < 0 || marginBottom < 0 || marginRight < 0
                || marginTop + marginBottom >= pageHeight || marginLeft + marginRight >= pageWidth;
    }

    public static void drawBitmap(Canvas canvas, Bitmap bitmap, Number xValue, Number yValue, Number widthValue, Number heightValue, int rotation) {
        double x = xValue.doubleValue();
        double y = yValue.doubleValue();
        double width = widthValue.doubleValue();
        double height = heightValue.doubleValue();
        // A null bitmap or a width or height of 0 or less draws nothing, so drawBarCode and
        // drawQrCode draw nothing when their code bitmap is null.
        if (bitmap == null || width <= 0 || height <= 0) {
            return;
        }
        canvas.save();
        rotate(canvas, x, y, width, height, rotation);
        // A null source rectangle takes the whole bitmap and stretches it into the box;
        // FILTER_BITMAP_FLAG smooths that scaling, unlike CommonBitmapUtil.flex.
        canvas.drawBitmap(bitmap, null, new RectF((float) x, (float) y, (float) (x + width), (float) (y + height)), new Paint(Paint.FILTER_BITMAP_FLAG));
        canvas.restore();
    }

    /**
     * 一维码：barWidth 为条的基础宽度（暂由框宽决定），fontSize 为码下文字高度，textPosition 0 文字在下、1 在上、2 无文字
     */
    public static void drawBarCode(Canvas canvas, String content, int barcodeType, Number xValue, Number yValue, Number widthValue,
                                   Number heightValue, Number barWidthValue, Number fontSizeValue, int textPosition, int rotation,
                                   int pageWidth, int pageHeight) {
        double x = xValue.doubleValue();
        double y = yValue.doubleValue();
        double width = widthValue.doubleValue();
        double height = heightValue.doubleValue();
        double barWidth = barWidthValue.doubleValue();
        double fontSize = fontSizeValue.doubleValue();
        // The code bitmap is made at the box size truncated to int, e.g. 120.6 × 40.9 becomes 120
        // × 40, then drawBitmap stretches it back to the exact box; fontSize, also truncated,
        // fills both size slots of createBarcode.
        Bitmap barcode = EncodeUtil.createBarcode(content, barcodeType, (int) width, (int) height, (int) fontSize,
                (int) fontSize, textPosition);
        drawBitmap(canvas, barcode, x, y, width, height, rotation);
    }

    public static void drawQrCode(Canvas canvas, String content, Number xValue, Number yValue, Number sizeValue, int rotation) {
        double x = xValue.doubleValue();
        double y = yValue.doubleValue();
        double size = sizeValue.doubleValue();
        // Size, truncated to int, sets both sides of the square code, which drawBitmap then places
        // at the untruncated size.
        Bitmap qrCode = EncodeUtil.createQrCode(content, (int) size, null);
        drawBitmap(canvas, qrCode, x, y, size, size, rotation);
    }

    public static void drawLine(Canvas canvas, Number startXValue, Number startYValue, Number endXValue, Number endYValue, Number lineWidthValue, int rotation) {
        // Zero dashWidth and dashGap make paint() skip the dash effect, giving a solid line; every
        // short overload below works the same way.
        drawLine(canvas, startXValue, startYValue, endXValue, endYValue, lineWidthValue, 0, 0, rotation);
    }

    /**
     * 直线：起点与终点之间，dashWidth 与 dashGap 大于 0 时为虚线
     */
    public static void drawLine(Canvas canvas, Number startXValue, Number startYValue, Number endXValue, Number endYValue, Number lineWidthValue,
                                Number dashWidthValue, Number dashGapValue, int rotation) {
        double startX = startXValue.doubleValue();
        double startY = startYValue.doubleValue();
        double endX = endXValue.doubleValue();
        double endY = endYValue.doubleValue();
        double lineWidth = lineWidthValue.doubleValue();
        double dashWidth = dashWidthValue.doubleValue();
        double dashGap = dashGapValue.doubleValue();
        // Lines always use the stroke style.
        Paint paint = paint(lineWidth, dashWidth, dashGap, false);
        canvas.save();
        // The pivot is the centre of the box spanned by the two ends: (10, 20) to (110, 20) with
        // rotation 90 pivots on (60, 20) and draws from (60, -30) to (60, 70).
        rotate(canvas, Math.min(startX, endX), Math.min(startY, endY), Math.abs(endX - startX), Math.abs(endY - startY), rotation);
        canvas.drawLine((float) startX, (float) startY, (float) endX, (float) endY, paint);
        canvas.restore();
    }

    public static void drawCircle(Canvas canvas, Number xValue, Number yValue, Number diameterValue, Number lineWidthValue, int fill) {
        drawCircle(canvas, xValue, yValue, diameterValue, lineWidthValue, 0, 0, fill);
    }

    /**
     * 圆：(x, y) 为外接正方形左上角，diameter 为直径
     */
    public static void drawCircle(Canvas canvas, Number xValue, Number yValue, Number diameterValue, Number lineWidthValue, Number dashWidthValue,
                                  Number dashGapValue, int fill) {
        double x = xValue.doubleValue();
        double y = yValue.doubleValue();
        double diameter = diameterValue.doubleValue();
        double lineWidth = lineWidthValue.doubleValue();
        double dashWidth = dashWidthValue.doubleValue();
        double dashGap = dashGapValue.doubleValue();
        // Circles take no rotation, so no save and restore are needed.
        Paint paint = paint(lineWidth, dashWidth, dashGap, fill == 1);
        float radius = (float) (diameter / 2);
        // A stroked circle shrinks its radius by half the line width to keep the stroke inside the
        // diameter box: diameter 100 and lineWidth 4 give radius 48, the stroke covering 46 to 50
        // from the centre. The inset uses the given width, while paint() raises the stroke to at
        // least 1.
        float inset = fill == 1 ? 0 : (float) (lineWidth / 2);
        canvas.drawCircle((float) (x + radius), (float) (y + radius), radius - inset, paint);
    }

    public static void drawOval(Canvas canvas, Number xValue, Number yValue, Number widthValue, Number heightValue, Number lineWidthValue,
                                int rotation, int fill) {
        drawOval(canvas, xValue, yValue, widthValue, heightValue, lineWidthValue, 0, 0, rotation, fill);
    }

    public static void drawOval(Canvas canvas, Number xValue, Number yValue, Number widthValue, Number heightValue, Number lineWidthValue,
                                Number dashWidthValue, Number dashGapValue, int rotation, int fill) {
        // Only the canvas call differs per shape, so drawFramed applies paint, rotation and inset
        // the same way to ovals, rectangles and rounded rectangles.
        drawFramed(canvas, xValue, yValue, widthValue, heightValue, lineWidthValue, dashWidthValue, dashGapValue, rotation, fill,
                (bounds, paint) -> canvas.drawOval(bounds, paint));
    }

    public static void drawRectangle(Canvas canvas, Number xValue, Number yValue, Number widthValue, Number heightValue, Number lineWidthValue,
                                     int rotation, int fill) {
        drawRectangle(canvas, xValue, yValue, widthValue, heightValue, lineWidthValue, 0, 0, rotation, fill);
    }

    public static void drawRectangle(Canvas canvas, Number xValue, Number yValue, Number widthValue, Number heightValue, Number lineWidthValue,
                                     Number dashWidthValue, Number dashGapValue, int rotation, int fill) {
        drawFramed(canvas, xValue, yValue, widthValue, heightValue, lineWidthValue, dashWidthValue, dashGapValue, rotation, fill,
                (bounds, paint) -> canvas.drawRect(bounds, paint));
    }

    public static void drawRoundRect(Canvas canvas, Number xValue, Number yValue, Number widthValue, Number heightValue, Number lineWidthValue,
                                     Number radiusValue, int rotation, int fill) {
        drawRoundRect(canvas, xValue, yValue, widthValue, heightValue, lineWidthValue, radiusValue, 0, 0, rotation, fill);
    }

    public static void drawRoundRect(Canvas canvas, Number xValue, Number yValue, Number widthValue, Number heightValue, Number lineWidthValue,
                                     Number radiusValue, Number dashWidthValue, Number dashGapValue, int rotation, int fill) {
        // One radius serves both axes of every corner, applied to the inset box that drawFramed
        // passes.
        float radius = radiusValue.floatValue();
        drawFramed(canvas, xValue, yValue, widthValue, heightValue, lineWidthValue, dashWidthValue, dashGapValue, rotation, fill,
                (bounds, paint) -> canvas.drawRoundRect(bounds, radius, radius, paint));
    }

    public static void drawText(Canvas canvas, String content, Number xValue, Number yValue, Number widthValue, Number heightValue,
                                Number lineSpacingValue, Number wordSpacingValue, float fontSize, byte fontStyle, int alignment,
                                int rotation, boolean autoShrink, String fontName) {
        // Typeface.create looks the name up as a family in NORMAL style; bold, italic and
        // underline come later from fontStyle as Paint settings.
        Typeface typeface = fontName == null || fontName.isEmpty() ? Typeface.DEFAULT : Typeface.create(fontName, Typeface.NORMAL);
        drawText(canvas, content, xValue, yValue, widthValue, heightValue, lineSpacingValue, wordSpacingValue, fontSize, fontStyle,
                alignment, rotation, autoShrink, typeface);
    }

    /**
     * 文本：在 (x, y, width, height) 框内按宽度换行；fontStyle 第 0 位加粗、第 1 位斜体、第 2 位下划线；
     * alignment 0 左、1 中、2 右；autoShrink 为 true 时字号缩小到文字放得进框内
     */
    public static void drawText(Canvas canvas, String content, Number xValue, Number yValue, Number widthValue, Number heightValue,
                                Number lineSpacingValue, Number wordSpacingValue, float fontSize, byte fontStyle, int alignment,
                                int rotation, boolean autoShrink, Typeface typeface) {
        double x = xValue.doubleValue();
        double y = yValue.doubleValue();
        double width = widthValue.doubleValue();
        double height = heightValue.doubleValue();
        double lineSpacing = lineSpacingValue.doubleValue();
        double wordSpacing = wordSpacingValue.doubleValue();
        // Null content or a width of 0 or less draws nothing, but a height of 0 or less still
        // draws; it only turns off auto shrink and clipping below.
        if (content == null || width <= 0) {
            return;
        }
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTypeface(typeface == null ? Typeface.DEFAULT : typeface);
        // Bits are independent: fontStyle 5 (binary 101) gives bold and underline. Bold is
        // synthetic and italic is a -0.25 skew, so both work with any typeface.
        paint.setFakeBoldText((fontStyle & 0x01) != 0);
        paint.setTextSkewX((fontStyle & 0x02) != 0 ? -0.25f : 0f);
        paint.setUnderlineText((fontStyle & 0x04) != 0);
        paint.setTextSize(fontSize);
        // Letter spacing is in ems, so pixels are divided by the font size: wordSpacing 2 with
        // fontSize 20 gives 0.1 em, 2 pixels. The ratio is fixed from the starting size, so auto
        // shrink narrows the spacing with the glyphs.
        if (wordSpacing > 0 && fontSize > 0) {
            paint.setLetterSpacing((float) (wordSpacing / fontSize));
        }
        // Any alignment other than 1 or 2, negatives included, takes ALIGN_NORMAL.
        Layout.Alignment align = alignment == 1 ? Layout.Alignment.ALIGN_CENTER
                : alignment == 2 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL;
        StaticLayout layout = layout(content, paint, (int) width, align, lineSpacing);
        // Each step lowers the size by one pixel and rebuilds the layout until it fits the height
        // or the size is 1 or less; going from 30 to 22 takes eight rebuilds. Text still too tall
        // is clipped below.
        while (autoShrink && height > 0 && layout.getHeight() > height && paint.getTextSize() > 1) {
            paint.setTextSize(paint.getTextSize() - 1);
            layout = layout(content, paint, (int) width, align, lineSpacing);
        }
        canvas.save();
        // Rotation comes first, pivoting on the box centre in page coordinates, then translate
        // moves the origin to the box corner where the layout draws; the other order would need
        // the pivot in box coordinates.
        rotate(canvas, x, y, width, height, rotation);
        canvas.translate((float) x, (float) y);
        if (height > 0) {
            // The clip uses the truncated box size, so lines below the box are cut off rather than
            // drawn over other elements.
            canvas.clipRect(new Rect(0, 0, (int) width, (int) height));
        }
        layout.draw(canvas);
        canvas.restore();
    }

    /**
     * 生成一维码位图：左右各留白 marginLeft / marginRight，isShowText 为 1 时码下显示内容
     */
    public static Bitmap generateBarCode(String text, int barCodeType, int width, int height, int marginLeft,
                                         int marginRight, int isShowText) {
        // Example: width 300, margins 20 and 20, height 100 give a 260-pixel code with text size
        // 20, a fifth of the height.
        int codeWidth = Math.max(1, width - marginLeft - marginRight);
        int textSize = Math.max(1, height / 5);
        // isShowText 1 maps to text position 0 and any other value to 2, the position codes
        // drawBarCode documents.
        Bitmap code = EncodeUtil.createBarcode(text, barCodeType, codeWidth, height, textSize, textSize, isShowText == 1 ? 0 : 2);
        // A null code gives a null result, not a blank bitmap.
        if (code == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // The code is stretched into the band between the margins at full height, leaving white
        // strips at both sides.
        canvas.drawBitmap(code, null, new Rect(marginLeft, 0, marginLeft + codeWidth, height), null);
        return bitmap;
    }

    /**
     * 内容为空时的一维码占位：白底框内按 size（如 "0.8"）的比例在 (sizeWidth, hw, hh) 区域画出条码外框
     */
    public static Bitmap generateEmptyBarCode(String content, String size, int barcodeType, int width, int height,
                                              int sizeWidth, int hw, int hh) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // The frame stroke is at least 1 pixel wide. Example: 200 × 80 with hw 10 and hh 5 draws
        // from (10, 5) to (190, 75); Math.max keeps the far corner at least 1 pixel past the near
        // one when the insets use up the whole size.
        Paint paint = paint(Math.max(1, sizeWidth), 0, 0, false);
        canvas.drawRect(hw, hh, Math.max(hw + 1, width - hw), Math.max(hh + 1, height - hh), paint);
        if (content != null && !content.isEmpty()) {
            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            float scale = 1f;
            try {
                // A size that is not a number, null included, throws here and falls back to scale
                // 1.
                scale = Float.parseFloat(size);
            } catch (Exception e) {
                scale = 1f;
            }
            // Text height is a fifth of the bitmap height times the scale, at least 1: height 80
            // with size "1.5" gives 24.
            textPaint.setTextSize(Math.max(1, height / 5f * scale));
            textPaint.setTextAlign(Paint.Align.CENTER);
            // The baseline sits one descent above the bottom frame line, so descenders end on it,
            // and the text is centred on the bitmap width.
            canvas.drawText(content, width / 2f, height - hh - textPaint.descent(), textPaint);
        }
        return bitmap;
    }

    /**
     * 框内图形（椭圆、矩形、圆角矩形）：按线宽与虚线取画笔，绕框中心旋转后在内缩半个线宽的框里画出
     */
    private static void drawFramed(Canvas canvas, Number xValue, Number yValue, Number widthValue, Number heightValue, Number lineWidthValue,
                                   Number dashWidthValue, Number dashGapValue, int rotation, int fill, FramedShape shape) {
        double x = xValue.doubleValue();
        double y = yValue.doubleValue();
        double width = widthValue.doubleValue();
        double height = heightValue.doubleValue();
        double lineWidth = lineWidthValue.doubleValue();
        Paint paint = paint(lineWidth, dashWidthValue.doubleValue(), dashGapValue.doubleValue(), fill == 1);
        canvas.save();
        rotate(canvas, x, y, width, height, rotation);
        // The pivot is the full box centre, which the inset box shares, so insetting after
        // rotating moves nothing off centre.
        shape.draw(inset(x, y, width, height, lineWidth, fill), paint);
        canvas.restore();
    }

    /**
     * A single method, so each shape's canvas call fits as a lambda.
     */
    private interface FramedShape {
        void draw(RectF bounds, Paint paint);
    }

    private static StaticLayout layout(String content, TextPaint paint, int width, Layout.Alignment align, double lineSpacing) {
        // Math.max(1, width) covers widths between 0 and 1, which drawText lets through but
        // truncates to 0. Negative spacing is raised to 0; it is added in pixels to each line's
        // normal height, with multiplier 1.
        return StaticLayout.Builder.obtain(content, 0, content.length(), paint, Math.max(1, width))
                .setAlignment(align)
                .setLineSpacing((float) Math.max(0, lineSpacing), 1f)
                .build();
    }

    private static Paint paint(double lineWidth, double dashWidth, double dashGap, boolean fill) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setStyle(fill ? Paint.Style.FILL : Paint.Style.STROKE);
        // Stroke width is at least 1 pixel even for a given width of 0 or less.
        paint.setStrokeWidth((float) Math.max(1, lineWidth));
        // Dashing needs both values above 0: dash 5 and gap 3 repeat 5 pixels drawn and 3 skipped
        // from phase 0, while dash 5 with gap 0 stays solid.
        if (dashWidth > 0 && dashGap > 0) {
            paint.setPathEffect(new DashPathEffect(new float[]{(float) dashWidth, (float) dashGap}, 0));
        }
        return paint;
    }

    private static RectF inset(double x, double y, double width, double height, double lineWidth, int fill) {
        // Strokes are centred on the path, so pulling each side in by half the width keeps the
        // outer edge on the given box: x 10, y 10, 100 × 50 with lineWidth 4 becomes (12, 12) to
        // (108, 58). Filled shapes keep the full box.
        float inset = fill == 1 ? 0 : (float) (lineWidth / 2);
        return new RectF((float) x + inset, (float) y + inset, (float) (x + width) - inset, (float) (y + height) - inset);
    }

    private static void rotate(Canvas canvas, double x, double y, double width, double height, int rotation) {
        // Rotation 0 skips the call; any other degree value is applied as given, not only
        // multiples of 90, turning clockwise about the box centre.
        if (rotation != 0) {
            canvas.rotate(rotation, (float) (x + width / 2), (float) (y + height / 2));
        }
    }
}
