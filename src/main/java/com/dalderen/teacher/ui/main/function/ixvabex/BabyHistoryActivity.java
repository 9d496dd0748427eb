/*
 * Shows a paged history of comments for one baby, given by the "babyId" extra. The listener sets
 * `page` to 1 on refresh or increments it on load-more, then asks the presenter for that page.
 * showBabyHistory merges each page into `records` and rebinds the list. The refresh call at the
 * end of initView starts the first load.
 */
package com.dalderen.teacher.ui.main.function.ixvabex;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.utils.XRecyclerViewUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.BabyHistoryBean;

import java.util.ArrayList;
import java.util.List;

import ixvabex.BabyHistoryAdapter;
import ixvabex.HistoryPresenter;
import ixvabex.HistoryView;

public class BabyHistoryActivity extends BaseActivityNew<HistoryPresenter> implements HistoryView {


    public TextView titleTv;

    public XRecyclerView historyList;

    public HistoryPresenter presenter;
    public int babyId;
    /**
     * The page last requested: reset to 1 on refresh and incremented on load-more. showBabyHistory
     * reads it to decide whether to clear first.
     */
    public int page;

    public List records;
    public BabyHistoryAdapter adapter;

    @Override
    public HistoryPresenter initPresenter() {
        presenter = new HistoryPresenter(this);
        return presenter;
    }

    @Override
    public void initData() {

    }

    @Override
    public void showBabyHistory(BabyHistoryBean historyBean) {
        // Both spinners are stopped because this one callback answers both refresh and load-more
        // requests.
        historyList.refreshComplete();
        historyList.loadMoreComplete();
        if (records == null) {
            records = new ArrayList<>();
        }
        // Page 1 means a refresh, so the old records are dropped before the new ones are added.
        if (page == 1) {
            records.clear();
        }
        // The count before appending marks where the new page starts; for example, 10 old records
        // plus a new page means a scroll to position 10.
        int size = records.size();
        records.addAll(historyBean.getData());
        // A page shorter than 10 is taken as the last one; for example, if page 3 returns 7
        // records, load-more is turned off.
        if (historyBean.getData().size() < 10) {
            historyList.setNoMore(true);
        }
        // A new adapter over the whole merged list is set on each response, and the scroll below
        // brings the first new record into view.
        adapter = new BabyHistoryAdapter(BabyHistoryActivity.this, records);
        historyList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        historyList.scrollToPosition(size);
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_base_no_title_act_list_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = (TextView) findViewById(R.id.title_tv);
        historyList = (XRecyclerView) findViewById(R.id.rect_view);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        titleTv.setText("点评详情");
        titleTv.setVisibility(View.VISIBLE);
        babyId = getIntent().getIntExtra("babyId",0);
        XRecyclerViewUtils.setupRecyclerView(historyList,new LinearLayoutManager(BabyHistoryActivity.this));
        historyList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //初始
                page = 1;
                presenter.loadBabyHistory(babyId, page);
            }

            @Override
            public void onLoadMore() {
                //加载更多
                page++;
                presenter.loadBabyHistory(babyId, page);
            }
        });
        // Triggers onRefresh, which loads page 1.
        historyList.refresh();
    }

    public void onViewClicked(View view) {
        this.finish();
    }
}
