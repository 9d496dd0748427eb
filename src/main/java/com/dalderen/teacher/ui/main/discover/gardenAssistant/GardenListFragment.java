/*
 * Shows one paged list of items for a given searchType and type, loaded through
 * GardenAssistantPresenter. Types 3 and 5 use a two-column grid with HdItemAdapter, and type 7
 * uses a single-column ActivityItemAdapter. XRecyclerView's refresh and load-more callbacks set
 * page and call loadList, and the presenter answers through showList, which replaces or extends
 * the list and builds a new adapter. The fragment registers on the default EventBus in initData
 * and unregisters in onDestroy. Tapping an item opens OperationManualActivity for it.
 */
package com.dalderen.teacher.ui.main.discover.gardenAssistant;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseFragmentNew;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.utils.DensityUtils2;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.GardenAssinstantListBean;
import com.dalderen.teacher.bean.HDBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.support.AppConstants;

public class GardenListFragment extends BaseFragmentNew<GardenAssistantPresenter> implements GardenAssistantView {

    private XRecyclerView recyclerView;
    private GardenAssistantPresenter presenter;
    /**
     * Set to 1 on refresh and incremented on each load-more; showList reads it to decide whether
     * to clear the list or append to it.
     */
    private int page;
    private int type;
    private int searchType;//搜索类型
    private HdItemAdapter gridAdapter;
    /**
     * Shared by the current adapter and the open*Detail methods, which index it by the tapped
     * position.
     */
    private List list;
    private String keyword;//搜索的关键字
    private ActivityItemAdapter listAdapter;//列表默认适配器

    @Override
    public int getContentView() {
        return R.layout.yyt_base_frg_list_layout;
    }

    @Override
    public void initPrepare() {
        // The loading listener uses this field, so it must be set before initData's refresh()
        // fires.
        presenter = new GardenAssistantPresenter(this);
    }

    /**
     * The values travel in the arguments bundle and are read back in onCreate, so they survive
     * fragment recreation.
     */
    public static final GardenListFragment newInstance(int searchType, int type) {
        GardenListFragment fragment = new GardenListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("searchType", searchType);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchType = getArguments().getInt("searchType");
        type = getArguments().getInt("type");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rect_view);

    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        // Other types keep whatever layout manager the layout or XRecyclerView already has.
        if (type == 3 || type == 5) {
            recyclerView.setPadding(DensityUtils2.dipToPx(mContext, 10.0F), 0, DensityUtils2.dipToPx(mContext, 10.0F), 0);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        }

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // keyword stays null until an EventStatusBean arrives.
                presenter.loadList(searchType, type, keyword, 0, page);
            }

            @Override
            public void onLoadMore() {
                // The page is incremented before the request, so after a refresh the first
                // load-more asks for page 2.
                page++;
                presenter.loadList(searchType, type, keyword, 0, page);
            }
        });
        // Starts the first load by triggering onRefresh above.
        recyclerView.refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showList(GardenAssinstantListBean listBean) {
        // Both indicators are stopped no matter which kind of load produced this response.
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();

        if (list == null) {
            list = new ArrayList<>();
        }
        if (page == 1) {
            list.clear();
        }

        // This is the size before appending. With 10 rows already loaded, the new page starts at
        // 10 and the list is scrolled there; after a refresh it is 0.
        int scroPos = list.size();
        list.addAll(listBean.getData().getList());
        // A page of fewer than 10 items is treated as the last one: 7 items means load-more stops.
        if (listBean.getData().getList().size() < 10) {
            recyclerView.setNoMore(true);
        }

        // A new adapter is set on every response, which resets the scroll position, so
        // scrollToPosition below moves the view back to the first new row.
        if (type == 3 || type == 5) {
            gridAdapter = new HdItemAdapter(mContext, list);
            recyclerView.setAdapter(gridAdapter);
            gridAdapter.setListener(this::openGridDetail);
        } else if (type == 7) {
            listAdapter = new ActivityItemAdapter(mContext, list);
            listAdapter.setOnItemClickListener(this::openListDetail);
            recyclerView.setAdapter(listAdapter);
        }
        recyclerView.scrollToPosition(scroPos);
    }

    /**
     * Type 3 gets one title extra, and every other grid type, which means 5 here, gets the other.
     */
    private void openGridDetail(int pos) {
        jump(new Intent(mContext, OperationManualActivity.class)
                .putExtra("ID", ((HDBean) list.get(pos)).getId())
                .putExtra("type", type)
                .putExtra(AppConstants.extraTitleKey, type == 3 ? "报表管理" : "运营手册")
                .putExtra("summary", ((HDBean) list.get(pos)).getSummary())
                .putExtra("title", ((HDBean) list.get(pos)).getStandName()), false);
    }

    private void openListDetail(int pos) {
        jump(new Intent(mContext, OperationManualActivity.class)
                .putExtra("ID", ((HDBean) list.get(pos)).getId())
                .putExtra("type", type)
                .putExtra(AppConstants.extraTitleKey, "活动天地")
                .putExtra("summary", ((HDBean) list.get(pos)).getSummary())
                .putExtra("title", ((HDBean) list.get(pos)).getStandName()), false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void statusEventBus(EventStatusBean event) {
        // Any msg, empty or null included, replaces the keyword used by later loads, and then
        // comes the same refresh() call that ends initData.
        keyword = event.getMsg();
        recyclerView.refresh();
    }

}
