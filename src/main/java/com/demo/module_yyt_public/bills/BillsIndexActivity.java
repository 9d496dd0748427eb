/*
 * Shows the fee dashboard: counts and amounts collected today and this month, bills still being
 * paid, overdue students and amounts, and a list of classes. initView asks the presenter for the
 * summary once. onBillLoaded fills the texts and builds the class list from that same response.
 * Tapping a class opens BillOlderListActivity for that class, the overdue block opens
 * PaymentActivity, and the top-right text opens MoneyActivity.
 */
package com.demo.module_yyt_public.bills;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.BillBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import app.support.AppConstants;
import app.payment.BillPresenter;
import app.payment.BillingView;
import util.ColorUtils;

import java.util.List;

public class BillsIndexActivity extends BaseActivity<BillPresenter> implements BillingView {


    public TextView titleTV;
    public TextView rightTv;
    public TextView bill_text1; // 当日收款单数
    public TextView bill_text2; // 当日收费 元
    public ConstraintLayout con1;
    public TextView bill_text3; // 当月收款单数
    public TextView bill_text4; // 当月收费 元
    public ConstraintLayout con2;
    public TextView bill_text5; // 在缴账单
    public TextView bill_text6; // 在缴账单 元
    public ConstraintLayout con3;
    public TextView bill_text7; // 逾期学生
    public TextView bill_text8; // 逾期账单 元
    public ConstraintLayout con4;
    public TextView billsClass;
    public RecyclerView billsRV;
    public BillAdapter payClassAdapter;
    public BillPresenter presenter;
    /**
     * Data part of the last summary response. payClasss is the class list taken from it, and the
     * adapter's click positions index into it.
     */
    public BillBean.DataBean billBean;
    public List<BillBean.DataBean.PayClassBean> payClasss;

    @Override
    public int getContentView() {
        return R.layout.activity_bills;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTV = (TextView) findViewById(R.id.title_tv);
        rightTv = (TextView) findViewById(R.id.right_tv);
        bill_text1 = (TextView) findViewById(R.id.bill_text1);
        bill_text2 = (TextView) findViewById(R.id.bill_text2);
        con1 = (ConstraintLayout) findViewById(R.id.con1);
        bill_text3 = (TextView) findViewById(R.id.bill_text3);
        bill_text4 = (TextView) findViewById(R.id.bill_text4);
        con2 = (ConstraintLayout) findViewById(R.id.con2);
        bill_text5 = (TextView) findViewById(R.id.bill_text5);
        bill_text6 = (TextView) findViewById(R.id.bill_text6);
        con3 = (ConstraintLayout) findViewById(R.id.con3);
        bill_text7 = (TextView) findViewById(R.id.bill_text7);
        bill_text8 = (TextView) findViewById(R.id.bill_text8);
        con4 = (ConstraintLayout) findViewById(R.id.con4);
        billsClass = (TextView) findViewById(R.id.bills_class);
        billsRV = (RecyclerView) findViewById(R.id.bills_rv);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        titleTV.setText("收费账单");
        titleTV.setVisibility(View.VISIBLE);
        // Bounds are set by hand because setCompoundDrawables uses them as given. The icon is
        // drawn above the text at its minimum size.
        Drawable qrcodeImg = getResources().getDrawable(R.drawable.qr_icon);
        qrcodeImg.setBounds(0, 0, qrcodeImg.getMinimumWidth(), qrcodeImg.getMinimumHeight());
        rightTv.setCompoundDrawables(null, qrcodeImg, null, null);
        rightTv.setTextColor(ColorUtils.getColor(this, R.color.color_47D9D8));

        // The only summary request in this screen; the texts and list change only when
        // onBillLoaded is called.
        presenter.getBillIndex();
        con4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BillsIndexActivity.this, PaymentActivity.class);
                jump(intent, false);
            }
        });
    }

    @Override
    public void initData() {

    }

    public void onViewClicked(View v) {
        if (v.getId() == R.id.left_img) {
            finish();
        } else if (v.getId() == R.id.right_tv) {
            // Opens the collection-code screen and passes its title under
            // AppConstants.extraTitleKey.
            Intent intent = new Intent(this, MoneyActivity.class)
                    .putExtra(AppConstants.extraTitleKey, "收款码");
            jump(intent, false);
        }

    }


    @Override
    public BillPresenter initPresenter() {
        // initView calls getBillIndex on this field, so it must be set first.
        presenter = new BillPresenter(this);
        return presenter;
    }

    @Override
    public void onBillLoaded(BillBean billBean) {
        this.billBean = billBean.getData();
        payClasss = billBean.getData().getPayClass();
        // The counts and the day and month amounts are shown exactly as returned.
        bill_text1.setText(this.billBean.getDaPayNum() + "");
        bill_text2.setText(this.billBean.getDayPayAmount() + "");
        bill_text3.setText(this.billBean.getMonthPayNum() + "");
        bill_text4.setText(this.billBean.getMonthPayAmount() + "");
        bill_text5.setText(this.billBean.getStayPayTotalNum() + "");
        // The pending and overdue totals are cast to int, which drops any fractional part: 1234.9
        // shows as 1234.
        int stayPayAmount = (int) this.billBean.getStayPayTotalAmount();
        bill_text6.setText(stayPayAmount + "");
        bill_text7.setText(this.billBean.getOverStayPayTotalNum() + "");
        int overStayPayAmount = (int) this.billBean.getOverStayPayTotalAmount();
        bill_text8.setText(overStayPayAmount + "");
        //设置recycleview
        billsRV.setLayoutManager(new LinearLayoutManager(this));
        payClassAdapter = new BillAdapter(this, payClasss);
        billsRV.setAdapter(payClassAdapter);
        payClassAdapter.setOnItemClickListener(new BillAdapter.BillItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(BillsIndexActivity.this, BillOlderListActivity.class);
                // Only classId is passed. Without IsBaby, the list screen runs in class mode and
                // loads that class's students.
                intent.putExtra("classId", payClasss.get(position).getClassId());
                jump(intent, false);
            }
        });

    }

    @Override
    public void onFeeError(String msg) {
        // Failures are only logged, and the texts and list keep what they showed before.
        ConsoleLogUtils.logDebug(msg);
    }
}
