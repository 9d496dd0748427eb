/*
 * Lists previously submitted entries in a plain, non-paging list. initPresenter keeps the
 * presenter in a field so initData can ask it for history. The result comes back through
 * showHistory, which builds a new IntoHistoryAdapter over the returned data and attaches it.
 */
package com.dalderen.teacher.ui.main.function.intogarden;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.IntoHistoryBean;

import app.intohistory.IntoHistoryAdapter;
import app.intohistory.IntoHistoryPresenter;
import app.intohistory.IntoHistoryView;

public class IntoHistoryActivity extends BaseActivityNew<IntoHistoryPresenter> implements IntoHistoryView {


    public TextView titleTv;
    public XRecyclerView recyclerView;
    /**
     * Kept here because initPresenter's return value goes to the base class, and initData needs
     * its own reference to call loadHistory.
     */
    public IntoHistoryPresenter presenter;
    public IntoHistoryAdapter adapter;

    @Override
    public IntoHistoryPresenter initPresenter() {
        presenter = new IntoHistoryPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_base_no_title_act_list_layout;
    }

    @Override
    public void initData() {

        // The layout manager is set here, while the adapter is attached only when showHistory
        // receives data.
        presenter.loadHistory();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Load-more and pull-to-refresh are both off, so the list is fetched once each time the
        // screen opens.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);

    }

    @Override
    public void initView(Bundle savedInstanceState) {

        titleTv = (TextView) findViewById(R.id.title_tv);
        recyclerView = (XRecyclerView) findViewById(R.id.rect_view);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        titleTv.setText("已提交");
        titleTv.setVisibility(View.VISIBLE);

    }

    @Override
    public void showHistory(IntoHistoryBean bean) {

        // getData() must be non-null or size() throws. With zero entries no adapter is set and the
        // case is only logged.
        if (bean.getData().size()>0){
            adapter = new IntoHistoryAdapter(this,bean.getData());
            recyclerView.setAdapter(adapter);

        }else {
            ConsoleLogUtils.logDebug("暂无数据");
        }


    }

    /**
     * Only the back image is wired to this handler, so any call closes the screen.
     */
    public void onViewClicked(View view) {
        finish();
    }
}
