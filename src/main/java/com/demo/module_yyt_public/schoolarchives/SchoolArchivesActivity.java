/*
 * Lists the school archive sections and lets the user into each one based on an approval flag
 * fetched through SchoolArchivesPresenter. initView wires the clicks and starts two loads. The
 * user info result goes to onUserInfoLoaded, which hands it to UserInfoStore. The approval result
 * goes to onApprovalLoaded, which copies it into six int flags and the badge visibilities.
 * onViewClicked reads those flags, so a section whose flag is 1 only logs a waiting message
 * instead of opening its screen; onRestart repeats both loads, and pull-to-refresh repeats the
 * approval load.
 */
package com.demo.module_yyt_public.schoolarchives;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.scholarchives.ApprovalStatusBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.UserInfoMsgBean;
import com.dalderen.lib_yyt_commonRes.utils.UserInfoStore;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.core.MainApplication;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SchoolArchivesActivity extends BaseActivity<SchoolArchivesPresenter> implements SchoolArchivesView, OnRefreshListener {

    public TextView leftTv;
    public TextView titleTv;
    public TextView approvalStatus;
    public TextView jobTitleStatus;
    public TextView teachingSituationStatus;
    public TextView jobPositionStatus;
    public TextView familySituationStatus;
    public TextView otherStatus;
    public SmartRefreshLayout smartRefreshLayout;
    /**
     * Assigned in initPresenter and used by initView, onRestart and onRefresh, so initPresenter
     * must run before any of them.
     */
    public SchoolArchivesPresenter presenter;
    public ApprovalStatusBean.DataBean dataBean;
    /**
     * Copies of pack1 to pack6 from the last approval response, read by onViewClicked; they stay 0
     * until the first response arrives, so every section opens until then.
     */
    public int cultureFlag, jobTitleFlag, teachingFlag, jobPositionFlag, familyFlag, otherFlag;

    @Override
    public SchoolArchivesPresenter initPresenter() {
        presenter = new SchoolArchivesPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_function_act_school_archives_index;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        leftTv = findViewById(R.id.left_tv);
        titleTv = findViewById(R.id.title_tv);
        approvalStatus = findViewById(R.id.approval_status);
        jobTitleStatus = findViewById(R.id.job_title_status);
        teachingSituationStatus = findViewById(R.id.teaching_situation_status);
        jobPositionStatus = findViewById(R.id.job_position_status);
        familySituationStatus = findViewById(R.id.family_situation_status);
        otherStatus = findViewById(R.id.other_status);
        smartRefreshLayout = findViewById(R.id.smart_view);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.basis_rl).setOnClickListener(this::onViewClicked);
        findViewById(R.id.culture_rl).setOnClickListener(this::onViewClicked);
        findViewById(R.id.job_title_rl).setOnClickListener(this::onViewClicked);
        findViewById(R.id.teaching_situation_rl).setOnClickListener(this::onViewClicked);
        findViewById(R.id.job_position_rl).setOnClickListener(this::onViewClicked);
        findViewById(R.id.family_situation_rl).setOnClickListener(this::onViewClicked);
        findViewById(R.id.other_rl).setOnClickListener(this::onViewClicked);
        // The school id comes from the application's app bean, and the loaded user info arrives in
        // onUserInfoLoaded.
        presenter.loadUserInfo(MainApplication.Companion.getInstance().getAppBean().getSchoolId());
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("校内档案资料");
        presenter.loadApprovalStatus();
        smartRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads both when the user comes back to this screen, so flags and badges reflect any
        // section submitted in the meantime.
        presenter.loadApprovalStatus();
        presenter.loadUserInfo(MainApplication.Companion.getInstance().getAppBean().getSchoolId());
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Only the approval status is reloaded on pull; user info is reloaded only in initView and
        // onRestart.
        presenter.loadApprovalStatus();
    }

    @Override
    public void onApprovalLoaded(ApprovalStatusBean approvalStatusBean) {
        // Ends the refresh indicator before reading the data; onApprovalError does the same, so
        // the indicator stops on both paths.
        smartRefreshLayout.finishRefresh();
        dataBean = approvalStatusBean.getData();
        cultureFlag = dataBean.getPack1();
        jobTitleFlag = dataBean.getPack2();
        teachingFlag = dataBean.getPack3();
        jobPositionFlag = dataBean.getPack4();
        familyFlag = dataBean.getPack5();
        otherFlag = dataBean.getPack6();

        // Each badge is shown only for the value 1; any other value, such as 0 or 2, makes it
        // INVISIBLE, which keeps its layout space. For example, pack3 = 1 shows the teaching badge
        // and also blocks the teaching row in onViewClicked.
        approvalStatus.setVisibility(dataBean.getPack1() == 1 ? View.VISIBLE : View.INVISIBLE);
        jobTitleStatus.setVisibility(dataBean.getPack2() == 1 ? View.VISIBLE : View.INVISIBLE);
        teachingSituationStatus.setVisibility(dataBean.getPack3() == 1 ? View.VISIBLE : View.INVISIBLE);
        jobPositionStatus.setVisibility(dataBean.getPack4() == 1 ? View.VISIBLE : View.INVISIBLE);
        familySituationStatus.setVisibility(dataBean.getPack5() == 1 ? View.VISIBLE : View.INVISIBLE);
        otherStatus.setVisibility(dataBean.getPack6() == 1 ? View.VISIBLE : View.INVISIBLE);

    }

    @Override
    public void onApprovalError(String e) {
        smartRefreshLayout.finishRefresh();
        // Only the message is passed on; the flags keep their previous values, so the gating stays
        // as it was last loaded.
        ToastUtil.logDebug(e);
    }

    @Override
    public void onUserInfoLoaded(UserInfoMsgBean userInfo) {
        // Stores the loaded user info through UserInfoStore; nothing else on this screen reads it.
        UserInfoStore.saveUserInfo(userInfo);
    }

    /**
     * Dispatches by view id. The basis row has no flag and always opens. Each of the other six
     * rows opens its screen only when its matching flag is not 1.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();

        } else if (id == R.id.basis_rl) {
            Intent intent = new Intent(this, BasisMsgActivity.class);
            jump(intent, false);

        } else if (id == R.id.culture_rl) {
            // Flag 1 blocks entry and only passes the message to ToastUtil.logDebug; any other
            // value opens the section.
            if (cultureFlag == 1) {
                ToastUtil.logDebug("审核中,请稍后");
            } else {
                Intent intent = new Intent(this, CultureStandardActivity.class);
                jump(intent, false);
            }

        } else if (id == R.id.job_title_rl) {
            if (jobTitleFlag == 1) {
                ToastUtil.logDebug("审核中,请稍后");
            } else {
                Intent intent = new Intent(this, JobMsgActivity.class);
                jump(intent, false);
            }

        } else if (id == R.id.teaching_situation_rl) {
            if (teachingFlag == 1) {
                ToastUtil.logDebug("审核中,请稍后");
            } else {
                Intent intent = new Intent(this, TeachingSituationActivity.class);
                jump(intent, false);
            }

        } else if (id == R.id.job_position_rl) {
            if (jobPositionFlag == 1) {
                ToastUtil.logDebug("审核中,请稍后");
            } else {
                Intent intent = new Intent(this, JobPositionActivity.class);
                jump(intent, false);
            }

        } else if (id == R.id.family_situation_rl) {
            if (familyFlag == 1) {
                ToastUtil.logDebug("审核中,请稍后");
            } else {
                Intent intent = new Intent(this, FamilySituationActivity.class);
                jump(intent, false);
            }

        } else if (id == R.id.other_rl) {
            if (otherFlag == 1) {
                ToastUtil.logDebug("审核中,请稍后");
            } else {
                Intent intent = new Intent(this, OtherMsgActivity.class);
                jump(intent, false);
            }
        }
    }
}
