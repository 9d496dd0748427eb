/*
 * Shows a registration form, checks its three entries and posts them to the server's
 * addCustomerFromH5 endpoint. No post goes out until a RegisterFilesBean has been stored through
 * showFilesBean. That bean's data supplies the request parameter names and the token, so the form
 * values are sent under keys that come from the server. A response with code 200 opens a centered
 * dialog that cannot be cancelled, and its button closes both the dialog and the screen. Any other
 * code shows the returned error as a toast.
 */
package com.demo.module_yyt_public.login;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.LogUtils;
import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.register.RegisterBean;
import com.demo.module_yyt_public.bean.register.RegisterFilesBean;
import com.google.gson.Gson;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.DensityUtils2;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import config.HttpConstants;
import okhttp3.Call;
import register.RegisterPresenter;
import register.RegisterView;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterView {
    public EditText userNameEt, phoneEt, parkNameEt;
    /**
     * Stays null until showFilesBean stores a bean. The register click checks it before building
     * the request.
     */
    public RegisterFilesBean filesBean;
    public RegisterPresenter presenter;

    @Override
    public void showFilesBean(RegisterFilesBean bean) {
        this.filesBean = bean;
    }

    @Override
    public RegisterPresenter initPresenter() {
        // Also keeps the new presenter in the field, because initView calls presenter.loadData
        // directly. initView must run after this, or that call throws NullPointerException.
        return presenter = new RegisterPresenter(this);
    }

    @Override
    public void showError(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_function_act_register;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        userNameEt = findViewById(R.id.user_name_et);
        phoneEt = findViewById(R.id.phone_et);
        parkNameEt = findViewById(R.id.park_name_et);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.register_tv).setOnClickListener(this::onViewClicked);
        setTranslucentStatus();
        // Starts the load that the register click waits on through filesBean.
        presenter.loadData();
    }

    @Override
    public void initData() {


    }

    /**
     * The back image only finishes the screen. The register button validates the inputs and then
     * sends them.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.register_tv) {
            String userName = userNameEt.getText().toString().trim();
            String phone = phoneEt.getText().toString().trim();
            String parkName = parkNameEt.getText().toString().trim();
            // Checks run in order and stop at the first failure with a single toast: empty name,
            // empty phone, phone failing StringUtils.isPhoneNumber, then empty park name. Inputs
            // are trimmed first, so entries made only of spaces count as empty.
            if (TextUtils.isEmpty(userName)) {
                ToastUtil.showToast("请输入您的用户名");
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToast("请输入您的手机号码");
                return;
            }
            if (!StringUtils.isPhoneNumber(phone)) {
                ToastUtil.showToast("请输入正确的手机号码");
                return;
            }
            if (TextUtils.isEmpty(parkName)) {
                ToastUtil.showToast("请输入您的园所名称");
                return;
            }
            // If the bean has not arrived yet, the click asks for another load and tells the user
            // to retry instead of sending.
            if (filesBean == null) {
                ToastUtil.showToast("数据加载中，请稍后重试");
                presenter.loadData();
                return;
            }
            // The parameter names for the three inputs are read from the bean's data, not fixed
            // here. The bean's token and from=app are sent along with them.
            OkHttpUtils.post().url(HttpConstants.BASE_URL + "/h5/addCustomerFromH5")
                    .addParams(filesBean.getData().get联系人(),userName)
                    .addParams(filesBean.getData().get手机号(),phone)
                    .addParams(filesBean.getData().get园所名称(),parkName)
                    .addParams("token",filesBean.getData().getToken())
                    .addParams("from","app")
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Request failures are only logged, and the user sees no toast.
                    LogUtils.e("注册-----------------" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    LogUtils.e("注册结果---------" + response);
                    // An empty body is ignored. Otherwise it is parsed as RegisterBean, and only
                    // code 200 counts as success.
                    if (!TextUtils.isEmpty(response)) {
                        RegisterBean registerBean = new Gson().fromJson(response, RegisterBean.class);
                        if (registerBean.getCode() == 200) {
                            Dialog dialog = new Dialog(RegisterActivity.this);
                            View inflate = LayoutInflater.from(RegisterActivity.this).inflate(R.layout.yyt_function_register_success_dialog, null);
                            inflate.findViewById(R.id.clean_btn).setOnClickListener(view1 -> {
                                dialog.dismiss();
                                // Closing the dialog also finishes the activity, which ends the
                                // registration flow.
                                finish();
                            });

                            dialog.setContentView(inflate);
                            dialog.setCanceledOnTouchOutside(false);
                            // With touch-outside and back cancelling both off, the button is the
                            // only way out of the dialog.
                            dialog.setCancelable(false);
                            Window dialogWindow = dialog.getWindow();
                            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
                            dialogWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
                            // Width is the screen width less dp2px of 64. For example, a
                            // 1080-pixel screen where that gives 192 yields an 888-pixel dialog,
                            // and the height wraps its content.
                            layoutParams.width = getWindowManager().getDefaultDisplay().getWidth() -DensityUtils2.dp2px(RegisterActivity.this,64.0F);
                            layoutParams.gravity = Gravity.CENTER;
                            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                            dialogWindow.setAttributes(layoutParams);
                            dialog.show();
                        } else {
                            ToastUtil.showToast(registerBean.getError());
                        }

                    }
                }
            });
        }
    }
}
