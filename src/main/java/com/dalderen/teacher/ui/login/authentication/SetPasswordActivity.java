/*
 * Lets a user choose a password for the phone number received as the "phone" extra, then logs them
 * in. The flow runs in three steps through UserPresenter. First, confirm validates the input and
 * sends updateProfile with the MD5 of the password. Next, onSubmitResult requests user info with
 * loadUserInfo(0). Finally, onUserInfoLoaded stores the login flag, the user info and the first
 * school in preferences and in the application's AppBean, then starts the main screen by intent
 * action. Errors from each stage are toasted.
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
import com.dalderen.lib_yyt_commonRes.bean.UserInfoMsgBean;
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils;
import com.dalderen.lib_yyt_commonRes.utils.Md5Utils;
import com.dalderen.lib_yyt_commonRes.utils.SpUtil;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;
import com.dalderen.lib_yyt_commonRes.utils.UserInfoStore;
import com.dalderen.teacher.R;

import app.user.UserPresenter;
import app.user.UserView;
import app.core.MainApplication;

public class SetPasswordActivity extends BaseActivity<UserPresenter> implements UserView {

    public TextView titleView;
    public EditText pwd1Edit;
    public EditText pwd2Edit;

    public UserPresenter presenter;
    public String phone;

    @Override
    public int getContentView() {
        return R.layout.yyt_act_set_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView = (TextView) findViewById(R.id.title_tv);
        pwd1Edit = (EditText) findViewById(R.id.pwd1_et);
        pwd2Edit = (EditText) findViewById(R.id.pwd2_et);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.confirm_btn).setOnClickListener(this::onViewClicked);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText("设置密码");
        phone = getIntent().getStringExtra("phone");
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.confirm_btn) {
            // Only pwd1 is hashed and sent. The second field serves only for the emptiness check
            // here and for the comparison inside validatePassword. Neither value is trimmed,
            // unlike on the reset-password screen.
            String pwd1 = pwd1Edit.getText().toString();
            if (TextUtils.isEmpty(pwd1Edit.getText().toString())) {
                ToastUtil.show("请输入密码");
                return;
            } else if (TextUtils.isEmpty(pwd2Edit.getText().toString())) {
                ToastUtil.show("请输入密码");
                return;
            }
            // validatePassword also receives the phone number, and nothing is sent unless it
            // returns true.
            if (CommonUtils.INSTANCE.validatePassword(this, pwd1, pwd2Edit.getText().toString(), phone)) {
                // 执行设置密码
                presenter.updateProfile(phone, Md5Utils.md5(pwd1));
            }
        }
    }


    @Override
    public UserPresenter initPresenter() {
        presenter = new UserPresenter(this);
        return presenter;
    }

    @Override
    public void showUserInfoError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onUserInfoLoaded(UserInfoMsgBean result) {
        UserInfoMsgBean.DataBean dataBean = result.getData();
        // If the response lacks data or user info, nothing is stored and the screen stays open
        // with no message.
        if (dataBean != null && dataBean.getUserInfo() != null) {
            SpUtil.putValue("IsLogin", Boolean.TRUE);
            UserInfoStore.saveUserInfo(result);

            // Only the first school in the list becomes the current one. It is written both to
            // preferences and to the in-memory AppBean, and an empty list leaves both untouched.
            if (result.getData().getSchoolList().size() > 0) {
                SpUtil.putValue("schoolId", result.getData().getSchoolList().get(0).getSchoolId());
                SpUtil.putValue("schoolName", result.getData().getSchoolList().get(0).getSchoolName());
                MainApplication.Companion.requireInstance().getAppBean().setSchoolId(result.getData().getSchoolList().get(0).getSchoolId());
                MainApplication.Companion.requireInstance().getAppBean().setSchoolName(result.getData().getSchoolList().get(0).getSchoolName());
            }

            Intent intent = new Intent();
            // Opens the next screen through an implicit intent action rather than a class
            // reference, then finishes so that pressing back does not return here.
            intent.setAction("MainActivity_XBKZ");
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void showSubmitError(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void onSubmitResult(ResultBean bean) {
        ToastUtil.show("设置成功");
        // Chains the login step onto a successful password update. The loaded info arrives in
        // onUserInfoLoaded.
        presenter.loadUserInfo(0);
    }

    @Override
    public void initData() {
    }
}
