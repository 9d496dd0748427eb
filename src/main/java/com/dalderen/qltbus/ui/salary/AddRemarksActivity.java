/*
 * Lets a teacher write a remark about one student, whose name, class and head image come from the
 * intent, optionally attach one cropped photo, and submit it. Tapping add_img opens a bottom popup
 * whose buttons start the camera or the gallery. onActivityResult chains each choice through a
 * crop request and then saves the cropped bitmap to MediaStore, leaving the result in selectedUri
 * and in the preview. Submitting with an image first uploads it as a multipart form and then calls
 * presenter.submitClock with the first URL the server returns; without an image it calls
 * submitClock directly with an empty URL. photoUri, cropUri, photoFile and selectedUri carry state
 * between these steps, and onResult closes the screen once the presenter reports success.
 */
package com.dalderen.qltbus.ui.salary;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.core.MainApplication;
import app.support.AppConstants;
import app.support.HttpClientHolder;
import app.support.ImageLoader;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.bean.UpLoadImgBean;
import com.dalderen.lib_yyt_commonRes.ui.MainNavigator;
import com.dalderen.lib_yyt_commonRes.utils.BitmapUtils;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils2;
import com.dalderen.lib_yyt_commonRes.utils.DialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.FileUtils;
import com.dalderen.lib_yyt_commonRes.utils.ImageCropUtils;
import com.dalderen.lib_yyt_commonRes.utils.PhotoUtils;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.lib_yyt_commonRes.utils.TimeUtils;
import com.dalderen.qltbus.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import salary.SalaryCallback;
import salary.SalaryDataPresenter;

import okhttp3.Call;

import popup.BottomPopup;

public class AddRemarksActivity extends BaseActivity<SalaryDataPresenter> implements SalaryCallback {
    /**
     * Set in initPresenter and used for both submit paths, with and without an image.
     */
    public SalaryDataPresenter presenter;

    @Override
    public SalaryDataPresenter initPresenter() {
        presenter = new SalaryDataPresenter(this);
        return presenter;
    }

    public TextView title;
    public TextView rightTv;
    public ImageView addImg;
    public EditText remarkEdit;
    public TextView remarkNum;

    public ImageView teacherHead;
    public TextView teacherNameTv;
    public TextView teacherClassTv;
    public TextView dateTv;
    /**
     * Both ids come from intent extras, default to 0 when absent, and are sent with every
     * submitClock call.
     */
    public int stuId;
    public int classId;

    /**
     * Set by onTakePhoto; the CAMEAR_REQUEST_CODE case crops from this URI, so it has to be set
     * before the camera result comes back.
     */
    public Uri photoUri;

    public final void onTakePhoto(View view) {
        //拍照
        photoUri = PhotoUtils.takePhoto(this);
        // The popup field is set in showPhotoPopup, the only place these three handlers are
        // attached, so it is non-null whenever they run.
        popup.dismiss();
    }

    public final void onPickImage(View view) {
        //选择图片
        PhotoUtils.pickImage(this);
        popup.dismiss();
    }

    public final void onCancelPopup(View view) {
        popup.dismiss();
    }

    /**
     * Replaced by a new BottomPopup each time showPhotoPopup runs.
     */
    public BottomPopup popup;

    private void showPhotoPopup() {

        View llAt = LayoutInflater.from(this).inflate(R.layout.yyt_pop_select_img, null);
        TextView popHeadCamera = llAt.findViewById(R.id.pop_select_head_img_camera);
        TextView popHeadGallery = llAt.findViewById(R.id.pop_select_head_img_gallery);
        TextView popHeadCancel = llAt.findViewById(R.id.pop_select_head_img_cancel);
        popup = new BottomPopup(llAt);
        // Anchored to the R.id.ll view of this layout and cancelable by the user.
        popup.show(findViewById(R.id.ll), true);
        popup.setCancelable(true);

        popHeadCamera.setOnClickListener(this::onTakePhoto);

        popHeadGallery.setOnClickListener(this::onPickImage);

        popHeadCancel.setOnClickListener(this::onCancelPopup);
    }

    @Override
    public void onResult(ResultBean bean) {
        // Reached when the presenter reports a submit; it logs and closes without inspecting the
        // bean.
        ConsoleLogUtils.logDebug("添加成功");
        finish();
    }


    @Override
    public int getContentView() {
        return R.layout.qlt_act_add_remarks;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        title = (TextView) findViewById(R.id.title_tv);
        rightTv = (TextView) findViewById(R.id.right_tv);

        teacherHead = ((ImageView) findViewById(R.id.stu_head));
        teacherNameTv = ((TextView) findViewById(R.id.stu_name));
        teacherClassTv = ((TextView) findViewById(R.id.class_name));
        dateTv = ((TextView) findViewById(R.id.time_tv));
        remarkEdit = (EditText) findViewById(R.id.remark_edit);
        addImg = (ImageView) findViewById(R.id.add_img);
        remarkNum = (TextView) findViewById(R.id.remark_num);


        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.add_img).setOnClickListener(this::onViewClicked);

        title.setVisibility(View.VISIBLE);
        title.setText("备注信息");

        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText("提交");
        rightTv.setTextColor(ContextCompat.getColor(this, R.color.color_47D9D8));


        classId = getIntent().getIntExtra("classId", 0);
        stuId  = getIntent().getIntExtra("stuId", 0);
        String stuName = getIntent().getStringExtra("stuName");
        classId =getIntent().getIntExtra("classId", 0);
        String stuHead = getIntent().getStringExtra("Pic");
        getIntent().getIntExtra("sex", 0);
        String className = getIntent().getStringExtra("className");
        // The weekday is computed from the same date string, so the two parts shown always agree.
        String date = DateUtils.currentDate();
        String week = DateUtils2.getChineseWeekday(date);
        dateTv.setText(date + "    " + week);

        teacherNameTv.setText(stuName);
        teacherClassTv.setText(className);
        ImageLoader.loadWithDefaultHead(this, stuHead, teacherHead);  //设置头像

        remarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Shows the current length against 100, so "abc" gives "3/100". The 100 is display
                // text only, and this watcher neither trims nor blocks input.
                if (!TextUtils.isEmpty(s)) {
                    remarkNum.setText(s.length() + "/100");
                } else {
                    remarkNum.setText("0/100");
                }
            }
        });


    }

    /**
     * Returns true only for MEDIA_MOUNTED; any other state, such as read-only, gives false.
     */
    public static boolean isExternalStorageMounted() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * These codes are dispatched in onActivityResult; 162 is passed to cropImage so the crop
     * result returns through the same switch.
     */
    public static final int IMAGE_REQUEST_CODE = 160;//开启本地相册
    public static final int CAMEAR_REQUEST_CODE = 161;//开启照相机
    public static final int RESULT_REQUEST_CODE = 162;//裁剪结果

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so selectedUri keeps whatever image was chosen
        // before.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case IMAGE_REQUEST_CODE:
                    // When storage is not mounted, the gallery result is dropped and no crop
                    // starts.
                    if (isExternalStorageMounted()) {
                        long timeSws = System.currentTimeMillis();
                        // The crop output goes to a new file at the external storage root, named
                        // from the current millis with no separator, e.g. 123crop_photo.jpg.
                        photoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + timeSws + "crop_photo.jpg");
                        cropUri = Uri.fromFile(photoFile);
                        // The gallery URI is resolved to a real path and then wrapped as a
                        // FileProvider content URI. If that wrapping throws, uri keeps the plain
                        // parsed path and the crop receives that instead.
                        Uri uri = Uri.parse(ImageCropUtils.getRealPath(this, data.getData()));
                        try {
                            //实例化一个file资源
                            File file = new File(uri.getPath());
                            uri = FileProvider.getUriForFile(this, "com.quavenix.xbkz.fileProvider", file);
                        } catch (Exception e) {
                            LogUtils.e("相册返回图片路径" + e.getMessage());
                        }
                        ImageCropUtils.cropImage(this, uri, cropUri, 3, 4, 540, 960, RESULT_REQUEST_CODE);

                    }
                    break;

                case CAMEAR_REQUEST_CODE:
                    // The camera case crops from photoUri into a fresh timestamped file, just as
                    // the gallery case does.
                    long timeSws = System.currentTimeMillis();
                    photoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + timeSws + "crop_photo.jpg");
                    cropUri = Uri.fromFile(photoFile);
                    ImageCropUtils.cropImage(this, photoUri, cropUri, 3, 4, 540, 960, RESULT_REQUEST_CODE);
                    Log.e("TAG", "裁剪之前的数据" + photoUri.getEncodedPath());
                    break;
                case RESULT_REQUEST_CODE:
                    Log.e("TAG", "裁剪之前的数据" + cropUri.getEncodedPath());
                    // A null bitmap leaves selectedUri and the preview unchanged.
                    Bitmap bitmap = ImageCropUtils.loadBitmap(cropUri, this);
                    if (bitmap != null) {
                        // The compressed bitmap is inserted into MediaStore to obtain a content
                        // URI. If the insert throws or yields nothing, selectedUri falls back to
                        // cropUri and the preview shows the uncompressed bitmap.
                        Bitmap bitmaps = BitmapUtils.compressBitmap(bitmap);
                        Uri uri = null;
                        if (bitmaps != null) {

                            try {
                                String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmaps, null, null);
                                uri = Uri.parse(path);

                            } catch (Exception e) {

                            }

                            if (uri != null) {
                                //传递的参数
                                selectedUri = uri;
                                addImg.setImageBitmap(bitmaps);
                            } else {
                                selectedUri = cropUri;
                                addImg.setImageBitmap(bitmap);
                            }
                        } else {
                            // When compression returns null, the original cropped bitmap is
                            // inserted instead, with the same cropUri fallback.
                            try {
                                String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);
                                uri = Uri.parse(path);
                            } catch (Exception e) {

                            }

                            if (uri != null) {
                                selectedUri = uri;
                                addImg.setImageBitmap(bitmap);
                            } else {
                                selectedUri = cropUri;
                                addImg.setImageBitmap(bitmap);
                            }
                        }

                    }
                    break;

                default:
                    break;
            }
        }
    }


    /**
     * Stays null until a crop finishes; on submit it decides between uploading first and
     * submitting straight away.
     */
    public Uri selectedUri;
    public Uri cropUri;
    public File photoFile;

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();

            return;
        }

        if (id == R.id.right_tv) {

            // Text that is empty after trimming, such as "   ", only logs a message and submits
            // nothing.
            if (TextUtils.isEmpty(remarkEdit.getText().toString().trim())) {
                ConsoleLogUtils.logDebug("请输入备注信息描述");
                return;
            }


            if (selectedUri != null) {
                uploadRemarkImage(selectedUri);
            } else {
                // With no image attached, an empty string is sent as the image URL.
                presenter.submitClock(classId, remarkEdit.getText().toString().trim(), "", stuId, DateUtils.currentDateTime());
            }


            return;
        }

        if (id == R.id.add_img) {

            // Both the select dialog and the bottom photo popup are shown for the same tap.
            DialogUtils.showSelectDialog(this);
            showPhotoPopup();

        }
    }

    /**
     * Builds a multipart POST with one file under the form field "files", named "remark" plus the
     * TimeUtils value plus ".jpg". The request carries the stored customer id and token as headers
     * and an empty parameter map.
     */
    private void uploadRemarkImage(Uri uri) {
        List<File> fileList = new ArrayList<>();
        List<String> fileNameList = new ArrayList<>();
        File file = new File(FileUtils.getFilePath(this, uri));
        fileList.add(file);
        fileNameList.add("remark" + TimeUtils.getNowPlusTenMinutes() + ".jpg");
        Map<String, String> params = new HashMap<>();
        Map<String, String> headParams = new HashMap<>();
        headParams.put("userId", Integer.toString(SpUtils.getCustomerId()));
        headParams.put("token", SpUtils.getToken());
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        for (int i = 0; i < fileList.size(); i++) {
            postFormBuilder.addFile("files", fileNameList.get(i), fileList.get(i));
        }
        postFormBuilder.url(AppConstants.uploadUrl).params(params).headers(headParams).build().execute(new StringCallback() {

            @Override
            public void onResponse(String response, int id) {
                // Gson returns null for an empty body, which is handled as a failed upload.
                Gson gson = new Gson();
                UpLoadImgBean baseBean = gson.fromJson(response, UpLoadImgBean.class);
                if (baseBean == null) {
                    ConsoleLogUtils.logDebug("上传失败");
                } else if (baseBean.getStatus() == 200) {
                    // Only the first returned URL is used, matching the single file sent.
                    String url = baseBean.getData().get(0).getUrl();
                    // The remark text is read again when the response arrives, so edits made
                    // during the upload are the ones submitted.
                    presenter.submitClock(classId, remarkEdit.getText().toString().trim(), url, stuId, DateUtils.currentDateTime());
                } else if (baseBean.getStatus() == 20011) {
                    //跳入登入页面
                    Activity activity = null;
                    if (AddRemarksActivity.this != null) {
                        activity = AddRemarksActivity.this;
                    }
                    if (activity != null) {
                        // Status 20011 clears the stored customer id, token and session and resets
                        // the HTTP clients. It then opens the login screen, finishes the app's
                        // activities and this one, and finally stores IsLogin as false.
                        SpUtils.setCustomerId(0);
                        SpUtils.saveToken("");
                        SpUtils.setSession("");
                        HttpClientHolder.resetClients();
                        MainNavigator.Companion.launchLogin(activity);
                        MainApplication.Companion.requireInstance().finishActivities();
                        activity.finish();
                    }
                    SpUtils.putValue("IsLogin", false);
                } else {
                    // Any other status logs the server's message and leaves the user on this
                    // screen.
                    ConsoleLogUtils.logDebug(baseBean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Network errors are only logged; nothing is submitted, and the user can press
                // submit again.
                ConsoleLogUtils.logDebug("上传错误" + e.getMessage());
            }
        });

    }

    @Override
    public void initData() {

    }

}
