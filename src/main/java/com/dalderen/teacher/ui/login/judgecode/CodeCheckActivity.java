/*
 * Verifies a phone number by SMS code, for password recovery (type 1) or registration (type 2) as
 * given by the "type" extra. Requesting a code first opens a CaptchaDialog. The dialog's result,
 * the phone and the type then go to LoginPresenter.sendCode, and the presenter drives the button
 * label through showCountdown. Confirming sends the phone and code to LoginPresenter.login, and
 * showResult then opens ForgetPwdActivity with both values. A mobile number already held in the
 * application's AppBean is filled in and locked.
 */
package com.dalderen.teacher.ui.login.judgecode;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.LogHelper;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;
import com.dalderen.lib_yyt_commonRes.widget.captcha.CaptchaDialog;
import com.dalderen.teacher.R;
import com.dalderen.teacher.ui.login.forget.ForgetPwdActivity;

import app.core.MainApplication;
import app.login.LoginPresenter;
import app.login.LoginView;

public class CodeCheckActivity extends BaseActivity<LoginPresenter> implements LoginView, View.OnFocusChangeListener, TextWatcher {

    public ImageView leftImage;
    public TextView titleView;
    public EditText phoneEdit;
    public View phoneLine;
    public EditText codeEdit;
    public TextView getCodeButton;
    public View codeLine;

    public CaptchaDialog captchaDialog;
    public LoginPresenter presenter;
    /**
     * Set on each confirm click, before validation. showResult forwards these saved values, so
     * later edits to the inputs do not change what is passed on.
     */
    public String phone, code;
    /**
     * Id of the view whose focus last changed. afterTextChanged uses it to react only to typing in
     * the phone field.
     */
    public int focusedId;
    /**
     * Read from the "type" extra with a default of 0. It picks the title and is passed unchanged
     * to sendCode. Any value other than 1 or 2 leaves the title as the layout defines it.
     */
    public int type;

    @Override
    public int getContentView() {
        return R.layout.yyt_act_code_check;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        leftImage = (ImageView) findViewById(R.id.left_img);
        titleView = (TextView) findViewById(R.id.title_tv);
        phoneEdit = (EditText) findViewById(R.id.phone_et);
        phoneLine = findViewById(R.id.phone_et_line);
        codeEdit = (EditText) findViewById(R.id.phone_code_et);
        getCodeButton = (TextView) findViewById(R.id.login_get_code_btn);
        codeLine = findViewById(R.id.phone_code_line);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.login_get_code_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.confirm_btn).setOnClickListener(this::onViewClicked);
         captchaDialog = new CaptchaDialog(this);
        captchaDialog.setOnResultListener(CodeCheckActivity.this::onCaptchaResult);
        titleView.setVisibility(View.VISIBLE);
        type = getIntent().getIntExtra("type",0);
        if(type == 1){
            titleView.setText("忘记密码");
        }else if(type == 2){
            titleView.setText("注册");
        }
        codeEdit.addTextChangedListener(this);
        codeEdit.setOnFocusChangeListener(this);
        phoneEdit.addTextChangedListener(this);
        phoneEdit.setOnFocusChangeListener(this);

        // 检查phone是否为空
        String savePhone = MainApplication.Companion.requireInstance().getAppBean().getMobile_phone();
        // setText also triggers afterTextChanged, which updates the button only when the phone
        // field holds focus, so the explicit call below enables it regardless. The field is then
        // disabled so the stored number cannot be edited.
        if (!savePhone.isEmpty()) {
            phoneEdit.setText(savePhone);
            phoneEdit.setEnabled(false);
            updateGetCodeButton(true);
        }
    }

    /**
     * Called by the captcha dialog with its result. The phone is reread from the input, because
     * the phone field is set only on confirm.
     */
    private void onCaptchaResult(String result) {
        LogHelper.logWarn("人机验证结果：$result");
        String phone = phoneEdit.getText().toString().trim();
        presenter.sendCode(phone, type, result);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String phone = phoneEdit.getText().toString().trim();
        if (focusedId == R.id.phone_et) {
            // Enabling depends on length alone. Any 11 characters enable the button, while 10 or
            // 12 disable it. Full format checking is left to isPhoneNumber on click.
            boolean enable = phone != null && phone.length() == 11;
            updateGetCodeButton(enable);
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.login_get_code_btn) {
            // 获取验证码
            if (!StringUtils.isPhoneNumber(phoneEdit.getText().toString().trim())) {
                ToastUtil.show("请输入正确的手机号");
                return;
            }
            captchaDialog.show();
        } else if (id == R.id.confirm_btn) {
            // 校验验证码
            phone = phoneEdit.getText().toString().trim();
            code = codeEdit.getText().toString().trim();
            // The phone is checked before the code, so when both are wrong only the phone prompt
            // shows.
            if (!StringUtils.isPhoneNumber(phone)) {
                ToastUtil.show("请输入正确的手机号");
                return;
            } else if (StringUtils.isEmpty(code)) {
                ToastUtil.show("验证码不能为空");
                return;
            }
            presenter.login(phone, code);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        focusedId = v.getId();
        if (focusedId == R.id.phone_et) {
            // 当前手机号获取焦点
            if (hasFocus) {
                phoneLine.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.app_color));
                codeLine.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_DDDDDD));
            }
        } else if (focusedId == R.id.phone_code_et) {
            // 当前验证码获取焦点
            if (hasFocus) {
                phoneLine.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_DDDDDD));
                codeLine.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.app_color));
            }
        } else if (focusedId == R.id.pwd_et) {
            // 当前密码框获取焦点
            if (hasFocus) {
                phoneLine.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_DDDDDD));
                codeLine.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_DDDDDD));
            }
        }
    }

    /**
     * Sets the enabled state and the colour together, so the label looks inactive exactly when it
     * cannot be tapped.
     */
    public final void updateGetCodeButton(boolean interactive) {
        if (interactive) {
            getCodeButton.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.app_color));
            getCodeButton.setEnabled(true);
        } else {
            getCodeButton.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.color_999999));
            getCodeButton.setEnabled(false);
        }
    }


    @Override
    public LoginPresenter initPresenter() {
        presenter = new LoginPresenter(this);
        return presenter;
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void showLoginSuccess(ResultBean result) {
        ToastUtil.show(result.getMsg());
    }

    @Override
    public void showResult(ResultBean result) {
        // Passes the phone and code saved at the last confirm click, which ForgetPwdActivity reads
        // as its "phone" and "code" extras.
        jump(new Intent(this, ForgetPwdActivity.class).putExtra("phone", phone).putExtra("code", code), true);
    }


    @Override
    public void showCountdown(int sec) {
        // Values above 60 and 0 both restore the button. For example, sec 45 disables it and shows
        // a 45-second wait, while sec 0 re-enables it for a new request.
        if (sec > 60 || sec == 0) {
            //恢复按钮 获取验证码状态
            getCodeButton.setEnabled(true);
            getCodeButton.setText("重新获取验证码");
        } else {
            getCodeButton.setEnabled(false);
            getCodeButton.setText(sec + "秒后重新获取");
        }
    }

    @Override
    public void showLoginError(String msg) {
        //恢复按钮 获取验证码状态
        getCodeButton.setEnabled(true);
        getCodeButton.setText("重新获取验证码");
        getCodeButton.setEnabled(true);
        ToastUtil.show(msg);
    }

    @Override
    public void initData() {
    }
}
