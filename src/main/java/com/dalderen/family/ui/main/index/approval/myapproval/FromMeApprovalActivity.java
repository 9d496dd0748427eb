/*
 * Lists the approval requests loaded for the current user id in pages of ten and opens the
 * matching details screen on tap. initView wires an XRecyclerView whose refresh and load-more
 * callbacks ask the presenter for a page. The presenter delivers rows to showMyApprovals, which
 * merges them into dataList, rebinds the adapter and flags the end of the data. The shared pageNo
 * decides whether a result replaces the list or extends it.
 */
package com.dalderen.family.ui.main.index.approval.myapproval;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.approval.MyApprovalListPresenter;
import app.approval.MyApprovalListView;
import app.core.MainApplication;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.family.R;
import com.dalderen.family.bean.MyApprovalListData;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.utils.XRecyclerViewUtils;

import java.util.ArrayList;
import java.util.List;

public class FromMeApprovalActivity extends BaseActivityNew<MyApprovalListPresenter> implements MyApprovalListView {
    public ImageView leftImg, rightImg, rightImg1;
    public TextView leftTv, rightTv, titleTv;
    public View baseLine;
    public RelativeLayout titleRl;
    public XRecyclerView dataView;
    public int pageNo = 1;
    public MyApprovalListPresenter presenter;
    public List<MyApprovalListData.DataBean> dataList;
    public MyApprovalAdapter adapter;
    public int userId;

    @Override
    public void showMyApprovals(MyApprovalListData myApprovalListData) {
        // Both loading indicators are stopped on every result, because the same callback serves
        // refresh and load-more.
        dataView.refreshComplete();
        dataView.loadMoreComplete();
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        // Page 1 comes from onRefresh, so the rows replace the list. Any other page is appended.
        if (pageNo == 1) dataList.clear();
        // i holds the row count before this page, so the scroll below lands on the first new row.
        // After 10 rows and a second page, it scrolls to row 10.
        int i = dataList.size();
        dataList.addAll(myApprovalListData.getData());
        // A short page ends paging. For example, totals of 10, 20 and then 25 rows set noMore
        // after the third load, which returned 5.
        if (myApprovalListData.getData().size() < 10) {
            dataView.setNoMore(true);
        }
        // A new adapter is built on every result, so the click listener must be set again each
        // time.
        adapter = new MyApprovalAdapter(this, dataList);
        dataView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        dataView.scrollToPosition(i);
        adapter.setOnItemClickListener(this::openApprovalDetail);
    }

    @Override
    public MyApprovalListPresenter initPresenter() {
        presenter = new MyApprovalListPresenter(this);
        return presenter;
    }

    public final void openApprovalDetail(int position) {
        // The seven goods-related types listed go to ApprovalDetails2Activity. Every other type
        // goes to ApprovalDetailsActivity.
        boolean isGoodsApproval = false;
        Intent intent = null;
        switch (dataList.get(position).getDatasetType()) {
            case "采购":
            case "报销":
            case "入库":
            case "申购":
            case "物品归还":
            case "物品转移":
            case "物品申领":
                isGoodsApproval = true;
                intent = new Intent(this, ApprovalDetails2Activity.class);
                break;
            default:
                break;
        }
        if (!isGoodsApproval) intent = new Intent(this, ApprovalDetailsActivity.class);//普通审批
        intent.putExtra("approvalId", dataList.get(position).getProcInstId());
        // The task id is turned into a string by concatenation, because ApprovalDetailsActivity
        // reads it with getStringExtra.
        intent.putExtra("TaskId", dataList.get(position).getTaskId() + "");
        jump(intent, false);
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_fami_act_list_view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        leftTv = findViewById(R.id.left_tv);
        leftImg = findViewById(R.id.left_img);
        titleTv = findViewById(R.id.title_tv);
        rightTv = findViewById(R.id.right_tv);
        rightImg = findViewById(R.id.right_img);
        rightImg1 = findViewById(R.id.right_img1);
        baseLine = findViewById(R.id.base_line);
        titleRl = findViewById(R.id.title_rl);
        dataView = findViewById(R.id.data_view);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        titleTv.setText("我发起的");
        userId = MainApplication.Companion.getInstance().getAppBean().getUser_id();
        titleTv.setVisibility(View.VISIBLE);

        // 初始化XRecyclerView
        XRecyclerViewUtils.setupRecyclerView(dataView, new LinearLayoutManager(this));
        dataView.refreshComplete();
        dataView.loadMoreComplete();

        dataView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                presenter.loadMyApprovals(userId, pageNo);
            }

            @Override
            public void onLoadMore() {
                // Derived from the rows already shown, ten per page, so a load that gives no
                // response is requested again on the next scroll.
                pageNo = (dataList == null ? 0 : dataList.size()) / 10 + 1;
                presenter.loadMyApprovals(userId, pageNo);
            }
        });
        // Called after the loading listener is set, so its onRefresh performs the first load with
        // pageNo 1.
        dataView.refresh();
    }

    public void onViewClicked(View v) {
        finish();
    }

    @Override
    public void initData() {

    }
}
