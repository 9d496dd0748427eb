/*
 * Runs the checkout step for one bill: it shows the amount passed in the launching intent, lets
 * the user pick one of two payment channels, and then opens a web payment page. Pressing confirm
 * asks the presenter for the order status. When the status is 2, showOlderStatus asks for a
 * payment URL with the chosen channel code, and showPayUrl opens PayWebViewActivity with that URL.
 * When the user comes back, onRestart either asks about the result in a dialog (wx channel) or
 * queries the status again. The waitingForResult flag tells showOlderStatus which of these two
 * calls it is answering.
 */
package com.demo.module_yyt_public.bills;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.GetZFBPayUrlBean;
import com.demo.module_yyt_public.bean.OlderStatusBean;
import com.demo.module_yyt_public.bean.post.PayUrlPostJson;
import com.demo.module_yyt_public.web.PayWebViewActivity;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DensityUtils2;
import com.dalderen.lib_yyt_commonRes.utils.NumberFormatUtils;

import app.core.MainApplication;
import app.payment.PayUrlPresenter;
import app.payment.PayUrlView;

public class MethodActivity extends BaseActivity<PayUrlPresenter> implements PayUrlView {

    public TextView titleTv;
    public ImageView wxPay;
    public ImageView zfbPay;
    public TextView allMoneyTv;
    public PayUrlPresenter presenter;

    public String olderNum;
    public String endTime;
    public int isPayOverdue;
    public String endDate;
    /**
     * The selected channel. It starts as true, so the wx branch is used unless zfb_pay is tapped.
     * It decides both the channel code sent for the URL and how onRestart checks the result.
     */
    public boolean useWxPay = true;
    /**
     * Only onRestart sets this, and only for the non-wx channel. While it is true, the next status
     * result is read as a check of the payment outcome, not as a request to start paying.
     */
    public boolean waitingForResult;
    /**
     * The time of the last confirm tap in milliseconds. It starts at 0, so the first tap always
     * passes the 2-second check.
     */
    public long lastClickTime;

    /**
     * Builds a modal dialog that asks the user how the wx payment went. Because of the cancel
     * settings below, one of its three buttons must be pressed to close it.
     */
    private void showPayDialog() {
        Dialog dialog = new Dialog(this);
        View mDialogView = LayoutInflater.from(this).inflate(R.layout.public_function_wx_pay_dialog, null, false);
        mDialogView.findViewById(R.id.pay_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                setResult(RESULT_OK);
                finish();
            }
        });
        mDialogView.findViewById(R.id.pay_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                waitingForResult = false;
                // Clears the flag before asking for the status again. If the order still reports
                // status 2, showOlderStatus fetches a new payment URL and the payment starts over.
                presenter.loadOlderStatus(olderNum);
            }
        });
        mDialogView.findViewById(R.id.not_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Closes the screen without setResult, so the caller gets the default canceled
                // result.
                finish();
            }
        });
        dialog.setContentView(mDialogView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        // Makes the dialog as wide as the display minus 64dp, which leaves a 32dp margin on each
        // side when it is centered.
        lp.width = getWindowManager().getDefaultDisplay().getWidth() - DensityUtils2.dpToPx(this, 64);
        lp.gravity = Gravity.CENTER;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.show();

    }

    @Override
    public PayUrlPresenter initPresenter() {
        presenter = new PayUrlPresenter(this);
        return presenter;
    }

    @Override
    public void initData() {

    }

    @Override
    public void showOlderStatus(OlderStatusBean olderStatusBean) {
        // This branch handles a confirm tap. Status 2 starts a payment and status 3 is only
        // logged; any other value does nothing.
        if (!waitingForResult) {
            if (olderStatusBean.getData() == 2) {
                if (useWxPay) {
                    // The school id comes from the baby record in the application-wide bean, so
                    // that bean must be loaded before confirm is tapped.
                    presenter.loadPayUrl(new PayUrlPostJson(olderNum, MainApplication.Companion.getInstance().getAppBean().getBaby().getSchoolId(),
                            "WX_H5"));
                } else {
                    presenter.loadPayUrl(new PayUrlPostJson(olderNum, MainApplication.Companion.getInstance().getAppBean().getBaby().getSchoolId(),
                            "ALI_WAP"));
                }
            } else if (olderStatusBean.getData() ==3) {
                ConsoleLogUtils.logDebug("当前订单已支付");
            }
        } else {
            // The flag is cleared before the status is checked, so any later status result goes
            // back to the start-payment branch. Only status 3 ends the screen with RESULT_OK; any
            // other value leaves the screen open.
            waitingForResult = false;
            if (olderStatusBean.getData() == 3) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void showPayUrlError(String error) {
        ConsoleLogUtils.logDebug(error);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_method;
    }

    @Override
    public void showPayUrl(GetZFBPayUrlBean getZFBPayUrlBean) {
        // Both branches open the same web activity with the same URL. Only the PayType extra
        // differs, and it follows useWxPay at the moment the response arrives.
        String urlPath = getZFBPayUrlBean.getData().getPayData();
        if (useWxPay) {
            jump(new Intent(this, PayWebViewActivity.class)
                    .putExtra("PayType", "WxPay")
                    .putExtra("loadUrl", urlPath), false);
        } else {
            jump(new Intent(this, PayWebViewActivity.class)
                    .putExtra("PayType", "AliPay")
                    .putExtra("loadUrl", urlPath), false);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        allMoneyTv = findViewById(R.id.all_money_tv);
        wxPay = findViewById(R.id.wx_pay);
        zfbPay = findViewById(R.id.zfb_pay);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.wx_pay).setOnClickListener(this::onViewClicked);
        findViewById(R.id.zfb_pay).setOnClickListener(this::onViewClicked);
        findViewById(R.id.btn_confirm).setOnClickListener(this::onViewClicked);
        titleTv.setText("缴费方式");
        titleTv.setVisibility(View.VISIBLE);
        // A missing amount shows as 0 after formatting. olderNum has no default, so a missing
        // extra sends null to every status query.
        double allPayMoney = getIntent().getDoubleExtra("allPayMoney", 0);
        olderNum = getIntent().getStringExtra("olderNum");
        endTime = getIntent().getStringExtra("endTime");
        isPayOverdue = getIntent().getIntExtra("isPayOverdue", 0);
        endDate = getIntent().getStringExtra("endDate");
        allMoneyTv.setText("¥" + NumberFormatUtils.formatAmount(allPayMoney));
    }

    @Override
    public void showOlderStatusError(String error) {
        ConsoleLogUtils.logDebug(error);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Runs whenever this activity comes back after being stopped, which includes returning
        // from the payment page. The wx channel asks the user in a dialog; the other channel
        // checks the order status on its own.
        if (useWxPay) {
            showPayDialog();
        } else {
            waitingForResult = true;
            presenter.loadOlderStatus(olderNum);
        }
//        显示是否支付成功的弹窗
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.wx_pay) {
            wxPay.setImageResource(R.mipmap.xuanzhong);
            zfbPay.setImageResource(R.mipmap.weixuan);
            useWxPay = true;
        } else if (id == R.id.zfb_pay) {
            wxPay.setImageResource(R.mipmap.weixuan);
            zfbPay.setImageResource(R.mipmap.xuanzhong);
            useWxPay = false;
        } else if (id == R.id.btn_confirm) {
            long currentTimeMillis = System.currentTimeMillis();
            // Taps closer than 2000 ms to the previous one are ignored. For example, taps at 0,
            // 1500 and 3000 ms after the first: the first passes, and the second is 1500 ms later,
            // so it is skipped.
            if (currentTimeMillis - lastClickTime > 2000) {
                presenter.loadOlderStatus(olderNum);
            }
            // This is updated even on ignored taps, so a steady stream of quick taps keeps being
            // blocked. In the example above, the tap at 3000 ms is compared with 1500 ms and is
            // also skipped.
            lastClickTime = currentTimeMillis;
        }
    }

}
