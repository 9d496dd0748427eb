/*
 * Shows either the apply or the approve variant of the approval screen, decided by the
 * "IsApproval" intent extra, and fills a list of entries for the current school and the "TypeId"
 * extra. initView reads the extras, sets layout visibility, then asks the presenter to load the
 * list. The presenter answers through showList, which builds the adapter. initView uses the
 * presenter field, so initPresenter must already have set it.
 */
package com.dalderen.teacher.ui.main.function.approval;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.IndexSectionAdapter;
import app.core.MainApplication;
import app.support.AppConstants;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.SecondMenuBeans;
import approval.ApprovalPresenter;
import approval.ApprovalView;

public class ApprovalActivity extends BaseActivityNew<ApprovalPresenter> implements ApprovalView {

    public TextView titleTv;
    public RecyclerView approvalList;
    public LinearLayout approvalLayout;
    public LinearLayout tempLayout;

    public ApprovalPresenter presenter;
    public int typeId;
    public IndexSectionAdapter adapter;

    @Override
    public ApprovalPresenter initPresenter() {
        presenter = new ApprovalPresenter(this);
        return presenter;
    }

    @Override
    public void initData() {

    }

    @Override
    public void showList(SecondMenuBeans list) {
        //初始化 recyclerView 的列表
        approvalList.setLayoutManager(new LinearLayoutManager(ApprovalActivity.this));
        adapter = new IndexSectionAdapter(ApprovalActivity.this, list.getData(),this);
        approvalList.setAdapter(adapter);
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_approval;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = (TextView) findViewById(R.id.title_tv);
        approvalList = (RecyclerView) findViewById(R.id.approval_xrv);
        approvalLayout = (LinearLayout) findViewById(R.id.approval_ll);
        tempLayout = (LinearLayout) findViewById(R.id.temp_ll2);
        // The back arrow is the only click handled here, and it just closes the screen.
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        titleTv.setVisibility(View.VISIBLE);
        //判断是申请还是审批 显示的布局
        if (getIntent().getBooleanExtra("IsApproval",false)) {
            approvalLayout.setVisibility(View.VISIBLE);
            //LEVEL 为 3 时才显示 temp_ll2 布局
            if ("3".equals(MainApplication.Companion.getInstance().getAppBean().getLEVEL())){
                tempLayout.setVisibility(View.VISIBLE);
            }else {
                tempLayout.setVisibility(View.GONE);
            }
        }else {
            // In the apply variant only approvalLayout is hidden; tempLayout keeps whatever
            // visibility the layout file gives it.
            approvalLayout.setVisibility(View.GONE);
        }

        titleTv.setText(StringUtils.nullToEmpty(getIntent().getStringExtra(AppConstants.extraTitleKey)));
        // A missing "TypeId" extra falls back to 0, which is then sent to the presenter as is.
        typeId = getIntent().getIntExtra("TypeId",0);

        //拿到学校id 据此拿到页面需要渲染的列表数据
        presenter.loadApprovalList(MainApplication.Companion.getInstance().getAppBean().getSchoolId(), typeId);
    }


    public void onViewClicked(View view) {
        this.finish();
    }

}
