/*
 * Detail screen for one leader-school article. initView reads the id extra, asks the presenter for
 * the detail, and configures the WebView and window. When showDetail receives the result, newlines
 * in the content become HTML line breaks, and HtmlText, bound to this activity, renders it into a
 * TextView. onDestroy clears that binding. The back image finishes the activity.
 */
package com.demo.module_yyt_public.leaderschool;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.demo.module_yyt_public.R;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.base.LeaderSchoolDetailBean;
import com.dalderen.lib_yyt_commonRes.utils.CommonUtils;
import htmltext.HtmlText;

public class LeaderSchoolShowDetailsActivity extends BaseActivityNew<LeaderSchoolDetailPresenter>  implements LeaderSchoolDetailView {

    public TextView leftText;
    public ImageView leftImage;
    public TextView titleText;
    public TextView rightText;
    public ImageView rightImage;
    public ImageView rightImage1;
    public View baseLine;
    public RelativeLayout titleLayout;

    public TextView contentText;
    public WebView webView;


    public LeaderSchoolDetailPresenter presenter;
    public String htmlContent;

    @Override
    public LeaderSchoolDetailPresenter initPresenter() {
        presenter = new LeaderSchoolDetailPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_function_act_show_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        leftText = findViewById(R.id.left_tv);
        leftImage = findViewById(R.id.left_img);
        titleText = findViewById(R.id.title_tv);
        rightText = findViewById(R.id.right_tv);
        rightImage = findViewById(R.id.right_img);
        rightImage1 = findViewById(R.id.right_img1);
        baseLine = findViewById(R.id.base_line);
        titleLayout = findViewById(R.id.title_rl);
        contentText = findViewById(R.id.title);
        webView = findViewById(R.id.web_view);
        titleText.setText("详情");
        titleText.setVisibility(View.VISIBLE);
        // The id is the extra put by LeaderSchoolAdapter when a row is tapped.
        String id = getIntent().getStringExtra("id");
        // The request runs asynchronously; the reply arrives later in showDetail.
        presenter.loadDetail(id);

        // -------------- Configure WebView --------------

        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        WebSettings settings = webView.getSettings();
        String defaultUABak = settings.getUserAgentString();
        // Appends the shared header string to the WebView's own user agent rather than replacing
        // it.
        String defaultUA = defaultUABak + " "+ CommonUtils.INSTANCE.getDefaultHeader();
        settings.setUserAgentString(defaultUA);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);

        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setPluginState(WebSettings.PluginState.ON);

        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        settings.setSavePassword(false);
        // Text zoom is fixed at 100 percent, so page text ignores the system font scale.
        settings.setTextZoom(100);

        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);

            // Pages loaded from file URLs may not read other files or cross-origin content.
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setAllowFileAccessFromFileURLs(false);

            // The keyboard starts hidden, and the window resizes when it appears.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        leftImage.setOnClickListener(v -> goBack(v));
    }

    @Override
    public void initData() {

    }


    private void goBack(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with bind(this) in showDetail; it clears what HtmlText holds for this activity.
        HtmlText.clear(this);
    }

    @Override
    public void showDetail(LeaderSchoolDetailBean leaderSchoolDetailBean) {
        // Newlines become br tags so line breaks survive HTML rendering; getData() and
        // getContent() must be non-null.
        htmlContent = leaderSchoolDetailBean.getData().getContent().replace("\n","<br/>");
        HtmlText.from(htmlContent).bind(this).into(contentText);
    }
}
