/*
 * Shows a full-screen paged list for the single type passed in the intent. It uses the same
 * refresh, load-more and showList flow as GardenListFragment, but without search: loadList is
 * always given searchType 0 and a null keyword. The title text comes from the intent. Tapping an
 * item opens OperationManualActivity with the item's id, type, summary and title.
 */
package com.dalderen.teacher.ui.main.discover.gardenAssistant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import app.support.AppConstants;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.utils.DensityUtils2;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.GardenAssinstantListBean;
import com.dalderen.teacher.bean.HDBean;

import java.util.ArrayList;
import java.util.List;

public class GardenMoreListActivity extends BaseActivityNew<GardenAssistantPresenter> implements GardenAssistantView {

    private TextView titleTv;
    private XRecyclerView recyclerView;
    private int page;
    private int type;
    private ActivityItemAdapter listAdapter;//列表默认适配器
    private HdItemAdapter gridAdapter;
    private List list;
    private GardenAssistantPresenter presenter;

    @Override
    public int getContentView() {
        return R.layout.yyt_base_no_title_act_list_layout;
    }

    @Override
    public GardenAssistantPresenter initPresenter() {
        // Assigns the field and returns it, so the loading listener can call presenter directly.
        return presenter = new GardenAssistantPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        recyclerView = findViewById(R.id.rect_view);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);

        titleTv.setVisibility(View.VISIBLE);
        String title = getIntent().getStringExtra(AppConstants.extraTitleKey);
        titleTv.setText(title);
        // Defaults to 0 when absent; then neither adapter branch in showList runs and no rows are
        // shown.
        type = getIntent().getIntExtra("type", 0);
        if (type == 3 || type == 5) {
            recyclerView.setPadding(DensityUtils2.dipToPx(this, 10.0F), 0, DensityUtils2.dipToPx(this, 10.0F), 0);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        }

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.loadList(0, type, null, 0, page);
            }

            @Override
            public void onLoadMore() {
                // The page is incremented before the request, so the first load-more after a
                // refresh asks for page 2.
                page++;
                presenter.loadList(0, type, null, 0, page);
            }
        });
        // Triggers onRefresh for the first page; initData does nothing.
        recyclerView.refresh();
    }

    @Override
    public void initData() {

    }

    public void onViewClicked(View view) {
        // Only left_img is wired to this, so any click here closes the screen.
        finish();
    }

    @Override
    public void showList(GardenAssinstantListBean listBean) {
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();

        if (list == null) {
            list = new ArrayList<>();
        }
        if (page == 1) {
            list.clear();
        }

        // This is the size before appending: with 20 rows loaded, the view scrolls to row 20 once
        // the new page is added.
        int scroPos = list.size();
        list.addAll(listBean.getData().getList());
        // Fewer than 10 items in a page marks the end, and further load-more calls stop.
        if (listBean.getData().getList().size() < 10) {
            recyclerView.setNoMore(true);
        }

        // A new adapter is built on each response over the same list, and scrollToPosition below
        // restores the view to the first new row.
        if (type == 3 || type == 5) {
            gridAdapter = new HdItemAdapter(this, list);
            recyclerView.setAdapter(gridAdapter);
            gridAdapter.setListener(this::openGridDetail);
        } else if (type == 7) {
            listAdapter = new ActivityItemAdapter(this, list);
            listAdapter.setOnItemClickListener(this::openListDetail);
            recyclerView.setAdapter(listAdapter);
        }
        recyclerView.scrollToPosition(scroPos);
    }

    /**
     * No extraTitleKey is added here, so the detail screen's title bar gets no text from that
     * extra.
     */
    private void openGridDetail(int pos) {
        jump(new Intent(GardenMoreListActivity.this, OperationManualActivity.class)
                .putExtra("ID", ((HDBean) list.get(pos)).getId())
                .putExtra("type", type)
                .putExtra("summary", ((HDBean) list.get(pos)).getSummary())
                .putExtra("title", ((HDBean) list.get(pos)).getStandName()), false);
    }

    private void openListDetail(int pos) {
        jump(new Intent(GardenMoreListActivity.this, OperationManualActivity.class)
                .putExtra("ID", ((HDBean) list.get(pos)).getId())
                .putExtra("type", type)
                .putExtra("summary", ((HDBean) list.get(pos)).getSummary())
                .putExtra("title", ((HDBean) list.get(pos)).getStandName()), false);
    }

}
