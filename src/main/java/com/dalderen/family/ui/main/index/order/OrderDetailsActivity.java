/*
 * Shows one order's bill details and lets the user pick a payment method and submit it. initView
 * reads the order id and name from the intent, registers with the event bus and asks the presenter
 * to load the order; the presenter answers through onOrderDetailsLoaded, which fills the text
 * views, shows or hides the payment picker and builds the bill list. The submit button calls
 * presenter.confirmPayment with selectedPayType, and onPayResult then opens OrderPayActivity with
 * extras chosen by that same type. An "update" status event reloads the order, and leaving the
 * screen posts an "OK" status event.
 */
package com.dalderen.family.ui.main.index.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.MainApplication;
import events.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;
import com.dalderen.family.R;
import com.dalderen.family.bean.BillsBean;
import com.dalderen.family.bean.OrderDetailsBean;
import com.dalderen.family.bean.PayMsgBean;
import com.dalderen.lib_yyt_commonRes.widget.MyRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;

import family.order.BillsAdapter;
import family.order.OrderListPresenter;
import family.order.OrderView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailsActivity extends BaseActivityNew<OrderListPresenter> implements OrderView{
    public TextView titleTv;
    public TextView babyName;
    public MyRecyclerView rectView;
    public TextView priceTv;
    public TextView priceTime;
    public TextView payType;
    public TextView payStatus;
    public TextView remarkTv;
    public TextView babyClass;
    public TextView payCycle;
    public ImageView wechatCheck;
    public ImageView alipayCheck;
    public ImageView bankCheck;
    public ImageView offlineCheck;
    public TextView submitBtn;
    public LinearLayout payTypeLayout;
    public int schoolId;
    public String studentName;//宝宝名称
    /**
     * Read from the "olderId" intent extra, defaulting to 0 when absent; reused by statusEventBus
     * to reload and forwarded to the pay screen.
     */
    public int orderId;
    /**
     * Holds charge rows first and discount rows after them; cleared on every load so a reload
     * replaces the rows instead of appending to them.
     */
    public List billItems = new ArrayList();
    /**
     * Number of leading entries in billItems that come from charge items, handed to BillsAdapter
     * with the list so it knows where the discount rows begin.
     */
    public int billCount;
    public OrderListPresenter presenter;
    /**
     * 1 WeChat, 2 Alipay, 3 bank transfer, 4 offline, the same codes as paymentMethod in
     * onOrderDetailsLoaded; stays 1 until a select button is tapped.
     */
    public int selectedPayType = 1;

    @Override
    public OrderListPresenter initPresenter() {
        // Stored in the field as well as returned, because initView, onViewClicked and
        // statusEventBus call the presenter directly.
        presenter = new OrderListPresenter(this);
        return presenter;
    }

    @Override
    public void initData() {

    }

    @Override
    public int getContentView() {
        return R.layout.yyt_fami_act_bill_details;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        babyName = findViewById(R.id.baby_name);
        rectView = findViewById(R.id.rect_view);
        priceTv = findViewById(R.id.price_tv);
        priceTime = findViewById(R.id.price_time);
        payType = findViewById(R.id.pay_type);
        payStatus = findViewById(R.id.pay_status);
        remarkTv = findViewById(R.id.remark_tv);
        babyClass = findViewById(R.id.baby_class);
        payCycle = findViewById(R.id.pay_cycle);
        wechatCheck = findViewById(R.id.select_btn);
        alipayCheck = findViewById(R.id.select_btn1);
        bankCheck = findViewById(R.id.select_btn2);
        offlineCheck = findViewById(R.id.select_btn3);
        submitBtn = findViewById(R.id.submit_btn);
        payTypeLayout = findViewById(R.id.pay_type_ll);

        findViewById(R.id.select_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.select_btn1).setOnClickListener(this::onViewClicked);
        findViewById(R.id.select_btn2).setOnClickListener(this::onViewClicked);
        findViewById(R.id.select_btn3).setOnClickListener(this::onViewClicked);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.submit_btn).setOnClickListener(this::onViewClicked);
        // Paired with unregister in onDestroy, so statusEventBus receives reload events only while
        // this screen exists.
        EventBusHelper.getDefault().register(this);
        titleTv.setText("收费账单");
        titleTv.setVisibility(View.VISIBLE);
        schoolId = MainApplication.Companion.getInstance().getAppBean().getSchoolId();
        studentName = getIntent().getStringExtra("name");
        // The key must match what the opening screen puts; onPayResult passes the id on under the
        // same key.
        orderId = getIntent().getIntExtra("olderId", 0);
        int status = getIntent().getIntExtra("status",0);
        babyName.setText(studentName);
        // 加载订单详情
        presenter.loadOrderDetails(orderId);
        // The layout manager has to be in place before onOrderDetailsLoaded sets the adapter, or
        // the list cannot lay out its rows.
        rectView.setLayoutManager(new LinearLayoutManager(this));
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posts the same "OK" event as the back arrow in onViewClicked; statusEventBus here
        // ignores it because it only reacts to "update".
        EventStatusBean eventStatusBean = new EventStatusBean();
        eventStatusBean.setType("OK");
        EventBusHelper.getDefault().post(eventStatusBean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getDefault().unregister(this);
    }

    @Override
    public void onOrderDetailsLoaded(OrderDetailsBean response) {

        // getData() and getOrderData() are used without null checks, so the response must carry
        // both.
        OrderDetailsBean.DataBean data = response.getData();
        OrderDetailsBean.DataBean.OrderDataBean orderData = data.getOrderData();

        babyName.setText(orderData.getBabyName());
        babyClass.setText( orderData.getClassName());
        // Concatenation with "" turns the amount into text, e.g. a paid amount of 300 shows as
        // "300".
        priceTv.setText(orderData.getPaidAmount() + "");
        priceTime.setText(orderData.getPaymentTime());
        payCycle.setText(orderData.getBodyText());
        // Codes 1 to 4 map to WeChat, Alipay, bank transfer and offline; any other code leaves
        // payType showing its earlier text.
        if (orderData.getPaymentMethod() == 1) {
            payType.setText("微信缴费");
        } else if (orderData.getPaymentMethod() == 2) {
            payType.setText("支付宝缴费");
        }else if (orderData.getPaymentMethod() == 3) {
            payType.setText("银行转账");
        }else if (orderData.getPaymentMethod() == 4) {
            payType.setText("线下缴费");
        }
        // Status 0 (awaiting confirmation) and 1 (confirmed, awaiting payment) show the method
        // picker and submit button; 2 (paid, awaiting review) and 3 (reviewed and paid) hide both;
        // other values keep the current visibility.
        if (orderData.getPaymentStatus() == 0) {
            payStatus.setText("待确认");
            payTypeLayout.setVisibility(View.VISIBLE);
            submitBtn.setVisibility(View.VISIBLE);
        } else if (orderData.getPaymentStatus() == 1) {
            payStatus.setText("已确认待支付");
            payTypeLayout.setVisibility(View.VISIBLE);
            submitBtn.setVisibility(View.VISIBLE);
        } else if (orderData.getPaymentStatus() == 2) {
            submitBtn.setVisibility(View.GONE);
            payTypeLayout.setVisibility(View.GONE);
            payStatus.setText("已支付待审核");
        } else if (orderData.getPaymentStatus() == 3) {
            payStatus.setText("已审核已支付");
            payTypeLayout.setVisibility(View.GONE);
            submitBtn.setVisibility(View.GONE);
        }
        remarkTv.setText(orderData.getRemarks());
        // Reset before rebuilding so a reload triggered by statusEventBus starts from an empty
        // list.
        billItems.clear();
        billCount = 0;
        List<OrderDetailsBean.DataBean.BabyBillOrderBean> babyBillOrder = data.getBabyBillOrder();
        List<OrderDetailsBean.DataBean.DiscountProjectBean> discountProject = data.getDiscountProject();
        // A null list adds no rows. E.g. 3 charge items and 2 discounts give 5 rows with billCount
        // 3.
        if (babyBillOrder != null) {
            billCount = babyBillOrder.size();
            for (int i = 0; i < babyBillOrder.size(); i++) {
                BillsBean billsBean = new BillsBean(babyBillOrder.get(i).getChargeName(), babyBillOrder.get(i).getUnitPrice() + "");
                billItems.add(billsBean);
            }
        }
        if (discountProject != null) {
            for (int i = 0; i < discountProject.size(); i++) {
                BillsBean billsBean = new BillsBean(discountProject.get(i).getDiscountName(), discountProject.get(i).getDiscountPrice() + "");
                billItems.add(billsBean);
            }

        }

        // A new adapter is set on each load rather than refreshing the old one.
        rectView.setAdapter(new BillsAdapter(this, billItems, billCount));
    }

    @Override
    public void onPayResult(PayMsgBean response) {
        // 跳转到支付页面
        Intent intent = new Intent(this, OrderPayActivity.class);
        // WeChat and Alipay send a collection code under "payIcon"; bank and offline send the bank
        // account, company name and opening bank. The pay type and order id are always added so
        // the next screen receives them.
        if (selectedPayType == 1) {
            intent.putExtra("payIcon", response.getData().getWxCollectionCode());//微信
        } else if (selectedPayType == 2) {
            intent.putExtra("payIcon", response.getData().getZfbCollectionCode());//支付宝
        } else if (selectedPayType == 3) {
            intent.putExtra("bankAccount", response.getData().getBankAccount());//银行
            intent.putExtra("corporateName", response.getData().getCorporateName());
            intent.putExtra("openingBank", response.getData().getOpeningBank());
        } else if (selectedPayType == 4) {
            intent.putExtra("bankAccount", response.getData().getBankAccount());//线下
            intent.putExtra("corporateName", response.getData().getCorporateName());
            intent.putExtra("openingBank", response.getData().getOpeningBank());
        }
        intent.putExtra("payType", selectedPayType);
        intent.putExtra("olderId", orderId);
        jump(intent,false);

    }
    public void onViewClicked(View view) {
        // The back arrow posts the "OK" event before finishing, like onBackPressed.
        if (view.getId() == R.id.left_img) {
            EventStatusBean eventStatusBean = new EventStatusBean();
            eventStatusBean.setType("OK");
            EventBusHelper.getDefault().post(eventStatusBean);
            finish();
        } else if (view.getId() == R.id.select_btn) {
            // Each select button stores its code and shows the checked icon only on itself, so
            // exactly one of the four icons looks selected.
            selectedPayType =1;
            wechatCheck.setImageResource(R.drawable.select_check_box_icon);
            alipayCheck.setImageResource(R.drawable.unselect_check_box_icon);
            bankCheck.setImageResource(R.drawable.unselect_check_box_icon);
            offlineCheck.setImageResource(R.drawable.unselect_check_box_icon);
        } else if (view.getId() == R.id.select_btn1) {
            selectedPayType =2;
            wechatCheck.setImageResource(R.drawable.unselect_check_box_icon);
            alipayCheck.setImageResource(R.drawable.select_check_box_icon);
            bankCheck.setImageResource(R.drawable.unselect_check_box_icon);
            offlineCheck.setImageResource(R.drawable.unselect_check_box_icon);
        } else if (view.getId() == R.id.select_btn2) {
            selectedPayType =3;
            wechatCheck.setImageResource(R.drawable.unselect_check_box_icon);
            alipayCheck.setImageResource(R.drawable.unselect_check_box_icon);
            bankCheck.setImageResource(R.drawable.select_check_box_icon);
            offlineCheck.setImageResource(R.drawable.unselect_check_box_icon);
        } else if (view.getId() == R.id.select_btn3) {
            selectedPayType =4;
            wechatCheck.setImageResource(R.drawable.unselect_check_box_icon);
            alipayCheck.setImageResource(R.drawable.unselect_check_box_icon);
            bankCheck.setImageResource(R.drawable.unselect_check_box_icon);
            offlineCheck.setImageResource(R.drawable.select_check_box_icon);
        } else if (view.getId() == R.id.submit_btn) {
            // 处理提交订单确认
            presenter.confirmPayment(MainApplication.Companion.getInstance().getAppBean().getSchoolId(), selectedPayType);

        }
    }

    /**
     * Delivered on the main thread, and only "update" events reload the order, so a reload can be
     * triggered from another screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void statusEventBus(EventStatusBean bean) {
        if ("update".equals(bean.getType())) {
            presenter.loadOrderDetails(orderId);
        }
    }
}
