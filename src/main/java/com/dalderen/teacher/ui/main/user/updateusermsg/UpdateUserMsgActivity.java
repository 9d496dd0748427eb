/*
 * Edits a teacher's profile (name, description, phone, sex and avatar) and can launch face
 * enrollment. initView fills the fields from Intent extras. Tapping the avatar asks for permission
 * and then shows a popup for camera or gallery; onActivityResult sends the chosen image through a
 * 1:1, 150x150 crop and stores the cropped file's path in filePath. Saving with no filePath
 * submits the form with the original picture URL; otherwise the avatar is uploaded first and
 * onUploadSuccess submits the form with the returned URL. onResult posts a "success"
 * EventStatusBean on the default EventBus and closes the screen.
 */
package com.dalderen.teacher.ui.main.user.updateusermsg;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.LogUtils;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.bean.VacateTypeBean;
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.FileUtils;
import com.dalderen.lib_yyt_commonRes.utils.ImageCropUtils;
import com.dalderen.lib_yyt_commonRes.utils.PhotoUtils;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.teacher.R;
import com.dalderen.lib_yyt_commonRes.bean.UpLoadImgBean;
import com.dalderen.teacher.ui.main.function.faceid.FaceIDActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.adapter.VacateTypeAdapter;
import app.support.ImageLoader;
import popup.AvatarPopup;
import upload.UploadPresenter;
import upload.UploadView;
import kotlin.Unit;

public class UpdateUserMsgActivity extends BaseActivity<UploadPresenter> implements UploadView {

    /**
     * Request codes matched in onActivityResult. Face enrollment uses the literal 100 instead.
     */
    private static final int HEAD_GALLERY_REQUEST = 160;
    private static final int HEAD_IMAGE_FROM_CAMERA = 161;
    private static final int HEAD_CROP_REQUEST = 162;

    public TextView title;
    public TextView rightTv;
    public ImageView teacherHead;
    public EditText teacherNameTv;
    public EditText teacherClassTv;
    public EditText phoneTv;
    public TextView sexTv;
    public TextView faceBtn;

    /**
     * Picture URL from the "user_pic" extra, submitted as-is when the avatar was not changed.
     */
    public String userPic;
    /**
     * URL returned by the avatar upload, which replaces userPic in the submitted form.
     */
    public String picUrl;
    public UploadPresenter presenter;

    /**
     *   1 男 ;2 女
     */
    public int sex;


    @Override
    public UploadPresenter initPresenter() {
        presenter = new UploadPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_update_usermsg;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title=(TextView) findViewById(R.id.title_tv);
        rightTv=(TextView) findViewById(R.id.right_tv);
        teacherHead=(ImageView)findViewById(R.id.user_head);
        teacherNameTv=(EditText) findViewById(R.id.user_name);
        teacherClassTv=(EditText)findViewById(R.id.user_desc);
        phoneTv=(EditText)findViewById(R.id.phone_tv);
        sexTv=(TextView)findViewById(R.id.user_sex);
        faceBtn=(TextView)findViewById(R.id.face_btn);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.user_head).setOnClickListener(this::onViewClicked);
        findViewById(R.id.name_rl).setOnClickListener(this::onViewClicked);
        findViewById(R.id.update_rl).setOnClickListener(this::onViewClicked);
        findViewById(R.id.user_sex).setOnClickListener(this::onViewClicked);
        findViewById(R.id.sex_rl).setOnClickListener(this::onViewClicked);
        findViewById(R.id.face_btn).setOnClickListener(this::onViewClicked);


        title.setText("编辑资料");
        title.setVisibility(View.VISIBLE);

        rightTv.setText("保存");
        rightTv.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.app_color));
        rightTv.setVisibility(View.VISIBLE);

         userPic = getIntent().getStringExtra("user_pic");
        String userName = getIntent().getStringExtra("user_name");
        String userDesc = getIntent().getStringExtra("user_desc");
        // With no "user_sex" extra this defaults to 1. Any value other than 1 shows the second
        // label, and the second label is what maps back to code 2.
        sex = getIntent().getIntExtra("user_sex", 1);
        String userPhone = getIntent().getStringExtra("user_phone");
        getIntent().getIntExtra("user_age",0);
        teacherNameTv.setText(StringUtils.nullToEmpty(userName));
        teacherClassTv.setText(StringUtils.nullToEmpty(userDesc));

        ImageLoader.loadWithDefaultHead(this, userPic, teacherHead);
        if (sex==1){
            sexTv.setText(StringUtils.nullToEmpty("男"));
        }else{
            sexTv.setText(StringUtils.nullToEmpty("女"));
        }

       phoneTv.setText(userPhone);

    }

    @Override
    public void initData() {

    }

    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.left_img) {
            finish();
        } else if (viewId == R.id.right_tv) {
            // filePath is set only after a crop decodes to a bitmap, so null means no new avatar
            // and the form is submitted directly.
            if (filePath == null) {
                // Name and description are trimmed; the phone text is sent exactly as typed.
                presenter.submitForm(userPic, teacherClassTv.getText().toString().trim(), sex, phoneTv.getText().toString(), teacherNameTv.getText().toString().trim());
            } else {
                presenter.uploadHeadImage(filePath);
            }

        }else if(viewId==R.id.user_head){

            DialogUtils.show(this);
            // On grant, openPicker shows the camera/gallery popup; the denial callback does
            // nothing.
            CommonUtils.INSTANCE.getRepository().requestPermission(this, () -> openPicker(), () -> null);
        }else if (viewId==R.id.face_btn){
            startActivityForResult(new Intent(this, FaceIDActivity.class),100);
        }else if(viewId==R.id.user_sex){
            showGenderDialog();
        }


    }

    /**
     * Adapts showPickerPopup to the Kotlin callback type that requestPermission expects.
     */
    private Unit openPicker() {
        showPickerPopup();
        return null;
    }

    private void takePhoto(View view) {
        // The Uri is kept so the camera case in onActivityResult can crop from it; every popup
        // button also dismisses the popup.
        sourceUri = PhotoUtils.takePhoto(this);
        popup.dismiss();
    }

    private void pickImage(View view) {
        PhotoUtils.pickImage(this);
        popup.dismiss();
    }

    private void cancelPicker(View view) {
        popup.dismiss();
    }

    /**
     * 判断sdcard是否存在
     */
    public static boolean isSdCardMounted() {
        // Compares the storage state with MEDIA_MOUNTED; a gallery pick is cropped only when this
        // returns true.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }


    /**
     * A new popup is created on each avatar tap, and all three of its buttons dismiss it.
     */
    public AvatarPopup popup;

    public Uri sourceUri; //系统默认图片裁剪前uri

    /**
     * Written before each crop starts and read back when the crop result arrives, so both steps
     * use the same target file.
     */
    public Uri cropUri; //系统默认图片裁剪后uri
    public File imageFile;
    /**
     * Path of the last cropped avatar, which selects the upload path when saving.
     */
    public String filePath;

    /**
     * Inflates a fresh picker layout each time and anchors the popup to the root view R.id.layout.
     */
    private void showPickerPopup() {
        View pickerLayout = LayoutInflater.from(this)
                .inflate(R.layout.yyt_pop_select_img, null);
        TextView tv_camera = (TextView) pickerLayout.findViewById(R.id.pop_select_head_img_camera);
        TextView tv_gallery = (TextView) pickerLayout.findViewById(R.id.pop_select_head_img_gallery);
        TextView tv_cancel = (TextView) pickerLayout.findViewById(R.id.pop_select_head_img_cancel);
        popup = new AvatarPopup(pickerLayout);
        popup.show(findViewById(R.id.layout), true);
        popup.setOutsideTouchable(true);
        tv_camera.setOnClickListener(this::takePhoto); // 打开相机
        tv_gallery.setOnClickListener(this::pickImage); // 打开相册
        tv_cancel.setOnClickListener(this::cancelPicker); // 取消

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result other than RESULT_OK stops here. For request 100, a finished face enrollment
        // changes the face button label.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 100:
                faceBtn.setText("修改人脸信息");
                break;
            case HEAD_IMAGE_FROM_CAMERA:
                /**
                 * ２、拍照处理类
                 */
                long currentTimeMillis = System.currentTimeMillis();
                // The name starts with the current time, so each photo gets a new file; a time of
                // 123 gives "<external storage>/123head_photo.jpg".
                imageFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + currentTimeMillis + "head_photo.jpg");
                // 裁剪后保存到文件中
                cropUri = Uri.fromFile(imageFile);
                // Crops at a 1:1 aspect ratio to a 150x150 output, and the result returns under
                // HEAD_CROP_REQUEST.
                ImageCropUtils.startCrop(this,sourceUri,cropUri,1,1,150,150,HEAD_CROP_REQUEST);
                Log.e("TAG", "裁剪之前的数据" + sourceUri.getEncodedPath());
                break;

            case HEAD_GALLERY_REQUEST:
                /**
                 * 3、从相册返回的数据.部分手机处理。
                 */
                if (isSdCardMounted()) {
                    // 裁剪后保存到文件中
                    long currentTimeMillis1 = System.currentTimeMillis();
                    imageFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + currentTimeMillis1 + "crop_photo.jpg");
                    cropUri = Uri.fromFile(imageFile);
                    // The gallery Uri is turned into a file path and parsed back into a Uri. A
                    // content Uri from FileProvider replaces it when that call succeeds; otherwise
                    // the failure is only logged and the plain path Uri is cropped.
                    String url= ImageCropUtils.getPath(this, intent.getData());
                    Uri data = Uri.parse(url);
                    try {
                        data = FileProvider.getUriForFile(this, "com.quavenix.xbkz.fileProvider", new File(data.getPath()));
                    } catch (Exception e) {
                        LogUtils.e("相册返回图片路径" + e.getMessage());
                    }
                    ImageCropUtils.startCrop(this,data,cropUri,1,1,150,150,HEAD_CROP_REQUEST);
                }
                break;

            case HEAD_CROP_REQUEST:
                /**
                 * 4 系统裁剪成功
                 */
                Log.e("TAG", "裁剪之前的数据" + cropUri.getEncodedPath());
                // Decodes the crop output from cropUri. If it is null, both the avatar view and
                // filePath keep their earlier values.
                Bitmap bitmap = ImageCropUtils.decodeBitmap(cropUri,this);
                if (bitmap!=null){
                    teacherHead.setImageBitmap(bitmap);
                    filePath = FileUtils.uriToPath(this, cropUri);
                }

                break;
            default:
                break;
        }

    }



    /**
     * Builds a full-width dialog at the bottom of the screen listing the two sex options; picking
     * one updates sex and sexTv and closes the dialog.
     */
    private void showGenderDialog() {
        // 弹出滚动器
        final Dialog genderdialog = new Dialog(this, R.style.LoadingDialogStyle);
        View dialogView = View.inflate(this, R.layout.yyt_item_seletct_dialog, null);
        genderdialog.setCanceledOnTouchOutside(true);
        genderdialog.setContentView(dialogView);

        ListView listView = (ListView) dialogView.findViewById(R.id.lv_select);

        List<VacateTypeBean.DataBean> genders = new ArrayList<>();
        genders.add(new VacateTypeBean.DataBean("男", "男", "男"));
        genders.add(new VacateTypeBean.DataBean("女", "女", "女"));
        VacateTypeAdapter vacateTypeAdapter = new VacateTypeAdapter(this, genders);
        listView.setAdapter(vacateTypeAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // Marks only the tapped row as shown and clears the rest, so the adapter highlights a
            // single choice.
            for (int i = 0; i < genders.size(); i++) {
                if (i == position) {
                    genders.get(position).setShow(true);
                } else {
                    genders.get(i).setShow(false);
                }
            }

            vacateTypeAdapter.notifyDataSetChanged();
            // The first label maps to code 1 and anything else to code 2, matching the codes read
            // in initView.
            if ("男".equals(genders.get(position).getdValue())) {
                sex = 1;
            } else {
                sex = 2;
            }
            sexTv.setText(genders.get(position).getdValue());
            genderdialog.dismiss();
        });

        Window dialogWindow = genderdialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is the display width and the height wraps the list, so the sheet spans the
        // screen at the bottom.
        lp.width = getWindowManager().getDefaultDisplay().getWidth();
        lp.gravity = Gravity.BOTTOM;//靠底部
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        genderdialog.show();
    }

    @Override
    public void onUploadSuccess(UpLoadImgBean upLoadImgBean) {

        // Takes the URL of the first uploaded item. The form is submitted only from here on this
        // path, so the upload always finishes before the profile is saved.
        picUrl = upLoadImgBean.getData().get(0).getUrl();

        // The same field handling as the direct submit in onViewClicked, except that the new URL
        // replaces userPic.
        presenter.submitForm(picUrl, teacherClassTv.getText().toString().trim(), sex, phoneTv.getText().toString(), teacherNameTv.getText().toString().trim());

    }

    @Override
    public void onUploadError(String msg) {
        // A failed upload is only logged; the form is not submitted and the screen stays open, so
        // saving can be tried again.
        ConsoleLogUtils.logDebug(msg);
    }

    @Override
    public void onResult(ResultBean resultBean) {
        EventStatusBean eventStatusBean = new EventStatusBean();
        eventStatusBean.setType("success");
        // The event is posted before finish so that listeners learn the profile was saved.
        org.greenrobot.eventbus.EventBus.getDefault().post(eventStatusBean);
        finish();
    }
}
