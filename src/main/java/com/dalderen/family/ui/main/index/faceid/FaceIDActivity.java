/*
 * Lets the user pick one photo, shrinks it, uploads it and registers the resulting URL as a face
 * image for a child. The face button runs openPickerAction through the repository's checkAndRun.
 * The picker returns a file path; handlePickedImage downsamples and recompresses the image, writes
 * it back over the same path and calls uploadImage. uploadImage posts the file with user id and
 * token headers, then stores the returned URL as the user's face in the app bean, shows it, and
 * passes it to the presenter's uploadFace with the school and baby ids. Every exit from
 * uploadImage dismisses the loading dialog that was shown before the upload.
 */
package com.dalderen.family.ui.main.index.faceid;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dalderen.family.R;
import com.dalderen.lib_yyt_commonRes.bean.UpLoadImgBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.lib_yyt_commonRes.utils.TimeUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import app.core.MainApplication;
import faceid.FaceIDPresenter;
import faceid.FaceIDView;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.activity.result.ActivityResultLauncher;
import app.mediapicker.PickRequest;
import app.mediapicker.PhotoPicker;
import app.mediapicker.CropOptions;

import app.family.net.AppPaths;
import okhttp3.Call;
import kotlin.Unit;
import app.support.ImageLoader;
import dialog.LoadingDialog;

/**
 * 人脸录入
 */
public class FaceIDActivity extends BaseActivityNew<FaceIDPresenter> implements FaceIDView {
    private TextView leftText;

    private ImageView leftImg;

    private TextView titleText;

    private TextView rightText;

    private ImageView rightImg;

    private ImageView rightImgSecond;

    private View baseLine;

    private RelativeLayout titleLayout;

    private TextView faceButton;

    private ImageView faceImg;

    private int schoolId;
    /**
     * babyId comes from the "babyId" extra (default 0) and schoolId from the app bean. Both are
     * sent along with the uploaded face URL.
     */
    private int babyId;

    private LoadingDialog progressDialog;

    private File photoFile;
    private Uri photoUri;

    private FaceIDPresenter presenter;

    private final PhotoPicker pictureSelector = new PhotoPicker();
    private final com.demo.module_yyt_public.web.PhotoPicker pictureHelper = new com.demo.module_yyt_public.web.PhotoPicker();
    /**
     * Both launchers are created as field initializers, so they exist as soon as the activity is
     * constructed. showPicker hands them to the picker.
     */
    private ActivityResultLauncher<Uri> cropOptions = pictureHelper.getCropLauncher(this, new CropOptions(3, 4, 150, 150));
    private ActivityResultLauncher<PickRequest> pickOptions = pictureHelper.getPickMultipleLauncher(this);

    @Override
    public FaceIDPresenter initPresenter() {
        return presenter = new FaceIDPresenter(this);
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_fami_act_face_id;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        leftText = (TextView) findViewById(R.id.left_tv);
        leftImg = (ImageView) findViewById(R.id.left_img);
        titleText = (TextView) findViewById(R.id.title_tv);
        rightText = (TextView) findViewById(R.id.right_tv);
        rightImg = (ImageView) findViewById(R.id.right_img);
        rightImgSecond = (ImageView) findViewById(R.id.right_img1);
        baseLine = findViewById(R.id.base_line);
        titleLayout = (RelativeLayout) findViewById(R.id.title_rl);
        faceButton = (TextView) findViewById(R.id.face_btn);
        faceImg = (ImageView) findViewById(R.id.face_img);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.face_btn).setOnClickListener(this::onViewClicked);

        showContent();
        titleText.setVisibility(View.VISIBLE);
        titleText.setText("人脸录入");
        babyId = getIntent().getIntExtra("babyId", 0);
        schoolId = MainApplication.Companion.requireInstance().getAppBean().getSchoolId();
        // Replaces the onViewClicked listener set on left_img above. Both listeners finish the
        // screen, so the behavior is unchanged.
        leftImg.setOnClickListener(this::onBackClicked);
        progressDialog = new LoadingDialog(this);

        // Shows the face URL stored in the app bean, rounded, with the default head icon as
        // placeholder, until a new upload replaces it.
        ImageLoader.loadRounded(this,
                MainApplication.Companion.requireInstance().getAppBean().getUser_face(),
                R.drawable.default_head_icon,
                faceImg,
                5);
    }

    @Override
    public void initData() {

    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            //返回
            finish();
        } else if (id == R.id.face_btn) {
            //录入人脸
            CommonUtils.INSTANCE.getRepository().checkAndRun(
                    this,
                    this::openPickerAction,
                    () -> null
            );
        }
    }

    @Override
    public void onUploadSuccess(ResultBean bean) {
        // A successful face upload returns RESULT_OK and closes the screen.
        ConsoleLogUtils.logDebug("上传成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Returns Unit so it can be passed to checkAndRun as the action. This is the only shown path
     * that opens the picker.
     */
    public final Unit openPickerAction() {
        showPicker();
        return null;
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void uploadImage(File file) {
        // Only the multipart file name is built here, from a fixed prefix,
        // TimeUtils.getNowPlusTenMinutes() and ".jpg". The uploaded bytes come from file.
        String fileName = "yey_imglaod" + TimeUtils.getNowPlusTenMinutes() + ".jpg";
        // This returns before any request is made, so the loading dialog is closed here too.
        if (!file.exists()) {
            progressDialog.dismiss(null);
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        // The customer id from SpUtils, as a decimal string, and the stored token travel as
        // headers. params stays empty.
        headers.put("userId", Integer.toString(SpUtils.getCustomerId()));
        headers.put("token", SpUtils.getToken());
        String url = AppPaths.uploadUrl;
        RequestCall mRequestCall = OkHttpUtils.post()
                .addFile("files", fileName, file)
                .url(url)
                .params(params)
                .headers(headers)
                .build();
        mRequestCall.execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // Dismissed before parsing, so the dialog closes even when the body is not valid
                // JSON or holds no image.
                progressDialog.dismiss(null);
                UpLoadImgBean upLoadImgBean;
                try {
                    upLoadImgBean = new Gson().fromJson(response, UpLoadImgBean.class);
                } catch (JsonParseException e) {
                    return;
                }
                // Any null or empty level ends the callback silently: the old face image stays and
                // no face registration is sent.
                if (upLoadImgBean == null || upLoadImgBean.getData() == null
                        || upLoadImgBean.getData().isEmpty() || upLoadImgBean.getData().get(0) == null) {
                    return;
                }
                // Only the first returned URL is used. It is written to the app bean before the
                // presenter call, so the bean holds the new URL even if the registration fails.
                String img = upLoadImgBean.getData().get(0).getUrl();
                MainApplication.Companion.requireInstance().getAppBean().setUser_face(img);
                ImageLoader.loadForActivity(FaceIDActivity.this, img, R.drawable.default_head_icon, faceImg);
                presenter.uploadFace(schoolId, babyId, img);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Network errors are only logged and close the dialog. The screen stays open so
                // the user can try again.
                ConsoleLogUtils.logDebug("上传错误");
                progressDialog.dismiss(null);
            }
        });
    }

    private void showPicker() {
        this.pictureSelector.pick(this,
                this.pictureHelper,
                pickOptions,
                cropOptions,
                1,
                pictureSelector.getPhotoType(),
                new PhotoPicker.PickListener() {
                    @Override
                    public void onMediaPicked(List<?> list) {
                        String filePath = (String) list.get(0);
                        handlePickedImage(filePath);
                    }
                });
        pictureSelector.showAtBottom(findViewById(R.id.ll), true);
    }

    private void handlePickedImage(String path) {
        photoFile = new File(path);
        photoUri = Uri.fromFile(photoFile);
        try {
            Bitmap bitmap = decodeSampledBitmap(
                    this,
                    photoUri
            );
            // A null bitmap means the image bounds could not be read. No cleanup is needed here
            // because the dialog has not been shown yet.
            if (bitmap == null) {
                return;
            }
            // Overwrites the picked file at its own path with the compressed bitmap, so the upload
            // sends the smaller image.
            File file = saveBitmapToFile(bitmap, photoUri.getPath());
            progressDialog.show("请稍后...");
            uploadImage(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Writes the bitmap as a JPEG at quality 100, replacing the contents of filePath. It returns a
     * File for that path even when writing fails, since the exception is only printed.
     */
    public static File saveBitmapToFile(Bitmap bitmap, String filePath) {
        File cropFile = new File(filePath);
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(cropFile));
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cropFile;
    }

    /**
     * 控制图片大小
     */
    public static Bitmap decodeSampledBitmap(Activity activity, Uri photoUri)
            throws IOException {
        Bitmap bitmap = null;

        InputStream is = activity.getContentResolver().openInputStream(photoUri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions, without allocating pixels. outWidth and
        // outHeight stay -1 when the stream cannot be decoded.
        options.inJustDecodeBounds = true;
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeStream(is, null, options);
        is.close();

        int sampleSize = 1;
        int imgWidth = options.outWidth;
        int imgHeight = options.outHeight;
        if (imgWidth == -1 || imgHeight == -1) {
            return null;
        }

        // Landscape images are scaled by width against 480 and portrait images by height against
        // 800, with the ratio truncated. For example, 1920×1080 gives 4, and 1080×1920 gives
        // 1920/800 = 2.4, truncated to 2. Square images match neither branch and keep a sample
        // size of 1.
        if (imgWidth > imgHeight && imgWidth > 480f) {
            sampleSize = (int) (imgWidth / 480f);
        } else if (imgWidth < imgHeight && imgHeight > 800f) {
            sampleSize = (int) (imgHeight / 800f);
        }

        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;

        is = activity.getContentResolver().openInputStream(photoUri);
        // The second pass decodes the pixels with the chosen sample size. It needs a freshly
        // opened stream because the first one was consumed and closed.
        bitmap = BitmapFactory.decodeStream(is, null, options);
        is.close();

        bitmap = compressToLimit(bitmap);

        return bitmap;
    }

    /**
     * 将图片压缩到 100KB 以下
     */
    public static Bitmap compressToLimit(Bitmap bitmap) {
        // The limit is in KB and is checked with integer division. For example, 102400 bytes gives
        // 100 and passes, while 103424 bytes gives 101 and triggers another pass.
        int maxSize = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Each pass re-encodes the bitmap at the current quality and then lowers the quality by
        // 10, so the qualities tried run 100, 100, 90, 80 and so on.
        while (baos.toByteArray().length / 1024 > maxSize) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options = options - 10;
        }
        // The returned bitmap is decoded from the final JPEG bytes, so it carries that compression
        // loss. The caller then writes it out again at quality 100.
        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(bais, null, null);
    }
}
