/*
 * Shows one list screen that serves as either the campus timetable or the campus menu, depending
 * on the "type" intent extra. initView reads the extra, sets the title and configures the
 * XRecyclerView. It then asks the presenter for data, using the user id from the app bean. The
 * presenter answers through showClassList. The presenter field is assigned in initPresenter, so
 * that must run before initView calls loadClassList.
 */
package com.dalderen.family.ui.main.index.campusschedule;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import campus.CampusScheduleAdapter;
import campus.CampusSchedulePresenter;
import campus.CampusScheduleView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.family.R;
import com.dalderen.teacher.bean.ClassListBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.XRecyclerViewUtils;

import app.core.MainApplication;

/**
 * 校园课表
 */
public class CampusScheduleActivity extends BaseActivity<CampusSchedulePresenter> implements CampusScheduleView {
    private TextView titleText;
    private XRecyclerView recyclerView;
    private CampusScheduleAdapter adapter;
    /**
     * Read from the "type" extra, defaulting to 0. A value of 1 selects the menu title and any
     * other value the timetable title, and the same value is passed to every adapter built.
     */
    private int type;
    private int userId;
    private CampusSchedulePresenter presenter;

    @Override
    public CampusSchedulePresenter initPresenter() {
        return presenter = new CampusSchedulePresenter(this);
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_base_frg_list_layout;
    }

    @Override
    public void showClassList(ClassListBean bean) {
        // Ends both the pull-to-refresh and the load-more indicators, whichever one started this
        // load.
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
        // A new adapter replaces the old one on every response, so only the latest data is shown.
        adapter = new CampusScheduleAdapter(this, bean.getData(),type);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleText = (TextView) findViewById(R.id.title_tv);
        recyclerView = (XRecyclerView) findViewById(R.id.rect_view);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);

        type = getIntent().getIntExtra("type", 0);
        titleText.setVisibility(View.VISIBLE);
        if (type == 1) {
            titleText.setText("校园食谱");
        } else {
            titleText.setText("校园课表");
        }
        XRecyclerViewUtils.setupRecyclerView(recyclerView, new LinearLayoutManager(this));

        userId = MainApplication.Companion.requireInstance().getAppBean().getUser_id();
        presenter.loadClassList(userId);
    }

    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void initData() {

    }
}
