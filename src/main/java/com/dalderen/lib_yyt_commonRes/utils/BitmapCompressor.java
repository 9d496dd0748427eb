package com.dalderen.lib_yyt_commonRes.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Writes a bitmap into a file as JPEG of the given quality (0-100) and answers the file. */
public abstract class BitmapCompressor {

    public static File compress(File file, int quality, Bitmap bitmap) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                throw new IOException("cannot write " + file);
            }
        }
        return file;
    }
}
