/*
 * Hosts a single TeacherTodayClockFragment under a fixed title, with a back arrow that closes the
 * activity. initPresenter returns null, so the screen has no presenter of its own. The fragment is
 * added only on first creation, because after a recreation the fragment manager restores it.
 */
package com.dalderen.qltbus.ui.salary;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.qltbus.R;

import salary.SalaryDataPresenter;
import salary.TeacherTodayClockFragment;

public class SalaryKjwActivity extends BaseActivityNew {

    
    public TextView titleView;
    public FrameLayout fragmentContainer;

    @Override
    public SalaryDataPresenter initPresenter() {
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_base_not_title_act_fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView = findViewById(R.id.title_tv);
        fragmentContainer = findViewById(R.id.fragment_fl);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);

        showContent();
        titleView.setText("考勤签到");
        titleView.setVisibility(View.VISIBLE);
        // A new fragment instance is created only on first creation; a restored one is reused.
        if (savedInstanceState == null) {
            TeacherTodayClockFragment teacherTodayClockFragment = new TeacherTodayClockFragment();

            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_fl_not_title, teacherTodayClockFragment).commit();
        }

    }

    @Override
    public void initData() {

    }

    /**
     * The back arrow is the only view given this listener, so any click finishes the activity.
     */
    public void onViewClicked(View view) {
        finish();
    }
}
