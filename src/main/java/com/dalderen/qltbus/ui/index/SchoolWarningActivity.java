/*
 * Shows a paged list of bus warning records for the current user's school. Pull-to-refresh sets
 * `page` to 1 and load-more increments it, and both ask `BusClassPresenter` for that page. The
 * presenter replies through `onWarningLoaded` or `onWarningFailed`, which share `page` with the
 * listener: a reply for page 1 replaces the list, and a failure steps a later page back. The
 * listener uses the `presenter` field, so `initPresenter` must have run before
 * `recyclerView.refresh()` starts the first load in `initView`.
 */
package com.dalderen.qltbus.ui.index;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.LoadingDialogUtils;
import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.WarningListBean;

import app.core.MainApplication;
import busclass.BusClassPresenter;
import busclass.BusListView;

import java.util.ArrayList;
import java.util.List;

/*
 * 校车报警记录
 * */
public class SchoolWarningActivity extends BaseActivity<BusClassPresenter> implements BusListView {

    public XRecyclerView recyclerView;
    public TextView titleView;
    public TextView emptyView;
    public LinearLayout emptyLayout;
    public LinearLayout contentLayout;
    /**
     * 1-based page of the last request; 1 marks a full reload.
     */
    public int page;
    /**
     * List size before the latest page was appended, used to scroll to the first new row.
     */
    public int previousCount;
    public BusClassPresenter presenter;

    public WarningAdapter adapter;
    public List<WarningListBean.DataBean.DataBeanX> warnings;

    @Override
    public int getContentView() {
        return R.layout.yyt_base_act_list_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView = findViewById(R.id.title_tv);
        recyclerView = findViewById(R.id.rect_view);
        emptyView = findViewById(R.id.tv_empty);
        emptyLayout = findViewById(R.id.empty_ll);
        contentLayout = findViewById(R.id.layout_ll);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("报警记录");
        // Read once and captured by the listener, so every page of this screen is requested for
        // the same school.
        int schoolId = MainApplication.Companion.getInstance().getAppBean().getSchoolId();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.loadWarningList(schoolId, page);
            }

            @Override
            public void onLoadMore() {
                page++;
                presenter.loadWarningList(schoolId, page);
            }
        });
        LoadingDialogUtils.showLoading(this, null);
        recyclerView.refresh();
    }

    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void initData() {

    }

    @Override
    public BusClassPresenter initPresenter() {
        this.presenter = new BusClassPresenter(this);
        return this.presenter;
    }

    @Override
    public void onWarningLoaded(WarningListBean listBean) {
        LoadingDialogUtils.dismissLoading();
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        List<WarningListBean.DataBean.DataBeanX> dataBeanXES = listBean.getData().getData();
        if (warnings == null) {
            warnings = new ArrayList<>();
        }
        if (page == 1) {
            warnings.clear();
        }
        // A full page of 10 rows means more may follow. For example, 10 rows keep load-more on and
        // 7 rows turn it off. If the last page holds exactly 10, the next load-more returns 0 rows
        // and then turns it off.
        if (dataBeanXES.size() == 10) {
            recyclerView.setLoadingMoreEnabled(true);
        } else {
            recyclerView.setLoadingMoreEnabled(false);
        }
        // Example: page 2 arrives with 10 rows already shown, so `previousCount` is 10 and the
        // scroll lands on the first new row. On a refresh the list was just cleared, so it is 0.
        previousCount = warnings.size();
        warnings.addAll(dataBeanXES);
        // When nothing at all is loaded, the method returns before building an adapter, and the
        // empty layout replaces the list.
        if (warnings.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        // A fresh adapter wraps the same `warnings` list on every successful load.
        adapter = new WarningAdapter(this, warnings);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(previousCount);
        // `WarningAdapter` passes every row click to this listener; here a click does nothing.
        adapter.setOnItemClickListener(new WarningAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });

    }

    /**
     * On failure the list stays as it was. The loading indicators are stopped, the page step of a
     * failed load-more is undone, and the message is logged.
     */
    @Override
    public void onWarningFailed(String errorMsg) {
        LoadingDialogUtils.dismissLoading();
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        ConsoleLogUtils.logDebug(errorMsg);
        // Page 1 is never stepped back. A failed load of page 3 returns `page` to 2, so the next
        // load-more asks for 3 again.
        if (page > 1) {
            page--;
        }
    }
}
