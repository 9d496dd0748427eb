/*
 * Hosts an X5 WebView inside a fragment, loads the URL passed to newInstance, and feeds the page
 * the signed-in user's session data. onCreateView binds the views and calls initData, which reads
 * the arguments and, for positions 0 to 2, calls initWebView to configure settings, clients, the
 * download handler and the "app" JavaScript bridge before loading the URL. For pages whose scheme,
 * host and port match that URL, onPageStarted writes token, school and user JSON into
 * localStorage, and onPageFinished calls getFormAndroidRepairCard and getFormAndroid once per page
 * load. Per-page flags reset in onPageStarted, and static flags shared by all instances record
 * that a send has happened. onResume reloads the page on every return after the first.
 */
package com.dalderen.teacher.ui.main.linkman;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import app.core.MainApplication;
import app.mediapicker.PhotoPicker;
import app.mediapicker.PickRequest;

import com.blankj.utilcode.util.LogUtils;
import com.demo.module_yyt_public.bean.WebBean;
import com.demo.module_yyt_public.web.PhotoWebBridge;
import com.demo.module_yyt_public.web.X5WebActivity;
import com.google.gson.Gson;
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.LoadingDialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.teacher.R;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;


public class WebViewFragment extends Fragment {
    public PhotoWebBridge jsBridge;
    /**
     * The page URL from the arguments. isPageOrigin compares every callback URL against it, and
     * while it is null every origin check fails.
     */
    public String url;
    public TextView titleView;
    public WebView webView;
    // 标识符，判断是否已经加载数据
    public boolean needReload = true;
    /**
     * 防止重复请求 标识
     */
    public static boolean repairCardSent = false;
    /**
     * 防止用户信息重复请求表示
     */
    public static boolean userInfoSent = false;
    /**
     * Per-instance guards, reset to false in onPageStarted and set in onPageFinished, so each page
     * load sends each call at most once even if onPageFinished fires several times.
     */
    private boolean pageRepairCardSent = false;
    private boolean pageUserInfoSent = false;
    public final PhotoPicker imageHelper = new PhotoPicker();
    public final com.demo.module_yyt_public.web.PhotoPicker webHelper = new com.demo.module_yyt_public.web.PhotoPicker();
    /**
     * Obtained from webHelper while the fragment is being constructed, before any lifecycle
     * callback, and later handed to PhotoWebBridge together with both pickers.
     */
    public ActivityResultLauncher<PickRequest> bridgeHelper = webHelper.getPickMultipleLauncher(this);

    //通过newInstance方法来创建该fragment
    public static WebViewFragment newInstance(int position, String url) {
        // Stores position and url under the keys initData reads back through getArguments(), so a
        // fragment meant to load a page must be created here.
        Bundle args = new Bundle();
        WebViewFragment fragment = new WebViewFragment();
        args.putInt("position", position);
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("JavascriptInterface")
    public final void initWebView(String urls) {
        //开启硬件加速
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings websettings = webView.getSettings();
        // Appends a space and CommonUtils' default header to the existing user agent rather than
        // replacing it, so the server sees both parts.
        websettings.setUserAgentString(websettings.getUserAgentString()
                + " " + CommonUtils.INSTANCE.getDefaultHeader());
        // 设置适应屏幕
        websettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        websettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //绑定JS
        websettings.setJavaScriptEnabled(true);
        websettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //启用插件插件
        websettings.setPluginState(WebSettings.PluginState.ON);
        websettings.setLoadWithOverviewMode(true);
        websettings.setUseWideViewPort(true);
        //设置缓存模式
        websettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //不保存密码
        websettings.setSavePassword(false);
        //字体大小 100%
        websettings.setTextZoom(100);
        // 设置支持缩放
        websettings.setBuiltInZoomControls(false);

        websettings.setSupportZoom(true);

        websettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);

        websettings.setDomStorageEnabled(true);
        websettings.setDatabaseEnabled(true);
        websettings.setAppCacheEnabled(false);
        //允许webview对文件的操作
        websettings.setAllowUniversalAccessFromFileURLs(true);
        websettings.setAllowFileAccessFromFileURLs(false);

        // Page callbacks: onPageStarted seeds localStorage, onPageFinished calls the page's
        // receiver functions, and shouldOverrideUrlLoading filters clicked links.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                //加载完成后 避免多次 js调用，标志位
                LoadingDialogUtils.dismissLoading();
                // The loading dialog is dismissed before this check, so it closes for any page,
                // but session data is sent only to pages matching url.
                if (!isPageOrigin(url)) {
                    return;
                }
                String type = (String) SpUtils.getValue("CommonUserType", "");
                WebBean webBean = new WebBean();
                webBean.setApp(true);
                // Uses the id of the first company in the app bean's list, or 0 when the list is
                // empty.
                webBean.setCompanyId(MainApplication.Companion.requireInstance().getAppBean().getCompanyList().size() > 0 ? MainApplication.Companion.requireInstance().getAppBean().getCompanyList().get(0).getId() : 0);
                webBean.setUserId(MainApplication.Companion.requireInstance().getAppBean().getUser_id());
                webBean.setSchoolId(MainApplication.Companion.requireInstance().getAppBean().getSchoolId());
                webBean.setUserName(MainApplication.Companion.requireInstance().getAppBean().getLogin_name());
                webBean.setPhone(MainApplication.Companion.requireInstance().getAppBean().getMobile_phone());
                webBean.setHeadPic(MainApplication.Companion.requireInstance().getAppBean().getHead_Pic());
                webBean.setClickInTime(X5WebActivity.clickInTime);
                webBean.setClockInTimeLate(X5WebActivity.clockInTimeLate);
                webBean.setShouldClockInTime(X5WebActivity.shouldClockInTime);
                webBean.setDepartmentId((Integer) SpUtils.getValue("departmentId", 0));
                webBean.setDepartmentName((String) SpUtils.getValue("departmentName", "      "));
                webBean.setPosition((String) SpUtils.getValue("position", "       "));
                webBean.setTime(X5WebActivity.time);
                // Teachers get userType 1 with the token; parents get userType 0 plus the baby's
                // class and student ids. Any other stored type, including the empty default,
                // leaves these fields unset.
                if (type.equals("YYTTeacherRole")) {
                    webBean.setUserType(1);
                    webBean.setToken(SpUtils.getToken());
                    webBean.setSchoolType(1);
                } else if (type.equals("YYTParentRole")) {
                    webBean.setUserType(0);
                    webBean.setSchoolType(1);
                    webBean.setToken(SpUtils.getToken());
                    webBean.setClassId(MainApplication.Companion.requireInstance().getAppBean().getBaby().getClassId());
                    webBean.setStuId(MainApplication.Companion.requireInstance().getAppBean().getBaby().getId());
                }
                LogUtils.e("H5传递数据----------" + webBean.toString());
                LogUtils.e("H5传递数据----------" + url);
                LogUtils.e("===========:H5传递数据:" + url);
                // The JSON is placed inside single quotes in a javascript: URL, so the page's
                // getFormAndroid receives it as one string argument.
                String userInfoJs = "javascript:getFormAndroid('" + new Gson().toJson(webBean) + "')";
                // The repair-card call is sent before the user-info call, and each one sets both
                // its page flag and its static flag.
                if (!pageRepairCardSent) {
                    String repairCardJs = "javascript:getFormAndroidRepairCard('" + new Gson().toJson(webBean) + "')";
                    webView.loadUrl(repairCardJs);
                    pageRepairCardSent = true;
                    repairCardSent = true;
                }
                if (pageUserInfoSent == false) {
                    if (webView != null) {
                        webView.loadUrl(userInfoJs);
                        pageUserInfoSent = true;
                        userInfoSent = true;
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                super.onPageStarted(view, url, favicon);
                // Clearing both page flags here re-arms the sends in onPageFinished for each new
                // page load, reloads included. This runs before the origin check, so pages that
                // fail it still reset the flags.
                pageRepairCardSent = false;
                pageUserInfoSent = false;
                if (!isPageOrigin(url)) {
                    return;
                }
                // Builds one script that writes version "1", token, schoolId, schoolName, level
                // and a userInfo JSON into window.localStorage, run through evaluateJavascript at
                // page start.
                StringBuilder sb = new StringBuilder("javascript:");
                sb.append("window.localStorage.setItem(\"version\",\"" + "1" + "\");");
                sb.append("window.localStorage.setItem('token','" + SpUtils.getToken() + "');");
                sb.append("window.localStorage.setItem('schoolId','" + MainApplication.Companion.requireInstance().getAppBean().getSchoolId() + "');");
                sb.append("window.localStorage.setItem('schoolName','" + MainApplication.Companion.requireInstance().getAppBean().getSchoolName() + "');");
                sb.append("window.localStorage.setItem('level','" + MainApplication.Companion.requireInstance().getAppBean().getLEVEL() + "');");
                String type = (String) SpUtils.getValue("CommonUserType", "");
                // This bean also carries schoolName, which the one built in onPageFinished does
                // not set.
                WebBean webBean = new WebBean();
                webBean.setApp(true);
                webBean.setCompanyId(MainApplication.Companion.requireInstance().getAppBean().getCompanyList().size() > 0 ? MainApplication.Companion.requireInstance().getAppBean().getCompanyList().get(0).getId() : 0);
                webBean.setUserId(MainApplication.Companion.requireInstance().getAppBean().getUser_id());
                webBean.setSchoolId(MainApplication.Companion.requireInstance().getAppBean().getSchoolId());
                webBean.setSchoolName(MainApplication.Companion.requireInstance().getAppBean().getSchoolName());
                webBean.setUserName(MainApplication.Companion.requireInstance().getAppBean().getLogin_name());
                webBean.setPhone(MainApplication.Companion.requireInstance().getAppBean().getMobile_phone());
                webBean.setHeadPic(MainApplication.Companion.requireInstance().getAppBean().getHead_Pic());
                webBean.setClickInTime(X5WebActivity.clickInTime);
                webBean.setClockInTimeLate(X5WebActivity.clockInTimeLate);
                webBean.setShouldClockInTime(X5WebActivity.shouldClockInTime);
                webBean.setDepartmentId((Integer) SpUtils.getValue("departmentId", 0));
                webBean.setDepartmentName((String) SpUtils.getValue("departmentName", "      "));
                webBean.setPosition((String) SpUtils.getValue("position", "       "));
                webBean.setTime(X5WebActivity.time);
                if (type.equals("YYTTeacherRole")) {
                    webBean.setUserType(1);
                    webBean.setToken(SpUtils.getToken());
                    webBean.setSchoolType(1);
                } else if (type.equals("YYTParentRole")) {
                    webBean.setUserType(0);
                    webBean.setSchoolType(1);
                    webBean.setToken(SpUtils.getToken());
                    webBean.setClassId(MainApplication.Companion.requireInstance().getAppBean().getBaby().getClassId());
                    webBean.setStuId(MainApplication.Companion.requireInstance().getAppBean().getBaby().getId());
                }
                sb.append("window.localStorage.setItem('userInfo','" + new Gson().toJson(webBean) + "');");
                // The script's return value is only logged.
                view.evaluateJavascript(sb.toString(), new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        LogUtils.e("11111" + value);
                    }
                });
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.e("点击：" + url);
                // Returning true keeps the WebView from loading links containing tel: or
                // app:url=QRCode, and nothing else is done with them here. Every other URL returns
                // false and loads in this WebView.
                if (url.contains("tel:")) {//电话
                    return true;
                }
                if (url.contains("app:url=QRCode")) {//扫一扫
                    return true;
                }
                LogUtils.e("点击其他读取");
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Requests from another origin are denied. For matching origins every requested
                // resource is granted, and Android runtime permissions for reading storage,
                // recording audio and modifying audio settings are requested with request code 4.
                if (!isPageOrigin(String.valueOf(request.getOrigin()))) {
                    request.deny();
                    return;
                }
                request.grant(request.getResources());
                ActivityCompat.requestPermissions(getActivity(), new String[]
                        {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.MODIFY_AUDIO_SETTINGS}, 4);
                request.getOrigin();
            }

            @Override
            public void onPermissionRequestCanceled(PermissionRequest permissionRequest) {
                ConsoleLogUtils.logDebug("没有权限" + permissionRequest.getResources());
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback filePathCallback, FileChooserParams fileChooserParams) {
                return true;
            }
        });
        // 下载链接交给系统打开
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not handled in the WebView: the URL goes to whatever app handles
                // ACTION_VIEW, and if none exists the ActivityNotFoundException is only printed.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    getActivity().startActivity(intent);
                } catch (android.content.ActivityNotFoundException e) {
                    e.printStackTrace();
                }

            }
        });
        // 注入Js
        jsBridge = new PhotoWebBridge(
                requireActivity(),
                webView, bridgeHelper, imageHelper, webHelper);

        // Page scripts reach the bridge as window.app; adding it before loadUrl makes it available
        // to the first page loaded.
        webView.addJavascriptInterface(jsBridge, "app");

        loadUrl(urls);
    }

    private boolean isPageOrigin(String pageUrl) {
        if (url == null || pageUrl == null) {
            return false;
        }
        Uri base = Uri.parse(url);
        Uri page = Uri.parse(pageUrl);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(page.getScheme())
                && (TextUtils.equals(base.getHost(), page.getHost())
                || (base.getHost() != null && base.getHost().equalsIgnoreCase(page.getHost())))
                && base.getPort() == page.getPort();
    }

    public void loadUrl(String url) {
        // Shows the loading dialog, then closes it in finally once webView.loadUrl returns, thrown
        // or not, and logs any exception without its message. onPageFinished also dismisses the
        // dialog.
        LoadingDialogUtils.showLoading(getActivity(), null);
        try {
            webView.loadUrl(url);
        } catch (Exception e) {
            LogUtils.e("===========:");
        } finally {
            LoadingDialogUtils.dismissLoading();
        }
    }

    public void initData() {
        // Reads the arguments set by newInstance. url must be assigned before initWebView so that
        // isPageOrigin has a base to compare against.
        int position = getArguments().getInt("position");
        url = getArguments().getString("url");
        // Positions 0, 1 and 2 run the same steps: show "选中" plus position and url in titleView,
        // log them, and initialise the WebView. Any other position leaves the WebView unconfigured
        // and unloaded.
        if (position == 0) {
            titleView.setText("选中" + position + url);
            LogUtils.e("===========:" + position + "     " + url);
            initWebView(url);
        } else if (position == 1) {
            titleView.setText("选中" + position + url);
            LogUtils.e("===========:" + position + "     " + url);
            initWebView(url);
        } else if (position == 2) {
            titleView.setText("选中" + position + url);
            LogUtils.e("===========:" + position + "     " + url);
            initWebView(url);
        }


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_webview_viewpage, container, false);
        // Both views are bound before initData because initData writes titleView and initWebView
        // configures webView.
        titleView = view.findViewById(R.id.tv_data);
        webView = view.findViewById(R.id.act_web_webview);
        initData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 首次显示不刷新，之后每次回到页面时重新加载
        LogUtils.e("刷新：======::++"+needReload);
        // needReload starts true, so the first onResume skips the reload and clears it. Each later
        // onResume, e.g. after returning from another activity, sees false and reloads the current
        // page.
        if (!needReload) {
            LogUtils.e("刷新：======" + needReload);
            webView.reload();
            LogUtils.e("刷新：======" + needReload);
        }
        needReload = false;
    }
}
