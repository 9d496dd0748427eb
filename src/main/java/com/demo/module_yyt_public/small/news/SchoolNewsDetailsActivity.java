/*
 * Shows one school news item. It reads the news id from the launching intent, asks the presenter
 * for the details and renders the introduction as HTML into a text view. initPresenter creates and
 * keeps the presenter, initView then uses it to start the load, and the presenter answers through
 * showNewsDetail. A WebView in the same layout is set up with JavaScript, DOM storage and no
 * caching. The HtmlText binding made for this activity is released in onDestroy.
 */
package com.demo.module_yyt_public.small.news;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import htmltext.HtmlText;
import app.news.NewsDetailPresenter;
import app.news.NewsDetailView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.small.NewsDetailsBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils;

/**
 * 学校新闻详情
 */
public class SchoolNewsDetailsActivity extends BaseActivityNew<NewsDetailPresenter> implements NewsDetailView {


    TextView leftTv;
    ImageView leftImg;
    TextView titleTv;
    TextView rightTv;
    ImageView rightImg;
    ImageView rightImg1;
    View baseLine;
    RelativeLayout titleRl;
    TextView title;
    WebView webView;

    /**
     * Kept here because initView calls it directly; it is only set in initPresenter, which must
     * have run before initView.
     */
    private NewsDetailPresenter presenter;

    private String introduction;

    @Override
    public int getContentView() {
        return R.layout.yyt_function_act_show_detail;
    }

    @Override
    public void initData() {

    }

    @Override
    public NewsDetailPresenter initPresenter() {
        presenter = new NewsDetailPresenter(this);
        return presenter;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        leftTv = findViewById(R.id.left_tv);
        leftImg = findViewById(R.id.left_img);
        titleTv = findViewById(R.id.title_tv);
        rightTv = findViewById(R.id.right_tv);
        rightImg = findViewById(R.id.right_img);
        rightImg1 = findViewById(R.id.right_img1);
        baseLine = findViewById(R.id.base_line);
        titleRl = findViewById(R.id.title_rl);
        title = findViewById(R.id.title);
        webView = findViewById(R.id.web_view);

        titleTv.setText("新闻动态");
        titleTv.setVisibility(View.VISIBLE);
        // A missing extra gives id 0, and that value is still passed to the presenter.
        int newsId = getIntent().getIntExtra("newsId", 0);
        presenter.loadNewsDetail(newsId);


        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        //初始化WebSetting
        WebSettings webSettings = webView.getSettings();

        // Appends the app's header string to the default user agent, separated by a space, so
        // requests from the page carry both.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " " + CommonUtils.INSTANCE.getDefaultHeader2());

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);   //自适应屏幕
        //        支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //        支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        //        提高渲染的优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setPluginState(WebSettings.PluginState.ON);//启用或禁用插件
        //        缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(false);
        //        缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setSavePassword(false);//不保存密码
        //        文字缩放固定为100%
        webSettings.setTextZoom(100);

        //启用DOM存储
        webSettings.setDomStorageEnabled(true);
        //启用数据库存储
        webSettings.setDatabaseEnabled(true);

        //禁用file域的跨域访问
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);

        //解决软键盘遮盖输入框
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The back arrow only closes this screen.
        leftImg.setOnClickListener(this::onBackClick);

    }


    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void showNewsDetail(NewsDetailsBean newsDetailBean) {
        // Newlines become <br/> so that line breaks survive HTML rendering, e.g. "line1\nline2"
        // becomes "line1<br/>line2". getData() and getIntroduction() are used without null checks,
        // so the response must carry both.
        introduction = newsDetailBean.getData().getIntroduction().replace("\n","<br/>");
        HtmlText.from(introduction).bind(this).into(title);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases what HtmlText.bind(this) registered for this activity, after the base class has
        // torn down.
        HtmlText.clear(this);
    }
}
