/*
 * Shows a paged list of bills for the school held in the app bean. initView wires XRecyclerView's
 * pull-to-refresh and load-more to presenter.loadBillList, using the shared page counter, and then
 * starts a refresh. showBillList merges each reply into dataList. Page 1 replaces the list, and a
 * later page appends to it and marks the end of the data when it holds fewer than 30 items. Every
 * reply, success or error, first ends both loading indicators so the user can pull again.
 */
package com.dalderen.qltbus.ui.other.bills;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import bills.BillListAdapter;
import bills.BillsPresenter;
import bills.BillsView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.BillListBean;
import com.dalderen.qltbus.bean.BillsDetailsBean;

import java.util.ArrayList;
import java.util.List;

import app.core.MainApplication;

/**
 * 账单列表
 */
public class BillsListActivity extends BaseActivity<BillsPresenter> implements BillsView {
    @Override
    public BillsPresenter initPresenter() {
        presenter = new BillsPresenter(this);
        return presenter;
    }

    @Override
    public void showError(String msg) {
        // Both indicators are stopped because the error may answer either a refresh or a
        // load-more.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        ConsoleLogUtils.logDebug(msg);
    }


    public TextView titleTv;
    public XRecyclerView recyclerView;

    public BillListAdapter adapter;
    public BillsPresenter presenter;

    /**
     * page holds the number that was just requested, so it tells whether this reply should replace
     * the list or extend it.
     */
    @Override
    public void showBillList(BillListBean billListBean) {
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
        List<BillListBean.DataBean> dataBeans = billListBean.getData();

        if (page == 1) {
            // dataList stays null until the first page-1 reply, so it is created here on first use
            // and cleared on later refreshes.
            if (dataList == null) {
                dataList = new ArrayList();
            } else {
                dataList.clear();
            }
            // An empty first page leaves the list cleared and refreshes any existing adapter so
            // old rows disappear; it returns before load-more is enabled.
            if (dataBeans == null || dataBeans.size() == 0) {
                ConsoleLogUtils.logDebug(getString(R.string.string_NoData));
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            dataList.addAll(dataBeans);
            // Load-more is turned on only once page 1 has returned rows.
            recyclerView.setLoadingMoreEnabled(true);
        } else {
            // An empty later page returns without appending; page still keeps the number that was
            // requested.
            if (dataBeans == null || dataBeans.size() == 0) {
                ConsoleLogUtils.logDebug(getString(R.string.list_NoMoreData));
                return;
            } else if (dataBeans.size() < 30) {
                recyclerView.setNoMore(true);
                ConsoleLogUtils.logDebug(getString(R.string.list_NoMoreData));
            } else {
                recyclerView.setNoMore(false);
            }
            dataList.addAll(dataBeans);
        }

        // A new adapter is created on every reply that is not empty, and it wraps the same
        // dataList.
        adapter = new BillListAdapter(this, dataList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    public List dataList;

    @Override
    public void showDetails(BillsDetailsBean detailsBean) {
        //暂时不用
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
    }

    @Override
    public int getContentView() {
        return R.layout.qlt_act_bills;
    }

    /**
     * Set to 1 by onRefresh and increased by onLoadMore before each request; it is not rolled back
     * when a request fails.
     */
    public int page;

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = (TextView) findViewById(R.id.title_tv);
        recyclerView = (XRecyclerView) findViewById(R.id.rect_view);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("收费列表");
        // Read once and reused by both listener callbacks for every request.
        int schoolId = MainApplication.Companion.requireInstance().getAppBean().getSchoolId();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.loadBillList(schoolId, page);
            }

            @Override
            public void onLoadMore() {
                // Increased before the request, so the first load-more after page 1 asks for page
                // 2.
                page += 1;
                presenter.loadBillList(schoolId, page);
            }
        });
        // Load-more is off until a first page has come, so the first load requests page 1.
        recyclerView.setLoadingMoreEnabled(false);
        // Starts the first load through the refresh listener, which resets page to 1.
        recyclerView.refresh();
    }

    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void initData() {

    }

}
