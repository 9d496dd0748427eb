/*
 * Shows one fee order's details: class, amount paid, payment time, method, status, remarks and a
 * list of charge and discount rows, all filled from the presenter's showDetails callback after
 * loadDetails is called with the order id from the launching intent. The user picks one of four
 * payment types with radio-style image buttons, and submit asks the presenter for the school's
 * payment info, which showPayResult forwards to OrderPayActivity. An EventBus subscription reloads
 * the details when an "update" event arrives, and leaving by back or the title-bar back image
 * posts an "OK" event.
 */
package com.dalderen.qltbus.ui.other.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.MainApplication;
import app.order.BillsAdapter;
import app.order.OrderListPresenter;
import app.order.OrderListView;

import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.widget.MyRecyclerView;
import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.BillsBean;
import com.dalderen.qltbus.bean.OrderDetailsBean;
import com.dalderen.qltbus.bean.OrderListBean;
import com.dalderen.qltbus.bean.PayMsgBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailsActivity extends BaseActivity<OrderListPresenter> implements OrderListView {

    public TextView titleTv;
    public TextView babyNameTv;
    public TextView priceTv;
    public TextView priceTimeTv;
    public TextView payTypeTv;
    public TextView payStatusTv;
    public TextView remarkTv;
    public TextView babyClassTv;
    public TextView payCycleTv;
    public MyRecyclerView billsRecyclerView;
    public ImageView selectBtn;
    public ImageView selectBtn1;
    public ImageView selectBtn2;
    public ImageView selectBtn3;
    public TextView submitBtn;

    /**
     * Set in initPresenter and used by initView, so initPresenter must run first or loadDetails
     * would hit a null presenter.
     */
    public OrderListPresenter presenter;

    @Override
    public int getContentView() {
        return R.layout.qlt_act_bill_details_parent;
    }

    @Override
    public void initData() {

    }

    @Override
    public OrderListPresenter initPresenter() {
        return presenter = new OrderListPresenter(this);
    }

    public String name;
    public int olderId;
    public int schoolId;
    @Override
    public void initView(Bundle savedInstanceState) {
        // Each view is cached in a field because showDetails and the selection handler update them
        // later.
        titleTv = findViewById(R.id.title_tv);
        babyNameTv = findViewById(R.id.baby_name);
        priceTv = findViewById(R.id.price_tv);
        priceTimeTv = findViewById(R.id.price_time);
        payTypeTv = findViewById(R.id.pay_type);
        payStatusTv = findViewById(R.id.pay_status);
        remarkTv = findViewById(R.id.remark_tv);
        babyClassTv = findViewById(R.id.baby_class);
        payCycleTv = findViewById(R.id.pay_cycle);
        billsRecyclerView = findViewById(R.id.bills_rv);
        selectBtn = findViewById(R.id.select_btn);
        selectBtn1 = findViewById(R.id.select_btn1);
        selectBtn2 = findViewById(R.id.select_btn2);
        selectBtn3 = findViewById(R.id.select_btn3);
        submitBtn = findViewById(R.id.submit_btn);

        findViewById(R.id.select_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.select_btn1).setOnClickListener(this::onViewClicked);
        findViewById(R.id.select_btn2).setOnClickListener(this::onViewClicked);
        findViewById(R.id.select_btn3).setOnClickListener(this::onViewClicked);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.submit_btn).setOnClickListener(this::onViewClicked);

        //注册activity
        EventBus.getDefault().register(this);

        titleTv.setText("收费账单");
        titleTv.setVisibility(View.VISIBLE);
        schoolId = MainApplication.Companion.getInstance().getAppBean().getSchoolId();
        name = this.getIntent().getStringExtra("name");
        // Defaults to 0 when the extra is absent, and that 0 is then passed to loadDetails and to
        // the pay screen.
        olderId = this.getIntent().getIntExtra("olderId", 0);
        this.getIntent().getIntExtra("status", 0);

        babyNameTv.setText(name);
        presenter.loadDetails(olderId);

        billsRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Charge rows first, then discount rows; babyBillCount marks where the discount rows start.
     */
    public List bills = new ArrayList();
    public int babyBillCount;
    @Override
    public void showDetails(OrderDetailsBean bean) {
        OrderDetailsBean.DataBean data = bean.getData();
        OrderDetailsBean.DataBean.OrderDataBean orderData = data.getOrderData();
        babyClassTv.setText(orderData.getClassName());
        priceTv.setText(orderData.getPaidAmount() + "");
        priceTimeTv.setText(orderData.getPaymentTime());
        payCycleTv.setText(orderData.getBodyText());
        // Method codes 1 to 4 map to WeChat, Alipay, bank transfer and offline payment; any other
        // code leaves the previous label unchanged.
        if (orderData.getPaymentMethod() == 1) {
            payTypeTv.setText("微信缴费");
        } else if (orderData.getPaymentMethod() == 2) {
            payTypeTv.setText("支付宝缴费");
        } else if (orderData.getPaymentMethod() == 3) {
            payTypeTv.setText("银行转账");
        } else if (orderData.getPaymentMethod() == 4) {
            payTypeTv.setText("线下缴费");
        }

        // Only statuses 0 and 1 (awaiting confirmation, confirmed but unpaid) show the submit
        // button; 2 and 3 hide it, and any other value leaves both the label and the button as
        // they were.
        if (orderData.getPaymentStatus() == 0) {
            payStatusTv.setText("待确认");
            submitBtn.setVisibility(View.VISIBLE);
        } else if (orderData.getPaymentStatus() == 1) {
            payStatusTv.setText("已确认待支付");
            submitBtn.setVisibility(View.VISIBLE);
        } else if (orderData.getPaymentStatus() == 2) {
            submitBtn.setVisibility(View.GONE);
            payStatusTv.setText("已支付待审核");
        } else if (orderData.getPaymentStatus() == 3) {
            payStatusTv.setText("已审核已支付");
            submitBtn.setVisibility(View.GONE);
        }

        remarkTv.setText(orderData.getRemarks());

        //添加儿童账单
        List babyBillOrder = data.getBabyBillOrder();
        //添加减免
        List discountProject = data.getDiscountProject();
        // Cleared first so a reload triggered by an "update" event replaces the rows rather than
        // appending duplicates.
        bills.clear();
        if(babyBillOrder != null) {
            // For example, 3 charges and 1 discount give 4 rows with babyBillCount 3, so the
            // adapter treats index 3 as the first discount row.
            babyBillCount = babyBillOrder.size();
            for (int i = 0; i < babyBillOrder.size(); i++) {
                bills.add(new BillsBean(((OrderDetailsBean.DataBean.BabyBillOrderBean) babyBillOrder.get(i)).getChargeName(),
                        ((OrderDetailsBean.DataBean.BabyBillOrderBean) babyBillOrder.get(i)).getUnitPrice() + ""));
            }
        }
        if(discountProject != null) {
            for (int i = 0; i < discountProject.size(); i++) {
                bills.add(new BillsBean(((OrderDetailsBean.DataBean.DiscountProjectBean) discountProject.get(i)).getDiscountName(),
                        ((OrderDetailsBean.DataBean.DiscountProjectBean) discountProject.get(i)).getDiscountPrice() + ""));
            }
        }
        // A new adapter is created on every load instead of notifying the old one, so it always
        // receives the current count.
        billsRecyclerView.setAdapter(new BillsAdapter(this, bills, babyBillCount));
    }

    @Override
    public void showDetailsError(String error) {

    }

    @Override
    public void showOrders(OrderListBean bean) {

    }

    @Override
    public void showOrdersError(String error) {

    }

    /**
     * Defaults to 1, so submitting without tapping a selector uses the first option.
     */
    public int payType = 1;

    public void onViewClicked(View view) {
        // The title-bar back image posts the same "OK" event as onBackPressed before finishing, so
        // both exits notify subscribers alike.
        if (view.getId() == R.id.left_img) {
            EventStatusBean data = new EventStatusBean();
            data.setType("OK");
            EventBus.getDefault().post(data);

            finish();
        } else if (view.getId() == R.id.select_btn) {
            // Each selector sets payType to its own code and switches exactly one icon to the
            // checked image, making the four buttons behave as a single choice.
            payType = 1;
            selectBtn.setImageResource(R.drawable.qlt_select_check_box_icon);
            selectBtn1.setImageResource(R.drawable.qlt_unselect_check_box_icon);
            selectBtn2.setImageResource(R.drawable.qlt_unselect_check_box_icon);
            selectBtn3.setImageResource(R.drawable.qlt_unselect_check_box_icon);
        } else if (view.getId() == R.id.select_btn1) {
            payType = 2;
            selectBtn.setImageResource(R.drawable.qlt_unselect_check_box_icon);
            selectBtn1.setImageResource(R.drawable.qlt_select_check_box_icon);
            selectBtn2.setImageResource(R.drawable.qlt_unselect_check_box_icon);
            selectBtn3.setImageResource(R.drawable.qlt_unselect_check_box_icon);
        } else if (view.getId() == R.id.select_btn2) {
            payType = 3;
            selectBtn.setImageResource(R.drawable.qlt_unselect_check_box_icon);
            selectBtn1.setImageResource(R.drawable.qlt_unselect_check_box_icon);
            selectBtn2.setImageResource(R.drawable.qlt_select_check_box_icon);
            selectBtn3.setImageResource(R.drawable.qlt_unselect_check_box_icon);
        } else if (view.getId() == R.id.select_btn3) {
            payType = 4;
            selectBtn.setImageResource(R.drawable.qlt_unselect_check_box_icon);
            selectBtn1.setImageResource(R.drawable.qlt_unselect_check_box_icon);
            selectBtn2.setImageResource(R.drawable.qlt_unselect_check_box_icon);
            selectBtn3.setImageResource(R.drawable.qlt_select_check_box_icon);
        } else if (view.getId() == R.id.submit_btn) {
            // Sends the school id read fresh from the application bean rather than the schoolId
            // field set in initView.
            presenter.loadPayMsg(MainApplication.Companion.getInstance().getAppBean().getSchoolId(), payType);
        }
    }


    @Override
    public void showPayResult(PayMsgBean bean) {
        Intent intent = new Intent(this, OrderPayActivity.class);
        // The payType chosen at submit time decides which fields go to the pay screen: the WeChat
        // collection code for 1, the Alipay code for 2, and bank account, company name and opening
        // bank for both 3 and 4.
        if (payType == 1) {
            intent.putExtra("payIcon", bean.getData().getWxCollectionCode());
        } else if (payType == 2) {
            intent.putExtra("payIcon", bean.getData().getZfbCollectionCode());
        } else if (payType == 3) {
            intent.putExtra("bankAccount", bean.getData().getBankAccount());
            intent.putExtra("corporateName", bean.getData().getCorporateName());
            intent.putExtra("openingBank", bean.getData().getOpeningBank());
        } else if (payType == 4) {
            intent.putExtra("bankAccount", bean.getData().getBankAccount());
            intent.putExtra("corporateName", bean.getData().getCorporateName());
            intent.putExtra("openingBank", bean.getData().getOpeningBank());
        }
        intent.putExtra("payType", payType);
        intent.putExtra("olderId", olderId);
        // The false flag is passed to jump; the effect depends on how jump uses it.
        jump(intent, false);
    }

    @Override
    public void showPayError(String str) {
        ConsoleLogUtils.logDebug(str);
    }

    @Override
    public void onBackPressed() {
        // The event is posted after the superclass call, which may already have started finishing
        // the activity.
        super.onBackPressed();

        EventStatusBean data = new EventStatusBean();
        data.setType("OK");
        EventBus.getDefault().post(data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销activity
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because the reload ends in showDetails, which updates views; only
     * the "update" type triggers a reload and other types are ignored.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void statusEventBus(EventStatusBean data) {
        if("update".equals(data.getType())) {
            presenter.loadDetails(olderId);
        }
    }
}
