/*
 * Paged list of notice articles: pull-to-refresh resets to page 1, load-more advances pageIndex,
 * and both request pages of 10 through the presenter. showNotices appends each page to the shared
 * notices list, clearing it first for page 1. It enables load-more only after a full page of 10
 * arrives, and it replaces activityNames with the response's referral names, which the search
 * button passes to NoticeSearchActivity. showError ends both loading indicators and steps
 * pageIndex back after a failed later page. The refresh() call at the end of initView triggers the
 * first load.
 */
package com.dalderen.teacher.ui.main.index.work.notice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.demo.module_yyt_public.web.WebViewShowActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.NoticeListBean;

import java.util.ArrayList;
import java.util.List;

public class NoticeIndexActivity extends BaseActivity<NoticePresenter> implements NoticeListView {


    public TextView titleView;
    public ImageView backButton;
    public TextView searchButton;
    public XRecyclerView recyclerView;
    public LinearLayout contentLayout;
    public LinearLayout emptyLayout;

    public List notices;
    public NoticeAdapter adapter;
    public NoticePresenter presenter;
    /**
     * The page most recently requested; showNotices reads it to decide whether to clear or append.
     */
    public int pageIndex = 1;
    /**
     * Referral names from the latest response; it is null until the first success, so opening
     * search before then passes a null extra.
     */
    public ArrayList activityNames;

    @Override
    public NoticePresenter initPresenter() {
        presenter = new NoticePresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_base_act_list_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView = (TextView) findViewById(R.id.title_tv);
        backButton = (ImageView) findViewById(R.id.left_img);
        searchButton = (TextView) findViewById(R.id.right_tv);
        recyclerView = (XRecyclerView) findViewById(R.id.rect_view);
        contentLayout = (LinearLayout) findViewById(R.id.layout_ll);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_ll);

        // 设置点击监听
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);

        // 设置标题和按钮文本
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("幼教资讯");
        searchButton.setText("搜索");
        searchButton.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);

        // 设置刷新与加载更多监听
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                // Page size 10 here must match the full-page test in showNotices.
                presenter.loadNotices(null, pageIndex, 10);
            }

            @Override
            public void onLoadMore() {
                // showError rolls this back, so after a failed load-more the next attempt asks for
                // the same page again.
                pageIndex++;
                presenter.loadNotices(null, pageIndex, 10);
            }
        });
        // 自动刷新
        recyclerView.refresh();
    }

    @Override
    public void initData() {}

    // 显示资讯列表
    @Override
    public void showNotices(NoticeListBean bean) {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();

        // Created on the first response and kept for the activity's life, because the adapter
        // holds this same instance.
        if (notices == null) {
            notices = new ArrayList();
        }

        List<NoticeListBean.DataBean.ActivityBean> list = bean.getData().getActivity();
        if (activityNames == null) {
            activityNames = new ArrayList();
        } else {
            // Cleared and refilled, so it holds only the latest response's referrals rather than
            // accumulating across pages.
            activityNames.clear();
        }
        for (int i = 0; i < bean.getData().getReferrals().size(); i++) {
            activityNames.add(bean.getData().getReferrals().get(i).getName());
        }

        // For example, a refresh after three pages (30 items) leaves only the 10 new items.
        if (pageIndex == 1) {
            notices.clear();
        }
        notices.addAll(list);

        // A page of 7 items turns load-more off; exactly 10 leaves it on even if that was the last
        // page, and the next request then returns fewer and turns it off.
        if (list.size() < 10) {
            recyclerView.setLoadingMoreEnabled(false);
        } else {
            recyclerView.setLoadingMoreEnabled(true);
        }

        // Judged on the accumulated list, so an empty later page keeps earlier items visible.
        if (notices.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }

        // The adapter is created on the first response and reused over the shared notices list,
        // so the click positions below index into all loaded pages.
        if (adapter == null) {
            adapter = new NoticeAdapter(this, notices);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // Re-registered on every response, replacing the previous listener on the reused adapter.
        adapter.setItemClickListener(new NoticeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The URL goes into both shardUrl and loadUrl, and the name into both shardTitle
                // and urlTitle.
                jump(new Intent(NoticeIndexActivity.this, WebViewShowActivity.class)
                        .putExtra("isShard", true)
                        .putExtra("id", ((NoticeListBean.DataBean.ActivityBean) notices.get(position)).getId())
                        .putExtra("shardTitle", ((NoticeListBean.DataBean.ActivityBean) notices.get(position)).getName())
                        .putExtra("shardContent", ((NoticeListBean.DataBean.ActivityBean) notices.get(position)).getIntroduction())
                        .putExtra("shardUrl", ((NoticeListBean.DataBean.ActivityBean) notices.get(position)).getUrl())
                        .putExtra("photo", ((NoticeListBean.DataBean.ActivityBean) notices.get(position)).getPic())
                        .putExtra("urlTitle", ((NoticeListBean.DataBean.ActivityBean) notices.get(position)).getName())
                        .putExtra("loadUrl", ((NoticeListBean.DataBean.ActivityBean) notices.get(position)).getUrl()), false);
            }
        });
    }

    // 显示错误
    @Override
    public void showError(String error) {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        ConsoleLogUtils.logDebug(error);
        // For example, a load-more that requested page 3 fails and pageIndex drops back to 2; a
        // failed page-1 refresh stays at 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
        // The empty layout is hidden on error, so a failed first load shows neither items nor the
        // empty state.
        emptyLayout.setVisibility(View.GONE);
    }



    // 处理点击事件
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            this.finish();
        } else if (id == R.id.right_tv) {
            // Hands the latest referral names to the search screen under the "pushStr" key.
            jump(new Intent(this, NoticeSearchActivity.class).putStringArrayListExtra("pushStr", activityNames), false);
        }
    }

}
