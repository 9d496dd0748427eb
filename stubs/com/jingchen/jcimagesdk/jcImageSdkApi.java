// Stand-in for the printer maker's image library (com.jingchen.jcimagesdk, a vendor .aar that is
// not served): the label SDK's margin, crop and black-and-white steps, done on Android Bitmaps.
// Images travel as Base64 text (JPEG or PNG); each step answers Base64 PNG bytes, or, for the
// print path of thresholdImageProcess, the packed 1-bit rows the printer takes. Null on bad input.
package com.jingchen.jcimagesdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class jcImageSdkApi {

    private jcImageSdkApi() {
    }

    /**
     * Whitens the given margins (pixels from each edge); the image keeps its size.
     */
    public static byte[] imageMarginPro(String base64, int top, int left, int bottom, int right) {
        Bitmap source = decode(base64);
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (y < top || y >= height - bottom || x < left || x >= width - right) {
                    result.setPixel(x, y, Color.WHITE);
                }
            }
        }
        return encode(result);
    }

    /**
     * Cuts the given number of pixels off each side; null when nothing would be left.
     */
    public static byte[] imageCrop(String base64, int top, int left, int bottom, int right) {
        Bitmap source = decode(base64);
        if (source == null) {
            return null;
        }
        int width = source.getWidth() - left - right;
        int height = source.getHeight() - top - bottom;
        if (width <= 0 || height <= 0 || top < 0 || left < 0) {
            return null;
        }
        return encode(Bitmap.createBitmap(source, left, top, width, height));
    }

    /**
     * Black and white at the threshold (0..255, a darker gray is black). asImage true answers the
     * Base64 PNG of the result; false answers the packed rows: ceil(width / 8) bytes a row, top row
     * first, the leftmost dot in the high bit, 1 for black. reverse swaps black and white; split,
     * dithering and packBits are accepted for the caller's form and change nothing here.
     */
    public static byte[] thresholdImageProcess(String base64, boolean split, double dithering, int threshold,
                                               int packBits, boolean asImage) {
        Bitmap source = decode(base64);
        if (source == null) {
            return null;
        }
        boolean[][] black = threshold(source, threshold);
        if (asImage) {
            return encode(toBitmap(black, source.getWidth(), source.getHeight()));
        }
        return pack(black, source.getWidth(), source.getHeight());
    }

    /**
     * Black and white as a Base64 PNG; a threshold above 0 wins over defaultThreshold.
     */
    public static byte[] thresholdImageData(String base64, boolean asImage, double dithering, int defaultThreshold,
                                            int threshold) {
        Bitmap source = decode(base64);
        if (source == null) {
            return null;
        }
        boolean[][] black = threshold(source, threshold > 0 ? threshold : defaultThreshold);
        return encode(toBitmap(black, source.getWidth(), source.getHeight()));
    }

    private static boolean[][] threshold(Bitmap bitmap, int threshold) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        boolean[][] black = new boolean[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = bitmap.getPixel(x, y);
                int alpha = Color.alpha(pixel);
                int gray = (Color.red(pixel) * 30 + Color.green(pixel) * 59 + Color.blue(pixel) * 11) / 100;
                // A transparent pixel prints nothing.
                black[y][x] = alpha > 0 && gray < threshold;
            }
        }
        return black;
    }

    private static Bitmap toBitmap(boolean[][] black, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                bitmap.setPixel(x, y, black[y][x] ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    private static byte[] pack(boolean[][] black, int width, int height) {
        int rowBytes = (width + 7) / 8;
        byte[] packed = new byte[rowBytes * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (black[y][x]) {
                    packed[y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return packed;
    }

    private static Bitmap decode(String base64) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static byte[] encode(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        return Base64.encode(outputStream.toByteArray(), Base64.DEFAULT);
    }
}
