/*
 * One ranking page: it loads statistics for the current app user's school, filtered by the type
 * and status passed to newInstance, and shows them in a pull-to-refresh list. onCreate reads the
 * arguments, initPrepare creates the presenter, onViewCreated finds the list view, and initData
 * wires the refresh listener and starts the first refresh. The presenter calls back into
 * showStatistics only with non-empty data. That method merges the result into items and rebuilds
 * the adapter. The page field decides whether a response replaces the list or is appended to it.
 */
package app.statistics;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseFragmentNew;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.XRecyclerViewUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.StatistisBean;

import java.util.ArrayList;
import java.util.List;

import app.core.MainApplication;

/**
 * 统计列表
 */

public class StatisticsListFragment extends BaseFragmentNew<StatisticsPresenter> implements StatisticsView {

    private XRecyclerView recyclerView;

    /**
     * Set to 1 on refresh and raised by one on load-more; showStatistics clears the old items only
     * when it is 1.
     */
    private int page;

    public static final StatisticsListFragment newInstance(String level, int type, int status) {
        StatisticsListFragment fragment = new StatisticsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("status", status);
        bundle.putString("level", level);
        fragment.setArguments(bundle);
        return fragment;
    }

    private int type;
    private int status;
    private StatisticsPresenter presenter;
    private String level;
    private int schoolId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getInt("type");
        status = getArguments().getInt("status");
        level = getArguments().getString("level");
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_base_frg_list_layout;
    }

    @Override
    public void initPrepare() {
        presenter = new StatisticsPresenter(this);

    }

    @Override
    public void initData() {
        // The school id is read from the application's app bean each time initData runs.
        schoolId = MainApplication.Companion.getInstance().getAppBean().getSchoolId();
        XRecyclerViewUtils.setupRecyclerView(recyclerView, new LinearLayoutManager(getContext()));
        // Load-more is switched off, so only pull-to-refresh and the refresh() call below request
        // data.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.loadStatistics(schoolId, type, status);
            }

            @Override
            public void onLoadMore() {
                page += 1;
                presenter.loadStatistics(schoolId, type, status);
            }
        });

        // refresh() runs onRefresh through the listener, so the first load takes the same path as
        // a pull and starts with page 1.
        recyclerView.refresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (XRecyclerView) view.findViewById(R.id.rect_view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private List<StatistisBean.DataBean> items;
    private StatisticsAdapter adapter;

    @Override
    public void showStatistics(StatistisBean bean) {
        // Both calls are made because either the refresh or the load-more indicator may be
        // showing.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        if (items == null) {
            items = new ArrayList<>();
        }
        if (page == 1) {
            items.clear();
        }
        // Size before appending; with 10 existing rows and 10 new ones this is 10, so the scroll
        // below lands on the first new row, and after a refresh it is 0, the top.
        final int curSize = items.size();
        if (bean.getData() != null) {
            items.addAll(bean.getData());
        }
        // A response with fewer than 10 entries marks the list as having no more data.
        if (bean.getData() != null && bean.getData().size() < 10) {
            recyclerView.setNoMore(true);
        }
        // A new adapter is created on every response and wraps the same items list.
        adapter = new StatisticsAdapter(getContext(), items);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        recyclerView.scrollToPosition(curSize);
        if (items.size() == 0) {
            ConsoleLogUtils.logDebug("暂无数据");
        }
    }
}
