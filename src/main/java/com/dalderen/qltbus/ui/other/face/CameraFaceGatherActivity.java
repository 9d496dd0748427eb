/*
 * Activity that only inflates the camera face-gather layout. Its view and data setup are empty.
 */
package com.dalderen.qltbus.ui.other.face;

import android.os.Bundle;

import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.qltbus.R;

public class CameraFaceGatherActivity extends BaseActivity {


    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getContentView() {
        return R.layout.activity_camera_face_gather;
    }

    /**
     * Returns null, so this screen has no presenter to call.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
