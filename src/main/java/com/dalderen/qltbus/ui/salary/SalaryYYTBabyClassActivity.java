/*
 * Hosts a StudentSalaryFragment for the class and date passed in the intent extras classId,
 * className and date, with the class name as the title. The fragment is added only when
 * savedInstanceState is null, because after a recreation the fragment manager restores it. An
 * "updateSalary" event is posted on the bus from onDestroy on every exit, and once more from the
 * back arrow before it finishes.
 */
package com.dalderen.qltbus.ui.salary;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.qltbus.R;

import eventbus.EventBusHelper;
import salary.SalaryClassPresenter;
import salary.SalaryDataListener;
import salary.StudentSalaryFragment;

public class SalaryYYTBabyClassActivity extends BaseActivity<SalaryClassPresenter> implements SalaryDataListener {

    
    public FrameLayout fragmentContainer;
    public TextView titleView;
    public SalaryClassPresenter presenter;

    @Override
    public SalaryClassPresenter initPresenter() {
        presenter = new SalaryClassPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_base_act_fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        fragmentContainer = findViewById(R.id.fragment_fl);
        titleView = findViewById(R.id.title_tv);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        
        // Falls back to 0 when the "classId" extra is missing; date and className can be null in
        // the same way.
        int classId = getIntent().getIntExtra("classId", 0);
        String className = getIntent().getStringExtra("className");
        String date = getIntent().getStringExtra("date");
        titleView.setText(className);
        titleView.setVisibility(View.VISIBLE);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_fl, StudentSalaryFragment.newInstance(1, classId, date)).commit();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        // Posting from onDestroy covers the system back key and any other path that ends the
        // activity, not only the arrow.
        super.onDestroy();
        EventStatusBean eventStatusBean = new EventStatusBean();
        eventStatusBean.setType("updateSalary");
        EventBusHelper.getInstance().post(eventStatusBean);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            EventStatusBean eventStatusBean = new EventStatusBean();
            eventStatusBean.setType("updateSalary");
            EventBusHelper.getInstance().post(eventStatusBean);
            finish();

        }
    }
}
