/*
 * Shows how to pay for one order and collects a payment proof image. The intent's payType decides
 * the view: types 1 and 2 show a remote image loaded from payIcon, which a long press saves to the
 * gallery, and type 3 shows bank account text. The submit button opens a camera or gallery picker.
 * Its result passes through onActivityResult as pick or shot, then crop, then decode, preview and
 * upload, and a successful upload response sets payImageUrl. The save button needs payImageUrl
 * before calling presenter.payOrder, and the presenter answers through showPayResult or
 * showPayError.
 */
package com.dalderen.qltbus.ui.other.order;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.bean.UpLoadImgBean;
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.FileUtils;
import com.dalderen.lib_yyt_commonRes.utils.ImageCropUtils;
import com.dalderen.lib_yyt_commonRes.utils.PhotoUtils;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.lib_yyt_commonRes.utils.TimeUtils;
import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.OrderDetailsBean;
import com.dalderen.qltbus.bean.OrderListBean;
import com.dalderen.qltbus.bean.PayMsgBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.request.transition.Transition;
import app.order.OrderListPresenter;
import app.order.OrderListView;
import app.support.AppConstants;
import app.support.ImageLoader;

import popup.BottomPopup;

import events.EventBusHelper;

import okhttp3.Call;

import kotlin.Unit;

import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Acts as the OrderListView for the presenter built in initPresenter; only the pay result and pay
 * error callbacks do any work.
 */
public class OrderPayActivity extends BaseActivity<OrderListPresenter> implements OrderListView {


    /**
     * Same instance that initPresenter returns; onViewClicked calls payOrder on it.
     */
    public OrderListPresenter presenter;
    public TextView titleTv;
    public TextView rightTv;
    public ImageView codeImg;
    public TextView tempTv;
    /**
     * Order id from the intent extra, 0 when the extra is missing, passed unchanged to payOrder.
     */
    public int olderId;
    /**
     * Chooses what initView shows: 1 or 2 show the code image, 3 shows the bank fields, and any
     * other value changes neither.
     */
    public int payType;
    public LinearLayout llTemp;
    public TextView backNumTv;
    public TextView firmTv;
    public TextView addressTv;
    /**
     * Image URL from the intent, loaded into codeImg at start and loaded again as a bitmap on each
     * long press for saving.
     */
    public String payIcon;
    /**
     * Upload result URL; it is cleared at the start of each upload and set only from a matching
     * upload response, so saving is blocked while an upload is pending.
     */
    public String payImageUrl;
    public ImageView iconImg;
    /**
     * Camera output URI from PhotoUtils.takePhoto; case 161 uses it as the crop input.
     */
    public Uri cropSourceUri;
    /**
     * Crop destination, replaced on every 160 or 161 result; uploadImage compares it by reference
     * so that a response from an older crop is dropped.
     */
    public Uri cropOutputUri;
    public File photoFile;
    /**
     * Most recent popup; the three option handlers dismiss it, so they rely on
     * showImageSelectPopup having run first.
     */
    public BottomPopup popupWindow;


    @Override
    public OrderListPresenter initPresenter() {
        presenter = new OrderListPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {

        return R.layout.qlt_act_order_pay;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Views are looked up before the intent is read because the payType switch below writes
        // into them.
        this.titleTv = this.findViewById(R.id.title_tv);
        this.rightTv = this.findViewById(R.id.right_tv);
        this.codeImg = this.findViewById(R.id.code_img);
        this.tempTv = this.findViewById(R.id.temp1);
        this.iconImg = this.findViewById(R.id.img_icon);
        this.backNumTv = this.findViewById(R.id.back_num);
        this.llTemp = this.findViewById(R.id.ll_temp);
        this.firmTv = findViewById(R.id.firm_tv);
        this.addressTv = findViewById(R.id.address_tv);
        // All three clickable views go to onViewClicked, which tells them apart by view id.
        this.findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        this.findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        this.findViewById(R.id.submit_btn).setOnClickListener(this::onViewClicked);

        titleTv.setVisibility(View.VISIBLE);

        titleTv.setText("支付页面");
        rightTv.setText("保存");

        rightTv.setVisibility(View.VISIBLE);


        this.olderId = getIntent().getIntExtra("olderId", 0);
        this.payType = getIntent().getIntExtra("payType", 0);
        this.payIcon = getIntent().getStringExtra("payIcon");
        // The bank extras are read for every payType but shown only for type 3; a missing extra
        // gives null text.
        String bankAccount = getIntent().getStringExtra("bankAccount");
        String corporateName = getIntent().getStringExtra("corporateName");
        String openingBank = getIntent().getStringExtra("openingBank");
        codeImg.setOnLongClickListener(this::onImageLongClick);
        // There is no default branch, so an unknown payType leaves both payment sections
        // untouched.
        switch (payType) {
            case 1:
            case 2:
                ImageLoader.loadUrl(codeImg.getContext(), payIcon, R.drawable.qlt_default_img, codeImg);
                tempTv.setVisibility(View.VISIBLE);
                codeImg.setVisibility(View.VISIBLE);
                break;
            case 3:
                //银行
                llTemp.setVisibility(View.VISIBLE);
                backNumTv.setText(bankAccount);
                firmTv.setText(corporateName);
                addressTv.setText(openingBank);
                break;
        }

    }

    /**
     * Starts an asynchronous Glide load of payIcon and saves the bitmap under the fixed name
     * photo_pay once it is ready; returning false reports the long press as not consumed.
     */
    private boolean onImageLongClick(View view) {//设置长按事件
        Glide.with(this).asBitmap().load(payIcon).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                savePayPhoto(resource, transition);
            }

            public void savePayPhoto(Bitmap resource, Transition<? super Bitmap> transition) {

                saveBitmap(resource, "photo_pay");
            }
        });
        return false;

    }


    /**
     * Builds a target path from the device brand. On API 29 and newer it passes the bitmap to
     * saveBitmapToGallery and returns true without using that path. Older versions write a
     * quality-90 JPEG to the path, register it with MediaStore and a media scan, and return true;
     * any caught exception returns false.
     */
    public boolean saveBitmap(Bitmap bitmap, String fileName) {
        //获取sdcard的目录
        String fullDir;
        String brand = Build.BRAND;
        // The first two brand checks compare exactly and the third ignores case; the first three
        // brands save under DCIM/Camera, every other brand directly under DCIM.
        if ("xiaomi".equals(brand)||"Redmi".equals(brand)) { //小米手机
            fullDir = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName;
        } else if ("Huawei".equalsIgnoreCase(brand)) {       //华为手机
            fullDir = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName;
        } else {                                           //其他手机
            fullDir = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + fileName;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveBitmapToGallery(fileName, bitmap);
            return true;
        }
        Log.v("saveBitmap brand", brand + "");


        File file = new File(fullDir);
        // Removes an earlier save with the same name before writing the new one.
        if (file.exists()) {
            file.delete();
        }

        try {
            FileOutputStream out = new FileOutputStream(file);
            // The gallery insert and its log run only when compression succeeds, while the scan
            // broadcast below runs in either case.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();

                // 插入图库
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                } else {
                    // insertImage copies the saved file into the MediaStore images collection with
                    // fileName as its title.
                    MediaStore.Images.Media.insertImage(this.getContentResolver(), file.getAbsolutePath(), fileName, null);
                }
                ConsoleLogUtils.logDebug("保存成功");
            }

        } catch (FileNotFoundException e) {
            Log.e("FileNotFoundException", "FileNotFoundException:" + e.getMessage().toString());
            e.printStackTrace();
            return false;

        } catch (IOException e) {
            Log.e("IOException", "IOException:" + e.getMessage().toString());
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            Log.e("IOException", "IOException:" + e.getMessage().toString());
            e.printStackTrace();
            return false;
        }
        String path = "file://" + fullDir;
        this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(path)));
        ConsoleLogUtils.logDebug("保存成功");

        return true;
    }

    /**
     * Saves through a MediaStore row instead of a file path: it inserts the display name and MIME
     * type, then streams a quality-90 JPEG into the returned URI. On API 29 and newer
     * RELATIVE_PATH places the row under DCIM/. Exceptions are caught and ignored, so the caller
     * cannot tell whether the save worked.
     */
    public void saveBitmapToGallery(String outputFilePath, Bitmap bitmap) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, outputFilePath);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/");
            } else {
                values.put(MediaStore.Images.Media.DATA, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath());

            }
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG");
            Uri insertUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // A null insert URI means nothing is written, but the success log below still runs.
            if (insertUri != null) {
                OutputStream os = getContentResolver().openOutputStream(insertUri);
                if (os != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
                    os.flush();
                    os.close();
                }
            }
            ConsoleLogUtils.logDebug("保存成功");
        } catch (Exception ignored) {
        }
    }

    /**
     * Sends the cropped file as the multipart field "files", with userId and token headers read
     * from SpUtils. The first URL in the response data becomes payImageUrl, which onViewClicked
     * requires before it submits.
     */
    private void uploadImage(String filePath) {
        payImageUrl = null;
        // Captures the crop URI current at call time; the response applies only if no newer crop
        // has replaced cropOutputUri by the time it arrives.
        final Uri requestUri = cropOutputUri;
        File file = new File(filePath);
        // The upload name joins a fixed prefix, the TimeUtils value, "&" and the full local path.
        String imgName = "pay_img" + TimeUtils.getNowPlusTenMinutes() + "&" + filePath;


        // A missing file ends the upload silently, with no callback, and payImageUrl stays cleared.
        if (!file.exists()) {
            return;
        }
        // No form parameters are sent; the map stays empty.
        HashMap<String, String> parms = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        headers.put("userId", Integer.toString(SpUtils.getCustomerId()));
        headers.put("token", SpUtils.getToken());
        String url = AppConstants.uploadUrl;


        OkHttpUtils.post()
                .addFile("files", imgName, file)
                .url(url)
                .params(parms)
                .headers(headers)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        ConsoleLogUtils.logDebug("上传错误" + e.getMessage());

                    }

                    @Override
                    public void onResponse(String response, int id) {

                        // Gson returns null for an empty body, and a null result skips the update.
                        UpLoadImgBean upLoadImgBean = new Gson().fromJson(response, UpLoadImgBean.class);
                        if (upLoadImgBean != null && requestUri == cropOutputUri) {

                            // An empty data list or a missing field throws inside this try and is
                            // ignored, so payImageUrl stays null.
                            try {
                                List<UpLoadImgBean.DataBean> dataBeans = upLoadImgBean.getData();
                                setPayImageUrl(OrderPayActivity.this, dataBeans.get(0).getUrl());

                            } catch (Exception e) {

                            }
                        }


                    }
                });
    }

    /**
     * Only the gallery path checks this; the camera path builds its crop file without it.
     */
    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    private Unit showSelectPopup() {

        showImageSelectPopup();
        // Returns null because the caller only needs a Unit-shaped callback; the work is the
        // side effect.
        return null;
    }

    /**
     * Inflates the options layout into a BottomPopup anchored to the root view R.id.cl; the
     * camera, gallery and cancel handlers each dismiss it after acting.
     */
    private void showImageSelectPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.yyt_pop_select_img, null);
        TextView tvCamera = view.findViewById(R.id.pop_select_head_img_camera);
        TextView tvAlbum = view.findViewById(R.id.pop_select_head_img_gallery);
        TextView tvCancel = view.findViewById(R.id.pop_select_head_img_cancel);
        popupWindow = new BottomPopup(view);
        popupWindow.showAtLocation(findViewById(R.id.cl), true);
        popupWindow.setCancelable(true);

        tvCamera.setOnClickListener(v ->
                onCameraClick(v));
        tvAlbum.setOnClickListener(v -> onGalleryClick(v));
        tvCancel.setOnClickListener(v -> onCancelClick(v));
    }

    private void onCameraClick(View v) {

        // The returned URI is kept because case 161 reads no data from the result intent and crops
        // from this stored URI instead.
        cropSourceUri = PhotoUtils.takePhoto(this);
        popupWindow.dismiss();

    }

    private void onGalleryClick(View v) {

        // The picked image comes back later in onActivityResult with code 160 and its URI in data.
        PhotoUtils.pickImage(this);
        popupWindow.dismiss();

    }

    private void onCancelClick(View v) {

        popupWindow.dismiss();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 160:
                    if (isSdCardMounted()) {
                        // A millisecond timestamp keeps each crop file name distinct; a value of
                        // 1234 gives 1234crop_photo.jpg in the storage root.
                        long string = System.currentTimeMillis();
                        photoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + string + "crop_photo.jpg");
                        cropOutputUri = Uri.fromFile(photoFile);
                        //从相册中选取照片并剪切
                        Uri uri = Uri.parse(ImageCropUtils.getPathFromUri(this, data.getData()));
                        try {
                            uri = FileProvider.getUriForFile(this, "com.quavenix.xbkz.fileProvider", new File(uri.getPath()));
                        } catch (Exception e) {
                            LogUtils.e("相册返回图片路径" + e.getMessage());
                        }

                        // The crop writes to cropOutputUri and reports back with request code 162,
                        // which the case below handles.
                        ImageCropUtils.startCrop(this,
                                uri,
                                cropOutputUri, 3, 4, 150, 150, 162);


                    }
                    break;
                case 161:

                    long string = System.currentTimeMillis();
                    photoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + string + "crop_photo.jpg");
                    cropOutputUri = Uri.fromFile(photoFile);
                    //照相机拍完照之后选择截取图片大小
                    ImageCropUtils.startCrop(this,
                            cropSourceUri,
                            cropOutputUri, 3, 4, 150, 150, 162);
                    Log.e("TAG", "裁剪之前的数据" + cropSourceUri.getEncodedPath());

                    break;
                case 162:
                    Log.e("TAG", "裁剪之前的数据" + cropOutputUri.getEncodedPath());
                    // A null bitmap, for example when no crop file was written, skips both preview
                    // and upload.
                    Bitmap headImg = ImageCropUtils.getBitmapFromUri(cropOutputUri, this);

                    if (headImg != null) {
                        iconImg.setImageBitmap(headImg);
                        // The crop URI is turned back into a file path because uploadImage builds
                        // a File from it.
                        String filePath = FileUtils.getFilePath(this, cropOutputUri);
                        uploadImage(filePath);

                    }


                    break;
            }
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();

        } else if (id == R.id.right_tv) {

            // Blocks the submission until an upload response has set payImageUrl; an empty string
            // counts as not set.
            if (payImageUrl == null || "".equals(payImageUrl)) {

                ConsoleLogUtils.logInfo("请稍后，凭证上传中");
                return;
            }
            // The outcome comes back through showPayResult or showPayError.
            presenter.payOrder(olderId, payType, payImageUrl);

        } else if (id == R.id.submit_btn) {
            DialogUtils.showLoading(this);
            // showSelectPopup is passed as the callback, so the picker opens only when the
            // repository request invokes it; the second lambda does nothing.
            CommonUtils.INSTANCE.getRepository().request(this, this::showSelectPopup, () -> null);
        }
    }

    @Override
    public void initData() {

    }


    @Override
    public void showOrders(OrderListBean data) {

    }

    /**
     * Posts an EventStatusBean of type "update" on the event bus so subscribers can refresh, then
     * closes this screen.
     */
    @Override
    public void showPayResult(PayMsgBean data) {
        ConsoleLogUtils.logDebug("保存成功");
        EventStatusBean statusBean = new EventStatusBean();
        statusBean.setType("update");
        EventBusHelper.getDefault().post(statusBean);
        finish();

    }

    @Override
    public void showDetails(OrderDetailsBean data) {

    }

    @Override
    public void showOrdersError(String msg) {

    }

    /**
     * A failure is only logged; the screen stays open with payImageUrl unchanged, so the save
     * button can be pressed again.
     */
    @Override
    public void showPayError(String msg) {
        ConsoleLogUtils.logDebug(msg);

    }

    @Override
    public void showDetailsError(String msg) {

    }

    /**
     * Static setter that the anonymous upload callback uses to write the field on this activity.
     */
    public static void setPayImageUrl(OrderPayActivity orderPayActivity, String url) {
        orderPayActivity.payImageUrl = url;

    }
}
