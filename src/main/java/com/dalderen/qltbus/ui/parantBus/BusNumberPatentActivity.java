/*
 * Hosts the school bus safety screen: a title bar with a back button and a ride-record link, plus
 * one BusIndexFragment in the fragment_fl container. initView either reuses the fragment the
 * system restored or creates and adds a new one. onRestart then asks that fragment to reload
 * whenever the activity comes back to the foreground, for example after returning from the history
 * screen.
 */
package com.dalderen.qltbus.ui.parantBus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.qltbus.R;

import bus.index.BusIndexFragment;

public class BusNumberPatentActivity extends BaseActivity {

    public TextView titleTv;
    public TextView rightTv;
    public BusIndexFragment fragment;

    @Override
    public int getContentView() {
        return R.layout.yyt_base_act_fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        rightTv = findViewById(R.id.right_tv);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        titleTv.setText("校车安全");
        titleTv.setVisibility(View.VISIBLE);
        rightTv.setText("乘车记录");
        rightTv.setVisibility(View.VISIBLE);
        // After recreation the fragment manager has already re-added the fragment, so it is looked
        // up here instead of a second copy being added. A fresh instance is created only when none
        // is found.
        if (savedInstanceState != null) {
            fragment = (BusIndexFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_fl);
        }
        if (fragment == null) {
            fragment = BusIndexFragment.newInstance(-1);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_fl, fragment).commit();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        fragment.loadData();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData() {

    }


    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.right_tv) {
            jump(new Intent(BusNumberPatentActivity.this, BusStudnetHistoryActivity.class), false);
        }
    }

}
