/*
 * Shows a pull-to-refresh list of student-status records for the kindergartens of the current
 * user. initView binds the views, sets up the list and asks the presenter to load records. The
 * presenter answers through showStudentStatus or showError. initView relies on initPresenter
 * having already stored studentStatusPresenter in its field.
 */
package com.dalderen.family.ui.main.index.student;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.MainApplication;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.family.R;
import com.dalderen.family.bean.StudentStatusBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.XRecyclerViewUtils;

import java.util.List;

import studentstatus.StudentStatusAdapter;
import studentstatus.StudentStatusPresenter;
import studentstatus.StudentStatusView;

public class StudentStatusActivity extends BaseActivity<StudentStatusPresenter> implements StudentStatusView {

    public TextView titleTv;
    public XRecyclerView listInfo;
    public StudentStatusPresenter studentStatusPresenter;
    @Override
    public StudentStatusPresenter initPresenter() {
        studentStatusPresenter = new StudentStatusPresenter(this);
        return studentStatusPresenter;
    }

    @Override
    public void showStudentStatus(StudentStatusBean studentStatusBean) {
        // Both loading states are ended before the data is used, so the list's indicator stops
        // whether a refresh or a load-more started this request.
        listInfo.loadMoreComplete();
        listInfo.refreshComplete();
        List<StudentStatusBean.DataBean> data = studentStatusBean.getData();
        // A new adapter is built for each result, so the list shows only the latest response and
        // does not append to earlier ones.
        StudentStatusAdapter studentStatusAdapter = new StudentStatusAdapter(StudentStatusActivity.this,data);
        listInfo.setAdapter(studentStatusAdapter);
    }

    /**
     * Errors are only logged, so the list keeps whatever adapter it already had.
     */
    @Override
    public void showError(String str) {
        listInfo.loadMoreComplete();
        listInfo.refreshComplete();
        ConsoleLogUtils.logInfo(str);
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_fami_act_xuejiguanli;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        titleTv = (TextView) findViewById(R.id.title_tv);
        listInfo = (XRecyclerView) findViewById(R.id.listInfo);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);

        titleTv.setText("学籍管理");
        titleTv.setVisibility(View.VISIBLE);
        XRecyclerViewUtils.setupRecyclerView(listInfo,new LinearLayoutManager(this));
        // The kindergarten IDs are read from the application-wide app bean at the moment the
        // screen is set up, and the whole list goes to the presenter in one call.
        List<Integer> userKindergartenList = MainApplication.Companion.requireInstance().getAppBean().getUserKindergartenList();
        studentStatusPresenter.loadStatus(userKindergartenList);
    }

    @Override
    public void initData() {

    }

    public void onViewClicked(View view) {
        finish();
    }
}
