/*
 * Shows a read-only summary of a staff member's basic record. initView asks the presenter for part
 * 0, and onPartInfoLoaded copies the employee number, entry and confirmation dates, work status
 * and staffing type into text views. Department and position come from the application bean rather
 * than from the part data. When the activity is shown again, onRestart refetches approval status
 * and user info, and onUserInfoLoaded stores the info and rewrites department and position. The
 * back arrow only finishes the activity.
 */
package com.demo.module_yyt_public.schoolarchives;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.core.MainApplication;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.post.SubmitUserMsgPostJson;
import com.demo.module_yyt_public.bean.scholarchives.PartInfoBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.UserInfoMsgBean;
import com.dalderen.lib_yyt_commonRes.utils.UserInfoStore;

public class BasisMsgActivity extends BaseActivity<SchoolArchivesPresenter> implements SchoolArchivesView, OnRefreshListener {

    public SchoolArchivesPresenter presenter;
    public TextView title, num, mainDepartmentName, otherDepartmentName, mainJobName, otherJobName, workStatus, entryTime, turnPositiveTime, authorized;

    @Override
    public SchoolArchivesPresenter initPresenter() {
        // Also keeps the presenter in the field, so the load calls in this class can use it
        // without going through the base class.
        return presenter = new SchoolArchivesPresenter(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getContentView() {
        return R.layout.yyt_function_act_basis_msg;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title = findViewById(R.id.title_tv);

        num =findViewById(R.id.num_tv);
        mainDepartmentName =findViewById(R.id.main_department_name_tv);
        otherDepartmentName =findViewById(R.id.other_department_name_tv);
        mainJobName =findViewById(R.id.main_job_name_tv);
        otherJobName =findViewById(R.id.other_job_name_tv);
        workStatus =findViewById(R.id.work_status_tv);
        entryTime =findViewById(R.id.entry_time_tv);
        turnPositiveTime =findViewById(R.id.turn_positive_time_tv);
        authorized =findViewById(R.id.authorized_authorized_tv);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);

        title.setVisibility(View.VISIBLE);
        title.setText("基础信息");

        // The views must be bound before this request, because the callback onPartInfoLoaded
        // writes straight into them.
        presenter.loadPartInfo(0);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Runs each time the stopped activity is shown again, so coming back to this page
        // refetches approval status and user info; the school id comes from the application bean.
        presenter.loadApprovalStatus();
        presenter.loadUserInfo(MainApplication.Companion.requireInstance().getAppBean().getSchoolId());
    }

    @Override
    public void onPartInfoLoaded(PartInfoBean data) {
        SubmitUserMsgPostJson basisMsgBean = data.getData();
        num.setText(basisMsgBean.getEmplNo());
        mainDepartmentName.setText(MainApplication.Companion.requireInstance().getAppBean().getDepartmentName());
        mainJobName.setText(MainApplication.Companion.requireInstance().getAppBean().getPosition());
        // Codes other than 0, 1 and 2 leave the status text unchanged; a null code throws a
        // NullPointerException, since a switch on a String dereferences it.
        switch (basisMsgBean.getStateCode()) {
            case "0":
                workStatus.setText("试用期");
                break;
            case "1":
                workStatus.setText("正式工");
                break;
            case "2":
                workStatus.setText("兼职");
                break;
        }
        entryTime.setText(basisMsgBean.getEntryTime());
        turnPositiveTime.setText(basisMsgBean.getOfficialTime());

        // Only the exact string "0" maps to 在编; any other value, including null, shows 招聘, e.g.
        // "1" gives 招聘.
        authorized.setText("0".equals(basisMsgBean.getEmpBz()) ? "在编" : "招聘");
    }

    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout item) {
        presenter.loadPartInfo(0);
    }

    @Override
    public void onUserInfoLoaded(UserInfoMsgBean data) {
        UserInfoStore.saveUserInfo(data);
        // After the store call, department and position are read back from the application bean,
        // not from data directly.
        mainDepartmentName.setText(MainApplication.Companion.requireInstance().getAppBean().getDepartmentName());
        mainJobName.setText(MainApplication.Companion.requireInstance().getAppBean().getPosition());
    }
}
