/*
 * Turns text into Android bitmaps of one-dimensional barcodes or QR codes, optionally with
 * human-readable text and a centred logo. For a barcode, createBarcode first formats the content
 * with BarCodeUtil and measures the symbol's module count. It encodes the bars with ZXing,
 * rescales them to the requested width, then hands the bitmap to showContent to add a text strip.
 * For a QR code, createQrCode encodes a square matrix, may stretch it through CommonBitmapUtil,
 * then passes it to addLogo. The two public width getters repeat the measuring step so callers can
 * size output ahead of time; the class holds no state between calls.
 */
package com.melbebex.www.jcprintersdk.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.text.TextPaint;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.CodaBarWriter;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.Code93Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.oned.ITFWriter;
import com.google.zxing.oned.UPCEWriter;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * Stateless holder of static helpers; the int constants below are the codeType values that callers
 * pass into createBarcode and getBarCodeStandardWidth.
 */
public class EncodeUtil {

    /**
     * Type codes switched on in createBarcode, processingContent, showContent and
     * getBarCodeStandardWidth; any value outside 20..28 takes the default branch and is drawn as
     * Code 128.
     */
    private static final int CODE_128 = 20;//code128
    private static final int UPC_A = 21;//UPCA
    private static final int UPC_E = 22;//UPCE
    private static final int EAN_13 = 23;//EAN_13
    private static final int EAN_8 = 24;//EAN_8
    private static final int CODE_39 = 25;//Code 39
    private static final int CODE_93 = 26;//Code 93
    private static final int CODABAR = 27;//codabar
    private static final int ITF = 28;//ITF

    /**
     * processingContent appends a computed check digit only when the content length equals exactly
     * one of these values for its type, e.g. 12 characters for EAN_13.
     */
    private static final int UPC_A_NEED_FILL_LENGTH = 11;//UPCA_不带校验位需要填充的长度
    private static final int UPC_E_NEED_FILL_LENGTH = 7;//UPCE_不带校验位需要填充的长度
    private static final int EAN_13_NEED_FILL_LENGTH = 12;//EAN_13_不带校验位需要填充的长度
    private static final int EAN_8_NEED_FILL_LENGTH = 7;//EAN_8_不带校验位需要填充的长度

    /**
     *
     * @param contents 条码内容
     * @param codeType 条码类型
     *                 CODE_128 = 20;//code128
     *                 UPC_A = 21;//UPCA
     *                 UPC_E = 22;//UPCE
     *                 EAN_13 = 23;//EAN_13
     *                 EAN_8 = 24;//EAN_8
     *                 CODE_39 = 25;//Code 39
     *                 CODE_93 = 26;//Code 93
     *                 CODABAR = 27;//codabar
     *                 ITF = 28;//ITF
     * @param desiredWidth  期望图片生成宽度
     * @param desiredHeight 期望图片生成高度
     * @param textSize      文字字体大小
     * @param textMaxHeight 文字字体高度的最大值
     * @param textPlace     文字摆放位置（0：底部居中, 1:头部居中,2:四边无内容）
     */
    public static Bitmap createBarcode(String contents, int codeType, int desiredWidth, int desiredHeight, int textSize, int textMaxHeight, int textPlace) {
        // An empty relation text makes the 8-argument overload draw the processed barcode content
        // itself as the caption.
        return createBarcode(contents, "", codeType, desiredWidth, desiredHeight, textSize, textMaxHeight, textPlace);
    }

    /**
     * @param contents          条码内容
     * @param strContentRelation 条码文字
     * @param codeType          条码类型
     * @param desiredWidth      期望图片生成宽度
     * @param desiredHeight     期望图片生成高度
     * @param textSize          文字字体大小
     * @param textMaxHeight     文字字体高度的最大值
     * @param textPlace         文字摆放位置（0：底部居中, 1:头部居中,2:四边无内容）
     */
    public static Bitmap createBarcode(String contents, String strContentRelation, int codeType, int desiredWidth,
                                       int desiredHeight, int textSize, int textMaxHeight, int textPlace) {

        // Caption text derived by processingContent; it is only drawn, never encoded, since the
        // matrix is built from contents.
        String needGenerateBarcodeContents = "";//需要生成条形码的内容

        try {
            // Formatting happens before any measuring, so the standard width and the encoded
            // matrix both come from the same string.
            contents = BarCodeUtil.barcodeContentFormat(codeType, contents);
            BitMatrix matrix = null;
            Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>(3);
            hints.put(EncodeHintType.CHARACTER_SET, "uft-8"); // 文字编码
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H); // 容错级别
            // With zero margin no quiet-zone modules are added, so the matrix contains only the
            // modules counted by the writer's own encode array.
            hints.put(EncodeHintType.MARGIN, 0);  // 设置空白边距的宽度
            // Stays true when the matrix was encoded at a rounded-up width and must later be
            // rescaled to desiredWidth; each exact-width branch clears it.
            boolean needFlip = true;
            int barcodeStandardWidth;
            // A zero width or height returns null before any encoding; negative sizes are not
            // checked here.
            if (desiredHeight == 0 || desiredWidth == 0) {
                return null;
            }
            float barcodeDesiredHeight = desiredHeight;
            // Placement 2 has no text, so the bars take the full height; otherwise a strip of
            // textMaxHeight is reserved, e.g. 100 high with a 20 text limit leaves 80 rows of
            // bars.
            if (textPlace == 2) {
                barcodeDesiredHeight = desiredHeight;
            } else {
                barcodeDesiredHeight = desiredHeight - textMaxHeight;
            }
            // When textMaxHeight is at least desiredHeight, the reservation is dropped and the
            // bars fill the full height, so any caption is drawn over them.
            if(barcodeDesiredHeight <= 0){
                barcodeDesiredHeight = desiredHeight;
            }
            switch (codeType) {
                case CODE_128:
                    // The standard width is the length of the writer's boolean module array, i.e.
                    // the number of narrowest-bar modules in the symbol.
                    barcodeStandardWidth = (new Code128Writer()).encode(contents).length;//根据不同条码类型获取生成条码每条形码起始码的标准宽度
                    // Example: 67 modules and a desired width of 200 encode at 201 (three whole
                    // pixels per module), then scale down to 200. A width of 134, or any width at
                    // or below 67, is encoded directly without rescaling.
                    if (isNotMultiplesOfStandardWidth(desiredWidth, barcodeStandardWidth)) {
                        matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.CODE_128, getNeedGenerateBarcodeWidth(desiredWidth, barcodeStandardWidth), (int) barcodeDesiredHeight, hints);
                    } else {
                        matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.CODE_128, desiredWidth, (int) barcodeDesiredHeight, hints);
                        needFlip = false;
                    }
                    break;
                case UPC_A:
                    barcodeStandardWidth = (new EAN13Writer()).encode("0" + contents).length;//UPCA按首部补“0”的EAN13计算标准宽度
                    int upca_needGenerateBarcodeWidth;
                    if (isNotMultiplesOfStandardWidth(desiredWidth, barcodeStandardWidth)) {
                        upca_needGenerateBarcodeWidth = (desiredWidth / barcodeStandardWidth + 1) * barcodeStandardWidth;
                        matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.UPC_A, upca_needGenerateBarcodeWidth, (int) barcodeDesiredHeight, hints);
                    } else {
                        matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.UPC_A, desiredWidth, desiredHeight, hints);
                        needFlip = false;
                    }
                    break;
                case UPC_E:
                    barcodeStandardWidth = (new UPCEWriter()).encode(contents).length;
                    int upce_needGenerateBarcodeWidth;
                    if (isNotMultiplesOfStandardWidth(desiredWidth, barcodeStandardWidth)) {
                        upce_needGenerateBarcodeWidth = (desiredWidth / barcodeStandardWidth + 1) * barcodeStandardWidth;
                        matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.UPC_E, upce_needGenerateBarcodeWidth, (int) barcodeDesiredHeight, hints);
                    } else {
                        matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.UPC_E, desiredWidth, (int) barcodeDesiredHeight, hints);
                        needFlip = false;
                    }
                    break;
                case EAN_13:
                    barcodeStandardWidth = (new EAN13Writer()).encode(contents).length;
                    int ean13_needGenerateBarcodeWidth = 0;
                    if (isNotMultiplesOfStandardWidth(desiredWidth, barcodeStandardWidth)) {
                        ean13_needGenerateBarcodeWidth = (desiredWidth / barcodeStandardWidth + 1) * barcodeStandardWidth;
                        matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.EAN_13, ean13_needGenerateBarcodeWidth, desiredHeight, hints);
                    } else {
                        matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.EAN_13, desiredWidth, desiredHeight, hints);
                        needFlip = false;
                    }
                    break;
                case EAN_8:
                    barcodeStandardWidth = (new EAN8Writer()).encode(contents).length;
                    int ean8_needGenerateBarcodeWidth;
                    if (isNotMultiplesOfStandardWidth(desiredWidth, barcodeStandardWidth)) {
                        ean8_needGenerateBarcodeWidth = (desiredWidth / barcodeStandardWidth + 1) * barcodeStandardWidth;
                        matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.EAN_8, ean8_needGenerateBarcodeWidth, (int) barcodeDesiredHeight, hints);
                    } else {
                        matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.EAN_8, desiredWidth, (int) barcodeDesiredHeight, hints);
                        needFlip = false;
                    }
                    break;
                case CODE_39:
                    barcodeStandardWidth = (new Code39Writer()).encode(contents).length;
                    int code39_needGenerateBarcodeWidth;
                    if (isNotMultiplesOfStandardWidth(desiredWidth, barcodeStandardWidth)) {
                        code39_needGenerateBarcodeWidth = (desiredWidth / barcodeStandardWidth + 1) * barcodeStandardWidth;
                        matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.CODE_39, code39_needGenerateBarcodeWidth, (int) barcodeDesiredHeight, hints);
                    } else {
                        matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.CODE_39, desiredWidth, (int) barcodeDesiredHeight, hints);
                        needFlip = false;
                    }
                    break;
                case CODE_93:
                    barcodeStandardWidth = (new Code93Writer()).encode(contents).length;
                    int code93_needGenerateBarcodeWidth;
                    if (isNotMultiplesOfStandardWidth(desiredWidth, barcodeStandardWidth)) {
                        code93_needGenerateBarcodeWidth = (desiredWidth / barcodeStandardWidth + 1) * barcodeStandardWidth;
                        matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.CODE_93, code93_needGenerateBarcodeWidth, (int) barcodeDesiredHeight, hints);
                    } else {
                        matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.CODE_93, desiredWidth, (int) barcodeDesiredHeight, hints);
                        needFlip = false;
                    }
                    break;
                case CODABAR:
                    barcodeStandardWidth = (new CodaBarWriter()).encode(contents).length;
                    int codabar_needGenerateBarcodeWidth;
                    if (isNotMultiplesOfStandardWidth(desiredWidth, barcodeStandardWidth)) {
                        codabar_needGenerateBarcodeWidth = (desiredWidth / barcodeStandardWidth + 1) * barcodeStandardWidth;
                        matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.CODABAR, codabar_needGenerateBarcodeWidth, (int) barcodeDesiredHeight, hints);
                    } else {
                        matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.CODABAR, desiredWidth, (int) barcodeDesiredHeight, hints);
                        needFlip = false;
                    }
                    break;
                case ITF:
                    barcodeStandardWidth = (new ITFWriter()).encode(contents).length;
                    int itf_needGenerateBarcodeWidth;
                    if (isNotMultiplesOfStandardWidth(desiredWidth, barcodeStandardWidth)) {
                        itf_needGenerateBarcodeWidth = (desiredWidth / barcodeStandardWidth + 1) * barcodeStandardWidth;
                        matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.ITF, itf_needGenerateBarcodeWidth, (int) barcodeDesiredHeight, hints);
                    } else {
                        matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.ITF, desiredWidth, (int) barcodeDesiredHeight, hints);
                        needFlip = false;
                    }
                    break;
                default:
                    barcodeStandardWidth = (new Code128Writer()).encode(contents).length;//Code128
                    int code128_needGenerateBarcodeWidth;
                    if (isNotMultiplesOfStandardWidth(desiredWidth, barcodeStandardWidth)) {
                        code128_needGenerateBarcodeWidth = (desiredWidth / barcodeStandardWidth + 1) * barcodeStandardWidth;
                        matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.CODE_128, code128_needGenerateBarcodeWidth, (int) barcodeDesiredHeight, hints);
                    } else {
                        matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.CODE_128, desiredWidth, (int) barcodeDesiredHeight, hints);
                        needFlip = false;
                    }
                    break;
            }

            // The width is read back from the matrix instead of assumed, because the encoded width
            // can differ from the one requested.
            int w = matrix != null ? matrix.getWidth() : 0;
            // Only barcodeDesiredHeight rows are copied, leaving room for text inside the final
            // desiredHeight.
            int h = (int) barcodeDesiredHeight;

            // Unset entries stay 0, which is fully transparent in ARGB, so only bar modules become
            // opaque black.
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    if (matrix == null) {
                        return null;
                    }
                    if (matrix.get(x, y)) {
                        pixels[y * w + x] = Color.BLACK;
                    }
                }
            }

            // ARGB_8888 keeps the transparent background produced by the zero-filled pixel array.
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);


            //倍数变换
            if (needFlip) {
                //创建一个宽度以期望值宽度为基准的bitmap对象 给bitmap进行平铺
                Matrix matrixBar = new Matrix();
                // Scales only horizontally by desiredWidth / w, e.g. 200 / 201, with filtering on;
                // the height stays at h.
                matrixBar.postScale((float) desiredWidth / (float) w, (float) 1);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrixBar, true);
                needGenerateBarcodeContents = processingContent(contents, codeType, contents.length());
                // With textSize 0 or less, the bars are returned without text at
                // barcodeDesiredHeight. A blank or whitespace-only relation text falls back to the
                // processed content.
                if (textSize > 0) {//带文字条码
                    if (strContentRelation != null && !"".equals(strContentRelation.trim())) {
                        bitmap = showContent(codeType, bitmap, strContentRelation, desiredHeight, textSize, textMaxHeight, textPlace);
                    } else {
                        bitmap = showContent(codeType, bitmap, needGenerateBarcodeContents, desiredHeight, textSize, textMaxHeight, textPlace);
                    }
                }
            } else {
                // Same captioning as the branch above, minus the rescale, since the matrix was
                // already encoded at desiredWidth.
                needGenerateBarcodeContents = processingContent(contents, codeType, contents.length());
                if (textSize > 0) {//带文字条码
                    if (strContentRelation != null && !"".equals(strContentRelation.trim())) {
                        bitmap = showContent(codeType, bitmap, strContentRelation, desiredHeight, textSize, textMaxHeight, textPlace);
                    } else {
                        bitmap = showContent(codeType, bitmap, needGenerateBarcodeContents, desiredHeight, textSize, textMaxHeight, textPlace);
                    }
                }
            }
            return bitmap;
        } catch (WriterException e) {
        }
        // Only WriterException is caught and turned into null; other exceptions thrown by the
        // writers, such as for content a format rejects, reach the caller.
        return null;
    }

    /**
     * 获取需要生成条码的宽度
     *
     * @param desiredWidth      用户指定生成条码宽度
     * @param barcodeStandardWidth 每条码起始码的标准宽度
     */
    private static int getNeedGenerateBarcodeWidth(int desiredWidth, int barcodeStandardWidth) {
        // Smallest multiple of the standard width strictly above the desired width: 200 with 67
        // gives (2 + 1) * 67 = 201.
        return (desiredWidth / barcodeStandardWidth + 1) * barcodeStandardWidth;
    }

    /**
     * 判断是否不是标准宽度的倍数（超过一个标准宽度）
     *
     * @param desiredWidth      用户指定生成条码宽度
     * @param barcodeStandardWidth 每条码起始码的标准宽度
     */
    private static boolean isNotMultiplesOfStandardWidth(int desiredWidth, int barcodeStandardWidth) {
        // True only when the desired width exceeds one standard width and is not an exact
        // multiple: 200 vs 67 is true, 134 vs 67 is false, and 50 vs 67 is false.
        return desiredWidth > barcodeStandardWidth && (desiredWidth % barcodeStandardWidth != 0);
    }

    /**
     * 处理条码内容
     * CODABAR:“*”开头或结尾变成“A”/“B”/“C”/“D”开头结尾,“E”、“N”、“T”开头结尾进行替换
     * UPC_A：校验位只能数字0-9，需要重新构建需要生成条码的不带校验区的内容，并将在最后添加校验位
     * UPC_E：校验位只能数字0-9，需要重新构建需要生成条码的不带校验区的内容，并将在最后添加校验位
     * EAN_13：校验位只能数字0-9，需要重新构建需要生成条码的不带校验区的内容，并将在最后添加校验位
     * EAN_8：校验位只能数字0-9，需要重新构建需要生成条码的不带校验区的内容，并将在最后添加校验位
     *
     * @param contents 条码内容
     * @param codeType 条码类型
     * @param length   contents的长度
     */
    private static String processingContent(String contents, int codeType, int length) {
        // Builds the caption text only. EAN/UPC content missing its check digit is completed,
        // Codabar content gets valid start and stop letters, and every other type is returned as
        // is.
        String needGenerateBarcodeContents;
        // The check digit from BarCodeUtil is appended only at the exact no-check length; for
        // example, a 13-character EAN_13 string is returned unchanged by the final else.
        if ((UPC_A == codeType && UPC_A_NEED_FILL_LENGTH == length)) {
            needGenerateBarcodeContents = contents + BarCodeUtil.getCheckNumber(codeType, contents);
        } else if ((UPC_E == codeType && UPC_E_NEED_FILL_LENGTH == length)) {
            needGenerateBarcodeContents = contents + BarCodeUtil.getCheckNumber(codeType, contents);
        } else if ((EAN_13 == codeType && EAN_13_NEED_FILL_LENGTH == length)) {
            needGenerateBarcodeContents = contents + BarCodeUtil.getCheckNumber(codeType, contents);
        } else if ((EAN_8 == codeType && EAN_8_NEED_FILL_LENGTH == length)) {
            needGenerateBarcodeContents = contents + BarCodeUtil.getCheckNumber(codeType, contents);
        } else if (CODE_39 == codeType) {
            needGenerateBarcodeContents = contents;
        } else if (CODABAR == codeType) {
            // A single character cannot carry both start and stop letters, so it is wrapped, e.g.
            // "5" becomes "A5A".
            if (1 == length) {
                contents = "A" + contents + "A";
                needGenerateBarcodeContents = contents;
            } else {
                String header = contents.substring(0, 1);
                String tailer = contents.substring(length - 1, length);
                // Unequal end characters, or equal ones outside A B C D T N * E, get A added at
                // both ends: "1234" becomes "A1234A".
                if (!header.equals(tailer) || !header.matches("[ABCDTN*E]")) {
                    contents = "A" + contents + "A";
                } else {
                    // Matching T, N, * or E ends are replaced with A, B, C or D respectively, e.g.
                    // "T123T" becomes "A123A". Matching A to D ends are kept unchanged.
                    if (header.equals("T")) {
                        contents = "A" + contents.substring(1, length - 1) + "A";
                    } else if (header.equals("N")) {
                        contents = "B" + contents.substring(1, length - 1) + "B";
                    } else if (header.equals("*")) {
                        contents = "C" + contents.substring(1, length - 1) + "C";
                    } else if (header.equals("E")) {
                        contents = "D" + contents.substring(1, length - 1) + "D";
                    }
                }
            }
            needGenerateBarcodeContents = contents;
        } else {
            needGenerateBarcodeContents = contents;
        }
        return needGenerateBarcodeContents;

    }

    /**
     * 创建带文字内容的条码bitmap
     *
     * @param bitmap        条码bitmap
     * @param contents      条码内容
     * @param desiredHeight 图片目标高度
     * @param textSize      文字的大小
     * @param textMaxHeight 文字字体高度的最大值
     * @param textPlace     文字摆放位置
     */
    private static Bitmap showContent(int codeType, Bitmap bitmap, String contents, int desiredHeight, int textSize, int textMaxHeight, int textPlace) {
        // A null result here also becomes createBarcode's return value, so an empty caption with
        // textSize above 0 yields null, not a plain barcode.
        if (TextUtils.isEmpty(contents) || bitmap == null) {
            return null;
        }
        TextPaint tp = new TextPaint();//文字画笔
        Paint.FontMetrics fm;
        tp.setColor(Color.BLACK);
        // With anti-aliasing and dithering off, glyphs are drawn in solid black pixels without
        // grey edge pixels.
        tp.setAntiAlias(false);
        tp.setDither(false);
        tp.setHinting(Paint.HINTING_ON);
        tp.setStyle(Paint.Style.FILL);
        tp.setTextSize(textSize);
        int bitmapWidth = bitmap.getWidth();

        //这几种条码的文字不放在头部，改为底部居中
        if (EAN_8 == codeType || UPC_E == codeType || UPC_A == codeType || EAN_13 == codeType) {
            // Only the top placement is remapped for these four types; placements 0 and 2 pass
            // through unchanged.
            if (textPlace == 1) {
                textPlace = 0;
            }
        }

        fm = tp.getFontMetrics();
        //当字的高度大于给定最大高度时，一直减小字的大小
        float fontSizeHeight = fm.bottom - fm.top;
        // Lowers the size one step at a time until the line height (bottom minus top) fits
        // textMaxHeight. A limit of 0 or less disables this, and the size never goes below 1.
        while (textMaxHeight > 0 && fontSizeHeight > textMaxHeight) {
            if (--textSize > 0) {
                tp.setTextSize(textSize);
                fm = tp.getFontMetrics();
                fontSizeHeight = fm.bottom - fm.top;
            } else {
                break;
            }
        }

        //画文字
        float textPostitionY = desiredHeight - fm.descent;
        int textWidth = (int) tp.measureText(contents);
        // Text wider than the barcode is cut and ended with an ellipsis so it fits the bitmap
        // width; the font size is not reduced for width.
        if (textWidth > bitmapWidth) {//若文字太长，则缩略。
            contents = TextUtils.ellipsize(contents, tp, bitmapWidth, TextUtils.TruncateAt.END).toString();
        }

        // The result is always as wide as the barcode bitmap and desiredHeight tall, whatever the
        // placement.
        Bitmap newBitmap = Bitmap.createBitmap(bitmapWidth, desiredHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas();
        canvas.setBitmap(newBitmap);

        if (textPlace == 0) {
            // Bars start at the top, and the text sits in the bottom strip that createBarcode
            // reserved by shortening the bars.
            canvas.drawBitmap(bitmap, 0, 0, null);
            tp.setTextAlign(Paint.Align.CENTER);//居中画
            canvas.drawText(contents, bitmapWidth / 2.0f, textPostitionY, tp);
        } else if (textPlace == 1) {
            tp.setTextAlign(Paint.Align.CENTER);//居中画
            // A baseline at minus the ascent puts the text top at y = 0; the bars are then shifted
            // down by textMaxHeight to sit below the reserved strip.
            canvas.drawText(contents, bitmapWidth / 2.0f, 0.0f - fm.ascent, tp);
            canvas.drawBitmap(bitmap, 0, textMaxHeight, null);
        } else if (textPlace == 2) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        canvas.save();
        canvas.restore();

        return newBitmap;
    }

    /**
     * Lays out EAN-13 text in its split style: the first digit goes in a left margin, and two
     * groups of six digits go under the left and right halves. It erases the bar bottoms there and
     * redraws everything onto a desiredWidth by desiredHeight bitmap. The content needs at least
     * 13 characters for the substrings below.
     */
    private static Bitmap showEan13Content(Bitmap barcodeBitmap, String contents, int desiredWidth, int desiredHeight, int textSize, int textMaxHeight) {
        if (TextUtils.isEmpty(contents) || barcodeBitmap == null) {
            return null;
        }
        Paint tp = new Paint();//文字画笔
        Paint.FontMetrics fm;
        tp.setColor(Color.BLACK);
        tp.setAntiAlias(false);
        tp.setDither(false);
        tp.setHinting(Paint.HINTING_ON);
        tp.setStyle(Paint.Style.FILL);
        tp.setTextSize(textSize);
        int bitmapWidth = barcodeBitmap.getWidth();

        // The space between the desired and barcode widths becomes the left margin for the first
        // digit. If the barcode is wider, the width is recomputed as 100/95 of it, e.g. 190 px
        // gives 200 and a margin of 10.
        double spaceWidth = (desiredWidth - bitmapWidth);
        if (spaceWidth < 0) {//条码宽度大于期望宽度时
            desiredWidth = bitmapWidth * 100 / 95;//根据比例计算23的条码的期望宽度
            spaceWidth = desiredWidth - bitmapWidth;
        }
        //按95个模块的比例计算各部分宽度
        double digitWidth = 42.0 / 95 * bitmapWidth;//数字宽度
        double spaceFirstStandardWidth = 3.0 / 95 * bitmapWidth;//首部空白宽度
        double spaceMidddleStandardWidth = 5.0 / 95 * bitmapWidth;//中间空白宽度
        double spaceTailStandardWidth = 84.0 / 95 * bitmapWidth;//中间数字允许的最大宽度

        //缩小文字，使首位数字宽度不超过左侧空白宽度
        tp.setTextSize(textSize);
        String headerContent = contents.substring(0, 1);
        int headerWidth = (int) tp.measureText(headerContent);

        // Shrinks the font until the first digit is no wider than the left margin, stopping at
        // size 1.
        while (headerWidth > spaceWidth && spaceWidth >= 0) {
            if (--textSize > 0) {
                tp.setTextSize(textSize);
                headerWidth = (int) tp.measureText(headerContent);
            } else {
                break;
            }
        }

        //当字的高度大于给定最大高度时，一直减小字的大小
        fm = tp.getFontMetrics();
        float fontSizeHeight = fm.bottom - fm.top;
        // Then keeps shrinking while the line height exceeds textMaxHeight, exactly as in
        // showContent.
        while (textMaxHeight > 0 && fontSizeHeight > textMaxHeight) {
            if (--textSize > 0) {
                tp.setTextSize(textSize);
                fm = tp.getFontMetrics();
                fontSizeHeight = fm.bottom - fm.top;
            } else {
                break;
            }
        }

        // The last size check bounds the measured width by 84 of 95 modules. Each step refreshes
        // the font metrics, because the baseline below depends on them.
        String mContent = contents.substring(1, contents.length() - 1);
        float mContentWidth = tp.measureText(mContent);
        while ((int) mContentWidth > spaceTailStandardWidth && spaceTailStandardWidth >= 0) {//若文字太长，则缩小字号
            if (--textSize > 0) {
                tp.setTextSize(textSize);
                fm = tp.getFontMetrics();
                mContentWidth = tp.measureText(contents);
            } else {
                break;
            }
        }


        // The baseline sits so the descent touches the bottom of the output; textHeight is the
        // full line height used for the erase rectangles.
        float textPostitionY = desiredHeight - fm.descent;
        float fTextHeight = fm.bottom - fm.top;
        int textHeight = (int) fTextHeight;

        // Draws directly into barcodeBitmap, so the caller's bitmap is altered and must be
        // mutable.
        Canvas canvas = new Canvas(barcodeBitmap);
        // DST_OUT with an opaque paint clears the covered destination pixels to transparent
        // instead of painting white.
        tp.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        tp.setColor(Color.parseColor("#ffffff"));
        tp.setStyle(Paint.Style.FILL);

        //把条形码上的文字擦掉
        canvas.drawRect((float) (spaceFirstStandardWidth), (float) barcodeBitmap.getHeight() - textHeight, (float) (spaceFirstStandardWidth + digitWidth), (float) barcodeBitmap.getHeight(),
                tp);
        // Together with the rectangle above, this clears a textHeight strip at the bottom under
        // modules 3 to 45 and 50 to 92. The guard bars stay full length; e.g. for a 95 px barcode,
        // x 3..45 and 50..92 are cleared.
        canvas.drawRect((float) (spaceFirstStandardWidth + digitWidth + spaceMidddleStandardWidth), (float) barcodeBitmap.getHeight() - textHeight, (float) (spaceFirstStandardWidth + digitWidth * 2 + spaceMidddleStandardWidth),
                (float) barcodeBitmap.getHeight(), tp);


        // Uses the possibly recomputed desiredWidth, so the output is always the barcode width
        // plus the left margin.
        Bitmap newBitmap = Bitmap.createBitmap(desiredWidth, desiredHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(newBitmap);
        // Returns to normal source-over drawing in black for the text on the new bitmap.
        tp.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        tp.setColor(Color.parseColor("#000000"));

        // The first digit is centred in the margin at spaceWidth / 2, and the barcode is drawn
        // shifted right by spaceWidth.
        tp.setTextAlign(Paint.Align.CENTER);//居中画
        //左边首位数字
        canvas1.drawText(headerContent, (float) (spaceWidth / 2.0), textPostitionY, tp);
        //中间条码
        canvas1.drawBitmap(barcodeBitmap, (float) spaceWidth, 0, null);
        //左边六位数字
        String mHeaderContent = contents.substring(1, 7);
        // The left group is centred over modules 3 to 45, i.e. at spaceWidth plus 24/95 of the
        // barcode width.
        canvas1.drawText(mHeaderContent, (float) (spaceWidth + spaceFirstStandardWidth + digitWidth / 2.0), textPostitionY, tp);
        //右边六位数字
        String mTailContent = contents.substring(7, 13);
        // The right group is centred at spaceWidth plus 3 + 5 + 63 = 71/95 of the barcode width,
        // the middle of modules 50 to 92.
        canvas1.drawText(mTailContent, (float) (spaceWidth + spaceFirstStandardWidth + spaceMidddleStandardWidth + digitWidth * 3.0 / 2.0), textPostitionY, tp);

        return newBitmap;
    }

    //给bitmap添加一个logo
    private static Bitmap addLogo(Bitmap srcBitmap, Bitmap logoBitmap) {
        // A null source gives null, while a missing or zero-sized logo returns the source
        // unchanged; a zero-sized source gives null.
        if (srcBitmap == null) {
            return null;
        }
        if (logoBitmap == null) {
            return srcBitmap;
        }

        int srcWidth = srcBitmap.getWidth();
        int srcHeight = srcBitmap.getHeight();
        int logoWidth = logoBitmap.getWidth();
        int logoHeight = logoBitmap.getHeight();

        if (srcWidth == 0 || srcHeight == 0) {
            return null;
        }
        if (logoWidth == 0 || logoHeight == 0) {
            return srcBitmap;
        }
        //logo缩放为二维码宽度的1/5
        float scaleFactor = srcWidth * 1.0f / 5 / logoWidth;
        // The logo is drawn onto a copy, so the source bitmap itself is not modified.
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);//得到一个背景图
        try {
            Canvas canvas = new Canvas(bitmap);//创建一个空白的画布
            canvas.drawBitmap(srcBitmap, 0, 0, null);//把二维码画到画布上
            // Scaling about the centre by srcWidth / 5 / logoWidth keeps the centred logo centred
            // and makes it one fifth of the source width. For example, a 250 px code and a 100 px
            // logo give 0.5, so the logo is 50 px; its height scales by the same factor.
            canvas.scale(scaleFactor, scaleFactor, srcWidth / 2, srcHeight / 2);//以中心缩放画布
            canvas.drawBitmap(logoBitmap, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null);//把logo图添加到画布当中
            return bitmap;
        } catch (Exception e) {
            // Any drawing failure returns null instead of a partial image.
            e.getStackTrace();
            return null;
        }
    }

    /**
     * 生成标准二维码
     *
     * @param contents    二维码内容
     * @param desiredSize 图片目标宽度
     * @param logoBitmap  logo图片
     */

    public static Bitmap createQrCode(String contents, int desiredSize, Bitmap logoBitmap) {
        try {
            // Null or empty content skips encoding and returns null.
            if (contents != null && !"".equals(contents)) {
                // 配置参数
                Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>(3);
                hints.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 文字编码
                // Level L gives the smallest symbol for the content; getQrCodeStandardWidth must
                // use the same level for its size to match.
                hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L); // 容错级别
                hints.put(EncodeHintType.MARGIN, 0);  // 设置空白边距的宽度
                // 生成二维码矩阵
                BitMatrix bitMatrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, desiredSize, desiredSize, hints);
                // The real matrix size is read back, since it can differ from desiredSize.
                int width = bitMatrix.getWidth();
                int height = bitMatrix.getHeight();
                int[] pixels = new int[width * height];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        if (bitMatrix.get(x, y)) {
                            pixels[y * width + x] = Color.BLACK;
                        }
                    }
                }
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

                // Only enlargement goes through CommonBitmapUtil.flex; a matrix at or above
                // desiredSize is used as is.
                if (desiredSize > width) {//生成的二维码小于目标尺寸时拉伸到目标尺寸
                    Bitmap bitmap1 = CommonBitmapUtil.flex(bitmap, desiredSize, desiredSize);
                    //判断logo是否存在
                    if (logoBitmap != null) {
                        return addLogo(bitmap1, logoBitmap);
                    } else {
                        return bitmap1;
                    }
                } else {
                    //判断logo是否存在
                    if (logoBitmap != null) {
                        return addLogo(bitmap, logoBitmap);
                    } else {
                        return bitmap;
                    }
                }
            }
        } catch (WriterException e) {
            // On a WriterException, the stack trace is printed and the method returns null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取标准二维码的标准尺寸
     *
     * @param contents 二维码内容
     */
    public static int getQrCodeStandardWidth(String contents) {
        try {
            // Encoding with a requested size of 0 and no margin makes the matrix width equal to
            // the QR symbol's own module count, which is returned as the standard width.
            if (contents != null && !TextUtils.isEmpty(contents)) {
                Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>(3);
                hints.put(EncodeHintType.CHARACTER_SET, "utf-8"); // 文字编码
                // Uses level L, the same level as createQrCode.
                hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L); // 容错级别
                hints.put(EncodeHintType.MARGIN, 0);  // 设置空白边距的宽度
                int tempWidht = 0;
                int tempHeight = 0;
                BitMatrix matrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, tempWidht, tempHeight, hints);
                int width = matrix.getWidth();
                return width;
            }
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Empty content or a WriterException gives 0.
        return 0;
    }

    /**
     * 获取标准条码宽度
     *
     * @param contents
     * @param codeType
     */
    public static int getBarCodeStandardWidth(String contents, int codeType) {
        int barcodeStandardWidth = 0;//条码的标准宽度
        // Null or empty content gives 0. The content is not run through
        // BarCodeUtil.barcodeContentFormat here, and exceptions from the writers are not caught.
        if (contents != null && !TextUtils.isEmpty(contents)) {
            switch (codeType) {
                case CODE_128:
                    barcodeStandardWidth = (new Code128Writer()).encode(contents).length;
                    break;
                case UPC_A:
                    // UPC-A is measured as EAN-13 with a leading 0, matching the measurement in
                    // createBarcode.
                    barcodeStandardWidth = (new EAN13Writer()).encode("0" + contents).length;
                    break;
                case UPC_E:
                    barcodeStandardWidth = (new UPCEWriter()).encode(contents).length;
                    break;
                case EAN_13:
                    barcodeStandardWidth = (new EAN13Writer()).encode(contents).length;
                    break;
                case EAN_8:
                    barcodeStandardWidth = (new EAN8Writer()).encode(contents).length;
                    break;
                case CODE_39:
                    barcodeStandardWidth = (new Code39Writer()).encode(contents).length;
                    break;
                case CODE_93:
                    barcodeStandardWidth = (new Code93Writer()).encode(contents).length;
                    break;
                case CODABAR:
                    barcodeStandardWidth = (new CodaBarWriter()).encode(contents).length;
                    break;
                case ITF:
                    barcodeStandardWidth = (new ITFWriter()).encode(contents).length;
                    break;
                default:
                    barcodeStandardWidth = (new Code128Writer()).encode(contents).length;
                    break;
            }
        }
        return barcodeStandardWidth;
    }
}
