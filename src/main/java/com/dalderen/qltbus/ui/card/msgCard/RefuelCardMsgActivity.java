/*
 * Shows a paged list of refuel cards loaded through a presenter and lets the user claim one.
 * initView reads the employee, school and company ids from the application's shared app bean,
 * registers refresh and load-more handlers that call loadCards with a page counter, then starts a
 * refresh. The presenter answers through showRefuelCards, which replaces the list for page 1 and
 * appends for later pages. A claim click calls loadSummary, and showQueryResult reloads from page
 * 1.
 */
package com.dalderen.qltbus.ui.card.msgCard;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.bean.UserInfoMsgBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.RefuelCardBean;

import java.util.ArrayList;
import java.util.List;

import app.adapter2.RefuelCardAdapter;
import app.core.MainApplication;
import refuel.RefuelCardPresenter;
import refuel.RefuelCardView;

public class RefuelCardMsgActivity extends BaseActivityNew<RefuelCardPresenter> implements RefuelCardView {
    private TextView titleTv;
    private XRecyclerView rectView;
    /**
     * Stays 0 when the app bean's company list is empty.
     */
    private int companyId;
    /**
     * Set to 1 by onRefresh and incremented by onLoadMore; showRefuelCards reads it to choose
     * between replacing and appending, so it must still hold the requested page when the response
     * arrives.
     */
    private int page;
    private int empId;
    private int schoolId;
    /**
     * Only written on page 1, as the size of the first page.
     */
    private int total;
    private RefuelCardPresenter presenter;
    private RefuelCardAdapter adapter;
    /**
     * The adapter gets this same list instance, so clearing or adding here and then notifying
     * updates the rows.
     */
    private List<RefuelCardBean.DataBeanX.DataBean> dataList;
    @Override
    public RefuelCardPresenter initPresenter() {
        presenter = new RefuelCardPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_base_no_title_act_list_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = (TextView) findViewById(R.id.title_tv);
        rectView = (XRecyclerView) findViewById(R.id.rect_view);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        titleTv.setText("\u52a0\u6cb9\u5361\u9886\u53d6\u901a\u77e5");
        titleTv.setVisibility(View.VISIBLE);
        dataList = new ArrayList<>();
        MainApplication.Companion companion = MainApplication.Companion;
        empId = companion.getInstance().getAppBean().getEmpId();
        schoolId = companion.getInstance().getAppBean().getSchoolId();
        // Guards get(0) against an empty company list.
        if (companion.getInstance().getAppBean().getCompanyList().size() > 0) {
            companyId = ((UserInfoMsgBean.DataBean.CompanyListBean) companion.getInstance().getAppBean().getCompanyList().get(0)).getId();
        }
        rectView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                presenter.loadCards(empId, companyId, schoolId, page);
            }

            @Override
            public void onLoadMore() {
                // After the first page loads, this requests page 2, then 3, and so on.
                page++;
                presenter.loadCards(empId, companyId, schoolId, page);
            }
        });
        // Fires onRefresh, so the first page loads here rather than in initData.
        rectView.refresh();

    }

    @Override
    public void initData() {

    }

    @Override
    public void showRefuelCards(RefuelCardBean bean) {
        // Both indicators are stopped because a response may answer either a refresh or a
        // load-more.
        rectView.refreshComplete();
        rectView.loadMoreComplete();
        List<RefuelCardBean.DataBeanX.DataBean> dataBeans = bean.getData().getData();
        if (page == 1) {
            dataList.clear();
            // An empty first page still clears the list and notifies an existing adapter, so old
            // rows disappear.
            if (dataBeans == null || dataBeans.size() == 0) {
                ConsoleLogUtils.logDebug(getString(R.string.string_NoData));
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            dataList.addAll(dataBeans);
            total = dataList.size();
        } else {
            // An empty later page returns without calling setNoMore, and page keeps its
            // incremented value.
            if (dataBeans == null || dataBeans.size() == 0) {
                ConsoleLogUtils.logDebug(getString(R.string.list_NoMoreData));
                return;
            }
            // A page shorter than 10 items is the last one
            if (dataBeans.size() < 10) {
                // For example, 7 items on page 3 marks the end of the list.
                rectView.setNoMore(true);
                ConsoleLogUtils.logDebug(getString(R.string.list_NoMoreData));
            } else {
                rectView.setNoMore(false);
            }
            dataList.addAll(dataBeans);
        }
        // The adapter is made once; the listener below is attached again on each response.
        if (adapter == null) {
            adapter = new RefuelCardAdapter(this, dataList);
            rectView.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
        adapter.setListener(new RefuelCardAdapter.OnCardActionListener() {
            @Override
            public void onItemClick(int m) {
            }

            @Override
            public void onGetClick(int n) {

                // n indexes dataList, whose entry supplies the card id sent to the presenter.
                presenter.loadSummary(empId, companyId, dataList.get(n).getId());
            }
        });

    }

    public void onViewClicked(View view) {
       finish();

    }

    @Override
    public void showQueryResult(ResultBean bean) {
        ConsoleLogUtils.logDebug("\u9886\u53d6\u6210\u529f");
        // Reloads from page 1 so the list reflects the claim.
        rectView.refresh();
    }
}
