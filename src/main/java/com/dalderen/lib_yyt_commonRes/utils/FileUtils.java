package com.dalderen.lib_yyt_commonRes.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/** A picked or cropped image's file path (for uploads), and removing a file left from earlier. */
public abstract class FileUtils {

    public static String getPath(Context context, Uri uri) {
        return ImageCropUtils.getPath(context, uri);
    }

    public static String getFilePath(Context context, Uri uri) {
        return getPath(context, uri);
    }

    public static String getRealPath(Context context, Uri uri) {
        return getPath(context, uri);
    }

    public static String uriToPath(Context context, Uri uri) {
        return getPath(context, uri);
    }

    /** Deletes the file or folder (with its contents); true when nothing is left at its path. */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
