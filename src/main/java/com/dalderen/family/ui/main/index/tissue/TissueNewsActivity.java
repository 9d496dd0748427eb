/*
 * Shows one organization news item, chosen by the "id" intent extra. initView sets up the toolbar
 * and asks the presenter for the details. showDetails fills in the title, the publish time and an
 * HTML body, and showDetailsError only logs. The banner callbacks of BannerView are unused on this
 * screen.
 */
package com.dalderen.family.ui.main.index.tissue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalderen.family.R;
import com.dalderen.family.bean.DynamicDetailsBean;
import com.dalderen.family.bean.PartyBannerBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;

import htmltext.HtmlText;
import party.tissue.BannerPresenter;
import party.tissue.BannerView;

public class TissueNewsActivity extends BaseActivity<BannerPresenter> implements BannerView {

    public TextView toolbarTitleView;
    public TextView titleView;
    public TextView createTimeView;
    public TextView contentView;
    public BannerPresenter presenter;
    public String summary;

    @Override
    public BannerPresenter initPresenter() {
        presenter = new BannerPresenter(this);
        return presenter;
    }

    @Override
    public void showBanners(PartyBannerBean bannerBean) {
    }

    @Override
    public void showBannerError(String str) {
    }

    @Override
    public void showDetailsError(String str) {
        ConsoleLogUtils.logDebug(str);
    }

    @Override
    public void showDetails(DynamicDetailsBean dynamicDetailsBean) {
        // Without data the views stay empty, and nothing is shown or logged.
        if (dynamicDetailsBean.getData()!= null) {
            titleView.setText(dynamicDetailsBean.getData().getTitle());
            // The time is prefixed with the label 发布时间 and shown exactly as getCreateTime returns
            // it.
            createTimeView.setText("发布时间： " + dynamicDetailsBean.getData().getCreateTime());
            // A null summary becomes an empty string. Otherwise each newline is replaced by a
            // <br/> tag, because HTML rendering ignores plain line breaks. For example, "a\nb"
            // becomes "a<br/>b" and is shown on two lines.
            summary = dynamicDetailsBean.getData().getSummary() == null ? "" : dynamicDetailsBean.getData().getSummary().replace("\n", "<br/>");
            HtmlText.from(summary).bind(this).into(contentView);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_fami_act_tissue_news_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        toolbarTitleView = (TextView) findViewById(R.id.title_tv);
        titleView = (TextView) findViewById(R.id.title);
        createTimeView = (TextView) findViewById(R.id.create_time);
        contentView = (TextView) findViewById(R.id.content_tv);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);

        toolbarTitleView.setText("详情");
        toolbarTitleView.setVisibility(View.VISIBLE);

        // A missing extra gives 0, which is sent to the presenter unchanged.
        int id = getIntent().getIntExtra("id", 0);
        presenter.loadDetails(id);
    }

    @Override
    public void initData() {
    }

    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with bind(this) in showDetails. It releases the HTML loading tied to this
        // activity once the activity is destroyed.
        HtmlText.clear(this);
    }
}
