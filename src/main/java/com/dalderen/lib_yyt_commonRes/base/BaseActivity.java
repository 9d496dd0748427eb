/*
 * Base activity for presenter-driven screens. onCreate locks portrait, sets the subclass layout,
 * registers with the application, attaches the presenter, then calls initView before initData;
 * onDestroy reverses the registration and the presenter link. Resume and stop post events that
 * show and remove the robot icon. Both errorToken variants clear stored login state and open the
 * login screen.
 */
package com.dalderen.lib_yyt_commonRes.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.LogUtils;
import com.comm.rely.comm.websokcet.WebSocketService;
import com.dalderen.lib_yyt_commonRes.bean.event.RemoveRobotIconEvent;
import com.dalderen.lib_yyt_commonRes.bean.event.ShowRobotIconEvent;
import com.dalderen.lib_yyt_commonRes.ui.MainNavigator;
import com.dalderen.lib_yyt_commonRes.utils.LogHelper;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.lib_yyt_commonRes.utils.StatusBarUtils;

import app.core.MainApplication;
import events.EventBusHelper;
import app.support.HttpClientHolder;

public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements BaseView {

    /**
     * 此变量权限为包内以及子类可见
     */
    protected T mPresenter;

    public abstract int getContentView();

    public abstract T initPresenter();

    public abstract void initData();

    public abstract void initView(Bundle savedInstanceState);


    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            //设置竖屏的 ActivityInfo.SCREEN_ORIENTATION_PORTRAIT 这个是竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(getContentView());
        MainApplication.Companion.getInstance().addActivity(this);
        //设置状态栏字体深色模式
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The presenter is created after the layout is set and before initView and initData, so
        // both can use it.
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        LogHelper.getClassTag(Thread.currentThread().getStackTrace()[3]);
        StatusBarUtils.setStatusBarColorWithAlpha(this, Color.parseColor("#FFFFFF"), 0);
        initView(savedInstanceState);
        initData();
    }

    /**
     * Casts the context to Activity, so any other Context throws ClassCastException; sticky
     * immersive mode lets a swipe show the navigation bar briefly before it hides again.
     */
    public static void hideNavKey(Context context) {
        View decorView = ((Activity) context).getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * The customer id, token, session and login flag are cleared and the HTTP clients reset before
     * the WebSocket service is stopped, login is launched and this activity finishes.
     */
    public void errorToken() {
        SpUtils.setCustomerId(0);
        SpUtils.saveToken("");
        SpUtils.setSession("");
        SpUtils.putValue("IsLogin", Boolean.FALSE);
        HttpClientHolder.resetClients();
        stopService(new Intent(this, WebSocketService.class));
        MainNavigator.Companion.launchLogin(this);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears IsFromMain whenever any activity built on this class is destroyed.
        SpUtils.putValue("IsFromMain", Boolean.FALSE);
        LogUtils.e("=================onDestroy");
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        MainApplication.Companion.getInstance().removeActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBusHelper.getDefault().post(new ShowRobotIconEvent());
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBusHelper.getDefault().post(new RemoveRobotIconEvent());

    }

    /**
     * 重写该方法，使字体大小不随系统大小改变而改变
     */
    @Override
    public Resources getResources() {
        // Each call resets the shared Resources to a default Configuration, whose font scale is 1,
        // so sp sizes ignore the system font setting.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//设置默认
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * forward true starts the target and finishes this activity; false leaves this activity
     * beneath the new one.
     */
    public void jump(Intent intent, boolean forward) {
        if (forward) {
            startActivity(intent);
            finish();
        } else startActivity(intent);
    }

    /**
     * Resolves the activity from a view that is an Activity or a Fragment. Any other view, or a
     * fragment whose getActivity returns null, does nothing. The service is stopped and login is
     * launched from this activity, but the resolved activity is the one finished.
     */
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
            SpUtils.putValue("IsLogin", Boolean.FALSE);
            HttpClientHolder.resetClients();
            stopService(new Intent(this, WebSocketService.class));
            MainNavigator.Companion.launchLogin(this);
            activity.finish();
        }
    }

    public void setStausBarTextDeep(boolean isDeep) {
        if (isDeep)
            StatusBarUtils.setStatusBarDarkMode(this, true);
        else StatusBarUtils.setStatusBarDarkMode(this, false);
    }

    //设置状态栏的颜色
    public void setStatusColor(int color) {
        StatusBarUtils.setStatusBarColor2(this, color);
    }

    //设置状态栏全透明
    public void setTranslucentStatus() {
        StatusBarUtils.setTranslucentFlag(this, true);
    }

    //如果需要内容紧贴着StatusBar,这种状态就更改状态栏的 padding
    public void setTranslucentStatusPadding() {
        StatusBarUtils.setTransparentStatusBar(this);
    }
}
