/*
 * Lets a user set a new password after verification. The phone number and verification code arrive
 * as intent extras, the user types the new password twice, and the confirm button validates the
 * input and submits it through ResultPresenter. The activity is its own focus listener for the
 * three input fields, repainting the underline views so that only the focused field's line uses
 * color_47D9D8. It is also its own text watcher, whose callbacks do nothing. A reply ends the
 * screen via onResult, while onError only shows a toast and leaves the form open for another try.
 */
package com.dalderen.family.ui.login.forget;

import com.dalderen.family.R;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import app.presenter.ResultPresenter;
import app.presenter.ResultView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils;
import com.dalderen.lib_yyt_commonRes.utils.Md5Utils;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;

public class ForgetPwdActivity extends BaseActivity<ResultPresenter> implements ResultView, View.OnFocusChangeListener, TextWatcher {
    public TextView leftTv, titleTv, rightTv, confirmBtn;
    public ImageView leftImg, rightImg, rightImg1;
    public View baseLine, phoneEtLine, pwdEtLine, affirmPwdEtLine;
    public RelativeLayout titleRl, phoneRl;
    public EditText phoneEt, pwdEt, affirmPwdEt;
    public ResultPresenter presenter;
    /**
     * Id of the last field whose focus changed, whether gained or lost; only onFocusChange reads
     * it.
     */
    public int focusedViewId;
    /**
     * Both are set from the launching intent in initView and are null if the extras are absent;
     * phone, not the text in phoneEt, is what gets validated and submitted.
     */
    public String verifyCode, phone;

    @Override
    public ResultPresenter initPresenter() {
        presenter = new ResultPresenter(this);
        return presenter;
    }

    @Override
    public void onResult(ResultBean resultBean) {
        ToastUtil.showToast(resultBean.getMsg());
        // Shows the returned message and closes the screen after any result, whatever its status.
        finish();
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_fami_act_forget_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        leftTv = findViewById(R.id.left_tv);
        leftImg = findViewById(R.id.left_img);
        titleTv = findViewById(R.id.title_tv);
        rightTv = findViewById(R.id.right_tv);
        rightImg = findViewById(R.id.right_img);
        rightImg1 = findViewById(R.id.right_img1);
        baseLine = findViewById(R.id.base_line);
        titleRl = findViewById(R.id.title_rl);
        phoneEt = findViewById(R.id.phone_et);
        phoneEtLine = findViewById(R.id.phone_et_line);
        phoneRl = findViewById(R.id.phone_rl);
        pwdEt = findViewById(R.id.pwd_et);
        pwdEtLine = findViewById(R.id.pwd_et_line);
        affirmPwdEt = findViewById(R.id.affirm_pwd_et);
        affirmPwdEtLine = findViewById(R.id.affirm_pwd_et_line);
        confirmBtn = findViewById(R.id.confirm_btn);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.left_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.confirm_btn).setOnClickListener(this::onViewClicked);

        verifyCode = getIntent().getStringExtra("code");
        phone = getIntent().getStringExtra("phone");

        leftTv.setVisibility(View.VISIBLE);
        leftTv.setText(R.string.string_lgoin);
        titleTv.setVisibility(View.VISIBLE);

        // The activity registers itself as both listeners on all three fields, so the single
        // onFocusChange method tells them apart by view id.
        phoneEt.addTextChangedListener(this);
        phoneEt.setOnFocusChangeListener(this);
        pwdEt.addTextChangedListener(this);
        pwdEt.setOnFocusChangeListener(this);
        affirmPwdEt.addTextChangedListener(this);
        affirmPwdEt.setOnFocusChangeListener(this);

        titleTv.setText(R.string.string_forget_pwd);

    }

    @Override
    public void initData() {
    }

    @Override
    public void onError(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        focusedViewId = view.getId();
        if (focusedViewId == R.id.phone_et) {
            // Only gaining focus repaints; a lost focus is ignored because the field that gains
            // focus repaints all three lines. Example: moving from phone to password, the phone
            // field's loss does nothing, then the password field's gain sets phoneEtLine and
            // affirmPwdEtLine to color_DDDDDD and pwdEtLine to color_47D9D8.
            if (hasFocus) {

                phoneEtLine.setBackgroundColor(ContextCompat.getColor(this, R.color.color_47D9D8));
                pwdEtLine.setBackgroundColor(ContextCompat.getColor(this, R.color.color_DDDDDD));
                affirmPwdEtLine.setBackgroundColor(ContextCompat.getColor(this, R.color.color_DDDDDD));
            }
        } else if (focusedViewId == R.id.pwd_et) {
            if (hasFocus) {
                phoneEtLine.setBackgroundColor(ContextCompat.getColor(this, R.color.color_DDDDDD));
                pwdEtLine.setBackgroundColor(ContextCompat.getColor(this, R.color.color_47D9D8));
                affirmPwdEtLine.setBackgroundColor(ContextCompat.getColor(this, R.color.color_DDDDDD));
            }
        } else if (focusedViewId == R.id.affirm_pwd_et) {
            if (hasFocus) {
                phoneEtLine.setBackgroundColor(ContextCompat.getColor(this, R.color.color_DDDDDD));
                pwdEtLine.setBackgroundColor(ContextCompat.getColor(this, R.color.color_DDDDDD));
                affirmPwdEtLine.setBackgroundColor(ContextCompat.getColor(this, R.color.color_47D9D8));
            }
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // Both the back image and the back text finish the screen without submitting.
        if (id == R.id.left_tv || id == R.id.left_img) {
            finish();
        } else if (id == R.id.confirm_btn) {
            // Passwords are trimmed, so "  abc  " and "abc" are validated and hashed the same way.
            String newPwd = pwdEt.getText().toString().trim();
            String newPwdConf = affirmPwdEt.getText().toString().trim();
            // Submission happens only when validatePassword returns true for both entries and the
            // phone; the presenter receives Md5Utils.md5 of the new password, never the plain
            // text.
            if (CommonUtils.INSTANCE.validatePassword(this, newPwd, newPwdConf, phone)) {
                presenter.submit(phone, Md5Utils.md5(newPwd), verifyCode);
            }
        }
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
}
