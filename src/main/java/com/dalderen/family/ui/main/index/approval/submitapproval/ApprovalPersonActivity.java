/*
 * Lets the user pick approvers from a pull-to-refresh list and returns the picks to the caller.
 * initView wires the title bar, reads the intent's action and classId, takes schoolId from the
 * application bean and registers a refresh listener that asks ApprovalPersonPresenter to load
 * persons. Calling refresh() then starts that first load. The presenter answers through
 * showPersons, which builds an ApprovalPersonAdapter over the loaded list, and a tap on a check
 * icon flips that person's flag. The confirm button collects the flagged persons, sends them back
 * as JSON and finishes.
 */
package com.dalderen.family.ui.main.index.approval.submitapproval;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.MainApplication;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.family.R;
import com.dalderen.teacher.bean.ApprovalPersonBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.utils.XRecyclerViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ApprovalPersonActivity extends BaseActivityNew<ApprovalPersonPresenter> implements ApprovalPersonView {

    public ApprovalPersonPresenter presenter;
    public TextView rightText;
    public TextView titleText;
    public XRecyclerView recyclerView;
    public ApprovalPersonAdapter adapter;
    public List personList;
    public List selectedList;
    public String action;
    public List userClassList;
    public int schoolId;
    public int classId;

    @Override
    public int getContentView() {
        return R.layout.yyt_base_no_title_act_list_layout;
    }

    public void OnClickView(View v) {
        int id = v.getId();
        if (id == R.id.left_img) {
            this.finish();
        } else if (id == R.id.right_tv) {
            // The launching intent is reused as the result, so the caller gets back its own extras
            // plus "data". That extra is a JSON array of the selected DataBean objects, and "[]"
            // when nothing is ticked or nothing has loaded.
            Intent data = getIntent();
            //这里用某个实体存放选择的list
            selectedList = new ArrayList();
            if (personList != null) {
                for (int i = 0; i < personList.size(); i++) {
                    if (((ApprovalPersonBean.DataBean) personList.get(i)).isClcik()) {
                        selectedList.add((ApprovalPersonBean.DataBean) personList.get(i));
                    }
                }
            }
            data.putExtra("data", new Gson().toJson(selectedList));
            // The result code tells the caller which request this was: action "code" returns 101,
            // and any other action, including none, returns 102.
            if ("code".equals(action)) {
                setResult(101, data);
            } else {
                setResult(102, data);
            }
            this.finish();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        rightText = findViewById(R.id.right_tv);
        titleText = findViewById(R.id.title_tv);
        recyclerView = findViewById(R.id.rect_view);
        findViewById(R.id.left_img).setOnClickListener(this::OnClickView);
        findViewById(R.id.right_tv).setOnClickListener(this::OnClickView);
        action = getIntent().getAction();
        // Without a classId extra the class id is 0, and 0 is what the load sends.
        classId = getIntent().getIntExtra("classId", 0);
        XRecyclerViewUtils.setupRecyclerView(recyclerView,new LinearLayoutManager(this));
        titleText.setText("选择审批人");
        rightText.setText("确定");
        titleText.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.VISIBLE);

        schoolId = MainApplication.Companion.requireInstance().getAppBean().getSchoolId();
        userClassList = MainApplication.Companion.requireInstance().getAppBean().getUserClassList();
        if (userClassList == null) userClassList = new ArrayList();
        // The list comes from a single request, so paging is turned off and onLoadMore does
        // nothing. Only pull-to-refresh reloads.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                presenter.loadPersons(schoolId,classId);
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Must come after setLoadingListener, because refresh() triggers onRefresh and that
        // performs the initial load.
        recyclerView.refresh();
    }

    /**
     * Selection state lives in each DataBean's flag inside personList, not in the adapter.
     * Flipping the flag and notifying the adapter rebinds every row so the check icons match. A
     * row shown unticked becomes ticked after one tap and unticked again after a second.
     */
    public final void toggleSelection(int position, boolean clcik) {
        ApprovalPersonBean.DataBean dataBean = (ApprovalPersonBean.DataBean) personList.get(position);
        if (dataBean.isClcik()) {
            dataBean.setClcik(false);
        } else {
            dataBean.setClcik(true);
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public ApprovalPersonPresenter initPresenter() {
        presenter = new ApprovalPersonPresenter(this);
        return presenter;
    }

    @Override
    public void showPersons(ApprovalPersonBean personBean) {
        // Stops the pull-to-refresh indicator first; the presenter calls this for empty results as
        // well.
        recyclerView.refreshComplete();
        // Each load replaces both the list and the adapter, so ticks made before a pull-to-refresh
        // are dropped unless the loaded beans already carry the flag.
        personList = personBean.getData();
        adapter = new ApprovalPersonAdapter(this, personList);
        recyclerView.setAdapter(adapter);
        adapter.setOnCheckChangeListener((position, isClick) -> {
            toggleSelection(position, isClick);
        });
    }

}
