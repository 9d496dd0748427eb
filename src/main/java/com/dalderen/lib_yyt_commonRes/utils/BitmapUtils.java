package com.dalderen.lib_yyt_commonRes.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Photos made small enough to show and upload (longer side at most 1280 px, JPEG quality 80), and
 * the byte form of a share thumbnail (WeChat takes at most 32 KB).
 */
public abstract class BitmapUtils {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;
    private static final int THUMB_MAX_BYTES = 32 * 1024;

    /** The bitmap scaled down to at most 1280 px on its longer side and re-encoded as JPEG. */
    public static Bitmap compress(Bitmap bitmap) {
        if (validate(bitmap) == null) {
            return null;
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        Bitmap scaled = bitmap;
        if (longer > MAX_SIDE) {
            float ratio = (float) MAX_SIDE / longer;
            scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                    Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        scaled.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        byte[] bytes = out.toByteArray();
        Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return decoded != null ? decoded : scaled;
    }

    public static Bitmap compressBitmap(Bitmap bitmap) {
        return compress(bitmap);
    }

    public static Bitmap compressImage(Bitmap bitmap) {
        return compress(bitmap);
    }

    public static Bitmap scale(Bitmap bitmap) {
        return compress(bitmap);
    }

    public static Bitmap transform(Bitmap bitmap) {
        return compress(bitmap);
    }

    public static Bitmap cache(Bitmap bitmap) {
        return compress(bitmap);
    }

    /** The bitmap when it can be drawn (not recycled, not empty), else null. */
    public static Bitmap validate(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled() || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return null;
        }
        return bitmap;
    }

    public static Bitmap loadBitmap(Activity activity, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** JPEG bytes of the bitmap, quality lowered until they fit 32 KB; recycle frees the bitmap. */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > THUMB_MAX_BYTES && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    public static byte[] compressThumb(Bitmap bitmap, boolean recycle) {
        return bmpToByteArray(bitmap, recycle);
    }

    public static byte[] compressToBytes(Bitmap bitmap, boolean recycle) {
        return bmpToByteArray(bitmap, recycle);
    }
}
