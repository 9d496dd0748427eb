/*
 * Builds the views for one keyword tag layout, one adapter per tag type. The activity passes a
 * list whose index 0 is an empty placeholder, and that slot is turned into the add button. The add
 * and delete listeners made here read this adapter's activity, tag type and list, so those fields
 * are shared with them.
 */
package com.dalderen.teacher.ui.main.function.sentiment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.SentimentMonitoringTypeBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class LabelAdapter extends TagAdapter {
    public final SentimentMonitoringSetingActivity activity;
    public final TagFlowLayout tagLayout;
    public final List<SentimentMonitoringTypeBean> dataList;
    public final boolean expanded;
    public final int tagType;

    public LabelAdapter(SentimentMonitoringSetingActivity activity, List<SentimentMonitoringTypeBean> datas,
                        TagFlowLayout tagLayout, List<SentimentMonitoringTypeBean> dataList, boolean expanded, int tagType) {
        super(datas);
        this.activity = activity;
        this.tagLayout = tagLayout;
        this.dataList = dataList;
        this.expanded = expanded;
        this.tagType = tagType;
    }

    @Override
    public View getView(FlowLayout parent, int position, Object o) {
        return createLabelView(parent, position, (SentimentMonitoringTypeBean) o);
    }

    public View createLabelView(FlowLayout parent, int position, SentimentMonitoringTypeBean keyWord) {

        LayoutInflater inflater = activity.inflater;
        View view = inflater.inflate(R.layout.yyt_item_sentiment_monitoring_keyword_label, tagLayout, false);
        TextView labelTv = view.findViewById(R.id.label_tv);
        ImageView delBtn = view.findViewById(R.id.del_btn);
        RelativeLayout labelLl = view.findViewById(R.id.label_ll);
        RelativeLayout addBtn = view.findViewById(R.id.add_btn);
        RelativeLayout unfoldLl = view.findViewById(R.id.unfold_ll);
        ImageView unfoldBtn = view.findViewById(R.id.unfold_btn);
        // Text comes from dataList rather than the item argument; the activity passes the same
        // list as both, so they agree.
        labelTv.setText(dataList.get(position).getWord());

        // Keywords with school id "0" cannot be deleted
        if ("0".equals(dataList.get(position).getSchoolId())) {
            delBtn.setVisibility(View.GONE);
        } else {
            delBtn.setVisibility(View.VISIBLE);
        }


        // Index 0 is the empty placeholder, so its label and unfold parts are hidden and only the
        // add button shows; other positions keep the inflated layout's visibility.
        if (position == 0) {
            labelLl.setVisibility(View.GONE);
            addBtn.setVisibility(View.VISIBLE);
            unfoldLl.setVisibility(View.GONE);
        }

        // Every tag in one layout gets the same arrow: up when the adapter was built expanded,
        // down otherwise.
        if (expanded) {
            unfoldBtn.setImageResource(R.drawable.sentiment_up_icon);
        } else {
            unfoldBtn.setImageResource(R.drawable.sentiment_down_icon);
        }

        addBtn.setOnClickListener(new AddLabelClickListener(this));
        // Each delete listener captures its own position, which later indexes dataList to find the
        // keyword id to remove.
        delBtn.setOnClickListener(new DeleteLabelClickListener(this, position));

        return view;
    }
}
