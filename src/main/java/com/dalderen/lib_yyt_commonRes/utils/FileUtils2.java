package com.dalderen.lib_yyt_commonRes.utils;

import java.io.File;

/** Removing cache files and folders. */
public abstract class FileUtils2 {

    /** Deletes the folder's contents, and the folder itself when deleteSelf is true. */
    public static void clearFolder(String path, boolean deleteSelf) {
        File folder = new File(path);
        File[] children = folder.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        if (deleteSelf) {
            folder.delete();
        }
    }

    /** Deletes the file, or the folder with everything in it; true when nothing is left. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    public static boolean deleteFile(File file) {
        return delete(file);
    }
}
