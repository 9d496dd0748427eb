/*
 * Lists the semester evaluation records of the baby held in the application's app bean, requesting
 * them through EvaluatePresenter on pull-to-refresh and showing each result with a new
 * FamilyEvaluateAdapter. The refresh() call at start-up makes the first request, and both the
 * result and showMessage4 stop the refresh indicator.
 */
package com.demo.module_yyt_public.semester;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.SemesterBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;

import app.core.MainApplication;
import app.evaluate.EvaluatePresenter;
import app.evaluate.EvaluateView;
import app.evaluate.FamilyEvaluateAdapter;
import app.support.AppConstants;

import java.util.List;

/**
 * 学期活动-综合评价
 */
public class SemesterActivity extends BaseActivityNew<EvaluatePresenter> implements EvaluateView {
    public ImageView backButton;
    public TextView titleView;
    public XRecyclerView recyclerView;
    public EvaluatePresenter Presenter;

    @Override
    public EvaluatePresenter initPresenter() {
        Presenter = new EvaluatePresenter(this);
        return Presenter;
    }

    @Override
    public void onSemesterLoaded(SemesterBean result) {
        recyclerView.refreshComplete();
        List<SemesterBean.DataBeanX.DataBean> data = result.getData().getData();
        recyclerView.setAdapter(new FamilyEvaluateAdapter(this, data));
    }

    @Override
    public void showMessage4(String message) {
        // Only stops the spinner; the message text isn't shown and the previous list stays.
        recyclerView.refreshComplete();
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_base_no_title_act_list_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView =findViewById(R.id.title_tv);
        recyclerView = findViewById(R.id.rect_view);
        backButton = findViewById(R.id.left_img);
        titleView.setText(getIntent().getStringExtra(AppConstants.extraTitleKey));
        titleView.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this::onBackClick);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The baby id is read on every refresh, so a change in the app bean shows on the
                // next pull.
                Presenter.loadSemester(MainApplication.Companion.getInstance().getAppBean().getBaby().getId());
            }

            @Override
            public void onLoadMore() {

            }
        });
        recyclerView.refresh();
    }

    @Override
    public void initData() {
    }

    private void onBackClick(View view) {
        finish();
    }
}
