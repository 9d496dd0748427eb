/*
 * Shows a screen of second-level approval menus. It reads the menu type, the title and an approval
 * flag from the launching intent, then asks the presenter to load menus for the current user's
 * school and that type. The presenter answers through showMenus, which fills the recycler with the
 * returned sections. The flag only toggles the approval_ll block. The back icon closes the screen,
 * and the temp_ll2 row opens the from-me approval screen.
 */
package com.dalderen.family.ui.main.index.approval;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.family.R;
import com.dalderen.family.bean.SecondMenuBeans;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import app.adapter.IndexSectionAdapter;
import app.family.net.AppPaths;
import app.core.MainApplication;
import app.task.Router;
import app.secondmenu.SecondMenuPresenter;
import app.secondmenu.SecondMenuView;

/**
 * 审批
 */
public class ApprovalActivity extends BaseActivityNew<SecondMenuPresenter> implements SecondMenuView {
    public RecyclerView approvalRecycler;
    public TextView titleTv;
    public int typeId;

    public LinearLayout approvalLayout;
    public SecondMenuPresenter presenter;


    @Override
    public void initData() {

    }

    /**
     * The presenter is kept in a field as well as returned, because initView later calls loadMenus
     * on that field.
     */
    @Override
    public SecondMenuPresenter initPresenter() {
        presenter = new SecondMenuPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_fami_act_approval;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = (TextView) findViewById(R.id.title_tv);
        approvalRecycler = (RecyclerView) findViewById(R.id.approval_xrv);
        approvalLayout = (LinearLayout) findViewById(R.id.approval_ll);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.temp_ll2).setOnClickListener(this::onViewClicked);

        titleTv.setVisibility(View.VISIBLE);
        // A missing TypeId extra yields 0, which is passed to loadMenus unchanged.
        typeId = getIntent().getIntExtra("TypeId", 0);
        if (getIntent().getBooleanExtra("IsApproval", false)) {
            approvalLayout.setVisibility(View.VISIBLE);
        } else {
            approvalLayout.setVisibility(View.GONE);
        }
        // A missing title extra becomes empty text instead of null.
        titleTv.setText(StringUtils.nullToEmpty(getIntent().getStringExtra(AppPaths.extraTitleKey)));
        presenter.loadMenus(MainApplication.Companion.getInstance().getAppBean().getSchoolId(), typeId);
    }


    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.temp_ll2) {
            // Routes by path string and sets the integer extra approvalType to 1501 for the target
            // screen.
            Router.getInstance().build("/myapproval/FromMeApprovalActivity")
                    .withInt("approvalType", 1501).navigation(this);
        }
    }

    @Override
    public void showMenus(SecondMenuBeans secondMenuBeans) {
        // Each result replaces the adapter with a new IndexSectionAdapter built from the returned
        // data, so earlier sections are dropped.
        approvalRecycler.setAdapter(new IndexSectionAdapter(this, secondMenuBeans.getData(), this));
    }
}
