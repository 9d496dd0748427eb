/*
 * Lets the signed-in user replace their face photo. A button runs a permission check and then
 * shows a camera/gallery picker; the chosen image goes through a crop step and is shrunk, written
 * back over the crop file and uploaded. The first URL in the upload response is shown on screen,
 * stored on the application bean and passed to the presenter's submitApproval, whose showResult
 * sets RESULT_OK and closes the screen. sourceUri, cropUri and imageFile carry state across
 * onActivityResult calls, so request code 160 or 161 must come before 162.
 */
package com.dalderen.teacher.ui.main.function.faceid;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import brinonex.BrinoNexPresenter;
import brinonex.BrinoNexView;

import app.core.MainApplication;
import app.support.AppConstants;
import app.support.ImageLoader;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.BitmapUtils;
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.ImageCropUtils;
import com.dalderen.lib_yyt_commonRes.utils.PhotoUtils;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.lib_yyt_commonRes.utils.TimeUtils;
import com.dalderen.teacher.R;
import com.dalderen.lib_yyt_commonRes.bean.UpLoadImgBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import kotlin.Unit;

import popup.AvatarPopup;

public class FaceIDActivity extends BaseActivityNew<BrinoNexPresenter> implements BrinoNexView {

    public TextView baseLeftTv;
    public ImageView baseLeftImg;
    public TextView baseTitleTv;
    public TextView baseRightTv;
    public ImageView baseRightImg;
    public ImageView baseRightImg1;
    public View baseLine;
    public RelativeLayout baseTitleRl;
    public TextView faceBtn;
    public ImageView faceImg;
    public int userId;
    public AvatarPopup popup;
    /**
     * File the crop step writes to, recreated under a new timestamped name before each crop
     * request.
     */
    public File imageFile;

    //需要裁剪的图片Uri
    public Uri sourceUri;
    //裁剪后的图片Uri
    public Uri cropUri;

    public BrinoNexPresenter presenter;

    @Override
    public BrinoNexPresenter initPresenter() {
        return presenter = new BrinoNexPresenter(this);
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_face_id;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        baseLeftTv = (TextView) findViewById(R.id.left_tv);
        baseLeftImg = (ImageView) findViewById(R.id.left_img);
        baseTitleTv = (TextView) findViewById(R.id.title_tv);
        baseRightTv = (TextView) findViewById(R.id.right_tv);
        baseRightImg = (ImageView) findViewById(R.id.right_img);
        baseRightImg1 = (ImageView) findViewById(R.id.right_img1);
        baseLine = findViewById(R.id.base_line);
        baseTitleRl = (RelativeLayout) findViewById(R.id.title_rl);
        faceBtn = findViewById(R.id.face_btn);
        faceImg = findViewById(R.id.face_img);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.face_btn).setOnClickListener(this::onViewClicked);

        showContent();
        baseTitleTv.setVisibility(View.VISIBLE);
        baseTitleTv.setText("人脸录入");

        // Replaces the listener that onViewClicked had on this same view; both paths end in
        // finish, so back behaves the same either way.
        baseLeftImg.setOnClickListener(view -> onBackClick(view));
        userId = MainApplication.Companion.requireInstance().getAppBean().getUser_id();
        // Shows the face URL currently stored, rounded, with the default head icon as placeholder.
        ImageLoader.loadRounded(this,MainApplication.Companion.requireInstance().getAppBean().getUser_face(), R.drawable.default_head_icon, faceImg, 5);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initData() {
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.face_btn) {
            // showPickerPopup runs as the first callback; the second callback does nothing but
            // return null.
            CommonUtils.INSTANCE.getRepository().checkPermission(this,() -> showPickerPopup(),
                    () -> null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, photos or crops are ignored, which leaves the previous photo in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //相册
                case 160://创建File对象，用于存储裁剪后的照片
                    // Without mounted external storage the picked image is dropped and no crop
                    // starts.
                    if (isSdCardMounted()) {
                        //调用裁剪方法
                        long timeStamp = System.currentTimeMillis();
                        imageFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + timeStamp + "crop_photo.jpg");
                        cropUri = Uri.fromFile(imageFile);
                        // Resolves the picked content to a file path string, then tries to wrap
                        // that file in a FileProvider content URI. If that throws, the parsed path
                        // URI goes to the crop step unchanged.
                        Uri path = Uri.parse(ImageCropUtils.getPath(this, data.getData()));
                        try {
                            path = FileProvider.getUriForFile(this, "com.quavenix.xbkz.fileProvider", new File(path.getPath()));
                        }catch (Exception e){
                            LogUtils.e("相册返回图片路径"+e.getMessage());
                        }

                        // Passing 162 as the request code routes the cropped result to the third
                        // case below.
                        ImageCropUtils.cropImage(this, path, cropUri, 3, 4, 150, 150, 162);
                    }
                    break;
                //拍照
                case 161: {//创建File对象，用于存储裁剪后的照片
                    //调用裁剪方法
                    long timeStamp = System.currentTimeMillis();
                    imageFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + timeStamp + "crop_photo.jpg");
                    cropUri = Uri.fromFile(imageFile);
                    // Crops the image the camera wrote to sourceUri, which onCameraClick stored.
                    // Unlike the gallery case, this case has no storage-mounted check.
                    ImageCropUtils.cropImage(this, sourceUri, cropUri, 3, 4, 150, 150, 162);
                    Log.e("TAG", "裁剪之前的数据" + sourceUri.getEncodedPath());
                    break;
                }
                //裁剪后的结果
                case 162:
                    Log.e("TAG", "裁剪之前的数据" + cropUri.getEncodedPath());
                    // The full cropped bitmap goes to BitmapUtils.cache before the smaller copy
                    // for upload is made.
                    BitmapUtils.cache(ImageCropUtils.uriToBitmap(cropUri, this));
                    try {
                        // Decodes the crop file downsampled, compresses it and writes the result
                        // over the same crop file, so the uploaded file is the compressed one. An
                        // IOException while reading stops the upload.
                        uploadFace(saveBitmap(decodeSampledBitmap(this, cropUri),cropUri.getEncodedPath()));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to path, truncating any existing file. A write error
     * is only printed and the File is still returned, so callers detect failure only through later
     * checks such as exists().
     */
    public static File saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 判断sdCard是否被挂载
     */
    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    private Unit showPickerPopup() {
        initPopup();
        // The null return only satisfies the Unit type; showing the popup is the effect.
        return null;
    }

    private void initPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.yyt_pop_select_img, null);
        TextView tvCameraBtn = view.findViewById(R.id.pop_select_head_img_camera);
        TextView tvGalleryBtn = view.findViewById(R.id.pop_select_head_img_gallery);
        TextView tvCancelBtn = view.findViewById(R.id.pop_select_head_img_cancel);
        popup = new AvatarPopup(view);
        // Shown at the bottom of the layout view. Each option dismisses the popup after it acts.
        popup.showAtBottom(findViewById(R.id.layout), true);
        popup.setFocusable(true);
        tvCameraBtn.setOnClickListener(v -> onCameraClick(v));
        tvGalleryBtn.setOnClickListener(v -> onGalleryClick(v));
        tvCancelBtn.setOnClickListener(v -> onCancelClick(v));
    }

    /**
     * Keeps the URI returned by takePhoto so the camera result case can crop that image later.
     */
    public final void onCameraClick(View view) {
        sourceUri = PhotoUtils.takePhoto(this);
        popup.dismiss();
    }

    public final void onGalleryClick(View view) {
        PhotoUtils.pickImage(this);
        popup.dismiss();
    }

    public final void onCancelClick(View view) {
        popup.dismiss();
    }

    /**
     * Reached through the presenter after submitApproval. RESULT_OK lets the opening screen see
     * success before this one closes.
     */
    @Override
    public void showResult(ResultBean result) {
        ConsoleLogUtils.logDebug("上传成功");
        setResult(RESULT_OK);
        finish();
    }


    private void uploadFace(File file) {
        // The server-side file name takes its time part from TimeUtils.getNowPlusTenMinutes, so it
        // need not match the local file name.
        String time = TimeUtils.getNowPlusTenMinutes();
        String fileName = "yey_imglaod" + time + ".jpg";

        // If saveBitmap did not create the file, nothing is uploaded and the screen stays open.
        if (!file.exists()) {
            return;
        }

        final Map<String, String> params = new HashMap<>();
        final Map<String, String> headers = new HashMap<>();
        // Identity travels as userId and token headers read from SpUtils; the form params map
        // stays empty.
        headers.put("userId", Integer.toString(SpUtils.getCustomerId()));
        headers.put("token", SpUtils.getToken());
        // The file is posted as the multipart field "files" to AppConstants.uploadUrl.
        PostFormBuilder builder = OkHttpUtils.post().addFile("files", fileName, file).url(AppConstants.uploadUrl);
        builder.params(params).headers(headers).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                UpLoadImgBean uptImgBean = new Gson().fromJson(response, UpLoadImgBean.class);
                // Stops if the response parses to null, has no data entries, or its first entry is
                // null. Only the first entry's url is used.
                if (uptImgBean == null || uptImgBean.getData() == null || uptImgBean.getData().isEmpty()
                        || uptImgBean.getData().get(0) == null) {
                    return;
                }
                String imgUrl = uptImgBean.getData().get(0).getUrl();
                //通知服务器更新头像链接
                ImageLoader.loadForActivity(FaceIDActivity.this, imgUrl, R.drawable.default_head_icon, faceImg);
                // The app-wide bean keeps the new URL, so code reading getUser_face afterwards
                // sees it.
                MainApplication.Companion.requireInstance().getAppBean().setUser_face(imgUrl);
                // User and school ids come from the same bean; the presenter's reply arrives in
                // showResult.
                presenter.submitApproval(MainApplication.Companion.requireInstance().getAppBean().getUser_id(),MainApplication.Companion.requireInstance().getAppBean().getSchoolId(),imgUrl);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Upload errors are only logged. The user gets no message and can tap the button
                // again.
                ConsoleLogUtils.logDebug("上传错误" + e.getMessage());
            }

        });
    }

    /**
     * 把图片质量压缩到100kb以内并返回bitmap
     */
    public static Bitmap compressBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        // Quality starts at 100 and drops by 10 per pass until the encoded size is within the
        // limit.
        int options = 100;
        // Because of integer division the loop stops once the length is below 103,424 bytes (101 *
        // 1024). For example, 103,423 bytes divides to 100 and passes.
        while (baos.toByteArray().length / 1024 > 100) { //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            //第一个参数 ：图片格式 ，第二个参数： 图片质量，100为最高，0为最差  ，第三个参数：保存压缩后的数据的流
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            // options is lowered only after compressing, so the first pass repeats quality 100. An
            // oversized start therefore tries 100, 100, 90, 80 and so on.
            options -= 10;//每次都减少10
        }
        // Decodes the final JPEG bytes into a new Bitmap; the input bitmap is left as it was.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        bitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        return bitmap;
    }

    /**
     * 按480x800采样读取图片并压缩
     */
    public static Bitmap decodeSampledBitmap(Activity act, Uri fileUri) throws IOException {
        // Stays null, and is returned as null, when the bounds pass cannot read a size.
        Bitmap bitmap = null;
        int desWidth = 480;
        int desHeight = 800;
        InputStream boundsFis = act.getContentResolver().openInputStream(fileUri);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass reads only width and height and allocates no pixels.
        opts.inJustDecodeBounds = true;
        opts.inDither = true;
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeStream(boundsFis, null, opts);
        boundsFis.close();
        int imgWidth = opts.outWidth;
        int imgHeight = opts.outHeight;
        // BitmapFactory reports -1 for the size when it cannot decode the stream.
        if (imgWidth != -1 && imgHeight != -1) {
            int beScale = 1;
            // Landscape images wider than 480 scale by width, portrait images taller than 800
            // scale by height, and square images are not scaled. The float ratio is truncated:
            // 1920x1080 gives 4, and 1080x1920 gives 2 from 2.4.
            if (imgWidth > imgHeight && imgWidth > desWidth) {
                beScale = (int) (imgWidth / (float) desWidth);
            } else if (imgWidth < imgHeight && imgHeight > desHeight) {
                beScale = (int) (imgHeight / (float) desHeight);
            }
            // Keeps inSampleSize at least 1 should the computed ratio truncate to 0.
            if (beScale <= 0) {
                beScale = 1;
            }
            BitmapFactory.Options sampleOpts = new BitmapFactory.Options();
            // The decoder may round inSampleSize down to a power of two, so a ratio of 3 can
            // decode at half size.
            sampleOpts.inSampleSize = beScale;
            sampleOpts.inDither = true;
            sampleOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // A second stream is opened because the bounds pass consumed and closed the first.
            boundsFis = act.getContentResolver().openInputStream(fileUri);
            bitmap = BitmapFactory.decodeStream(boundsFis, null, sampleOpts);
            boundsFis.close();
            // The sampled bitmap is then compressed to roughly 100 KB, so the file saved later is
            // that re-encoded JPEG.
            bitmap = compressBitmap(bitmap);
        }
        return bitmap;
    }

}
