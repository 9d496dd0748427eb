/*
 * Lets a teacher compose homework with a title, content, optional link, target classes, a due date
 * and up to nine photos, and publishes it through HomeWorkPresenter. A photo tap stores its slot
 * in selectedSlot and opens a camera or gallery popup. onActivityResult crops the result and
 * passes the bitmap to setPhotoBitmap, which shows it, reveals the following slots and records a
 * content URI in photoUris. On publish the form is validated. If there are photos they are
 * uploaded first and the presenter is called from the upload callback with the returned URLs;
 * otherwise it is called at once.
 */
package com.dalderen.teacher.ui.main.function.homework.add;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.core.MainApplication;
import app.support.AppConstants;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.BitmapUtils;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.ErrorHandler;
import com.dalderen.lib_yyt_commonRes.utils.FileUtils;
import com.dalderen.lib_yyt_commonRes.utils.FileUtils2;
import com.dalderen.lib_yyt_commonRes.utils.ImageCropUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils;
import com.dalderen.lib_yyt_commonRes.utils.PhotoUtils;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.TimeUtils;
import com.dalderen.lib_yyt_commonRes.widget.DatePickerDialog;
import com.dalderen.teacher.R;
import com.dalderen.lib_yyt_commonRes.bean.UpLoadImgBean;
import com.dalderen.teacher.ui.main.function.homework.SelectClassActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import contract.HomeWorkPresenter;
import contract.HomeWorkPublishView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dialog.LoadingDialog;
import okhttp3.Call;
import events.EventBusHelper;
import kotlin.Unit;
import popup.AvatarPopup;
import util.ColorUtils;

public class AddHomeWorkActivity extends BaseActivityNew<HomeWorkPresenter> implements HomeWorkPublishView {
    private TextView titleView;
    private TextView publishView;
    private EditText titleEdit;
    private EditText contentEdit;
    private EditText urlEdit;
    private LinearLayout urlLayout;
    private TextView classView;
    private TextView timeView;
    private ImageView photoView1;
    private ImageView photoView2;
    private ImageView photoView3;
    private ImageView photoView4;
    private ImageView photoView5;
    private ImageView photoView6;
    private ImageView photoView7;
    private ImageView photoView8;
    private ImageView photoView9;
    private AvatarPopup popupWindow;
    /**
     * Raw list of class ids from the class selection screen. While it is null or empty, publishing
     * is blocked.
     */
    private ArrayList selectedClassIds;
    private Uri imageUri;
    private HomeWorkPresenter presenter;
    private DatePickerDialog timePicker;
    /**
     * Content URI strings, indexed by slot number minus one. A non-empty list makes publish upload
     * the photos before posting.
     */
    private List<String> photoUris = new ArrayList<>();
    private LoadingDialog loadingDialog;
    /**
     * Server URLs from the latest successful upload. The list is cleared and reused on later
     * uploads rather than reallocated.
     */
    private List<String> uploadedUrls;
    /**
     * Slot 1 to 9 chosen by the last photo tap. setPhotoBitmap reads it when the crop result
     * arrives, so it must not change between the tap and the result.
     */
    private int selectedSlot;
    /**
     * Each imagePathN only marks whether slot N holds an image. It stores the bitmap's toString
     * text, not a file path, and setPhotoBitmap tests it for emptiness to decide which slots to
     * show.
     */
    private String imagePath1;
    private String imagePath2;
    private String imagePath4;
    private String imagePath5;
    private String imagePath6;
    private String imagePath7;
    private String imagePath8;
    private String imagePath9;
    private String imagePath3;
    private int schoolId;
    private File cameraFile;
    /**
     * Crop output target shared by the gallery and camera paths. It is read back when the crop
     * result for request 162 arrives.
     */
    private Uri cropUri;
    private int userId;

    /**
     * True only when external storage reports MEDIA_MOUNTED. A gallery result is ignored
     * otherwise, because the crop output file lives on that storage.
     */
    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }



    /**
     * Resolves each content URI to a file path and posts all files as one multipart form under the
     * field name files. The user id and token are sent as headers, and params stays empty. Each
     * file name combines the list index and a time value; for example, index 0 gives hwPhoto0,
     * then that value, then .jpg. The presenter is only called from the success callback, so
     * publishing happens only after an upload the server accepts.
     */
    private void uploadPhotos(List<String> paths) {
        List<File> files = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            File file = new File(FileUtils.getPath(this, Uri.parse(paths.get(i))));
            files.add(file);
            names.add("hwPhoto"+i + TimeUtils.getNowPlusTenMinutes() + ".jpg");
        }
        Log.e("UpLoad", "------" + files.size());

        Map<String, String> params = new HashMap<>();
        Map<String, String> request = new HashMap<>();
        request.put("userId", Integer.toString(SpUtils.getCustomerId()));
        request.put("token", SpUtils.getToken());

        PostFormBuilder builder = OkHttpUtils.post();
        for (int i = 0; i < files.size(); i++) { // 循环向post表单中添加文件, names.get(i)是要上传的文件名
            builder.addFile("files", names.get(i), files.get(i));
        }

        ((PostFormBuilder) builder.url(AppConstants.uploadUrl)).params(params).headers(request).build().execute(new StringCallback() {
            @Override
            public void onResponse(String s, int i) {
                UpLoadImgBean upLoadImgBean = new Gson().fromJson(s, UpLoadImgBean.class);
                if (upLoadImgBean != null) {
                    if (upLoadImgBean.getStatus() == 200) {
                        // On status 200 with a non-empty data list, every returned URL is
                        // collected in order and the homework is published with them. An empty
                        // data list only logs the server message.
                        if (upLoadImgBean.getData().size() != 0) {
                            if (uploadedUrls == null) {
                                uploadedUrls = new ArrayList<>();
                            } else {
                                uploadedUrls.clear();
                            }
                            for (int u = 0; u < upLoadImgBean.getData().size(); u++) {
                                uploadedUrls.add(upLoadImgBean.getData().get(u).getUrl());
                            }
                            presenter.publishHomework(titleEdit.getText().toString().trim(), contentEdit.getText().toString(),
                                    urlEdit.getText().toString(), timeView.getText().toString(), selectedClassIds, uploadedUrls, userId, schoolId);
                        } else {
                            ConsoleLogUtils.logInfo(upLoadImgBean.getMsg());
                        }
                        // After any status-200 response, the local image files behind the content
                        // URIs are deleted, whether or not the publish call was made.
                        for (int ui = 0; ui < paths.size(); ui++) {
                            FileUtils2.delete(new File(FileUtils.getPath(AddHomeWorkActivity.this, Uri.parse(paths.get(ui)))));
                        }
                    } else if (upLoadImgBean.getStatus() == 20011 ) {
                        Activity activity = null;
                        if (AddHomeWorkActivity.this != null) {
                            activity = AddHomeWorkActivity.this;
                        }
                        ErrorHandler.Companion.startMainActivity(activity);
                    } else {
                        loadingDialog.dismiss(null);
                        ConsoleLogUtils.logDebug(upLoadImgBean.getMsg());
                    }
                } else {
                    ConsoleLogUtils.logDebug("上传失败");
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                loadingDialog.dismiss(null);
                ConsoleLogUtils.logDebug("上传错误" + e.getMessage());
            }

        });
    }


    /**
     * Builds a date-only picker bounded below by a fixed start and above by TimeUtils' far-future
     * date. A chosen date is accepted only if the end of that day is not before now.
     */
    private void initTimePicker() {
        // 通过日期字符串初始化日期，格式请用：yyyy-MM-dd HH:mm
        String beginTime = "2020-01-01 00:00";
        String endTime = TimeUtils.getFarFutureDate();
        timePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String time) {
                // Midnight is swapped for 23:59:59 so the whole chosen day counts. Picking today
                // gives today 23:59:59, which is later than now, so it is accepted. Yesterday
                // gives yesterday 23:59:59, which is earlier, so it is rejected with a log.
                if (TimeUtils.isStartBeforeEnd(time.replace("00:00:00", "23:59:59"), TimeUtils.getCurrentDateTime())) {
                    ConsoleLogUtils.logDebug("该时间小于当前时间");
                    return;
                }
                timeView.setText(DateUtils.normalizeDate(time));
            }
        }, beginTime, endTime);
        // 不显示时和分
        timePicker.setShowTime(false);
        timePicker.setCancelable(true);
    }

    /**
     * This returns null because the permission callback must yield a Unit. It marks slot 1
     * before opening the chooser.
     */
    private Unit showPhotoPopupForFirstSlot() {
        selectedSlot = 1;
        showPhotoPopup();
        return null;
    }

    private void openCamera(View view) {
         // The URI returned by PhotoUtils.takePhoto is kept so the camera result branch (161) can
         // crop the captured image from it.
         imageUri = PhotoUtils.takePhoto(this);
        popupWindow.dismiss();

    }

    private void openGallery(View view) {
        PhotoUtils.pickImage(this);
        popupWindow.dismiss();
    }

    private void dismissPopup(View view) {
        popupWindow.dismiss();
    }

    /**
     * Inflates a fresh popup on every call and anchors it to the add_home view. selectedSlot must
     * be set before this call, because the picked image is routed to the slot that field names.
     */
    private void showPhotoPopup() {
        //初始化popupwindow弹窗
        View view = LayoutInflater.from(this).inflate(R.layout.yyt_pop_select_img, null);
        //取消
        TextView btn_cancel = (TextView) view.findViewById(R.id.pop_select_head_img_cancel);
        //相册
        TextView btn_localPhoto = (TextView) view.findViewById(R.id.pop_select_head_img_gallery);
        //拍照
        TextView btn_takingPictures = (TextView) view.findViewById(R.id.pop_select_head_img_camera);
        //初始化popupWindow
        popupWindow = new AvatarPopup(view);
        popupWindow.show(findViewById(R.id.add_home), true);


        popupWindow.setOutsideTouchable(true);

        btn_takingPictures.setOnClickListener(v -> openCamera(v));
        btn_localPhoto.setOnClickListener(v -> openGallery(v));
        btn_cancel.setOnClickListener(v -> dismissPopup(v));

    }

    /**
     * Runs once a cropped bitmap has been decoded. A null bitmap changes nothing.
     */
    private void setPhotoBitmap(Bitmap bitmap) {
        //将拍照或者相册返回的bitmap数据保存到对应的img中

        if (bitmap != null) {
            switch (selectedSlot) {
                case 1:
                    photoView1.setImageBitmap(bitmap);
                    imagePath1 = bitmap.toString();
                    break;
                case 2:
                    photoView2.setImageBitmap(bitmap);
                    imagePath2 = bitmap.toString();
                    break;
                case 3:
                    photoView3.setImageBitmap(bitmap);
                    imagePath3 = bitmap.toString();
                    break;
                case 4:
                    photoView4.setImageBitmap(bitmap);
                    imagePath4 = bitmap.toString();
                    break;
                case 5:
                    photoView5.setImageBitmap(bitmap);
                    imagePath5 = bitmap.toString();
                    break;
                case 6:
                    photoView6.setImageBitmap(bitmap);
                    imagePath6 = bitmap.toString();
                    break;
                case 7:
                    photoView7.setImageBitmap(bitmap);
                    imagePath7 = bitmap.toString();
                    break;
                case 8:
                    photoView8.setImageBitmap(bitmap);
                    imagePath8 = bitmap.toString();
                    break;
                case 9:
                    photoView9.setImageBitmap(bitmap);
                    imagePath9 = bitmap.toString();
                    break;
            }

            // Visibility follows rows of three. Filling slot 1 reveals slot 2, filling slots 1 and
            // 2 reveals slot 3, and filling slot 3 reveals slot 4 while slots 5 and 6 become
            // INVISIBLE, which keeps their space in the row. The order of checks matters: the
            // later checks make slot 5 visible again once slot 4 is filled, after the earlier
            // INVISIBLE. Slots 4 to 6 and then 7 to 9 repeat the same chain; for example, filling
            // slot 6 reveals slot 7 and holds slots 8 and 9 invisible.
            if (!TextUtils.isEmpty(imagePath1) && TextUtils.isEmpty(imagePath2) && TextUtils.isEmpty(imagePath3))
                photoView2.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(imagePath1) && !TextUtils.isEmpty(imagePath2) && TextUtils.isEmpty(imagePath3))
                photoView3.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(imagePath3)) {
                photoView4.setVisibility(View.VISIBLE);
                photoView5.setVisibility(View.INVISIBLE);
                photoView6.setVisibility(View.INVISIBLE);

            }
            if (!TextUtils.isEmpty(imagePath4))
                photoView5.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(imagePath5))
                photoView6.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(imagePath6)) {
                photoView7.setVisibility(View.VISIBLE);
                photoView8.setVisibility(View.INVISIBLE);
                photoView9.setVisibility(View.INVISIBLE);

            }
            if (!TextUtils.isEmpty(imagePath7))
                photoView8.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(imagePath8))
                photoView9.setVisibility(View.VISIBLE);

            Uri fileUri;
            // Either branch inserts the original bitmap into the device image store under a title
            // built from the current time. The returned content URI is what uploadPhotos later
            // turns back into a file.
            Bitmap scaledBitmap = BitmapUtils.scale(bitmap);
            if (scaledBitmap != null) {
                fileUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(),
                        bitmap, "IMG" + Calendar.getInstance().getTime(), null));
            } else {
                fileUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(),
                        bitmap, "IMG" + Calendar.getInstance().getTime(), null));
            }
            // Slot N maps to index N-1. If that index is already inside the list, its entry is
            // replaced, so picking a slot again overwrites its URI. Otherwise the URI is inserted
            // at that index.
            if (scaledBitmap != null) {
                if (selectedSlot - 1 < photoUris.size()) {
                    photoUris.set(selectedSlot - 1, fileUri.toString());
                } else {
                    photoUris.add(selectedSlot - 1, fileUri.toString());
                }
            } else {
                if (selectedSlot - 1 < photoUris.size()) {
                    photoUris.set(selectedSlot - 1, fileUri.toString());
                } else {
                    photoUris.add(selectedSlot - 1, fileUri.toString());
                }
            }
        }

    }

    @Override
    public HomeWorkPresenter initPresenter() {
        // The presenter reference is kept here so the upload callback and the publish button can
        // call publishHomework.
        presenter = new HomeWorkPresenter(this);
        return presenter;
    }

    @Override
    public void initData() {

    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_add_home_work;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView = findViewById(R.id.title_tv);
        publishView = findViewById(R.id.right_tv);
        titleEdit = findViewById(R.id.msg_title);
        contentEdit = findViewById(R.id.msg_content);
        urlEdit = findViewById(R.id.url_tv);
        urlLayout = findViewById(R.id.url_ll);
        classView = findViewById(R.id.select_class);
        timeView = findViewById(R.id.select_time);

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
        findViewById(R.id.select_class).setOnClickListener(this::onViewClicked);
        findViewById(R.id.select_time).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img1).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img2).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img3).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img4).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img5).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img6).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img7).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img8).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img9).setOnClickListener(this::onViewClicked);

        showContent();
        titleView.setVisibility(View.VISIBLE);
        publishView.setVisibility(View.VISIBLE);
        titleView.setText("发布作业");
        publishView.setText("发布");
        loadingDialog = new LoadingDialog(this);
        publishView.setTextColor(ColorUtils.getColor(this, R.color.app_color));
        userId = MainApplication.Companion.requireInstance().getAppBean().getUser_id();
        schoolId = MainApplication.Companion.requireInstance().getAppBean().getSchoolId();

        initTimePicker();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results 160, 161 and 162 are read only on RESULT_OK. The crop is started with request
        // code 162, so a successful crop returns to the 162 branch below.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 160:     //相册返回图片：
                    if (isSdCardMounted()) {
                        // The crop output always goes to the same home_photo.jpg file on external
                        // storage, so each new crop overwrites the previous one. An earlier image
                        // survives only as the copy inserted into the media store.
                        cameraFile = new File(Environment.getExternalStorageDirectory().getPath() + "/home_photo.jpg");
                        cropUri = Uri.fromFile(cameraFile);
                        // The picked content is turned into a file path and then wrapped as a
                        // FileProvider URI. If wrapping fails, the plain parsed path URI is passed
                        // to the crop instead.
                        Uri uri = Uri.parse(ImageCropUtils.getPath(this, data.getData()));
                        Uri fileUri = uri;
                        try {
                            File file = new File(uri.getPath());
                            fileUri = FileProvider.getUriForFile(this, "com.quavenix.xbkz.fileProvider", file);
                        } catch (Exception e) {
                            LogUtils.e("相册返回图片路径" + e.getMessage());
                        }
                        // 封面裁剪 宽:高  3：4  540*960
                        ImageCropUtils.startCrop(this, fileUri, cropUri, 3, 4, 540, 960, 162);
                    }
                    break;
                case 161://拍照返回：
                    String path = Environment.getExternalStorageDirectory().getPath() + "/home_photo.jpg";
                    LogUtils.e("拍照返回存储路径------" + path);
                    cameraFile = new File(path);
                    LogUtils.e("拍照返回存储路径fileCropUri------" + cameraFile);
                    cropUri = Uri.fromFile(cameraFile);
                    LogUtils.e("拍照返回存储路径cropImageUri------" + cropUri);
                    LogUtils.e("拍照返回存储路径imageUri------" + imageUri);
                    ImageCropUtils.startCrop(this, imageUri, cropUri, 3, 4, 540, 960, 162);
                    break;
                case 162:
                    LogUtils.e("拍照返回存储路径裁剪后---" + cropUri);
                    // Decodes the crop output from cropUri, which was set by whichever earlier
                    // branch started the crop. A null decode leaves the slots unchanged.
                    Bitmap bitmap = ImageCropUtils.decodeBitmap(cropUri, this);
                    if (bitmap != null) {
                        setPhotoBitmap(bitmap);
                    }
                    break;
            }
        } else if (requestCode == 100) {
            if (data != null) {
                Bundle bundle = data.getBundleExtra("classList");
                selectedClassIds = bundle.getIntegerArrayList("classList");
                int status = bundle.getInt("votStatus", 1);
                if (selectedClassIds != null && selectedClassIds.size() != 0) {
                    classView.setText("已选择");
                }
            }
        }
    }

    /**
     * Dispatches every registered click by view id.
     */
    public void onViewClicked(View view) {
        int res = view.getId();
        if (res == R.id.left_img) {
            finish();
        } else if (res == R.id.right_tv) {
            // The publish checks run in order and stop at the first failure with a log: a
            // non-blank title, non-blank content, a link that is empty or matches
            // Patterns.WEB_URL, at least one class, and a due-date label that is no longer 请选择.
            if ("".equals(StringUtils.nullToEmpty(titleEdit.getText().toString().trim()))) {
                ConsoleLogUtils.logDebug("请输入作业标题");
                return;
            }
            if ("".equals(StringUtils.nullToEmpty(contentEdit.getText().toString().trim()))) {
                ConsoleLogUtils.logDebug("请输入作业内容");
                return;
            }
            if (!TextUtils.isEmpty(urlEdit.getText().toString().trim()) &&
                    !Patterns.WEB_URL.matcher(urlEdit.getText().toString().trim()).matches()) {
                ConsoleLogUtils.logDebug("请输入有效的URL链接");
                return;
            }
            if (selectedClassIds == null || selectedClassIds.size() == 0) {
                ConsoleLogUtils.logDebug("请选择发布对象");
                return;
            }
            if ("请选择".equals(StringUtils.nullToEmpty(timeView.getText().toString().trim()))) {
                ConsoleLogUtils.logDebug("请输入截止时间");
                return;
            }
            // The loading dialog stays up until the upload callback or onPublishSuccess closes it.
            loadingDialog.show("发布中...");
            // With photos, publishing waits for the upload callback so the post carries server
            // URLs. Without photos, an empty URL list is sent.
            if (photoUris.size() != 0) {
                uploadPhotos(photoUris);
            } else {//没有图片时直接发布
                presenter.publishHomework(titleEdit.getText().toString().trim(), contentEdit.getText().toString(),
                        urlEdit.getText().toString(), timeView.getText().toString(), selectedClassIds, new ArrayList<>(), userId, schoolId);

            }

        } else if (res == R.id.select_time) {
            //弹出时间选择器
            TimeUtils.fillTimeOrNow(timeView, timePicker);

        } else if (res == R.id.select_class) {
            //跳转选择班级
            Intent intent = new Intent(this, SelectClassActivity.class);
            startActivityForResult(intent, 100);
        } else if (res == R.id.item_img1) {
            //图片选择 -相机  -相册 -取消
            KeyboardUtils.hideSoftInput(this);
            // Only slot 1 goes through the permission request. Its first callback sets the slot
            // and opens the popup, and the second callback returns null and does nothing. Slots 2
            // to 9 open the popup directly.
            CommonUtils.INSTANCE.getRepository().requestPermission(this, () -> showPhotoPopupForFirstSlot(), () -> null);
        } else if (res == R.id.item_img2) {
            selectedSlot = 2; //设置为相应的图片槽
            KeyboardUtils.hideSoftInput(this);
            showPhotoPopup();
        } else if (res == R.id.item_img3) {
            selectedSlot = 3; //设置为相应的图片槽
            KeyboardUtils.hideSoftInput(this);
            showPhotoPopup();
        } else if (res == R.id.item_img4) {
            selectedSlot = 4; //设置为相应的图片槽
            KeyboardUtils.hideSoftInput(this);
            showPhotoPopup();
        } else if (res == R.id.item_img5) {
            selectedSlot = 5; //设置为相应的图片槽
            KeyboardUtils.hideSoftInput(this);
            showPhotoPopup();
        } else if (res == R.id.item_img6) {
            selectedSlot = 6; //设置为相应的图片槽
            KeyboardUtils.hideSoftInput(this);
            showPhotoPopup();
        } else if (res == R.id.item_img7) {
            selectedSlot = 7; //设置为相应的图片槽
            KeyboardUtils.hideSoftInput(this);
            showPhotoPopup();
        } else if (res == R.id.item_img8) {
            selectedSlot = 8; //设置为相应的图片槽
            KeyboardUtils.hideSoftInput(this);
            showPhotoPopup();
        } else if (res == R.id.item_img9) {
            selectedSlot = 9; //设置为相应的图片槽
            KeyboardUtils.hideSoftInput(this);
            showPhotoPopup();
        }
    }


    @Override
    public void onPublishSuccess(ResultBean resultBean) {
        loadingDialog.dismiss(null);
        EventStatusBean statusBean = new EventStatusBean();
        statusBean.setType("update");
        EventBusHelper.getDefault().post(statusBean);
        finish();
    }
}
