/*
 * Measures and clears the app's caches. clearAllCache clears Glide's disk and memory caches,
 * empties the image disk cache folder and recursively deletes the external cache directory.
 * getTotalCacheSize adds the sizes of the cache path and the external cache path and formats the
 * sum in 1000-based units.
 */
package cache;

import android.os.Looper;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.dalderen.lib_yyt_commonRes.utils.FileHelper;
import com.dalderen.lib_yyt_commonRes.utils.FileUtils2;

import app.core.MainApplication;
import app.support.AppConstants;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager {

    /**
     * Created on the first call to getInstance and reused after that.
     */
    public static CacheManager instance;
    public String cachePath = AppConstants.imageCacheDir;

    public static CacheManager getInstance() {
        if (instance == null) instance = new CacheManager();
        return instance;
    }


    /**
     * 清除本app所有缓存
     */
    public void clearAllCache() {
        // The disk clear may run on a new thread, so it can still be in progress when
        // clearAllCache returns.
        clearGlideDiskCache();
        clearGlideMemoryCache();
        FileUtils2.clearFolder(FileHelper.INSTANCE.getImageDiskCachePath(), true);
        deleteDir(MainApplication.Companion.getInstance().getExternalCacheDir());
    }

    /**
     * 清除磁盘缓存（需要在子线程中执行）
     */
    public void clearGlideDiskCache() {
        try {
            // Glide requires clearDiskCache to run off the main thread, so a call from the main
            // thread starts a new thread for it.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(MainApplication.Companion.getInstance()).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(MainApplication.Companion.getInstance()).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 清除内存缓存（需要在主线程中执行）
     */
    public void clearGlideMemoryCache() {
        try {
            // Glide requires clearMemory on the main thread. A call from any other thread does
            // nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(MainApplication.Companion.getInstance()).clearMemory();//清除内存缓存
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 递归删除目录下的所有文件
     *
     * @param dir 将要删除的文件目录
     * @return boolean 是否删除成功
     */
    public final boolean deleteDir(File dir) {
        // Children are deleted depth-first so the directory is empty when it is deleted. The first
        // failure returns false and leaves the remaining children in place. A plain file skips the
        // loop and is deleted directly, and null returns false.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir != null && dir.delete();
    }

    /**
     * 获取缓存总大小
     */
    public String getTotalCacheSize() {
        try {
            FileHelper fileHelper = FileHelper.INSTANCE;

            long cacheSize = getFolderSize(new File(fileHelper.getCachePath()));
            // A null external cache path counts as 0 bytes. Any exception in the whole measurement
            // returns "0 Byte".
            String extCachePath = fileHelper.getExternalCachePath();
            long extCacheSize = 0;
            if (extCachePath != null) {
                extCacheSize = getFolderSize(new File(extCachePath));
            }

            LogUtils.d("cacheSize:" + cacheSize + " extCacheSize:" + extCacheSize);
            return formatSize(cacheSize + extCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
            return "0 Byte";
        }
    }

    // 递归
    public long getFolderSize(java.io.File file) {
        long size = 0;
        try {
            // If the exception from iterating is caught, the size counted so far is returned. For
            // a path that cannot be listed, that size is 0.
            java.io.File[] fileList = file.listFiles();
            for (java.io.File child : fileList) {
                // 如果下面还有文件
                if (child.isDirectory())
                    size = size + getFolderSize(child);
                else
                    size = size + child.length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    public String formatSize(double size) {
        // Uses steps of 1000, not 1024. Sizes under 1000 are printed as a raw double with no
        // space, for example 512 gives "512.0Byte". 1,500,000 gives kiloByte 1500 and megaByte
        // 1.5, so the result is "1.50 MB".
        double kiloByte = size / 1000;
        if (kiloByte < 1) {
            return size + "Byte";
        }

        double megaByte = kiloByte / 1000;
        if (megaByte < 1) {
            // Double.toString keeps the short decimal form before rounding half-up to two places,
            // for example 1234 bytes gives "1.23 KB".
            BigDecimal sizeStr = new BigDecimal(Double.toString(kiloByte));
            return sizeStr.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + " KB";
        }

        double gigaByte = megaByte / 1000;
        if (gigaByte < 1) {
            BigDecimal sizeStr = new BigDecimal(Double.toString(megaByte));
            return sizeStr.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + " MB";
        }

        double teraBytes = gigaByte / 1000;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + " GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + " TB";
    }
}
