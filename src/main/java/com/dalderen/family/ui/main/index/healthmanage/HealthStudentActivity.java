/*
 * Lists students in a pull-to-refresh list whose title comes from the launching intent. initView
 * wires the adapter and the refresh listener, then starts a refresh, which asks the presenter to
 * load the students. The presenter then calls showStudents, which stops the refresh indicator and
 * hands the data to the adapter.
 */
package com.dalderen.family.ui.main.index.healthmanage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.family.net.AppPaths;
import health.HealthPresenter;
import health.HealthStudentAdapter;
import health.HealthView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.family.R;
import com.dalderen.family.bean.HealthStudentBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;

public class HealthStudentActivity extends BaseActivity<HealthPresenter> implements HealthView {
    private XRecyclerView recyclerView;
    private HealthPresenter presenter;
    private HealthStudentAdapter adapter;
    private TextView titleTv;
    private TextView rightTv;

    @Override
    public HealthPresenter initPresenter() {
        presenter = new HealthPresenter(this);
        return presenter;
    }

    @Override
    public void showStudents(HealthStudentBean healthStudentBean) {
        // Stops the refresh indicator that was started by refresh() or by a pull-down.
        recyclerView.refreshComplete();
        adapter.setData(healthStudentBean.getData());
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_base_frg_list_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        rightTv = findViewById(R.id.right_tv);
        recyclerView = findViewById(R.id.rect_view);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);

        titleTv.setVisibility(View.VISIBLE);
        String title = getIntent().getStringExtra(AppPaths.extraTitleKey);
        titleTv.setText(title);

        adapter = new HealthStudentAdapter(this);
        recyclerView.setAdapter(adapter);
        // Paging is off, so onLoadMore stays empty and each refresh reloads the whole list.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                presenter.loadStudents();
            }

            @Override
            public void onLoadMore() {
            }
        });
        // Starts the first load through the same onRefresh path that a pull-down uses.
        recyclerView.refresh();
    }

    @Override
    public void initData() {
    }

    /**
     * Only the back arrow is given this listener, so any click that reaches here closes the
     * screen.
     */
    public void onViewClicked(View view) {
        finish();
    }
}
