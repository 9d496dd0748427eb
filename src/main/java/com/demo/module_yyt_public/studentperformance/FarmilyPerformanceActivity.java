/*
 * Lists the entries for one student that are waiting for the user's reply, and opens a reply
 * screen for a tapped entry. Load-more is turned off, so each refresh asks the presenter for the
 * whole list of `stuId`. Each result replaces the adapter in `onRefundFamilyLoaded`. `onRestart`
 * triggers a refresh, so the list is reloaded whenever the user comes back from the reply screen.
 */
package com.demo.module_yyt_public.studentperformance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.performance.PerformanceView;
import app.performance.StudentPerformancePresenter;
import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.RefundFamilyListBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;

import java.io.Serializable;
import java.util.List;

public class FarmilyPerformanceActivity extends BaseActivity<StudentPerformancePresenter> implements PerformanceView {

    public TextView titleView;
    public XRecyclerView rectView;
    public StudentPerformancePresenter presenter;
    public int stuId;
    @Override
    public int getContentView() {
        return R.layout.yyt_base_act_list_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView = findViewById(R.id.title_tv);
        rectView = findViewById(R.id.rect_view);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);

        titleView.setVisibility(View.VISIBLE);
        titleView.setText("待我回复的");
        // Defaults to 0 when the extra is missing. It is used both for the list request and as the
        // extra forwarded to the reply screen.
        stuId = getIntent().getIntExtra("stuId", 0);

        // The list arrives in one piece, so only the refresh path is used and `onLoadMore` is left
        // empty.
        rectView.setLoadingMoreEnabled(false);
        rectView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                presenter.getRefundFamilyList(stuId);
            }

            @Override
            public void onLoadMore() {

            }
        });
        rectView.refresh();
    }

    @Override
    public StudentPerformancePresenter initPresenter() {
        presenter = new StudentPerformancePresenter(this);
        return presenter;
    }


    public void onViewClicked(View view) {
        finish();

    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads the list after another screen, such as the reply page, was on top, so entries
        // replied to there are refreshed here.
        rectView.refresh();
    }

    @Override
    public void onRefundFamilyLoaded(RefundFamilyListBean bean) {
        rectView.refreshComplete();
        rectView.loadMoreComplete();
        // The adapter is built over this list, and the click handler below reads items from the
        // same list.
        List data = bean.getData();
        PerformanceDetailsAdapter adapter = new PerformanceDetailsAdapter(this, data);
        rectView.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            openReplyPage(data, position);
        });

    }


    //打开回复页面
    public final void openReplyPage(List data, int pos) {
        // The tapped element is cast to `Serializable` to travel as the "bean" extra, so list
        // items must be serializable or the cast throws. `stuId` is passed along with it.
        jump(new Intent(this, ReplyPerformanceActivity.class).putExtra("bean", (Serializable) data.get(pos))
                .putExtra("stuId",stuId), false);

    }

    @Override
    public void showSchoolYearError(String msg) {
// Error results also stop both indicators, so the pull-to-refresh header does not keep spinning.
// The message is only logged.
rectView.refreshComplete();
        rectView.loadMoreComplete();
        ConsoleLogUtils.logDebug(msg);
    }
}
