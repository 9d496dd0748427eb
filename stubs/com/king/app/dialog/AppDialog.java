// Stand-in for AppDialog of AppUpdater (com.github.jenly1314.AppUpdater:app-dialog, not served): shows one
// plain platform dialog at a time, with title, content, a cancel button (unless hidden) and an ok button.
package com.king.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public enum AppDialog {
    INSTANCE;

    private Dialog dialog;

    public void showDialog(AppDialogConfig config, boolean isCancel) {
        dismissDialog();
        Context context = config.getContext();
        int padding = dp(context, 16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(0xFFFFFFFF);

        if (!TextUtils.isEmpty(config.getTitle())) {
            TextView title = new TextView(context);
            title.setText(config.getTitle());
            title.setTextColor(0xFF212121);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            title.setGravity(Gravity.CENTER);
            root.addView(title);
        }
        TextView content = new TextView(context);
        content.setText(config.getContent());
        content.setTextColor(0xFF424242);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        content.setPadding(0, padding, 0, padding);
        root.addView(content);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        if (!config.isHideCancel()) {
            Button cancel = new Button(context);
            cancel.setText(config.getCancel());
            cancel.setOnClickListener(v -> dismissDialog());
            buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        Button ok = new Button(context);
        ok.setText(config.getOk());
        View.OnClickListener onClickOk = config.getOnClickOk();
        ok.setOnClickListener(onClickOk != null ? onClickOk : v -> dismissDialog());
        buttons.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);

        // This plain platform Dialog holds views built in code, unlike AppUpdater, which inflates
        // its own dialog layout.
        Dialog shown = new Dialog(context);
        shown.requestWindowFeature(Window.FEATURE_NO_TITLE);
        shown.setContentView(root);
        shown.setCancelable(isCancel);
        shown.setCanceledOnTouchOutside(isCancel);
        Window window = shown.getWindow();
        if (window != null) {
            int width = (int) (context.getResources().getDisplayMetrics().widthPixels * config.getWidthRatio());
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog = shown;
        shown.show();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private static int dp(Context context, int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
