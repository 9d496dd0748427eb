package com.demo.module_yyt_public.web;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.blankj.utilcode.util.LogUtils;
import com.demo.module_yyt_public.R;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

public class PayWebViewActivity extends BaseActivity {

    public WebView webView;
    public RelativeLayout webLayout;
    public boolean shouldReload;
    public String defaultTitle = "";
    public String defaultUrl = "http://xxx.com";
    public int webType;
    public String loadUrl;
    public TextView titleText;

    public int isHead;

    public String payType;
    public RelativeLayout titleLayout;
    /**
     * These are static, so they are shared by every instance and outlive the activity; each launch
     * overwrites them in initData.
     */
    public static String clickInTime;
    public static String shouldClockInTime;
    public static int clockInTimeLate;

    public int cardType;
    public static String time;
    public int source;

    public String urlTitle;
    /**
     * Controls the payment result toasts; it defaults to true and the toastEnable extra can turn
     * it off.
     */
    public boolean toastEnable = true;

    @Override
    public int getContentView() {
        return R.layout.yyt_act_web;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData() {
        // isHead defaults to 1, which passes true to updateLayoutVisibility below; any other value
        // passes false.
        isHead = getIntent().getIntExtra("isHead", 1);
        toastEnable = getIntent().getBooleanExtra("toastEnable", true);
        payType = getIntent().getStringExtra("PayType");
        clickInTime = getIntent().getStringExtra("clickInTime");
        shouldClockInTime = getIntent().getStringExtra("shouldClockInTime");
        cardType = getIntent().getIntExtra("cardType", 0);
        time = getIntent().getStringExtra("time");
        source= getIntent().getIntExtra("source",2);
        clockInTimeLate = getIntent().getIntExtra("clockInTimeLate", 0);
        // This uses titleLayout, and the lines below use titleText and webView, so initView must
        // have run before initData.
        WebViewHelper.INSTANCE.updateLayoutVisibility((isHead == 1), titleLayout,PayWebViewActivity.this);
        urlTitle = getIntent().getStringExtra("urlTitle");
        webType = getIntent().getIntExtra("webType", 0);
        loadUrl = getIntent().getStringExtra("loadUrl");
        // A missing or empty urlTitle becomes an empty string before it is shown.
        if (urlTitle == null || StringUtils.isEmpty(urlTitle)) urlTitle = "";
        titleText.setText(urlTitle);

        shareTitle = getIntent().getStringExtra("shareTitle");
        shareDesc = getIntent().getStringExtra("shareDesc");
        shareLogo = getIntent().getStringExtra("shareLogo");
        shareUrl = getIntent().getStringExtra("shareUrl");
        loadPayUrl();
    }

    /**
     * A missing or empty loadUrl closes the activity at once. URLs that contain the payment host
     * checked below are loaded with an extra Referer header. All other URLs load plainly, with a
     * log line that differs for webType 701.
     */
    private void loadPayUrl() {
        if (StringUtils.isEmpty(loadUrl)) {
            finish();
            return;
        }
        if (loadUrl.contains("https://wx.tenpay.com")) {
            Map<String, String> extraHeaders = new HashMap();
            extraHeaders.put("Referer", "https://pay.paysite.example");
            webView.loadUrl(loadUrl, extraHeaders);
        } else {
            // Every type except 701 loads here and returns, so only 701 reaches the load further
            // down.
            if (webType != 701) {
                LogUtils.e("url:" + loadUrl + "（hasUid+token）");
                webView.loadUrl(loadUrl);
                return;
            }
            if (webType != 701 && webType != 702 && webType != 703) {
                return;
            }
            LogUtils.e("url:" + loadUrl);
            webView.loadUrl(loadUrl);
        }
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        webView = findViewById(R.id.act_web_webview);
        webLayout = findViewById(R.id.act_web_layout);
        titleText = findViewById(R.id.act_web_title_title);
        rightImg = findViewById(R.id.right_img);
        titleLayout = findViewById(R.id.title_rl);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_img).setOnClickListener(this::onViewClicked);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null); // 设置硬件加速
        WebSettings settings = webView.getSettings();
        String settingUserAgentString = settings.getUserAgentString();
        // Appends the app's default header string to the engine's existing user agent, separated
        // by a space, and keeps the engine's own text at the front.
        settings.setUserAgentString(settingUserAgentString + " " + CommonUtils.INSTANCE.getDefaultHeader());
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // Fixing text zoom at 100 percent stops the system font size setting from scaling the
        // page.
        settings.setTextZoom(100);

        // The keyboard starts hidden, and when it opens the window resizes instead of covering the
        // page.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                // Cancelling stops the load on any certificate error, so a page with an invalid
                // certificate is never shown.
                sslErrorHandler.cancel();// 拒绝无效证书
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                if (url.startsWith("weixin://")) {
                    try {
                        Intent intent = null;
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        PayWebViewActivity.this.startActivityForResult(intent, 1000);
                        return true;
                    } catch (Exception e) {
                        // Starting the activity throws when no installed app handles the scheme;
                        // that path shows this dialog and still consumes the URL.
                        new AlertDialog.Builder(PayWebViewActivity.this).setTitle("支付中心").setMessage("该手机没有安装微信客户端，请安装微信后重新完成支付，或换用支付宝进行支付")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).create().show();
                        return true;// 返回true拦截Url
                    }
                } else if (url.startsWith("http") || url.startsWith("https")) {
                    // For http and https, the Alipay SDK decides whether the URL is an H5 payment
                    // it can take over. If it takes it, the result comes back through onPayResult;
                    // if not, the URL is loaded here.
                    PayTask task = new PayTask(PayWebViewActivity.this);

                    boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                        @Override
                        public void onPayResult(final H5PayResultModel result) {
                            // 支付结果解析就是这段代码
                            final String code = result.getResultCode();
                            String mResult = result.getReturnUrl();
                            // Result handling is posted to the UI thread because it shows toasts,
                            // finishes the activity and reloads the WebView.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Each listed code finishes the activity and shows its own
                                    // message when toastEnable is true; only 9000 also sets result
                                    // 1 for the caller. Any code not listed keeps the page open,
                                    // and the return URL is reloaded in every case.
                                    switch (code) { // 这里以商户自行判定支付是否成功为例
                                        case "9000": // 代表支付成功
                                            if (toastEnable) {
                                                ToastUtil.logDebug("支付成功");
                                            }
                                            setResult(1);
                                            finish();
                                            break;
                                        case "8000": // 代表支付结果未知（有可能已经支付成功）
                                            if (toastEnable) {
                                                ToastUtil.logDebug("正在处理中");
                                            }
                                            finish();
                                            break;
                                        case "6001":
                                            if (toastEnable) {
                                                ToastUtil.logDebug("您取消了支付");
                                            }
                                            finish();
                                            break;
                                        case "6002":
                                            if (toastEnable) {
                                                ToastUtil.logDebug("网络链接错误,请重试");
                                            }
                                            finish();
                                            break;
                                        case "4000":
                                            if (toastEnable) {
                                                ToastUtil.logDebug("支付失败");
                                            }
                                            finish();
                                            break;
                                        case "5000":
                                            if (toastEnable) {
                                                ToastUtil.logDebug("重复请求");
                                            }
                                            finish();
                                            break;
                                        default:
                                            break;

                                    }
                                    // 支付结束以后，刷新 H5 页面，H5 会同步支付状态
                                    view.loadUrl(mResult);
                                }
                            });
                        }
                    });

                    // When the SDK does not take the URL, this WebView loads it. True is returned
                    // either way so the WebView does not load it a second time itself.
                    if (!isIntercepted) {
                        view.loadUrl(url);
                    }
                    return true;
                } else {
                    // Any other scheme is consumed here and never loaded.
                    return true;
                }


            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:
                finish();
                break;
        }
    }

    /**
     * 拦截返回键实现浏览器返回上一页
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 702、703 类型页面屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && (webType == 702 ||
                webType == 703)) {
            return true;
        }
        // Otherwise Back moves through WebView history first and only leaves the activity when
        // there is none. After two page loads, for example, one Back returns to the first page.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            shouldReload = false;
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // webView is assigned in initView; these null checks keep the lifecycle callbacks from
        // touching it if it was never set.
        if (webView != null) {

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
            // Stops any page load still in progress when the activity leaves the screen; the
            // loaded page itself is kept.
            webView.stopLoading();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public ImageView rightImg;
    public String shareTitle, shareDesc, shareLogo, shareUrl;

    public void onViewClicked(View view) {
        // right_img is also wired to this method but matches no branch, so only left_img closes
        // the activity.
        if (view.getId() == R.id.left_img) {
            finish();
        }
    }

}
