/*
 * Collects the name and password for a new account after the phone has been verified, then hands
 * everything to the baby-binding screen without calling a server itself. The phone number arrives
 * as the "phone" intent extra read in initView, and initPresenter returns null, so no presenter
 * backs this screen. The confirm button requires a non-empty name and a password that passes
 * CommonUtils.validatePassword together with its confirmation and the phone. Only then does it
 * launch BindBabyActivity with register set to true. Focus changes recolour the underline of the
 * focused field.
 */
package com.dalderen.family.ui.login.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalderen.family.R;
import com.dalderen.family.ui.main.user.BindBabyActivity;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import util.ColorUtils;

/**
 * 注册界面
 */

public class RegisterActivity extends BaseActivity implements View.OnFocusChangeListener, TextWatcher {


    public TextView leftText;
    public TextView titleView;
    public EditText pwdEdit;
    public View pwdLine;
    public EditText affirmPwdEdit;
    public View affirmPwdLine;
    public ImageView leftImg;
    public TextView rightText;
    public ImageView rightImg;
    public ImageView rightImg2;
    public View baseLine;
    public RelativeLayout titleLayout;
    public EditText userNameEdit;
    public View userNameLine;
    public RelativeLayout userNameLayout;
    public TextView confirmButton;

    public int focusedId;
    /**
     * Verified number from the previous step, null if the extra was absent; it is passed unchanged
     * to validatePassword and to BindBabyActivity.
     */
    public String phone;

    @Override
    public BasePresenter initPresenter() {
        // The shown methods make no requests, so no presenter is created; the collected values go
        // to the next screen instead.
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_fami_act_register;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        leftText = (TextView) findViewById(R.id.left_tv);
        titleView = (TextView) findViewById(R.id.title_tv);
        pwdEdit = (EditText) findViewById(R.id.pwd_et);
        pwdLine = findViewById(R.id.pwd_et_line);
        affirmPwdEdit = (EditText) findViewById(R.id.affirm_pwd_et);
        affirmPwdLine = findViewById(R.id.affirm_pwd_et_line);
        leftImg = (ImageView) findViewById(R.id.left_img);
        rightText = (TextView) findViewById(R.id.right_tv);
        rightImg = (ImageView) findViewById(R.id.right_img);
        rightImg2 = (ImageView) findViewById(R.id.right_img1);
        baseLine = findViewById(R.id.base_line);
        titleLayout = (RelativeLayout) findViewById(R.id.title_rl);
        userNameEdit = (EditText) findViewById(R.id.user_name_et);
        userNameLine = findViewById(R.id.username_et_line);
        userNameLayout = (RelativeLayout) findViewById(R.id.user_name_rl);
        confirmButton = (TextView) findViewById(R.id.confirm_btn);
        findViewById(R.id.left_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.confirm_btn).setOnClickListener(this::onViewClicked);
        leftText.setVisibility(View.VISIBLE);
        leftText.setText(R.string.string_lgoin);
        titleView.setVisibility(View.VISIBLE);
        // Only the two password fields get the watcher and focus listener, and the watcher
        // callbacks are empty, so only the focus colouring has an effect.
        pwdEdit.addTextChangedListener(this);
        pwdEdit.setOnFocusChangeListener(this);
        affirmPwdEdit.addTextChangedListener(this);
        affirmPwdEdit.setOnFocusChangeListener(this);
        titleView.setText(R.string.string_register);
        // Only the phone extra is read; the code extra that CodeCheckActivity also sends is not
        // used here.
        phone = getIntent().getStringExtra("phone");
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
    public void onFocusChange(View v, boolean hasFocus) {
        this.focusedId = v.getId();
        // Each branch turns the focused field's underline to the accent colour and the other two
        // grey; losing focus changes nothing, so the last focused field stays highlighted.
        if (v.getId() == R.id.pwd_et) {
            if (hasFocus) {
                pwdLine.setBackgroundColor(ColorUtils.getColor(this, R.color.color_47D9D8));
                affirmPwdLine.setBackgroundColor(ColorUtils.getColor(this, R.color.color_DDDDDD));
                userNameLine.setBackgroundColor(ColorUtils.getColor(this, R.color.color_DDDDDD));
            }
        } else if (v.getId() == R.id.affirm_pwd_et) {
            if (hasFocus) {
                pwdLine.setBackgroundColor(ColorUtils.getColor(this, R.color.color_DDDDDD));
                affirmPwdLine.setBackgroundColor(ColorUtils.getColor(this, R.color.color_47D9D8));
                userNameLine.setBackgroundColor(ColorUtils.getColor(this, R.color.color_DDDDDD));
            }
        } else if (v.getId() == R.id.user_name_et) {
            if (hasFocus) {
                userNameLine.setBackgroundColor(ColorUtils.getColor(this, R.color.color_47D9D8));
                pwdLine.setBackgroundColor(ColorUtils.getColor(this, R.color.color_DDDDDD));
                affirmPwdLine.setBackgroundColor(ColorUtils.getColor(this, R.color.color_DDDDDD));
            }
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // finish() closes this screen and returns to the activity beneath it in the back stack.
        if (id == R.id.left_tv || id == R.id.left_img) {//返回登录界面
            finish();
        } else if (id == R.id.confirm_btn) {//点击下一步跳转绑定宝贝界面

            // All three inputs are trimmed, so leading or trailing spaces in a password are
            // dropped before validation and before being passed on.
            String loginName = userNameEdit.getText().toString().trim();
            String pwd = pwdEdit.getText().toString().trim();
            String confirmPwd = affirmPwdEdit.getText().toString().trim();
            // An empty name only writes a debug log and returns, so the user sees no message on
            // screen.
            if ("".equals(loginName)) {
                ConsoleLogUtils.logDebug("请输入用户姓名");
                return;
            }

            // validatePassword receives this activity with both passwords and the phone; a false
            // result leaves the user on this screen.
            if (CommonUtils.INSTANCE.validatePassword(this, pwd, confirmPwd, phone)) {
                // Sends register=true plus the phone, name and trimmed password, with true as the
                // second jump argument, as in CodeCheckActivity.
                jump(new Intent(this, BindBabyActivity.class).
                        putExtra("register", true).
                        putExtra("phone", phone).
                        putExtra("loginName", loginName).
                        putExtra("password", pwd), true);
            }
        }
    }


}
