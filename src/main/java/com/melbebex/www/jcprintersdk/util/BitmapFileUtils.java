/*
 * Prepares label images for printing through the jcImageSdkApi library, which is handed and
 * returns images as Base64 text. getTrimmingData converts the bitmap to Base64 and applies
 * margins. It then crops one or both sides by the excess that getTrimming finds over a width
 * limit, and thresholds to black and white in getBitmap. processingPictures thresholds first and
 * applies margins afterwards. Both return null for a null input and fall back to the input bitmap
 * when the final decode yields null.
 */
package com.melbebex.www.jcprintersdk.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.jingchen.jcimagesdk.jcImageSdkApi;

public class BitmapFileUtils {

    /**
     * 最大打印宽度B3S
     */
    public static int MAX_LABEL_WIDTH_B3S = 72;

    /**
     * 最大打印宽度B3
     */
    public static int MAX_LABEL_WIDTH_B3 = 74;

    /**
     * 最大打印宽度B21
     */
    public static int MAX_LABEL_WIDTH_B21 = 48;

    /**
     * 最大打印宽度B11-B50
     */
    public static int MAX_LABEL_WIDTH_B11_B50 = 48;

    /**
     * 最大打印宽度D11
     */
    public static int MAX_LABEL_WIDTH_D11 = 12;

    /**
     * 最大打印宽度P1
     */
    public static int MAX_LABEL_WIDTH_P1 = 56;

    /**
     * Values for cuttingPosition. getTrimmingData skips cropping for any other value, though
     * getTrimming treats such a value like a one-sided cut.
     */
    public static int CUTTING_POSITION_LEFT = 1;  // 左边裁剪
    public static int CUTTING_POSITION_RIGHT = 2; // 右边裁剪
    public static int CUTTING_POSITION_BOTH_SIDES = 3;  // 两边裁剪

    private static final String TAG = "BitmapFileUtils";


    /**
     * 图片处理-黑白像素值
     * @param bitmap 图片bitmap
     * @param threshold 黑白像素阈值
     * @param dataStr 图片base64数据
     * @return 返回黑白转换后的图片bitmap
     */
    private static Bitmap getBitmap(Bitmap bitmap, int threshold, String dataStr) {
        // The library result is read as Base64 text and decoded. If that yields null, the caller's
        // bitmap is returned as given, without the margin or crop work done on dataStr.
        byte[] bytes = jcImageSdkApi.thresholdImageProcess(dataStr, false, 1, 127, threshold, true);
        final String newData = new String(bytes);
        final Bitmap marginBitmap = Base64BitmapUtil.base64ToBitmap(newData);
        return marginBitmap == null ? bitmap : marginBitmap;
    }

    /**
     * 获取要裁剪的边长
     * @param rotating 旋转角度
     * @param labelWidth 标签宽度
     * @param labelHeight 标签高度
     * @param cuttingPosition 裁剪位置
     * @param maxLabelWidth 标签最大限制宽度
     * @return 返回裁剪的边长
     */
    private static int getTrimming(int rotating, int labelWidth, int labelHeight, int cuttingPosition, int maxLabelWidth) {
        int result;
        // At 90 or 270 degrees the label's height runs across the print width, so height is
        // compared instead of width. Both-sides cuts split the excess with integer division
        // (height 81, limit 72: 9 -> 4 per side); other positions remove all of it (width 80,
        // limit 72: 8).
        if (cuttingPosition == CUTTING_POSITION_BOTH_SIDES) {
            if (rotating == 90 || rotating == 270) {
                if (labelHeight > maxLabelWidth) {
                    result = (labelHeight - maxLabelWidth) / 2;
                } else {
                    result = 0;
                }
            } else {
                if (labelWidth > maxLabelWidth) {
                    result = (labelWidth - maxLabelWidth) / 2;
                } else {
                    result = 0;
                }
            }
        } else {
            if (rotating == 90 || rotating == 270) {
                if (labelHeight > maxLabelWidth) {
                    result = labelHeight - maxLabelWidth;
                } else {
                    result = 0;
                }
            } else {
                if (labelWidth > maxLabelWidth) {
                    result = labelWidth - maxLabelWidth;
                } else {
                    result = 0;
                }
            }
        }
        return result;
    }

    /**
     * 图片裁剪处理
     * @param rotating 旋转角度
     * @param labelWidth 标签宽度
     * @param labelHeight 标签高度
     * @param bitmap 图片bitmap
     * @param marTop 上边距
     * @param marLeft 左边距
     * @param marBottom 下边距
     * @param marRight 右边距
     * @param threshold 像素值
     * @param maxLabelWidth 标签最大限制宽度
     * @param cuttingPosition 裁剪位置
     * @return 返回处理过后的图片bitmap
     */
    public static Bitmap getTrimmingData(int rotating, int labelWidth, int labelHeight, Bitmap bitmap, int marTop, int marLeft, int marBottom, int marRight, int threshold, int maxLabelWidth, int cuttingPosition) {
        Bitmap result;
        if (bitmap == null) {
            return null;
        }

        // Margins are applied before cropping, so the crop acts on the margined image.
        byte[] bytes = jcImageSdkApi.imageMarginPro(Base64BitmapUtil.bitmapToBase64(bitmap), marTop, marLeft, marBottom, marRight);
        String dataStr = new String(bytes);
        // The limit handed to getTrimming is maxLabelWidth multiplied by threshold; a zero result
        // skips cropping.
        int trimming = getTrimming(rotating, labelWidth, labelHeight, cuttingPosition, maxLabelWidth * threshold);

        if (trimming == 0) {
            result = getBitmap(bitmap, threshold, dataStr);
        } else {
            // The trim goes in the third argument for left and the fifth for right, the left and
            // right places of the margin call. An unknown position skips the crop but still
            // thresholds.
            if (cuttingPosition == CUTTING_POSITION_RIGHT) { // 右边裁剪
                bytes = jcImageSdkApi.imageCrop(dataStr, 0, 0, 0, trimming);
            } else if (cuttingPosition == CUTTING_POSITION_LEFT) {// 左边裁剪
                bytes = jcImageSdkApi.imageCrop(dataStr, 0, trimming, 0, 0);
            } else if (cuttingPosition == CUTTING_POSITION_BOTH_SIDES) { // 两边裁剪
                bytes = jcImageSdkApi.imageCrop(dataStr, 0, trimming, 0, trimming);
            } else {
                return getBitmap(bitmap, threshold, dataStr);
            }
            result = getBitmap(bitmap, threshold, new String(bytes));
        }
        return result;
    }


    /**
     * 图片裁剪
     * @param original  原图图片bitmap
     * @param marginTop 处理图片上边距
     * @param marginLeft 处理图片左边距
     * @param marginBottom 处理图片下边距
     * @param marginRight 处理图片右边距
     * @param threshold 处理图片像素值
     * @return 返回裁剪过后的图片
     */
    public static Bitmap processingPictures(Bitmap original, int marginTop, int marginLeft, int marginBottom, int marginRight, int threshold) {
        if (original == null) {
            return null;
        }
        // Threshold comes before margins here, the reverse of getTrimmingData.
        byte[] newData = jcImageSdkApi.thresholdImageData(Base64BitmapUtil.bitmapToBase64(original), true, 1, 127, threshold);
        if (newData != null) {
            newData = jcImageSdkApi.imageMarginPro(new String(newData), marginTop, marginLeft, marginBottom, marginRight);
            byte[] decode = Base64.decode(new String(newData), Base64.DEFAULT);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // An immutable bitmap is requested, so a caller must copy it before drawing on it.
            options.inMutable = false;
            Bitmap dataBitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length, options);

            if (dataBitmap != null) {
                return dataBitmap;
            }
        }
        return original;
    }


}
