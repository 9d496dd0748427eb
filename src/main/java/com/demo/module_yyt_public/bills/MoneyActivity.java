/*
 * Shows the school name and a QR code image, and saves that image to the device gallery when
 * confirm is pressed. initData draws the bitmap, keeps it in a field, and puts it into img22; the
 * click handler passes that same field to saveBitmap. On Android Q and later, saving goes through
 * saveBitmapToMediaStore. On older versions it writes a JPEG file under DCIM, registers it with
 * MediaStore and asks the media scanner to index it.
 */
package com.demo.module_yyt_public.bills;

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
import android.widget.TextView;

import com.demo.module_yyt_public.R;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.BarcodeUtils;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DensityUtils2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.core.MainApplication;
import app.support.AppConstants;

public class MoneyActivity extends BaseActivity {

    public TextView titleTv;
    public ImageView img11;
    public ImageView img22;
    public TextView schoolNameTv;

    /**
     * Set in initData and read by the confirm click. It stays null if confirm runs before
     * initData.
     */
    public Bitmap bitmap;

    /**
     * Returns true when the image was written, or always true on Android Q and later. It returns
     * false when writing the file throws. The path is built first but is used only on the
     * older-version route below.
     */
    public boolean saveBitmap(Bitmap bitmap, String fileName) {
        String brand = Build.BRAND;
        String path = "";
        // Some device brands keep photos in DCIM/Camera; every other brand gets DCIM at the top
        // level. For example, fileName "photo_pay" on another brand becomes <external
        // storage>/DCIM/photo_pay.
        if ("xiaomi".equals(brand) || "Redmi".equals(brand)){
            path = Environment.getExternalStorageDirectory().getPath()+"/DCIM/Camera/" + fileName; //生成文件路径
        }
        else if ("Huawei".equalsIgnoreCase(brand)){
            path = Environment.getExternalStorageDirectory().getPath()+"/DCIM/Camera/" + fileName; //生成文件路径
        }
        else{
            path = Environment.getExternalStorageDirectory().getPath()+"/DCIM/" + fileName; //生成文件路径
        }
        // From Android Q on, writing to a direct external-storage path is replaced by a MediaStore
        // insert, so the method returns here before touching the file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveBitmapToMediaStore(fileName, bitmap);
            return true;
        }

        Log.v("saveBitmap brand",""+brand);
        File file = new File(path);
        // An old file with the same name is deleted first, so the save replaces it instead of
        // appending to it.
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out;
        try {
            out = new FileOutputStream(file);
            // JPEG at quality 90. The steps that flush, close and register the file run only when
            // compress reports success.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                    this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                } else {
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
        // Asks the media scanner to index the new file so that gallery apps can see it. This line
        // is reached only when no exception was thrown.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + path));
        sendBroadcast(intent);
        ConsoleLogUtils.logDebug("保存成功");
        return true;
    }

    /**
     * Creates a MediaStore image entry named fileName, with DCIM/ as its relative path on Q and
     * later, and then streams the JPEG into the URI that is returned. When the insert returns
     * null, or the stream cannot be opened, nothing is written.
     */
    public void saveBitmapToMediaStore(String fileName, Bitmap bmp) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // RELATIVE_PATH exists only from Android Q, so older versions set the absolute
                // DATA column to the public Pictures folder instead.
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/");
            } else {
                values.put(MediaStore.MediaColumns.DATA, Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES).getPath());
            }
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG");
            Uri uri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                OutputStream outputStream = this.getContentResolver().openOutputStream(uri);
                if (outputStream != null) {
                    bmp.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                    outputStream.flush();
                    outputStream.close();
                }
            }
            ConsoleLogUtils.logDebug("保存成功");
        } catch (Exception e) {
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_money;
    }

    /**
     * Uses views bound in initView, so it must run after it. The QR code is 211dp square,
     * converted to pixels for both width and height.
     */
    @Override
    public void initData() {
        schoolNameTv.setText(MainApplication.Companion.getInstance().getAppBean().getSchoolName());
        bitmap = BarcodeUtils.createQrBitmap("https:www.baidu.com", DensityUtils2.dpToPx(this, 211),
                DensityUtils2.dpToPx(this, 211));
        img22.setImageBitmap(bitmap);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        img11 = findViewById(R.id.img11);
        img22 = findViewById(R.id.img22);
        schoolNameTv = findViewById(R.id.school_name_tv);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.btn_confirm).setOnClickListener(this::onViewClicked);
        // The title comes from the launching intent under the shared title key. When that extra is
        // missing, the title is null.
        titleTv.setText(getIntent().getStringExtra(AppConstants.extraTitleKey));
        titleTv.setVisibility(View.VISIBLE);

    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.btn_confirm) {
            // The result of saveBitmap is not used here, so the user sees no success or failure
            // message.
            saveBitmap(bitmap, "photo_pay");
        }
    }

    /**
     * This screen makes no presenter calls, so no presenter is created.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
