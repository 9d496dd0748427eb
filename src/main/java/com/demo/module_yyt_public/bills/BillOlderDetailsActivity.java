/*
 * Displays one charge bill fetched by id and lets the user expand its item lists, follow a live
 * deadline countdown and go on to payment. initPresenter creates the BillPresenter and keeps it in
 * a field that initView then uses to request the bill, so initPresenter must run before initView;
 * onRestart requests the bill again. The presenter answers through onChargeDetailLoaded, which
 * stores the bill in billData, refills the three lists in place and sets status, amounts and the
 * countdown timer. onViewClicked reads billData for the payment jump, and onDestroy stops the
 * timer.
 */
package com.demo.module_yyt_public.bills;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.payment.BillPresenter;
import app.payment.BillingView;
import app.payment.DiscountAdapter;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.Charges1Bean;
import com.demo.module_yyt_public.bean.bill.DiscountItemBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BillOlderDetailsActivity extends BaseActivity<BillPresenter> implements BillingView {

    public TextView titleTv, revenueOrderTv, createTimeTv, charges1Tv, classNameTv, charges3Tv, stuNameTv, statusTv, chargeNameTv, termYearTv, termNumTv, ed4Tv, endDateTv,
            remarkTv, discountAmountTv, revenueAmountTv, refundAmountTv, amountReceivableTv,payTimeTv,countdownTv,monthTv;

    public TextView remarkTitle;

    public RecyclerView discountRv, revenueRv, refundRv;
    public ImageView statusImage, returnTagImg, discountsTagImg, payProjectTagImg;
    public TextView payBtn;
    public LinearLayout discountLayout, refundLayout,btnLl;
    public RelativeLayout overdueLayout, countdownLayout;

    /**
     * Read from the "id" extra with default 0, so a missing extra makes every load request bill 0.
     */
    public int billId;
    public boolean isBaby;

    public BillPresenter presenter;
    /**
     * These raw lists are created once in initView and handed to the adapters.
     * onChargeDetailLoaded clears and refills them rather than replacing them, so the adapters
     * keep seeing the same instances.
     */
    public List revenueList;
    public List discountList;
    public List refundList;
    public DiscountAdapter revenueAdapter;
    public DiscountAdapter discountAdapter;
    public DiscountAdapter refundAdapter;
    public Charges1Bean.DataBean billData;
    /**
     * Holds the running countdown, if any, so a later load or onDestroy can cancel it; null means
     * no countdown is active.
     */
    private Timer countdownTimer;

    /**
     * 各列表是否已展开
     */
    public boolean payProjectFlag, discountsFlag, refundFlag;


    @Override
    public int getContentView() {
        return R.layout.yyt_function_act_bill_older_details;
    }

    @Override
    public BillPresenter initPresenter() {
        // Kept in a field as well as returned, because initView and onRestart call it directly.
        presenter = new BillPresenter(this);
        return presenter;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        //初始化
        titleTv = findViewById(R.id.title_tv);
        revenueOrderTv = findViewById(R.id.hh);
        createTimeTv = findViewById(R.id.create_time_tv);
        charges1Tv = findViewById(R.id.charges_tv1);
        classNameTv = findViewById(R.id.charges_tv2);
        charges3Tv = findViewById(R.id.charges_tv3);
        stuNameTv = findViewById(R.id.charges_tv4);
        statusTv = findViewById(R.id.zifu);
        statusImage = findViewById(R.id.charges_image);
        chargeNameTv = findViewById(R.id.ed1);
        termYearTv = findViewById(R.id.ed2);
        termNumTv = findViewById(R.id.ed3);
        ed4Tv = findViewById(R.id.ed4);
        endDateTv = findViewById(R.id.ed5);
        remarkTv = findViewById(R.id.remake);

        discountRv = findViewById(R.id.discount_rv);
        discountAmountTv = findViewById(R.id.discount_amount);
        revenueRv = findViewById(R.id.revenue_rv);
        revenueAmountTv = findViewById(R.id.revenueAmount);
        refundRv = findViewById(R.id.refund1_rv);
        refundAmountTv = findViewById(R.id.refundAmount);

        amountReceivableTv = findViewById(R.id.amountReceivable);

        payTimeTv = findViewById(R.id.pay_time_tv);
        discountLayout = findViewById(R.id.list_ll2);
        refundLayout = findViewById(R.id.list_ll3);

        payBtn = findViewById(R.id.pay_btn);
        btnLl = findViewById(R.id.btn_ll);

        remarkTitle = findViewById(R.id.remark_title);
        overdueLayout = findViewById(R.id.ll1);
        countdownLayout = findViewById(R.id.ll2);
        countdownTv = findViewById(R.id.ed6);
        monthTv = findViewById(R.id.month_tv);

        returnTagImg = findViewById(R.id.return_tag_img);
        discountsTagImg = findViewById(R.id.discounts_tag_img);
        payProjectTagImg = findViewById(R.id.pay_project_tag_img);

        //按钮点击
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.pay_project_ll).setOnClickListener(this::onViewClicked);
        findViewById(R.id.discounts_ll).setOnClickListener(this::onViewClicked);
        findViewById(R.id.return_ll).setOnClickListener(this::onViewClicked);
        findViewById(R.id.pay_btn).setOnClickListener(this::onViewClicked);

        //获取ID
        billId = getIntent().getIntExtra("id", 0);
        isBaby = getIntent().getBooleanExtra("IsBaby", false);
        // Only a true "IsBaby" extra makes the button bar visible; when the extra is false,
        // nothing here changes it.
        if (isBaby) {
            btnLl.setVisibility(View.VISIBLE);
        }
        //请求账单详情
        presenter.loadBillDetails(billId);

        //初始化标题
        titleTv.setText("收费账单");
        titleTv.setVisibility(View.VISIBLE);

        //******************************************* 现收项目 ***********************************
        revenueRv.setLayoutManager(new LinearLayoutManager(this));
        revenueRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        revenueList = new ArrayList<>();
        //绑定适配器
        revenueAdapter = new DiscountAdapter(this, revenueList, 2);
        revenueRv.setAdapter(revenueAdapter);


        //******************************************** 减免项 **************************************
        discountRv.setLayoutManager(new LinearLayoutManager(this));
        discountRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        discountList = new ArrayList<>();
        //绑定适配器
        discountAdapter = new DiscountAdapter(this, discountList, 1);
        discountRv.setAdapter(discountAdapter);

        //********************************************  退费项 **************************************
        refundRv.setLayoutManager(new LinearLayoutManager(this));
        refundRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        refundList = new ArrayList<>();
        //绑定适配器
        refundAdapter = new DiscountAdapter(this, refundList, 3);
        refundRv.setAdapter(refundAdapter);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloading on every return to the screen refreshes the bill after the user comes back,
        // for example from the payment screen, and the callback cancels the previous countdown
        // before starting a new one.
        presenter.loadBillDetails(billId);
    }

    @Override
    public void initData() {
    }

    public void onViewClicked(View view) {
        // Dispatches by view id. The three list headers toggle the same way: a false flag means
        // collapsed, so the first tap shows the list and sets the down-arrow icon, and the next
        // tap hides it with GONE and restores the up icon.
        int id = view.getId();

        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.pay_project_ll) {
            if (!payProjectFlag){
                payProjectFlag = true;
                revenueRv.setVisibility(View.VISIBLE);
                payProjectTagImg.setImageResource(R.drawable.face_look_drow);
            }else {
                payProjectFlag = false;
                revenueRv.setVisibility(View.GONE);
                payProjectTagImg.setImageResource(R.drawable.face_look_up);
            }
        } else if (id == R.id.discounts_ll) {
            if (!discountsFlag){
                discountsFlag = true;
                discountRv.setVisibility(View.VISIBLE);
                discountsTagImg.setImageResource(R.drawable.face_look_drow);
            }else {
                discountsFlag = false;
                discountRv.setVisibility(View.GONE);
                discountsTagImg.setImageResource(R.drawable.face_look_up);
            }
        } else if (id == R.id.return_ll) {
            if (!refundFlag){
                refundFlag = true;
                refundRv.setVisibility(View.VISIBLE);
                returnTagImg.setImageResource(R.drawable.face_look_drow);
            }else {
                refundFlag = false;
                refundRv.setVisibility(View.GONE);
                returnTagImg.setImageResource(R.drawable.face_look_up);
            }
        } else if (id == R.id.pay_btn) {
            // Taps before the first load has delivered billData are ignored, since every extra
            // below is read from it.
            if (billData == null) {
                return;
            }
            jump(new Intent(this, MethodActivity.class)
                    .putExtra("olderNum",billData.getRevenueOrder())
                    .putExtra("endTime",billData.getEndDate())
                    .putExtra("endDate",billData.getEndDate())
                    .putExtra("isPayOverdue",billData.getIsPayOverdue())
                    .putExtra("allPayMoney",billData.getAmountReceivable())
            , false);
        }

    }

    @Override
    public void onPaymentError(String msg) {
        ToastUtil.logDebug(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the background task from posting view updates after the activity
        // is gone.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    @Override
    public void onChargeDetailLoaded(Charges1Bean data) {
        // A reload can arrive while the earlier countdown is still running; cancelling it first
        // keeps a single timer updating the views.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        //请求的数据
        billData = data.getData();

        // The response must include all three lists, since size() and addAll are called on them
        // below without a null check.
        List<DiscountItemBean> revenueItem = billData.getRevenueItem();
        List<DiscountItemBean> discountItem = billData.getDiscountItem();
        List<DiscountItemBean> refundItem = billData.getRefundItem();

        //已支付展示支付时间
        if (3 == billData.getPaymentStatus()){
            payTimeTv.setText("支付时间：   "+billData.getPaymentTime());
        }
        // Revenue items are always replaced, while the discount and refund sections below are made
        // visible and refilled only when they have at least one item.
        revenueList.clear();
        revenueList.addAll(revenueItem);
        revenueAdapter.notifyDataSetChanged();
        //减免项
        if (discountItem.size() > 0) {
            discountLayout.setVisibility(View.VISIBLE);
            discountList.clear();
            discountList.addAll(discountItem);
            discountAdapter.notifyDataSetChanged();
        }
        //退费项
        if (refundItem.size() > 0) {
            refundLayout.setVisibility(View.VISIBLE);
            refundList.clear();
            refundList.addAll(refundItem);
            refundAdapter.notifyDataSetChanged();
        }

        revenueOrderTv.setText(billData.getRevenueOrder());
        createTimeTv.setText(billData.getGenerateTime());
        classNameTv.setText(billData.getClassName());
        stuNameTv.setText(billData.getStuName());

        //未支付时
        if (billData.getPaymentStatus() == 2) {
            // Status 2 gets the full deadline handling, 3 locks the button as paid, and 4 only
            // changes the label; any other value leaves the label and icon as they were.
            statusTv.setText("未支付");
            Drawable shape1 = getResources().getDrawable(R.drawable.shape4);
            statusTv.setBackgroundDrawable(shape1);

            //判断是否存在截至时间
            boolean isEndDate = !billData.getEndDate().isEmpty() && !billData.getEndTime().isEmpty();
            //判断截至时间是否逾期
            boolean isDateLate = false;
            // Both parts are joined as "date time" and parsed with the pattern yyyy-MM-dd HH:mm.
            // The bill is late only when now is strictly past that instant: now 1,001 ms against a
            // deadline of 1,000 gives 1 > 0, so it is late, while equal values give 0, which is
            // not late.
            if (isEndDate) {
                long millis = DateUtils.parseMillis(billData.getEndDate() + " " + billData.getEndTime(), "yyyy-MM-dd HH:mm");
                isDateLate = (DateUtils.currentTimeMillis() - millis) > 0;
            }

            //逾期系统拦截
            if (billData.getIsPayOverdue() == 2 && isDateLate) {
                // Only when getIsPayOverdue() returns 2 and the deadline has passed is the pay
                // button disabled and greyed, with the remark title shown.
                remarkTitle.setVisibility(View.VISIBLE);
                payBtn.setEnabled(false);
                payBtn.setBackgroundResource(R.drawable.yyt_function_shape_dddddd_5);
            }

            //设置逾期状态
            if (isDateLate) {
                statusImage.setImageResource(R.mipmap.yuqi);
                overdueLayout.setVisibility(View.VISIBLE);
                countdownLayout.setVisibility(View.GONE);
            } else {
                statusImage.setImageResource(R.mipmap.youxiao);
                overdueLayout.setVisibility(View.GONE);
                //判断截止时间是否存在,存在则展示倒计时
                if (isEndDate) {
                    countdownLayout.setVisibility(View.VISIBLE);
                    // The timer is also kept in a local variable so the task can cancel its own
                    // timer even after countdownTimer has been replaced or cleared by a reload.
                    Timer timer = new Timer();
                    countdownTimer = timer;
                    // Runs on the Timer's background thread, first after 500 ms and then every 10
                    // s. View changes are posted with runOnUiThread because views may only be
                    // touched on the main thread.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            String date = DateUtils.formatDuration(billData.getEndDate() + " " + billData.getEndTime(), DateUtils.currentDateTime());
                            // A non-empty duration text replaces the countdown label; an empty one
                            // falls through to the deadline check below.
                            if(!TextUtils.isEmpty(date)){
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(BillOlderDetailsActivity.this.countdownTv !=null){
                                            countdownTv.setText(date);
                                        }
                                    }
                                });
                            }else{
                                // The text is also empty when the end time has no seconds, so
                                // the deadline itself decides whether the bill is overdue now.
                                if(DateUtils.currentTimeMillis() - DateUtils.parseMillis(billData.getEndDate() + " " + billData.getEndTime(), "yyyy-MM-dd HH:mm") > 0){
                                    // Once past the deadline, the screen switches to the overdue
                                    // state. The pay button stays visible only when
                                    // getIsPayOverdue() returns 1, and the timer is cancelled so
                                    // this runs once. Before the deadline, the timer keeps
                                    // ticking.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            statusImage.setImageResource(R.mipmap.yuqi);
                                            overdueLayout.setVisibility(View.VISIBLE);
                                            countdownLayout.setVisibility(View.GONE);

                                            if (billData.getIsPayOverdue() == 1) {
                                                payBtn.setVisibility(View.VISIBLE);
                                            } else {
                                                payBtn.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                    timer.cancel();
                                }
                            }
                        }
                    },500,10*1000);
                } else {
                    // Without a full deadline there is nothing to count down to, so the countdown
                    // row is hidden and no timer starts.
                    countdownLayout.setVisibility(View.GONE);
                }
            }

        } else if (billData.getPaymentStatus() == 3) {
            statusTv.setText("已支付");
            // A paid bill disables the pay button and relabels it, so the pay click path is not
            // reached through that button.
            payBtn.setEnabled(false);
            payBtn.setText("已支付");
            payBtn.setBackgroundResource(R.drawable.yyt_function_shape_dddddd_5);
            Drawable shape = getResources().getDrawable(R.drawable.shape4);
            statusTv.setBackgroundDrawable(shape);

            statusImage.setImageResource(R.mipmap.youxiao);
        } else if (billData.getPaymentStatus() == 4) {
            statusTv.setText("逾期支付");
            Drawable shape = getResources().getDrawable(R.drawable.shape4);
            statusTv.setBackgroundDrawable(shape);
        }

        remarkTv.setText(billData.getRemark());

        // Each amount gets the currency suffix. The discount also gets a leading minus sign, and
        // the receivable and revenue amounts go through BigDecimal.valueOf for their text.
        amountReceivableTv.setText(BigDecimal.valueOf(billData.getAmountReceivable())+"元");
        discountAmountTv.setText("-" + billData.getDiscountAmount() + "元");
        refundAmountTv.setText(billData.getRefundAmount() + "元");
        revenueAmountTv.setText(BigDecimal.valueOf(billData.getRevenueAmount())+"元");

        chargeNameTv.setText(billData.getChargeName());
        // Shows the term as a year range N-(N+1); termNum 1 maps to the first-term label and any
        // other value to the second-term label.
        termYearTv.setText(billData.getTermYear() + "-" + (billData.getTermYear() + 1));
        termNumTv.setText(billData.getTermNum() == 1 ? "第一学期" : "第二学期");
        endDateTv.setText(billData.getEndDate());
    }
}
