/*
 * Lets the user write or edit an essay with a title, content, up to five images and a list of
 * people to notify, then submits it through AlveLorPresenter. initView builds the views and either
 * fills them from a record passed as "OBJ" or asks the presenter for existing data, which comes
 * back in onAddToUsSuccess. imageList is shared with ImageListAdapter and ends with an unfilled
 * entry (isHave false) that acts as the add slot. Uploads and voice input come back as tagged
 * LogBroadcaster events handled in onLog. Publishing or confirming exit builds an
 * AddAlveLorPostBean with comma-joined image URLs and recipient ids, and onSaveSuccess closes the
 * screen.
 */
package com.demo.module_yyt_public.alvelor;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.result.ActivityResultLauncher;

import app.mediapicker.PhotoPicker;
import app.mediapicker.PickRequest;

import com.blankj.utilcode.util.LogUtils;
import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.AddAlveLorToUsBean;
import com.demo.module_yyt_public.bean.AlveLorListBean;
import com.demo.module_yyt_public.bean.post.AddAlveLorPostBean;
import com.demo.module_yyt_public.selectperson.SelectePersonActivity;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.ImageListBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.bean.WebChoosePhotoResult;
import com.dalderen.lib_yyt_commonRes.bean.WebIflytekResult;
import com.dalderen.lib_yyt_commonRes.bean.event.UploadMediaEvent;
import com.dalderen.lib_yyt_commonRes.ui.BaseDialogFragment;
import com.dalderen.lib_yyt_commonRes.ui.web.WebVoiceHelper;
import com.dalderen.lib_yyt_commonRes.utils.BitmapUtils;
import com.dalderen.lib_yyt_commonRes.utils.DensityUtils2;
import com.dalderen.lib_yyt_commonRes.utils.DialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.ImageCropUtils;
import com.dalderen.lib_yyt_commonRes.utils.LoadingDialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.LogBroadcaster;
import com.dalderen.lib_yyt_commonRes.utils.ObsUploader;
import com.dalderen.lib_yyt_commonRes.utils.SpUtil;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;

import app.core.MainApplication;
import com.google.gson.JsonParseException;
import json.JsonUtilHolder;
import alvelor.AlveLorCallback;
import alvelor.AlveLorPresenter;
import gallery.ImageListAdapter;
import events.EventBusHelper;
import util.ColorUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 描述：添加到我们里面
 */
public class AddAlveLorActivity extends BaseActivity<AlveLorPresenter> implements AlveLorCallback, LogBroadcaster.LogListener {
    private TextView leftTextView;
    private TextView rightTextView;
    private EditText titleEdit;
    private TextView titleTextView;
    private EditText contentEdit;
    private RecyclerView imageRecycler;
    private TextView selectPersonText;
    private ImageView leftImage;
    private ImageListAdapter imageAdapter;
    /**
     * Shared with imageAdapter, so every change here must be followed by a notify call before the
     * grid shows it.
     */
    private List<ImageListBean> imageList;
    /**
     * Same instance that initPresenter hands to BaseActivity, kept here so callbacks and click
     * handlers can call it directly.
     */
    private AlveLorPresenter presenter;
    //类型
    private int essayType;
    private int userId;
    private int schoolId;
    private List schoolClassList;
    //消息接收人信息
    private ArrayList<Integer> notifyPeopleIds;
    private ArrayList<String> notifyPeopleNames;
    /**
     * Zero means no id is known yet, and it is then sent as null; it is set from the passed record
     * or from the fetched data.
     */
    private int essayId;
    private List<String> notifyNameList;
    //编辑时传入的心得
    private AlveLorListBean.DataBean.RecordsBean essayRecord;
    //裁剪来源图片的uri
    private Uri cameraPhotoUri;
    /**
     * Rebuilt on every showExitDialog call.
     */
    private Dialog exitDialog;


    private PhotoPicker mediaPicker = new PhotoPicker();

    private com.demo.module_yyt_public.web.PhotoPicker webPresenter = new com.demo.module_yyt_public.web.PhotoPicker();
    /**
     * Created at field initialisation, which is when an ActivityResultLauncher must be registered
     * with the activity.
     */
    private ActivityResultLauncher<PickRequest> webCallback = webPresenter.getPickMultipleLauncher(this);

    /**
     * 给新的图片列表添加一张图片
     *
     * @param uri
     * @param bitmap 这里只用显示图片 不用上传
     */
    private void addCroppedImage(Uri uri, Bitmap bitmap) {
        // A null bitmap adds nothing. For positions 0 to 3 the tapped slot becomes a filled entry
        // and a new unfilled entry is inserted right after it, so the add slot moves forward by
        // one. Position 4 is only filled, so the list stays at five entries. Example: [add] with
        // imagePosition 0 becomes [image, add]. The uri argument is not stored.
        if (bitmap == null) {
            return;
        }
        switch (imagePosition) {
            case 0:
                imageList.set(0, new ImageListBean(bitmap, true));
                imageList.add(1, new ImageListBean(bitmap, false));
                break;
            case 1:
                imageList.set(1, new ImageListBean(bitmap, true));
                imageList.add(2, new ImageListBean(bitmap, false));
                break;
            case 2:
                imageList.set(2, new ImageListBean(bitmap, true));
                imageList.add(3, new ImageListBean(bitmap, false));
                break;
            case 3:
                imageList.set(3, new ImageListBean(bitmap, true));
                imageList.add(4, new ImageListBean(bitmap, false));
                break;
            case 4:
                imageList.set(4, new ImageListBean(bitmap, true));
                break;
        }
        // One full refresh, because a switch case can both replace an entry and insert another.
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * 裁剪后的uri 如果没有压缩需要
     */
    private Uri cropOutputUri;
    /**
     * 点击添加图片的位置
     */
    private int imagePosition;

    /**
     * The count limit is 6 minus the list size, and the size includes the add entry. So with two
     * images plus the add entry (size 3), up to 3 more can be picked, and five images stay the
     * ceiling.
     */
    private void openMediaPicker() {
        mediaPicker.pick(this, webPresenter, webCallback, null, 6 - imageList.size(), mediaPicker.getPhotoType(), new PhotoPicker.PickListener() {
            @Override
            public void onMediaPicked(List<?> uris) {
                // The picked items are posted under the same tag that onLog passes to
                // handleUploadResult.
                EventBusHelper.getDefault().post(new UploadMediaEvent("event_teacher_essay_upload_success", true, (List<String>) uris));
            }
        });
        // Anchored on the root layout so the picker shows at the bottom of the screen.
        mediaPicker.showAtBottom(findViewById(R.id.act_addcommunity), true);
    }
    /**
     * Takes a JSON array of upload results. An empty string is ignored. The toast is shown before
     * parsing, so it also appears when the parsed list is empty.
     */
    private void handleUploadResult(String data) {
        if (data.isEmpty()) {
            return;
        }
        ToastUtil.show("上传成功");
        // 1. 解析
        List<WebChoosePhotoResult> webChoosePhotoResults = JsonUtilHolder.fromJsonList(data, WebChoosePhotoResult.class);
        // 2. 去掉末尾的添加占位，追加上传的图片
        if (webChoosePhotoResults.isEmpty()) {
            return;
        }
        // Drops the last entry on the assumption that it is the add entry, then appends the
        // uploaded paths. Example: [a, add] plus two results gives [a], then [a, b, c], and the
        // add entry is appended again because the size is 3.
        imageList.remove(imageList.size() - 1);
        //添加上传的图片
        for (int i = 0; i < webChoosePhotoResults.size(); i++) {
            imageList.add(new ImageListBean(webChoosePhotoResults.get(i).getPath(), true, 0));
        }
        //数量不足5添加最后一个
        if (imageList.size() != 5) {
            imageList.add(new ImageListBean("", false, 0));
        }
        // 3. 刷新
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * True only when the storage state string equals MEDIA_MOUNTED. The gallery branch of
     * onActivityResult checks it before building the crop target.
     */
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Created in initView. It starts voice input, whose result comes back through onLog under the
     * voice tag.
     */
    WebVoiceHelper webBridge;
    /**
     * Set by the title or content microphone click just before voice input starts, so the
     * recognised text goes into the field that was tapped last.
     */
    EditText voiceTargetEdit;

    /**
     * Called by LogBroadcaster for every dispatched event while this activity is registered. Tags
     * other than the two below are ignored.
     */
    @Override
    public void onLog(String tag, String data) {
        switch (tag) {
            case "event_teacher_essay_voice_listen_callback": {
                // 处理语音数据
                try {
                    WebIflytekResult webIflytekResult = JsonUtilHolder.fromJson(data, WebIflytekResult.class);
                    voiceTargetEdit.setText(webIflytekResult.getResult());
                } catch (JsonParseException e) {
                    // A malformed voice result is rethrown unchecked and is not caught here.
                    throw new RuntimeException(e);
                }
                break;
            }
            case "event_teacher_essay_upload_success": {
                handleUploadResult(data);
                break;
            }
        }
    }

    @Override
    public AlveLorPresenter initPresenter() {
        presenter = new AlveLorPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_function_act_add_alvelor;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must stay paired with the removeListener in onDestroy. The voice and upload results only
        // arrive while the activity is registered.
        LogBroadcaster.INSTANCE.addListener(this);
        webBridge = new WebVoiceHelper(this, new BaseDialogFragment(false));
        leftTextView = findViewById(R.id.left_tv);
        rightTextView = findViewById(R.id.right_tv);
        titleEdit = findViewById(R.id.title_ed);
        titleTextView = findViewById(R.id.title_tv);
        contentEdit = findViewById(R.id.community_tv);
        imageRecycler = findViewById(R.id.img_recycler);
        selectPersonText = findViewById(R.id.select_person_tv);
        leftImage = findViewById(R.id.left_img);
        findViewById(R.id.left_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.select_person_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.select_person_iv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.iv_title_voice).setOnClickListener(this::onViewClicked);
        findViewById(R.id.iv_content_voice).setOnClickListener(this::onViewClicked);
        // A VIEW intent only has its data URI logged. Any exception while reading it is printed
        // and setup goes on.
        try {
            Intent intent = getIntent();
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                Uri uri = intent.getData();
                if (uri != null) {
                    LogUtils.e("=============" + uri.getPath());
                    LogUtils.e("=============" + uri.getEncodedPath());
                    LogUtils.e("=============" + uri);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        rightTextView.setText("发布");
        leftTextView.setText("取消");
        titleTextView.setText("发布心得");
        titleTextView.setVisibility(View.VISIBLE);
        leftTextView.setPadding(DensityUtils2.dp2px(this, 15), 0, 0, 0);
        leftImage.setVisibility(View.GONE);
        leftTextView.setVisibility(View.VISIBLE);
        rightTextView.setTextColor(ColorUtils.getColor(this, R.color.app_color));
        rightTextView.setVisibility(View.VISIBLE);
        // Read from the "type" extra, defaulting to 0.
        essayType = getIntent().getIntExtra("type", 0);
        //加载默认用户信息
        userId = MainApplication.Companion.requireInstance().getAppBean().getUser_id();
        schoolId = (int) SpUtil.getValue("schoolId", 0);
        schoolClassList = MainApplication.Companion.requireInstance().getAppBean().getSchoolClassList();
        //初始化图片列表
        imageList = new ArrayList<>();
        imageList.add(new ImageListBean("", false, 0));
        imageAdapter = new ImageListAdapter(this, imageList, 4, 4);
        imageRecycler.setAdapter(imageAdapter);
        notifyPeopleIds = new ArrayList<>();
        notifyPeopleNames = new ArrayList<>();
        // A record under "OBJ" means editing. The form is filled from it, and the fetch in the
        // else branch is skipped.
        AlveLorListBean.DataBean.RecordsBean recordsBean = getIntent().getParcelableExtra("OBJ");
        essayRecord = recordsBean;
        if (recordsBean != null) {
            essayId = recordsBean.getId();
            contentEdit.setText(recordsBean.getContent());
            titleEdit.setText(recordsBean.getTitle());
            if (!TextUtils.isEmpty(recordsBean.getPhotoUrl())) {
                List<String> data = Arrays.asList(recordsBean.getPhotoUrl().split(","));
                // The list was just built with only the add entry, so this clear always runs here
                // before the stored URLs are added. Example: "a,b" gives [a, b, add], and five
                // URLs give five filled entries with no add entry.
                if (imageList.size() == 1) {
                    imageList.clear();
                }
                for (int i = 0; i < data.size(); i++) {
                    imageList.add(new ImageListBean(data.get(i), true, 0));
                }
                if (imageList.size() < 5) {
                    imageList.add(new ImageListBean("", false, 0));
                }
                imageAdapter.notifyDataSetChanged();
            }
            if (!TextUtils.isEmpty(recordsBean.getNotifyPeopleId())) {
                List<String> dataList = Arrays.asList(recordsBean.getNotifyPeopleId().split(","));
                for (int i = 0; i < dataList.size(); i++) {
                    // Each comma-separated id goes through Integer.parseInt, so the stored string
                    // must hold integers only.
                    notifyPeopleIds.add(Integer.parseInt(dataList.get(i)));
                }
                notifyNameList = Arrays.asList(recordsBean.getNotifyPeopleName().split(","));
                notifyPeopleNames.addAll(notifyNameList);
                // Up to three names are shown joined by ", " with the list brackets removed. With
                // more, the first three are followed by the total count. Example: [A, B, C, D]
                // shows "A, B, C等4人".
                if (notifyPeopleNames.size() > 0 && notifyPeopleNames.size() <= 3) {
                    selectPersonText.setText(notifyPeopleNames.toString().replace("[", "").replace("]", ""));
                } else if (notifyPeopleNames.size() > 3) {
                    selectPersonText.setText(notifyPeopleNames.subList(0, 3).toString().substring(1, notifyPeopleNames.subList(0, 3).toString().length() - 1) + "等" + notifyPeopleNames.size() + "人");
                }
            }
        } else {
            // With no record to edit, existing data is requested, and the answer arrives in
            // onAddToUsSuccess or onAddToUsError.
            presenter.fetchAddToUs();
        }
        imageAdapter.setListener(new ImageListAdapter.OnImageActionListener() {
            @Override
            public void onImageClick(int position) {
                //添加图片
                if (imageList.get(position).isHave()) {
                    return;
                }
                DialogUtils.prepare(AddAlveLorActivity.this);
                // Remembered so addCroppedImage knows which slot a cropped image fills.
                imagePosition = position;
                openMediaPicker();
            }

            @Override
            public void onImageDelete(int position) {
                //删除图片
                if (imageList.size() == 5 && imageList.get(4).isHave()) {
                    imageList.add(new ImageListBean("", false, 0));
                }
                imageList.remove(position);
                imageAdapter.notifyDataSetChanged();
            }
        });
        // Paired with closeClientAsync in onDestroy.
        ObsUploader.INSTANCE.initClientAsync();
    }

    @Override
    public void initData() {

    }

    /**
     * Fills the form the same way as the edit path, and also takes essayId from the response so a
     * later post updates that entry.
     */
    @Override
    public void onAddToUsSuccess(AddAlveLorToUsBean bean) {
        AddAlveLorToUsBean.DataBean data = bean.getData();
        contentEdit.setText(data.getContent());
        titleEdit.setText(data.getTitle());
        essayId = data.getId();
        if (!TextUtils.isEmpty(data.getPhotoUrl())) {
            List<String> photoUrls = Arrays.asList(data.getPhotoUrl().split(","));
            if (imageList.size() == 1) {
                imageList.clear();
            }
            for (int i = 0; i < photoUrls.size(); i++) {
                imageList.add(new ImageListBean(photoUrls.get(i), true, 0));
            }
            if (imageList.size() < 5) {
                imageList.add(new ImageListBean("", false, 0));
            }
            imageAdapter.notifyDataSetChanged();
        }
        if (!TextUtils.isEmpty(data.getNotifyPeopleId())) {
            String[] split = data.getNotifyPeopleId().split(",");
            for (int i = 0; i < split.length; i++) {
                // Ids equal to the current user's id are skipped, while the names list below is
                // added without that check.
                if (MainApplication.Companion.requireInstance().getAppBean().getUser_id() != Integer.parseInt(split[i])) {
                    notifyPeopleIds.add(Integer.parseInt(split[i]));
                }
            }
            List<String> dataList = Arrays.asList(data.getNotifyPeopleName().split(","));
            notifyPeopleNames.addAll(dataList);
            if (notifyPeopleNames.size() > 0 && notifyPeopleNames.size() <= 3) {
                selectPersonText.setText(notifyPeopleNames.toString().replace("[", "").replace("]", ""));
            } else if (notifyPeopleNames.size() > 3) {
                selectPersonText.setText(notifyPeopleNames.subList(0, 3).toString().substring(1, notifyPeopleNames.subList(0, 3).toString().length() - 1) + "等" + notifyPeopleNames.size() + "人");
            }
        }
    }

    @Override
    public void onAddToUsError(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * Closes the loading dialog opened by the publish click, posts "updateTab", dispatches the
     * create-success event and closes the screen.
     */
    @Override
    public void onSaveSuccess(ResultBean bean) {
        LoadingDialogUtils.dismissLoading();
        EventBusHelper.getDefault().post("updateTab");
        LogBroadcaster.INSTANCE.dispatchLog("event_teacher_note_create_success","");
        finish();
    }

    @Override
    public void onSaveError(String msg) {
        LoadingDialogUtils.dismissLoading();
        ToastUtil.show(msg);
    }


    /**
     * Request codes 161 (crop cameraPhotoUri) and 160 (crop a gallery image) both start a crop
     * that returns as 162, where the result is decoded and added to the grid.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 161:
                    //裁剪 cameraPhotoUri 指向的图片
                    cropOutputUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg"));
                    ImageCropUtils.startCrop(this, cameraPhotoUri, cropOutputUri, 3, 4, 540, 960, 162);
                    break;
                case 160://相册选择
                    if (isExternalStorageMounted()) {
                        cropOutputUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo.jpg"));
                        // The gallery URI is turned into a file path and then into a FileProvider
                        // URI. If wrapping fails, the plain path URI is cropped instead.
                        Uri originUri = Uri.parse(ImageCropUtils.getImagePath(this, data.getData()));
                        try {
                            originUri = FileProvider.getUriForFile(AddAlveLorActivity.this, "com.quavenix.xbkz.fileProvider", new File(originUri.getPath()));
                        } catch (Exception e) {
                            LogUtils.e("相册返回图片路径" + e.getMessage());
                        }
                        ImageCropUtils.startCrop(this, originUri, cropOutputUri, 3, 4, 540, 960, 162);
                    }
                    break;
                case 162://裁剪完成之后 都会走这里
                    Log.e("TAG", "裁剪之前的数据" + cropOutputUri.getEncodedPath());
                    Bitmap bitmap = ImageCropUtils.decodeUriAsBitmap(cropOutputUri, this);
                    if (bitmap != null) {
                        //压缩图片 如果压缩位图不为null，显示，
                        Bitmap mBitmap = BitmapUtils.compress(bitmap);
                        if (mBitmap != null) {
                            Uri mUri = null;
                            try {
                                mUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), mBitmap, null, null));
                            } catch (Exception e) {
                            }
                            if (mUri != null) {
                                addCroppedImage(mUri, mBitmap);
                            } else {
                                addCroppedImage(cropOutputUri, bitmap);
                            }
                        } else {
                            String mUri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);
                            Uri uri = Uri.parse(mUri);
                            if (uri != null) {
                                addCroppedImage(uri, mBitmap);
                            } else {
                                addCroppedImage(cropOutputUri, bitmap);
                            }
                        }
                    }
                    break;
            }
        } else if (resultCode == 2001) {
            Bundle ids = data.getBundleExtra("bundle");
            notifyPeopleIds = ids.getIntegerArrayList("ids");
            notifyPeopleNames = ids.getStringArrayList("names");
            LogUtils.e("==============" + notifyPeopleIds);
            LogUtils.e("==============" + notifyPeopleNames);
            if (notifyPeopleNames.size() > 0 && notifyPeopleNames.size() <= 3) {
                selectPersonText.setText(notifyPeopleNames.toString().replace("[", "").replace("]", ""));
            } else if (notifyPeopleNames.size() > 3) {
                selectPersonText.setText(notifyPeopleNames.subList(0, 3).toString().substring(1, notifyPeopleNames.subList(0, 3).toString().length() - 1) + "等" + notifyPeopleNames.size() + "人");
            }
            // An empty selection clears the displayed names.
            if (notifyPeopleIds == null || notifyPeopleIds.size() == 0) {
                selectPersonText.setText("");
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters first so no late voice or upload event reaches this activity after it is
        // destroyed.
        LogBroadcaster.INSTANCE.removeListener(this);
        ObsUploader.INSTANCE.closeClientAsync();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the exit confirmation instead of being passed to super; every other key is
        // passed on unchanged.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //调用显示对话框的方法
                showExitDialog();
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    /**
     * 显示退出对话框
     */
    private void showExitDialog() {
        // A fresh full-screen dialog is built on every call and kept in exitDialog.
        exitDialog = new Dialog(this, R.style.DialogFullscreen);
        exitDialog.setContentView(R.layout.yyt_dialog_msg);
        TextView msg = exitDialog.findViewById(R.id.dialog_title);
        msg.setText("请确认是否退出？");
        // On confirm, a new essay (no "OBJ" record) is saved as a draft with isRelease 0, while an
        // edited one is left unsaved. The screen finishes right away without waiting for the save
        // result.
        exitDialog.findViewById(R.id.msg_submit_btn).setOnClickListener(v -> {
            exitDialog.dismiss();
            if (essayRecord == null) {
                AddAlveLorPostBean postbean = new AddAlveLorPostBean();
                postbean.setContent(contentEdit.getText().toString());
                postbean.setTitle(titleEdit.getText().toString());
                postbean.setIsRelease(0);
                postbean.setId(essayId == 0 ? null : essayId);
                // Strips the trailing placeholder before joining URLs. Below five entries the last
                // one is the placeholder unless a failed publish already removed it; at five it is
                // one only if slot 4 holds no image. This changes imageList itself.
                if (imageList.size() < 5 && !imageList.isEmpty() && !imageList.get(imageList.size() - 1).isHave()) {
                    imageList.remove(imageList.size() - 1);
                } else if (imageList.size() == 5 && !imageList.get(4).isHave()) {
                    imageList.remove(4);
                }
                // URLs are joined in list order with commas. Example: [a, b] gives "a,b". When
                // only the add entry was present, the list is now empty and no photoUrl is set.
                if (imageList.size() != 0) {
                    ArrayList<String> imgList = new ArrayList<>();
                    for (int i = 0; i < imageList.size(); i++) {
                        imgList.add(imageList.get(i).getImgUrl());
                    }
                    postbean.setPhotoUrl(String.join(",", imgList.stream().map(String::valueOf).collect(Collectors.toList())));
                }
                // An empty recipient list gives an empty string.
                postbean.setNotifyPeopleId(String.join(",", notifyPeopleIds.stream().map(String::valueOf).collect(Collectors.toList())));
                presenter.addAlveLor(postbean);
            }
            finish();
        });
        // Cancel only closes the dialog and keeps the form.
        exitDialog.findViewById(R.id.msg_clean_btn).setOnClickListener(v -> exitDialog.dismiss());
        // Both flags are off, so the dialog closes only through its two buttons.
        exitDialog.setCanceledOnTouchOutside(false);
        exitDialog.setCancelable(false);
        exitDialog.show();
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_tv) {
            showExitDialog();
        } else if (view.getId() == R.id.right_tv) {
            // Checks title, then content, then recipients. The first one that fails shows its
            // toast and stops the publish.
            if (TextUtils.isEmpty(titleEdit.getText().toString())) {
                ToastUtil.show("请输入心得标题");
                return;
            } else if (TextUtils.isEmpty(contentEdit.getText().toString())) {
                ToastUtil.show("请输入心得内容");
                return;
            } else if (notifyPeopleIds.isEmpty()) {
                ToastUtil.show("请选择接收人");
                return;
            }
            // Dismissed again in onSaveSuccess or onSaveError.
            LoadingDialogUtils.showLoading(this, null);
            AddAlveLorPostBean postbean = new AddAlveLorPostBean();
            postbean.setContent(contentEdit.getText().toString());
            postbean.setTitle(titleEdit.getText().toString());
            postbean.setIsRelease(1);
            // The edit flag is 1 only when a record was passed in as "OBJ", even when essayId came
            // from fetched data.
            postbean.setEdit(essayRecord == null ? 0 : 1);
            // Same add-entry stripping as the exit dialog. If the save then fails, the list stays
            // without its add entry.
            if (imageList.size() < 5 && !imageList.isEmpty() && !imageList.get(imageList.size() - 1).isHave()) {
                imageList.remove(imageList.size() - 1);
            } else if (imageList.size() == 5 && !imageList.get(4).isHave()) {
                imageList.remove(4);
            }
            if (imageList.size() != 0) {
                ArrayList<String> imgList = new ArrayList<>();
                for (int i = 0; i < imageList.size(); i++) {
                    imgList.add(imageList.get(i).getImgUrl());
                }
                postbean.setPhotoUrl(String.join(",", imgList.stream().map(String::valueOf).collect(Collectors.toList())));
            }
            postbean.setId(essayId == 0 ? null : essayId);
            postbean.setNotifyPeopleId(String.join(",", notifyPeopleIds.stream().map(String::valueOf).collect(Collectors.toList())));
            presenter.addAlveLor(postbean);
        } else if (view.getId() == R.id.select_person_tv || view.getId() == R.id.select_person_iv) {
            // Passes the current ids and names to the person picker. Its answer is read in
            // onActivityResult.
            Intent intent = new Intent(this, SelectePersonActivity.class);
            intent.putIntegerArrayListExtra("allUserIds", notifyPeopleIds);
            intent.putStringArrayListExtra("allNames", notifyPeopleNames);
            intent.putExtra("IsDefault", false);
            startActivityForResult(intent, 101);
        } else if (view.getId() == R.id.iv_title_voice) {
            // The target field is set before voice input starts, because onLog writes the
            // recognised text into whichever field is stored here.
            voiceTargetEdit = titleEdit;
            webBridge.startVoiceInput("event_teacher_essay_voice_listen_callback", "0");
        } else if (view.getId() == R.id.iv_content_voice) {
            voiceTargetEdit = contentEdit;
            webBridge.startVoiceInput("event_teacher_essay_voice_listen_callback", "1");
        }
    }
}
