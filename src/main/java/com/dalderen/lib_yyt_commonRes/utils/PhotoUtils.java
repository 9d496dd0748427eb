package com.dalderen.lib_yyt_commonRes.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 照片工具：拍照/选图
 */
public abstract class PhotoUtils {

    public static final String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * 拍照：照片保存到外部存储根目录
     * Returns the uri the camera writes the photo to: the caller keeps it as the source that its
     * 161 result crops.
     */
    public static Uri takePhoto(Context context) {
        long nowTime = System.currentTimeMillis();
        // The millisecond prefix gives each shot its own name, for example
        // "1700000000000photo.jpg".
        File file = new File(Environment.getExternalStorageDirectory().getPath() + "/" + nowTime + "photo.jpg");
        Uri.fromFile(file);
        // The authority must match a FileProvider declared in the manifest, or
        // getUriForFile throws.
        Uri outputUri = FileProvider.getUriForFile(context, "com.quavenix.xbkz.fileProvider", file);
        CommonUtils.INSTANCE.getRepository().requestPermission(context,
                () -> {
                    // If storage is not mounted, the camera is not opened.
                    if (isExternalStorageMounted()) {
                        // context must be an Activity, or the cast throws.
                        ImageCropUtils.openCamera((Activity) context, outputUri, 161);
                    }
                    return null;
                });
        return outputUri;
    }

    /**
     * 选图
     */
    public static void pickImage(Context context) {
        ImageCropUtils.openAlbum((Activity) context, 160);
    }

    /**
     * 判断存储卡是否挂载：Environment.getExternalStorageState() 返回 mounted 表示已挂载
     */
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);
    }
}
