/*
 * Converts between Android Bitmaps and Base64 text: encoding compresses to JPEG at quality 100 and
 * Base64-encodes the bytes, and decoding reverses the Base64 step and lets BitmapFactory parse the
 * image.
 */
package com.melbebex.www.jcprintersdk.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * bitmap与base64互转工具类
 */
public class Base64BitmapUtil {

    /**
     * 将bitmap转换为base64
     * @param bitmap img图像
     * @return String
     */
    public static String bitmapToBase64(Bitmap bitmap) {

        String result = null;

        ByteArrayOutputStream baos = null;

        try {

            // A null bitmap returns null.
            if (bitmap != null) {

                baos = new ByteArrayOutputStream();

                // JPEG has no alpha channel, so transparency is lost on the round trip.
                // Base64.DEFAULT inserts line breaks, which decoding with DEFAULT accepts.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();

                baos.close();

                byte[] bitmapBytes = baos.toByteArray();

                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }

        } catch (IOException e) {

            e.printStackTrace();

        } finally {

            try {

                if (baos != null) {

                    baos.flush();

                    baos.close();

                }

            } catch (IOException e) {

                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * 将base64转换为bitmap
     * @param base64 img图像
     * @return Bitmap
     */
    public static Bitmap base64ToBitmap(String base64){

        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);

        // Returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

    }
}
