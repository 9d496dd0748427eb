/*
 * Gives an H5 page JavaScript-callable methods to pick media, save remote images and videos to the
 * gallery, read login info, request location and close the host activity. Picked media go from
 * choosePhotos through onPhotosChosen and startUpload into processPhotos. On a worker thread,
 * processPhotos rotates each image, copies it into the files-dir tempPhoto folder and queues mp4
 * paths in mVideo. It then either starts the compressVideo/VideoCompressCallback chain or calls
 * uploadFiles directly. uploadFiles puts each file into object storage and hands the result JSON
 * to the page's getFormAndroidUploadResource function. tempFile and tempPath hold the last temp
 * file written and are read back by VideoCompressCallback.
 */
package com.demo.module_yyt_public.web;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.MainApplication;
import app.mediapicker.PhotoPicker;
import app.mediapicker.PickRequest;
import app.model.LoginStatusEvent;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.StuInfsBean;
import com.demo.module_yyt_public.bean.WebBean;
import com.demo.module_yyt_public.quaredor.QuareDorSelectActivity;
import com.google.gson.Gson;
import com.obs.services.ObsClient;
import com.obs.services.model.AccessControlList;
import com.obs.services.model.PutObjectRequest;
import com.obs.services.model.PutObjectResult;
import com.dalderen.lib_yyt_commonRes.bean.PhotoToH5Bean;
import com.dalderen.lib_yyt_commonRes.utils.BitmapUtils;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.FileHelper;
import com.dalderen.lib_yyt_commonRes.utils.LoadingDialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.ObsUploader;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.tencent.smtt.sdk.WebView;
import com.vincent.videocompressor.VideoCompress;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.reflect.TypeToken;

import eventbus.EventBusHelper;

/**
 * 向网页JS提供接口类
 * H5页面相冊选取照片之后，渲染一下，再将照片传给网页
 * 选择媒体文件（图片/视频）后的压缩、上传、返回网页
 */
public class PhotoWebBridge {

    /**
     * Receives the final javascript: URL that carries the upload result to the page.
     */
    public WebView webView;
    /**
     * Only forwarded to picker.pick as its configuration.
     */
    public final com.demo.module_yyt_public.web.PhotoPicker pickerConfig;
    public final PhotoPicker picker;
    public ComponentActivity activity;

    // 进度弹窗
    public ProgressDialog pd = null;

    /**
     * Replaced by each processPhotos run with the paths just selected.
     */
    public List<String> mDatas;

    /**
     * Launcher forwarded to the picker so it can start the system picking flow.
     */
    public ActivityResultLauncher<PickRequest> host;

    public PhotoWebBridge(ComponentActivity activity,
                          WebView webView,
                          ActivityResultLauncher<PickRequest> host,
                          PhotoPicker picker,
                          com.demo.module_yyt_public.web.PhotoPicker pickerConfig) {
        this.activity = activity;
        this.host = host;
        this.webView = webView;
        this.picker = picker;
        this.pickerConfig = pickerConfig;
    }

    @JavascriptInterface
    public void uploadPhotoActivity(String content) {
        // content must be a JSON array of at least two integers; for example "[1,9]" calls
        // choosePhotos(1, 9), while a shorter array throws at get(1).
        List<Integer> params = new Gson().fromJson(content, new TypeToken<List<Integer>>() {
        }.getType());
        choosePhotos(params.get(0), params.get(1));
    }

    @JavascriptInterface
    public void closeActivity() {
        activity.finish();
    }

    /**
     * A non-empty msg is parsed as one StuInfsBean and sent in a one-element list under "list"
     * with IsWeb=true and request code 1009, so the result arrives in the activity's
     * onActivityResult; empty or unparsable input is only logged.
     */
    @JavascriptInterface
    public void doPostFaceFormApp(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            StuInfsBean value = new Gson().fromJson(msg, StuInfsBean.class);
            if (value != null) {
                Intent intent = new Intent(activity, QuareDorSelectActivity.class);
                ArrayList<StuInfsBean> stuInfsBean = new ArrayList<>();
                stuInfsBean.add(value);
                intent.putParcelableArrayListExtra("list", stuInfsBean);
                intent.putExtra("IsWeb", true);
                activity.startActivityForResult(intent, 1009);
            } else {
                ConsoleLogUtils.logDebug("json转换异常");
            }
        } else {
            ConsoleLogUtils.logDebug("参数无效");
        }


    }

    // 提供登录者身份信息
    @JavascriptInterface
    public String getUserMsg() {
        // Defaults to "", so an unknown or missing role matches no branch below and leaves token,
        // userType and schoolType unset in the JSON.
        String userType = (String) SpUtils.getValue("CommonUserType", "");
        WebBean webBean = new WebBean();
        webBean.setApp(true);
        webBean.setUserId(MainApplication.Companion.requireInstance().getAppBean().getUser_id());
        webBean.setSchoolId(MainApplication.Companion.requireInstance().getAppBean().getSchoolId());
        webBean.setUserName(MainApplication.Companion.requireInstance().getAppBean().getLogin_name());
        webBean.setClickInTime(PhotoWebActivity.clickInTime);
        webBean.setClockInTimeLate(PhotoWebActivity.clockInTimeLate);
        webBean.setShouldClockInTime(PhotoWebActivity.shouldClockInTime);
        webBean.setTime(PhotoWebActivity.time);
        webBean.setPhone(MainApplication.Companion.requireInstance().getAppBean().getMobile_phone());

        // Teacher roles map to userType 1 and parent roles to 0; the Kjw prefix gives schoolType 2
        // and the YYT prefix gives schoolType 1.
        if (userType.equals("KjwTeacherRole")) {//老师
            webBean.setUserType(1);
            webBean.setToken(SpUtils.getToken());
            webBean.setSchoolType(2);

        } else if (userType.equals("KjwParentRole")) {//家长
            webBean.setUserType(0);
            webBean.setToken(SpUtils.getToken());
            webBean.setSchoolType(2);

        } else if (userType.equals("YYTTeacherRole")) {//老师
            webBean.setUserType(1);
            webBean.setToken(SpUtils.getToken());
            webBean.setSchoolType(1);
        } else if (userType.equals("YYTParentRole")) {//家長
            webBean.setUserType(0);
            webBean.setToken(SpUtils.getToken());
            webBean.setSchoolType(1);
        }

        // Returned synchronously to the page as a JSON string.
        return new Gson().toJson(webBean);
    }


    // 把网页给出的图片和视频下载到相册
    @JavascriptInterface
    public void downAlbumPhotoActivity(String content) {
        // Each URL adds one to completeCount when its image load, video download or skip finishes,
        // and the loading dialog closes when the count equals urls.size(). Example: three URLs
        // with one empty: the skip counts 1, and the two image callbacks later reach 2 and 3,
        // closing the dialog at 3.
        completeCount = 0;
        if (!TextUtils.isEmpty(content)) {
            List<String> urls = new Gson().fromJson(content, new TypeToken<List<String>>() {
            }.getType());
            if (urls != null && urls.size() > 0) {
                LogUtils.e("图片下载-----------前端给的图片地址" + urls.toString());
                LoadingDialogUtils.showLoading(activity, "下载中...");
                try {
                    for (int i = 0; i < urls.size(); i++) {
                        if (!TextUtils.isEmpty(urls.get(i))) {
                            //判断是否有效的url地址
                            if (URLUtil.isValidUrl(urls.get(i)) && Patterns.WEB_URL.matcher(urls.get(i)).matches()) {
                                //判断是图片还是视频
                                if (!urls.get(i).contains(".mp4")) {
                                    // Glide loads asynchronously and calls back on the main
                                    // thread, so the loop has usually queued every URL before any
                                    // count increments.
                                    Glide.with(activity)
                                            .asBitmap()
                                            .load(urls.get(i))
                                            .into(new CustomTarget<Bitmap>() {
                                                @Override
                                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                                }

                                                @Override
                                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                    completeCount++;
                                                    if (completeCount == urls.size()) {
                                                        LoadingDialogUtils.dismissLoading();
                                                    }
                                                }

                                                @Override
                                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                    completeCount++;
                                                    LogUtils.e("图片下载-------------------图片bitmap获取------------" + completeCount);
                                                    // Each image is saved under a millisecond-timestamp
                                                    // name.
                                                    FileHelper.INSTANCE.saveBitmapToGallery(resource, System.currentTimeMillis() + ".jpg");
                                                    // 照片下载完成
                                                    if (completeCount == urls.size()) {
                                                        LoadingDialogUtils.dismissLoading();
                                                        ConsoleLogUtils.logDebug("保存成功");
                                                        LogUtils.e("图片下载-------------------成功");
                                                    }
                                                }
                                            });
                                } else {
                                    //下载成功的视频MP4文件存放地址
                                    String inFileName = activity.getApplicationContext().getFilesDir().getAbsolutePath() + "/tempPhoto";
                                    File file = new File(inFileName);
                                    // The last path segment becomes the local and gallery file
                                    // name; for example, ".../media/clip.mp4" gives "clip.mp4".
                                    String[] split = urls.get(i).split("/");
                                    String fileName = split[split.length - 1];
                                    // The tempPhoto directory is created first so that
                                    // createNewFile on the child path can succeed.
                                    if (!file.exists()) {
                                        file.mkdirs();
                                    }
                                    inFileName += "/" + fileName;
                                    file = new File(inFileName);
                                    if (!file.exists()) {
                                        try {
                                            file.createNewFile();
                                        } catch (IOException e) {
                                            e.toString();
                                            LoadingDialogUtils.dismissLoading();
                                        }
                                    }
                                    //下载网络视频文件到手机媒体库
                                    OkHttpUtils.get().url(urls.get(i)).build().execute(new FileCallBack(file.getPath(), "") {
                                        @Override
                                        public void onResponse(File response, int id) {
                                            //保存到媒体库
                                            String mediaPath = "";
                                            // The gallery destination depends on Build.BRAND: two
                                            // brand groups get DCIM/Camera, and all other brands
                                            // get the DCIM root.
                                            if ("xiaomi".equals(Build.BRAND) || "Redmi".equals(Build.BRAND)) {
                                                mediaPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName;
                                            } else if ("Huawei".equalsIgnoreCase(Build.BRAND)) {
                                                mediaPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName;
                                            } else {
                                                mediaPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + fileName;
                                            }
                                            File mediaFile = new File(mediaPath);
                                            // An existing file with the same name is deleted so
                                            // the copy starts from an empty file.
                                            if (mediaFile.exists()) {
                                                mediaFile.delete();
                                            }
                                            copyFile(response.getPath(), mediaFile.getPath());
                                            completeCount++;
                                            if (completeCount == urls.size()) {
                                                LoadingDialogUtils.dismissLoading();
                                            }
                                        }

                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            // A failed download closes the dialog straight away
                                            // and still counts toward the total.
                                            ConsoleLogUtils.logDebug("视频下载失败");
                                            LoadingDialogUtils.dismissLoading();
                                            completeCount++;
                                        }
                                    });

                                }
                            } else {
                                // Invalid URLs still count, so the total can reach urls.size().
                                completeCount++;
                            }
                        } else {
                            // Empty entries count as well, for the same reason.
                            completeCount++;
                        }
                    }
                } catch (Exception e) {
                    // An exception while queuing stops the loop for the remaining URLs and is only
                    // logged.
                    LogUtils.e("ERROR-----------判断url是否有效" + e.getMessage());
                }
            }
        }
    }


    /**
     * Shared by every callback of the current download batch; it is reset at the start of each
     * downAlbumPhotoActivity call.
     */
    public int completeCount = 0;

    //获取定位
    @JavascriptInterface
    public void getLocationFormApp() {
        // Delegates the location request to WebViewHelper with this activity.
        WebViewHelper.INSTANCE.requestLocation(activity);

    }

    @JavascriptInterface
    public void tokenInvalidateOut() {
        // Subscribers to LoginStatusEvent are notified before the page's activity closes.
        EventBusHelper.getDefault().post(new LoginStatusEvent());
        activity.finish();
    }


    /**
     * 照片选择器显示
     */
    public void choosePhotos(Integer typeA, Integer typeB) {
        // The picked list is cast to List<String> and treated as file paths by everything
        // downstream.
        picker.pick(activity, pickerConfig, host, null, typeA, typeB, new PhotoPicker.PickListener() {
            @Override
            public void onMediaPicked(@NonNull List<?> list) {
                onPhotosChosen((List<String>) list);
            }
        });
        // Anchors the picker to the act_web_layout view at the bottom of the screen.
        picker.showAtBottom(activity.findViewById(R.id.act_web_layout), true);
    }




    /**
     * 显示上传提示并开始处理所选文件
     */
    public final void startUpload(List<String> select) {
        // The dialog appears only for a non-empty selection, but processing starts either way; an
        // empty selection uploads nothing.
        showUploadTipIfNeeded(select.size());
        processPhotos(select, false);
    }

    public void onPhotosChosen(List<String> listPath) {
        // Processing is moved off the caller's thread; the dialog call inside posts itself back to
        // the UI thread.
        new Thread(() -> startUpload(listPath)).start();
    }


    public final void showUploadingDialog() {
        LoadingDialogUtils.showLoading(activity, "上传中，请稍后...");
    }

    /**
     * 图片转换之后需要copy到统一临时路径
     */
    public static boolean copyFile(String oldPath, String newPath) {
        // Copies in 1 KB chunks and returns false on any exception, for example when the source
        // path does not exist.
        try {
            InputStream inStream = new FileInputStream(oldPath);
            FileOutputStream fs = new FileOutputStream(newPath);
            int byteread;// 读取的字节数
            byte[] buffer = new byte[1024];
            while ((byteread = inStream.read(buffer)) > 0) {
                fs.write(buffer, 0, byteread);
            }
            inStream.close();
            fs.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * @param photoPath 照片路径
     * @return 返回旋转的角度
     */
    public static float getPhotoRotation(String photoPath) {
        // Only EXIF rotations of 90, 180 and 270 map to angles; every other orientation, including
        // flips, and any unreadable file give 0.
        int rotate = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(photoPath);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;

                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;

                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rotate;
    }


    public static Bitmap rotateBitmap(float rotate, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // Rotation is about the centre, and createBitmap recomputes the bounds, so a 400x300
        // bitmap rotated 90 becomes 300x400.
        matrix.setRotate(rotate, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Point to the most recently created temp file. They are rewritten for every image and video,
     * and VideoCompressCallback reads them back, so they must still name the compressed video when
     * compression finishes.
     */
    public File tempFile;
    public String tempPath;

    /**
     * 暂存视频文件，待压缩完
     */
    public List<String> mVideo;

    /**
     * 上传图片和视频的统一压缩路口
     * 包括裁剪（图片）和视频压缩
     */
    public final void processPhotos(List<String> select, boolean showTip) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // fileList and beanList grow in step, and uploadFiles pairs them by index.
                List<File> fileList = new ArrayList<>();
                List<PhotoToH5Bean> beanList = new ArrayList<>();
                //暂存图片文件
                if (mDatas == null) {
                    mDatas = new ArrayList<>();
                }
                // The selection is copied into mDatas, so a later call replaces it.
                mDatas.clear();
                mDatas.addAll(select);

                //暂存视频文件
                if (mVideo == null) {
                    mVideo = new ArrayList<String>();
                }
                mVideo.clear();

                LogUtils.e("时间------------开始压缩" + DateUtils.currentDateTime());

                // Images are handled synchronously in this loop; videos are only queued.
                for (int i = 0; i < mDatas.size(); i++) {
                    //获取临时文件地址
                    tempPath = activity.getApplicationContext().getFilesDir().getAbsolutePath() + "/tempPhoto";

                    tempFile = new File(tempPath);
                    //判断是图片还是视频
                    if (mDatas.get(i).contains(".jpg")
                            || mDatas.get(i).contains(".png")
                            || mDatas.get(i).contains(".webp")
                            || mDatas.get(i).contains(".jpeg")) {

                        PhotoToH5Bean photoToH5Bean = new PhotoToH5Bean();
                        // Always "jpg", because every image is re-encoded through
                        // saveBitmapToFile.
                        photoToH5Bean.setSuffix("jpg");
                        Bitmap bitmap = BitmapUtils.loadBitmap(activity, mDatas.get(i));
                        String brand = Build.BRAND;

                        // The bitmap is turned upright by its EXIF angle before saving.
                        Bitmap rotatemap = rotateBitmap(getPhotoRotation(mDatas.get(i)), bitmap);
                        FileHelper fileHelper = FileHelper.INSTANCE;
                        // Every image writes to the same cache file, crop_photo.jpg, so it is
                        // copied to a unique temp file before the next pass overwrites it.
                        File cropFile = fileHelper.saveBitmapToFile(rotatemap, fileHelper.getCachePath() + "/crop_photo.jpg");

                        if (!tempFile.exists()) {
                            tempFile.mkdirs();
                        }
                        //时间戳命名文件名
                        String time = DateUtils.currentTimeWithPattern("yyyy-MM-dd HH:mm:ss SSS").replace("-", "").replace(" ", "").replace(":", "");
                        tempPath += "/" + time + ".jpg";
                        tempFile = new File(tempPath);
                        if (!tempFile.exists()) {
                            try {
                                tempFile.createNewFile();
                            } catch (IOException e) {
                                e.toString();
                                LoadingDialogUtils.dismissLoading();
                            }
                        }

                        copyFile(cropFile.getPath(), tempFile.getPath());
                        // The size is read after the copy, so it is the size of the file that will
                        // be uploaded.
                        photoToH5Bean.setSize(tempFile.length());
                        fileList.add(tempFile);
                        beanList.add(photoToH5Bean);
                    } else if (mDatas.get(i).contains(".mp4")) {
                        mVideo.add(mDatas.get(i));
                    }
                }

                // Only the first video starts here; VideoCompressCallback compresses the rest in
                // turn and then uploads the images and videos together.
                if (mVideo.size() > 0) {
                    //视频压缩
                    compressVideo(mVideo.get(0), fileList, beanList);
                } else {
                    // With no usable files, no upload starts and nothing is sent back to the page.
                    if (fileList.size() > 0) {
                        LogUtils.e("时间------------开始上传" + DateUtils.currentDateTime());
                        new Thread(() -> uploadFiles(beanList, fileList)).start();
                    }
                }

            }
        }).start();
    }

    /**
     * Blocking network upload; callers run it on a worker thread.
     */
    public final void uploadFiles(List<PhotoToH5Bean> beanList, List<File> fileList) {
        LogUtils.e("上传返回的数据---视频压缩-------------上传开始");
        try {
            // A new client is created for each call and closed after all puts succeed.
            ObsClient obsClient = new ObsClient("YOUR_OBS_ACCESS_KEY", "YOUR_OBS_SECRET_KEY", "https://obs.cn-east-3.myhuaweicloud.com"); // 创建ObsClient实例
            PutObjectRequest request = new PutObjectRequest();
            request.setBucketName("epdb");
            for (int i = 0; i < fileList.size(); i++) {
                request.setObjectKey(MainApplication.Companion.requireInstance().getAppBean().getCompId()
                + "/" + MainApplication.Companion.requireInstance().getAppBean().getSchoolId()
                + "/" + "album" + "/" + fileList.get(i).getName());
                request.setFile(fileList.get(i));
                // Each object is stored with a public-read ACL.
                request.setAcl(AccessControlList.REST_CANNED_PUBLIC_READ);
                PutObjectResult putObjectResult = obsClient.putObject(request);
                // The returned URL goes through replaceDomain and is stored on the bean at the
                // same index; if no URL comes back, that bean's path stays unset.
                if (putObjectResult != null && !TextUtils.isEmpty(putObjectResult.getObjectUrl())) {
                    String relativePhotoPath = ObsUploader.INSTANCE.replaceDomain(putObjectResult.getObjectUrl());
                    beanList.get(i).setPaht(relativePhotoPath);
                }
            }
            LogUtils.e("上传返回的数据---" + beanList.toString());
            LogUtils.e("时间------------上传结束" + DateUtils.currentDateTime());

            obsClient.close();
            //返回网页url
            String jsUrlFile = "javascript:getFormAndroidUploadResource('" + new Gson().toJson(beanList) + "')";
            // WebView.loadUrl and the dialog must be called on the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialogUtils.dismissLoading();
                    webView.loadUrl(jsUrlFile);
                }
            });
        } catch (Exception e) {
            LogUtils.e("上传返回的数据报错了吗---" + e.toString());
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingDialogUtils.dismissLoading();
                    ConsoleLogUtils.logDebug("上传出错了");
                }
            });

        }
    }

    /**
     * Uses the same key scheme as uploadFiles but sets the bean's firstPic; errors are only
     * logged, so the video still uploads without a cover.
     */
    public final void uploadFirstPic(PhotoToH5Bean photoToH5Bean, File file) {
        LogUtils.e("上传返回的数据首图上传开始");
        try {
            ObsClient obsClient = new ObsClient("YOUR_OBS_ACCESS_KEY", "YOUR_OBS_SECRET_KEY", "https://obs.cn-east-3.myhuaweicloud.com"); // 创建ObsClient实例
            PutObjectRequest request = new PutObjectRequest();
            request.setBucketName("epdb");
            request.setObjectKey(MainApplication.Companion.requireInstance().getAppBean().getCompId()
            + "/" + MainApplication.Companion.requireInstance().getAppBean().getSchoolId()
            + "/" + "album" + "/" + file.getName());
            request.setFile(file);
            request.setAcl(AccessControlList.REST_CANNED_PUBLIC_READ);
            PutObjectResult putObjectResult = obsClient.putObject(request);
            if (putObjectResult != null && !TextUtils.isEmpty(putObjectResult.getObjectUrl())) {
                String relativePhotoPath = ObsUploader.INSTANCE.replaceDomain(putObjectResult.getObjectUrl());
                photoToH5Bean.setFirstPic(relativePhotoPath);
            }
            obsClient.close();

        } catch (Exception e) {
            LogUtils.e("上传返回的数据首图上传报错了吗---" + e.toString());
        }
    }


    /**
     * Creates a timestamped .mp4 in tempPhoto, stores it in tempFile and tempPath for
     * VideoCompressCallback, and uses a new bean for each video.
     */
    public void compressVideo(String videoPath, List<File> file, List<PhotoToH5Bean> photoToH5Beans) {

        PhotoToH5Bean photoToH5Bean = new PhotoToH5Bean();
        tempPath = activity.getApplicationContext().getFilesDir().getAbsolutePath() + "/tempPhoto";

        tempFile = new File(tempPath);
        if (!tempFile.exists()) {
            tempFile.mkdirs();
        }
        //时间戳命名文件名
        String time = DateUtils.currentTimeWithPattern("yyyy-MM-dd HH:mm:ss SSS").replace("-", "").replace(" ", "").replace(":", "");
        tempPath += "/" + time + ".mp4";
        tempFile = new File(tempPath);
        if (!tempFile.exists()) {
            try {
                tempFile.createNewFile();
            } catch (IOException e) {
                e.toString();
            }
        }

        // Compression runs asynchronously, and the callback receives the shared file and bean
        // lists to append to.
        VideoCompress.compressVideoLow(videoPath, tempPath, new VideoCompressCallback(this, photoToH5Bean, file, photoToH5Beans));
    }


    /**
     * 选择了文件时弹出上传进度
     */
    public final void showUploadTipIfNeeded(int selectCount) {
        // A count of zero shows nothing.
        if (selectCount > 0) {
            activity.runOnUiThread(this::showUploadingDialog);
        }
    }

    public ComponentActivity getActivity() {
        return activity;
    }

    public File getTempFile() {
        return tempFile;
    }

    public void setTempFile(File tempFile) {
        this.tempFile = tempFile;
    }

    public String getTempPath() {
        return tempPath;
    }

    public void setTempPath(String tempPath) {
        this.tempPath = tempPath;
    }

    /**
     * Returns the live queue, so removals by the callback change mVideo itself.
     */
    public List<String> getPendingVideos() {
        return mVideo;
    }

}
