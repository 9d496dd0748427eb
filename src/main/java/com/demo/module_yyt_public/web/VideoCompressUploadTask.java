/*
 * Compresses one video and uploads its cover image, then moves on to the next pending video or
 * uploads the whole batch. run compresses into the bridge's temp location and records size,
 * duration and suffix in the bean. It appends the result to lists shared by every task in the
 * chain, then writes a thumbnail to a new timestamped temp file that UploadTask reads through the
 * bridge. After that cover upload finishes, it drops the head of the bridge's pending path list.
 * It then either prepares the next path with the same lists or starts uploadAll once nothing is
 * pending.
 */
package com.demo.module_yyt_public.web;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.LogUtils;
import com.dalderen.lib_yyt_commonRes.bean.PhotoToH5Bean;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.FileHelper;
import com.dalderen.lib_yyt_commonRes.utils.VideoInfoUtils;

import compressor.VideoCompressor;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class VideoCompressUploadTask implements Runnable {
    public final X5WebActivity.WebJsBridge bridge;
    public final String videoPath;
    public final PhotoToH5Bean photo;
    /**
     * Accumulators passed from task to task; each successful run appends one path and one bean, so
     * index i in videoPaths belongs to index i in videoBeans.
     */
    public final List videoPaths;
    public final List videoBeans;

    public VideoCompressUploadTask(X5WebActivity.WebJsBridge bridge, String videoPath, PhotoToH5Bean photoToH5Bean, List videoPaths, List videoBeans) {
        this.bridge = bridge;
        this.videoPath = videoPath;
        this.photo = photoToH5Bean;
        this.videoPaths = videoPaths;
        this.videoBeans = videoBeans;
    }

    public final void uploadAll(List videoBeans, List videoPaths) {
        X5WebActivity.WebJsBridge.uploadVideosNow(bridge, videoBeans, videoPaths);
    }

    @Override
    public void run() {
        try {
            LogUtils.e("上传返回的数据----视频压缩-----------------开始压缩" + "\n" + "输入：" + videoPath + "\n" + "输出：" + X5WebActivity.WebJsBridge.getTempDir(bridge));
            // Width, height, bitrate and duration are read through the same helper with selectors
            // 0 to 3; the first three configure the compressor and the last goes into the bean.
            int mWidth = VideoInfoUtils.getVideoInfo(videoPath, 0);
            int mHeight = VideoInfoUtils.getVideoInfo(videoPath, 1);
            int mBitrate = VideoInfoUtils.getVideoInfo(videoPath, 2);
            int mDuration = VideoInfoUtils.getVideoInfo(videoPath, 3);

            // Keeps the source width and height and halves the bitrate, for example 4000000
            // becomes 2000000; the lines after start() read the output file's length, so they rely
            // on the compressed file existing by then.
            VideoCompressor.create(bridge.hostActivity)
                    .setSource(videoPath)
                    .setOutput(X5WebActivity.WebJsBridge.getTempDir(bridge))
                    .setWidth(mWidth)
                    .setHeight(mHeight)
                    .setBitrate(mBitrate / 2)
                    .start();
            LogUtils.e("上传返回的数据----视频压缩-----------------成功");
            // The size is read from the bridge's temp file before that field is repointed to the
            // thumbnail path below.
            photo.setSize(X5WebActivity.WebJsBridge.getTempFile(bridge).length());
            photo.setTimeLong(mDuration);
            photo.setSuffix("mp4");
            // Path and bean are appended together so both lists stay the same length.
            videoPaths.add(X5WebActivity.WebJsBridge.getTempFile(bridge));
            videoBeans.add(photo);
            File file = new File(X5WebActivity.WebJsBridge.getTempDir(bridge));
            Bitmap videoThumbnail = bridge.getVideoThumbnail(file.getAbsolutePath());

            FileHelper fileHelper = FileHelper.INSTANCE;
            File saveBitmapToFile = fileHelper.saveBitmapToFile(videoThumbnail, fileHelper.getCachePath() + "/crop_photo.jpg");
            // Repoints the bridge's temp dir to the app files dir plus /tempPhoto, so from here on
            // the compressed video's location survives only in videoPaths.
            X5WebActivity.WebJsBridge.setTempDir(bridge,
                    X5WebActivity.WebJsBridge.getActivity(bridge).getApplicationContext().getFilesDir().getAbsolutePath() + "/tempPhoto");
            X5WebActivity.WebJsBridge.setTempFile(bridge, new File(X5WebActivity.WebJsBridge.getTempDir(bridge)));

            if (!X5WebActivity.WebJsBridge.getTempFile(bridge).exists()) {
                X5WebActivity.WebJsBridge.getTempFile(bridge).mkdirs();
            }
            //视频上传首图
            String currentMillis = DateUtils.currentTimeWithPattern("yyyy-MM-dd HH:mm:ss SSS").replace("-", "").replace(" ", "").replace(":", "");
            // The temp dir field now holds the full .jpg path, and the temp file is set to match
            // because UploadTask reads the file from the bridge.
            X5WebActivity.WebJsBridge.setTempDir(bridge, X5WebActivity.WebJsBridge.getTempDir(bridge) + "/" + currentMillis + ".jpg");
            X5WebActivity.WebJsBridge.setTempFile(bridge, new File(X5WebActivity.WebJsBridge.getTempDir(bridge)));

            if (!X5WebActivity.WebJsBridge.getTempFile(bridge).exists()) {
                try {
                    X5WebActivity.WebJsBridge.getTempFile(bridge).createNewFile();
                } catch (IOException e) {
                    e.toString();
                }
            }

            // Copies the thumbnail saved as crop_photo.jpg in the cache dir into the timestamped
            // file that the cover upload will send.
            PhotoWebBridge.copyFile(saveBitmapToFile.getPath(), X5WebActivity.WebJsBridge.getTempFile(bridge).getPath());
            Thread uploadThread = new Thread(new UploadTask(this));

            try {
                uploadThread.start();
                // The join holds this thread until the cover upload run returns, so the pending
                // list is only advanced after that upload has been made.
                uploadThread.join();  // 等待上传线程完成
            } catch (InterruptedException e) {
                e.printStackTrace();
                LogUtils.e("上传返回的数据-----上传首图报错了----------------");
            }
            // Removes the video just handled from the bridge's pending list; on an empty list this
            // throws and the outer catch ends the chain.
            X5WebActivity.WebJsBridge.getVideoPaths(bridge).remove(0);
            if (X5WebActivity.WebJsBridge.getVideoPaths(bridge).size() > 0) {
                // Continues the chain with the next pending path, handing on the same accumulator
                // lists.
                bridge.prepareVideoUpload((String) X5WebActivity.WebJsBridge.getVideoPaths(bridge).get(0), videoPaths, videoBeans);
            } else {
                // With nothing pending, the batch is uploaded on a new thread only if at least one
                // video was collected.
                if (videoPaths.size() > 0) {
                    LogUtils.e("时间------------开始上传" + DateUtils.currentDateTime());
                    new Thread(() -> uploadAll(videoBeans, videoPaths)).start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
