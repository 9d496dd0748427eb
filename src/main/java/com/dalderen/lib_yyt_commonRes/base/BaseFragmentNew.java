package com.dalderen.lib_yyt_commonRes.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A BaseFragment that inflates its own layout, getContentView(); lazy loading, the presenter and
 * the token handling are BaseFragment's.
 */
public abstract class BaseFragmentNew<T extends BasePresenter> extends BaseFragment<T> {

    public abstract int getContentView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getContentView(), container, false);
    }
}
