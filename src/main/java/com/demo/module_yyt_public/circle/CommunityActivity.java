/*
 * Hosts MySchoolcircleFragment in a screen with a back button and a visible title, and has no
 * presenter and no data loading of its own.
 */
package com.demo.module_yyt_public.circle;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.circle.myschoolcircle.MySchoolcircleFragment;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;

/**
 * 经验分享
 */
public class CommunityActivity extends BaseActivityNew {
    @Override
    public int getContentView() {
        return R.layout.yyt_public_act_community;
    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // MySchoolcircleFragment, built with argument 2, is placed below this screen's own title bar.
        getSupportFragmentManager().beginTransaction().replace(R.id.community_fl, MySchoolcircleFragment.newInstance(2)).commit();
        // The left image acts as a back button and finishes the Activity.
        findViewById(R.id.left_img).setOnClickListener(v -> closePage(v));

        TextView titleTv = (TextView) findViewById(R.id.title_tv);
        titleTv.setText("经验分享");
        titleTv.setVisibility(View.VISIBLE);
    }


    private void closePage(View v) {
        finish();
    }
}
