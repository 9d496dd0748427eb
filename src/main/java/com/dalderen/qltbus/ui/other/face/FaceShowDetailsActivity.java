/*
 * Read-only page showing whether a face has been captured. initView binds the views and reads the
 * UserType and BabyId extras. It asks the presenter for the face image in the app user's school:
 * for user type 1 it asks with flag 1 and the logged-in user id, and otherwise with flag 0 and the
 * baby id. showFaceImage then sets the status text and loads the image.
 */
package com.dalderen.qltbus.ui.other.face;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.MainApplication;
import app.support.ImageLoader;

import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.getFaceImgBean;

import face.FaceImgPresenter;
import face.FaceImgView;

/**
 * 人脸录入时的 “录入状态” 页面
 */
public class FaceShowDetailsActivity extends BaseActivity<FaceImgPresenter> implements FaceImgView {

    @Override
    public FaceImgPresenter initPresenter() {
        presenter = new FaceImgPresenter(this);
        return presenter;
    }

    public ImageView userFaceImage;
    public TextView faceStatusTv;
    public FaceImgPresenter presenter;
    public ImageView backImage;
    public TextView titleTv;

    public String babyName;
    public int babyId;

    public void backIMG(View view) {
        finish();
    }


    @Override
    public int getContentView() {
        return R.layout.bus_face_show_details_acitivty;
    }


    @Override
    public void showFaceImage(getFaceImgBean getFaceImgBean) {
        String imagePath = getFaceImgBean.getData().getImagePath();

        // Only an empty string counts as not captured; a null path takes the else branch.
        if (("").equals(imagePath)) {
            faceStatusTv.setText("人脸尚未采集");
        } else {
            faceStatusTv.setText("人脸采集完成");
        }
        // Called in both cases, passing the app user's sex along with the path.
        ImageLoader.loadDefaultHead(this, imagePath, userFaceImage, MainApplication.Companion.requireInstance().getAppBean().getSex());
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        backImage = (ImageView) findViewById(R.id.left_img);
        titleTv = (TextView) findViewById(R.id.title_tv);
        userFaceImage = (ImageView) findViewById(R.id.user_face);
        faceStatusTv = (TextView) findViewById(R.id.face_status);

        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("采集详情");

        backImage.setOnClickListener(view -> closeActivity(view));

        // A missing UserType gives 0, which takes the baby branch; a missing BabyId sends 0.
        int userType = getIntent().getIntExtra("UserType", 0);
        babyId = getIntent().getIntExtra("BabyId", 0);
        babyName = getIntent().getStringExtra("BabyName");


        if (userType == 1) {
            presenter.loadFaceImage(MainApplication.Companion.requireInstance().getAppBean().getSchoolId(), 1, MainApplication.Companion.requireInstance().getAppBean().getUser_id());
        } else {
            presenter.loadFaceImage(MainApplication.Companion.requireInstance().getAppBean().getSchoolId(), 0, babyId);
        }


    }


    @Override
    public void initData() {
    }

    private void closeActivity(View view) {
        finish();
    }


}
