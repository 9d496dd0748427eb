/*
 * Shows a teacher's details. initView binds the text views, reads the "empId" intent extra and
 * asks TeacherLinkmanPresenter for the details. The presenter later calls showTeacherDetail with
 * the result, which fills in the name, sex, phone and class views. The presenter field is assigned
 * in initPresenter and used in initView, so it depends on initPresenter being called first.
 */
package com.dalderen.family.ui.linkman;

import com.dalderen.family.R;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalderen.family.bean.TeacherDetil;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import teacherlinkman.TeacherLinkmanPresenter;
import teacherlinkman.TeacherLinkmanView;

public class TeacherLinkmanActivity extends BaseActivityNew<TeacherLinkmanPresenter> implements TeacherLinkmanView {
    public TextView titleTv, teacherName, teacherSex, teacherPhone, teacherClass;
    public TeacherLinkmanPresenter presenter;
    public String empId;

    @Override
    public TeacherLinkmanPresenter initPresenter() {
        presenter = new TeacherLinkmanPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_fami_act_teacher_linkman;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        teacherName = findViewById(R.id.teacher_name);
        teacherSex = findViewById(R.id.teacher_sex);
        teacherPhone = findViewById(R.id.teacher_phone);
        teacherClass = findViewById(R.id.teacher_class);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.del_btn).setOnClickListener(this::onViewClicked);

        titleTv.setText("详情");
        titleTv.setVisibility(View.VISIBLE);
        empId = getIntent().getStringExtra("empId");
        // The request is sent once per view setup; if the extra is missing, empId is null and is
        // passed on unchanged.
        presenter.getTeacherDetail(empId);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_img) {
            finish();
        }
    }

    @Override
    public void showTeacherDetail(TeacherDetil teacherDetil) {
        if (teacherDetil.getData() != null) {
            TeacherDetil.DataBean data = teacherDetil.getData();
            if (data != null) {
                teacherName.setText(StringUtils.nullToEmpty(data.getEmpName()));
                // Sex "0" shows the female label; any other value, null included, shows the male
                // label.
                if ("0".equals(data.getSex()))
                    teacherSex.setText("女");
                else
                    teacherSex.setText("男");
            }
            teacherPhone.setText(StringUtils.nullToEmpty(data.getMobilePhone()));
            teacherClass.setText(StringUtils.nullToEmpty(data.getClassName()));

        }
    }

    @Override
    public void initData() {
    }
}
