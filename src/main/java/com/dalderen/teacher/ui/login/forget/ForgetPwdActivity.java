/*
 * Final step of password recovery. It takes a new password and its confirmation and checks them
 * with CommonUtils.validatePassword. It then sends the MD5 hash to
 * ForgetPwdPresenter.resetPassword, together with the phone and verification code received as the
 * "phone" and "code" intent extras. On success it toasts the server message, posts a
 * ForgetPwdSuccessEvent on the default EventBus and closes. Focus changes on the three inputs
 * recolour their underlines, highlighting the focused field's line and greying the others. The
 * class registers itself as a text watcher, but its watcher callbacks do nothing.
 */
package com.dalderen.teacher.ui.login.forget;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.bean.event.ForgetPwdSuccessEvent;
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils;
import com.dalderen.lib_yyt_commonRes.utils.Md5Utils;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;
import com.dalderen.teacher.R;

import sp.ForgetPwdPresenter;
import sp.ForgetPwdView;

public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter> implements ForgetPwdView, View.OnFocusChangeListener, TextWatcher {

    public TextView leftTextView;
    public ImageView leftImage;
    public TextView titleView;
    public TextView rightTextView;
    public ImageView rightImage;
    public ImageView rightSecondImage;
    public View baseLine;
    public RelativeLayout titleLayout;
    public EditText phoneEdit;
    public View phoneLine;
    public RelativeLayout phoneLayout;
    public EditText pwdEdit;
    public View pwdLine;
    public EditText affirmPwdEdit;
    public View affirmPwdLine;
    public TextView confirmButton;

    public ForgetPwdPresenter presenter;
    /**
     * Both values come from the launching intent in initView and are not changed afterwards. They
     * are what resetPassword receives, not the contents of phoneEdit.
     */
    public String verifyCode;
    public String phone;

    @Override
    public int getContentView() {
        return R.layout.yyt_act_forget_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        leftTextView = (TextView) findViewById(R.id.left_tv);
        leftImage = (ImageView) findViewById(R.id.left_img);
        titleView = (TextView) findViewById(R.id.title_tv);
        rightTextView = (TextView) findViewById(R.id.right_tv);
        rightImage = (ImageView) findViewById(R.id.right_img);
        rightSecondImage = (ImageView) findViewById(R.id.right_img1);
        baseLine = findViewById(R.id.base_line);
        titleLayout = (RelativeLayout) findViewById(R.id.title_rl);
        phoneEdit = (EditText) findViewById(R.id.phone_et);
        phoneLine = findViewById(R.id.phone_et_line);
        phoneLayout = (RelativeLayout) findViewById(R.id.phone_rl);
        pwdEdit = (EditText) findViewById(R.id.pwd_et);
        pwdLine = findViewById(R.id.pwd_et_line);
        affirmPwdEdit = (EditText) findViewById(R.id.affirm_pwd_et);
        affirmPwdLine = findViewById(R.id.affirm_pwd_et_line);
        confirmButton = (TextView) findViewById(R.id.confirm_btn);
        findViewById(R.id.left_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.confirm_btn).setOnClickListener(this::onViewClicked);
        // The extras are read once. If either is absent, the field stays null and is passed that
        // way to validatePassword or resetPassword.
        verifyCode = getIntent().getStringExtra("code");
        phone = getIntent().getStringExtra("phone");
        titleView.setVisibility(View.VISIBLE);
        // The activity serves as both text watcher and focus listener for all three inputs, so
        // onFocusChange must tell them apart by view id.
        phoneEdit.addTextChangedListener(this);
        phoneEdit.setOnFocusChangeListener(this);
        pwdEdit.addTextChangedListener(this);
        pwdEdit.setOnFocusChangeListener(this);
        affirmPwdEdit.addTextChangedListener(this);
        affirmPwdEdit.setOnFocusChangeListener(this);
        titleView.setText(R.string.string_forget_pwd);
    }

    /**
     * Holds the id of the view whose focus last changed, whether it gained or lost focus. It is
     * read only inside onFocusChange.
     */
    public int focusedId;

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_tv || id == R.id.left_img) {
            // 返回
            finish();
        } else if (id == R.id.confirm_btn) {
            // 确定
            String pwd = pwdEdit.getText().toString().trim();
            // Both values are trimmed, so leading and trailing spaces are dropped before
            // validation and hashing. Only the hash of pwd reaches the presenter; affirmPwd is
            // used just for validation.
            String affirmPwd = affirmPwdEdit.getText().toString().trim();
            if (CommonUtils.INSTANCE.validatePassword(this, pwd, affirmPwd, phone)) {
                presenter.resetPassword(phone, Md5Utils.md5(pwd), verifyCode);
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        focusedId = v.getId();
        // Only a gain of focus repaints. A loss is ignored because the field that gains focus
        // repaints all three lines, one highlighted and two grey.
        if (focusedId == R.id.phone_et) {
            // 当前手机号获取焦点
            if (hasFocus) {
                phoneLine.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_47D9D8));
                pwdLine.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_DDDDDD));
                affirmPwdLine.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_DDDDDD));
            }
        } else if (focusedId == R.id.pwd_et) {
            // 当前密码框获取焦点
            if (hasFocus) {
                phoneLine.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_DDDDDD));
                pwdLine.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_47D9D8));
                affirmPwdLine.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_DDDDDD));
            }
        } else if (focusedId == R.id.affirm_pwd_et) {
            // 当前确认密码框获取焦点
            if (hasFocus) {
                phoneLine.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_DDDDDD));
                pwdLine.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_DDDDDD));
                affirmPwdLine.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_47D9D8));
            }
        }
    }

    @Override
    public ForgetPwdPresenter initPresenter() {
        presenter = new ForgetPwdPresenter(this);
        return presenter;
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onResetSuccess(ResultBean result) {
        ToastUtil.show(result.getMsg());
        // The event carries no data, only the fact that the reset succeeded. It is posted before
        // the screen finishes.
        org.greenrobot.eventbus.EventBus.getDefault().post(new ForgetPwdSuccessEvent());
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void initData() {
    }
}
