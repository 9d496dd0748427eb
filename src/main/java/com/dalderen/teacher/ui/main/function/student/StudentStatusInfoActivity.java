/*
 * Shows the details of one student, fetched through StudentStatusInfoPresenter by the "id" extra,
 * which is 0 if absent. initView calls loadInfo on the presenter field that initPresenter sets, so
 * initPresenter must run first. On success, showStudentInfo fills the name, sex, age, class and
 * come_date views from the first data record. On failure, showError only reveals the error view.
 */
package com.dalderen.teacher.ui.main.function.student;

import com.dalderen.teacher.R;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.teacher.bean.StudentStatusInfoBean;

import pq.StudentStatusInfoPresenter;
import pq.StudentStatusInfoView;

public class StudentStatusInfoActivity extends BaseActivity<StudentStatusInfoPresenter> implements StudentStatusInfoView {

    public TextView errorMsg;
    public TextView titleTv;
    public TextView userName;
    public TextView sex;
    public TextView nl;
    public TextView className;
    public TextView rx;
    public StudentStatusInfoPresenter studentStatusInfoPresenter;

    @Override
    public StudentStatusInfoPresenter initPresenter() {
        return studentStatusInfoPresenter = new StudentStatusInfoPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        errorMsg = (TextView) findViewById(R.id.errorMsg);
        titleTv = (TextView) findViewById(R.id.title_tv);
        userName = (TextView) findViewById(R.id.user_name);
        sex = (TextView) findViewById(R.id.sex);
        nl = (TextView) findViewById(R.id.nl);
        className = (TextView) findViewById(R.id.class_name);
        rx = (TextView) findViewById(R.id.rx);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        int id = getIntent().getIntExtra("id", 0);

        titleTv.setText("档案详情");
        titleTv.setVisibility(View.VISIBLE);
        studentStatusInfoPresenter.loadInfo(id);
    }

    @Override
    public void initData() {
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_xuejiguanli_info;
    }

    @Override
    public void showError(String msg) {
        // Only the error view is made visible; the msg text is not displayed.
        errorMsg.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStudentInfo(StudentStatusInfoBean infoBean) {
        // Only the first entry of the data list is shown, so the method expects the list to hold
        // at least one record.
        StudentStatusInfoBean.DataBean dataBean = infoBean.getData().get(0);

        userName.setText(dataBean.getBaby_name());
        // Sex code 1 maps to the first label, and every other value, 0 included, maps to the
        // second.
        sex.setText(dataBean.getSex() == 1 ? "男" : "女");
        // Appending an empty string turns the age into a String, so setText treats it as text.
        nl.setText(dataBean.getAge() + "");
        className.setText(dataBean.getClass_name());
        rx.setText(dataBean.getCome_date());
    }

    public void onViewClicked(View view) {
        finish();
    }
}
