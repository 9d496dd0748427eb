package com.dalderen.lib_yyt_commonRes.utils;

import android.graphics.BitmapFactory;

/** The power-of-two sample size that decodes an image no smaller than the requested size. */
public abstract class ImageUtils {

    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int sample = 1;
        int halfWidth = options.outWidth / 2;
        int halfHeight = options.outHeight / 2;
        while (halfWidth / sample >= reqWidth && halfHeight / sample >= reqHeight) {
            sample *= 2;
        }
        return sample;
    }
}
