/*
 * Shows one teacher's profile, identified by the `teacherId` intent extra. Once the views are
 * bound, the presenter is asked for the details. The result comes back through
 * `showTeacherDetails`, which copies the photo, name, post, teaching years, introduction and
 * teaching idea into the layout.
 */
package com.demo.module_yyt_public.small.dorvimex;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.support.ImageLoader;
import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.small.WebDorviMexDetailsBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;

import dorvimex.DorviMexPresenter;
import dorvimex.DorviMexView;

public class DorviMexDetailsActivity extends BaseActivityNew<DorviMexPresenter> implements DorviMexView {
    public TextView titleView;
    public ImageView teacherImage;
    public TextView teacherName;
    public TextView teacherPost;
    public TextView teacherSeniority;
    public TextView teacherIntroduce;
    public TextView teacherTheory;
    public DorviMexPresenter presenter;

    @Override
    public int getContentView() {
        return R.layout.yyt_function_act_teacher_details;
    }

    @Override
    public void initData() {


    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView = findViewById(R.id.title_tv);
        teacherImage = findViewById(R.id.teacher_img);
        teacherName = findViewById(R.id.teacher_name);
        teacherPost = findViewById(R.id.teacher_post);
        teacherSeniority = findViewById(R.id.teacher_seniority);
        teacherIntroduce = findViewById(R.id.teacher_introduce);
        teacherTheory = findViewById(R.id.teacher_theory);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        titleView.setText("教师详情");
        titleView.setVisibility(View.VISIBLE);
        // When the extra is missing this falls back to 0, and that 0 is still sent to the
        // presenter.
        int teacherId = getIntent().getIntExtra("teacherId",0);
        // This needs `presenter` to be set already by `initPresenter` and every view to be bound
        // above, because the details callback writes straight into those fields.
        presenter.loadDetails(teacherId);

    }

    @Override
    public DorviMexPresenter initPresenter() {
        presenter = new DorviMexPresenter(this);
        return presenter;
    }

    public void onViewClicked(View view) {
        finish();

    }

    @Override
    public void showTeacherDetails(WebDorviMexDetailsBean webDorviMexDetailsBean) {
        // The photo loads through the shared image helper with a default head picture, so a
        // teacher without a picture still shows an avatar.
        ImageLoader.loadWithDefaultHead(this,webDorviMexDetailsBean.getData().getTeacherPicture(),teacherImage);
        teacherName.setText(webDorviMexDetailsBean.getData().getTeacherName());
        teacherPost.setText(webDorviMexDetailsBean.getData().getTeacherPost());
        // The seniority number is turned into a labelled string before display. For example, a
        // seniority of 5 shows as "5年教龄".
        teacherSeniority.setText(webDorviMexDetailsBean.getData().getSeniority()+"年教龄");
        teacherIntroduce.setText(webDorviMexDetailsBean.getData().getTeacherSimple());
        teacherTheory.setText(webDorviMexDetailsBean.getData().getTeacherIdea());
    }
}
