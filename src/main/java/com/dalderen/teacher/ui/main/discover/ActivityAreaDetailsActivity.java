/*
 * Detail page for one activity-area or hot-topic entry. initView reads the entry id and type from
 * the intent, sets the title from the type and asks the presenter to load the entry. The presenter
 * answers through showActivityAreaDetails, which fills the title, time, read count and HTML body.
 */
package com.dalderen.teacher.ui.main.discover;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.ActivityAreaDetailsBean;

import activityarea.ActivityAreaPresenter;
import activityarea.ActivityAreaView;

/**
 * 活动专区详情页面
 */
public class ActivityAreaDetailsActivity extends BaseActivityNew<ActivityAreaPresenter> implements ActivityAreaView {

    public TextView titleTv;
    public TextView itemTitle;
    public TextView itemTime;
    public TextView itemReadNum;
    public TextView itemContent;
    /**
     * Entry id from the intent; 0 when the extra is missing.
     */
    public int areaId;
    /**
     * 1 shows the activity-area title; any other value, such as 2, shows the hot-topic title.
     */
    public int areaType;
    public ActivityAreaPresenter presenter;
    public String content;

    @Override
    public ActivityAreaPresenter initPresenter() {
        return presenter = new ActivityAreaPresenter(this);
    }


    @Override
    public int getContentView() {
        return R.layout.yyt_act_activity_area_details_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void showActivityAreaDetails(ActivityAreaDetailsBean bean) {
        ActivityAreaDetailsBean.DataBean dataBean = bean.getData();
        // With no data object the views keep their layout defaults.
        if (dataBean == null)
            return;
        itemTitle.setText(dataBean.getName());
        itemTime.setText(dataBean.getCreateTime());
        itemReadNum.setText("已读  " + dataBean.getReading());
        // A null body becomes an empty string, so the replace below and the HTML rendering always
        // get a string.
        content = dataBean.getContent() == null ? "" : dataBean.getContent();
        // Newlines become HTML line breaks, because the body is rendered as HTML where plain
        // newlines would not break lines.
        content = content.replace("\n", "<br/>");
        // The HtmlText library renders the HTML into the content TextView, bound to this activity.
        htmltext.HtmlText.from(content).bind(this).into(itemContent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = (TextView) findViewById(R.id.title_tv);
        itemTitle = (TextView) findViewById(R.id.item_title);
        itemTime = (TextView) findViewById(R.id.item_time);
        itemReadNum = (TextView) findViewById(R.id.item_read_num);
        itemContent = (TextView) findViewById(R.id.item_content);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        areaId = getIntent().getIntExtra("id", 0);
        areaType = getIntent().getIntExtra("type", 1);
        titleTv.setVisibility(View.VISIBLE);
        if (areaType == 1) {
            titleTv.setText("活动专区");
        } else {
            titleTv.setText("热门话题");
        }
        // The load starts only after the id has been read from the intent.
        presenter.loadActivityArea(areaId);
    }

    /**
     * The only view bound to this handler is the back image, so any click closes the page.
     */
    public void onViewClicked(View view) {
        finish();
    }
}
