/*
 * Lets a user capture a face photo and save it for a person described by intent extras. The start
 * button opens FaceActivity. Its FaceSuccessEvent on EventBus sets facePath, refreshes the head
 * image and shows the submit button. On submit, a local path is sent for upload as an
 * UploadMediaEvent tagged "event_teacher_face_upload_success", and the result comes back through
 * LogBroadcaster into onLog, then handleUploadResult, then submitFace. A path that is already a
 * URL goes straight to submitFace. initView registers with EventBus, LogBroadcaster and
 * ObsUploader, and onDestroy undoes all three.
 */
package com.dalderen.qltbus.ui.other.face;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.mediapicker.PhotoPicker;

import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.bean.WebChoosePhotoResult;
import com.dalderen.lib_yyt_commonRes.bean.event.FaceSuccessEvent;
import com.dalderen.lib_yyt_commonRes.bean.event.UploadMediaEvent;
import com.dalderen.lib_yyt_commonRes.ui.FaceActivity;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.LogBroadcaster;
import com.dalderen.lib_yyt_commonRes.utils.ObsUploader;
import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.getFaceImgBean;

import face.FaceImgPresenter;
import face.FaceImgView;

import gallery.AbstractImageActivity;

import json.JsonUtilHolder;

import app.core.MainApplication;
import app.support.ImageLoader;
import events.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class FaceGatherActivity extends BaseActivity<FaceImgPresenter> implements FaceImgView, LogBroadcaster.LogListener {

    public final PhotoPicker faceEventHolder = new PhotoPicker();

    public final com.demo.module_yyt_public.web.PhotoPicker webPhotoHelper = new com.demo.module_yyt_public.web.PhotoPicker();


    public TextView titleTv;
    public ImageView headIcon;

    public TextView startBtn;
    public TextView submitBtn;
    public int userType;
    public int babyId;
    public String babyName;
    /**
     * Taken from getIntExtra, so it is 0 rather than null when the extra is missing.
     */
    public Integer photoId;
    public String className;
    public String gradeName;
    public String facePath;
    public String relationName;
    public String phone;
    public boolean canSubmit = true;
    public int id;
    public int relationType;
    public FaceImgPresenter presenter;

    /**
     * Expects a JSON list of WebChoosePhotoResult and uses only the first entry's path. That path
     * replaces facePath even when it is empty, but it is submitted only when it is not empty.
     */
    private void handleUploadResult(String data) {
        if (!data.isEmpty()) {
            ConsoleLogUtils.logDebug("上传成功");
            // 反序列化数据(上传成功后的avatarUrl)
            List<WebChoosePhotoResult> results = JsonUtilHolder.fromJsonList(data, WebChoosePhotoResult.class);
            if (!results.isEmpty()) {
                String avatarUrl = results.get(0).getPath();
                facePath = avatarUrl;
                if (!avatarUrl.isEmpty()) {
                    // 更新到数据库
                    submitFace();
                }
            }
        } else {
            ConsoleLogUtils.logDebug("上传失败");
        }

    }

    @Override
    public void onDestroy() {
        // Undoes the three registrations made in initView, in the order EventBus, LogBroadcaster,
        // then the upload client.
        EventBusHelper.getInstance().unregister(this);
        LogBroadcaster.INSTANCE.removeListener(this);
        ObsUploader.INSTANCE.closeClientAsync();
        super.onDestroy();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registered first so onEvent can receive FaceSuccessEvent from FaceActivity.
        EventBusHelper.getInstance().register(this);
        titleTv = (TextView) findViewById(R.id.title_tv);
        startBtn = (TextView) findViewById(R.id.start_btn);
        submitBtn = (TextView) findViewById(R.id.tv_submit);
        headIcon = (ImageView) findViewById(R.id.head_icon);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        startBtn.setOnClickListener(this::onViewClicked);
        headIcon.setOnClickListener(this::onViewClicked);
        submitBtn.setOnClickListener(this::onViewClicked);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("人脸采集");

        // Int extras default to 0 and string extras to null when missing. A null phone later sends
        // submitFace down the callback path instead of saving.
        userType = getIntent().getIntExtra("UserType", 0);
        babyId = getIntent().getIntExtra("BabyId", 0);
        babyName = getIntent().getStringExtra("BabyName");
        className = getIntent().getStringExtra("className");
        gradeName = getIntent().getStringExtra("gradeName");
        facePath = getIntent().getStringExtra("face");
        photoId = getIntent().getIntExtra("photoId", 0);
        phone = getIntent().getStringExtra("phone");
        relationName = getIntent().getStringExtra("relationName");
        relationType = getIntent().getIntExtra("relationType", 0);
        id = getIntent().getIntExtra("id", 0);
        // Shows a face that was passed in and changes the start button to recapture.
        refreshHeadIcon();
        // The listener is what receives the upload result; the upload client is started here and
        // closed in onDestroy.
        LogBroadcaster.INSTANCE.addListener(this);
        ObsUploader.INSTANCE.initClientAsync();
    }

    /**
     * Does nothing for a null or empty facePath, so the icon and button text keep their layout
     * defaults.
     */
    public final void refreshHeadIcon() {
        if (!TextUtils.isEmpty(facePath)) {
            ImageLoader.loadCircleHead(this, facePath, headIcon);
            startBtn.setText("重新采集");
        }
    }


    @Override
    public void initData() {
    }

    /**
     * Runs on the main thread because it changes views. The submit button is made visible only
     * here, after a fresh capture.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)   // 指定在主线程执行
    public void onEvent(FaceSuccessEvent event) {
        facePath = event.getFilePath();
        refreshHeadIcon();
        submitBtn.setVisibility(View.VISIBLE);
    }

    public void onViewClicked(View view) {
        // This local id hides the id field that is sent to saveFaceInfo.
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.tv_submit) {
            uploadFace(facePath);
        } else if (id == R.id.start_btn) {
            FaceActivity.Companion.start(this);
        } else if (id == R.id.head_icon) {
            // Opens the full-screen viewer only when there is a face to show, as a one-image list
            // starting at index 0.
            if (facePath != null && !facePath.isEmpty()) {
                Intent intent = new Intent(this, AbstractImageActivity.class);
                ArrayList<String> imageList = new ArrayList<>();
                imageList.add(facePath);
                intent.putStringArrayListExtra("imageList", imageList);
                intent.putExtra("index", 0);
                startActivity(intent);
            }
        }

    }

    @Override
    public FaceImgPresenter initPresenter() {
        presenter = new FaceImgPresenter(this);
        return presenter;
    }

    /**
     * Called after saveFaceInfo succeeds and closes the screen.
     */
    @Override
    public void onSuccess(ResultBean resultBean) {
        ConsoleLogUtils.logDebug("录入成功");
        finish();
    }


    @Override
    public int getContentView() {
        return R.layout.qlt_act_face_gather;
    }


    @Override
    public void showFaceImage(getFaceImgBean getFaceImgBean) {
        // An empty string means no face yet; any other value, including a path, shows the
        // recapture text and loads the image with a default by the app user's sex.
        String imagePath = getFaceImgBean.getData().getImagePath();
        if ("".equals(imagePath)) {
            startBtn.setText("开始采集");
        } else {
            startBtn.setText("重新采集");
            ImageLoader.loadDefaultHead(this, imagePath, headIcon, MainApplication.Companion.requireInstance().getAppBean().getSex());
        }

    }

    @Override
    public void onLog(String name, String log) {
        // Only the tag that uploadFace puts on its UploadMediaEvent is handled, and the log text
        // is the upload result.
        if (name.equals("event_teacher_face_upload_success")) {
            handleUploadResult(log);
        }
    }


    public final boolean isPhoneEmpty() {
        return phone == null || phone.isEmpty();
    }

    public final void submitFace() {
        // 返回人脸，不用提交给接口
        if (isPhoneEmpty()) {
            // facePath here is the uploaded URL or the URL the screen already had. The listener of
            // this tag receives it, and the screen then closes without calling the presenter.
            LogBroadcaster.INSTANCE.dispatchLog("event_common_get_face_callback", facePath);
            finish();
            return;
        }
        // id, photoId, relationType and babyId come from the intent extras read in initView.
        // facePath is the current path, and the screen closes only when onSuccess is called.
        presenter.saveFaceInfo(
                id,
                phone,
                facePath,
                photoId,
                relationName,
                relationType,
                babyId
        );
    }


    public final void uploadFace(String face) {
        // 已经是URL了，不用上传
        if (face.startsWith("http")) {
            submitFace();
            return;
        }
        // 先上传头像，回调里面再提交数据
        ArrayList<String> images = new ArrayList<>();
        images.add(face);
        EventBusHelper.getInstance().post(
                new UploadMediaEvent(
                        "event_teacher_face_upload_success",
                        true,
                        images
                )
        );


    }

}
