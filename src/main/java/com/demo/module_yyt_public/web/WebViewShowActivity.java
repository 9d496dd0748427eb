/*
 * Shows a web page named by intent extras in a Tencent smtt WebView under a title bar with a back
 * icon and an optional share icon. initView binds the views and sets up the WebView, its clients
 * and download handling. initData then reads the extras, may start loading a share thumbnail, sets
 * the title and calls loadPageUrl, so it needs the views bound in initView. The share icon opens a
 * popup whose two buttons send the page as a WeChat webpage message, and the lifecycle overrides
 * forward pause, resume, stop and destroy to the WebView.
 */
package com.demo.module_yyt_public.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.demo.module_yyt_public.R;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.BitmapUtils;
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.FileUtils2;
import com.dalderen.lib_yyt_commonRes.utils.ImageUtils;
import com.dalderen.lib_yyt_commonRes.utils.LoadingDialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.NavBarUtils;
import com.dalderen.lib_yyt_commonRes.utils.SoftKeyboardHelper;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.core.MainApplication;
import app.support.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class WebViewShowActivity extends BaseActivity<WebShowPresenter> implements WebShowView {

    /**
     * View fields stay null until initView binds them.
     */
    public WebView webView;
    public LinearLayout contentLayout;
    public TextView titleView;
    public RelativeLayout titleLayout;
    public ImageView rightImage;

    public String loadUrl;//加载的url地址
    /**
     * Set from the isShard extra; it only decides whether the share icon is shown.
     */
    public boolean shareEnabled;//是否可以分享
    /**
     * Defaults to 0 when the id extra is missing; it is sent to fetchItem only when the first
     * share button is tapped.
     */
    public int shareId;
    /**
     * textView标题
     */
    public String urlTitle;

    /*分享链接的标题*/
    public String shardTitle;
    /*分享链接的内容*/
    public String shardContent = "";
    /*分享链接的网址*/
    public String shardUrl;

    /**
     * Created lazily in showSharePopup and reset to null on close or dismiss, so the next call
     * builds a new window.
     */
    public PopupWindow shareWindow;
    //分享展示的圖片
    public String photoPath;
    /**
     * Share thumbnail; it is filled asynchronously by loadPhotoBitmap, or with the default
     * drawable on the first share if still null.
     */
    public Bitmap shareBitmap;

    /**
     * 702 blocks only the back key, 703 blocks every key, and 701 selects the second load branch
     * in loadPageUrl.
     */
    public int webType;
    public WebShowPresenter presenter;

    @Override
    public WebShowPresenter initPresenter() {
        presenter = new WebShowPresenter(this);
        return presenter;
    }


    /**
     * 分享网页链接
     */
    public final void shareWebpage(String shardTitle, String shardContent, String shardUrl, int flag) {

        // A missing share title falls back to the text shown in the title bar; if that is empty
        // too, nothing is shared.
        if (TextUtils.isEmpty(shardTitle)) shardTitle = titleView.getText().toString();
        if (shardTitle.isEmpty()) {
            LogUtils.e("失败：分享标题为空");
            return;
        }
        if (TextUtils.isEmpty(shardUrl)) {
            ConsoleLogUtils.logDebug("分享链接为空");
            return;
        }

        //判断是否安装微信 如果没安装 不允许使用分享功能
        if (CommonUtils.isPackageInstalled(this, "com.tencent.mm")) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = shardUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = shardTitle;
            msg.description = shardContent;
            // The default drawable is stored in shareBitmap, so later shares reuse it unless
            // loadPhotoBitmap finishes and replaces it.
            if (shareBitmap == null)
                shareBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.shard_bg_icon);
            Bitmap bitmap = shareBitmap;
            msg.thumbData = BitmapUtils.compressToBytes(bitmap, false);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.message = msg;
            // Flag 1 sends to a chat session and any other value to the timeline; the popup passes
            // 1 and 2.
            req.scene = flag == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            MainApplication.Companion.getInstance().getWxApi().sendReq(req);
        } else {
            ConsoleLogUtils.logDebug("未安装微信");
        }
    }

    /**
     * 显示出一个弹出窗分享两个按钮
     */
    public final void showSharePopup() {
        // Keyboard visibility is captured before the popup opens and decides the bottom offset
        // below.
        boolean keyboardShowing = MainApplication.isKeyboardVisible(this);
        View inflate = View.inflate(this, R.layout.yyt_function_pop_shard, null);
        inflate.findViewById(R.id.shard_btn1).setOnClickListener(v -> {

            // Only this first button also reports the share through presenter.fetchItem.
            shareWebpage(shardTitle, shardContent, shardUrl, 1);
            presenter.fetchItem(shareId);
            shareWindow.dismiss();
        });
        inflate.findViewById(R.id.shard_btn2).setOnClickListener(v -> {

            shareWebpage(shardTitle, shardContent, shardUrl, 2);
            shareWindow.dismiss();
        });
        inflate.findViewById(R.id.close_btn).setOnClickListener(v -> {

            shareWindow.dismiss();
            shareWindow = null;
        });
        if (shareWindow == null) {
            // A full-screen, focusable window with clipping disabled so it may extend past the
            // screen bounds.
            shareWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            shareWindow.setClippingEnabled(false);
            shareWindow.setFocusable(true);
        }
        if (!shareWindow.isShowing()) {
            LogUtils.e("================" + keyboardShowing);
            if (!keyboardShowing) {
                shareWindow.showAtLocation(contentLayout, Gravity.BOTTOM, 0, 0);
            } else {
                // With the keyboard showing, the popup is lifted by the navigation bar height.
                shareWindow.showAtLocation(contentLayout, Gravity.BOTTOM, 0, NavBarUtils.getNavigationBarHeight(this));
            }
        }
        // Nulling the field on any dismiss makes the next showSharePopup build a new window.
        shareWindow.setOnDismissListener(() -> {
            shareWindow.dismiss();
            shareWindow = null;
        });
    }

    /**
     * 加载图片存到临时文件再读取为Bitmap
     */
    public final void loadPhotoBitmap(final Context context, String url) {
        // Glide delivers the bitmap asynchronously, so a share tapped before it arrives uses the
        // default drawable instead.
        Glide.with(this)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        saveTempPhoto(resource, transition);
                    }

                    public void saveTempPhoto(Bitmap bitmapDrawable, Transition<? super Bitmap> transition) {
                        // The image is written to filesDir/tempPhoto/temp.jpg, decoded back at
                        // reduced size and then deleted, so the fixed path is reused on every
                        // load.
                        String path = getApplicationContext().getFilesDir().getAbsolutePath() + "/tempPhoto";
                        File tempPhoto = new File(path);
                        if (!tempPhoto.exists()) {
                            tempPhoto.mkdirs();
                        }
                        String file = path + "/temp.jpg";
                        File f = new File(file);
                        if (!f.exists()) {
                            try {
                                f.createNewFile();
                            } catch (IOException e) {
                                e.toString();
                            }
                        }
                        try {
                            FileOutputStream out = new FileOutputStream(f);
                            bitmapDrawable.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            out.flush();
                            out.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        final BitmapFactory.Options options = new BitmapFactory.Options();
                        // This first decode only fills in the image dimensions so a sample size
                        // can be chosen before any pixels are loaded.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(file, options);
                        // The sample factor comes from ImageUtils for a 200 by 200 target, which
                        // keeps the thumbnail small.
                        options.inSampleSize = ImageUtils.calculateInSampleSize(options, 200, 200);
                        options.inJustDecodeBounds = false;
                        shareBitmap = BitmapFactory.decodeFile(file, options);
                        FileUtils2.deleteFile(f);
                    }

                });
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_show_web;
    }

    @Override
    public void initData() {

        try {
            titleLayout.setVisibility(View.VISIBLE);
            // Extras that are missing leave their fields null, or at the given defaults of 0 and
            // false.
            Intent intent = getIntent();
            urlTitle = intent.getStringExtra("urlTitle");
            webType = intent.getIntExtra("webType", 0);
            loadUrl = intent.getStringExtra("loadUrl");
            shareEnabled = intent.getBooleanExtra("isShard", false);
            shareId = intent.getIntExtra("id", 0);
            shardTitle = intent.getStringExtra("shardTitle");
            shardContent = intent.getStringExtra("shardContent");
            shardUrl = intent.getStringExtra("shardUrl");
            photoPath = intent.getStringExtra("photo");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A thumbnail download starts only when a photo extra was given and no bitmap is held yet.
        if (photoPath != null && shareBitmap == null) {
            try {
                loadPhotoBitmap(this, photoPath);
            } catch (Exception ignored) {
            }
        }
        if (shareEnabled) rightImage.setVisibility(View.VISIBLE);
        // A null or empty title becomes "", which lets onReceivedTitle show the page's own title
        // instead.
        if (urlTitle == null) urlTitle = "";
        if (StringUtils.isEmpty(urlTitle)) urlTitle = "";
        titleView.setText(urlTitle);
        // Loading starts last, after every extra has been read.
        loadPageUrl();
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        webView = (WebView) findViewById(R.id.act_web_webview);
        contentLayout = (LinearLayout) findViewById(R.id.act_web_layout);
        titleView = (TextView) findViewById(R.id.act_web_title_title);
        rightImage = (ImageView) findViewById(R.id.right_img);
        titleLayout = (RelativeLayout) findViewById(R.id.title_rl);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_img).setOnClickListener(this::onViewClicked);
        SoftKeyboardHelper.attachTo(this);//监听软键盘
        //硬件加速设置
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        WebSettings webSetting = webView.getSettings();
        //在后面追加有关defaultHeader的字符串
        webSetting.setUserAgentString(webSetting.getUserAgentString() + " " + CommonUtils.INSTANCE.getDefaultHeader());
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUseWideViewPort(true);
        // Each load goes to the network, while the app cache is capped at 1024*1024*8 = 8388608
        // bytes.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setSavePassword(false);
        webSetting.setTextZoom(100);
        webSetting.setAppCachePath(AppConstants.webCacheDir);
        webSetting.setAppCacheMaxSize(1024 * 1024 * 8);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setAppCacheEnabled(true);
        // Scripts in file URLs may not read other files or other origins.
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setAllowFileAccessFromFileURLs(false);

        // The layout resizes for the soft keyboard, and the keyboard starts hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE |
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                try {
                    // The page title is used only when no title came from the intent.
                    if (TextUtils.isEmpty(urlTitle)) {
                        titleView.setText(title);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String url) {
                // Closes the loading dialog opened in loadPageUrl.
                LoadingDialogUtils.dismissLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

                // Downloads are handed to whichever app handles ACTION_VIEW for the URL; if none
                // exists the exception is caught and only printed.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (android.content.ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Blank page, cleared cache and removed cookies come first; the WebView is then
            // detached from its layout before destroy.
            webView.loadUrl("about:blank");
            webView.clearCache(true);
            CookieSyncManager.createInstance(this);  //Create a singleton CookieSyncManager within a context
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();// Removes all cookies.
            contentLayout.removeView(webView);
            webView.removeAllViews();
            webView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For 703 every key is consumed, for 702 only back; both stop the screen closing through
        // the keyboard.
        if ((keyCode == KeyEvent.KEYCODE_BACK && webType == 702) || webType == 703) {
            return true;
        }
        // Back steps through the page history before it may close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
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
            // Any load still running is stopped whenever the screen is no longer visible.
            webView.stopLoading();
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_img) {
            finish();
        } else if (id == R.id.right_img) {
            showSharePopup();
        }
    }

    /**
     * 加载网页
     */
    private void loadPageUrl() {
        // Without a URL the screen closes at once.
        if (StringUtils.isEmpty(loadUrl)) {
            ConsoleLogUtils.logDebug("找不到网址");
            finish();
            return;
        }

        // The dialog stays up until onPageFinished dismisses it.
        LoadingDialogUtils.showLoading(this, null);

        //根据类型来判断是怎么加载的网页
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
