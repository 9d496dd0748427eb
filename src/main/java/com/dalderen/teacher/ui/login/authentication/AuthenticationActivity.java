/*
 * Collects a user's name and ID number and submits them with the phone number passed in by the
 * caller through UserPresenter.login. The phone arrives as the "phone" intent extra in initView
 * and is carried forward unchanged. When the presenter reports a result through onResultLoaded,
 * the screen opens SetPasswordActivity with that same extra. Presenter errors are shown as toasts.
 */
package com.dalderen.teacher.ui.login.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;
import com.dalderen.teacher.R;

import app.user.UserPresenter;
import app.user.UserView;

public class AuthenticationActivity extends BaseActivity<UserPresenter> implements UserView {

    public TextView titleView;
    public EditText nameEdit;
    public EditText idCardEdit;

    /**
     * Set only by initPresenter, which creates the instance and returns it. It is null until that
     * runs.
     */
    public UserPresenter presenter;
    public String phone;

    @Override
    public int getContentView() {
        return R.layout.yyt_act_authetication;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView = (TextView) findViewById(R.id.title_tv);
        nameEdit = (EditText) findViewById(R.id.name_et);
        idCardEdit = (EditText) findViewById(R.id.id_card_et);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.confirm_btn).setOnClickListener(this::onViewClicked);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("身份验证");
        phone = getIntent().getStringExtra("phone");
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.confirm_btn) {
            // Both fields must be non-empty before anything is sent. The name is checked first, so
            // when both are blank only the name prompt appears. The text is not trimmed, so a
            // field holding only spaces passes.
            if (TextUtils.isEmpty(nameEdit.getText().toString())) {
                ToastUtil.show("请输入姓名");
                return;
            } else if (TextUtils.isEmpty(idCardEdit.getText().toString())) {
                ToastUtil.show("请输入证件号码");
                return;
            }
            presenter.login(phone, nameEdit.getText().toString(), idCardEdit.getText().toString());
        }
    }

    @Override
    public UserPresenter initPresenter() {
        presenter = new UserPresenter(this);
        return presenter;
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onResultLoaded(ResultBean bean) {
        // The result bean itself is not inspected: any loaded result moves on to password setup,
        // reusing the phone from the launching intent.
        jump(new Intent(this, SetPasswordActivity.class).putExtra("phone", phone), false);
    }

    @Override
    public void initData() {
    }
}
