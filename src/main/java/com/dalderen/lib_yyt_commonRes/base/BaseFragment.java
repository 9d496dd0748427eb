/*
 * Base fragment with a lazy first load. initPrepare runs in onActivityCreated and marks the
 * fragment prepared; initData runs once, on the first onResume where the fragment is both prepared
 * and marked visible. A presenter that a subclass has assigned is attached in onViewCreated and
 * detached in onDestroyView. errorToken clears login state and finishes the hosting activity.
 */
package com.dalderen.lib_yyt_commonRes.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.LogUtils;
import com.comm.rely.comm.websokcet.WebSocketService;
import com.dalderen.lib_yyt_commonRes.ui.MainNavigator;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;

import app.support.HttpClientHolder;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {

    protected Context mContext;
    protected T mPresenter;
    /**
     * Starts true, so the first onResume can trigger the lazy load; onPageShow(false) blocks it
     * until a later onPageShow(true).
     */
    protected boolean isVisible = true;
    private boolean isPrepared;
    /**
     * Cleared after the first initData call, so lazyLoad never calls initData again for this
     * instance.
     */
    private boolean isFirst = true;
    private String pageName;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPrepare();
        isPrepared = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.getConfig().isLogSwitch();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the current isVisible flag, so lazyLoad is retried on each resume until it has
        // run once.
        onPageShow(isVisible);
        if (!LogUtils.getConfig().isLogSwitch()) {
            // Set only when logging is switched off; for a class named a.b.HomeFragment, the last
            // split part gives HomeFragment.
            String pageName = this.getClass().getName();
            String[] split = pageName.split("\\.");
            this.pageName = split[split.length - 1];
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    public void onPageShow(boolean isShow) {
        isVisible = isShow;
        if (isShow) onVisible();
        else onInvisible();
    }

    /**
     * 界面可见的时候调用，进行懒加载
     */
    public void onVisible() {
        lazyLoad();
    }


    /**
     * 界面不可见的时候调用
     */
    public void onInvisible() {
    }

    /**
     * 进行页面的加载操作，只在第一次可见时加载
     */
    private void lazyLoad() {
        // onActivityCreated must have run, the page must be marked visible and no load may have
        // happened yet.
        if (isPrepared && isVisible && isFirst) {
            initData();
            LogUtils.e(this.getClass().getSimpleName() + "加载数据");
            isFirst = false;
        }
    }

    /**
     * 在{@link #onActivityCreated(Bundle)}中回调
     */
    public abstract void initPrepare();

    /**
     * 填充各控件的数据
     */
    public abstract void initData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }


    @Override
    public void errorToken(BaseView baseView) {
        Activity activity = null;
        if (baseView instanceof Activity) {
            activity = (Activity) baseView;
        } else if (baseView instanceof Fragment) {
            activity = ((Fragment) baseView).getActivity();
        }
        if (activity != null) {
            SpUtils.setCustomerId(0);
            SpUtils.saveToken("");
            SpUtils.setSession("");
            // mContext is set in onAttach, so this stop needs the fragment to have been attached;
            // login is launched from the resolved activity.
            mContext.stopService(new Intent(mContext, WebSocketService.class));

            SpUtils.putValue("IsLogin", Boolean.FALSE);
            HttpClientHolder.resetClients();
            MainNavigator.Companion.launchLogin(activity);
            activity.finish();
        }
    }
    public boolean getIsFirst() {
        return isFirst;
    }
    /**
     * Does nothing when there is no activity or it is finishing; forward also finishes the host
     * activity.
     */
    public void jump(Intent intent, boolean forward) {
        Activity mainActivity = getActivity();
        if (mainActivity == null || mainActivity.isFinishing()) {
            return;
        }
        mainActivity.startActivity(intent);
        if (forward) {
            mainActivity.finish();
        }
    }
}
