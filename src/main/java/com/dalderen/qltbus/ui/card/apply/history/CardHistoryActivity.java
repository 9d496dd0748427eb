/*
 * Lists card history records with pull-to-refresh and paged load-more. initView reads the title
 * and type from the intent and takes the company, employee and school ids from the app bean. It
 * then registers a loading listener that requests a page through the presenter and starts the
 * first refresh. showApprovalList merges each response into dataList according to the current
 * page. It creates the adapter once, and a row tap opens CardHistoryDetailsActivity for that row's
 * id.
 */
package com.dalderen.qltbus.ui.card.apply.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.bean.UserInfoMsgBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.ApprovalCardListBean;
import com.dalderen.qltbus.bean.ApprovalReturnCardHistoryBean;
import com.dalderen.qltbus.ui.card.apply.apprydetails.CardHistoryDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.ApprovalHistoryAdapter;
import approval.ApprovalHistoryPresenter;
import approval.ApprovalHistoryView;
import app.core.MainApplication;
import app.support.AppConstants;

/**
 * @title :历史记录
 */
public class CardHistoryActivity extends BaseActivityNew<ApprovalHistoryPresenter> implements ApprovalHistoryView {

    public XRecyclerView listView;
    public TextView titleView;
    /**
     * Raw list of ApprovalCardListBean.DataBeanX.DataBean rows shared with the adapter, so it is
     * cleared and refilled in place rather than replaced.
     */
    public List dataList;
    public ApprovalHistoryAdapter listAdapter;
    /**
     * Page of the latest request: set to 1 on refresh and incremented before each load-more, so
     * showApprovalList can tell which page a response belongs to.
     */
    public int page;
    public ApprovalHistoryPresenter presenter;
    public int type;
    public int status;
    public String filterKey;
    public int empId;
    public int companyId;
    public int schoolId;

    @Override
    public ApprovalHistoryPresenter initPresenter() {
        presenter = new ApprovalHistoryPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_base_no_title_act_list_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView = findViewById(R.id.title_tv);
        listView = findViewById(R.id.rect_view);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);

        type = getIntent().getIntExtra("type", 0);
        titleView.setText(getIntent().getStringExtra(AppConstants.extraTitleKey));
        titleView.setVisibility(View.VISIBLE);

        MainApplication.Companion companion = MainApplication.Companion;
        companyId = ((UserInfoMsgBean.DataBean.CompanyListBean) companion.getInstance().getAppBean().getCompanyList().get(0)).getId(); //公司id
        empId = companion.getInstance().getAppBean().getEmpId(); //用户id
        schoolId= companion.getInstance().getAppBean().getSchoolId();
        listView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page=1;
                presenter.loadCardList(empId, companyId,schoolId , page);
            }

            @Override
            public void onLoadMore() {
                page++;
                presenter.loadCardList(empId, companyId,schoolId , page);
            }
        });
        // Starts the first load through the listener's onRefresh, which sets page to 1.
        listView.refresh();

    }

    @Override
    public void showApprovalList(ApprovalCardListBean approvalListBean) {

        // Both loading indicators are ended on every response, whichever action started the
        // request.
        listView.refreshComplete();
        listView.loadMoreComplete();

        List<ApprovalCardListBean.DataBeanX.DataBean> data = approvalListBean.getData().getData();

        // Page 1 replaces the contents of dataList, while any later page appends to it.
        if (page == 1) {
            if (dataList == null) {
                dataList = new ArrayList<>();
            } else {
                dataList.clear();
            }

            if (data == null || data.size() == 0) {
                ConsoleLogUtils.logDebug(getString(R.string.string_NoData));
                // An empty first page still notifies an existing adapter so old rows vanish; on
                // the first response there is no adapter yet, and none is built.
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                }
                return;
            }
            dataList.addAll(data);
        } else {
            // An empty later page appends nothing and returns early, leaving page at its
            // incremented value.
            if (data == null || data.size() == 0) {
                ConsoleLogUtils.logDebug(getString(R.string.list_NoMoreData));
                return;
            }
            // Fewer than 10 items marks the last page. For example, page 3 returning 7 items
            // appends them and disables load-more, while 10 or more keeps it enabled.
            if (data.size() < 10) {
                listView.setNoMore(true);
                ConsoleLogUtils.logDebug(getString(R.string.list_NoMoreData));
            } else {
                listView.setNoMore(false);
            }
            dataList.addAll(data);
        }
        // The adapter is built on the first response and reused afterwards. filterKey and status
        // are never assigned, so they pass null and 0.
        if (listAdapter == null) {
            listAdapter = new ApprovalHistoryAdapter(this, dataList, null, type, filterKey, status);
            // Row taps report an adapter position, which openDetails uses to index dataList.
            listAdapter.setListener(position -> openDetails(position));
            listView.setAdapter(listAdapter);
        }
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void showReturnCardHistory(ApprovalReturnCardHistoryBean approvalListBean) {

    }

    @Override
    public void initData() {

    }

    public void onViewClicked(View view) {
        finish();
    }

    public final void openDetails(int position) {
        // Reads the row from dataList by adapter position, so positions must follow dataList
        // order; the details screen gets type 1, a fixed title and the row id.
        jump(new Intent(CardHistoryActivity.this, CardHistoryDetailsActivity.class)
                .putExtra(AppConstants.extraTitleKey, "详情查看")
                .putExtra("type", 1)
                .putExtra("id", ((ApprovalCardListBean.DataBeanX.DataBean) dataList.get(position)).getId()), false);
    }
}
