/*
 * Lists approval notices for the signed-in user in a paged pull-to-refresh list and opens the
 * matching detail screen when a row is tapped. initView wires the refresh and load-more callbacks
 * to the presenter and then starts the first refresh. Every presenter response comes back through
 * showNoticeList, which merges the page into dataList, builds a new adapter and attaches the click
 * handler again. pageNum is the shared state: refresh resets it to 1 and load-more increments it
 * before each request.
 */
package com.dalderen.family.ui.main.index.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.family.R;
import com.dalderen.family.bean.ApprovlaNoticeDataBean;
import com.dalderen.family.ui.main.index.approval.myapproval.ApprovalDetails2Activity;
import com.dalderen.family.ui.main.index.approval.myapproval.ApprovalDetailsActivity;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.XRecyclerViewUtils;

import app.core.MainApplication;
import notice.ApprovalInformPresenter;
import notice.ApprovalInformView;

import java.util.ArrayList;

public class ApprovalInformActivity extends BaseActivity<ApprovalInformPresenter> implements ApprovalInformView {

    public TextView titleView;
    public XRecyclerView recyclerView;
    public ArrayList<ApprovlaNoticeDataBean.DataBean> dataList;
    public ApprovalNoticeAdapter adapter;
    /**
     * Page number of the latest request; 1 means the list is replaced rather than extended.
     */
    public int pageNum;
    public int userId;
    public ApprovalInformPresenter presenter;

    @Override
    public ApprovalInformPresenter initPresenter() {
        presenter = new ApprovalInformPresenter(this);
        return presenter;
    }

    @Override
    public void showToast4(String msg) {
        ConsoleLogUtils.logDebug(msg);
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_fami_base_act_xrecyc;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView = (TextView) findViewById(R.id.title_tv);
        recyclerView = (XRecyclerView) findViewById(R.id.rect_view);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("审批消息");
        userId = MainApplication.Companion.requireInstance().getAppBean().getUser_id();

        XRecyclerViewUtils.setupRecyclerView(recyclerView, new LinearLayoutManager(this));
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                presenter.loadApprovalNotices(userId, pageNum);
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                presenter.loadApprovalNotices(userId, pageNum);
            }
        });
        // A programmatic refresh runs onRefresh, so the first load takes the same path as a pull
        // by the user.
        recyclerView.refresh();
    }

    @Override
    public void initData() {

    }

    @Override
    public void showNoticeList(ApprovlaNoticeDataBean bean) {
        // Both indicators are stopped because this one callback answers refreshes and load-mores
        // alike.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        if (dataList==null){
            dataList = new ArrayList<>();
        }
        if (pageNum==1){
            dataList.clear();
        }
        // Size before appending. For example, after page 1 brought 10 rows, page 2 starts at index
        // 10, and scrolling there keeps the new rows in view after the adapter is replaced.
        int position = dataList.size();
        if (bean!=null&&bean.getData()!=null) {
            // A page with fewer than 10 rows is treated as the last one: if page 2 returns 4 rows,
            // 14 rows are shown and load-more stops.
            if (bean.getData().size()<10){
                recyclerView.setNoMore(true);
            }
            dataList.addAll(bean.getData());

        }else {
            ConsoleLogUtils.logDebug("暂无数据");
        }

        // A new adapter is made on every response, so the click listener below must be set again
        // each time.
        adapter = new ApprovalNoticeAdapter(this, dataList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(position);
        adapter.setOnItemClickListener(new ApprovalNoticeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent;
                // The seven listed types open ApprovalDetails2Activity, and any other string opens
                // ApprovalDetailsActivity. Both screens receive the same extras.
                switch (dataList.get(position).getDatasetType()) {//标识类型
                    case "物品申领":
                    case "物品归还":
                    case "采购":
                    case "报销":
                    case "申购":
                    case "入库":
                    case "物品转移":
                        intent = new Intent(ApprovalInformActivity.this, ApprovalDetails2Activity.class);
                        break;
                    default://如果不属于以上
                        intent = new Intent(ApprovalInformActivity.this, ApprovalDetailsActivity.class);
                        break;
                }
                intent.putExtra("approvalId", dataList.get(position).getProcInstId());
                // The task id is converted to text, while the other ids keep their own types.
                intent.putExtra("TaskId", dataList.get(position).getTaskId()+"");
                intent.putExtra("noticeResult", dataList.get(position).getReadStatus());
                intent.putExtra("noticeId", dataList.get(position).getNoticeId());
                intent.putExtra("type", 0);
                jump(intent, false);
                // Marking the row read locally after the jump hides its unread marker without
                // reloading; the detail screen has already received the old status as
                // noticeResult.
                dataList.get(position).setReadStatus(1);
                adapter.notifyDataSetChanged();

            }
        });
    }

    public void onViewClicked(View view) {
        finish();
    }
}
