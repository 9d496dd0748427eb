/*
 * Shows one modal loading dialog with a hint text and hides it again, keeping the dialog and its
 * inflated view in two shared static fields. showLoading inflates the view and sets the text, then
 * showLoadingDialog wraps that view in a new dialog. dismissLoading closes the dialog and clears
 * both fields.
 */
package com.dalderen.lib_yyt_commonRes.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.dalderen.lib_yyt_commonRes.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * 加载指示框工具：显示/取消加载动画
 */
public abstract class LoadingDialogUtils {

    /**
     * The dialog is cancelable, so a back press can close it while this field still holds it; only
     * dismissLoading clears the field.
     */
    public static AlertDialog progressDialog;
    public static View progressView;

    /**
     * 取消加载指示框
     */
    public static void dismissLoading() {
        LogUtils.v("============进度框消失");
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressView=null;
            progressDialog=null;
        }
    }

    /**
     * 显示加载指示框
     */
    public static void showLoadingDialog(Context context) {
        // progressView must already be inflated; showLoading does this first. Any earlier dialog
        // is dismissed before its reference is replaced.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = new AlertDialog.Builder(context)
                .setView(progressView)
                .setCancelable(true).create();
        progressDialog.show();
    }

    /**
     * 显示带提示语的加载指示框
     */
    public static void showLoading(Context context, String hint) {
        progressView = LayoutInflater.from(context).inflate(R.layout.yyt_progressbar, null);
        TextView tv_load_hint = progressView.findViewById(R.id.tv_load_progress_hint);
        MaterialProgressBar circular = progressView.findViewById(R.id.custom_material_circular);
        // TextUtils.isEmpty is true for both null and "", so either one shows the default 加载中...
        // text.
        if (!TextUtils.isEmpty(hint))
            tv_load_hint.setText(hint);
        else
            tv_load_hint.setText("加载中...");
        showLoadingDialog(context);
    }
}
