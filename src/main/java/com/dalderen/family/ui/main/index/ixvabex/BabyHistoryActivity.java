/*
 * Shows a paged history of reviews for one child, whose id comes from the "babyId" extra.
 * Pull-to-refresh resets page to 1 and load-more increments it; each then asks the presenter for
 * that page. showBabyHistory merges the response into historyList, replacing the list on page 1
 * and appending on later pages. The first load starts from recyclerView.refresh() at the end of
 * initView, which goes through onRefresh.
 */
package com.dalderen.family.ui.main.index.ixvabex;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.family2.BabyHistoryAdapter;
import app.family2.BabyHistoryPresenter;
import app.family2.BabyHistoryView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.family.R;
import com.dalderen.family.bean.BabyHistoryBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.utils.XRecyclerViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 点评历史
 */
public class BabyHistoryActivity extends BaseActivityNew<BabyHistoryPresenter> implements BabyHistoryView {
    private int babyId;
    private List<BabyHistoryBean.DataBean> historyList;
    private BabyHistoryAdapter adapter;
    private TextView titleText;
    private XRecyclerView recyclerView;
    /**
     * Set before each request and read in showBabyHistory to choose between replacing and
     * appending. A response is therefore interpreted against the page of the latest request.
     */
    private int page;
    private BabyHistoryPresenter presenter;

    @Override
    public BabyHistoryPresenter initPresenter() {
        return presenter = new BabyHistoryPresenter(this);
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_fami_base_frg_rect_view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleText = (TextView) findViewById(R.id.title_tv);
        recyclerView = (XRecyclerView) findViewById(R.id.rect_view);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);

        titleText.setText("点评历史");
        titleText.setVisibility(View.VISIBLE);
        babyId = getIntent().getIntExtra("babyId", 0);

        XRecyclerViewUtils.setupRecyclerView(recyclerView, new LinearLayoutManager(this));
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.loadHistory(babyId, page);
            }

            @Override
            public void onLoadMore() {
                page++;
                presenter.loadHistory(babyId, page);
            }
        });

        recyclerView.refresh();
    }

    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void initData() {

    }

    @Override
    public void showBabyHistory(BabyHistoryBean bean) {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
        if (page == 1) {
            historyList.clear();
        }
        // Records where the new page starts, for the scroll at the end.
        int i = historyList.size();
        historyList.addAll(bean.getData());
        // A page with fewer than 10 items is treated as the last one. For example, with 10 items
        // already shown and 4 arriving, the list grows to 14, load-more stops, and the view
        // scrolls to position 10.
        if (bean.getData().size() < 10) {
            recyclerView.setNoMore(true);
        }
        // A fresh adapter is built over the whole accumulated list on every response.
        adapter = new BabyHistoryAdapter(this, historyList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(i);
    }
}
