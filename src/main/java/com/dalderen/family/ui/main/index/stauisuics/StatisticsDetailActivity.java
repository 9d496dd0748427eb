/*
 * Shows one monthly ranking, chosen by the integer "type" extra. Type 1 loads the teacher circle
 * rank, 2 the photo rank, 3 the homework rank, and any other value the student comments. initView
 * sets the title, requests that ranking for the user's first kindergarten and the current
 * year-month, and shows one header row. The result comes back through the matching show method.
 * That method builds a RankDetailAdapter with the same type code and puts the list in its own
 * slot, leaving the other three slots null.
 */
package com.dalderen.family.ui.main.index.stauisuics;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.family.R;
import com.dalderen.family.bean.HomeWorkRankBean;
import com.dalderen.family.bean.PhotoRankBean;
import com.dalderen.family.bean.StudentCommentBean;
import com.dalderen.family.bean.TeacherCircleRankBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils2;

import app.core.MainApplication;
import app.family.rank.RankDetailAdapter;
import app.family.rank.RankPresenter;
import app.family.rank.RankView;

public class StatisticsDetailActivity extends BaseActivity<RankPresenter> implements RankView {
    public TextView titleText;
    public TextView dateText;
    public RecyclerView recycler;
    public ImageView rightImg;
    public LinearLayout temp1;
    public LinearLayout temp2;
    public LinearLayout temp3;
    public LinearLayout temp4;
    public RankPresenter presenter;

    @Override
    public int getContentView() {
        return R.layout.yyt_fami_act_statistics_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleText = (TextView) findViewById(R.id.title_tv);
        dateText = (TextView) findViewById(R.id.date_tv);
        rightImg = (ImageView) findViewById(R.id.right_img);
        recycler = (RecyclerView) findViewById(R.id.rect_view);
        temp1 = (LinearLayout) findViewById(R.id.temp1);
        temp2 = (LinearLayout) findViewById(R.id.temp2);
        temp3 = (LinearLayout) findViewById(R.id.temp3);
        temp4 = (LinearLayout) findViewById(R.id.temp4);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.up_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.drow_img).setOnClickListener(this::onViewClicked);
        // Defaults to 1 when the extra is absent, so a launch without it shows the teacher circle
        // rank.
        int type = getIntent().getIntExtra("type", 1);
        titleText.setVisibility(View.VISIBLE);

        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The same year-month string is shown on screen and sent with the request.
        String currentYearMonth = DateUtils2.getCurrentYearMonth();
        dateText.setText(currentYearMonth);
        // Takes the first kindergarten entry. An empty list throws here.
        int schoolId = MainApplication.Companion.getInstance().getAppBean().getUserKindergartenList().get(0);
        // Each branch makes exactly one of temp1 to temp4 visible. The pairing is not in order:
        // type 1 shows temp2 and type 2 shows temp1.
        if (type == 1) {
            titleText.setText("教师圈子");
            presenter.loadTeacherCircleRank(schoolId, currentYearMonth);
            temp2.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            titleText.setText("班级相册");
            presenter.loadPhotoRank(schoolId, currentYearMonth);
            temp1.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            titleText.setText("亲子作业");
            presenter.loadHomeWorkRank(schoolId, currentYearMonth);
            temp3.setVisibility(View.VISIBLE);
        } else {
            titleText.setText("学生点评");
            presenter.loadStudentComments(schoolId, currentYearMonth);
            temp4.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public RankPresenter initPresenter() {
        presenter = new RankPresenter(this);
        return presenter;
    }

    @Override
    public void showPhotoRank(PhotoRankBean infoBean) {
        // Missing or empty data returns before any adapter is set, so the list stays empty.
        if (infoBean.getData() == null || infoBean.getData().size() == 0) {
            return;
        }
        // Code 2 with the list in the third slot. Each show method pairs its own code with one
        // slot: 1 with the first, 3 with the second, 4 with the fourth.
        RankDetailAdapter adapter = new RankDetailAdapter(this, 2, null, null, infoBean.getData(), null);
        recycler.setAdapter(adapter);
    }

    @Override
    public void showTeacherCircleRank(TeacherCircleRankBean infoBean) {
        if (infoBean.getData() == null || infoBean.getData().size() == 0) {
            return;
        }
        RankDetailAdapter adapter = new RankDetailAdapter(this, 1, infoBean.getData(), null, null, null);
        recycler.setAdapter(adapter);
    }

    @Override
    public void showHomeWorkRank(HomeWorkRankBean infoBean) {
        if (infoBean.getData() == null || infoBean.getData().size() == 0) {
            return;
        }
        RankDetailAdapter adapter = new RankDetailAdapter(this, 3, null, infoBean.getData(), null, null);
        recycler.setAdapter(adapter);
    }

    @Override
    public void showStudentCommentRank(StudentCommentBean infoBean) {
        if (infoBean.getData() == null || infoBean.getData().size() == 0) {
            return;
        }
        RankDetailAdapter adapter = new RankDetailAdapter(this, 4, null, null, null, infoBean.getData());
        recycler.setAdapter(adapter);
    }

    @Override
    public void showTeacherCircleError(String info) {

    }

    @Override
    public void showPhotoError(String info) {

    }

    @Override
    public void showHomeWorkError(String info) {

    }

    @Override
    public void showStudentCommentError(String info) {

    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_img) {
            finish();
        }
    }
}
