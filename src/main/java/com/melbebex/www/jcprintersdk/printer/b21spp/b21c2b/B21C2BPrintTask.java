/*
 * Prepares bitmaps for printing on this printer model and caps the page width sent to the device,
 * reusing the rest of the B21 print task. The image passes as Base64 text through margin
 * adjustment, an optional crop and a threshold step in jcImageSdkApi. A null from either of the
 * first two steps ends the chain with null.
 */
package com.melbebex.www.jcprintersdk.printer.b21spp.b21c2b;

import android.graphics.Bitmap;

import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.printer.b21spp.B21PrintTask;
import com.melbebex.www.jcprintersdk.util.Base64BitmapUtil;
import com.jingchen.jcimagesdk.jcImageSdkApi;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * B21c2b打印
 */
public class B21C2BPrintTask extends B21PrintTask {

    /**
     * Shared instance, created on the first call to getInstance and returned by every later call.
     */
    private static B21C2BPrintTask sB21C2BPrintTask;

    public static B21PrintTask getInstance() {
        if (sB21C2BPrintTask == null) {
            synchronized (B21C2BPrintTask.class) {
                if (sB21C2BPrintTask == null) {
                    sB21C2BPrintTask = new B21C2BPrintTask();
                }
            }
        }
        return sB21C2BPrintTask;
    }

    @Override
    public byte[] getTrimmingData(int paperType, int feedingOffset, int hOffSet, int paperOffSet, int vOffSet, Bitmap bitmap, boolean isBlackWhite) {
        byte[] bytes1 = jcImageSdkApi.imageMarginPro(Base64BitmapUtil.bitmapToBase64(bitmap), feedingOffset, hOffSet, paperOffSet, vOffSet);
        if (bytes1 == null) {
            return null;
        }
        // Half of calculateCrop's value for the paper type is passed as both crop amounts; integer
        // division drops the remainder, so 5 gives 2, and 0 or 1 skips the crop.
        int cropFeedingMM = (calculateCrop(paperType)) / 2;
        if (cropFeedingMM != 0) {
            bytes1 = jcImageSdkApi.imageCrop(new String(bytes1), 0, cropFeedingMM, 0, cropFeedingMM);
        }

        if (bytes1 == null) {
            return null;
        }
        Bitmap bitmap1 = Base64BitmapUtil.base64ToBitmap(new String(bytes1));
        return jcImageSdkApi.thresholdImageProcess(new String(bytes1), false, 1.0, 127, 8, isBlackWhite);
    }

    @Override
    public int sendPageHeightAndPageWidth(int pageHeight, int pageWidth, OutputStream outputStream, InputStream inputStream, PrintCallback printCallback) {
        // Widths above 384 are clamped before sending, e.g. 400 becomes 384; smaller widths pass
        // through unchanged.
        if (pageWidth > 384) {
            pageWidth = 384;
        }
        return DataSend.sendPageHeightWidth(pageHeight, pageWidth, outputStream, inputStream, printCallback);
    }
}
