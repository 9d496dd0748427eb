/*
 * Lets a staff member apply for refuelling of their bus. It fetches the car for the current
 * employee, company and school, collects a refuel time and optional photos, and submits the
 * request through BusPresenter. Photos arrive through the picker popup or the album, camera and
 * crop result codes 160 to 162. They are kept in photos, in front of a trailing blank item. On
 * submit, any photos are first uploaded as a multipart post, and the comma-joined URLs that come
 * back go into the submit call. Presenter callbacks then dismiss the loader and either report or
 * close.
 */
package com.dalderen.qltbus.ui.card.apply.apply;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.adapter2.PhotoGridAdapter;
import api.client.RetrofitClient;
import util.ColorUtils;
import app.core.MainApplication;
import bridarex.BusPresenter;
import bridarex.BusView;
import dialog.LoadingDialog;
import app.mediapicker.CropOptions;
import app.mediapicker.PhotoPicker;
import app.support.AppConstants;
import app.task.Router;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.bean.UpLoadImgBean;
import com.dalderen.lib_yyt_commonRes.ui.MainNavigator;
import com.dalderen.lib_yyt_commonRes.utils.BitmapUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.DialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.FileUtils;
import com.dalderen.lib_yyt_commonRes.utils.ImageCropUtils;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.lib_yyt_commonRes.utils.TimeUtils;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;
import com.dalderen.lib_yyt_commonRes.widget.DatePickerDialog;
import com.dalderen.lib_yyt_commonRes.widget.MyGridView;
import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.ApprovalReturnCardMsgBean;
import com.dalderen.qltbus.bean.BridaRexMsgBean;
import com.dalderen.qltbus.bean.PhotoBean;
import com.dalderen.qltbus.ui.card.apply.history.CardHistoryActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ApprovalCardActivity extends BaseActivity<BusPresenter> implements BusView {
    public TextView titleText;
    public TextView rightText, vacateTypeText, busLicenseText, refuelTimeText;
    public MyGridView gridView;
    public DatePickerDialog timePicker;
    public LoadingDialog loader;
    public int carId;   //车辆id
    public int schoolId;   //学校id
    public int companyId;   //企业id
    public int empId;   //发起人id
    public BusPresenter presenter;
    /**
     * Ends with the blank PhotoBean added in initView. New photos are inserted at size() - 1, in
     * front of it, so submit and upload treat every item except the last as a photo.
     */
    public ArrayList photos = new ArrayList<>();
    public List pic = new ArrayList<>();
    public PhotoGridAdapter adapter;
    public File cropFile;
    public Uri photoUri;
    /**
     * The crop output is read from cropUri in case 162. It is set by cases 160 and 161, and by the
     * picker callback just before that callback runs case 162.
     */
    public Uri cropUri;
    public final PhotoPicker photoHelper = new PhotoPicker();
    public final com.demo.module_yyt_public.web.PhotoPicker webHelper = new com.demo.module_yyt_public.web.PhotoPicker();
    /**
     * Both launchers are built when the activity object is created, and both are passed to
     * photoHelper.pick in showPhotoPopup.
     */
    public androidx.activity.result.ActivityResultLauncher<Uri> cropPicker = webHelper.getCropLauncher(this, new CropOptions(4, 3, 960, 540));
    public androidx.activity.result.ActivityResultLauncher<app.mediapicker.PickRequest> photoPicker = webHelper.getPickMultipleLauncher(this);

    @Override
    public BusPresenter initPresenter() {
        presenter = new BusPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.qlt_bus_act_approval_card;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleText = findViewById(R.id.title_tv);
        rightText = findViewById(R.id.right_tv);
        vacateTypeText = findViewById(R.id.vacate_type_tv);
        busLicenseText = findViewById(R.id.bus_license);
        refuelTimeText = findViewById(R.id.refuel_time);
        gridView = findViewById(R.id.grid_view);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.vacate_type_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.refuel_time).setOnClickListener(this::onViewClicked);
        findViewById(R.id.submit).setOnClickListener(this::onViewClicked);
        Router.getInstance().addActivity(this);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText("申请加油");
        rightText.setText("申请记录");
        rightText.setVisibility(View.VISIBLE);
        rightText.setTextColor(ColorUtils.getColor(this, R.color.color_47D9D8));
        loader = new LoadingDialog(this);
        initTimePicker();
        // The IDs come from the app-wide bean of the logged-in user. companyId takes the first
        // company in the list, so that list has to hold at least one entry.
        empId = MainApplication.Companion.requireInstance().getAppBean().getEmpId();
        companyId = MainApplication.Companion.requireInstance().getAppBean().getCompanyList().get(0).getId();
        schoolId = MainApplication.Companion.requireInstance().getAppBean().getSchoolId();
        // Its result arrives in showBridaRexMsg, which sets carId. Submit is refused while carId
        // is still 0.
        presenter.fetchBridaRex(empId, companyId, schoolId);
        /*图片添加显示*/
        photos.add(new PhotoBean());
        // The blank PhotoBean added just above is the trailing item that every later photo is
        // inserted in front of.
        adapter = new PhotoGridAdapter(this, photos);
        gridView.setAdapter(adapter);
        // Tapping any grid cell, not only the trailing one, calls DialogUtils.hide and then opens
        // the photo popup.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            DialogUtils.hide(ApprovalCardActivity.this);
            showPhotoPopup();
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored. Cases 160 and 161 each start a crop with
        // request code 162, and case 162 turns the cropped image into a PhotoBean.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 160://调用相册
                    // For an album pick the crop goes to a file in the external storage root,
                    // named with the current millisecond count followed by crop_photo.jpg. Nothing
                    // happens when storage is not mounted.
                    if (isExternalStorageMounted()) {
                        File file;
                        long time = System.currentTimeMillis();
                        cropFile = file = new File(Environment.getExternalStorageDirectory().getPath() + "/" + time + "crop_photo.jpg");
                        cropUri = Uri.fromFile(file);
                        //对照片路径进行处理
                        Uri uri = Uri.parse(ImageCropUtils.getPath(this, data.getData()));
                        try {
                            uri = FileProvider.getUriForFile(this, "com.quavenix.xbkz.fileProvider", new File(uri.getPath()));
                        } catch (Exception e) {
                            LogUtils.e("相册返回图片路径" + e.getMessage());
                        }
                        // The last argument, 162, is the request code that brings the cropped
                        // result back to the case below.
                        ImageCropUtils.crop(this, uri, cropUri, 3, 4, 150, 150, 162);//裁剪
                    }
                    break;
                case 161:
                    // Names the output file the same way as case 160, but crops photoUri and does
                    // not check the storage state first.
                    long time = System.currentTimeMillis();
                    cropFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + time + "crop_photo.jpg");
                    cropUri = Uri.fromFile(cropFile);
                    ImageCropUtils.crop(this, photoUri, cropUri, 3, 4, 150, 150, 162);//裁剪
                    Log.e("TAG", "裁剪之前的数据" + photoUri.getEncodedPath());
                    break;
                case 162:
                    Log.e("TAG", "裁剪之前的数据" + cropUri.getEncodedPath());
                    // Case 162 is also entered directly from onMediaPicked with data set to null,
                    // which is why it reads only cropUri.
                    Bitmap bitmap = ImageCropUtils.getBitmap(cropUri, this);
                    if (bitmap != null) {
                        // When transform returns null, the original bitmap is stored instead. In
                        // both paths the bitmap is first written to MediaStore. If that insert
                        // throws or gives no Uri, the PhotoBean points at cropUri.
                        Bitmap newBitmap = BitmapUtils.transform(bitmap);
                        Uri uri;
                        if (newBitmap != null) {
                            try {
                                uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), newBitmap, null, null));
                            } catch (Exception e) {
                                uri = null;
                            }
                            if (uri != null) {
                                PhotoBean photoBean = new PhotoBean();
                                photoBean.setBitmap(newBitmap);
                                // This name is later sent as the upload file name. It is the
                                // Bitmap's toString followed by .jpg.
                                photoBean.setName(newBitmap.toString() + ".jpg");
                                photoBean.setUri(uri);
                                // Inserting at size() - 1 keeps the blank last. For example,
                                // [blank] becomes [p1, blank], and the next photo gives [p1, p2,
                                // blank].
                                photos.add(photos.size() - 1, photoBean);
                            } else {
                                PhotoBean photoBean = new PhotoBean();
                                photoBean.setBitmap(bitmap);
                                photoBean.setName(bitmap.toString() + ".jpg");
                                photoBean.setUri(cropUri);
                                photos.add(photos.size() - 1, photoBean);
                            }
                        } else {
                            try {
                                uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
                            } catch (Exception e) {
                                uri = null;
                            }
                            if (uri != null) {
                                PhotoBean photoBean = new PhotoBean();
                                photoBean.setBitmap(bitmap);
                                photoBean.setName(bitmap.toString() + ".jpg");
                                photoBean.setUri(uri);
                                photos.add(photos.size() - 1, photoBean);
                            } else {
                                PhotoBean photoBean = new PhotoBean();
                                photoBean.setBitmap(bitmap);
                                photoBean.setName(bitmap.toString() + ".jpg");
                                photoBean.setUri(cropUri);
                                photos.add(photos.size() - 1, photoBean);
                            }
                        }
                        // The grid is refreshed only when the cropped bitmap could be read. A null
                        // bitmap adds nothing.
                        adapter.notifyDataSetChanged();
                    }

                    break;
                default:
            }
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
    }

    @Override
    public void showBridaRexMsg(BridaRexMsgBean bean) {
        // Fills in the car name and plate and records carId. When data is null, the views and
        // carId keep their earlier values, so submit stays refused.
        if (bean.getData() != null) {
            vacateTypeText.setText(bean.getData().getCar_name());
            busLicenseText.setText(bean.getData().getNum_plate());
            carId = bean.getData().getId();
        }
    }

    @Override
    public void showDriverError(String body) {
        ToastUtil.show(body);
    }

    @Override
    public void showApprovalCard(ApprovalReturnCardMsgBean bean) {
    }

    /*申请加油返回*/
    @Override
    public void showBusResult(ResultBean bean) {
        // Dismisses the loader shown on submit, shows a success toast, waits 500 ms on the calling
        // thread and then closes the screen.
        loader.dismiss(null);
        ToastUtil.show("申请成功");
        SystemClock.sleep(500);
        finish();
    }

    @Override
    public void showResultSuccess(ResultBean body) {
    }

    @Override
    public void showPresenceError(String body) {
    }

    @Override
    public void showError(String body) {
        // Dismisses the loader in case a submit is in progress, then shows the error text.
        loader.dismiss(null);
        ToastUtil.show(body);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_img) {
            this.finish();
        } else if (view.getId() == R.id.right_tv) {
            // Opens CardHistoryActivity, passing the history title under
            // AppConstants.extraTitleKey.
            jump(new Intent(this, CardHistoryActivity.class).putExtra(AppConstants.extraTitleKey, "申请记录"), false);
        } else if (view.getId() == R.id.vacate_type_tv) {
        } else if (view.getId() == R.id.refuel_time) {
            // The chosen time reaches refuelTimeText through the listener set in initTimePicker,
            // and submit reads it back from there.
            TimeUtils.fillTimeOrNow(refuelTimeText, timePicker);
        } else if (view.getId() == R.id.submit) {
            // carId stays 0 until showBridaRexMsg receives non-null data.
            if (carId == 0) {
                ToastUtil.show("未查询到车辆信息");
                return;
            }
            // Both the placeholder text and an empty field count as no time chosen.
            if ("请选择".equals(refuelTimeText.getText().toString()) || TextUtils.isEmpty(refuelTimeText.getText().toString())) {
                ToastUtil.show("请选择加油时间");
                return;
            }
            // The loader is shown before either path. It is dismissed by showBusResult, by
            // showError or by the upload callback's failure branches.
            loader.show();
            // More than one item means at least one real photo besides the trailing blank. With no
            // photos, the request is sent with an empty image string.
            if (photos.size() > 1) {
                uploadPhotos(photos);
            } else {
                presenter.submitBusRequest(empId, companyId, schoolId, carId, "", refuelTimeText.getText().toString().trim());
            }
        }
    }

    /**
     * Uploads every item except the trailing blank in one multipart post. On status 200 it submits
     * the refuel request with the returned URLs.
     */
    private void uploadPhotos(List pic) {
        List<File> files = new ArrayList<>();
        List<String> fileNames = new ArrayList<>();
        // The loop stops at size() - 1 so the trailing blank PhotoBean is never turned into a
        // file.
        for (int i = 0; i < pic.size() - 1; i++) {
            File file = new File(FileUtils.getPath(this, ((PhotoBean) pic.get(i)).getUri()));
            files.add(file);
            fileNames.add(((PhotoBean) pic.get(i)).getName());
        }
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        // The stored customer ID and token are sent as headers, and params is sent empty.
        headers.put("userId", Integer.toString(SpUtils.getCustomerId()) + "");
        headers.put("token", SpUtils.getToken());
        int i;
        PostFormBuilder builder = OkHttpUtils.post();
        for (i = 0; i < files.size(); i++) {
            // Every file goes under the same form field, files, with the PhotoBean's name as its
            // file name.
            builder.addFile("files", fileNames.get(i), files.get(i));
        }
        builder.url(AppConstants.uploadUrl).params(params).headers(headers).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                loader.dismiss(null);
                ToastUtil.show("上传错误" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                // A null parse result is reported as an upload failure. Status 200 leads to the
                // submit, status 20011 logs the user out, and any other status shows the server's
                // msg.
                UpLoadImgBean upLoadImgBean = new Gson().fromJson(response, UpLoadImgBean.class);
                if (upLoadImgBean == null) {
                    loader.dismiss(null);
                    ToastUtil.show("上传失败");
                    return;
                }
                if (upLoadImgBean.getStatus() == 200) {
                    // Joins the returned URLs in order with commas, so a, b and c become "a,b,c".
                    // The loader stays up until the presenter's callback dismisses it.
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int j = 0; j < upLoadImgBean.getData().size(); j++) {
                        if (j == 0) {
                            stringBuffer.append(upLoadImgBean.getData().get(j).getUrl());
                        } else {
                            stringBuffer.append(",").append(upLoadImgBean.getData().get(j).getUrl());
                        }
                    }
                    presenter.submitBusRequest(empId, companyId, schoolId, carId, stringBuffer.toString(), refuelTimeText.getText().toString().trim());
                } else if (upLoadImgBean.getStatus() == 20011) {
                    // Clears the stored ID, token and session, resets the Retrofit client, opens
                    // the login screen, finishes every activity and this one, then stores IsLogin
                    // as false.
                    Activity a = ApprovalCardActivity.this != null ? ApprovalCardActivity.this : null;
                    if (a != null) {
                        SpUtils.setCustomerId(0);
                        SpUtils.saveToken("");
                        SpUtils.setSession("");
                        RetrofitClient.resetClient();
                        MainNavigator.Companion.launchLogin(a);
                        MainApplication.Companion.requireInstance().finishActivities();
                        a.finish();
                    }
                    SpUtils.putValue("IsLogin", false);
                } else {
                    loader.dismiss(null);
                    ToastUtil.show(upLoadImgBean.getMsg());
                }
            }
        });
    }

    /**
     * 判断是否有SDCard
     */
    public static boolean isExternalStorageMounted() {
        // Only the fully mounted read-write state counts. Media mounted read-only returns false.
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    /*时间选取器*/
    private void initTimePicker() {
        // Each selected date is normalised by DateUtils.normalizeDate and written to
        // refuelTimeText. The range runs from a fixed start value to TimeUtils.getFarFutureDate().
        timePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String date) {
                refuelTimeText.setText(DateUtils.normalizeDate(date));
            }
        }, "2020-01-01 00:00", TimeUtils.getFarFutureDate());
        timePicker.showTime(false);
        timePicker.setLoop(true);
    }

    /*图片选择*/
    private void showPhotoPopup() {
        // Hands both launchers and the listener to photoHelper, then shows the popup anchored at
        // the bottom of the act_ll view.
        photoHelper.pick(
                this, webHelper, photoPicker, cropPicker, 1, photoHelper.getPhotoType(),
                new PhotoPicker.PickListener() {
                    @Override
                    public void onMediaPicked(List list) {
                        // The picker hands back the photo it took or picked, already cropped, and
                        // it is added as a finished crop (162).
                        cropUri = Uri.fromFile(new File((String) list.get(0)));
                        onActivityResult(162, RESULT_OK, null);
                    }
                });
        photoHelper.showAtBottom(findViewById(R.id.act_ll), true);
    }
}
