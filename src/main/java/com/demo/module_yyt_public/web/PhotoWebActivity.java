/*
 * Shows a web page named by the launching Intent in a WebView and feeds it the signed-in user's
 * data. initView finds the views, sets up the WebView, installs the page, browser-UI and download
 * handlers, and registers the photo bridge; initData then reads the Intent extras and starts the
 * load. For pages on the same host as loadUrl, each page start writes user values into
 * localStorage, and each page finish passes a JSON user object to a page function. Results from
 * other screens (file picks, a location, a face result) return through onActivityResult and reach
 * the page as javascript: URLs. Video full screen appears as a black overlay on the window's decor
 * view.
 */
package com.demo.module_yyt_public.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.MainApplication;
import app.support.AppConstants;
import androidx.activity.result.ActivityResultLauncher;
import app.mediapicker.PickRequest;
import util.ColorUtils;

import com.blankj.utilcode.util.LogUtils;
import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.WebBean;
import com.demo.module_yyt_public.test.QRActivity;
import com.google.gson.Gson;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DensityUtils2;
import com.dalderen.lib_yyt_commonRes.utils.LoadingDialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.PhoneUtils;
import com.dalderen.lib_yyt_commonRes.utils.SoftKeyboardHelper;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.lib_yyt_commonRes.utils.StatusBarUtils;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Holds per-screen state in fields that the WebView callbacks read later. That state covers the
 * host to trust, whether user data was already sent, the pending file callbacks and the
 * full-screen views.
 */
public class PhotoWebActivity extends BaseActivity {
    WebView webView;
    LinearLayout webLayout;
    TextView titleView;
    ImageView rightImage;
    RelativeLayout titleLayout;
    /**
     * One shared params object for both the full-screen container and the video view inside it, so
     * both fill their parent.
     */
    private static final FrameLayout.LayoutParams FULL_SCREEN_LAYOUT_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    private String tempUrl = "";
    /**
     * Reset to false when the page opens a file chooser; set to true after any onActivityResult,
     * whatever its codes.
     */
    private boolean resultReturned;
    private  boolean goingBack;
    /**
     * loadUrl is both the first page loaded and the reference host that decides which pages
     * receive user data.
     */
    private String urlTitle, shareTitle, shareDesc, shareLogo, shareUrl, loadUrl;
    private String defaultUrl = "http://xxx.com";
    /**
     * Read in onKeyDown and loadInitialUrl: 702 and 703 block the back key.
     */
    private  int webType;
    private int cardType;
    /**
     * Becomes true after the first getFormAndroid call and never resets, so that call reaches the
     * page once per activity.
     */
    private boolean dataSent;
    private int isHead;
    private int source;
    /**
     * These static fields are overwritten by each instance's initData and read by page callbacks.
     * The values outlive the activity.
     */
    public static String clickInTime;
    public static int clockInTimeLate;
    public static String shouldClockInTime;
    public static String time;
    /**
     * Stays null until the end of initView, so the file chooser handler depends on initView having
     * finished.
     */
    private PhotoWebBridge jsBridge;
    /**
     * Supplies the photo type that the file chooser asks the bridge for.
     */
    private final app.mediapicker.PhotoPicker helper = new app.mediapicker.PhotoPicker();
    private final PhotoPicker jsBridgeState = new PhotoPicker();
    /**
     * Obtained in a field initializer, so the launcher exists from construction, before any
     * lifecycle callback. It is passed on to the bridge.
     */
    ActivityResultLauncher<PickRequest> jsBinder = jsBridgeState.getPickMultipleLauncher(this);

    private ValueCallback uploadMessage;  //js上传文件的管理
    /**
     * Set and cleared within onShowFileChooser, so onActivityResult only answers it if it is still
     * held at that time.
     */
    private ValueCallback uploadMessageAboveL;
    /**
     * Fallback answer for the file callback in onActivityResult when the returned Intent carries
     * no Uri.
     */
    private Uri cameraImageUri;//拍照保存地址

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_show_web;
    }

    @Override
    public void initData() {
        // isHead defaults to 1 when the extra is absent, and only 1 keeps the title bar visible.
        isHead = getIntent().getIntExtra("isHead", 1);
        clickInTime = getIntent().getStringExtra("clickInTime");
        shouldClockInTime = getIntent().getStringExtra("shouldClockInTime");
        cardType = getIntent().getIntExtra("cardType", 0);
        time = getIntent().getStringExtra("time");
        // source defaults to 2 and goes into both user payloads sent to the page.
        source = getIntent().getIntExtra("source", 2);
        clockInTimeLate = getIntent().getIntExtra("clockInTimeLate", 0);
        WebViewHelper.INSTANCE.updateLayoutVisibility(isHead == 1, titleLayout, this);
        urlTitle = getIntent().getStringExtra("urlTitle");
        webType = getIntent().getIntExtra("webType", 0);
        loadUrl = getIntent().getStringExtra("loadUrl");
        // A null or empty title becomes "" so the title view never receives null.
        if (urlTitle == null || StringUtils.isEmpty(urlTitle))
            urlTitle = "";
        titleView.setText(urlTitle);
        shareTitle = getIntent().getStringExtra("shareTitle");
        shareDesc = getIntent().getStringExtra("shareDesc");
        shareLogo = getIntent().getStringExtra("shareLogo");
        shareUrl = getIntent().getStringExtra("shareUrl");
        // Runs last, after every extra is read, because the page callbacks it triggers use values
        // such as source and cardType.
        loadInitialUrl();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // initData uses titleView and titleLayout found here, so this method must run before
        // initData.
        webView = findViewById(R.id.act_web_webview);
        webLayout = findViewById(R.id.act_web_layout);
        titleView = findViewById(R.id.act_web_title_title);
        rightImage = findViewById(R.id.right_img);
        titleLayout = findViewById(R.id.title_rl);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_img).setOnClickListener(this::onViewClicked);
        SoftKeyboardHelper.attachTo(this);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // 硬件加速
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        final WebSettings settings = webView.getSettings();
        // Appends the app's default header text to the existing user agent, so every request from
        // this WebView carries it.
        settings.setUserAgentString(settings.getUserAgentString() + " " + CommonUtils.INSTANCE.getDefaultHeader());
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        //设置渲染优先级
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // 缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSavePassword(false);
        // A text zoom of 100 keeps page text at its own size whatever the system font scale is.
        settings.setTextZoom(100);
        //设置 缓存路径
        settings.setAppCachePath(AppConstants.webCacheDir);
        settings.setAppCacheMaxSize(8 * 1024 * 1024); // 最大缓存
        // 开启 DOM storage API 功能
        settings.setDomStorageEnabled(true);
        //开启 database storage API 功能
        settings.setDatabaseEnabled(true);
        //开启 Application Caches 功能
        settings.setAppCacheEnabled(true);

        // Scripts in pages loaded from file URLs may not read other files or other origins.
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        // Activity主窗口与软件盘的交互模式,防止键盘挡住輸入框
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                // Pages on other hosts get nothing; only pages on loadUrl's host receive the token
                // and user values.
                if (!isSameHostAsLoadUrl(url)) {
                    return;
                }
                // Builds one javascript: script of localStorage.setItem calls and runs it with
                // evaluateJavascript as the page starts.
                final StringBuilder buffer = new StringBuilder();
                buffer.append("javascript:window.localStorage.setItem(");
                buffer.append('"' + "version" + "\"" + "," + '"' + "1" + '"' + ");");
                buffer.append("window.localStorage.setItem('token','" + SpUtils.getToken() + "');");
                buffer.append("window.localStorage.setItem('schoolId','" + MainApplication.Companion.requireInstance().getAppBean().getSchoolId() + "');");
                buffer.append("window.localStorage.setItem('schoolName','" + MainApplication.Companion.requireInstance().getAppBean().getSchoolName() + "');");
                // Student id and name are written only when a baby is selected; otherwise those
                // keys keep whatever the page already stored.
                if (MainApplication.Companion.requireInstance().getAppBean().getBaby() != null) {
                    buffer.append("window.localStorage.setItem('stuId','" + MainApplication.Companion.requireInstance().getAppBean().getBaby().getId() + "');");
                    buffer.append("window.localStorage.setItem('stuName','" + MainApplication.Companion.requireInstance().getAppBean().getBaby().getStuName() + "');");
                }
                buffer.append("window.localStorage.setItem('level','" + MainApplication.Companion.requireInstance().getAppBean().getLEVEL() + "');");
                String userType = (String) SpUtils.getValue("CommonUserType", "");
                WebBean data = new WebBean();
                data.setApp(true);
                // Uses the first company's id, or 0 when the company list is empty.
                data.setCompanyId(MainApplication.Companion.requireInstance().getAppBean().getCompanyList().size() > 0 ? MainApplication.Companion.requireInstance().getAppBean().getCompanyList().get(0).getId() : 0);
                data.setUserId(MainApplication.Companion.requireInstance().getAppBean().getUser_id());
                data.setSchoolId(MainApplication.Companion.requireInstance().getAppBean().getSchoolId());
                data.setSchoolName(MainApplication.Companion.requireInstance().getAppBean().getSchoolName());
                data.setUserName(MainApplication.Companion.requireInstance().getAppBean().getLogin_name());
                data.setPhone(MainApplication.Companion.requireInstance().getAppBean().getMobile_phone());
                data.setHeadPic(MainApplication.Companion.requireInstance().getAppBean().getHead_Pic());
                data.setSource(source);
                data.setClickInTime(PhotoWebActivity.clickInTime);
                data.setClockInTimeLate(PhotoWebActivity.clockInTimeLate);
                data.setShouldClockInTime(PhotoWebActivity.shouldClockInTime);
                data.setCardType(cardType);
                // Absent preferences fall back to department id 0 and to strings of spaces for
                // department name and position.
                data.setDepartmentId((Integer) SpUtils.getValue("departmentId",0));
                data.setDepartmentName((String) SpUtils.getValue("departmentName","      "));
                data.setPosition((String) SpUtils.getValue("position","       "));
                data.setTime(PhotoWebActivity.time);
                // Only the two YYT role strings fill userType, token and schoolType here; any
                // other role leaves those fields unset in the stored userInfo.
                if (userType.equals("YYTTeacherRole")) {
                    data.setUserType(1);
                    data.setToken(SpUtils.getToken());
                    data.setSchoolType(1);
                } else if (userType.equals("YYTParentRole")) {
                    data.setUserType(0);
                    data.setSchoolType(1);
                    data.setToken(SpUtils.getToken());
                    if (MainApplication.Companion.requireInstance().getAppBean().getBaby() != null) {
                        data.setClassId(MainApplication.Companion.requireInstance().getAppBean().getBaby().getClassId());
                        data.setStuId(MainApplication.Companion.requireInstance().getAppBean().getBaby().getId());
                    }
                }
                Gson gson = new Gson();
                String json = gson.toJson(data);
                // The Gson JSON is placed between single quotes as the userInfo value.
                buffer.append("window.localStorage.setItem('userInfo','" + json + "');");
                // The script's result is only logged.
                webView.evaluateJavascript(buffer.toString(), new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        logResult(value);
                    }

                    private void logResult(String msg) {
                        LogUtils.e("11111"+msg);
                    }
                });
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for every URL, including other hosts, so the loading dialog from
                // loadInitialUrl always closes.
                LoadingDialogUtils.dismissLoading();
                if (!isSameHostAsLoadUrl(url)) {
                    return;
                }
                String userType = (String) SpUtils.getValue("CommonUserType", "");
                WebBean webBean = new WebBean();
                webBean.setApp(true);
                webBean.setCompanyId(MainApplication.Companion.requireInstance().getAppBean().getCompanyList().size() > 0 ? MainApplication.Companion.requireInstance().getAppBean().getCompanyList().get(0).getId() : 0);
                webBean.setUserId(MainApplication.Companion.requireInstance().getAppBean().getUser_id());
                webBean.setSchoolId(MainApplication.Companion.requireInstance().getAppBean().getSchoolId());
                webBean.setUserName(MainApplication.Companion.requireInstance().getAppBean().getLogin_name());
                webBean.setPhone(MainApplication.Companion.requireInstance().getAppBean().getMobile_phone());
                webBean.setHeadPic(MainApplication.Companion.requireInstance().getAppBean().getHead_Pic());
                webBean.setSource(source);
                webBean.setLevel(MainApplication.Companion.requireInstance().getAppBean().getLEVEL());
                webBean.setClickInTime(PhotoWebActivity.clickInTime);
                webBean.setClockInTimeLate(PhotoWebActivity.clockInTimeLate);
                webBean.setShouldClockInTime(PhotoWebActivity.shouldClockInTime);
                webBean.setCardType(cardType);
                webBean.setDepartmentId((Integer) SpUtils.getValue("departmentId",0));
                webBean.setDepartmentName((String) SpUtils.getValue("departmentName","      "));
                webBean.setPosition((String) SpUtils.getValue("position","       "));
                webBean.setTime(PhotoWebActivity.time);
                // Teacher roles give userType 1 and parent roles give 0; Kjw roles give schoolType
                // 2 and YYT roles give 1. For example, "KjwParentRole" with a selected baby gives
                // userType 0, schoolType 2, plus classId and stuId.
                if (userType.equals("KjwTeacherRole")) {
                    webBean.setUserType(1);
                    webBean.setToken(SpUtils.getToken());
                    webBean.setSchoolType(2);
                } else if (userType.equals("KjwParentRole")) {
                    webBean.setUserType(0);
                    webBean.setToken(SpUtils.getToken());
                    webBean.setSchoolType(2);
                    if (MainApplication.Companion.requireInstance().getAppBean().getBaby() != null) {
                        webBean.setClassId(MainApplication.Companion.requireInstance().getAppBean().getBaby().getClassId());
                        webBean.setStuId(MainApplication.Companion.requireInstance().getAppBean().getBaby().getId());
                    }
                } else if (userType.equals("YYTTeacherRole")) {
                    webBean.setUserType(1);
                    webBean.setToken(SpUtils.getToken());
                    webBean.setSchoolType(1);
                } else if (userType.equals("YYTParentRole")) {
                    webBean.setUserType(0);
                    webBean.setToken(SpUtils.getToken());
                    webBean.setSchoolType(1);
                    if (MainApplication.Companion.requireInstance().getAppBean().getBaby() != null) {
                        webBean.setClassId(MainApplication.Companion.requireInstance().getAppBean().getBaby().getClassId());
                        webBean.setStuId(MainApplication.Companion.requireInstance().getAppBean().getBaby().getId());
                    }
                }
                final String js = "javascript:getFormAndroid('" + new Gson().toJson(webBean) + "')";
                // URLs containing "service" or "help" get getApp on every finish. Other same-host
                // pages get getFormAndroid only on the first finish, because dataSent stays true
                // after it.
                if (url.contains("service") || url.contains("help")) {
                    final String jsApp = "javascript:getApp('" + new Gson().toJson(webBean) + "')";
                    webView.loadUrl(jsApp);
                } else {
                    if (!dataSent) {
                        if (webView != null) {
                            webView.loadUrl(js);
                            dataSent = true;
                        }
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                LogUtils.e("点击：" + url);
                // contains matches "tel:" anywhere in the URL, and replace strips every
                // occurrence, so "tel:12345" dials "12345".
                if (url.contains("tel:")) {
                    dialPhone(url.replace("tel:", ""));
                    return true;
                } else if (url.contains("app:url=QRCode")) {
                    jump(new Intent(PhotoWebActivity.this, QRActivity.class).putExtra("autoEnlarged",true),false);
                    return true;
                } else if ((url.startsWith("http://") || url.startsWith("https://")) && !isSameHostAsLoadUrl(url)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                } else {
                    LogUtils.e("点击其他读取");
                    // Returning false lets the WebView load the URL itself.
                    return false;
                }
            }


            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                int code = webResourceError.getErrorCode();
                // Only a host-lookup failure on the main frame shows the no-network view; errors
                // from subresources and other codes are ignored.
                if (code == WebViewClient.ERROR_HOST_LOOKUP && webResourceRequest.isForMainFrame()) {
                    // 错误提示处理
                    showNoNetwork();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback filePathCallback, FileChooserParams
                    fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                resultReturned = false;
                // Asks the bridge for one photo of the helper's photo type; the pick then reaches
                // the page through the bridge, not through this callback.
                jsBridge.choosePhotos(1, helper.getPhotoType());
                // The pick reaches the page through the bridge's upload, so the input itself is
                // answered empty at once; unanswered, the page's later file inputs would not open.
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
                return true;
            }



            @Override
            public View getVideoLoadingProgressView() {// 播放网络视频时全屏会被调用的方法
                // The loading view shown while a full-screen video starts is an empty frame
                // filling its parent.
                FrameLayout frameLayout = new FrameLayout(PhotoWebActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {// 视频全屏播放时会被调用的方法
                // Full-screen video is delegated to showFullScreenView, and leaving it to
                // exitFullScreen.
                showFullScreenView(view, customViewCallback);
            }

            @Override
            public void onHideCustomView() {// 退出全屏的回调
                exitFullScreen();
            }

        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are handed to another app as a VIEW Intent. If none can handle it, the
                // exception is printed and nothing else happens.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (android.content.ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        // The bridge is registered under the name "app", so page scripts reach its methods as
        // window.app.
        jsBridge = new PhotoWebBridge(PhotoWebActivity.this, webView, jsBinder, helper, jsBridgeState);
        webView.addJavascriptInterface(jsBridge, "app");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //Check if response is positive
        if (resultCode == RESULT_OK) {
            // Only request code 0 with RESULT_OK answers the pending file callbacks, and each
            // callback is cleared after its single answer.
            if (requestCode == 0) {
                if (uploadMessage != null) {
                    Uri result = data == null || resultCode != RESULT_OK ? null
                            : data.getData();
                    uploadMessage.onReceiveValue(result);
                    uploadMessage = null;
                }
                if (uploadMessageAboveL != null) {
                    Uri result = data == null || resultCode != RESULT_OK ? null
                            : data.getData();
                    // With no data Uri, the answer falls back to cameraImageUri, wrapped in a
                    // one-element array.
                    uploadMessageAboveL.onReceiveValue(new Uri[]{result == null ? cameraImageUri : result});
                    uploadMessageAboveL = null;
                }
            }
        } else if (resultCode == 100001) {
            WebViewHelper.INSTANCE.setPageTitle(data.getStringExtra("location"));
            String js = "javascript:getAddressFormApp('" + WebViewHelper.INSTANCE.getPageTitle() + "')";
            webView.loadUrl(js);
        }else if(resultCode==1009){
            //人脸对比结果
            String resultJson = data.getStringExtra("result");
            if (!TextUtils.isEmpty(resultJson)) {
                String faceResultJs="javascript:getPostFaceResultFormApp('"+resultJson+"')";
                webView.loadUrl(faceResultJs);
            }
        }
        resultReturned = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * customView is non-null exactly while full screen is shown; exitFullScreen clears it together
     * with the container.
     */
    private View customView;
    private FullScreenContainer customViewContainer;
    private IX5WebChromeClient.CustomViewCallback customViewCallback;

    private void showFullScreenView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {

        // A second request while already in full screen is refused by telling the new callback
        // that its view is hidden.
        if (customView != null) {
            customViewCallback.onCustomViewHidden();
            return;
        }
        getWindow().getDecorView();
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        customViewContainer = new FullScreenContainer(PhotoWebActivity.this);
        customViewContainer.addView(view, FULL_SCREEN_LAYOUT_PARAMS);
        // The container sits on the decor view above the whole window, and its touch handling
        // keeps input from reaching the page beneath.
        decor.addView(customViewContainer, FULL_SCREEN_LAYOUT_PARAMS);
        customView = view;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Bottom margin is the status bar height when the keyboard is visible, else zero,
        // converted by DensityUtils2.toPx.
        layoutParams.setMargins(0, 0, 0, DensityUtils2.toPx(this, MainApplication.isKeyboardVisible(this) ? StatusBarUtils.getStatusBarHeight(PhotoWebActivity.this) : 0.0F));
        customView.setLayoutParams(layoutParams);
        setFullScreenFlag(false);
        // The callback is stored so exitFullScreen can report the exit to the WebView.
        this.customViewCallback = customViewCallback;

    }

    /*
     *   @param isDisplay 是否显示
     */
    protected void setFullScreenFlag(boolean isDisplay) {
        // isDisplay false passes FLAG_FULLSCREEN; isDisplay true passes 0.
        getWindow().setFlags(isDisplay ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN,
                -1);
    }


    private void exitFullScreen() {
        // Does nothing unless a full-screen view is showing.
        if (customView == null) {
            return;
        }
        setFullScreenFlag(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(customViewContainer);
        customViewContainer = null;
        customView = null;
        decor.setBackgroundColor(getColor(R.color.white));
        // The WebView is told the view is hidden only after the overlay is removed and the
        // references are cleared.
        customViewCallback.onCustomViewHidden();
        // Restores a white status bar and makes sure the WebView is visible again.
        StatusBarUtils.setStatusBarColor2(this, R.color.white);
        StatusBarUtils.setColorStatusBar(this, Color.WHITE);
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            // Forwards the pause to the WebView so its page work pauses with the activity;
            // onResume undoes it.
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (webView != null) {
            // Stops any load still in progress once the screen is no longer visible.
            webView.stopLoading();
        }
    }

    private void dialPhone(String phone) {
        PhoneUtils.dial(PhotoWebActivity.this, phone);
    }

    private boolean isSameHostAsLoadUrl(String url) {
        if (url == null || loadUrl == null) {
            return false;
        }
        // Compares only the host parts. Two URLs on the same host with different paths match, and
        // a null on either side gives false.
        return TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(loadUrl).getHost());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For webType 702 and 703 the back key is consumed and does nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK && (webType == 702 || webType == 703)) {
            return true;
        } else if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            if (customView != null) {
                exitFullScreen();
                return true;
            } else {
                goingBack = false;
                webView.goBack();
                return true;
            }
        } else {
            // With no history to go back to, the key gets the activity's default handling.
            return super.onKeyDown(keyCode, event);
        }
    }


    public void onViewClicked(View view) {
        view.getId();
    }

    /**
     * Black full-window container for full-screen video.
     */
    public static class FullScreenContainer extends FrameLayout {
        public FullScreenContainer(Context context) {
            super(context);
            setBackgroundColor(ColorUtils.getColor(context, android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Returning true consumes every touch, so nothing under the overlay reacts.
            return true;
        }
    }

    private void loadInitialUrl() {
        // A missing or empty loadUrl closes the screen at once.
        if (StringUtils.isEmpty(loadUrl)) {
            ConsoleLogUtils.logDebug("找不到网址");
            finish();
        } else {
            // The loading dialog shown here is dismissed in onPageFinished.
            LoadingDialogUtils.showLoading(this, null);
            int type = webType;
            // Every webType loads loadUrl; the two branches differ only in the text they log.
            if (type != 701) {
                LogUtils.e("url:" + loadUrl + "（hasUid+token）");
                webView.loadUrl(loadUrl);
            } else if (type == 701 || type == 702 || type == 703) {
                LogUtils.e("url:" + loadUrl);
                webView.loadUrl(loadUrl);
            }
        }
    }
}
