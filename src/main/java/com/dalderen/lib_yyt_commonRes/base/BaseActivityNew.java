/*
 * Base activity that wraps the subclass layout in a shared container and registers it with
 * PageLoader, so the BaseView state methods can switch between loading, empty, error, timeout,
 * no-network and content pages. onCreate locks portrait, builds the container, registers with the
 * application, attaches the presenter, then calls initView and initData. Lifecycle hooks post
 * robot icon events, and errorToken clears login state and opens the login screen.
 */
package com.dalderen.lib_yyt_commonRes.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.comm.rely.comm.websokcet.WebSocketService;
import com.dalderen.lib_yyt_commonRes.R;
import com.dalderen.lib_yyt_commonRes.bean.event.RemoveRobotIconEvent;
import com.dalderen.lib_yyt_commonRes.bean.event.ShowRobotIconEvent;
import com.dalderen.lib_yyt_commonRes.ui.MainNavigator;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.lib_yyt_commonRes.utils.StatusBarUtils;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;

import app.core.MainApplication;
import events.EventBusHelper;
import app.loading.PageHolder;
import loadstate.EmptyCallback;
import loadstate.ErrorCallback;
import loadstate.LoadingCallback;
import loadstate.NoNetworkCallback;
import loadstate.PageLoader;
import loadstate.TimeoutCallback;
import app.support.HttpClientHolder;

public abstract class BaseActivityNew<T extends BasePresenter> extends AppCompatActivity implements BaseView {
    /**
     * Inflated base layout holding the base_view frame; it becomes the content view unless
     * getContentView returns 0.
     */
    private View rootView;
    /**
     * 此变量权限为包内以及子类可见
     */
    protected T mPresenter;

    @Override
    public void showToast(String msg) {
    }


    @Override
    public void showFailure(String error) {
        // The toast appears even when no page loader was registered, and then it is the only
        // visible effect.
        ToastUtil.show(error);
        if (mBaseLoadService != null) {
            mBaseLoadService.showPage(ErrorCallback.class);
        }
    }

    @Override
    public void showNoNetwork() {
        if (mBaseLoadService != null) {
            mBaseLoadService.showPage(NoNetworkCallback.class);
        }
    }

    @Override
    public void showEmpty() {
        if (mBaseLoadService != null) {
            mBaseLoadService.showPage(EmptyCallback.class);
        }
    }

    @Override
    public void showTimeOut() {
        if (mBaseLoadService != null) {
            mBaseLoadService.showPage(TimeoutCallback.class);
        }
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoadingLayout() {
        if (mBaseLoadService != null) {
            mBaseLoadService.showPage(LoadingCallback.class);
        }
    }

    @Override
    public void showContent() {
        if (mBaseLoadService != null) {
            mBaseLoadService.showSuccess();
        }
    }

    /**
     * Works only when the view is an Activity, or a Fragment with an activity. Stored login state
     * is cleared and the clients reset; the service is stopped and login is launched from this
     * activity, while the resolved activity is finished.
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
    public abstract int getContentView();

    public abstract T initPresenter();

    public abstract void initData();

    public abstract void initView(Bundle savedInstanceState);

    /**
     * Stays null when getContentView returns -1 or 0, and then each state method that checks it
     * does nothing; it is set only in addContent.
     */
    private PageHolder mBaseLoadService;

    //添加内容布局，并注册错误、没有网络等状态页面
    private void addContent(int layout) {
        // The content is added to the base_view frame at full size, and that same view is
        // registered with PageLoader, which sends its reload callback to onNetReload.
        FrameLayout baseview = (FrameLayout) rootView.findViewById(R.id.base_view);
        View contentView = View.inflate(this, layout, null);

        if (contentView != null) {
            baseview.addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            mBaseLoadService = PageLoader.getInstance().register(contentView, v -> onNetReload(v));
        }
    }

    private void onNetReload(View v) {

    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            //设置竖屏的 ActivityInfo.SCREEN_ORIENTATION_PORTRAIT 这个是竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        rootView = View.inflate(this, R.layout.yyt_base_activity_title, null);
        int contentView = getContentView();
        // -1 shows the base layout alone, 0 sets no content view at all, and any other value is a
        // layout id wrapped inside the base layout. For 0, rootView is inflated but never
        // attached.
        if (contentView == -1) {
            setContentView(rootView);
        } else if (contentView != 0) {
            addContent(contentView);
            setContentView(rootView);
        }
        MainApplication.Companion.getInstance().addActivity(this);
        //设置状态栏字体深色模式
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The presenter is attached after the content view exists and before initView and initData
        // run.
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        StatusBarUtils.setStatusBarColorWithAlpha(this, Color.parseColor("#FFFFFF"), 0);

        initView(savedInstanceState);
        initData();
    }

    /**
     * Casts the context to Activity, so any other Context throws; sticky immersive mode hides the
     * navigation bar again after a swipe shows it.
     */
    public static void hideNavKey(Context context) {
        View decorView = ((Activity) context).getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached, but the field keeps its reference.
        if (mPresenter != null) {
            mPresenter.detachView();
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

    @Override
    public void onStart() {
        super.onStart();
        String simpleName = this.getClass().getSimpleName();
        // The primary clip is read on each start unless the exact simple class name is one of
        // these four, including the lowercase welcomePageActivity; a differently named subclass
        // always reaches the read.
        if (!"SignInPageActivity".equals(simpleName) && !"OldUserLoginActivity".equals(simpleName) && !"WXEntryActivity".equals(simpleName)&&!"welcomePageActivity".equals(simpleName)) {
            ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        }

    }


    /**
     * 重写该方法，使字体大小不随系统大小改变而改变
     */
    @Override
    public Resources getResources() {
        // Each call resets the configuration to defaults, so the font scale stays 1 and sp sizes
        // ignore the system font setting.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();//设置默认
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * forward true starts the target and finishes this activity; false keeps this activity on the
     * back stack.
     */
    public void jump(Intent intent, boolean forward) {
        if (forward) {
            startActivity(intent);
            finish();
        } else startActivity(intent);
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
