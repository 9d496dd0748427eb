/*
 * Runs the phone-verification step shared by password recovery and sign-up, chosen by the integer
 * "type" intent extra read in initView. Asking for a code first checks the phone format and opens
 * a CaptchaDialog. Its result goes through onCaptchaResult to the presenter's verifyCaptcha.
 * Confirming validates phone and code, stores them in fields and calls checkCode. The
 * CodeCheckView callbacks showCountdown, onGetCodeFailed, showError and onCheckSuccess update the
 * button, report errors or move to the next screen. One TextWatcher and one focus listener serve
 * both input fields, and focusedId tells them apart.
 */
package com.dalderen.family.ui.login.judgecode;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalderen.family.R;
import com.dalderen.family.ui.login.forget.ForgetPwdActivity;
import com.dalderen.family.ui.login.register.RegisterActivity;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.LoadingDialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.LogHelper;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.widget.captcha.CaptchaDialog;

import verify.CodeCheckView;
import verify.CodePresenter;
import util.ColorUtils;

/**
 * 验证码校验界面
 */

public class CodeCheckActivity extends BaseActivity<CodePresenter> implements CodeCheckView, View.OnFocusChangeListener, TextWatcher {


    public ImageView leftImg;
    public TextView titleView;
    public EditText phoneEdit;
    public View phoneLine;
    public EditText codeEdit;
    public TextView getCodeButton;
    public View codeLine;
    public TextView confirmButton;

    public CodePresenter presenter;
    /**
     * Id of the view whose focus last changed, written on both gain and loss; afterTextChanged
     * uses it to react only to edits made in the phone field.
     */
    public int focusedId;
    /**
     * Set from the inputs on each confirm click, before validation runs; onCheckSuccess forwards
     * these stored values, not whatever the fields show when it runs.
     */
    public String phone;
    public String code;
    /**
     * Read from the intent with default 0; title and button text are set only for 1 and 2, but
     * onCheckSuccess treats every value other than 1 as registration.
     */
    public int type;//1忘记密码  2注册
    /**
     * Created once in initView with onCaptchaResult as its callback.
     */
    public CaptchaDialog captchaDialog;

    @Override
    public void showCountdown(int countdown) {
        // A value above 60 or exactly 0 ends the wait and re-enables the button; anything else
        // disables it and shows the remaining seconds, e.g. 45 gives "45秒后重新获取".
        if (countdown > 60 || countdown == 0) {
            getCodeButton.setEnabled(true);
            getCodeButton.setText("重新获取验证码");
        } else {
            getCodeButton.setEnabled(false);
            getCodeButton.setText(countdown + "秒后重新获取");
        }
    }

    @Override
    public CodePresenter initPresenter() {
        // Kept in a field as well as returned so the click and captcha handlers can call it
        // directly.
        presenter = new CodePresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_fami_act_code_check;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        leftImg = (ImageView) findViewById(R.id.left_img);
        titleView = (TextView) findViewById(R.id.title_tv);
        phoneEdit = (EditText) findViewById(R.id.phone_et);
        phoneLine = findViewById(R.id.phone_et_line);
        codeEdit = (EditText) findViewById(R.id.phone_code_et);
        getCodeButton = (TextView) findViewById(R.id.login_get_code_btn);
        codeLine = findViewById(R.id.phone_code_line);
        confirmButton = (TextView) findViewById(R.id.confirm_btn);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.login_get_code_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.confirm_btn).setOnClickListener(this::onViewClicked);
        captchaDialog = new CaptchaDialog(this);
        captchaDialog.setCallback(this::onCaptchaResult);
        titleView.setVisibility(View.VISIBLE);
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            titleView.setText("忘记密码");
            confirmButton.setText("提交");
        } else if (type == 2) {
            titleView.setText("注册");
            confirmButton.setText("下一步");
        }
        // The same listener objects serve both fields; afterTextChanged and onFocusChange tell
        // them apart by focusedId and the view id.
        codeEdit.addTextChangedListener(this);
        codeEdit.setOnFocusChangeListener(this);
        phoneEdit.addTextChangedListener(this);
        phoneEdit.setOnFocusChangeListener(this);
    }

    public final void onCaptchaResult(String result) {
        LogHelper.logWarn("人机验证结果：$result");
        // Reads the phone input afresh rather than the phone field, which only the confirm button
        // sets.
        String phone = phoneEdit.getText().toString().trim();
        // This loading dialog is closed in the callbacks that call dismissLoading: onCheckSuccess,
        // showError and onGetCodeFailed.
        LoadingDialogUtils.showLoading(this, null);
        presenter.verifyCaptcha(phone, type, result);
    }

    @Override
    public void onCheckSuccess(ResultBean resultBean) {
        LoadingDialogUtils.dismissLoading();
        // Type 1 goes to password reset; any other value, including a missing extra, goes to
        // registration, and both carry the phone and code stored at confirm.
        if (type == 1) {
            jump(new Intent(this, ForgetPwdActivity.class)
                    .putExtra("phone", phone)
                    .putExtra("code", code), true);
        } else {
            jump(new Intent(this, RegisterActivity.class)
                    .putExtra("phone", phone)
                    .putExtra("code", code), true);
        }
    }

    @Override
    public void showError(String error) {
        LoadingDialogUtils.dismissLoading();
        ConsoleLogUtils.logDebug(error);
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetCodeFailed(String error) {
        LoadingDialogUtils.dismissLoading();
        // Restores the button so a new code can be requested after a failure.
        getCodeButton.setEnabled(true);
        getCodeButton.setText("重新获取验证码");
        getCodeButton.setEnabled(true);
        ConsoleLogUtils.logDebug(error);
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
        // Typing in the code field leaves the button as it is, because only edits made while the
        // phone field has focus pass this check.
        if (focusedId == R.id.phone_et) {
            // Only length is tested here: 11 characters after trimming turns the button to the
            // accent colour and enables it, and any other length greys and disables it.
            if (phone != null && phone.length() == 11) {
                getCodeButton.setTextColor(ColorUtils.getColor(this, R.color.color_47D9D8));
                getCodeButton.setEnabled(true);
            } else {
                getCodeButton.setTextColor(ColorUtils.getColor(this, R.color.color_999999));
                getCodeButton.setEnabled(false);
            }

        }
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        focusedId = v.getId();
        if (v.getId() == R.id.phone_et) {
            if (hasFocus) {
                phoneLine.setBackgroundColor(ColorUtils.getColor(this, R.color.color_47D9D8));
                codeLine.setBackgroundColor(ColorUtils.getColor(this, R.color.color_DDDDDD));
            }
        } else if (v.getId() == R.id.phone_code_et) {
            if (hasFocus) {
                phoneLine.setBackgroundColor(ColorUtils.getColor(this, R.color.color_DDDDDD));
                codeLine.setBackgroundColor(ColorUtils.getColor(this, R.color.color_47D9D8));
            }
        } else if (v.getId() == R.id.pwd_et) {
            if (hasFocus) {
                phoneLine.setBackgroundColor(ColorUtils.getColor(this, R.color.color_DDDDDD));
                codeLine.setBackgroundColor(ColorUtils.getColor(this, R.color.color_DDDDDD));
            }
        }

    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {//返回
            finish();
        } else if (id == R.id.login_get_code_btn) {//获取验证码
            // The button can be enabled by length alone, so the full format check runs again
            // before the captcha is shown.
            if (!StringUtils.isPhoneNumber(phoneEdit.getText().toString().trim())) {
                Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            // The code request itself starts only after the captcha reports back, in
            // onCaptchaResult.
            captchaDialog.show();
        } else if (id == R.id.confirm_btn) {//确定
            // Stored before validation so onCheckSuccess can forward them to the next screen.
            phone = phoneEdit.getText().toString().trim();
            code = codeEdit.getText().toString().trim();
            if (!StringUtils.isPhoneNumber(phone)) {
                Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                return;
            }

            if (StringUtils.isEmpty(code)) {
                Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            LoadingDialogUtils.showLoading(this, null);
            // Navigation waits for onCheckSuccess; showError closes the loading dialog and shows
            // the message as a toast.
            presenter.checkCode(phone, code);
        }
    }

}
