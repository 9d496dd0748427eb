/*
 * Account-cancellation screen: it shows a title and the service phone number, closes on the back
 * image, and on tapping the number places a call to that same number.
 */
package com.dalderen.teacher.ui.login.updatepwd;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils;
import com.dalderen.lib_yyt_commonRes.utils.PhoneUtils;
import com.dalderen.teacher.R;

/**
 * 注销账号
 */
public class UserCancelActivity extends BaseActivity {

    public TextView titleTv;
    public TextView phoneBtn;


    @Override
    public BasePresenter initPresenter() {
        // No presenter is returned, because this screen makes no requests and only displays text
        // and starts a phone call.
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_user_cancel;
    }

    @Override
    public void initData() {

    }


    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = (TextView) findViewById(R.id.title_tv);
        phoneBtn = (TextView) findViewById(R.id.phone_btn);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.phone_btn).setOnClickListener(this::onViewClicked);
        // The button shows the number that the click later dials, so the displayed and the dialled
        // number come from the same getServicePhone call.
        phoneBtn.setText(CommonUtils.INSTANCE.getServicePhone());
        titleTv.setText("注销账号");
        titleTv.setVisibility(View.VISIBLE);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.phone_btn) {
            // PhoneUtils places the call to the service number shown on the button.
            PhoneUtils.callPhone(this, CommonUtils.INSTANCE.getServicePhone());
        }
    }
}
