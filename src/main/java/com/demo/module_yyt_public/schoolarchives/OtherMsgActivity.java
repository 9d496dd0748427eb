/*
 * Loads the saved record for archive part 6 through SchoolArchivesPresenter and fills four number
 * fields and a list of CardInfo rows. The user edits each row's type, dates and image, then
 * submits everything as one SubmitUserMsgPostJson, with the rows serialized to JSON in zjInfo. Row
 * actions from the adapter first store the row index in currentPosition; the date dialogs and both
 * image paths later write to that row. An image reaches a row in one of two ways. The first is the
 * onActivityResult crop chain, which uploads through uploadCardImage. The second is the picker
 * flow, which posts an UploadMediaEvent whose tag onLog filters on before calling
 * handleUploadResult.
 */
package com.demo.module_yyt_public.schoolarchives;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.mediapicker.CropOptions;
import app.mediapicker.PhotoPicker;
import app.mediapicker.PickRequest;
import androidx.activity.result.ActivityResultLauncher;

import com.blankj.utilcode.util.LogUtils;
import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.post.CardInfo;
import com.demo.module_yyt_public.bean.post.SubmitUserMsgPostJson;
import com.demo.module_yyt_public.bean.scholarchives.PartInfoBean;
import com.google.gson.Gson;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.bean.UpLoadImgBean;
import com.dalderen.lib_yyt_commonRes.bean.WebChoosePhotoResult;
import com.dalderen.lib_yyt_commonRes.bean.event.ShowChoosePhotoDialogEvent;
import com.dalderen.lib_yyt_commonRes.bean.event.UploadMediaEvent;
import com.dalderen.lib_yyt_commonRes.ui.MainNavigator;
import com.dalderen.lib_yyt_commonRes.utils.ChineseCharFilter;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.FileUtils;
import com.dalderen.lib_yyt_commonRes.utils.ImageCropUtils;
import com.dalderen.lib_yyt_commonRes.utils.BitmapUtils;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.lib_yyt_commonRes.utils.LogBroadcaster;
import com.dalderen.lib_yyt_commonRes.utils.TimeUtils;
import com.dalderen.lib_yyt_commonRes.utils.ObsUploader;
import com.dalderen.lib_yyt_commonRes.widget.MyRecyclerView;
import com.dalderen.lib_yyt_commonRes.widget.DatePickerDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import app.core.MainApplication;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.support.AppConstants;
import app.support.HttpClientHolder;
import json.JsonUtilHolder;
import events.EventBusHelper;
import options.OptionSource;
import util.ColorUtils;
import com.google.gson.reflect.TypeToken;

import picker.OptionPicker;
import picker.OptionSelectListener;
import picker.PickerConfig;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Form screen for the "other" archive part (part id 6): four number fields plus a list of CardInfo
 * rows shown by cardAdapter. cardList is the same list instance handed to the adapter, so rows
 * are edited in place and then redrawn with notifyDataSetChanged.
 */
public class OtherMsgActivity extends BaseActivity<SchoolArchivesPresenter> implements SchoolArchivesView, OnRefreshListener, LogBroadcaster.LogListener {
    public TextView title;
    public TextView rightTv;
    public EditText fileNumberEt;
    public EditText accumulationNumberEt;
    public EditText healthNumberEt;
    public EditText provideNumberEt;
    public MyRecyclerView cardRecyclerView;
    public TextView approvalErrorTv;
    public RelativeLayout errorLayout;
    public SmartRefreshLayout refreshLayout;
    public SchoolArchivesPresenter archivesPresenter;
    /**
     * Created in initData with the user, company, school and part ids. onPartInfoLoaded adds the
     * record id, and a submit fills in the four numbers and zjInfo before sending.
     */
    public SubmitUserMsgPostJson submitData;
    public List cardList;
    public CardInfoAdapter cardAdapter;
    public Uri cameraUri;
    /**
     * Crop target for the onActivityResult chain. Requests 161 and 160 create this file and its
     * uri, and request 162 reads the cropped bitmap back from cropUri.
     */
    public File cropFile;
    public Uri cropUri;
    /**
     * Index into cardList of the row that the last date or upload action came from. The date
     * listeners and both upload paths write to this row when their result arrives, so it must be
     * set before a picker is opened.
     */
    public int currentPosition;
    /**
     * Dialog for a row's fzTime. yxDatePicker writes yxTime of the same row. Both write to the row
     * at currentPosition, not to a row passed in.
     */
    public DatePickerDialog fzDatePicker;
    public DatePickerDialog yxDatePicker;
    /**
     * Shows the bottom choice sheet. launcherFactory supplies the pick and crop launchers that it
     * drives.
     */
    public final PhotoPicker photoPicker = new PhotoPicker();
    public final com.demo.module_yyt_public.web.PhotoPicker launcherFactory = new com.demo.module_yyt_public.web.PhotoPicker();
    /**
     * Created as a field initializer, so it exists before onCreate runs; activity result launchers
     * must be registered before the activity is started. The 243:153 shape matches the ratio
     * passed to cropImage in onActivityResult.
     */
    public ActivityResultLauncher<Uri> cropLauncher = launcherFactory.getCropLauncher(this, new CropOptions(243, 153, 960, 540));
    public ActivityResultLauncher<PickRequest> pickLauncher = launcherFactory.getPickMultipleLauncher(this);
    /**
     * These static accessors let the anonymous listeners and callbacks below reach instance state
     * through OtherMsgActivity.this.
     */
    public static CardInfoAdapter getAdapter(OtherMsgActivity activity) {
        return activity.cardAdapter;
    }

    public static int getPosition(OtherMsgActivity activity) {
        return activity.currentPosition;
    }
    public static DatePickerDialog getFzDialog(OtherMsgActivity activity) {
        return activity.fzDatePicker;
    }

    public static DatePickerDialog getYxDialog(OtherMsgActivity activity) {
        return activity.yxDatePicker;
    }

    public static List getItems(OtherMsgActivity activity) {
        return activity.cardList;
    }

    public static void setPosition(OtherMsgActivity activity, int position) {
        activity.currentPosition = position;
    }

    /**
     * Forwards to the private showZjTypePicker so that the adapter listener set in initData can
     * open it.
     */
    public static void openZjTypePicker(OtherMsgActivity activity, int position) {
        activity.showZjTypePicker(position);
    }

    public static void openPhotoPicker(OtherMsgActivity activity) {
        activity.showPhotoPicker();
    }

    /**
     * Posts the file behind uri as the multipart field "files" to AppConstants.uploadUrl, with the
     * stored customer id and token as headers. On status 200, the first returned URL becomes the
     * only image of the row at currentPosition, replacing any earlier list. The index is read when
     * the response arrives, not when the upload starts.
     */
    private void uploadCardImage(Uri uri) {
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        headers.put("userId", Integer.toString(SpUtils.customerId()));
        headers.put("token", SpUtils.token());
        PostFormBuilder builder = OkHttpUtils.post();
        // addFile needs a File, so FileUtils first turns the uri into a filesystem path.
        File uploadFile = new File(FileUtils.getFilePath(this, uri));
        builder.addFile("files", "card_img" + TimeUtils.getNowPlusTenMinutes() + ".jpg", uploadFile);
        ((PostFormBuilder) builder.url(AppConstants.uploadUrl)).params(params).headers(headers).build().execute(new StringCallback() {

            @Override
            public void onResponse(String response, int i) {
                UpLoadImgBean bean = (UpLoadImgBean) new Gson().fromJson(response, UpLoadImgBean.class);
                // Gson returns null for an empty body, so an empty response ends here with only a
                // log line.
                if (bean == null) {
                    ConsoleLogUtils.logDebug("上传失败");
                    return;
                }

                if (bean.getStatus() == 200) {
                    CardInfo.CardInfoFile file = new CardInfo.CardInfoFile();
                    // Only the first entry of data is used, even if the server returns several.
                    String filepath = ((UpLoadImgBean.DataBean) bean.getData().get(0)).getUrl();
                    file.setFilePath(filepath);
                    ArrayList<CardInfo.CardInfoFile> item = new ArrayList<>();
                    item.add(file);
                    ((CardInfo) OtherMsgActivity.getItems(OtherMsgActivity.this).get(OtherMsgActivity.getPosition(OtherMsgActivity.this))).setUploadListImg3(item);
                    OtherMsgActivity.getAdapter(OtherMsgActivity.this).notifyDataSetChanged();
                } else if (bean.getStatus() == 20011) {
                    // clear the stored login and go back to the login screen
                    Activity activity = OtherMsgActivity.this;
                    if (activity != null) {
                        SpUtils.customerId(0);
                        SpUtils.token("");
                        SpUtils.session("");
                        HttpClientHolder.resetClients();
                        MainNavigator.Companion.launchLogin(activity);
                        // After the stored id, token and session are reset and login is launched,
                        // the app's other activities and this one are finished too.
                        MainApplication.Companion.requireInstance().finishActivities();
                        activity.finish();
                    }
                    // The IsLogin flag is cleared after the activity block, as the last step of
                    // the 20011 branch.
                    SpUtils.putValue("IsLogin", Boolean.FALSE);
                } else {
                    ConsoleLogUtils.logDebug(bean.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ConsoleLogUtils.logDebug("上传错误" + e.getMessage());
            }
        });
    }

    /**
     * Shared style for option pickers: the same colour for the cancel and confirm buttons, plus
     * their labels. Callers add their own settings before build.
     */
    private PickerConfig.Builder createPickerBuilder(Context context) {
        return PickerConfig.builder(context).setCancelColor(Color.parseColor("#47D9D8")).setSubmitColor(Color.parseColor("#47D9D8")).setCancelText("取消").setSubmitText("确定");
    }

    /**
     * Compares with the literal "mounted", which is the value of Environment.MEDIA_MOUNTED. The
     * gallery branch (request 160) runs only when this returns true.
     */
    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals("mounted");
    }

    /**
     * Builds both dialogs once, from initView. Both span 1970-01-01 to TimeUtils.getFarFutureDate.
     * Each listener reads the row at currentPosition, so a row click must set it first, as the
     * adapter listener in initData does. Together they keep fzTime from coming after yxTime, as
     * judged by TimeUtils.isStartBeforeEndFormat.
     */
    private void initDatePickers() {
        fzDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String timeStr) {
                // If the row has no yxTime yet, there is nothing to compare, and the else branch
                // stores the picked date directly.
                if (!TextUtils.isEmpty(((CardInfo) OtherMsgActivity.getItems(OtherMsgActivity.this).get(OtherMsgActivity.getPosition(OtherMsgActivity.this))).getYxTime())) {
                    // The check is true when the row's yxTime is before the picked date. In that
                    // case the pick is rejected and fzTime is cleared.
                    if (TimeUtils.isStartBeforeEndFormat(((CardInfo) OtherMsgActivity.getItems(OtherMsgActivity.this).get(OtherMsgActivity.getPosition(OtherMsgActivity.this))).getYxTime(), timeStr, "yyyy-MM-dd")) {
                        ConsoleLogUtils.logDebug("获取时间大于有效时间");
                        ((CardInfo) OtherMsgActivity.getItems(OtherMsgActivity.this).get(OtherMsgActivity.getPosition(OtherMsgActivity.this))).setFzTime("");
                        return;
                    }
                    ((CardInfo) OtherMsgActivity.getItems(OtherMsgActivity.this).get(OtherMsgActivity.getPosition(OtherMsgActivity.this))).setFzTime(DateUtils.convertDateFormat(timeStr, "yyyy-MM-dd"));
                    OtherMsgActivity.getAdapter(OtherMsgActivity.this).notifyDataSetChanged();
                } else {
                    ((CardInfo) OtherMsgActivity.getItems(OtherMsgActivity.this).get(OtherMsgActivity.getPosition(OtherMsgActivity.this))).setFzTime(DateUtils.convertDateFormat(timeStr, "yyyy-MM-dd"));
                    OtherMsgActivity.getAdapter(OtherMsgActivity.this).notifyDataSetChanged();
                }
            }
        }, "1970-01-01 00:00", TimeUtils.getFarFutureDate());
        // Only the date wheels are shown, and cyclic lets each wheel wrap from its last value back
        // to its first.
        fzDatePicker.setTimePickable(false);
        fzDatePicker.setCyclic(true);
        yxDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String timeStr) {
                // A yxTime is accepted only when the row already has an fzTime. Otherwise the pick
                // is dropped and only logged.
                if (!TextUtils.isEmpty(((CardInfo) OtherMsgActivity.getItems(OtherMsgActivity.this).get(OtherMsgActivity.getPosition(OtherMsgActivity.this))).getFzTime())) {
                    // The check is true when the picked date is before the row's fzTime. yxTime is
                    // then cleared and the list redrawn.
                    if (TimeUtils.isStartBeforeEndFormat(timeStr, ((CardInfo) OtherMsgActivity.getItems(OtherMsgActivity.this).get(OtherMsgActivity.getPosition(OtherMsgActivity.this))).getFzTime(), "yyyy-MM-dd")) {
                        ConsoleLogUtils.logDebug("有效时间小于获取时间");
                        ((CardInfo) OtherMsgActivity.getItems(OtherMsgActivity.this).get(OtherMsgActivity.getPosition(OtherMsgActivity.this))).setYxTime("");
                        OtherMsgActivity.getAdapter(OtherMsgActivity.this).notifyDataSetChanged();
                    } else {
                        ((CardInfo) OtherMsgActivity.getItems(OtherMsgActivity.this).get(OtherMsgActivity.getPosition(OtherMsgActivity.this))).setYxTime(DateUtils.convertDateFormat(timeStr, "yyyy-MM-dd"));
                        OtherMsgActivity.getAdapter(OtherMsgActivity.this).notifyDataSetChanged();
                    }
                } else {
                    ConsoleLogUtils.logDebug("请选择获取时间");
                }
            }
        }, "1970-01-01 00:00", TimeUtils.getFarFutureDate());
        yxDatePicker.setTimePickable(false);
        yxDatePicker.setCyclic(true);
    }

    /**
     * Precondition: initData must already have created cardList, cardAdapter and submitData
     * before this response arrives.
     */
    @Override
    public void onPartInfoLoaded(PartInfoBean partInfoBean) {
        // The refresh indicator is stopped first, for both the first load and a pull-to-refresh.
        refreshLayout.finishRefresh();
        SubmitUserMsgPostJson data = partInfoBean.getData();
        // Status 3 shows the review remarks in the banner. Other statuses leave the banner's
        // visibility as it was, so a banner shown earlier stays until close_msg hides it.
        if (data.getStatus() == 3) {
            errorLayout.setVisibility(View.VISIBLE);
            approvalErrorTv.setText("审核备注：" + data.getRemarks());
        }
        fileNumberEt.setText(data.getFileNumber());
        accumulationNumberEt.setText(data.getGjjNo());
        healthNumberEt.setText(data.getYlbxNo());
        provideNumberEt.setText(data.getYlscNo());
        Gson gson = new Gson();
        Type type = new TypeToken<List<CardInfo>>() {
        }.getType();
        // zjInfo holds a JSON array of CardInfo. If Gson returns null (for example for a null
        // string), the list is left unchanged. Otherwise the parsed rows replace what the list
        // held, so a refresh does not show them twice.
        List<CardInfo> arrayList = gson.fromJson(data.getZjInfo(), type);
        if (arrayList != null) {
            this.cardList.clear();
            this.cardList.addAll(arrayList);
            this.cardAdapter.notifyDataSetChanged();
        }
        // The loaded record id is copied into submitData so that the submit in onViewClicked
        // carries it.
        submitData.setId(data.getId());

    }

    /**
     * Handles the picker flow's result. data is a JSON list of WebChoosePhotoResult, and the first
     * entry's path becomes the only image of the row at currentPosition, replacing any earlier
     * list. An empty string is logged as a failure, and an empty list changes nothing.
     */
    private void handleUploadResult(String data) {
        if (!data.isEmpty()) {
            ConsoleLogUtils.logDebug("上传成功");
            List results = JsonUtilHolder.fromJsonList(data, WebChoosePhotoResult.class);
            if (!results.isEmpty()) {
                CardInfo.CardInfoFile file = new CardInfo.CardInfoFile();
                String filepath = ((WebChoosePhotoResult) results.get(0)).getPath();
                file.setFilePath(filepath);
                ArrayList<CardInfo.CardInfoFile> item = new ArrayList<>();
                item.add(file);
                ((CardInfo) cardList.get(currentPosition)).setUploadListImg3(item);
                cardAdapter.notifyDataSetChanged();
            }
        } else {
            ConsoleLogUtils.logDebug("上传失败");
        }
    }

    /**
     * Shows one wheel of card types from OptionSource. The chosen index is stored as zjType in
     * string form, not its label: the third entry stores "2". The row comes from the captured
     * position, not from currentPosition.
     */
    private void showZjTypePicker(final int position) {
        List options = new ArrayList<>();
        options.add(OptionSource.getCardTypes());
        OptionPicker.show(this, null, options, createPickerBuilder(this).setVisibleItemCount(6).build(), new OptionSelectListener() {
            @Override
            public void onOptionsSelected(List optionIndexes, List selectedOptions, List selectedLabels) {
                ((CardInfo) OtherMsgActivity.getItems(OtherMsgActivity.this).get(position)).setZjType(Integer.toString((Integer) optionIndexes.get(0)));
                OtherMsgActivity.getAdapter(OtherMsgActivity.this).notifyDataSetChanged();
            }
        });
    }

    /**
     * Opens the picker in photo dialog mode. Picked media is posted on the event bus as an
     * UploadMediaEvent tagged "event_teacher_other_upload_success", the tag onLog checks. No row
     * is passed here, so onAddImage sets currentPosition before calling.
     */
    private void showPhotoPicker() {
        photoPicker.pickWithDialogType(this, launcherFactory, pickLauncher, cropLauncher, 1, ShowChoosePhotoDialogEvent.Companion.getMDialogTypePhoto(), new PhotoPicker.PickListener() {
            @Override
            public void onMediaPicked(List result) {
                EventBusHelper.getDefault().post(new UploadMediaEvent("event_teacher_other_upload_success", true, result));
            }
        });
        // The sheet is anchored to the bottom of the window's decor view.
        photoPicker.showAtBottom(getWindow().getDecorView(), true);
    }

    @Override
    public void onPartInfoError(String msg) {
        // On failure the refresh indicator is stopped and the message is logged. The form keeps
        // whatever it already shows.
        refreshLayout.finishRefresh();
        ConsoleLogUtils.logDebug(msg);
    }


    @Override
    public int getContentView() {
        return R.layout.yyt_function_act_other_message;
    }

    @Override
    public SchoolArchivesPresenter initPresenter() {
        archivesPresenter = new SchoolArchivesPresenter(this);
        return archivesPresenter;
    }

    /**
     * Needs cardRecyclerView, which initView looks up. It creates the list, the adapter and
     * submitData that onPartInfoLoaded and onViewClicked use, so initView must run first and the
     * load response must arrive after this.
     */
    @Override
    public void initData() {
        submitData = new SubmitUserMsgPostJson();
        submitData.setUserId(MainApplication.Companion.requireInstance().getAppBean().getUser_id());
        // compId comes from preferences, with 0 when it has never been stored.
        submitData.setCompanyId((Integer) SpUtils.getValue("compId", 0));
        submitData.setSchoolId(MainApplication.Companion.requireInstance().getAppBean().getSchoolId());
        // Part id 6 must match the id passed to loadPartInfo in initView and onRefresh.
        submitData.setPartId(6);
        cardList = new ArrayList<>();
        cardAdapter = new CardInfoAdapter(this, cardList);
        cardRecyclerView.setAdapter(cardAdapter);
        // Each date and image action stores its position first, because the dialogs and upload
        // callbacks read currentPosition instead of taking a position.
        cardAdapter.setListener(new CardInfoAdapter.CardActionListener() {
            @Override
            public void onValidityTimeClick(int position, View view) {
                OtherMsgActivity.setPosition(OtherMsgActivity.this, position);
                TimeUtils.fillTimeOrNow((TextView) view, OtherMsgActivity.getYxDialog(OtherMsgActivity.this));
            }

            @Override
            public void onGetTimeClick(int position, View view) {
                OtherMsgActivity.setPosition(OtherMsgActivity.this, position);
                TimeUtils.fillTimeOrNow((TextView) view, OtherMsgActivity.getFzDialog(OtherMsgActivity.this));
            }

            @Override
            public void onAddImage(int position) {
                OtherMsgActivity.setPosition(OtherMsgActivity.this, position);
                OtherMsgActivity.openPhotoPicker(OtherMsgActivity.this);
            }

            @Override
            public void onCardTypeClick(int position) {
                // The type picker receives the position directly, so currentPosition is left
                // unchanged by this action.
                OtherMsgActivity.openZjTypePicker(OtherMsgActivity.this, position);
            }
        });
    }

    @Override
    public void onResultLoaded(ResultBean resultBean) {
        // The presenter reports a successful submit here, and the screen closes.
        ConsoleLogUtils.logDebug("提交成功");
        finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Looks up the views, adds ChineseCharFilter to the four number fields, routes the four
        // clickable views to onViewClicked, and starts the first load of part 6.
        title = findViewById(R.id.title_tv);
        rightTv = findViewById(R.id.right_tv);
        fileNumberEt = findViewById(R.id.user_record_number_et);
        accumulationNumberEt = findViewById(R.id.accumulation_number_et);
        healthNumberEt = findViewById(R.id.health_number_et);
        provideNumberEt = findViewById(R.id.provide_number_et);
        cardRecyclerView = findViewById(R.id.card_rect_view);
        approvalErrorTv = findViewById(R.id.approval_error_tv);
        errorLayout = findViewById(R.id.error_rl);
        refreshLayout = findViewById(R.id.smart_view);
        ChineseCharFilter.addChineseCharFilter(fileNumberEt);
        ChineseCharFilter.addChineseCharFilter(accumulationNumberEt);
        ChineseCharFilter.addChineseCharFilter(healthNumberEt);
        ChineseCharFilter.addChineseCharFilter(provideNumberEt);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.add_experience).setOnClickListener(this::onViewClicked);
        findViewById(R.id.close_msg).setOnClickListener(this::onViewClicked);
        title.setText("其他");
        rightTv.setText("提交");
        rightTv.setTextColor(ColorUtils.getColor(this, R.color.color_47D9D8));
        title.setVisibility(View.VISIBLE);
        rightTv.setVisibility(View.VISIBLE);
        refreshLayout.setOnRefreshListener(this);
        // The load is asynchronous, so the date dialogs built on the next line exist long before a
        // user can tap a row.
        archivesPresenter.loadPartInfo(6);
        initDatePickers();
        // Registered here and removed in onDestroy. While registered, onLog receives the picker
        // upload results.
        LogBroadcaster.INSTANCE.addListener(this);
        // The ObsUploader client started here is closed again in onDestroy.
        ObsUploader.INSTANCE.initClientAsync();
    }

    /**
     * Handles the crop chain by request code. 161 crops cameraUri, and 160 crops the uri returned
     * in data; both write into a new timestamped file in the external storage root and ask for
     * result 162. Request 162 loads the crop, compresses it, inserts it into MediaStore and
     * uploads it. Results other than RESULT_OK are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 161:
                    // The millisecond timestamp gives each crop file a distinct name.
                    long mCurrenTime = System.currentTimeMillis();
                    String croppath = Environment.getExternalStorageDirectory().getPath() + "/" + mCurrenTime
                            + "crop_photo.jpg";
                    cropFile = new File(croppath);
                    cropUri = Uri.fromFile(cropFile);
                    int aspectX = 243;
                    int aspectY = 153;
                    ImageCropUtils.cropImage(this, cameraUri, cropUri, aspectX, aspectY, 540, 960, 162);
                    Log.e("TAG", "裁剪之前的数据" + cameraUri.getEncodedPath());
                    break;
                case 160:
                    if (isSdCardMounted()) {
                        long mCurrenTime1 = System.currentTimeMillis();
                        String croppath1 = Environment.getExternalStorageDirectory().getPath() + "/" + mCurrenTime1
                                + "crop_photo.jpg";
                        cropFile = new File(croppath1);
                        cropUri = Uri.fromFile(cropFile);
                        // The returned uri becomes a path and then, where possible, a FileProvider
                        // content uri. If getUriForFile throws, the catch keeps the plain path
                        // uri, and that is what gets cropped.
                        Uri uri2 = Uri.parse(ImageCropUtils.getPathFromUri(this, data.getData()));
                        try {
                            // The authority string must match a declared FileProvider; otherwise
                            // getUriForFile throws and the path uri is kept.
                            Uri photoUri = FileProvider.getUriForFile(this, "com.quavenix.xbkz.fileProvider", new File(uri2.getPath()));
                            uri2 = photoUri;
                        } catch (Exception e) {
                            LogUtils.e("相册返回图片路径" + e.getMessage());
                        }
                        ImageCropUtils.cropImage(this, uri2, cropUri, 243, 153, 540, 960, 162);
                    }
                    break;
                case 162:
                    Log.e("TAG", "裁剪之前的数据" + cropUri.getEncodedPath());
                    // If the crop cannot be loaded as a bitmap, the chain ends here with no
                    // upload.
                    Bitmap mCamerBitmap = ImageCropUtils.loadBitmap(cropUri, this);
                    if (mCamerBitmap != null) {
                        Bitmap mScanBitmap = BitmapUtils.compress(mCamerBitmap);
                        if (mScanBitmap != null) {
                            Uri uri = null;
                            try {
                                // insertImage returns null on failure, and Uri.parse(null) then
                                // throws. Either way uri stays null and the crop file itself is
                                // uploaded instead.
                                uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), mScanBitmap, null, null));
                            } catch (Exception e) {
                            }
                            if (uri != null) {
                                uploadCardImage(uri);
                            } else {
                                uploadCardImage(cropUri);
                            }
                        } else {
                            // If compression returned null, the uncompressed crop is inserted
                            // instead, with the same fallback to cropUri.
                            Uri mScanUri = null;
                            try {
                                mScanUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), mCamerBitmap, null, null));
                            } catch (Exception e) {
                            }
                            if (mScanUri != null) {
                                uploadCardImage(mScanUri);
                            } else {
                                uploadCardImage(cropUri);
                            }
                        }
                    }
                    break;
            }
        }
    }


    @Override
    public void onDestroy() {
        // Undoes the two registrations made in initView before the base class tears down.
        LogBroadcaster.INSTANCE.removeListener(this);
        ObsUploader.INSTANCE.closeClientAsync();
        super.onDestroy();
    }

    /**
     * Handles the four clicks wired in initView: back, submit, add row and closing the review
     * banner.
     */
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.left_img) {
            finish();
        } else if (viewId == R.id.right_tv) {
            // Submit stops at the first row that lacks zjType or zjName. With no rows the check is
            // skipped, and zjInfo is sent as "[]".
            if (cardList.size() > 0) {
                for (int i = 0; i < cardList.size(); i++) {
                    if (TextUtils.isEmpty(((CardInfo) cardList.get(i)).getZjType()) || TextUtils.isEmpty(((CardInfo) cardList.get(i)).getZjName())) {
                        ConsoleLogUtils.logDebug("请输入证件类型或证件名称");
                        return;
                    }
                }
            }
            Gson gson = new Gson();
            // Rows are serialized with their current values into zjInfo, the same List of CardInfo
            // shape that onPartInfoLoaded parses back.
            String jsonData = gson.toJson(cardList);
            submitData.setZjInfo(jsonData);
            submitData.setYlbxNo(healthNumberEt.getText().toString());
            submitData.setFileNumber(fileNumberEt.getText().toString());
            submitData.setGjjNo(accumulationNumberEt.getText().toString());
            submitData.setYlscNo(provideNumberEt.getText().toString());
            archivesPresenter.submitUserMsg(submitData);
        } else if (viewId == R.id.add_experience) {
            // Adds a blank row. Submit rejects it until the user sets its type and enters its
            // name.
            cardList.add(new CardInfo());
            cardAdapter.notifyDataSetChanged();
            cardRecyclerView.scrollToPosition(cardList.size());
        } else if (viewId == R.id.close_msg) {
            errorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        // Pull-to-refresh requests part 6 again. The response replaces the rows through
        // onPartInfoLoaded.
        archivesPresenter.loadPartInfo(6);
    }

    @Override
    public void onLog(String eventType, String eventLog) {
        // Only events carrying the tag posted by showPhotoPicker are handled; for them, eventLog
        // is treated as the upload result JSON.
        if (eventType.equals("event_teacher_other_upload_success")) {
            handleUploadResult(eventLog);
        }
    }

}
