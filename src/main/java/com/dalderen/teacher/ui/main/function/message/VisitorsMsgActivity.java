/*
 * Shows paged visitor notifications for the current school. Tapping one opens
 * VisitorsManagerDetailsActivity with its id, type 1 and its status. initView registers with the
 * EventBus and reads schoolId from the application. initData installs the loading listener and
 * calls refresh(), and each result reaches showVisitorsMsg, which merges pages, builds a new
 * adapter and scrolls to where the new rows begin. An "update" event on the bus reloads from page
 * 1, and onDestroy unregisters from the bus.
 */
package com.dalderen.teacher.ui.main.function.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.XRecyclerViewUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.VisitorsMsgBean;
import com.dalderen.teacher.ui.main.function.schoolSafety.visitorsManager.VisitorsManagerDetailsActivity;

import app.core.MainApplication;
import eventbus.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;
import dialog.LoadingDialog;
import message.VisitorsMsgPresenter;
import message.VisitorsMsgView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class VisitorsMsgActivity extends BaseActivityNew<VisitorsMsgPresenter> implements VisitorsMsgView {


    public TextView titleTv;
    public XRecyclerView recyclerView;


    public VisitorsMsgPresenter presenter;
    /**
     * The page last requested; 1 makes the next result replace the list.
     */
    public int page;
    /**
     * Read once in initView and sent with every request made by the loading listener.
     */
    public int schoolId;
    /**
     * Row to scroll to after a result: 0 for page 1, or the old list length for later pages.
     */
    public int position;

    /**
     * Accumulated rows across pages; it is null until the first page-1 result creates it.
     */
    public List<VisitorsMsgBean.DataBean.ListBean> list;
    public VisitorsMsgAdapter adapter;
    public LoadingDialog messageHelper;


    @Override
    public VisitorsMsgPresenter initPresenter() {
        presenter = new VisitorsMsgPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_base_no_title_act_list_layout;
    }

    @Override
    public void initData() {

        // onRefresh resets to page 1; onLoadMore increments first, so page names the page being
        // fetched.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.loadVisitorsMsg(schoolId, page);
            }

            @Override
            public void onLoadMore() {
                page++;
                presenter.loadVisitorsMsg(schoolId, page);
            }
        });
        recyclerView.refresh();

    }

    @Override
    public void initView(Bundle savedInstanceState) {

        titleTv = (TextView) findViewById(R.id.title_tv);
        recyclerView = (XRecyclerView) findViewById(R.id.rect_view);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        // Registered here and unregistered in onDestroy, so events stop reaching this activity
        // once it is destroyed.
        EventBusHelper.getDefault().register(this);

        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("访客通知");
        messageHelper = new LoadingDialog(this);
        schoolId = MainApplication.Companion.getInstance().getAppBean().getSchoolId();

    }

    public void onViewClicked(View view) {

        finish();

    }

    @Override
    public void showVisitorsMsg(VisitorsMsgBean bean) {

        //结束刷新和加载
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();

        List<VisitorsMsgBean.DataBean.ListBean> newList = bean.getData().getList();

        // A page-1 result always rewinds the scroll target and empties the list before adding,
        // even when the new page is empty.
        if (page == 1) {
            position = 0;
            if (list == null) {
                list = new ArrayList<>();
            } else {
                list.clear();
            }
            if (newList == null || newList.size() == 0) {
                ConsoleLogUtils.logDebug(getString(R.string.string_NoData));

            } else {
                list.addAll(newList);
            }

        } else {
            // For example, with 10 rows already held, position becomes 10, the first row of the
            // new page.
            position = list.size();  //保存列表长度
            // An empty later page returns here, leaving the list, adapter and no-more flag
            // untouched.
            if (newList == null || newList.size() == 0) {

                ConsoleLogUtils.logDebug(getString(R.string.list_NoMoreData));

                return;
            } else if (newList.size() < 10) {
                recyclerView.setNoMore(true);
                ConsoleLogUtils.logDebug(getString(R.string.list_NoMoreData));
            } else {
                recyclerView.setNoMore(false);
            }
            list.addAll(newList);
        }

        XRecyclerViewUtils.showLoadingIfEmpty(list,recyclerView);
        // A new adapter is made for every result, so the click listener below has to be set on it
        // again each time.
        adapter = new VisitorsMsgAdapter(this, list);
        recyclerView.setAdapter(adapter);
        // Scrolls to where the appended rows begin, keeping the user at the boundary instead of
        // the top.
        recyclerView.scrollToPosition(position);
        adapter.notifyDataSetChanged();  //刷新数据

        adapter.setClickListener(new VisitorsMsgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Here position is the callback's parameter, the tapped row, not the activity's
                // position field.
                jump(new Intent(VisitorsMsgActivity.this, VisitorsManagerDetailsActivity.class).putExtra("id", list.get(position).getId())
                        .putExtra("type", 1)
                        .putExtra("status", list.get(position).getStatus()), false);
            }
        });


    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBusHelper.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, where refresh() may touch views. Only the "update" type
     * reloads; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void statusEventBus(EventStatusBean bean) {

        String type = bean.getType();
        if ("update".equals(type)) {
            recyclerView.refresh();

        }

    }
}
