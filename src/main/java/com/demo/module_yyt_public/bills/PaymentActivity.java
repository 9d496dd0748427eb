/*
 * Shows a list of payments that can be refreshed and paged. Refresh and load-more events from the
 * XRecyclerView call presenter.loadPayments with a page number that both handlers share.
 * onPaymentLoaded merges each result into paymentList, turns load-more on or off and rebuilds the
 * adapter. Calling refresh at the end of initView starts the first load.
 */
package com.demo.module_yyt_public.bills;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.PaymentBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;

import java.util.ArrayList;
import java.util.List;

import app.payment.BillPresenter;
import app.payment.BillingView;
import app.payment.PaymentAdapter;

public class PaymentActivity extends BaseActivityNew<BillPresenter> implements BillingView {

    public TextView titleTv;
    public XRecyclerView paymentRv;

    public BillPresenter presenter;
    public PaymentAdapter adapter;
    //当前页面，从1开始
    public int page;
    /**
     * Created the first time data arrives. All pages share this one list, which the adapter shows.
     */
    public List paymentList;

    @Override
    public BillPresenter initPresenter() {
        presenter = new BillPresenter(this);
        return presenter;
    }

    @Override
    public void initData() {

    }

    @Override
    public int getContentView() {
        return R.layout.activity_payment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        paymentRv = findViewById(R.id.payment_rv);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        showContent();

        titleTv.setText("逾期待缴费总额");
        titleTv.setVisibility(View.VISIBLE);
        //配置下拉
        paymentRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //刷新时page重置成1
                page = 1;
                presenter.loadPayments(page, 4);
            }

            @Override
            public void onLoadMore() {
                //当前页数+1，从下一页加载数据
                page++;
                presenter.loadPayments(page, 4);
            }
        });
        paymentRv.setLayoutManager(new LinearLayoutManager(this));
        // The loading listener must be set before this call, because refresh starts the first load
        // through onRefresh.
        paymentRv.refresh();
    }

    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void onPaymentLoaded(PaymentBean bean) {
        paymentRv.refreshComplete();
        paymentRv.loadMoreComplete();
        if (paymentList == null) {
            paymentList = new ArrayList();
        }
        if (page == 1) {
            paymentList.clear();
        }

        //要滑到的item位置
        int scrollPosition = paymentList.size();
        //添加
        paymentList.addAll(bean.getData().getList());
        // A page with fewer than 30 items is treated as the last one. For example, if page 1
        // returns 30 items and page 2 returns 12, scrollPosition is 30, the list holds 42 items
        // and load-more is turned off.
        if (bean.getData().getList().size() < 30) {
            paymentRv.setLoadingMoreEnabled(false); //禁止加载更多
            paymentRv.setNoMore(true); //显示没有更多数据了
        } else { //没有到达最后一页
            paymentRv.setLoadingMoreEnabled(true); //允许加载更多
            paymentRv.setNoMore(false); //隐藏没有更多数据了
        }
        // A new adapter is created on every load. Scrolling to the old size afterwards keeps the
        // view at the first newly added item instead of jumping back to the top.
        adapter = new PaymentAdapter(this, paymentList);
        paymentRv.setAdapter(adapter);
        paymentRv.scrollToPosition(scrollPosition);
    }

}
