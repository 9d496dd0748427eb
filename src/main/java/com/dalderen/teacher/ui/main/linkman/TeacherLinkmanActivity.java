/*
 * Shows one staff member's details and lets users with the right flags change that person's role
 * or class. initView reads empId from the intent and asks the presenter for the details, while
 * initData asks for the list of roles; the presenter answers through the TeacherLinkmanView
 * callbacks. onTeacherDetailLoaded stores classId and the two permission flags that onViewClicked
 * checks, and onTeacherDepartmentLoaded builds the role picker. A picked role is sent to the
 * presenter, and the label changes only after onStatusUpdated reports status 200.
 */
package com.dalderen.teacher.ui.main.linkman;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.StatusBean;
import com.dalderen.teacher.bean.TeacherDepBean;
import com.dalderen.teacher.bean.TeacherDetil;

import java.util.ArrayList;
import java.util.List;

import app.callback2.IntTripleListener;
import app.callback2.ViewIntListener;

public class TeacherLinkmanActivity extends BaseActivityNew<LinkmanPresenter> implements TeacherLinkmanView {

    public TextView titleTv;
    public TextView nameTv;
    public TextView sexTv;
    public TextView phoneTv;
    public TextView classTv;
    public LinearLayout classLayout;
    public TextView depTv;
    public LinkmanPresenter presenter;
    /**
     * Stays 0 when the intent has no "empId" extra.
     */
    public int empId;
    /**
     * Null until the role list arrives, so role taps before then do nothing.
     */
    public pickerdialog.OptionPickerDialog picker;
    /**
     * Holds the picked role name until onStatusUpdated confirms the update.
     */
    public String selectedRole;
    public String classId;
    public String roleName;
    /**
     * Both flags must be 1 for edits to be allowed; they stay 0 until the details load, so taps
     * before then are refused.
     */
    public int classManager;
    public int beManager;

    @Override
    public LinkmanPresenter initPresenter() {
        presenter = new LinkmanPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_teacher_linkman;
    }

    @Override
    public void initData() {
        presenter.loadTeacherDepartments();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        nameTv = findViewById(R.id.teacher_name);
        sexTv = findViewById(R.id.teacher_sex);
        phoneTv = findViewById(R.id.teacher_phone);
        classTv = findViewById(R.id.teacher_class);
        classLayout = findViewById(R.id.ll_teacher_class);
        depTv = findViewById(R.id.tv_current_dep);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.del_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_current_dep).setOnClickListener(this::onViewClicked);
        findViewById(R.id.ll_teacher_class).setOnClickListener(this::onViewClicked);
        titleTv.setText("详情");
        titleTv.setVisibility(View.VISIBLE);
        // Details are requested as soon as empId is known, and the result arrives in
        // onTeacherDetailLoaded.
        empId = getIntent().getIntExtra("empId", 0);
        presenter.loadTeacherDetail(String.valueOf(empId));
    }

    @Override
    public void onTeacherDetailLoaded(TeacherDetil bean) {
        classId = bean.getData().getClassId();
        roleName = bean.getData().getRoleName();
        classManager = bean.getData().getClassManager();
        beManager = bean.getData().getBeManager();
        roleName = bean.getData().getRoleName();
        LogUtils.e("============:" + bean.getData().getClassId());
        LogUtils.e("============:" + bean.getData().getClassName());
        LogUtils.e("============:" + bean.getData().getRoleName());

        TeacherDetil.DataBean data = bean.getData();
        if (data != null) {
            nameTv.setText(StringUtils.nullToEmpty(data.getEmpName()));
            // Sex "0" shows as female; any other value, null included, shows as male.
            if ("0".equals(data.getSex())) {
                sexTv.setText("女");
            } else {
                sexTv.setText("男");
            }
        }
        depTv.setText(bean.getData().getRoleName());
        phoneTv.setText(StringUtils.nullToEmpty(data.getMobilePhone()));
        classTv.setText(StringUtils.nullToEmpty(data.getClassName()));
    }

    @Override
    public void onTeacherDepartmentLoaded(TeacherDepBean bean) {
        // roles is filled in the same order as depts, so a picker index maps straight to a depts
        // entry.
        List<String> roles = new ArrayList<>();
        List<TeacherDepBean.DataDTO> depts = bean.getData();
        for (int i = 0; i < depts.size(); i++) {
            roles.add(depts.get(i).getRoleName());
        }
        picker = new pickerbuilder.PickerBuilder(TeacherLinkmanActivity.this, new ViewIntListener() {
            @Override
            public void onViewEvent(int options1, int option2, int options3, View v) {
                // options1 indexes both roles and depts; the other two indices are not read.
                selectedRole = depts.get(options1).getRoleName();
                LogUtils.e("岗位名称:" + empId + "    " + depts.get(options1).getRoleId() + "    " + depts.get(options1).getRoleName());
                // empId and the role id go to the presenter as strings; depTv does not change
                // until the status comes back.
                presenter.updateTeacherInfo("" + empId, "" + depts.get(options1).getRoleId());
            }
        }).setCancelable(true)
                .setDialogStyle(false)
                .setSelectOption(0).setOptionChangeListener(new IntTripleListener() {
                    @Override
                    public void onIndexChanged(int options1, int options2, int options3) {
                        // 滑动时不做处理
                    }
                }).build();
        picker.setOptions(roles);
    }

    @Override
    public void onStatusUpdated(StatusBean bean) {
        // Any status other than 200 leaves depTv showing the old role.
        if (bean.getStatus() == 200) {
            depTv.setText(selectedRole);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 is the one onViewClicked passes when it opens
        // TeacherClassUpdateActivity.
        super.onActivityResult(requestCode, resultCode, data);
        // 如果是编辑修改界面返回的,如果修改成果就刷新 当前界面的数据信息
        if (requestCode == 100 && resultCode == 200) {
            LogUtils.e("===============" + empId);
            // Reloading sets classId, roleName and both permission flags again from the fresh
            // details.
            presenter.loadTeacherDetail("" + empId);
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // Back closes the screen; the delete button is wired but does nothing.
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.del_btn) {
            // 不删除
        } else if (id == R.id.tv_current_dep) {
            // Only beManager 1 may pick a role, and the picker must also be built and hidden or
            // the tap does nothing; without the flag, only a debug log is written.
            if (beManager == 1) {   // 表示有教职工的管理权限
                if (picker != null && !picker.isShowing()) {
                    picker.show();
                }
            } else {
                ConsoleLogUtils.logDebug("您没有教职工管理权限");
            }
        } else if (id == R.id.ll_teacher_class) {
            if (classManager == 1) {
                // The class editor gets classId, plus empId as a string under "emplId"; request
                // code 100 brings its result back to onActivityResult.
                Intent intent = new Intent(TeacherLinkmanActivity.this, TeacherClassUpdateActivity.class);
                intent.putExtra("classId", classId);
                intent.putExtra("emplId", "" + empId);
                LogUtils.e("==================" + empId);
                startActivityForResult(intent, 100);
            } else {
                ConsoleLogUtils.logDebug("您没有班级管理权限");
            }
        }
    }
}
