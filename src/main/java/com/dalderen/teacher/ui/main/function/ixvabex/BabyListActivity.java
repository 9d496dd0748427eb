/*
 * Shows the baby comment list for one class, given by the "classId" extra. Refresh is the only way
 * data is loaded: the initial refresh call and each pull-down ask the presenter for the class.
 * Each result comes back through showBabyReviews, which replaces the whole list.
 */
package com.dalderen.teacher.ui.main.function.ixvabex;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.BabyReviewsListBean;

import ixvabex.BabyReviewsAdapter;
import ixvabex.ReviewPresenter;
import ixvabex.ReviewView;

public class BabyListActivity extends BaseActivityNew<ReviewPresenter> implements ReviewView {


    public TextView titleTv;
    public TextView rightTv;
    public XRecyclerView reviewList;


    public ReviewPresenter presenter;

    @Override
    public ReviewPresenter initPresenter() {
        presenter = new ReviewPresenter(this);
        return presenter;
    }

    @Override
    public void initData() {

    }

    @Override
    public void showBabyReviews(BabyReviewsListBean reviewsListBean) {
        reviewList.refreshComplete();
        // A new adapter is created for each result, so the list always shows exactly the latest
        // response and never merges it with earlier ones.
        BabyReviewsAdapter reviewsAdapter = new BabyReviewsAdapter(BabyListActivity.this, reviewsListBean.getData());
        reviewList.setAdapter(reviewsAdapter);
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_base_frg_list_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = (TextView) findViewById(R.id.title_tv);
        rightTv = (TextView) findViewById(R.id.right_tv);
        reviewList = (XRecyclerView) findViewById(R.id.rect_view);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("宝宝点评");
        reviewList.setLayoutManager(new LinearLayoutManager(BabyListActivity.this));
        // Defaults to 0 when absent. It is final so the anonymous listener below can capture it
        // for every refresh.
        final int classId = getIntent().getIntExtra("classId",0);
        // The review list is loaded in one request, so load-more is off and onLoadMore stays
        // empty.
        reviewList.setLoadingMoreEnabled(false);
        reviewList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                presenter.loadBabyReviews(classId);
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Triggers onRefresh right away, so the first load happens as the screen opens.
        reviewList.refresh();
    }

    public void onViewClicked(View view) {
        this.finish();
    }
}
