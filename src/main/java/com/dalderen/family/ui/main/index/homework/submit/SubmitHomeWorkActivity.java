/*
 * Lets a user submit a homework answer: a text description plus photos placed in up to nine slots.
 * A picked photo is decoded to a Bitmap, shown in the slot given by photoIndex, and saved to
 * MediaStore. Its content URI is kept at position photoIndex - 1 of photoUris. On send, non-empty
 * URIs are uploaded as one multipart POST, and the returned URLs go to ResultPresenter.loadResult
 * with the homework id, title and content. Without photos, loadResult is called directly. Success
 * arrives through the ResultView callback showResult, which broadcasts an "update" event and
 * closes the screen.
 */
package com.dalderen.family.ui.main.index.homework.submit;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.family.net.AppPaths;
import app.mediapicker.CropOptions;
import app.mediapicker.PhotoPicker;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.dalderen.family.R;
import com.dalderen.lib_yyt_commonRes.bean.UpLoadImgBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.BitmapUtils;
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.ErrorHandler;
import com.dalderen.lib_yyt_commonRes.utils.FileUtils;
import com.dalderen.lib_yyt_commonRes.utils.ImageCropUtils;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.TimeUtils;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import androidx.activity.result.ActivityResultLauncher;
import app.mediapicker.PickRequest;
import dialog.LoadingDialog;
import event.EventBusHelper;
import result.ResultPresenter;
import result.ResultView;
import kotlin.Unit;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Acts as the ResultView for its own ResultPresenter, so presenter results come back through
 * showResult on this instance.
 */
public class SubmitHomeWorkActivity extends BaseActivityNew<ResultPresenter> implements ResultView {

    /**
     * Valid slots are 1 to 9. Tapping a slot sets it to that number, while the add button
     * increments it, so the next decoded photo lands in the slot it names.
     */
    private int photoIndex; // 当前操作的图片序号

    private Uri imageUri;

    /**
     * Created on the first successful upload and cleared, not replaced, on later ones, so it only
     * holds the URLs of the latest upload response.
     */
    private List uploadedUrls;


    TextView titleTv; //头部标题
    TextView rightTv;

    TextView hwTitle;
    EditText hwContent;
    ImageView addImgBtn; // 上传图片按钮
    ImageView photoView1;
    /**
     * Each holds bitmap.toString() of the photo shown in that slot, not a file path.
     * showPhotoBitmap only tests whether it is empty, to decide visibility.
     */
    private String photoPath1, photoPath2, photoPath3, photoPath4, photoPath5, photoPath6, photoPath7, photoPath8,
            photoPath9; // 各位置是否已选图片的标记
    ImageView photoView2;
    ImageView photoView3;
    ImageView photoView4;
    ImageView photoView5;
    ImageView photoView6;
    ImageView photoView7;
    ImageView photoView8;
    ImageView photoView9;

    private File photoFile; // 当前文件

    private LoadingDialog loadingDialog;
    private int homeworkId;

    // 照片数组
    private ArrayList photoList = new ArrayList();
    /**
     * Index i holds the MediaStore URI string for slot i + 1, or "" for a lower slot never filled.
     * uploadPhotos skips those empty entries.
     */
    private List photoUris = new ArrayList<>();

    private ResultPresenter presenter;

    @Override
    public ResultPresenter initPresenter() {
        presenter = new ResultPresenter(this);
        return presenter;
    }

    final PhotoPicker imagePicker = new PhotoPicker();
    final com.demo.module_yyt_public.web.PhotoPicker pickHelper = new com.demo.module_yyt_public.web.PhotoPicker();
    /**
     * Both launchers come from pickHelper as field initializers, so they exist from construction,
     * before pickPhoto passes them to imagePicker.pick.
     */
    private ActivityResultLauncher<Uri> cropLauncher = pickHelper.getCropLauncher(this,
            new CropOptions(4, 3, 960, 540));
    private ActivityResultLauncher<PickRequest> pickLauncher = pickHelper.getPickMultipleLauncher(this);

    @Override
    public void initData() {

    }

    /*
     * 开始 拍照
     * */
    private void pickPhoto() {

        // Asks for one item of the picker's photo type. The listener takes only the first returned
        // entry, casts it to a String path, and hands it on to be decoded and shown.
        imagePicker.pick
                (this, pickHelper, pickLauncher, cropLauncher, 1, imagePicker.getPhotoType(), new PhotoPicker.PickListener() {
                    @Override
                    public void onMediaPicked(List<?> files) {
                        loadBitmapFromPath((String) files.get(0));
                    }
                });
        imagePicker.showAtBottom(findViewById(R.id.layout_id), true);
    }

    /**
     * Kotlin-facing callback handed to the permission check. It returns null in place of Unit
     * after starting the picker.
     */
    public final Unit startPickPhoto() {
        pickPhoto();
        return null;
    }

    /**
     * A null bitmap changes nothing. Otherwise the bitmap fills the view for photoIndex, the slot
     * is marked, visibility is refreshed, and the image is stored in MediaStore so its URI can be
     * uploaded later.
     */
    public final void showPhotoBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            switch (photoIndex) {
                case 1:
                    photoView1.setImageBitmap(bitmap);
                    photoPath1 = bitmap.toString();
                    break;
                case 2:
                    photoView2.setImageBitmap(bitmap);
                    photoPath2 = bitmap.toString();
                    break;
                case 3:
                    photoView3.setImageBitmap(bitmap);
                    photoPath3 = bitmap.toString();
                    break;
                case 4:
                    photoView4.setImageBitmap(bitmap);
                    photoPath4 = bitmap.toString();
                    break;
                case 5:
                    photoView5.setImageBitmap(bitmap);
                    photoPath5 = bitmap.toString();
                    break;
                case 6:
                    photoView6.setImageBitmap(bitmap);
                    photoPath6 = bitmap.toString();
                    break;
                case 7:
                    photoView7.setImageBitmap(bitmap);
                    photoPath7 = bitmap.toString();
                    break;
                case 8:
                    photoView8.setImageBitmap(bitmap);
                    photoPath8 = bitmap.toString();
                    break;
                case 9:
                    photoView9.setImageBitmap(bitmap);
                    photoPath9 = bitmap.toString();
                    break;
                default:
                    break;
            }

            // Slots form rows of three. Filling the first of a row shows it and makes its two
            // neighbours INVISIBLE (space kept, not GONE) until each is filled. For example, with
            // only slot 1 filled, view 1 is visible and views 2 and 3 are invisible.
            if (!TextUtils.isEmpty(photoPath1)) {
                photoView1.setVisibility(View.VISIBLE);
                photoView2.setVisibility(View.INVISIBLE);
                photoView3.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(photoPath2)) {
                photoView2.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(photoPath3)) {
                photoView3.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(photoPath4)) {
                photoView4.setVisibility(View.VISIBLE);
                photoView5.setVisibility(View.INVISIBLE);
                photoView6.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(photoPath5)) {
                photoView5.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(photoPath6)) {
                photoView6.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(photoPath7)) {
                photoView7.setVisibility(View.VISIBLE);
                photoView8.setVisibility(View.INVISIBLE);
                photoView9.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(photoPath8)) {
                photoView8.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(photoPath9)) {
                photoView9.setVisibility(View.VISIBLE);
            }

            // Both branches insert the original bitmap, titled "IMG" plus the current Date text.
            // insertImage returns the new image's content URI as a string, which Uri.parse turns
            // back into a Uri.
            Bitmap compress = BitmapUtils.compress(bitmap);
            Uri uri;
            if (compress != null) {
                uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,
                        "IMG" + Calendar.getInstance().getTime(), null));
            } else {
                uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,
                        "IMG" + Calendar.getInstance().getTime(), null));
            }
            // List.set needs the index to exist already, so the list is first grown with "" until
            // it has at least photoIndex entries.
            while (photoUris.size() < photoIndex) {
                photoUris.add("");
            }
            if (compress != null) {
                // With photoIndex 3, the URI goes to position 2. Earlier empty slots hold an
                // empty string, and a slot picked again has its entry replaced.
                photoUris.set(photoIndex - 1, uri.toString());
            } else {
                photoUris.set(photoIndex - 1, uri.toString());
            }
        }
    }

    /*
     * path 转 bitmap 并显示
     * */
    private void loadBitmapFromPath(String path) {
        // Turns the picked path into a file URI, keeps it in imageUri, and decodes it. If decoding
        // returns null, nothing is shown and photoUris is left as it was.
        photoFile = new File(path);
        Uri uri = Uri.fromFile(photoFile);
        imageUri = uri;
        Bitmap bitmap = ImageCropUtils.decodeBitmap(uri, this);
        if (bitmap != null) {
            showPhotoBitmap(bitmap);
        }
    }

    /**
     * 上传多张图片，成功后提交作业
     */
    private void uploadPhotos(List list) {
        // No form fields are sent. The request carries only the file parts, plus userId and token
        // headers taken from SpUtils.
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        headers.put("userId", Integer.toString(SpUtils.getCustomerId()));
        headers.put("token", SpUtils.getToken());
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        // 照片
        for (int i = 0; i < list.size(); i++) {
            // Skips the "" padding entries, so only slots that were really filled become file
            // parts.
            if (TextUtils.isEmpty((String) list.get(i))) {
                continue;
            }
            String filePath = FileUtils.getPath(this, Uri.parse((String) list.get(i)));
            // Each content URI is resolved to a file path through FileUtils. Every part uses the
            // form name "files", and the file name includes the list index i, so slot 3 is sent as
            // "hwPhoto2…".
            postFormBuilder.addFile("files", "hwPhoto" + i + TimeUtils.getNowPlusTenMinutes() + ".jpg", new File(filePath));
        }
        postFormBuilder.url(AppPaths.uploadUrl)
                .params(params)
                .headers(headers)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ConsoleLogUtils.logDebug("上传错误");
                        loadingDialog.dismiss(null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("upload" + response);
                        Gson gson = new Gson();
                        UpLoadImgBean loadImgBean = gson.fromJson(response, UpLoadImgBean.class);

                        int status = loadImgBean.getStatus();
                        // Only status 200 with a non-empty data list goes on to submit the
                        // homework. On that path the loading dialog is left open, while every
                        // other outcome dismisses it here.
                        if (status == 200) {
                            if (loadImgBean.getData().size() != 0) {
                                // Reuses the same list across submissions, clearing stale URLs
                                // from an earlier upload before adding the new ones.
                                if (uploadedUrls == null) {
                                    uploadedUrls = new ArrayList<>();
                                } else {
                                    uploadedUrls.clear();
                                }

                                // URLs are collected in the order the server returned them, then
                                // passed with the homework id, title and current content text to
                                // the presenter.
                                for (int i = 0; i < loadImgBean.getData().size(); i++) {
                                    uploadedUrls.add(loadImgBean.getData().get(i).getUrl());
                                }

                                // 接口数据
                                presenter.loadResult(homeworkId, hwTitle.getText().toString(), hwContent.getText().toString(),
                                        uploadedUrls);

                            } else {
                                ConsoleLogUtils.logInfo(loadImgBean.getMsg());
                                loadingDialog.dismiss(null);
                            }
                        } else if (status == 20011) {
                            // On status 20011 the dialog is closed and ErrorHandler starts the
                            // main activity, so no submission is made.
                            ConsoleLogUtils.logDebug("上传错误");
                            loadingDialog.dismiss(null);
                            ErrorHandler.Companion.startMainActivity(SubmitHomeWorkActivity.this);
                        } else {
                            // Any other status only logs the server message and closes the dialog.
                            ConsoleLogUtils.logInfo(loadImgBean.getMsg());
                            loadingDialog.dismiss(null);
                        }
                    }
                });

    }

    @Override
    public int getContentView() {
        return R.layout.yyt_fami_act_submit_homework;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        rightTv = findViewById(R.id.right_tv);

        hwTitle = findViewById(R.id.hw_title);
        hwContent = findViewById(R.id.hw_content);
        addImgBtn = findViewById(R.id.add_img_btn);
        photoView1 = findViewById(R.id.item_img1);
        photoView2 = findViewById(R.id.item_img2);
        photoView3 = findViewById(R.id.item_img3);
        photoView4 = findViewById(R.id.item_img4);
        photoView5 = findViewById(R.id.item_img5);
        photoView6 = findViewById(R.id.item_img6);
        photoView7 = findViewById(R.id.item_img7);
        photoView8 = findViewById(R.id.item_img8);
        photoView9 = findViewById(R.id.item_img9);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.add_img_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img1).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img2).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img3).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img4).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img5).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img6).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img7).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img8).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img9).setOnClickListener(this::onViewClicked);

        titleTv.setVisibility(View.VISIBLE);
        rightTv.setVisibility(View.VISIBLE);
        titleTv.setText("提交作业");
        rightTv.setText("发送");
        rightTv.setTextColor(getResources().getColor(R.color.color_47D9D8));
        loadingDialog = new LoadingDialog(this);

        // Homework id comes from the "aId" extra and defaults to 0 when absent. The title shown,
        // and later submitted, comes from the "title" extra.
        homeworkId = getIntent().getIntExtra("aId", 0);
        hwTitle.setText(getIntent().getStringExtra("title"));
        showContent();
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.right_tv) {
            // Blank descriptions are not submitted. The only feedback is the debug log message.
            if ("".equals(StringUtils.nullToEmpty(hwContent.getText().toString()))) {
                ConsoleLogUtils.logDebug("请输入作业描述...");
            } else {
                loadingDialog.show("发布中......");
                LogUtils.e("提交的图片----" + photoUris.toString());
                // Any entry means at least one photo was stored, because showPhotoBitmap always
                // sets a real URI after padding. Otherwise the homework is sent without an upload.
                if (photoUris.size() > 0) {
                    uploadPhotos(photoUris);
                } else {
                    // Without photos, the presenter still gets a list, holding a single empty
                    // string rather than being empty.
                    ArrayList arrayList = new ArrayList();
                    arrayList.add("");
                    presenter.loadResult(homeworkId, hwTitle.getText().toString(), hwContent.getText().toString(),
                            arrayList);
                }

            }
        } else if (id == R.id.add_img_btn) {
            // Moves to the next slot before the permission check. startPickPhoto runs only through
            // the check's granted callback, and the other callback does nothing.
            photoIndex++;
            DialogUtils.dismissAll(this);
            CommonUtils.INSTANCE.getRepository().checkPermission(this, this::startPickPhoto,
                    () -> null);
        } else if (id == R.id.item_img1) {
            // Tapping a shown slot re-targets that slot, so the new photo replaces its view,
            // marker and photoUris entry.
            photoIndex = 1;
            DialogUtils.dismissAll(this);
            pickPhoto();
        } else if (id == R.id.item_img2) {
            photoIndex = 2;
            DialogUtils.dismissAll(this);
            pickPhoto();
        } else if (id == R.id.item_img3) {
            photoIndex = 3;
            DialogUtils.dismissAll(this);
            pickPhoto();
        } else if (id == R.id.item_img4) {
            photoIndex = 4;
            DialogUtils.dismissAll(this);
            pickPhoto();
        } else if (id == R.id.item_img5) {
            photoIndex = 5;
            DialogUtils.dismissAll(this);
            pickPhoto();
        } else if (id == R.id.item_img6) {
            photoIndex = 6;
            DialogUtils.dismissAll(this);
            pickPhoto();
        } else if (id == R.id.item_img7) {
            photoIndex = 7;
            DialogUtils.dismissAll(this);
            pickPhoto();
        } else if (id == R.id.item_img8) {
            photoIndex = 8;
            DialogUtils.dismissAll(this);
            pickPhoto();
        } else if (id == R.id.item_img9) {
            photoIndex = 9;
            DialogUtils.dismissAll(this);
            pickPhoto();
        }
    }

    @Override
    public void showResult(ResultBean result) {
        ConsoleLogUtils.logDebug("发布成功");
        EventStatusBean eventStatusBean = new EventStatusBean();
        eventStatusBean.setType("update");
        EventBusHelper.getInstance().post(eventStatusBean);
        finish();
    }
}
