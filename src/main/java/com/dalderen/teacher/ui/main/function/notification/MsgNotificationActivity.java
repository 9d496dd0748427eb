/*
 * Lists the teacher's notifications in a pull-to-refresh, load-more XRecyclerView backed by
 * dataList. The loading listener is the only code that changes pageNum and asks
 * NotificationPresenter for a page. The presenter answers through showNotifications or showEmpty,
 * which stop the spinners, clear the rows when page 1 arrives and otherwise append. Tapping a row
 * marks it read in memory before opening the detail screen, and onResume redraws the list so the
 * unread marker is gone on return.
 */
package com.dalderen.teacher.ui.main.function.notification;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.XRecyclerViewUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.MsgNotifiactionBean;

import app.core.MainApplication;
import app.notify.MsgNotificationView;
import app.notify.NotificationPresenter;
import app.support.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The teacher's notifications of the school, page by page (Router
 * /yyt_teacher/function/MsgNotificationActivity); a row opens its detail, which marks it read.
 */
public class MsgNotificationActivity extends BaseActivityNew<NotificationPresenter> implements MsgNotificationView {
    TextView titleTv;
    XRecyclerView recyclerView;
    /**
     * Set in initPresenter and used by the loading listener for every page request.
     */
    private NotificationPresenter presenter;
    /** 1: the text notifications, as AddNoticeFragment publishes them (msgType 1). */
    private final int type = 1;
    /**
     * The page asked for last; when it is 1, the next answer replaces the rows instead of adding
     * to them.
     */
    private int pageNum = 1;
    /**
     * Rows shown by the adapter; only showNotifications and showEmpty change its size.
     */
    private final List<MsgNotifiactionBean.DataBean> dataList = new ArrayList<>();
    private final NotificationAdapter adapter = new NotificationAdapter();

    @Override
    public NotificationPresenter initPresenter() {
        presenter = new NotificationPresenter(this);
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
        findViewById(R.id.left_img).setOnClickListener(v -> finish());
        titleTv.setText("通知消息");
        titleTv.setVisibility(View.VISIBLE);
        XRecyclerViewUtils.setupRecyclerView(recyclerView, new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Read once here and captured by the listener, so every page request of this screen uses
        // the same user and school.
        int userId = MainApplication.Companion.requireInstance().getAppBean().getUser_id();
        int schoolId = MainApplication.Companion.requireInstance().getAppBean().getSchoolId();
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes the answer clear the old rows.
                pageNum = 1;
                presenter.loadNotifications(userId, schoolId, type, pageNum);
            }

            @Override
            public void onLoadMore() {
                // Raised before asking, so the answer sees the new number and appends; e.g. after
                // page 1, a load-more requests page 2.
                pageNum = pageNum + 1;
                presenter.loadNotifications(userId, schoolId, type, pageNum);
            }
        });
        // Starts the first load by running the listener's onRefresh, which is why initData stays
        // empty.
        recyclerView.refresh();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from a detail: its row is read now.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNotifications(MsgNotifiactionBean result) {
        // Both spinners stop, since the answer may follow either a refresh or a load-more.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        if (pageNum == 1) {
            dataList.clear();
        }
        // A page of fewer than 10 rows is the last.
        recyclerView.setNoMore(result.getData().size() < 10);
        // Appended after the no-more check; e.g. 7 rows on page 2 after 10 on page 1 show 17 and
        // end loading.
        dataList.addAll(result.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty() {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        // On a later page the rows already shown stay; only loading more is switched off.
        if (pageNum == 1) {
            dataList.clear();
            adapter.notifyDataSetChanged();
        }
        recyclerView.setNoMore(true);
    }

    private void openDetail(int position) {
        MsgNotifiactionBean.DataBean bean = dataList.get(position);
        // Marks the row read in memory only; the redraw in onResume then hides its unread marker.
        bean.setStatus(1);
        // The detail reads this int extra "id" before any link it may carry.
        jump(new Intent(this, MsgNotificationDetalActivity.class).putExtra("id", bean.getId()), false);
    }

    class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the row itself; the parent
            // still supplies its layout params.
            return new ViewHolder(LayoutInflater.from(MsgNotificationActivity.this).inflate(R.layout.yyt_fami_item_msg_notification, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            MsgNotifiactionBean.DataBean bean = dataList.get(position);
            ImageLoader.loadWithDefaultHead(MsgNotificationActivity.this, bean.getSendUserPic(), holder.userImg);
            holder.userName.setText(StringUtils.nullToEmpty(bean.getSendUserName()));
            holder.itemTime.setText(bean.getCreatetime());
            holder.itemContent.setText(bean.getTitle());
            // Status 0: not read yet.
            holder.actionView.setVisibility(bean.getStatus() == 0 ? View.VISIBLE : View.GONE);
            // The listener captures this position, and every rebind replaces it with the row's
            // current index.
            holder.itemView.setOnClickListener(v -> openDetail(position));
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView userImg;
            TextView userName;
            TextView itemTime;
            TextView itemContent;
            View actionView;

            ViewHolder(View itemView) {
                super(itemView);
                userImg = itemView.findViewById(R.id.user_img);
                userName = itemView.findViewById(R.id.user_name);
                itemTime = itemView.findViewById(R.id.item_time);
                itemContent = itemView.findViewById(R.id.item_content);
                actionView = itemView.findViewById(R.id.action);
            }
        }
    }
}
