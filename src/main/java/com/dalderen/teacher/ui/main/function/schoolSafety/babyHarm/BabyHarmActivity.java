/*
 * Shows a paged, pull-to-refresh list of records for the current school, filtered by the intent's
 * "type" value. The loading listener sets page and asks the presenter for that page. Results come
 * back through showList, which ends both loading indicators, then replaces the rows in dataList
 * when page is 1 and appends to them otherwise. The adapter is built over dataList once and
 * afterwards only notified, so the list must be changed in place, never reassigned. Calling
 * rectView.refresh() at the end of initView starts the first load.
 */
package com.dalderen.teacher.ui.main.function.schoolSafety.babyHarm;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.BabyHarmBean;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import app.core.MainApplication;
import app.support.AppConstants;
import harm.HarmAdapter;
import harm.HarmPresenter;
import harm.HarmView;

public class BabyHarmActivity extends BaseActivityNew<HarmPresenter> implements HarmView {

    public TextView titleTv;
    public XRecyclerView rectView;

    public int type;
    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place to keep the
     * adapter seeing the current rows.
     */
    public List<BabyHarmBean.DataBean.ListBean> dataList;
    public HarmPresenter presenter;
    public int schoolId;
    /**
     * One-based page number: page 1 means the next result replaces the list, and any higher page
     * appends to it.
     */
    public int page = 1;
    private HarmAdapter adapter;

    @Override
    public HarmPresenter initPresenter() {
        presenter = new HarmPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_base_no_title_act_list_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        rectView = findViewById(R.id.rect_view);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);

        titleTv.setText(getIntent().getStringExtra(AppConstants.extraTitleKey));
        titleTv.setVisibility(View.VISIBLE);

        // Falls back to 1 when the extra is missing, and the same value goes to every request and
        // to the adapter.
        type = getIntent().getIntExtra("type",1);
        schoolId = MainApplication.Companion.getInstance().getAppBean().getSchoolId();

        rectView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // 刷新，从第一页重新加载
                page = 1;
                presenter.getHarmList(schoolId, type, page);
            }

            @Override
            public void onLoadMore() {
                // 加载下一页
                page += 1;
                presenter.getHarmList(schoolId, type, page);
            }
        });
        // 触发首次加载
        rectView.refresh();
    }

    @Override
    public void showList(BabyHarmBean bean) {
        // 结束刷新/加载状态
        rectView.refreshComplete();
        rectView.loadMoreComplete();

        List<BabyHarmBean.DataBean.ListBean> list = bean.getData().getList();

        if (page == 1) {
            if (dataList == null) {
                dataList = new ArrayList<>();
            } else {
                dataList.clear();
            }
            if (list == null || list.size() == 0) {
                ToastUtil.show(getString(R.string.string_NoData));
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // Returns before the adapter is built, so an empty first page on the very first
                // load leaves the view with no adapter set.
                return;
            }
            dataList.addAll(list);
        } else {
            if (list == null || list.size() == 0) {
                ToastUtil.show(getString(R.string.list_NoMoreData));
                return;
            }
            // Ten rows count as a full page: a load-more returning 7 rows turns load-more off,
            // while 10 rows keeps it on.
            if (list.size() < 10) {
                // 加载更多的情况，不足十条是没有更多数据了
                rectView.setNoMore(true);
                ToastUtil.show(getString(R.string.list_NoMoreData));
            } else {
                rectView.setNoMore(false);
            }
            dataList.addAll(list);
        }

        // The adapter is built over the whole list once and notified after later pages that have rows.
        if (adapter == null) {
            adapter = new HarmAdapter(this, dataList, type);
            rectView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Only the back image is wired to this handler, so every click closes the screen.
     */
    public void onViewClicked(View view) {
        //默认关闭页面
        switch (view.getId()) {
            default:
                finish();
                break;
        }
    }
}
