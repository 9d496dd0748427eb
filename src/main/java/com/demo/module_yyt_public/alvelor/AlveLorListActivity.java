/*
 * Lists essays a page at a time in an XRecyclerView, loaded through AlveLorPresenter with the flag
 * from the intent and a page number. Pull-to-refresh and initData ask for page 1, load-more asks
 * for current + 1, and every reply arrives in onListSuccess, which replaces or extends records and
 * moves current. The adapter reads records directly, so it must be notified after each change. An
 * EventBus string "updateTab" reloads page 1; the subscription starts in initView and ends in
 * onDestroy.
 */
package com.demo.module_yyt_public.alvelor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;
import com.dalderen.lib_yyt_commonRes.utils.XRecyclerViewUtils;
import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.AddAlveLorToUsBean;
import com.demo.module_yyt_public.bean.AlveLorListBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import alvelor.AlveLorCallback;
import alvelor.AlveLorPresenter;
import events.EventBusHelper;

/**
 * The essays (心得) (Router /yyt_public/function/AlveLorListActivity, and the "zxjy://sbxd" link):
 * those received ("flag" 1, the default) or released (2), a page at a time; "发布" opens
 * AddAlveLorActivity and an essay opens in it; a saved essay ("updateTab") reloads the list.
 */
public class AlveLorListActivity extends BaseActivityNew<AlveLorPresenter> implements AlveLorCallback {
    private XRecyclerView recyclerView;
    /**
     * The same presenter that initPresenter returns to the base class, kept here so the loading
     * listener and the event handler can call it.
     */
    private AlveLorPresenter presenter;
    /**
     * Shared with EssayAdapter, which reads it for both the item count and binding.
     */
    final List<AlveLorListBean.DataBean.RecordsBean> records = new ArrayList<>();
    private final EssayAdapter adapter = new EssayAdapter();
    private int flag;
    /**
     * Last page number that was accepted; it starts at 1 to match the first load.
     */
    private int current = 1;

    @Override
    public int getContentView() {
        return R.layout.yyt_base_no_title_act_list_layout;
    }

    @Override
    public AlveLorPresenter initPresenter() {
        presenter = new AlveLorPresenter(this);
        return presenter;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Registering here lets a String event posted while this screen exists reach onSaved.
        EventBusHelper.getDefault().register(this);
        ((TextView) findViewById(R.id.title_tv)).setText("心得");
        TextView rightView = findViewById(R.id.right_tv);
        rightView.setText("发布");
        rightView.setOnClickListener(v -> jump(new Intent(this, AddAlveLorActivity.class), false));
        findViewById(R.id.left_img).setOnClickListener(v -> finish());
        recyclerView = findViewById(R.id.rect_view);
        XRecyclerViewUtils.setupRecyclerView(recyclerView, new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                presenter.loadAlveLorList(flag, 1);
            }

            @Override
            public void onLoadMore() {
                // Asks for the page after the last accepted one; with current at 2, this loads
                // page 3.
                presenter.loadAlveLorList(flag, current + 1);
            }
        });
        // A missing extra gives 1. The loading listener reads flag only when a refresh or
        // load-more fires, so reading it after setting the listener still works.
        flag = getIntent().getIntExtra("flag", 1);
    }

    @Override
    public void initData() {
        presenter.loadAlveLorList(flag, 1);
    }

    @Override
    public void onListSuccess(AlveLorListBean bean, int page) {
        // Both indicators are stopped first, whichever request this reply answers, so they also
        // stop when the status is an error.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        // On a non-200 status, the message is shown and records stay as they were.
        if (bean.getStatus() != 200) {
            ToastUtil.show(bean.getMsg());
            return;
        }
        // A reply without a data object counts as an empty page.
        List<AlveLorListBean.DataBean.RecordsBean> found = bean.getData() == null ? new ArrayList<>() : bean.getData().getRecords();
        if (page == 1) {
            // Page 1 replaces the list instead of adding to it.
            records.clear();
        }
        // current moves only on page 1 or on a non-empty page. With current at 2, an empty page 3
        // leaves current at 2, so the next load-more asks for page 3 again.
        if (page == 1 || !found.isEmpty()) {
            current = page;
        }
        records.addAll(found);
        adapter.notifyDataSetChanged();
        // showEmpty runs only when nothing is loaded at all; an empty later page keeps the rows
        // already shown.
        if (records.isEmpty()) {
            showEmpty();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaved(String event) {
        if ("updateTab".equals(event)) {
            presenter.loadAlveLorList(flag, 1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so the bus stops delivering to this activity once
        // it is destroyed.
        EventBusHelper.getDefault().unregister(this);
    }

    @Override
    public void onAddToUsSuccess(AddAlveLorToUsBean bean) {
    }

    @Override
    public void onAddToUsError(String msg) {
    }

    @Override
    public void onSaveSuccess(ResultBean bean) {
    }

    @Override
    public void onSaveError(String msg) {
    }

    /** One row an essay: its title, then its writer and date; a click opens it in AddAlveLorActivity ("OBJ"). */
    private class EssayAdapter extends RecyclerView.Adapter<EssayAdapter.Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.yyt_item_memorandum_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // The position indexes records directly, so any change to records must be followed by
            // a notify for the count and rows to agree.
            AlveLorListBean.DataBean.RecordsBean record = records.get(position);
            holder.titleView.setText(record.getTitle());
            holder.timeView.setText(record.getCreateName() + "  " + record.getCreateDate());
            holder.itemView.setOnClickListener(v -> {
                Context context = v.getContext();
                // The row's record is passed as the extra "OBJ", which compiles only because
                // RecordsBean is Serializable or Parcelable.
                context.startActivity(new Intent(context, AddAlveLorActivity.class).putExtra("OBJ", record));
            });
        }

        @Override
        public int getItemCount() {
            return records.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView titleView;
            final TextView timeView;

            Holder(View itemView) {
                super(itemView);
                // Ids from yyt_item_memorandum_layout: item_tv shows the title, and item_time
                // shows the writer and date.
                titleView = itemView.findViewById(R.id.item_tv);
                timeView = itemView.findViewById(R.id.item_time);
            }
        }
    }
}
