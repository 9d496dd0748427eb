/*
 * Lets the user rate a bus teacher or driver with one to five stars, preset tags and photos.
 * initView binds two rating blocks, sends every back, star and submit tap to onViewClicked, and
 * fills labelList according to the "type" extra. Tag taps enable submit once the first-row score
 * is set, and star taps enable it once a tag is selected; both handlers share selectedLabelCount.
 * A grid tap asks for permission and opens a bottom popup. Camera or gallery results then pass
 * through onActivityResult into a crop, and the crop output becomes a PhotoBean inserted ahead of
 * the grid's trailing placeholder.
 */
package com.dalderen.qltbus.ui.commnet;

import android.annotation.SuppressLint;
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

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import app.adapter2.PhotoGridAdapter;
import app.mediapicker.PhotoPicker;

import com.blankj.utilcode.util.LogUtils;
import com.donkingliang.labels.LabelsView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.BitmapUtils;
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils;
import com.dalderen.lib_yyt_commonRes.utils.DialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.ImageCropUtils;
import com.dalderen.lib_yyt_commonRes.utils.PhotoUtils;
import com.dalderen.lib_yyt_commonRes.widget.MyGridView;
import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.PhotoBean;
import com.dalderen.qltbus.bean.Text;

import app.send.SendPresenter;
import app.send.SendView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import popup.BottomPopup;
import kotlin.Unit;

/**
 * Supplies BaseActivity with a SendPresenter and a layout id through its overrides; all other
 * state lives in public fields shared by the click handlers and onActivityResult.
 */
public class BusCommentActivity extends BaseActivity<SendPresenter> implements SendView {

    /**
     * Same instance that initPresenter creates and returns to the base class.
     */
    public SendPresenter presenter;

    public TextView titleText;//标题
    public ImageView headImage;//老师或司机头像
    public TextView nameText;//老师或司机名字
    public ImageView starImage1;//星星1
    public ImageView starImage2;//星星2
    public ImageView starImage3;//星星3
    public ImageView starImage4;//星星4
    public ImageView starImage5;//星星5
    public LabelsView labelsView;//标签view
    public EditText commentEdit;//评价内容
    public TextView numSizeText;//评价字数限制
    public TextView submitButton;//提交按钮
    public MyGridView gridView;//图片

    public ImageView driverHeadImage;//老师或司机头像
    public TextView driverNameText;//老师或司机名字
    public ImageView driverStarImage1;//星星1
    public ImageView driverStarImage2;//星星2
    public ImageView driverStarImage3;//星星3
    public ImageView driverStarImage4;//星星4
    public ImageView driverStarImage5;//星星5
    public LabelsView driverLabelsView;//标签view
    public EditText driverCommentEdit;//评价内容
    public MyGridView driverGridView;//图片
    public TextView driverNumSizeText;//评价字数限制

    public int commentType;//0老师端，1司机端
    /**
     * Set to 1 through 5 by the first star row and 0 until one is tapped; onLabelSelected checks
     * it for non-zero before enabling submit.
     */
    public int score ;//老师端评分
    /**
     * Set to 1 through 5 by the driver_star row and 0 until one of those is tapped.
     */
    public int driverScore ;//司机端评分
    /**
     * Recounted from the Text flags on every tag tap; after the first tap that handler never
     * leaves it at 0.
     */
    public int selectedLabelCount;//老师端选中评价标签数量
    /**
     * Written by both star rows, so it reflects whichever row was tapped last.
     */
    public int selectedStarCount;//老师端选中评价星星数量

    /**
     * Read in the crop result to choose photoList when true or driverPhotoList when false;
     * onGridItemClick sets it to true.
     */
    public boolean isTeacherSide ;//是否老师端正在选择图片

    /**
     * Holds Text items in display order; a tag's position plus one is the number the submit branch
     * writes.
     */
    public List labelList;//标签数据

    /**
     * Rebuilt on each showImagePopup call, so the camera, gallery and cancel handlers dismiss
     * whichever instance was shown last.
     */
    public BottomPopup selectImagePopup;//选择图片弹出框

    /**
     * Crop output file, created fresh in the 160 and 161 result branches.
     */
    public File tempFile;

    /**
     * Capture target returned by PhotoUtils.takePhoto in onCameraClick and read back as the crop
     * input in the 161 branch.
     */
    public Uri cropSourceUri;
    /**
     * File URI of tempFile, used as the crop destination and decoded in the 162 branch, so 160 or
     * 161 must set it before 162 arrives.
     */
    public Uri cropOutputUri;

    /**
     * Ends with the empty PhotoBean added in initView, and new photos are inserted at size minus
     * one so it stays last.
     */
    public ArrayList photoList = new ArrayList();//老师端图片数据
    public PhotoGridAdapter photoAdapter;//老师端
    public PhotoGridAdapter driverPhotoAdapter;//司机端

    /**
     * Grows the same way as photoList, at size minus one, when isTeacherSide is false.
     */
    public ArrayList driverPhotoList = new ArrayList();//司机端图片数据

    public final PhotoPicker viewHelper = new PhotoPicker();

    public final com.demo.module_yyt_public.web.PhotoPicker webHelper = new com.demo.module_yyt_public.web.PhotoPicker();

    /**
     * True only when the external storage state string equals MEDIA_MOUNTED; the 160 result branch
     * does nothing otherwise.
     */
    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);
    }


    @Override
    public SendPresenter initPresenter() {
        presenter = new SendPresenter(this);
        return presenter;
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Binds the first rating block; the driver-prefixed views below form a second block with
        // the same structure.
        titleText = (TextView) findViewById(R.id.title_tv);
        headImage = (ImageView) findViewById(R.id.head_img);
        nameText = (TextView) findViewById(R.id.tv_name);
        starImage1 = (ImageView) findViewById(R.id.star_img1);
        starImage2 = (ImageView) findViewById(R.id.star_img2);
        starImage3 = (ImageView) findViewById(R.id.star_img3);
        starImage4 = (ImageView) findViewById(R.id.star_img4);
        starImage5 = (ImageView) findViewById(R.id.star_img5);
        labelsView = (LabelsView) findViewById(R.id.label_view);
        commentEdit = (EditText) findViewById(R.id.edit_comment_tv);
        numSizeText = (TextView) findViewById(R.id.num_size);
        submitButton = (TextView) findViewById(R.id.submit_btn);
        gridView = (MyGridView) findViewById(R.id.grid_view);

        driverHeadImage = (ImageView) findViewById(R.id.driver_head_img);
        driverNameText = (TextView) findViewById(R.id.tv_driver_name);
        driverStarImage1 = (ImageView) findViewById(R.id.driver_star_img1);
        driverStarImage2 = (ImageView) findViewById(R.id.driver_star_img2);
        driverStarImage3 = (ImageView) findViewById(R.id.driver_star_img3);
        driverStarImage4 = (ImageView) findViewById(R.id.driver_star_img4);
        driverStarImage5 = (ImageView) findViewById(R.id.driver_star_img5);
        driverLabelsView = (LabelsView) findViewById(R.id.driver_label_view);
        driverCommentEdit = (EditText) findViewById(R.id.edit_driver_comment_tv);
        driverGridView = (MyGridView) findViewById(R.id.driver_grid_view);
        driverNumSizeText = (TextView) findViewById(R.id.driver_num_size);

        // Every star, back and submit tap goes to onViewClicked, which tells them apart by view
        // id.
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.star_img1).setOnClickListener(this::onViewClicked);
        findViewById(R.id.star_img2).setOnClickListener(this::onViewClicked);
        findViewById(R.id.star_img3).setOnClickListener(this::onViewClicked);
        findViewById(R.id.star_img4).setOnClickListener(this::onViewClicked);
        findViewById(R.id.star_img5).setOnClickListener(this::onViewClicked);
        findViewById(R.id.submit_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.driver_star_img1).setOnClickListener(this::onViewClicked);
        findViewById(R.id.driver_star_img2).setOnClickListener(this::onViewClicked);
        findViewById(R.id.driver_star_img3).setOnClickListener(this::onViewClicked);
        findViewById(R.id.driver_star_img4).setOnClickListener(this::onViewClicked);
        findViewById(R.id.driver_star_img5).setOnClickListener(this::onViewClicked);

        titleText.setVisibility(View.VISIBLE);
        titleText.setText("我要评价");
        // The shown name comes from the "name" extra; setText receives null when that extra is
        // absent.
        nameText.setText(getIntent().getStringExtra("name"));
        // Defaults to 0, so a launch without the "type" extra gets the first tag set.
        commentType = getIntent().getIntExtra("type",0);

        // Seeds the grid with one empty PhotoBean as its trailing slot; onActivityResult relies on
        // that entry staying last.
        photoList.add(new PhotoBean());
        photoAdapter = new PhotoGridAdapter(this, photoList);
        gridView.setAdapter(photoAdapter);

        // Any grid position, including photos already added, opens the picker, because
        // onGridItemClick ignores the position.
        gridView.setOnItemClickListener(this::onGridItemClick);

        // Type 0 gets eight tags and any other type gets six; every tag starts unselected.
        labelList = new ArrayList();

        //老师端评价
        if(commentType == 0){
            labelList.add(new Text("引导学生有序上下车",false));
            labelList.add(new Text("安全护送学生通过马路",false));
            labelList.add(new Text("及时清点乘车学生",false));
            labelList.add(new Text("帮助学生安全落座",false));
            labelList.add(new Text("维护乘车秩序",false));
            labelList.add(new Text("按时上车",false));
            labelList.add(new Text("认真负责",false));
            labelList.add(new Text("沟通及时",false));
        }else {
            labelList.add(new Text("遵守交通规则",false));
            labelList.add(new Text("保持车况良好",false));
            labelList.add(new Text("发现问题及时解决",false));
            labelList.add(new Text("驾驶平稳",false));
            labelList.add(new Text("准时发车",false));
            labelList.add(new Text("准时到站",false));
        }


        // The provider lambda takes each tag's text from labelList by position.
        labelsView.setLabels(labelList, (label, index, data) -> getLabelText(label, index, (Text) data));
        labelsView.setMinSelect(1);
        // Tag clicks go to onLabelSelected, which keeps the label views and the Text flags in
        // step.
        labelsView.setOnLabelClickListener((label, data, index) -> onLabelSelected(label, data, index));
    }

    @Override
    public void initData() {

    }


    /**
     * Kotlin-typed wrapper passed to checkPermission as the granted callback; it opens the popup
     * and returns null as its Unit value.
     */
    public final Unit showImagePicker() {
        showImagePopup();
        return null;
    }

    private void showImagePopup() {
        // 一个自定义的布局，作为显示的内容
        @SuppressLint("InflateParams") View contentView = LayoutInflater.from(this)
                .inflate(R.layout.yyt_pop_select_img, null);
        TextView txtCamera = (TextView) contentView.findViewById(R.id.pop_select_head_img_camera);
        TextView txtGallery = (TextView) contentView.findViewById(R.id.pop_select_head_img_gallery);
        TextView txtCancel = (TextView) contentView.findViewById(R.id.pop_select_head_img_cancel);
        // A new BottomPopup is built on every call and anchored on layout_view; it is made
        // outside-touchable after show.
        selectImagePopup = new BottomPopup(contentView);
        selectImagePopup.show(findViewById(R.id.layout_view), true);
        selectImagePopup.setOutsideTouchable(true);

        // Camera and gallery handlers start the capture and close the popup; their results return
        // through onActivityResult.
        txtCamera.setOnClickListener(this::onCameraClick);

        txtGallery.setOnClickListener(this::onGalleryClick);

        txtCancel.setOnClickListener(this::onCancelClick);
    }

    public final CharSequence getLabelText(TextView label, int position, Text data) {
        // Returns the name of the Text at this position in labelList; the label and data arguments
        // go unused.
        return ((Text)labelList.get(position)).getName();
    }

    public final void onLabelSelected(TextView label, Object data, int position) {
        // Enables submit whenever the first-row score is non-zero; driverScore is not checked
        // here.
        if (score != 0) {
            submitButton.setEnabled(true);
            submitButton.setText("提交评价");
            submitButton.setBackgroundResource(R.drawable.qlt_bus_shape_47d9d8_8);
        }
        // Flips both the label view and its Text flag so the two never disagree.
        if (label.isSelected()) {
            label.setSelected(false);
            ((Text) labelList.get(position)).setSelect(false);
        } else {
            label.setSelected(true);
            ((Text) labelList.get(position)).setSelect(true);
        }
        // Recounts from scratch rather than adding or subtracting, so the count always matches the
        // flags.
        selectedLabelCount = 0;
        for (int i = 0; i < labelList.size(); i++) {
            if (((Text)labelList.get(i)).isSelect()) {
                selectedLabelCount++;
            }
        }
        // 至少保留一个选中的标签
        if (selectedLabelCount == 0) {
            // Restores the tap that would leave nothing selected: with only tag 2 selected,
            // tapping it clears it, the count comes out 0, and tag 2 is reselected with the count
            // set back to 1.
            label.setSelected(true);
            labelsView.setSelects(new int[]{position});
            ((Text) labelList.get(position)).setSelect(true);
            selectedLabelCount = 1;
        }
    }

    public final void onCameraClick(View view) {
        // Keeps the capture URI for the 161 result branch, which crops from it.
        cropSourceUri = PhotoUtils.takePhoto(this);
        selectImagePopup.dismiss();
    }

    public final void onGalleryClick(View view) {
        // The picked image comes back in the 160 result branch as the result intent's data.
        PhotoUtils.pickImage(this);
        selectImagePopup.dismiss();
    }

    public final void onCancelClick(View view) {
        selectImagePopup.dismiss();
    }

    public final void onGridItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Marks the pick as first-row, so the crop result is added to photoList.
        isTeacherSide = true;
        DialogUtils.dismiss(this);
        // The popup opens only through the granted callback; the denied callback just returns
        // null.
        CommonUtils.INSTANCE.getRepository().checkPermission(this, () -> showImagePicker(), () -> null);
    }

    @Override
    public int getContentView() {
        return R.layout.qlt_bus_act_comment;
    }

    @Override
    public void onSuccess(ResultBean response) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only RESULT_OK results are handled, so a cancelled camera, gallery or crop leaves every
        // list unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 160:
                    // Requires mounted external storage because the crop output file goes in its
                    // root; otherwise the picked image is not cropped or added.
                    if (isSdCardMounted()) {
                        long dateTaken = System.currentTimeMillis();
                        String filename = "crop_photo.jpg";
                        // The name is the current millisecond time followed by crop_photo.jpg; a
                        // time of 12345 gives 12345crop_photo.jpg in the storage root.
                        tempFile = new File(
                                Environment.getExternalStorageDirectory()
                                        .getPath() + "/" + dateTaken + filename);
                        cropOutputUri = Uri.fromFile(tempFile);
                        // Turns the gallery content URI into a file path, then wraps that path in
                        // a FileProvider URI for the crop call.
                        String filePath = ImageCropUtils.getPath(this, data.getData());
                        Uri myUri = Uri.parse(filePath);
                        try {
                            // If wrapping throws, the exception is only logged and the plain
                            // parsed path URI goes to the crop instead.
                            myUri = FileProvider.getUriForFile(this, "com.quavenix.xbkz" + ".fileProvider", new File(myUri.getPath()));
                        } catch (Exception e) {
                            LogUtils.e("相册返回图片路径" + e.getMessage());
                        }
                        // Uses request code 162 so the crop result lands in the case below, with
                        // the output written to cropOutputUri.
                        ImageCropUtils.startCrop(this, myUri, cropOutputUri, 3, 4, 150, 150, 162);
                    }
                    break;
                case 161:
                    // Same output file setup as the 160 branch, but without the storage check, and
                    // the crop reads from cropSourceUri.
                    long dateTaken = System.currentTimeMillis();
                    String filename = "crop_photo.jpg";
                    tempFile = new File(
                            Environment.getExternalStorageDirectory()
                                    .getPath() + "/" + dateTaken + filename);
                    cropOutputUri = Uri.fromFile(tempFile);
                    ImageCropUtils.startCrop(this, cropSourceUri, cropOutputUri, 3, 4, 150, 150, 162);
                    break;

                case 162:
                    Log.e("TAG", "裁剪之前的数据" + cropOutputUri.getEncodedPath());
                    // Decodes the cropped image from cropOutputUri; a null bitmap skips both the
                    // photo insert and the adapter refresh.
                    Bitmap bitmap = ImageCropUtils.decodeBitmap(cropOutputUri, this);
                    if (bitmap != null) {
                        Bitmap mBitmap = null;
                        // Prefers the compressed copy; the outer else branch inserts the
                        // uncompressed bitmap into MediaStore when compression yields null.
                        mBitmap = BitmapUtils.compress(bitmap);
                        if (mBitmap != null) {
                            Uri insertBitmapUri = null;
                            //存入媒体库
                            try {
                                // insertImage returns the new item's URI as a string or null; a
                                // thrown exception is swallowed and also leaves insertBitmapUri
                                // null.
                                String bathPath = MediaStore.Images.Media.insertImage(this.getContentResolver(), mBitmap, null, null);
                                if (bathPath != null) {
                                    insertBitmapUri = Uri.parse(bathPath);
                                }

                            } catch (Exception e) {

                            }

                            if (insertBitmapUri != null) {
                                // With a MediaStore URI the bean keeps the compressed bitmap and
                                // that URI; the name uses elapsed time on either side, so 9876
                                // gives teacherComment9876.jpg.
                                PhotoBean photoBean = new PhotoBean();
                                photoBean.setBitmap(mBitmap);
                                photoBean.setName("teacherComment" + SystemClock.elapsedRealtime() + ".jpg");
                                photoBean.setUri(insertBitmapUri);
                                if(isTeacherSide){
                                    // Inserting at size minus one keeps the placeholder last:
                                    // [slot] becomes [p1, slot] and then [p1, p2, slot].
                                    photoList.add(photoList.size() - 1, photoBean);
                                }else {
                                    driverPhotoList.add(driverPhotoList.size() - 1, photoBean);
                                }



                            } else {
                                //存入媒体库失败
                                PhotoBean photoBean = new PhotoBean();
                                // When the MediaStore insert gives no URI, the bean falls back to
                                // the uncompressed bitmap and the crop file URI.
                                photoBean.setBitmap(bitmap);
                                photoBean.setName("teacherComment" + SystemClock.elapsedRealtime() + ".jpg");
                                photoBean.setUri(cropOutputUri);
                                if(isTeacherSide){
                                    photoList.add(photoList.size() - 1, photoBean);
                                }else {
                                    driverPhotoList.add(driverPhotoList.size() - 1, photoBean);
                                }

                            }

                        } else {
                            // Compression returned null here, so the uncompressed bitmap is the
                            // one inserted into MediaStore.
                            Uri insertBitmapUri = Uri.parse(MediaStore.Images.Media.insertImage(this.getContentResolver(), bitmap, null, null));
                            if (insertBitmapUri != null) {

                                PhotoBean photoBean = new PhotoBean();
                                photoBean.setBitmap(mBitmap);
                                photoBean.setName("teacherComment" + SystemClock.elapsedRealtime() + ".jpg");
                                photoBean.setUri(insertBitmapUri);
                                if(isTeacherSide){
                                    photoList.add(photoList.size() - 1, photoBean);
                                }else {
                                    driverPhotoList.add(driverPhotoList.size() - 1, photoBean);
                                }



                            } else {
                                PhotoBean photoBean = new PhotoBean();
                                photoBean.setBitmap(bitmap);
                                photoBean.setName("teacherComment" + SystemClock.elapsedRealtime() + ".jpg");
                                photoBean.setUri(cropOutputUri);
                                if(isTeacherSide){
                                    photoList.add(photoList.size() - 1, photoBean);
                                }else {
                                    driverPhotoList.add(driverPhotoList.size() - 1, photoBean);
                                }


                            }

                        }
                        // Refreshes the first grid every time and the second grid only when its
                        // adapter exists, because either list may have changed.
                        photoAdapter.notifyDataSetChanged();
                        if (driverPhotoAdapter != null) {
                            driverPhotoAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }

    }

    public void onViewClicked(View view) {
        // Each star branch lights the stars up to the tapped one, dims the rest, and records that
        // count.
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();

        } else if (id == R.id.star_img1) {
            // One star: only star 1 is lit, and score and selectedStarCount both become 1.
            starImage1.setImageResource(R.drawable.qlt_star_true);
            starImage2.setImageResource(R.drawable.qlt_star_false);
            starImage3.setImageResource(R.drawable.qlt_star_false);
            starImage4.setImageResource(R.drawable.qlt_star_false);
            starImage5.setImageResource(R.drawable.qlt_star_false);
            score = 1;
            selectedStarCount = 1;
            // Submit is enabled here only if at least one tag is selected.
            if(selectedLabelCount != 0 && selectedStarCount != 0) {
                submitButton.setEnabled(true);
                submitButton.setText("提交评价");
                submitButton.setBackgroundResource(R.drawable.qlt_bus_shape_47d9d8_8);
            }

        } else if (id == R.id.star_img2) {
            starImage1.setImageResource(R.drawable.qlt_star_true);
            starImage2.setImageResource(R.drawable.qlt_star_true);
            starImage3.setImageResource(R.drawable.qlt_star_false);
            starImage4.setImageResource(R.drawable.qlt_star_false);
            starImage5.setImageResource(R.drawable.qlt_star_false);
            score = 2;
            selectedStarCount = 2;
            if(selectedLabelCount != 0 && selectedStarCount != 0) {
                submitButton.setEnabled(true);
                submitButton.setText("提交评价");
                submitButton.setBackgroundResource(R.drawable.qlt_bus_shape_47d9d8_8);
            }

        } else if (id == R.id.star_img3) {
            starImage1.setImageResource(R.drawable.qlt_star_true);
            starImage2.setImageResource(R.drawable.qlt_star_true);
            starImage3.setImageResource(R.drawable.qlt_star_true);
            starImage4.setImageResource(R.drawable.qlt_star_false);
            starImage5.setImageResource(R.drawable.qlt_star_false);
            score = 3;
            selectedStarCount = 3;
            if(selectedLabelCount != 0 && selectedStarCount != 0) {
                submitButton.setEnabled(true);
                submitButton.setText("提交评价");
                submitButton.setBackgroundResource(R.drawable.qlt_bus_shape_47d9d8_8);
            }

        } else if (id == R.id.star_img4) {
            starImage1.setImageResource(R.drawable.qlt_star_true);
            starImage2.setImageResource(R.drawable.qlt_star_true);
            starImage3.setImageResource(R.drawable.qlt_star_true);
            starImage4.setImageResource(R.drawable.qlt_star_true);
            starImage5.setImageResource(R.drawable.qlt_star_false);
            score = 4;
            selectedStarCount = 4;
            if(selectedLabelCount != 0 && selectedStarCount != 0) {
                submitButton.setEnabled(true);
                submitButton.setText("提交评价");
                submitButton.setBackgroundResource(R.drawable.qlt_bus_shape_47d9d8_8);
            }

        } else if (id == R.id.star_img5) {
            starImage1.setImageResource(R.drawable.qlt_star_true);
            starImage2.setImageResource(R.drawable.qlt_star_true);
            starImage3.setImageResource(R.drawable.qlt_star_true);
            starImage4.setImageResource(R.drawable.qlt_star_true);
            starImage5.setImageResource(R.drawable.qlt_star_true);
            score = 5;
            selectedStarCount = 5;
            if(selectedLabelCount != 0 && selectedStarCount != 0) {
                submitButton.setEnabled(true);
                submitButton.setText("提交评价");
                submitButton.setBackgroundResource(R.drawable.qlt_bus_shape_47d9d8_8);
            }

        } else if (id == R.id.driver_star_img1) {
            // The driver row mirrors the first row but writes driverScore, while sharing
            // selectedStarCount and the single submit button.
            driverStarImage1.setImageResource(R.drawable.qlt_star_true);
            driverStarImage2.setImageResource(R.drawable.qlt_star_false);
            driverStarImage3.setImageResource(R.drawable.qlt_star_false);
            driverStarImage4.setImageResource(R.drawable.qlt_star_false);
            driverStarImage5.setImageResource(R.drawable.qlt_star_false);
            driverScore = 1;
            selectedStarCount = 1;
            if(selectedLabelCount != 0 && selectedStarCount != 0) {
                submitButton.setEnabled(true);
                submitButton.setText("提交评价");
                submitButton.setBackgroundResource(R.drawable.qlt_bus_shape_47d9d8_8);
            }

        } else if (id == R.id.driver_star_img2) {
            driverStarImage1.setImageResource(R.drawable.qlt_star_true);
            driverStarImage2.setImageResource(R.drawable.qlt_star_true);
            driverStarImage3.setImageResource(R.drawable.qlt_star_false);
            driverStarImage4.setImageResource(R.drawable.qlt_star_false);
            driverStarImage5.setImageResource(R.drawable.qlt_star_false);
            driverScore = 2;
            selectedStarCount = 2;
            if(selectedLabelCount != 0 && selectedStarCount != 0) {
                submitButton.setEnabled(true);
                submitButton.setText("提交评价");
                submitButton.setBackgroundResource(R.drawable.qlt_bus_shape_47d9d8_8);
            }

        } else if (id == R.id.driver_star_img3) {
            driverStarImage1.setImageResource(R.drawable.qlt_star_true);
            driverStarImage2.setImageResource(R.drawable.qlt_star_true);
            driverStarImage3.setImageResource(R.drawable.qlt_star_true);
            driverStarImage4.setImageResource(R.drawable.qlt_star_false);
            driverStarImage5.setImageResource(R.drawable.qlt_star_false);
            driverScore = 3;
            selectedStarCount = 3;
            if(selectedLabelCount != 0 && selectedStarCount != 0) {
                submitButton.setEnabled(true);
                submitButton.setText("提交评价");
                submitButton.setBackgroundResource(R.drawable.qlt_bus_shape_47d9d8_8);
            }

        } else if (id == R.id.driver_star_img4) {
            driverStarImage1.setImageResource(R.drawable.qlt_star_true);
            driverStarImage2.setImageResource(R.drawable.qlt_star_true);
            driverStarImage3.setImageResource(R.drawable.qlt_star_true);
            driverStarImage4.setImageResource(R.drawable.qlt_star_true);
            driverStarImage5.setImageResource(R.drawable.qlt_star_false);
            driverScore = 4;
            selectedStarCount = 4;
            if(selectedLabelCount != 0 && selectedStarCount != 0) {
                submitButton.setEnabled(true);
                submitButton.setText("提交评价");
                submitButton.setBackgroundResource(R.drawable.qlt_bus_shape_47d9d8_8);
            }

        } else if (id == R.id.driver_star_img5) {
            driverStarImage1.setImageResource(R.drawable.qlt_star_true);
            driverStarImage2.setImageResource(R.drawable.qlt_star_true);
            driverStarImage3.setImageResource(R.drawable.qlt_star_true);
            driverStarImage4.setImageResource(R.drawable.qlt_star_true);
            driverStarImage5.setImageResource(R.drawable.qlt_star_true);
            driverScore = 5;
            selectedStarCount = 5;
            if(selectedLabelCount != 0 && selectedStarCount != 0) {
                submitButton.setEnabled(true);
                submitButton.setText("提交评价");
                submitButton.setBackgroundResource(R.drawable.qlt_bus_shape_47d9d8_8);
            }

        } else if (id == R.id.submit_btn) {

            // Collects the 1-based positions of the selected tags, comma-separated: tags 0 and 3
            // selected give "1,4".
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < labelList.size(); i++) {
                if (((Text)labelList.get(i)).isSelect()) {
                    // A comma is added only between entries, so the string never starts or ends
                    // with one.
                    if (stringBuffer.length() == 0){
                        stringBuffer.append(i+1);
                    }else {
                        stringBuffer.append(",");
                        stringBuffer.append(i+1);
                    }

                }
            }

        }
    }
}
