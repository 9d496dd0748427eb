/*
 * Fills each card in a day's schedule list with the following: the title with a type tag icon, the
 * start–end time, the place, the status text and colour, the participant count, and up to five
 * participant avatars in a nested PersonHeadAdapter. The participant count comes from splitting
 * the comma-separated partUserId, and the avatar list is trimmed to fit that count. Card taps and
 * the more button report through OnScheduleClickListener. The more button is shown only on
 * schedules published by the signed-in user.
 */
package com.dalderen.teacher.ui.main.index.work.schedule;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.ScheduleDayMessgeBean;

import java.util.List;

import app.core.MainApplication;
import util.ColorUtils;

public class ScheduleAdapter extends RecyclerView.Adapter<ScheduleAdapter.ScheduleViewHolder>{

    public Context context;
    public List<ScheduleDayMessgeBean.DataBean> items;

    public ScheduleAdapter(Context context, List<ScheduleDayMessgeBean.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    public void bindHolder(ScheduleViewHolder scheduleViewHolder,int position) {
        ScheduleDayMessgeBean.DataBean dataBean = items.get(position);
        scheduleViewHolder.titleText.setText(dataBean.getTitle());
        // Start and end are each formatted by DateUtils.toHourMinute and joined with a hyphen.
        scheduleViewHolder.timeText.setText(DateUtils.toHourMinute(dataBean.getStart())+"-"+DateUtils.toHourMinute(dataBean.getEnd()));
        // A null or empty site shows "未设置" (not set) instead of a blank field.
        scheduleViewHolder.addressText.setText(TextUtils.isEmpty(dataBean.getSite())?"未设置":dataBean.getSite());

        // Calling equals on the literal keeps a null type from throwing. Any type other than "0"
        // or "1", null included, falls through to the third tag.
        if ("0".equals(dataBean.getScheduleType())) {//会议
            scheduleViewHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.tag_conference_icon),null,null,null);
        }else if ("1".equals(dataBean.getScheduleType())){//活动
            scheduleViewHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.tag_activity_icon),null,null,null);
        }else{//事件
            scheduleViewHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.tag_matter_icon),null,null,null);
        }

        // The two ids are compared with ==. Only the publisher gets the button made visible and
        // wired; for anyone else it is GONE, so it can't be tapped.
        if (dataBean.getPublishUserId()== MainApplication.Companion.getInstance().getAppBean().getUser_id()){
            scheduleViewHolder.moreButton.setVisibility(View.VISIBLE);
            scheduleViewHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the bound position together with the button itself as the anchor
                    // view.
                    getListener().onMoreClick(position,scheduleViewHolder.moreButton);
                }
            });
        }else {
            scheduleViewHolder.moreButton.setVisibility(View.GONE);
        }

        // Statuses 1 and 2 share the grey colour. Every other value, 0 or any unknown code
        // included, is shown as "进行中" (in progress) in the highlight colour.
        if (dataBean.getScheduleStatus()==1){
            scheduleViewHolder.statusText.setText("未开始");
            scheduleViewHolder.statusText.setTextColor(ColorUtils.getColor(context, R.color.color_000000_45));
        }else if (dataBean.getScheduleStatus()==2){
            scheduleViewHolder.statusText.setText("已结束");
            scheduleViewHolder.statusText.setTextColor(ColorUtils.getColor(context, R.color.color_000000_45));
        }else{
            scheduleViewHolder.statusText.setText("进行中");
            scheduleViewHolder.statusText.setTextColor(ColorUtils.getColor(context, R.color.color_46db7a));
        }

        // String.split drops trailing empty strings, so the length is 0 only when partUserId
        // consists of commas alone, e.g. ","; an empty string still gives 1. partUserId must be
        // non-null. Example: "3,7,9" gives 3 and shows "3人参与" (3 taking part).
        if (dataBean.getPartUserId().split(",").length!=0) {
            int num = dataBean.getPartUserId().split(",").length;
            scheduleViewHolder.personNumText.setText(num+"人参与");
        }else {
            scheduleViewHolder.personNumText.setText("1人参与");
        }


        List<String> heads;
        // Photos beyond the participant count are dropped: 6 photos with 4 ids keep the first 4.
        // When there are fewer photos than ids, the whole photo list is used.
        if (dataBean.getPhotoUrlList().size()>=dataBean.getPartUserId().split(",").length){
            heads = dataBean.getPhotoUrlList().subList(0, dataBean.getPartUserId().split(",").length);
        }else {
            heads = dataBean.getPhotoUrlList();
        }
        // More than five ids shows the overflow icon and caps the avatars at five; e.g. 8 ids and
        // 6 photos give 5 avatars. Math.min keeps subList in range when there are fewer than five
        // photos. subList returns a view backed by the bean's list, not a copy.
        if (dataBean.getPartUserId().split(",").length>5){
            scheduleViewHolder.moreIcon.setVisibility(View.VISIBLE);
            scheduleViewHolder.personRecycler.setAdapter(new PersonHeadAdapter(context,heads.subList(0,Math.min(5,heads.size()))));
        }else{
            scheduleViewHolder.moreIcon.setVisibility(View.GONE);
            scheduleViewHolder.personRecycler.setAdapter(new PersonHeadAdapter(context,heads));
        }

        // A tap anywhere on the card reports the bind-time position. The listener must be set
        // before any click, since it is dereferenced directly.
        scheduleViewHolder.shadowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getListener().onItemClick(position);
            }
        });
    }

    @Override
    public ScheduleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.yyt_item_schedule, null);
        return new ScheduleViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return (items != null && items.size() != 0) ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(ScheduleViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public static class ScheduleViewHolder extends RecyclerView.ViewHolder{

        public TextView titleText,timeText,addressText,personNumText,statusText;
        public RecyclerView personRecycler;
        public ImageView moreIcon,moreButton;
        public ShadowLayout shadowLayout;

        public ScheduleViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.item_title);
            timeText = itemView.findViewById(R.id.item_time_tv);
            addressText = itemView.findViewById(R.id.item_address_tv);
            personRecycler = itemView.findViewById(R.id.person_rv);
            personNumText = itemView.findViewById(R.id.item_person_num);
            statusText = itemView.findViewById(R.id.item_status);
            moreIcon = itemView.findViewById(R.id.more_iv);
            moreButton = itemView.findViewById(R.id.item_btn_more);
            shadowLayout = itemView.findViewById(R.id.temp);
        }
    }

    /**
     * onMoreClick can only fire for cards whose publisher is the signed-in user, because the
     * button is hidden on all others.
     */
    public static interface OnScheduleClickListener{
        public void onItemClick(int index);
        public void onMoreClick(int index, View anchor);
    }

    public OnScheduleClickListener listener;

    public void setListener(OnScheduleClickListener listener) {
        this.listener = listener;
    }

    private OnScheduleClickListener getListener() {
        return listener;
    }
}
