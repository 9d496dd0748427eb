/*
 * Wraps Bitmap.createScaledBitmap with filtering off, so each output pixel copies one source pixel
 * instead of blending neighbours.
 */
package com.melbebex.www.jcprintersdk.util;

import android.graphics.Bitmap;

/**
 * 位图缩放
 */
public class CommonBitmapUtil {

    private CommonBitmapUtil() {
    }

    /**
     * 拉伸到 width × height；点阵图不做平滑，保持黑白边界
     */
    public static Bitmap flex(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, false);
    }
}
