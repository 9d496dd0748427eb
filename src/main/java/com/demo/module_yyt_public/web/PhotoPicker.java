/*
 * Runs photo and video capture from the camera or the gallery, optionally sends the first result
 * through a crop step, and delivers file paths to a PickCallback. takePhoto and selectFromGallery
 * store the mode, limits, popup, activity, launcher and callback in shared fields, then open the
 * camera or album. Each result handler reads those fields: when a launcher is set, the first item
 * goes to it, and otherwise the whole list goes straight to the callback. Because the fields hold
 * only one request at a time, each new request overwrites the previous one's launcher and
 * callback.
 */
package com.demo.module_yyt_public.web;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.widget.PopupWindow;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.core.MainApplication;
import app.mediapicker.CropOptions;
import mediapicker.PickMultipleContract;

import com.demo.module_yyt_public.R;
import com.dalderen.lib_yyt_commonRes.utils.FileHelper;
import com.dalderen.lib_yyt_commonRes.utils.CropContract;
import com.dalderen.lib_yyt_commonRes.utils.LogHelper;
import com.yalantis.ucrop.UCrop;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import picker.MediaManager;

import config.CameraConfig;
import config.MediaConfig;

import mediatype.MediaType;

import callback.PickCallback;

public class PhotoPicker {

    /**
     * 注册裁剪结果的回调
     */
    public ActivityResultLauncher<Uri> getCropLauncher(ComponentActivity activity, CropOptions cropConfig) {
        // The crop output Uri is built from tempPath when the launcher is registered, so later
        // changes to tempPath do not move where this contract writes; finished crops return
        // through onCropResult.
        return activity.registerForActivityResult(new CropContract(this.cameraUri(), cropConfig.getAspectX(),
                cropConfig.getAspectY(),cropConfig.getMaxWidth(), cropConfig.getMaxHeight()), this::onCropResult);
    }

    /**
     * Wraps tempPath in a content Uri through the app's FileProvider, so another app can write the
     * cropped image to that file.
     */
    public final Uri cameraUri() {
        return FileProvider.getUriForFile(MainApplication.Companion.getContext(), "com.quavenix.xbkz.fileProvider", new File(this.tempPath));
    }




    //选择单张或多张图片
    public ActivityResultLauncher<app.mediapicker.PickRequest> getPickMultipleLauncher(ComponentActivity activity) {
        // Results from the multi-pick contract arrive in onPickResult as a list of Uris.
        return activity.registerForActivityResult( new PickMultipleContract(), this::onPickResult);
    }
    public ActivityResultLauncher<app.mediapicker.PickRequest> getPickMultipleLauncher(Fragment fragment) {
        return fragment.registerForActivityResult( new PickMultipleContract(), this::onPickResult);
    }

    /**
     * Turns a plain file path from the camera or album into a FileProvider content Uri, which the
     * crop launcher needs as input.
     */
    public final Uri fileUri(String path) {
        return FileProvider.getUriForFile(MainApplication.Companion.getContext(), "com.quavenix.xbkz.fileProvider", new File(path));
    }



    /**
     * Defaults of photo mode and one item apply until takePhoto or selectFromGallery overwrite
     * them.
     */
    public MediaType mode = MediaType.PHOTO;
    public int maxCount = 1;

    /**
     * When non-null, results are routed to this launcher for cropping instead of straight to the
     * callback.
     */
    public ActivityResultLauncher launcher;
    public PickCallback callback;

    //图片输出路径
    public String tempPath = FileHelper.INSTANCE.getCropPhotoPath();

    /**
     * Sets the route for the next results without starting a capture.
     */
    public void bind(ActivityResultLauncher launcher, PickCallback callback) {

        this.launcher = launcher;
        this.callback = callback;
    }

    public final void onCameraResult(List selections) {

        // Only the first captured path is cropped; with no launcher, every path is passed on
        // unchanged.
        if (launcher != null) {
            Uri contentUri = fileUri((String) selections.get(0));
            launcher.launch(contentUri);
        } else {
            callback.onPicked(selections);
        }

    }

    public final void onAlbumResult(List selects) {
        if (launcher != null) {
            Uri contentUri = fileUri((String) selects.get(0));
            launcher.launch(contentUri);
        } else {
            callback.onPicked(selects);
        }
    }

    /**
     * Overwrites the shared request state, then starts the camera, which reads mode, popupWindow
     * and activityRef.
     */
    public void takePhoto(MediaType mode, Activity activity, PopupWindow popupWindow, ActivityResultLauncher launcher, PickCallback callback) {
        this.mode = mode;
        this.popupWindow = popupWindow;
        this.activityRef = new WeakReference<>(activity);
        this.launcher=launcher;
        this.callback = callback;
        this.openCamera();
    }


    /**
     * A weak reference keeps the picker from holding the Activity alive, so get() can return null
     * once the Activity is collected.
     */
    public WeakReference<Activity> activityRef;
    public PopupWindow popupWindow;

    /**
     * 有读取存储权限时打开相册让用户选择，并获取选择的图片列表。
     * @param mode 图片或视频模式
     * @param maxCount 最大选择数量
     * @param activity 调用者的Activity对象
     * @param popupWindow 弹窗对象
     */
    public void selectFromGallery(MediaType mode, Integer maxCount, Activity activity,
                                        PopupWindow popupWindow, ActivityResultLauncher launcher,ActivityResultLauncher multiLauncher,PickCallback callback) {
        this.mode = mode;
        this.maxCount = maxCount;
        this.popupWindow = popupWindow;
        this.activityRef = new WeakReference<>(activity);
        // The launcher field takes multiLauncher, so album results are cropped only when
        // multiLauncher is non-null.
        this.launcher = multiLauncher;
        this.callback = callback;

        int readStoragePermission = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // Without the read-storage permission the album does not open and no callback fires.
        if(readStoragePermission == PackageManager.PERMISSION_GRANTED){
            //手机有读取存储权限
            openAlbum();//打开相册
        }
    }


    public final void onCropResult(ActivityResult result) {
        Intent data = result.getData();
        if (data != null) {
            // A non-null UCrop output marks a successful crop; both failure branches only log and
            // do not call the callback.
            Uri uri = UCrop.getOutput(data);
            if (uri != null) {
                List photos = new ArrayList();
                photos.add(tempPath);
                callback.onPicked(photos);
            } else {
                LogHelper.logDebug("裁剪失败");
            }
        } else {
            LogHelper.logDebug("裁剪失败");
        }
    }

    /**
     * 处理选择的结果。
     */
    public final void onPickResult(List uris) {
        // An empty list, for example when the user cancels, leaves the callback uncalled.
        if (!uris.isEmpty()) {
            if (launcher != null) {
                Uri imageUri = (Uri) uris.get(0);
                launcher.launch(imageUri);
            } else {
                if (callback != null) {
                    FileHelper fileHelper = FileHelper.INSTANCE;
                    //照片保存路径
                    String selectPhotos = fileHelper.getCachePath() + "/selected_file";
                    // Picked Uris are copied into the cache's selected_file location, so the
                    // callback receives file paths instead of content Uris.
                    List streams = fileHelper.copyUrisToPaths(uris, selectPhotos);
                    callback.onPicked(streams);
                }
            }
        }
    }

    /**
     * 打开相机拍照。
     */
    public final void openCamera() {
        //隐藏popupWindow弹窗
        dismissPopup();

        // This camera configuration turns off the library's own crop, so any cropping goes through
        // the launcher route in onCameraResult.
        CameraConfig config = MediaManager.cameraBuilder()
                        .showCamera(false)//是否同时拍摄
                        .enableCrop(false)//启用裁剪功能
                        .mediaType(mode)//设置媒体类型
                        .outputPath(MainApplication.Companion.getContext()
                                .getFilesDir().getAbsolutePath() + "/tempPhoto")//拍照图片临时保存地址
                        .cropSize(300)
                        //裁剪宽度
                .build();

        // Captured paths flow into onCameraResult, which decides between cropping and the
        // callback.
        MediaManager.openCamera(this.activityRef.get(), config, (t) -> {
            onCameraResult(t);
        });
    }

    public void dismissPopup() {
        dismissPopupDelayed(popupWindow);
    }

    /**
     * Dismisses two seconds later by posting on the popup's content view, so popupWindow must be
     * non-null at this point.
     */
    public void dismissPopupDelayed(PopupWindow popupWindow) {
        popupWindow.getContentView().postDelayed(() -> {
            popupWindow.dismiss();
        }, 2000L);
    }

    /**
     * 打开相册
     */
    public final void openAlbum() {
        //隐藏popupWindow弹窗
        dismissPopup();

        // Multi-select is on only when maxCount is above one: with maxCount 1 the album picks a
        // single item, and with 9 it allows between 1 and 9.
        MediaConfig config = MediaManager.mediaConfigBuilder()
                .multiSelect(maxCount>1)    //支持多选
                .maxCount(maxCount)              //最大选择数量
                .minCount(1)                    //最小选择数量
                .checkedIcon(R.mipmap.icon_dv_checked)
                .uncheckedIcon(R.mipmap.icon_dv_unchecked)
                .checkedColor(Color.BLUE)
                .columnCount(3)
                .enablePreview(true)     //启用预览功能
                .mediaType(mode) //设置媒体类型
                .defaultText("")      //自定义默认文字
                .bottomBarColor(Color.WHITE) //底部栏背景颜色
                .bottomBarHeight(0)           //底部栏高度
                .title("相册选择")                  //标题栏文字
                .titleColor(Color.WHITE)              //标题栏文字颜色
                .titleBarColor(Color.BLUE) //标题栏背景颜色
                .confirmText("确定")                 //确认按钮文字
                .confirmColor(Color.WHITE)            //确认按钮文字颜色
                .buttonBackground(R.drawable.shape_btn_default)    //按钮背景
                .buttonTextColor(Color.BLACK)        //按钮默认文字颜色
                .cachePath(MainApplication.Companion.getContext()
                        .getFilesDir().getAbsolutePath() + "/tempPhoto") //图片临时保存地址
                .compress(true)
                .build();

        // Album selections go to onAlbumResult, which crops the first path when a launcher is set.
        MediaManager.openAlbum(this.activityRef.get(), config, (t) -> {
            onAlbumResult(t);
        });
    }
}
