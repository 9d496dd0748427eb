package com.dalderen.lib_yyt_commonRes.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Clears the screen before a picker popup or after a request has answered: the loading dialog of
 * LoadingDialogUtils is closed and, on an Activity, the soft keyboard is hidden. The screens call
 * it under several names, all doing this.
 */
public abstract class DialogUtils {

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void dismissAll(Context context) {
        LoadingDialogUtils.dismissLoading();
        if (context instanceof Activity) {
            hideKeyboard((Activity) context);
        }
    }

    public static void dismissLoading(Context context) {
        dismissAll(context);
    }

    public static void dismiss(Context context) {
        dismissAll(context);
    }

    public static void dismissDialog(Context context) {
        dismissAll(context);
    }

    public static void closeAll(Context context) {
        dismissAll(context);
    }

    public static void hide(Context context) {
        dismissAll(context);
    }

    public static void showLoading(Context context) {
        dismissAll(context);
    }

    public static void show(Context context) {
        dismissAll(context);
    }

    public static void showDialog(Context context) {
        dismissAll(context);
    }

    public static void prepare(Context context) {
        dismissAll(context);
    }

    public static void showSelectDialog(Context context) {
        dismissAll(context);
    }

    public static void showPermissionTip(Context context) {
        dismissAll(context);
    }

    public static void showPermissionTips(Context context) {
        dismissAll(context);
    }
}
