/*
 * Shows a student's paged bus ride history and lets the parent mark entries read, either one at a
 * time by opening an entry or all at once from the title bar button. The XRecyclerView loading
 * callbacks ask BusIndexPresenter for a page, and onHistoryLoaded flattens each page's grouped
 * entries into historyList and rebuilds the adapter. The two mark-read requests report back
 * through onFirstResultLoaded for all entries and onSecondResultLoaded for the entry at
 * clickedPosition. Both update the local list, so the indicators change without a reload.
 */
package com.dalderen.qltbus.ui.parantBus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.StudentBusHistoryBean;
import com.dalderen.qltbus.ui.parantBus.details.BusDetailsParentActivity;

import app.core.MainApplication;
import bus.index.BusIndexPresenter;
import bus.index.BusIndexView;
import util.ColorUtils;
import app.common.SpCache;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BusStudnetHistoryActivity extends BaseActivity<BusIndexPresenter> implements BusIndexView {

    public XRecyclerView recyclerView;
    public TextView titleTv;
    public TextView rightTv;
    public LinearLayout emptyLl;
    /**
     * Page counter sent to the presenter: 1 means a refresh that replaces the list, and higher
     * values append to it.
     */
    public int pageNum;
    public BusIndexPresenter presenter;
    public int studentId;
    public int schoolId;
    public List<StudentBusHistoryBean.DataBean.DataBeanX.SplitBean> historyList;// 列表集合
    public BusHistoryAdapter adapter;
    /**
     * Index of the last tapped entry, read back in onSecondResultLoaded to mark only that entry
     * read.
     */
    public int clickedPosition;

    @Override
    public BusIndexPresenter initPresenter() {
        presenter = new BusIndexPresenter(this);
        return presenter;
    }

    @Override
    public void onFirstResultError(String msg) {
        ConsoleLogUtils.logDebug(msg);

    }

    @Override
    public void onSecondResultError(String msg) {
        ConsoleLogUtils.logDebug(msg);
    }

    @Override
    public void onFirstResultLoaded(ResultBean resultBean) {
        // 全部置为已读
        for (int i = 0; i < historyList.size(); i++) {
            historyList.get(i).setRead(1);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSecondResultLoaded(ResultBean resultBean) {
        historyList.get(clickedPosition).setRead(1);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onHistoryError(String msg) {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        ConsoleLogUtils.logDebug(msg);
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_base_act_list_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        recyclerView = findViewById(R.id.rect_view);
        titleTv = findViewById(R.id.title_tv);
        rightTv = findViewById(R.id.right_tv);

        emptyLl = findViewById(R.id.empty_ll);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        titleTv.setText("乘车记录");
        titleTv.setVisibility(View.VISIBLE);
        rightTv.setText("一键全读");
        rightTv.setTextColor(ColorUtils.getColor(this, R.color.app_color));
        rightTv.setVisibility(View.VISIBLE);
        // The bound student id is stored as a string. When nothing is stored, the default "0"
        // parses to 0, and the baby id from the application bean is used instead.
        studentId = Integer.parseInt((String) SpUtils.get("bindStudentId", "0"));
        if (studentId == 0)
            studentId = MainApplication.Companion.getInstance().getAppBean().getBaby().getId();
        SpCache.getString("CommonUserType");
        schoolId = MainApplication.Companion.getInstance().getAppBean().getSchoolId();
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                presenter.loadStudentHistory(schoolId, studentId, pageNum);
            }

            @Override
            public void onLoadMore() {
                pageNum++ ;
                presenter.loadStudentHistory(schoolId, studentId, pageNum);
            }
        });
        // Starts a pull-to-refresh, which runs onRefresh above and requests page 1.
        recyclerView.refresh();
    }

    @Override
    public void initData() {

    }


    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.right_tv) {
            // 修改所有数据为已读
            presenter.loadFirstResult(schoolId, studentId);
        }
    }

    @Override
    public void onHistoryLoaded(StudentBusHistoryBean history) {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        // A first-page response replaces the existing entries, and later pages append to them.
        if (pageNum == 1) {
            if (historyList == null)
                historyList = new ArrayList<>();
            historyList.clear();
        }
        int oldSize = historyList.size();
        // Load-more stays enabled only when the server returns exactly 5 groups, taken as a full
        // page. Four groups or fewer, or a missing data block, ends paging.
        if (history.getData() != null && history.getData().getData().size() == 5) {
            recyclerView.setLoadingMoreEnabled(true);
        } else
            recyclerView.setLoadingMoreEnabled(false);
        // Entries are appended only if the first group holds at least one entry. Each group's
        // split list is then copied in order, so groups of 3 and 2 entries add 5 rows.
        if (history.getData() != null && history.getData().getData().size() > 0 && history.getData().getData().get(0).getSplit().size() > 0) {
            StudentBusHistoryBean.DataBean.DataBeanX.SplitBean timeBean = history.getData().getData().get(0).getSplit().get(0);

            for (int i = 0; i < history.getData().getData().size(); i++) {
                for (int j = 0; j < history.getData().getData().get(i).getSplit().size(); j++) {
                    historyList.add(history.getData().getData().get(i).getSplit().get(j));

                }
            }
        }
        adapter = new BusHistoryAdapter(this, historyList);
        recyclerView.setAdapter(adapter);
        // oldSize is the row count before this page, so after a second page lands on 12 entries
        // the view scrolls to index 12, the first new entry.
        recyclerView.scrollToPosition(oldSize);
        adapter.setItemClickListener(new BusHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The entry is marked read on the server as the details screen opens, and the
                // entry travels along as a Serializable extra with type 1.
                clickedPosition = position;
                presenter.loadSecondResult(schoolId, historyList.get(position).getHistory_id(), historyList.get(position).getMsg_type());
                jump(new Intent(BusStudnetHistoryActivity.this, BusDetailsParentActivity.class).putExtra("OBJ", ((Serializable) historyList.get(position))).putExtra("type", 1), false);
            }
        });
        // Shows the empty placeholder instead of the list when no entries exist after this
        // response.
        if (historyList.size() == 0) {
            emptyLl.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLl.setVisibility(View.GONE);
        }
    }
}
