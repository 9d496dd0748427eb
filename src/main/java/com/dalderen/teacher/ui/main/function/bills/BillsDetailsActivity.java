/*
 * Shows one bill's details. The id from the launching intent goes to BillsPresenter, which reports
 * back through showBillDetails. That method fills the header fields and merges fee and discount
 * lines into one list for FeeListAdapter. showBillList belongs to BillsView but has nothing to do
 * on this screen, and the back button only finishes the activity.
 */
package com.dalderen.teacher.ui.main.function.bills;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.bills.BillsPresenter;
import app.bills.BillsView;
import app.bills.FeeListAdapter;

import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.BillListBean;
import com.dalderen.teacher.bean.BillsBean;
import com.dalderen.teacher.bean.BillsDetailsBean;
import com.dalderen.lib_yyt_commonRes.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BillsDetailsActivity extends BaseActivityNew<BillsPresenter> implements BillsView {
    public TextView titleTv;
    public TextView babyNameTv;
    public MyRecyclerView listView;
    public TextView priceTv;
    public TextView priceTimeTv;
    public TextView payTypeTv;
    public TextView payStatusTv;
    public TextView remarkTv;

    /**
     * Kept so initView can start the load; the same instance is handed back to the base class from
     * initPresenter.
     */
    public BillsPresenter presenter;
    /**
     * How many leading entries of items came from the sf fee list; stays 0 while sf is null.
     */
    public int itemCount;
    public List<BillsBean> items = new ArrayList<>();

    @Override
    public BillsPresenter initPresenter() {
        presenter = new BillsPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_bill_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        babyNameTv = findViewById(R.id.baby_name);
        listView = findViewById(R.id.rect_view);
        priceTv = findViewById(R.id.price_tv);
        priceTimeTv = findViewById(R.id.price_time);
        payTypeTv = findViewById(R.id.pay_type);
        payStatusTv = findViewById(R.id.pay_status);
        remarkTv = findViewById(R.id.remark_tv);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);

        titleTv.setText("收费账单");
        titleTv.setVisibility(View.VISIBLE);

        // A missing extra gives id 0, which is still sent to the presenter.
        int id = getIntent().getIntExtra("olderId", 0);
        presenter.loadBillDetails(id);


        //布局管理器  默认垂直
        listView.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    public void initData() {

    }

    @Override
    public void showBillList(BillListBean billList) {

    }

    @Override
    public void showBillDetails(BillsDetailsBean details) {

        // The getters below read straight from the response's data object, so the response must
        // carry one.
        BillsDetailsBean.DataBean data = details.getData();

        babyNameTv.setText(data.getStuName());
        priceTv.setText(data.getPaidAmount());
        priceTimeTv.setText(data.getPaymentTime());
        // Method codes 1 to 4 map to fixed labels; any other code leaves the view's existing text
        // unchanged.
        if (data.getPaymentMethod()==1){
            payTypeTv.setText("微信缴费");
        }else if (data.getPaymentMethod()==2){
            payTypeTv.setText("支付宝缴费");
        }else if (data.getPaymentMethod()==3){
            payTypeTv.setText("银行转账");
        }else if (data.getPaymentMethod()==4){
            payTypeTv.setText("线下缴费");
        }
        // Status codes 0 to 3 map the same way; other values set nothing.
        if (data.getPaymentStatus()==0){
            payStatusTv.setText("待确认");
        }else if (data.getPaymentStatus()==1){
            payStatusTv.setText("已确认待支付");
        }else if (data.getPaymentStatus()==2){
            payStatusTv.setText("已支付待审核");
        }else if (data.getPaymentStatus()==3){
            payStatusTv.setText("已审核已支付");
        }
        remarkTv.setText(data.getRemarks());

        // Fee rows go first and discount rows after, so for 3 sf and 2 yh entries items holds 5
        // entries and itemCount is 3.
        List<BillsDetailsBean.DataBean.SfBean> sf = data.getSf();
        List<BillsDetailsBean.DataBean.YhBean> yh = data.getYh();
        if (sf!=null){
            itemCount = sf.size();
            for (int i = 0; i < sf.size(); i++) {
                items.add(new BillsBean(sf.get(i).getRpName(), sf.get(i).getUnitPrice()));
            }
        }

        if (yh!=null){
            for (int i = 0; i < yh.size(); i++) {
                items.add(new BillsBean(yh.get(i).getDiscountName(), yh.get(i).getDiscountPrice()));
            }
        }

        // The adapter receives both the merged list and the count of fee rows at its start.
        listView.setAdapter(new FeeListAdapter(this,items,itemCount));
    }


    public void onViewClicked(View view) {
        finish();
    }
}
