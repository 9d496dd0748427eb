/*
 * Lists school news in pages of ten, with pull-to-refresh and load-more. Refresh resets page to 1
 * and load-more increments it, and both ask the presenter for that page. showWebNews merges the
 * result into newsList, clearing the list when page is 1. Tapping an entry opens
 * SchoolNewsDetailsActivity with that entry's id.
 */
package com.demo.module_yyt_public.small.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.MainApplication;
import app.news.WebNewsPresenter;
import app.news.WebNewsView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.small.SmallWebNewsBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;

import java.util.ArrayList;
import java.util.List;

/**
 * 学校新闻列表页
 */
public class SmallNewsActivity extends BaseActivityNew<WebNewsPresenter> implements WebNewsView {


    TextView titleTv;
    XRecyclerView rectView;

    private WebNewsPresenter presenter;

    private NewsAdapter adapter;
    private List<SmallWebNewsBean.DataBean.ListBean> newsList;

    /**
     * The last page requested. It starts at 0 and only the refresh callback sets it to 1, which is
     * how showWebNews recognises a fresh load.
     */
    private int page;
    private int schoolId;

    @Override
    public int getContentView() {
        return R.layout.yyt_base_no_title_act_list_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public WebNewsPresenter initPresenter() {
        presenter = new WebNewsPresenter(this);
        return presenter;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        rectView = findViewById(R.id.rect_view);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);

        titleTv.setText("学校新闻");
        titleTv.setVisibility(View.VISIBLE);
        // Read once here and reused for every page request.
        schoolId = MainApplication.Companion.requireInstance().getAppBean().getSchoolId();
        rectView.setLayoutManager(new LinearLayoutManager(this));
        rectView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.loadWebNews(schoolId, page, 10);
            }

            @Override
            public void onLoadMore() {
                page++;
                presenter.loadWebNews(schoolId, page, 10);
            }
        });
        // Starts the first load, so the screen fills without a pull.
        rectView.refresh();
    }


    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void showWebNews(SmallWebNewsBean response) {
        rectView.loadMoreComplete();
        rectView.refreshComplete();
        if (newsList == null) {
            newsList = new ArrayList<>();
        }
        if (page == 1) {
            newsList.clear();
        }
        // The old size marks where the new entries begin, and the list scrolls there after
        // appending. With 10 loaded and page 2 returning 4, position is 10 and the list holds 14.
        int position = newsList.size();
        newsList.addAll(response.getData().getList());
        // A page shorter than the requested 10 is taken as the last one and stops further
        // load-more.
        if (response.getData().getList().size() < 10) {
            rectView.setNoMore(true);
        }
        // A new adapter is built and attached for each response, so the click listener has to be
        // set again each time.
        adapter = new NewsAdapter(this, newsList);
        rectView.setAdapter(adapter);
        rectView.scrollToPosition(position);
        adapter.setOnItemClickListener(this::jumpToDetails);
    }

    private void jumpToDetails(int position) {
        Intent intent = new Intent(this, SchoolNewsDetailsActivity.class);
        intent.putExtra("newsId", newsList.get(position).getId());
        jump(intent, false);
    }


}
