/*
 * Shows a confirm screen for a scanned login code. The code arrives as the "codeKey" intent extra,
 * and tapping the login text sends it through the presenter's requestStatus call. The presenter
 * answers through the QrCodeView callbacks. A status of 200 closes the screen with a success
 * toast, while any other status or an error message only shows a toast, so the user can tap again.
 * The back image and the cancel text both just close the screen.
 */
package com.demo.module_yyt_public.test;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.QRCodeBean;
import com.demo.module_yyt_public.bean.StatusBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;

import app.qrcode.QrCodePresenter;
import app.qrcode.QrCodeView;

/**
 * 二维码登录页面
 */
public class CodeLoginActivity extends BaseActivity<QrCodePresenter> implements QrCodeView {


    public ImageView leftImg;
    public TextView titleTv;
    public TextView loginTv;
    public TextView cancelLoginTv;

    public QrCodePresenter presenter;

    @Override
    public QrCodePresenter initPresenter() {
        // Kept in a field as well as returned, so the login click listener can call this same
        // presenter directly.
        presenter = new QrCodePresenter(this);
        return presenter;
    }

    @Override
    public void onQrCodeLoaded(QRCodeBean bean) {

    }

    @Override
    public void onStatusSuccess(StatusBean bean) {
        LogUtils.e("==============="+bean.toString());
        // Only an exact 200 counts as success; for example, 500 keeps the screen open and asks the
        // user to log in again.
        if(bean.getStatus() == 200){
            ToastUtil.show("登录成功");
            finish();
        }else{
            ToastUtil.show("登录失败，请重新登录");
        }
    }

    @Override
    public void onStatusError(String err) {
        ToastUtil.show(err);
    }

    @Override
    public void onError(String err) {

    }

    @Override
    public int getContentView() {
        return R.layout.yyt_function_code_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        leftImg = findViewById(R.id.left_img);
        titleTv = findViewById(R.id.title_tv);
        loginTv = findViewById(R.id.login_tv);
        cancelLoginTv = findViewById(R.id.cancel_login_tv);

        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("扫一扫");
        // Read once here and captured by the click listener, so every tap sends this same value,
        // and a missing extra is passed on as null.
        String code = getIntent().getStringExtra("codeKey");
        loginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.requestStatus(code);
            }
        });
        leftImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cancelLoginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

}
