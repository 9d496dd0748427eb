// Stand-in for AppDialog of AppUpdater (com.github.jenly1314.AppUpdater:app-dialog, not served): what a
// dialog shows (title, content, ok/cancel words, width ratio) and what its ok button does.
package com.king.app.dialog;

import android.content.Context;
import android.view.View;

public class AppDialogConfig {
    private final Context context;
    private CharSequence title;
    private CharSequence content;
    private CharSequence ok = "OK";
    private CharSequence cancel = "Cancel";
    private boolean hideCancel;
    private float widthRatio = 0.85f;
    private View.OnClickListener onClickOk;

    public AppDialogConfig(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public AppDialogConfig setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public CharSequence getTitle() {
        return title;
    }

    public AppDialogConfig setContent(CharSequence content) {
        this.content = content;
        return this;
    }

    public CharSequence getContent() {
        return content;
    }

    public AppDialogConfig setOk(CharSequence ok) {
        this.ok = ok;
        return this;
    }

    public CharSequence getOk() {
        return ok;
    }

    /**
     * The cancel word always stays "Cancel" here, since this stub has no setter for it, unlike
     * AppUpdater's config.
     */
    public CharSequence getCancel() {
        return cancel;
    }

    public AppDialogConfig setHideCancel(boolean hideCancel) {
        this.hideCancel = hideCancel;
        return this;
    }

    public boolean isHideCancel() {
        return hideCancel;
    }

    public AppDialogConfig setWidthRatio(float widthRatio) {
        this.widthRatio = widthRatio;
        return this;
    }

    public float getWidthRatio() {
        return widthRatio;
    }

    public AppDialogConfig setOnClickOk(View.OnClickListener onClickOk) {
        this.onClickOk = onClickOk;
        return this;
    }

    public View.OnClickListener getOnClickOk() {
        return onClickOk;
    }
}
