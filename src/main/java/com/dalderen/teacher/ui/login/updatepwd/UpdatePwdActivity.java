/*
 * Screen for changing the signed-in user's password. It binds the three password fields and the
 * buttons in initView, registers on EventBus there and unregisters in onDestroy. Focus changes
 * recolour the underline of whichever field was focused. The confirm button checks the fields in
 * order and then calls the presenter with MD5 hashes. The presenter reports back through
 * onUpdateSuccess or onUpdateFail, and a ForgetPwdSuccessEvent posted elsewhere also closes the
 * screen.
 */
package com.dalderen.teacher.ui.login.updatepwd;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.bean.event.ForgetPwdSuccessEvent;
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils;
import com.dalderen.lib_yyt_commonRes.utils.Md5Utils;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.ui.login.judgecode.CodeCheckActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import updatepwd.UpdatePwdView;
import updatepwd.UpdatePwdPresenter;
import app.core.MainApplication;

/**
 * 修改密码界面
 */
public class UpdatePwdActivity extends BaseActivity implements UpdatePwdView, View.OnFocusChangeListener, TextWatcher {

    /**
     * 获取焦点的控件的id
     */
    public int focusedId;
    /**
     * Assigned inside initPresenter and used by the confirm click to send the update request.
     */
    public UpdatePwdPresenter presenter;
    public TextView backTv;
    public ImageView backImg;
    public TextView titleTv;
    public TextView rightTv;
    public ImageView rightImg;
    public ImageView rightImg1;
    public View baseLine;
    public RelativeLayout titleRl;
    public EditText oldPwdEt;
    public View oldPwdLine;
    public RelativeLayout oldPwdRl;
    public EditText pwdEt;
    public View pwdLine;
    public EditText affirmPwdEt;
    public View affirmPwdLine;
    public TextView confirmBtn;


    @Override
    public UpdatePwdPresenter initPresenter() {
        // The assignment both stores the presenter in the field and hands it back to the base
        // class.
        return presenter = new UpdatePwdPresenter(this);
    }

    @Override
    public void onUpdateFail(String msg) {
        // A failed update is only written to the debug log; the screen stays open so the user can
        // edit and retry.
        ConsoleLogUtils.logDebug(msg);
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_update_pwd;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        backTv = (TextView) findViewById(R.id.left_tv);
        backImg = (ImageView) findViewById(R.id.left_img);
        titleTv = (TextView) findViewById(R.id.title_tv);
        rightTv = (TextView) findViewById(R.id.right_tv);
        rightImg = (ImageView) findViewById(R.id.right_img);
        rightImg1 = (ImageView) findViewById(R.id.right_img1);
        baseLine = findViewById(R.id.base_line);
        titleRl = (RelativeLayout) findViewById(R.id.title_rl);
        oldPwdEt = (EditText) findViewById(R.id.old_pwd_et);
        oldPwdLine = findViewById(R.id.old_pwd_et_line);
        oldPwdRl = (RelativeLayout) findViewById(R.id.old_pwd_rl);
        pwdEt = (EditText) findViewById(R.id.pwd_et);
        pwdLine = findViewById(R.id.pwd_et_line);
        affirmPwdEt = (EditText) findViewById(R.id.affirm_pwd_et);
        affirmPwdLine = findViewById(R.id.affirm_pwd_et_line);
        confirmBtn = (TextView) findViewById(R.id.confirm_btn);

        // Every clickable view is routed to onViewClicked, which branches on the view id.
        findViewById(R.id.left_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.confirm_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.cancel_user).setOnClickListener(this::onViewClicked);
        backTv.setVisibility(View.VISIBLE);
        titleTv.setVisibility(View.VISIBLE);

        // The activity itself serves as text watcher and focus listener for all three fields, so
        // onFocusChange tells them apart by view id.
        pwdEt.addTextChangedListener(this);
        pwdEt.setOnFocusChangeListener(this);

        affirmPwdEt.addTextChangedListener(this);
        affirmPwdEt.setOnFocusChangeListener(this);

        oldPwdEt.setOnFocusChangeListener(this);
        oldPwdEt.addTextChangedListener(this);

        titleTv.setText("修改密码");
        //EventBus注册
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, matching the registration in initView, so the bus no
        // longer delivers events to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Recorded on every focus change, including when a field loses focus, so it holds the id
        // of the last field whose focus changed.
        focusedId = v.getId();
        // Only gaining focus repaints: the focused field's underline gets app_color and the other
        // two get the grey colour. Losing focus needs no work, because the next field to gain
        // focus repaints all three lines.
        if (focusedId == R.id.old_pwd_et) {
            if (hasFocus) {
                //原密码获取焦点
                pwdLine.setBackgroundColor(ContextCompat.getColor(this, R.color.color_DDDDDD));
                affirmPwdLine.setBackgroundColor(ContextCompat.getColor(this, R.color.color_DDDDDD));
                oldPwdLine.setBackgroundColor(ContextCompat.getColor(this, R.color.app_color));
            }
        } else if (focusedId == R.id.pwd_et) {
            if (hasFocus) {
                //新密码获取焦点
                pwdLine.setBackgroundColor(ContextCompat.getColor(this, R.color.app_color));
                affirmPwdLine.setBackgroundColor(ContextCompat.getColor(this, R.color.color_DDDDDD));
                oldPwdLine.setBackgroundColor(ContextCompat.getColor(this, R.color.color_DDDDDD));
            }
        } else if (focusedId == R.id.affirm_pwd_et) {
            if (hasFocus) {
                //确认密码获取焦点
                pwdLine.setBackgroundColor(ContextCompat.getColor(this, R.color.color_DDDDDD));
                affirmPwdLine.setBackgroundColor(ContextCompat.getColor(this, R.color.app_color));
                oldPwdLine.setBackgroundColor(ContextCompat.getColor(this, R.color.color_DDDDDD));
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

    /**
     * Delivered on the main thread, so finish() is called from the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ForgetPwdSuccessEvent event) {
        finish();
    }

    /**
     * Back text and back image both close the screen, confirm starts the password update, and
     * cancel_user opens the code check screen.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_tv || id == R.id.left_img) {
            //返回键监听
            finish();
        } else if (id == R.id.confirm_btn) {
            //确认按钮
            String pwd = pwdEt.getText().toString().trim();
            String affirmPwd = affirmPwdEt.getText().toString().trim();
            // All three values are trimmed, so input made only of spaces counts as empty.
            String oldPwd = oldPwdEt.getText().toString().trim();

            // Checks run in the order old, new, confirm. The first empty field logs its message
            // and stops the click, so no request is sent.
            if (StringUtils.isEmpty(oldPwdEt.getText().toString().trim())) {
                ConsoleLogUtils.logDebug("请输入原密码");
                return;
            }

            if (StringUtils.isEmpty(pwd)) {
                ConsoleLogUtils.logDebug("请输入新密码");
                return;
            }

            if (StringUtils.isEmpty(affirmPwd)) {
                ConsoleLogUtils.logDebug("请确认新密码");
                return;
            }

            // The account's phone number from the application bean is used both in validation and
            // as the account key for the update.
            String phone = MainApplication.Companion.getInstance().getAppBean().getMobile_phone();
            // The request is sent only when CommonUtils accepts the new password, its confirmation
            // and the phone number together.
            if (CommonUtils.INSTANCE.validatePassword(this, pwd, affirmPwd, phone)) {
                // Both passwords go out as MD5 hashes, never as plain text. The new password is
                // taken from the confirm field, which validatePassword has just checked against
                // pwd.
                presenter.updatePwd(phone, Md5Utils.md5(oldPwd), Md5Utils.md5(affirmPwd));
            }
        } else if (id == R.id.cancel_user) {
            // Type 1 tells CodeCheckActivity which flow it was opened for.
            Intent intent = new Intent(this, CodeCheckActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    @Override
    public void onUpdateSuccess(ResultBean bean) {
        // On success the result is logged and the screen closes.
        ConsoleLogUtils.logDebug("修改成功");
        finish();
    }

}
