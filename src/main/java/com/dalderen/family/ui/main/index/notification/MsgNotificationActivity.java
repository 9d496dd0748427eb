package com.dalderen.family.ui.main.index.notification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.family.R;
import com.dalderen.family.bean.MsgNotifiactionBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.utils.XRecyclerViewUtils;

import app.core.MainApplication;
import notice.NotificationListPresenter;
import notice.NotificationListView;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import eventbus.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;

/**
 * Paged list of the current user's notifications for their school. It keeps the unread count in
 * step with the detail page through the event bus.
 */
public class MsgNotificationActivity extends BaseActivityNew<NotificationListPresenter> implements NotificationListView {
    TextView titleTv;
    XRecyclerView recyclerView;
    private NotificationListPresenter presenter;
    /**
     * pageNum stays 0 until a loading callback sets it. A value of 1 makes showNotifications
     * replace the list instead of appending to it.
     */
    private int pageSize = 2;
    private int pageNum = 0;
    private MsgNotificationAdapter adapter;
    public int unreadCount = 0;
    private ArrayList dataList = null;
    private int userId;
    /**
     * Index of the last opened row. statusEventBus marks that entry read when the detail page
     * posts "update".
     */
    int position = 0;

    @Override
    public NotificationListPresenter initPresenter() {
        presenter = new NotificationListPresenter(this);
        return presenter;
    }


    @Override
    public int getContentView() {
        return R.layout.yyt_base_frg_list_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        recyclerView = findViewById(R.id.rect_view);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        titleTv.setText("通知消息");
        titleTv.setVisibility(View.VISIBLE);
        //设置rv
        XRecyclerViewUtils.setupRecyclerView(recyclerView, new LinearLayoutManager(this));
        userId = MainApplication.Companion.requireInstance().getAppBean().getUser_id();
        int schoolId = MainApplication.Companion.requireInstance().getAppBean().getSchoolId();
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {//列表监听
            @Override
            public void onRefresh() {
                // Restart at page 1 so the next result replaces dataList instead of appending to
                // it.
                pageNum = 1;
                presenter.loadNotificationPage(userId, schoolId, pageSize, pageNum);
            }

            @Override
            public void onLoadMore() {
                // Move on one page; its rows are appended after the ones already shown.
                pageNum = pageNum + 1;
                presenter.loadNotificationPage(userId, schoolId, pageSize, pageNum);
            }
        });
        recyclerView.refresh();

    }


    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    public void onViewClicked(View v) {
        if (v.getId() == R.id.left_img) {
            finish();
        }
    }

    @Override
    public void showNotifications(MsgNotifiactionBean result) {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        if (dataList == null) dataList = new ArrayList();
        // A null or empty page leaves dataList and the adapter as they were.
        if (result.getData() != null && result.getData().size() != 0) {
            if (pageNum == 1) {
                dataList.clear();
            }
            // Index of the first new row. With 10 rows shown and 5 arriving, start is 10, so the
            // list scrolls to the first appended item.
            int start = dataList.size();
            // A page with fewer than 10 rows ends further loading.
            if (result.getData().size() < 10) {
                recyclerView.setNoMore(true);
            }
            dataList.addAll(result.getData());
            // A new adapter is built over the same dataList for every page, so the click listener
            // has to be set again each time.
            adapter = new MsgNotificationAdapter(this, dataList);
            recyclerView.setAdapter(adapter);
            //设置到位置
            recyclerView.scrollToPosition(start);
            adapter.setOnItemClickListener(this::openDetail);

        }
    }

    private void openDetail(int position) {
        this.position = position;
        jump(new Intent(MsgNotificationActivity.this, MsgNotificationDetalActivity.class).putExtra("id", ((MsgNotifiactionBean.DataBean) dataList.get(position)).getId()), false);
        ((MsgNotifiactionBean.DataBean) dataList.get(position)).setStatus(1);
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void statusEventBus(EventStatusBean statusBean) {
        // Events that arrive before the first page has loaded are ignored.
        if (dataList != null) {
            if ("update".equals(statusBean.getType())) {
                ((MsgNotifiactionBean.DataBean) dataList.get(position)).setStatus(1);
                adapter.notifyDataSetChanged();
                unreadCount = 0;
                // Recount over the whole list rather than subtracting one, so repeated "update"
                // events for the same row cannot push the count below the real number.
                for (int i = 0; i < dataList.size(); i++) {
                    if (((MsgNotifiactionBean.DataBean) dataList.get(i)).getStatus() == 0) {
                        unreadCount++;
                    }
                }
                EventStatusBean status = new EventStatusBean();
                status.setNum(unreadCount);
                // The type is "Read" only while unread rows remain; with zero unread, the event is
                // posted with no type.
                if (unreadCount != 0) {
                    status.setType("Read");
                }
                EventBusHelper.getDefault().post(status);
            }
        }
    }
}
