/*
 * Lists the records of one student, whose id comes from the "id" intent extra. initPresenter
 * creates the StudentStatusPresenter and stores it in presenter, and initView calls loadStatus on
 * that field, so initPresenter must run first. Results come back through showReviewList, which
 * builds a fresh StudentStatusAdapter from the returned data and attaches it. showError only stops
 * the list's loading indicators and logs the message.
 */
package com.dalderen.teacher.ui.main.function.student;

import com.dalderen.teacher.R;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.XRecyclerViewUtils;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.teacher.bean.BabyReviewsListBean;

import java.util.List;

import pq.StudentClassView;
import pq.StudentStatusAdapter;
import pq.StudentStatusPresenter;

public class StudentStatusActivity extends BaseActivity<StudentStatusPresenter> implements StudentClassView {

    public XRecyclerView rectView;
    public TextView titleTv;
    public StudentStatusPresenter presenter;

    @Override
    public StudentStatusPresenter initPresenter() {
        return presenter = new StudentStatusPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = (TextView) findViewById(R.id.title_tv);
        rectView = (XRecyclerView) findViewById(R.id.rect_view);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        titleTv.setText("档案管理");
        titleTv.setVisibility(View.VISIBLE);
        XRecyclerViewUtils.setupRecyclerView(rectView, new LinearLayoutManager(this));
        // A missing extra yields id 0, and that id is still sent to loadStatus.
        Integer studentId = getIntent().getIntExtra("id", 0);
        // Paging and pull-to-refresh are both off, so the list shows the result of a single load.
        rectView.setLoadingMoreEnabled(false);
        rectView.setPullRefreshEnabled(false);
        presenter.loadStatus(studentId);
    }

    @Override
    public void initData() {


    }

    @Override
    public int getContentView() {
        return R.layout.yyt_base_act_list_layout;
    }

    @Override
    public void showError(String msg) {
        // Ends any load-more or refresh state so the list does not stay in a loading state after a
        // failure.
        rectView.loadMoreComplete();
        rectView.refreshComplete();
        ConsoleLogUtils.logInfo(msg);
    }

    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void showReviewList(BabyReviewsListBean info) {
        rectView.loadMoreComplete();
        rectView.refreshComplete();
        List<BabyReviewsListBean.DataBean> list = info.getData();
        // A new adapter is made for each result rather than updating an existing one, so each
        // result replaces the previous list content.
        StudentStatusAdapter adapter = new StudentStatusAdapter(this, list);
        rectView.setAdapter(adapter);
    }

}
