/*
 * Shows how to pay an order and collects a payment receipt: intent extras pick either a payment QR
 * image (pay types 1 and 2) or bank account details (type 3). Tapping submit_btn checks
 * permission, opens the picker, previews the chosen image and uploads it; the upload callback
 * stores the returned link in uploadImgUrl. Tapping right_tv sends that link to the presenter's
 * submitPayment, and onPayResult then posts an update event and closes the page. Long-pressing the
 * QR image loads it as a bitmap through Glide into a PhotoTarget, which calls back into
 * saveBitmapToGallery. The fields uri and uploadImgUrl are shared between the picker callback, the
 * upload callback and the save button, which keeps a stale upload from being submitted.
 */
package com.dalderen.family.ui.main.index.order;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.mediapicker.CropOptions;
import app.mediapicker.PhotoPicker;

import app.family.net.AppPaths;
import app.support.ImageLoader;
import androidx.activity.result.ActivityResultLauncher;
import app.mediapicker.PickRequest;
import events.EventBusHelper;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.dalderen.family.R;
import com.dalderen.family.bean.OrderListBean;
import com.dalderen.family.bean.PayMsgBean;
import com.dalderen.lib_yyt_commonRes.bean.UpLoadImgBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.FileUtils;
import com.dalderen.lib_yyt_commonRes.utils.ImageCropUtils;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.lib_yyt_commonRes.utils.TimeUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import family.order.OrderListPresenter;
import family.order.OrderView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import kotlin.Unit;

public class OrderPayActivity extends BaseActivityNew<OrderListPresenter> implements OrderView {

    //  头部标题
    private TextView title_tv;

    private ImageView code_img;

    //文字1
    private TextView temp1;
    //凭证图片
    private ImageView img_icon;


    //kaihu后面的号码
    private TextView back_num;

    //临时布局
    private LinearLayout ll_temp;

    //单位信息 firm_tv 银行信息address_tv
    private TextView firm_tv, address_tv;

    private OrderListPresenter orderListPresenter;

    private int orderId;

    private int payType;

    private String imgUrl;

    //图片路径
    private File imgFile;
    //图片Uri
    private Uri uri;
    /**
     * photoPicker drives the bottom picker UI, and pickerHelper supplies the two result launchers
     * that openPicker passes to it.
     */
    private final PhotoPicker photoPicker = new PhotoPicker();
    private final com.demo.module_yyt_public.web.PhotoPicker pickerHelper = new com.demo.module_yyt_public.web.PhotoPicker();
    /**
     * Both launchers are created as field initializers, so they exist before onCreate runs.
     */
    private ActivityResultLauncher<Uri> cropActivityResultLauncher = pickerHelper.getCropLauncher(this,
            new CropOptions(4, 3, 960, 540));
    private ActivityResultLauncher<PickRequest> activityResultLauncher = pickerHelper.getPickMultipleLauncher(this);



    @Override
    public int getContentView() {
        return R.layout.yyt_fami_act_order_pay;
    }

    @Override
    public void initView(Bundle bundle) {



        //头部
        title_tv = findViewById(R.id.title_tv);
        TextView right_tv = findViewById(R.id.right_tv);

        code_img = findViewById(R.id.code_img);
        temp1 = findViewById(R.id.temp1);
        img_icon = findViewById(R.id.img_icon);
        back_num = findViewById(R.id.back_num);
        ll_temp = findViewById(R.id.ll_temp);
        firm_tv = findViewById(R.id.firm_tv);
        address_tv = findViewById(R.id.address_tv);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.submit_btn).setOnClickListener(this::onViewClicked);

        title_tv.setVisibility(View.VISIBLE);
        title_tv.setText("支付页面");
        right_tv.setText("保存");
        right_tv.setVisibility(View.VISIBLE);


        // The order id is read from the extra named "olderId" and defaults to 0 when the extra is
        // absent.
        orderId = getIntent().getIntExtra("olderId", 0);

        payType = getIntent().getIntExtra("payType", 0);

        imgUrl = getIntent().getStringExtra("payIcon");

        String bankAccount = getIntent().getStringExtra("bankAccount");
        String corporateName = getIntent().getStringExtra("corporateName");
        String openingBank = getIntent().getStringExtra("openingBank");


        //长按扫码图片，保存到相册
        code_img.setOnLongClickListener(this::onCodeLongClick);

        // Types 1 and 2 differ only in the instruction text, and type 3 fills the bank panel; any
        // other payType leaves the layout as inflated, with nothing loaded.
        if (payType == 1) {
            //微信图片展示
            ImageLoader.loadForActivity(this, imgUrl,
                    R.drawable.default_img, code_img);

            temp1.setVisibility(View.VISIBLE);
            temp1.setText("请您直接扫瞄上方二维码支付或长按上方二维码保存到手机，打开微信识别二维码进行支付，支付成功请返回当前页面进行上传凭证。");

            code_img.setVisibility(View.VISIBLE);

        } else if (payType == 2) {

            //支付宝图片展示
            ImageLoader.loadForActivity(this, imgUrl,
                    R.drawable.default_img, code_img);

            temp1.setVisibility(View.VISIBLE);
            temp1.setText("请您直接扫瞄上方二维码支付或长按上方二维码保存到手机，打开支付宝识别二维码进行支付，支付成功请返回当前页面进行上传凭证。");
            code_img.setVisibility(View.VISIBLE);
        } else if (payType == 3) {
            //银行卡信息
            ll_temp.setVisibility(View.VISIBLE);
            back_num.setText(bankAccount);
            firm_tv.setText(corporateName);
            address_tv.setText(openingBank);

        }

    }

    @Override
    public void initData() {

    }

    @Override
    public OrderListPresenter initPresenter() {
        //实例化p层
        orderListPresenter = new OrderListPresenter(this);
        // The reference is kept so the save button can call submitPayment directly.
        return orderListPresenter;
    }

    private boolean onCodeLongClick(View v) {

        Glide.with(this)
                .asBitmap()
                .load(imgUrl)
                .into(new PhotoTarget(this));

        // Returning false leaves the long click unconsumed; the image save runs asynchronously
        // once Glide delivers the bitmap.
        return false;
    }

    //上传后的凭证地址
    private String uploadImgUrl;
    /**
     * 图片保存到相册
     *
     * @param bitmap
     * @param fileName
     */
    public boolean saveBitmapToGallery(Bitmap bitmap, String fileName) {

        String saveFolderPath;

        String brand = Build.BRAND;
        // The brand only picks a folder for the pre-Android 10 file path: Xiaomi, Redmi and Huawei
        // use DCIM/Camera, and other brands use DCIM directly.
        if ("xiaomi".equals(brand) || "Redmi".equals(brand)) {
            // 小米手机
            saveFolderPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName;

        } else if ("Huawei".equalsIgnoreCase(brand)) {
            //  华为手机
            saveFolderPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName;

        } else {
            // 其他手机
            saveFolderPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + fileName;
        }


        // On Android 10 and later the work goes to saveBitmapToMediaStore, and true is returned
        // regardless of its outcome.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveBitmapToMediaStore(fileName, bitmap);
            return true;
        } else {
            Log.v("saveBitmap brand", "" + brand);
            // For Pre-Android Q.

            File file = new File(saveFolderPath);

            // An existing file with the same name is deleted first, so each long press overwrites
            // the previous "photo_pay" save.
            if (file.exists()) {
                file.delete();
            }
            try {
                FileOutputStream fos = new FileOutputStream(file);
                // The JPEG quality is 90, and the stream is flushed and closed only when compress
                // reports success.
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                    fos.flush();
                    fos.close();

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
                        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
                        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    } else {
                        MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(),
                                fileName, null);
                    }


                    ConsoleLogUtils.logDebug("保存成功");
                }
            } catch (FileNotFoundException e) {
                // Each failure is logged and returns false, so the media scanner broadcast below
                // only runs after the write completes without an exception.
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

            Intent mediaScannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.parse("file://" + saveFolderPath);
            mediaScannerIntent.setData(contentUri);
            sendBroadcast(mediaScannerIntent);
            ConsoleLogUtils.logDebug("保存成功");
            return true;
        }
    }

    /**
     * 保存图片到MediaStore
     *
     * @param fileName
     * @param bitmap
     */
    public void saveBitmapToMediaStore(String fileName, Bitmap bitmap) {
        try {

            ContentValues contentValues = new ContentValues();
            // The row is inserted first to obtain a content Uri, and the bitmap is then streamed
            // into it; any exception is caught here and nothing is reported back.
            contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName);

            //跟着兼容问题

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //android10
                contentValues.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, "DCIM/");

            } else {
                contentValues.put(MediaStore.Images.ImageColumns.DATA, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath());
            }

            contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/JPEG");

            Uri imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            // A null Uri from insert or a null stream skips the write, but the success log below
            // is still reached.
            if (imageUri != null) {
                OutputStream outputStream = getContentResolver().openOutputStream(imageUri);
                if (outputStream != null) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                    outputStream.flush();
                    outputStream.close();
                }
            }

            ConsoleLogUtils.logDebug("保存成功");
        } catch (Exception e) {

        }

    }


    public void onViewClicked(View view) {
        // The three clickable views share this handler and are told apart by id.
        if (view.getId() == R.id.left_img) {
            finish();
        } else if (view.getId() == R.id.right_tv) {
            //保存

            if (uploadImgUrl == null || "".equals(uploadImgUrl)) {

                ConsoleLogUtils.logDebug("请稍后，凭证上传中");
                return;
            }

            //完成订单
            orderListPresenter.submitPayment(orderId, payType, uploadImgUrl);

        } else if (view.getId() == R.id.submit_btn) {
            //选择图片上传
            DialogUtils.showDialog(OrderPayActivity.this);

            //选择图片
            CommonUtils.INSTANCE.getRepository().checkPermission(
                    this,
                    this::openPicker,
                    () -> {
                        return null;
                    }
            );
        }

    }

    /**
     * Returns null only because the permission callback expects a Unit.
     */
    private Unit openPicker() {

        // The count of 1 limits the pick to a single image, which is why the listener reads only
        // the first entry.
        photoPicker.pick(this, pickerHelper
                , activityResultLauncher, cropActivityResultLauncher, 1,
                photoPicker.getPhotoType(), new PhotoPicker.PickListener() {
                    @Override
                    public void onMediaPicked(List<?> uris) {

                        //路径
                        String imageUrl = (String) uris.get(0);
                        //图片展示并上传
                        imgFile = new File(imageUrl);
                        uri = Uri.fromFile(imgFile);
                        Bitmap bitmap = ImageCropUtils.getBitmapFromUri(uri, OrderPayActivity.this);
                        // The preview and upload run only when the file decodes to a bitmap;
                        // otherwise the previous preview and link stay in place.
                        if (bitmap != null) {
                            img_icon.setImageBitmap(bitmap);
                            //上传图片
                            //先获取图片的绝对路径
                            String filePath = FileUtils.getRealPath(OrderPayActivity.this, uri);
                            uploadImage(filePath);
                        }
                    }
                });

        // The picker sheet is anchored to the view with id cl.
        photoPicker.showAtBottom(findViewById(R.id.cl), true);


        return null;
    }

    @Override
    public void onOrderListLoaded(OrderListBean bean) {

    }

    @Override
    public void onPayResult(PayMsgBean bean) {
        // The result bean is not inspected; every callback here is treated as a successful
        // payment.
        ConsoleLogUtils.logDebug("保存成功");

        //支付成功，通知刷新并关闭页面
        EventStatusBean eventStatusBean = new EventStatusBean();
        // The "update" event tells listeners on the event bus to refresh, presumably the order
        // list, before this page finishes.
        eventStatusBean.setType("update");
        EventBusHelper.getDefault().post(eventStatusBean);
        finish();
    }


    private void uploadImage(String imgUrl) {
        // Clearing the link first blocks saving until this upload's response arrives.
        uploadImgUrl = null;
        // The Uri current at request time is captured so the response can be matched against the
        // latest pick.
        final Uri requestUri = uri;
        File file = new File(imgUrl);
        // The upload name joins a "pay_img" prefix, the value from TimeUtils.getNowPlusTenMinutes,
        // "&" and the local path.
        String fileName = "pay_img" + TimeUtils.getNowPlusTenMinutes() + "&" + imgUrl;
        // If the resolved path does not exist, the method returns early and the link stays null,
        // so saving remains blocked.
        if (!file.exists()) {
            return;
        }
        String url = AppPaths.uploadUrl;


        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        // The user id and token from SpUtils are sent as request headers; the form params stay
        // empty.
        headers.put("userId", Integer.toString(SpUtils.getCustomerId()));
        headers.put("token", SpUtils.getToken());

        // The file is sent as a multipart part named "files".
        PostFormBuilder builder = OkHttpUtils.post().addFile("files", fileName, file);

        builder.url(url)
                .params(params)
                .headers(headers)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {

                        UpLoadImgBean upLoadImgBean = new Gson().fromJson(response, UpLoadImgBean.class);
                        // A response is ignored if the user picked another image after this
                        // request started, because uri then refers to a different object than
                        // requestUri.
                        if (upLoadImgBean != null && requestUri == uri) {

                            try {
                                // Only the first returned entry's URL is kept; a null data list,
                                // an empty list or a missing URL is caught and leaves the link
                                // null.
                                uploadImgUrl = upLoadImgBean.getData().get(0).getUrl();
                            } catch (Exception e) {
                                e.getMessage();
                            }

                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // Failures are only logged. uploadImgUrl stays cleared, so saving stays
                        // blocked until a later upload succeeds.
                        ConsoleLogUtils.logDebug("上传错误" + e.getMessage());

                    }
                });


    }
}
