/*
 * Lists the current user's memos and keeps them current. initView registers with the event bus and
 * asks the presenter for the list, which arrives in showMemoList. The right-hand button opens
 * AddMemoActivity, and when that screen saves it posts an "update" event that statusEventBus
 * answers by reloading the list on the main thread. The registration lasts from initView until
 * onDestroy.
 */
package com.demo.module_yyt_public.memo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.MainApplication;
import eventbus.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;
import app.memo.MemoAdapter;
import app.memo.MemoListPresenter;
import app.memo.MemoListView;
import app.support.AppConstants;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.MemorandumBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.XRecyclerViewUtils;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class MemoListActivity extends BaseActivityNew<MemoListPresenter> implements MemoListView {
public TextView titleView,rightView;
public XRecyclerView recyclerView;
public MemoListPresenter presenter;
public MemoAdapter adapter;
public int userId;



    @Override
    public int getContentView() {
        return R.layout.yyt_base_no_title_act_list_layout;
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        titleView = (TextView) findViewById(R.id.title_tv);
        rightView=(TextView)findViewById(R.id.right_tv);
        recyclerView = (XRecyclerView) findViewById(R.id.rect_view);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        // This pairs with the unregister in onDestroy, which must stay, or the bus keeps a
        // reference to the finished activity.
        EventBusHelper.getInstance().register(this);
        // A missing title extra shows an empty title instead of failing.
        titleView.setText(StringUtils.nullToEmpty(getIntent().getStringExtra(AppConstants.extraTitleKey)));
        titleView.setVisibility(View.VISIBLE);
        XRecyclerViewUtils.setupRecyclerView(recyclerView, new LinearLayoutManager(this));
        userId=MainApplication.Companion.getInstance().getAppBean().getUser_id();
        presenter.loadMemoList(userId);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        rightView.setVisibility(View.VISIBLE);
        rightView.setText("新增");

    }

    @Override
    public void initData() {

    }

    @Override
    public MemoListPresenter initPresenter() {
        presenter = new MemoListPresenter(this);
        return presenter;
    }

    @Override
    public void showMemoList(MemorandumBean memorandumBean) {
        // Both loading states are ended before the data is shown, so no load or refresh indicator
        // is left running.
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
        List<MemorandumBean.DataBean> dataBeans = memorandumBean.getData();
        // Each load builds a new adapter over the newly fetched list instead of updating the old
        // one, so a reload after an edit shows the current data.
        adapter = new MemoAdapter(this, dataBeans);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.right_tv) {
            jump(new Intent(this,AddMemoActivity.class),false);
        }
    }
    /**
     * Runs on the main thread, so the reload starts from UI code; events of any other type are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void statusEventBus(EventStatusBean bean) {
        if ("update".equals(bean.getType())) {
            presenter.loadMemoList(userId);
        }
    }
}
