/*
 * Shows the details of one bill. initView binds the views, picks the name label from the stored
 * user type and asks the presenter to load the bill whose id comes from the "olderId" intent
 * extra. The presenter answers through showDetails, which fills the text fields and turns the
 * payment method and status codes into labels. It then builds one row list, charge items first and
 * discount items after, and hands it to a new BillsAdapter. The list and error callbacks of
 * BillsView do nothing on this screen.
 */
package com.dalderen.qltbus.ui.other.bills;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import bills.BillsAdapter;
import bills.BillsPresenter;
import bills.BillsView;

import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.SpUtil;
import com.dalderen.lib_yyt_commonRes.widget.MyRecyclerView;
import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.BillListBean;
import com.dalderen.qltbus.bean.BillsBean;
import com.dalderen.qltbus.bean.BillsDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单详情
 */
public class BillsDetailsActivity extends BaseActivity<BillsPresenter> implements BillsView {

    /**
     * Keeps the presenter in the field as well as returning it, because initView calls loadDetails
     * through that field and would fail if it were still null.
     */
    @Override
    public BillsPresenter initPresenter() {
        presenter = new BillsPresenter(this);
        return presenter;
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showBillList(BillListBean billListBean) {

    }

    public TextView titleTv;
    public BillsPresenter presenter;

    public TextView babyNameTv;
    public MyRecyclerView recyclerView;
    /**
     * Row list for the adapter: showDetails appends every charge item and then every discount
     * item, and nothing here clears it.
     */
    public List billList = new ArrayList();
    public TextView priceTv;
    public TextView priceTimeTv;
    public TextView payTypeTv;
    public TextView payStatusTv;
    public TextView remarkTv;
    public TextView babyTitleTv;
    /**
     * Number of charge rows at the front of billList, passed to BillsAdapter with the list; for
     * example 3 charges and 2 discounts give 5 rows and itemCount 3.
     */
    public int itemCount;

    @Override
    public void showDetails(BillsDetailsBean billsDetailsBean) {
        // The response's data object is used without a null check, so a reply without data stops
        // here.
        BillsDetailsBean.DataBean data = billsDetailsBean.getData();

        babyNameTv.setText(data.getStuName());
        priceTv.setText(data.getPaidAmount());
        priceTimeTv.setText(data.getPaymentTime());

        //支付类型
        if (data.getPaymentMethod() == 1) {
            // Method codes 1 to 4 map to WeChat, Alipay, bank transfer and offline payment; any
            // other code leaves the text view as it was.
            payTypeTv.setText("微信缴费");
        } else if (data.getPaymentMethod() == 2) {
            payTypeTv.setText("支付宝缴费");
        } else if (data.getPaymentMethod() == 3) {
            payTypeTv.setText("银行转账");
        } else if (data.getPaymentMethod() == 4) {
            payTypeTv.setText("线下缴费");
        }

        //支付状态
        if (data.getPaymentStatus() == 0) {
            // Status codes 0 to 3 map to pending confirmation, confirmed awaiting payment, paid
            // awaiting review and reviewed and paid; any other value leaves the text unchanged.
            payStatusTv.setText("待确认");
        } else if (data.getPaymentStatus() == 1) {
            payStatusTv.setText("已确认待支付");
        } else if (data.getPaymentStatus() == 2) {
            payStatusTv.setText("已支付待审核");
        } else if (data.getPaymentStatus() == 3) {
            payStatusTv.setText("已审核已支付");
        }
        remarkTv.setText(data.getRemarks());

        List<BillsDetailsBean.DataBean.SfBean> sfBeanList = data.getSf();
        List<BillsDetailsBean.DataBean.YhBean> yhBeanList = data.getYh();
        //添加收费项目和优惠项目

        if (sfBeanList != null) {
            // Set only when there is a charge list; with no charges itemCount keeps its earlier
            // value, which is 0 on first use.
            itemCount = sfBeanList.size();
            for (int i = 0; i < sfBeanList.size(); i++) {
                billList.add(new BillsBean(sfBeanList.get(i).getRpName(), sfBeanList.get(i).getUnitPrice()));
            }
        }
        // Discount rows are added after all charge rows, so they start at index itemCount.
        if (yhBeanList != null) {
            for (int i = 0; i < yhBeanList.size(); i++) {
                billList.add(new BillsBean(yhBeanList.get(i).getDiscountName(), yhBeanList.get(i).getDiscountPrice()));
            }
        }
        // A new adapter is built on each call and replaces the one already on the list.
        BillsAdapter billsAdapter = new BillsAdapter(this, billList, itemCount);
        recyclerView.setAdapter(billsAdapter);


    }

    @Override
    public int getContentView() {
        return R.layout.qlt_act_bill_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = (TextView) findViewById(R.id.title_tv);
        babyNameTv = (TextView) findViewById(R.id.baby_name);
        recyclerView = (MyRecyclerView) findViewById(R.id.rect_view);
        priceTv = (TextView) findViewById(R.id.price_tv);
        priceTimeTv = (TextView) findViewById(R.id.price_time);
        payTypeTv = (TextView) findViewById(R.id.pay_type);
        payStatusTv = (TextView) findViewById(R.id.pay_status);
        remarkTv = (TextView) findViewById(R.id.remark_tv);
        babyTitleTv = (TextView) findViewById(R.id.baby_title);


        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        titleTv.setText("收费账单");
        titleTv.setVisibility(View.VISIBLE);
        // Falls back to "Null" when no role is stored; that value, or any role not listed, keeps
        // whatever label the layout defines.
        String user_type = (String) SpUtil.getValue("CommonUserType", "Null");
        switch (user_type) {
            case "YYTTeacherRole":
            case "YYTParentRole":
                babyTitleTv.setText("宝宝名称");
                break;
            case "KjwTeacherRole":
            case "KjwParentRole":
                babyTitleTv.setText("学生名称");
                break;
        }
        // A missing extra gives 0, which is still sent to loadDetails.
        int olderId = getIntent().getIntExtra("olderId", 0);
        presenter.loadDetails(olderId);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Bound only to the back arrow, so any click simply closes the screen.
     */
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void initData() {

    }


}
