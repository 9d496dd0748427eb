/*
 * Turns text into ZXing bitmaps: QR codes through createQrCode, which its three aliases call
 * unchanged, and Code 128 barcodes with the text optionally printed beneath. Text or sizes ZXing
 * rejects give null rather than an exception.
 */
package com.dalderen.lib_yyt_commonRes.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR codes of links (invitations, school scan pages) and Code 128 barcodes of card numbers for
 * the printed labels, as black-on-white bitmaps; null when the text can't be encoded.
 */
public abstract class BarcodeUtils {

    public static Bitmap createQrCode(String text, int width, int height) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 lets non-Latin text be encoded, and a margin of 1 keeps the quiet zone around the
        // code narrow.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BarcodeEncoder encoder = new BarcodeEncoder();
            return encoder.createBitmap(encoder.encode(text, BarcodeFormat.QR_CODE, width, height, hints));
        } catch (WriterException | IllegalArgumentException e) {
            // ZXing throws WriterException or IllegalArgumentException for text or sizes it cannot
            // encode; both become null.
            return null;
        }
    }

    public static Bitmap createQrBitmap(String text, int width, int height) {
        return createQrCode(text, width, height);
    }

    public static Bitmap encodeQrCode(String text, int width, int height) {
        return createQrCode(text, width, height);
    }

    public static Bitmap generateQrCode(String text, int width, int height) {
        return createQrCode(text, width, height);
    }

    /** A Code 128 barcode of the text; showText writes the text under the bars. */
    public static Bitmap createBarCode(Context context, String text, int width, int height, boolean showText) {
        Bitmap bars;
        // The bottom quarter of the height, at least 12 px, is kept for the text. Height 200 gives
        // 50, so the bars are 150 high; height 40 gives 12.
        int textSize = showText ? Math.max(12, height / 4) : 0;
        try {
            BarcodeEncoder encoder = new BarcodeEncoder();
            bars = encoder.createBitmap(encoder.encode(text, BarcodeFormat.CODE_128, width, height - textSize));
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        if (!showText) {
            // Without text, textSize is 0, so the bars already fill the whole height.
            return bars;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // The bars sit at the top of a white canvas of the full size.
        canvas.drawBitmap(bars, 0, 0, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(textSize * 0.9f);
        paint.setTextAlign(Paint.Align.CENTER);
        // The text is centred at 90% of the reserved height, with its baseline 15% of that height
        // above the bottom: 192.5 for height 200.
        canvas.drawText(text, width / 2f, height - textSize * 0.15f, paint);
        return bitmap;
    }
}
