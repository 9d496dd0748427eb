/*
 * Shows one news item whose id comes from the "id" extra, which is 0 if absent. initView asks
 * DetailPresenter for the details, and showDetails fills the title, the prefixed publish time and
 * the summary. initPresenter must run before initView, which uses the presenter it stores. The
 * summary is rendered as HTML into contentTv through HtmlText bound to this activity, and
 * onDestroy clears what was bound.
 */
package com.dalderen.teacher.ui.main.function.tissue;

import com.dalderen.teacher.R;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.teacher.bean.DynamicDetailsBean;
import com.dalderen.teacher.bean.PartyBannerBean;

import app.party2.DetailPresenter;
import app.party2.DetailsView;

public class TissueNewsActivity extends BaseActivityNew<DetailPresenter> implements DetailsView {


    public TextView titleTv;
    public TextView title;
    public TextView createTime;
    public TextView contentTv;
    public DetailPresenter presenter;
    /**
     * Holds the summary from the latest details after newline conversion.
     */
    public String summary;

    @Override
    public DetailPresenter initPresenter() {
        return presenter = new DetailPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = (TextView) findViewById(R.id.title_tv);
        title = (TextView) findViewById(R.id.title);
        createTime = (TextView) findViewById(R.id.create_time);
        contentTv = (TextView) findViewById(R.id.content_tv);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        titleTv.setText("详情");
        titleTv.setVisibility(View.VISIBLE);
        int id = getIntent().getIntExtra("id", 0);
        presenter.loadDetails(id);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_tissue_news_detail;
    }

    @Override
    public void showDetails(DynamicDetailsBean bean) {
        // A null data object leaves every view as it was.
        if (bean.getData() != null) {
            title.setText(bean.getData().getTitle());
            createTime.setText("发布时间： " + bean.getData().getCreateTime());
            // Newlines become <br/> because HTML rendering folds raw line breaks into spaces; a
            // null summary is shown as empty.
            String rawSummary = bean.getData().getSummary();
            summary = rawSummary == null ? "" : rawSummary.replace("\n", "<br/>");
            // Render the summary as HTML into the content view, bound to this activity
            htmltext.HtmlText.from(summary)
                    .bind(this)
                    .into(contentTv);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the HtmlText state tied to this activity, matching the bind(this) call in
        // showDetails.
        htmltext.HtmlText.clear(this);
    }

    @Override
    public void showBanner(PartyBannerBean bannerBean) {

    }

    public void onViewClicked(View view) {
        finish();
    }
}
