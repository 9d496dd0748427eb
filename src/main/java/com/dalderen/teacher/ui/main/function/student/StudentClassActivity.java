/*
 * Shows the classes stored in the application's user data as a list that cannot be pulled to
 * refresh. initView builds the list once from the app bean held by MainApplication and hands it to
 * StudentClassAdapter. The back image closes the screen. When a result with request code 100
 * arrives, the activity asks its presenter to reload reviews for selectedPosition. showReviewList
 * and showError are view callbacks that leave the screen unchanged.
 */
package com.dalderen.teacher.ui.main.function.student;

import com.dalderen.teacher.R;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.TeacherBean;
import com.dalderen.lib_yyt_commonRes.utils.XRecyclerViewUtils;
import com.dalderen.teacher.bean.BabyReviewsListBean;

import java.util.List;

import pq.StudentClassAdapter;
import pq.StudentClassView;
import app.core.MainApplication;
import ixvabex.ReviewPresenter;

public class StudentClassActivity extends BaseActivity<ReviewPresenter> implements StudentClassView {

    public TextView titleTv;
    public XRecyclerView rectView;
    public TextView rightTv;

    public ReviewPresenter presenter;
    /**
     * Position passed to loadBabyReviews when a request-code-100 result arrives; it defaults to 0.
     */
    public int selectedPosition;

    @Override
    public ReviewPresenter initPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = (TextView) findViewById(R.id.title_tv);
        rightTv = (TextView) findViewById(R.id.right_tv);
        rectView = (XRecyclerView) findViewById(R.id.rect_view);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        rectView.setPullRefreshEnabled(false);
        rectView.setPullRefreshEnabled(false);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("学籍管理");
        // The shared utility gives the list a vertical LinearLayoutManager before the adapter is
        // attached below.
        XRecyclerViewUtils.setupRecyclerView(rectView, new LinearLayoutManager(this));
        // Class entries are read straight from the app bean on the MainApplication singleton, so
        // the list shows whatever user data is held there when this screen opens; no request is
        // made for it.
        List<TeacherBean.DataBean.UserClassBean> userClasses = MainApplication.Companion.getInstance().getAppBean().getUserClass();
        StudentClassAdapter adapter = new StudentClassAdapter(this, userClasses);
        rectView.setAdapter(adapter);
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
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

    }


    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is handled, and the result code and data are ignored, so a
        // cancelled child screen also triggers the reload.
        switch (requestCode) {
            case 100:
                presenter.loadBabyReviews(selectedPosition);
                break;
        }
    }

    @Override
    public void showReviewList(BabyReviewsListBean info) {

    }

}
