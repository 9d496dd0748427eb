/*
 * Loads the class list for the logged-in user through ClassListPresenter and shows it with
 * ClassListAdapter once onClassListLoaded is called; the back button just finishes the activity.
 */
package com.dalderen.teacher.ui.main.function.campusschedule;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.MainApplication;

import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.ClassListBean;

import teacher.ClassListAdapter;
import teacher.ClassListPresenter;
import teacher.ClassListView;

public class CampusScheduleActivity extends BaseActivityNew<ClassListPresenter> implements ClassListView{
    public TextView titleTv;
    public RecyclerView recyclerView;

    public ClassListPresenter presenter;
    public int userId;
    /**
     * The "type" intent extra, default 0, passed unchanged to each adapter this screen builds.
     */
    public int type;
    public ClassListAdapter adapter;

    @Override
    public ClassListPresenter initPresenter() {
        presenter = new ClassListPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_base_frg_list_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        recyclerView = findViewById(R.id.rect_view);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);

        type = getIntent().getIntExtra("type",0);
        titleTv.setVisibility(View.VISIBLE);
        // The title is fixed whatever the type is.
        titleTv.setText("校园食谱");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The user id comes from the application's stored app bean and is the only argument of the
        // load.
        userId = MainApplication.Companion.getInstance().getAppBean().getUser_id();

        presenter.loadClassList(userId);
    }


    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClassListLoaded(ClassListBean classList) {
        // A new adapter is created for each loaded result, using its data list and the type from
        // the intent.
        adapter = new ClassListAdapter(this, classList.getData(), type);
        recyclerView.setAdapter(adapter);
    }
}
