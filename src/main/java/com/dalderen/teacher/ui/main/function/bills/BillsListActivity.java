/*
 * Lists bills for the current user's school page by page in an XRecyclerView. Pull-to-refresh
 * resets page to 1, load-more increments it, and both ask BillsPresenter for that page of the
 * school id. Results arrive in showBillList, which rebuilds or extends dataList and decides
 * whether more pages may be loaded. Load-more starts disabled and is switched on only once a first
 * page returns rows.
 */
package com.dalderen.teacher.ui.main.function.bills;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.bills.BillListAdapter;
import app.bills.BillsPresenter;
import app.bills.BillsView;
import app.core.MainApplication;
import app.support.AppConstants;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.BillListBean;
import com.dalderen.teacher.bean.BillsDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class BillsListActivity extends BaseActivityNew<BillsPresenter> implements BillsView {
    public TextView titleTv;
    public XRecyclerView listView;

    /**
     * Current page number, shared between the loading listener and showBillList, which treats page
     * 1 as a full reload.
     */
    public int page;
    public BillsPresenter presenter;
    public List<BillListBean.DataBean> dataList;
    public BillListAdapter adapter;

    @Override
    public BillsPresenter initPresenter() {
        presenter = new BillsPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_bills;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        listView = findViewById(R.id.rect_view);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);

        titleTv.setVisibility(View.VISIBLE);
        String aClass = getIntent().getStringExtra(AppConstants.extraTitleKey);
        titleTv.setText(aClass);

        // The school id is read once here and captured by the listener for every later request.
        int schoolId = MainApplication.Companion.getInstance().getAppBean().getSchoolId();

        listView.setLayoutManager(new LinearLayoutManager(this));

        XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.loadBillList(schoolId, page);
            }

            @Override
            public void onLoadMore() {
                page += 1;
                presenter.loadBillList(schoolId, page);
            }
        };
        listView.setLoadingListener(loadingListener);
        // Load-more stays off until a non-empty first page arrives.
        listView.setLoadingMoreEnabled(false);
        // Starts the first load through onRefresh, so the first request is for page 1.
        listView.refresh();

    }

    @Override
    public void initData() {

    }

    @Override
    public void showBillList(BillListBean billList) {
        // Both indicators are stopped, whichever kind of request produced this result.
        listView.refreshComplete();
        listView.loadMoreComplete();
        List<BillListBean.DataBean> childList = billList.getData();

        if (page == 1) {
            if (dataList == null) {
                dataList = new ArrayList<>();
            } else {
                dataList.clear();
            }
            // On an empty first page the cleared list is kept, any existing adapter is notified,
            // and load-more is left unchanged.
            if (childList == null || childList.size() == 0) {
                ConsoleLogUtils.logDebug(getString(R.string.string_NoData));
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            dataList.addAll(childList);
            listView.setLoadingMoreEnabled(true);
        } else {
            if (childList == null || childList.size() == 0) {
                ConsoleLogUtils.logDebug(getString(R.string.list_NoMoreData));
                return;
            }

            // Pages are treated as holding up to 30 rows: a later page with fewer, say 12, marks
            // the end, while a full page of 30 keeps load-more open.
            if (childList.size() < 30) {
                listView.setNoMore(true);
                ConsoleLogUtils.logDebug(getString(R.string.list_NoMoreData));
            } else {
                listView.setNoMore(false);
            }
            dataList.addAll(childList);
        }

        // A new adapter is built and attached on every non-empty result.
        adapter = new BillListAdapter(this, dataList);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showBillDetails(BillsDetailsBean details) {
        // Only ends the loading indicators; this screen does not show details.
        listView.loadMoreComplete();
        listView.refreshComplete();
    }

    public void onViewClicked(View view) {
        finish();
    }
}
