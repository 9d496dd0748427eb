/*
 * Handles compression events for one video. On success it appends the compressed file and its bean
 * to the shared lists, saves the first frame as a cover jpg and uploads it through
 * FirstPicUploadTask, waiting for that upload to finish. It then removes the video from the
 * bridge's queue and compresses the next one, or starts uploadFiles once the queue is empty. It
 * relies on the bridge's tempFile and tempPath still naming the compressed output when onSuccess
 * runs.
 */
package com.demo.module_yyt_public.web;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.blankj.utilcode.util.LogUtils;
import com.dalderen.lib_yyt_commonRes.bean.PhotoToH5Bean;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.FileHelper;
import com.vincent.videocompressor.VideoCompress;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class VideoCompressCallback implements VideoCompress.CompressListener {
    public final PhotoWebBridge bridge;
    public final PhotoToH5Bean bean;
    public final List files;
    public final List beans;

    public VideoCompressCallback(PhotoWebBridge bridge, PhotoToH5Bean bean, List files, List beans) {
        this.bridge = bridge;
        this.bean = bean;
        this.files = files;
        this.beans = beans;
    }

    @Override
    public void onStart() {
        LogUtils.e("上传返回的数据----视频压缩-----------------开始");
    }

    @Override
    public void onSuccess() {
        LogUtils.e("上传返回的数据----视频压缩-----------------成功");
        // The size of the compressed file, still referenced by tempFile at this point.
        bean.setSize(bridge.getTempFile().length());
        bean.setSuffix("mp4");

        // Added before tempFile is reassigned to the cover image below.
        files.add(bridge.getTempFile());
        beans.add(bean);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(bridge.getTempPath());
        //获取视频第一帧作为封面图
        Bitmap bitmap = retriever.getFrameAtTime();

        FileHelper fileHelper = FileHelper.INSTANCE;
        File filePath = fileHelper.saveBitmapToFile(bitmap, fileHelper.getCachePath() + "/crop_photo.jpg");

        // Duration metadata is in milliseconds and is cut to whole seconds; for example, 65432
        // gives 65.
        int time = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;
        bean.setTimeLong(time);
        // tempFile and tempPath now move to a new timestamped jpg, which FirstPicUploadTask reads
        // through getTempFile.
        bridge.setTempPath(bridge.getActivity().getApplicationContext().getFilesDir().getAbsolutePath() + "/tempPhoto");

       bridge.setTempFile(new File(bridge.getTempPath()));
        if (!bridge.getTempFile().exists()) {
            bridge.getTempFile().mkdirs();
        }
        //时间戳命名文件名
        String timeStamp = DateUtils.currentTimeWithPattern("yyyy-MM-dd HH:mm:ss SSS").replace("-", "").replace(" ", "").replace(":", "");
        bridge.setTempPath(bridge.getTempPath() + "/" + timeStamp + ".jpg");

       bridge.setTempFile(new File(bridge.getTempPath()));
        if (!bridge.getTempFile().exists()) {
            try {
                bridge.getTempFile().createNewFile();
            } catch (IOException e) {
                e.toString();
            }
        }

        bridge.copyFile(filePath.getPath(), bridge.getTempFile().getPath());

        // join blocks until the cover upload ends, so firstPic is set on the bean before the batch
        // upload serialises it.
        Thread thread = new Thread(new FirstPicUploadTask(this));

        try {
            thread.start();
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
            LogUtils.e("上传返回的数据-----上传首图报错了----------------");

        }

        // Removes the video just compressed from the head of the queue.
        bridge.getPendingVideos().remove(0);

        // Chains to the next queued video with the same shared lists.
        if (bridge.getPendingVideos().size() > 0) {
            bridge.compressVideo(bridge.getPendingVideos().get(0), files, beans);
        } else {
            if (files.size() > 0) {
                LogUtils.e("时间------------开始上传" + DateUtils.currentDateTime());
                new Thread(()-> {
                    bridge.uploadFiles(beans, files);
                }


                ).start();

            }
        }
    }

    @Override
    public void onProgress(float progress) {
        LogUtils.e("上传返回的数据---视频压缩-----------------进度+--------------" + progress);
    }

    @Override
    public void onFail() {
        // Only logs; the queue is not advanced, so no later upload starts from this chain.
        LogUtils.e("上传返回的数据-----视频压缩-----------------出错");
    }
}
