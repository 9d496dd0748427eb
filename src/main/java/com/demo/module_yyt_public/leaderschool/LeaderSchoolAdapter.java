/*
 * Binds leader-school articles to RecyclerView rows. Each row shows the title, description, a
 * rounded cover image, a capped read count, a relative or shortened time, and the school name. The
 * item list is held by reference from the owning fragment, which appends to it between pages.
 * Tapping a row opens LeaderSchoolShowDetailsActivity with the article id in the id extra, which
 * that activity reads back to load the detail.
 */
package com.demo.module_yyt_public.leaderschool;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.ImageLoader;

import com.demo.module_yyt_public.R;
import com.dalderen.lib_yyt_commonRes.base.LeaderSchoolBean;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils2;
import com.dalderen.lib_yyt_commonRes.utils.DensityUtils2;

import java.util.List;

public class LeaderSchoolAdapter extends RecyclerView.Adapter<LeaderSchoolAdapter.LeaderSchoolItemHolder>  {
    public Context context;
    /**
     * Raw list whose elements must be LeaderSchoolBean.DataBean.ListBean, because bindItem casts
     * each one.
     */
    public List items;

    public LeaderSchoolAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    public final void onItemClick(LeaderSchoolBean.DataBean.ListBean item, View clickView) {
        context.startActivity(new Intent(context, LeaderSchoolShowDetailsActivity.class).putExtra("id",item.getId()));
    }

    public void bindItem(LeaderSchoolItemHolder holder, int position) {
        final LeaderSchoolBean.DataBean.ListBean item = (LeaderSchoolBean.DataBean.ListBean) this.items.get(position);
        // Null entries are skipped, so the recycled holder keeps whatever an earlier row bound
        // into it.
        if (item != null) {
            holder.titleText.setText(item.getTitle());
            holder.contentText.setText(item.getDescription());
            ImageLoader.loadRounded(context, item.getImagePath(), R.drawable.error_icon,
                    holder.image, DensityUtils2.dp2px(context, 4.0F));
            // Counts of 999 or more show as 999+; for example, 1500 reads show 999+, while 42
            // shows 42.
            if (item.getClicks() >= 999) {
                holder.readNumText.setText(("阅读  " + 999)+"+");
            } else {
                holder.readNumText.setText("阅读  " + item.getClicks());
            }
            String timeStr;
            // The duration from creation to now picks the label. An empty result shows the
            // just-now text. A result containing the day marker switches to an absolute time.
            // Anything else is shown as the duration plus the ago suffix.
            String s = DateUtils.formatDuration(DateUtils.currentDateTime(), item.getCreateTime());
            if (TextUtils.isEmpty(s)) {
                timeStr = "刚刚" ;
            } else {
                if (s.contains("天")) {
                    Integer currYear = DateUtils2.getCurrentYear();
                    // Same-year times drop the year and the seconds: for a value shaped yyyy-MM-dd
                    // HH:mm:ss, taking index 5 up to the last colon leaves MM-dd HH:mm. Other
                    // years keep only the part before the first space.
                    if (item.getCreateTime().contains(Integer.toString(currYear))) {

                        timeStr = item.getCreateTime().substring(5, item.getCreateTime().lastIndexOf(":"));
                    }else{
                        timeStr = item.getCreateTime().split(" ")[0];

                    }
                } else {
                    timeStr = s + "前";
                }

            }
            holder.timeText.setText(timeStr);
            holder.typeText.setText(item.getSchoolName());
            // The listener captures this row's item, so a tap opens the item bound at that time.
            holder.itemView.setOnClickListener((view)-> this.onItemClick(item, view));
        }
    }

    @Override
    public LeaderSchoolItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View heldView =  LayoutInflater.from(context).inflate(R.layout.yyt_item_leader_school,null, false);
        LeaderSchoolItemHolder itemHolder = new LeaderSchoolItemHolder(heldView);
        return itemHolder;
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public void onBindViewHolder(LeaderSchoolItemHolder holder, int position) {
        this.bindItem(holder,position);
    }

    public static class LeaderSchoolItemHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public ImageView image;
        public TextView contentText;
        public TextView readNumText;
        public TextView typeText;
        public TextView timeText;

        public LeaderSchoolItemHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.item_title);
            image = itemView.findViewById(R.id.item_img);
            contentText = itemView.findViewById(R.id.item_content);
            readNumText = itemView.findViewById(R.id.item_read_num);
            typeText = itemView.findViewById(R.id.item_type);
            timeText = itemView.findViewById(R.id.item_time);
        }

    }


}
