/*
 * Lets a user rate a bus teacher or driver. initView reads the target's id, name and type from the
 * launching intent, fills a label list chosen by type, and wires the stars, labels, photo grid and
 * submit button to their handlers. Star clicks set starLevel, and label clicks toggle selection
 * flags and recount sum; the submit button is styled as enabled once a star is set and a label has
 * been clicked. Submitting joins the selected label positions and passes them, with the ids and
 * text, to SendPresenter, whose onSuccess closes the screen. A tap on the photo grid opens a
 * bottom popup for camera or gallery, and onActivityResult sends each result through a crop step
 * before adding the cropped image to the grid data ahead of its last entry.
 */
package com.dalderen.qltbus.ui.commnet;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.mediapicker.PhotoPicker;
import app.core.MainApplication;
import app.adapter2.PhotoGridAdapter;
import app.send.SendPresenter;
import app.send.SendView;

import com.blankj.utilcode.util.LogUtils;
import com.donkingliang.labels.LabelsView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.BitmapUtils;
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils;
import com.dalderen.lib_yyt_commonRes.utils.DialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.ImageCropUtils;
import com.dalderen.lib_yyt_commonRes.utils.PhotoUtils;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;
import com.dalderen.lib_yyt_commonRes.widget.MyGridView;
import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.PhotoBean;
import com.dalderen.qltbus.bean.Text;

import popup.BottomPopup;

import kotlin.Unit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements SendView, so the presenter created in initPresenter reports back through onSuccess
 * and onError.
 */
public class BusCommentsActivity extends BaseActivity<SendPresenter> implements SendView {


    public TextView titleTv;
    public TextView titleBarTv;
    public MyGridView gridView;
    public TextView nameView;
    public ImageView iconView;
    public ImageView ivStar1;
    public ImageView ivStar2;
    public ImageView ivStar3;
    public ImageView ivStar4;
    public ImageView ivStar5;
    public EditText commentEdit;
    public LabelsView labelsView;
    public TextView submitBtn;
    public TextView numSize;
    public SendPresenter presenter;
    //是否是老师评价
    public int type;
    public int id;
    public int schoolId;
    public int companyId;
    public int empId;
    /**
     * Stays 0 until a star is tapped, then holds 1 to 5. onLabelClick styles submit as enabled
     * only when it is non-zero.
     */
    public int starLevel;
    public List<Text> labelList;
    /**
     * Count of selected labels, recomputed on each label click. It stays 0 until the first label
     * click, and the star handlers check it before styling submit.
     */
    public int sum;
    /**
     * Starts with one empty PhotoBean added in initView. New photos are inserted at size()-1 so
     * that entry stays last; for example, [empty] becomes [photo, empty] after one crop.
     */
    public ArrayList<PhotoBean> data = new ArrayList<>();
    public PhotoGridAdapter adapter;
    /**
     * Crop output file under the external storage root, named with the current time in
     * milliseconds. It is reassigned before each crop starts.
     */
    public File cameraFile;
    /**
     * Set by onCameraClick from PhotoUtils.takePhoto and read by the 161 branch as the crop
     * source.
     */
    public Uri pickedUri;
    /**
     * Where the crop writes its result. The 162 branch reads it, so the 160 or 161 branch must
     * have set it first.
     */
    public Uri cropOutputUri;

    public final PhotoPicker submitter = new PhotoPicker();
    public final com.demo.module_yyt_public.web.PhotoPicker webHelper = new com.demo.module_yyt_public.web.PhotoPicker();

    @Override
    public SendPresenter initPresenter() {
        // Keeps the new presenter in the presenter field as well as returning it, because the
        // submit branch calls presenter directly.
        return presenter = new SendPresenter(this);
    }

    @Override
    public int getContentView() {
        return R.layout.qlt_bus_qltbus_act_bus_comment_teacher;
    }

    /**
     * Left empty; all setup happens in initView.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        iconView = findViewById(R.id.head_img);
        nameView = findViewById(R.id.tv_name);
        ivStar1 = findViewById(R.id.star_img1);
        ivStar2 = findViewById(R.id.star_img2);
        ivStar3 = findViewById(R.id.star_img3);
        ivStar4 = findViewById(R.id.star_img4);
        ivStar5 = findViewById(R.id.star_img5);
        labelsView = findViewById(R.id.label_view);
        commentEdit = findViewById(R.id.edit_comment_tv);
        numSize = findViewById(R.id.num_size);
        submitBtn = findViewById(R.id.submit_btn);
        gridView = findViewById(R.id.grid_view);
        titleBarTv = findViewById(R.id.title_bar_tv);
        // All seven listeners route to onViewClicked, which dispatches on the view id.
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.star_img1).setOnClickListener(this::onViewClicked);
        findViewById(R.id.star_img2).setOnClickListener(this::onViewClicked);
        findViewById(R.id.star_img3).setOnClickListener(this::onViewClicked);
        findViewById(R.id.star_img4).setOnClickListener(this::onViewClicked);
        findViewById(R.id.star_img5).setOnClickListener(this::onViewClicked);
        findViewById(R.id.submit_btn).setOnClickListener(this::onViewClicked);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("我要评价");
        nameView.setText(getIntent().getStringExtra("name"));
        // Defaults to 0 when the intent has no id extra; the value is passed unchanged to submit.
        id = getIntent().getIntExtra("id", 0);
        // Uses the first entry of the app bean's company list as the company sent with the rating.
        companyId = MainApplication.Companion.getInstance().getAppBean().getCompanyList().get(0).getId();
        schoolId = MainApplication.Companion.getInstance().getAppBean().getSchoolId();
        empId = MainApplication.Companion.getInstance().getAppBean().getEmpId();
        type = getIntent().getIntExtra("type", 0);
        // Seeds the grid with one empty entry before the adapter is built, so onActivityResult can
        // always insert ahead of it.
        data.add(new PhotoBean());
        adapter = new PhotoGridAdapter(this, data);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> onPhotoItemClick(parent, view, position, id));
        labelList = new ArrayList<>();

        if (type == 0) {
            titleBarTv.setText("老师评价");
            labelList.add(new Text("引导学生有序上下车", false));
            labelList.add(new Text("安全护送学生通过马路", false));
            labelList.add(new Text("及时清点乘车学生", false));
            labelList.add(new Text("帮助学生安全落座", false));
            labelList.add(new Text("维护乘车秩序", false));
            labelList.add(new Text("按时上车", false));
            labelList.add(new Text("认真负责", false));
            labelList.add(new Text("沟通及时", false));
        } else {
            titleBarTv.setText("司机评价");
            labelList.add(new Text("遵守交通规则", false));
            labelList.add(new Text("保持车况良好", false));
            labelList.add(new Text("发现问题及时解决", false));
            labelList.add(new Text("驾驶平稳", false));
            labelList.add(new Text("准时发车", false));
            labelList.add(new Text("准时到站", false));
        }
        // The provider looks the name up in labelList by position instead of using the item it is
        // passed.
        labelsView.setLabels(labelList, (tv, position, data) -> getLabelName(tv, position, data));
        // At least one label must stay selected; onLabelClick also reselects the clicked label
        // whenever a click would leave none selected.
        labelsView.setMinSelect(1);

        labelsView.setOnLabelClickListener(BusCommentsActivity.this::onLabelClick);

    }

    private CharSequence getLabelName(TextView tv, int position, Text text) {
        return labelList.get(position).getName();
    }

    /**
     * Toggles the clicked label in both the view and labelList, then recounts sum. If the toggle
     * left nothing selected, the label is selected again, so sum is at least 1 after every click.
     * Example: with only label 2 selected, clicking it clears it, the count comes to 0, and label
     * 2 is reselected with sum set to 1.
     */
    private void onLabelClick(TextView view, Object o, int position) {
        // Runs before the toggle, but each click leaves at least one label selected, so a chosen
        // star is enough to style submit as enabled.
        if (starLevel != 0) {
            submitBtn.setEnabled(true);
            submitBtn.setText("提交评价");
            submitBtn.setBackgroundResource(R.drawable.qlt_bus_shape_47d9d8_8);
        }

        // The labelList flag is toggled along with the view because submit reads the flags, not the
        // view state.
        if (view.isSelected()) {
            view.setSelected(false);
            labelList.get(position).setSelect(false);
        } else {
            view.setSelected(true);
            labelList.get(position).setSelect(true);
        }
        //控制多选
        sum = 0;
        for (int i = 0; i < labelList.size(); i++) {
            if (labelList.get(i).isSelect()) {
                sum++;
            }
        }
        // Restores the selection in the LabelsView and in labelList together, so the view and the
        // flags read at submit stay in step.
        if (sum == 0) {
            view.setSelected(true);
            labelsView.setSelects(position);
            labelList.get(position).setSelect(true);
            sum = 1;
        }
    }

    /**
     * Star n lights stars 1 through n and dims the rest, and sets starLevel to n. For example,
     * star 3 gives true, true, true, false, false and a level of 3. Tapping a lower star later
     * lowers the level.
     */
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.left_img) {
            finish();
        } else if (i == R.id.star_img1) {
            ivStar1.setImageResource(R.drawable.qlt_star_true);
            ivStar2.setImageResource(R.drawable.qlt_star_false);
            ivStar3.setImageResource(R.drawable.qlt_star_false);
            ivStar4.setImageResource(R.drawable.qlt_star_false);
            ivStar5.setImageResource(R.drawable.qlt_star_false);
            starLevel = 1;
            // Submit is styled as enabled only after a label has been clicked, which matches the
            // starLevel check in onLabelClick.
            if (sum != 0) {
                submitBtn.setEnabled(true);
                submitBtn.setText("提交评价");
                submitBtn.setBackgroundResource(R.drawable.qlt_bus_shape_47d9d8_8);
            }
        } else if (i == R.id.star_img2) {
            ivStar1.setImageResource(R.drawable.qlt_star_true);
            ivStar2.setImageResource(R.drawable.qlt_star_true);
            ivStar3.setImageResource(R.drawable.qlt_star_false);
            ivStar4.setImageResource(R.drawable.qlt_star_false);
            ivStar5.setImageResource(R.drawable.qlt_star_false);
            starLevel = 2;
            if (sum != 0) {
                submitBtn.setEnabled(true);
                submitBtn.setText("提交评价");
                submitBtn.setBackgroundResource(R.drawable.qlt_bus_shape_47d9d8_8);
            }
        } else if (i == R.id.star_img3) {
            ivStar1.setImageResource(R.drawable.qlt_star_true);
            ivStar2.setImageResource(R.drawable.qlt_star_true);
            ivStar3.setImageResource(R.drawable.qlt_star_true);
            ivStar4.setImageResource(R.drawable.qlt_star_false);
            ivStar5.setImageResource(R.drawable.qlt_star_false);
            starLevel = 3;
            if (sum != 0) {
                submitBtn.setEnabled(true);
                submitBtn.setText("提交评价");
                submitBtn.setBackgroundResource(R.drawable.qlt_bus_shape_47d9d8_8);
            }
        } else if (i == R.id.star_img4) {
            ivStar1.setImageResource(R.drawable.qlt_star_true);
            ivStar2.setImageResource(R.drawable.qlt_star_true);
            ivStar3.setImageResource(R.drawable.qlt_star_true);
            ivStar4.setImageResource(R.drawable.qlt_star_true);
            ivStar5.setImageResource(R.drawable.qlt_star_false);
            starLevel = 4;
            if (sum != 0) {
                submitBtn.setEnabled(true);
                submitBtn.setText("提交评价");
                submitBtn.setBackgroundResource(R.drawable.qlt_bus_shape_47d9d8_8);
            }
        } else if (i == R.id.star_img5) {
            ivStar1.setImageResource(R.drawable.qlt_star_true);
            ivStar2.setImageResource(R.drawable.qlt_star_true);
            ivStar3.setImageResource(R.drawable.qlt_star_true);
            ivStar4.setImageResource(R.drawable.qlt_star_true);
            ivStar5.setImageResource(R.drawable.qlt_star_true);
            starLevel = 5;
            if (sum != 0) {
                submitBtn.setEnabled(true);
                submitBtn.setText("提交评价");
                submitBtn.setBackgroundResource(R.drawable.qlt_bus_shape_47d9d8_8);
            }
        } else if (i == R.id.submit_btn) {
            //选中标签的序号（从1开始），以逗号分隔
            StringBuffer stringBuffer = new StringBuffer();
            // Indices follow labelList order, so selecting positions 0 and 2 gives "1,3". If nothing is
            // selected, the string is empty.
            for (int j = 0; j < labelList.size(); j++) {
                if (labelList.get(j).isSelect()) {
                    if (stringBuffer.length() == 0) {
                        stringBuffer.append((j + 1));
                    } else {
                        stringBuffer.append(",");
                        stringBuffer.append((j + 1));
                    }
                }
            }
            // The sixth argument is 0 when type is 1 and 1 otherwise. The name is read back from
            // the on-screen label, and the comment text is trimmed before sending.
            presenter.submit(empId, companyId, schoolId, id, starLevel, type == 1 ? 0 : 1, nameView.getText().toString(), commentEdit.getText().toString().trim(), stringBuffer.toString());
        }
    }

    /**
     * Closes the screen after a successful submit. onError only logs the message and leaves the
     * form as it is, so the user can submit again.
     */
    @Override
    public void onSuccess(ResultBean bean) {
        ToastUtil.logDebug("评价成功");
        finish();
    }

    @Override
    public void onError(String msg) {
        ToastUtil.logDebug(msg);
    }

    /**
     * Every grid item, at any position, starts the same flow: dismiss any dialog, check
     * permission, and open the popup only from the granted callback. The other callback returns
     * null and does nothing.
     */
    private void onPhotoItemClick(AdapterView<?> parent, View view, int position, long id) {
        DialogUtils.dismissDialog(this);
        CommonUtils.INSTANCE.getRepository().checkPermission(this, BusCommentsActivity.this::openPopup, () -> null);
    }

    /**
     * The null return only satisfies the Unit callback type.
     */
    private Unit openPopup() {
        showSelectImagePopup();
        return null;
    }

    /**
     * Handles three request codes as a chain. Codes 160 and 161 each start a crop into a fresh
     * file, passing 162 as the request code, and 162 loads the cropped image into the grid. Any
     * result other than RESULT_OK is ignored, so a cancelled pick or crop adds nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if ((resultCode == RESULT_OK)) {
            Uri uri;
            Bitmap bitmap;
            Bitmap bit;
            switch (requestCode) {
                case 160:
                    // Gallery results are cropped only when external storage is mounted; otherwise
                    // no crop starts and nothing is added.
                    if (isSdCardMounted()) {
                        long time;
                        //需要裁剪，裁剪后结果返回到on activity result的hui调
                        //保存裁剪图片路径
                        time = System.currentTimeMillis();
                        cameraFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + time + "crop_photo.jpg");
                        cropOutputUri = Uri.fromFile(cameraFile);
                        //通过相册返回后，将uri转为真实路径
                        Uri parse = Uri.parse(ImageCropUtils.getPath(BusCommentsActivity.this, intent.getData()));
                        try {
                            parse = FileProvider.getUriForFile(BusCommentsActivity.this, "com.quavenix.xbkz.fileProvider", new File(parse.getPath()));
                        } catch (Exception e) {
                            LogUtils.e("相册返回图片路径" + e.getMessage());
                        }
                        ImageCropUtils.startCrop(BusCommentsActivity.this, parse, cropOutputUri, 3, 4, 150, 150, 162);
                    }
                    break;

                case 161:
                    // The camera branch crops pickedUri and does not check storage state first.
                    long time = System.currentTimeMillis();
                    cameraFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + time + "crop_photo.jpg");
                    cropOutputUri = Uri.fromFile(cameraFile);
                    ImageCropUtils.startCrop(BusCommentsActivity.this, pickedUri, cropOutputUri, 3, 4, 150, 150, 162);
                    break;

                case 162:
                    //图片裁剪完成
                    Log.e("TAG", "裁剪之前的数据" + cropOutputUri.getEncodedPath());
                    // Loads the bitmap from cropOutputUri, so this branch depends on one of the
                    // earlier branches having set that field.
                    bitmap = ImageCropUtils.loadBitmap(cropOutputUri, BusCommentsActivity.this);
                    if (bitmap != null) {
                        //压缩图片
                        bit = BitmapUtils.compress(bitmap);

                        uri = null;
                        if (bit != null) {
                            try {
                                // Stores the compressed bitmap in the media store. If this throws,
                                // uri stays null and the fallback uses the crop file uri and the
                                // uncompressed bitmap.
                                String insert = MediaStore.Images.Media.insertImage(getContentResolver(), bit, null, null);
                                uri = Uri.parse(insert);
                            } catch (Exception ignored) {
                            }
                            if (uri != null) {
                                PhotoBean photoBean = new PhotoBean();
                                photoBean.setBitmap(bit);
                                photoBean.setName("teacherComment" + SystemClock.elapsedRealtime() + ".jpg");
                                photoBean.setUri(uri);
                                // Inserting at size()-1 keeps the initial empty entry at the end
                                // of the grid.
                                data.add(data.size() - 1, photoBean);
                            } else {
                                PhotoBean picture = new PhotoBean();
                                picture.setBitmap(bitmap);
                                picture.setName("teacherComment" + SystemClock.elapsedRealtime() + ".jpg");
                                picture.setUri(cropOutputUri);
                                data.add(data.size() - 1, picture);
                            }
                        } else {
                            // When compression returns null, the original bitmap is inserted into
                            // the media store instead.
                            Uri uri1 = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
                            if (uri1 != null) {
                                PhotoBean photoBean = new PhotoBean();
                                photoBean.setBitmap(bit);
                                photoBean.setName("teacherComment" + SystemClock.elapsedRealtime() + ".jpg");
                                photoBean.setUri(uri1);
                                data.add(data.size() - 1, photoBean);
                            } else {
                                PhotoBean picture = new PhotoBean();
                                picture.setBitmap(bitmap);
                                picture.setName("teacherComment" + SystemClock.elapsedRealtime() + ".jpg");
                                picture.setUri(cropOutputUri);
                                data.add(data.size() - 1, picture);
                            }
                        }
                        // Runs only when the crop produced a bitmap; a null bitmap leaves the grid
                        // unchanged.
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }

        }
    }

    /**
     * Checked only by the 160 branch before it starts a crop.
     */
    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 底部弹窗
     */
    public BottomPopup popupWindow;

    /**
     * 弹出底部弹窗
     */
    private void showSelectImagePopup() {
        // Builds a new popup on each call and stores it in popupWindow, which each of the three
        // button handlers then dismisses.
        View selectView = LayoutInflater.from(this).inflate(R.layout.yyt_pop_select_img, null);
        TextView tv_camera = selectView.findViewById(R.id.pop_select_head_img_camera);
        TextView tv_gallery = selectView.findViewById(R.id.pop_select_head_img_gallery);
        TextView tv_cancel = selectView.findViewById(R.id.pop_select_head_img_cancel);
        popupWindow = new BottomPopup(selectView);
        popupWindow.show(findViewById(R.id.layout_view), true);
        popupWindow.setOutsideTouchable(true);
        tv_camera.setOnClickListener(v -> onCameraClick(v));
        tv_gallery.setOnClickListener(v -> onGalleryClick(v));
        tv_cancel.setOnClickListener(v -> onPopupCancelClick(v));
    }

    /**
     * 相机点击
     */
    private void onCameraClick(View v) {
        // Keeps the uri from takePhoto so the 161 branch of onActivityResult can crop the captured
        // image.
        pickedUri = PhotoUtils.takePhoto(this);
        popupWindow.dismiss();
    }

    /**
     * 相册点击
     */
    private void onGalleryClick(View v) {
        // No uri is kept here; the 160 branch reads the selected image from the result intent's
        // data.
        PhotoUtils.pickImage(this);
        popupWindow.dismiss();
    }

    /**
     * 取消点击
     */
    private void onPopupCancelClick(View v) {
        // Closes the popup without starting camera or gallery, so no result comes back.
        popupWindow.dismiss();
    }


}
