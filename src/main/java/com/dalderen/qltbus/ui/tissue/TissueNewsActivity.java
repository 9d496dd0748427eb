/*
 * Shows the detail of one news item. initView finds the views, sets a fixed toolbar title and asks
 * DetailPresenter to load the item whose id came in the intent extras. The presenter answers
 * through showDetails, which fills in the title, the publish time and the HTML-rendered summary.
 * Errors are only written to the debug log.
 */
package com.dalderen.qltbus.ui.tissue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.party2.DetailPresenter;
import app.party2.DetailsView;

import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.teacher.bean.DynamicDetailsBean;
import com.dalderen.teacher.bean.PartyBannerBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.qltbus.R;

import htmltext.HtmlText;

public class TissueNewsActivity extends BaseActivity<DetailPresenter> implements DetailsView {
    public DetailPresenter presenter;

    public TextView toolbarTitle;
    public TextView detailTitle;
    public TextView createTimeView;
    public TextView contentView;
    public String summaryHtml;

    @Override
    public DetailPresenter initPresenter() {
        presenter = new DetailPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.qlt_act_tissue_news_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitle=findViewById(R.id.title_tv);
        detailTitle=findViewById(R.id.title);
        createTimeView=findViewById(R.id.create_time);
        contentView=findViewById(R.id.content_tv);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);

        toolbarTitle.setText("详情");
        toolbarTitle.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        // A missing id extra falls back to 0, and that 0 is still sent to the presenter.
        int id = intent.getIntExtra("id", 0);
        presenter.loadDetails(id);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the bind(this) call in showDetails, which ties loading to this activity.
        HtmlText.clear(this);
    }

    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void showError(String errorMsg) {
        // Load failures only reach the debug log; nothing is shown on screen.
        ConsoleLogUtils.logDebug(errorMsg);
    }

    @Override
    public void showDetails(DynamicDetailsBean bean) {
        // When the response has no data, the screen keeps its empty views.
        if (bean.getData()!=null){
            detailTitle.setText(bean.getData().getTitle());
            createTimeView.setText("发布时间： "+bean.getData().getCreateTime());

            //富文本处理
            summaryHtml = bean.getData().getSummary() == null ? "" : bean.getData().getSummary().replace("\n", "<br/>");
            // Plain newlines in the summary become <br/> so the HTML rendering keeps the line
            // breaks; for example, "a\nb" becomes "a<br/>b". A null summary renders as an empty
            // string.
            HtmlText.from(summaryHtml).bind(this).into(contentView);
        }

    }

    @Override
    public void showBannerError(String errorMsg) {

    }

    @Override
    public void showBanner(PartyBannerBean bean) {

    }
}
