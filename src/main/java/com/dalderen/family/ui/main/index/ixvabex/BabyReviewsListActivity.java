/*
 * Lists the babies held in the app bean, under a title taken from the extra keyed by
 * AppPaths.extraTitleKey. The list starts as a copy of the app bean's baby list, so it has content
 * before any request is made. Pull-to-refresh asks the presenter for the school's babies, and
 * showBabies passes the response to the adapter. Load-more is disabled, so onLoadMore does
 * nothing.
 */
package com.dalderen.family.ui.main.index.ixvabex;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.family2.BabyListAdapter;
import app.family2.BabyListPresenter;
import app.family2.BabyListView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.family.R;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.bean.LoginBabyBean;

import app.core.MainApplication;

import java.util.ArrayList;
import java.util.List;

import app.family.net.AppPaths;

/**
 * 点评界面
 */
public class BabyReviewsListActivity extends BaseActivityNew<BabyListPresenter> implements BabyListView {
    TextView titleText;
    TextView rightText;
    XRecyclerView recyclerView;
    BabyListAdapter adapter;
    List<LoginBabyBean.DataBean> babyList;
    BabyListPresenter presenter;

    @Override
    public BabyListPresenter initPresenter() {
        return presenter = new BabyListPresenter(this);
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_base_frg_list_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleText = (TextView) findViewById(R.id.title_tv);
        rightText = (TextView) findViewById(R.id.right_tv);
        recyclerView = (XRecyclerView) findViewById(R.id.rect_view);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(getIntent().getStringExtra(AppPaths.extraTitleKey));

        // schoolId is read once here and captured by the refresh listener, so later changes to the
        // app bean's school are not seen.
        int schoolId = MainApplication.Companion.requireInstance().getAppBean().getSchoolId();
        // Copied into a new ArrayList so that clearing it in showBabies does not empty the app
        // bean's own list.
        babyList = new ArrayList<>(MainApplication.Companion.requireInstance().getAppBean().getBabyList());
        adapter = new BabyListAdapter(this, babyList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                presenter.loadBabies(schoolId);
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void initData() {

    }

    @Override
    public void showBabies(LoginBabyBean bean) {
        recyclerView.refreshComplete();
        // The old list, which the adapter was built with, is emptied before the field is pointed
        // at the response data. updateBabies then receives the new list.
        babyList.clear();
        babyList = bean.getData();
        adapter.updateBabies(babyList);
    }
}
