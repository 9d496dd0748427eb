/*
 * Removes the window title bar from BaseActivity screens by requesting the no-title feature before
 * the base onCreate runs.
 */
package com.dalderen.lib_yyt_commonRes.base;

import android.os.Bundle;
import android.view.Window;

/**
 * A BaseActivity screen without a window title bar.
 */
public abstract class BaseNotTitleActivity<T extends BasePresenter> extends BaseActivity<T> {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }
}
