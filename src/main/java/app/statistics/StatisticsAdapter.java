/*
 * Shows a ranked list of users, each row with an avatar, login name and active value, and a badge
 * image on the first three rows. onCreateViewHolder inflates the row layout into a
 * StatisticsViewHolder, and onBindViewHolder casts the holder and delegates to bindItem. bindItem
 * chooses the badge from the position and fills the other views from the entry. A null list counts
 * as empty and yields no rows.
 */
package app.statistics;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.ImageLoader;

import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.StatistisBean;

import java.util.List;

public class StatisticsAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<StatistisBean.DataBean> items;


    public StatisticsAdapter(Context context, List<StatistisBean.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public StatisticsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout_* attributes of the item's root view, so
        // the layout manager's default layout params apply instead.
        View itemView = LayoutInflater.from(context).inflate(R.layout.yyt_item_statistics, null, false);
        StatisticsViewHolder viewHolder = new StatisticsViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((StatisticsViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void bindItem(final StatisticsViewHolder holder, final int position) {
        final StatistisBean.DataBean bean = items.get(position);
        // A null entry binds nothing, so its row keeps whatever a recycled holder last displayed.
        if (bean != null) {
            // Positions 0, 1 and 2 get the first, second and third badge; position 3 and beyond
            // hide it, which also clears a badge left on a recycled holder.
            if (position == 0) {
                holder.headBgView.setImageResource(R.drawable.list_one_icon);
                holder.headBgView.setVisibility(View.VISIBLE);
            } else if (position == 1) {
                holder.headBgView.setImageResource(R.drawable.list_two_icon);
                holder.headBgView.setVisibility(View.VISIBLE);
            } else if (position == 2) {
                holder.headBgView.setImageResource(R.drawable.list_three_icon);
                holder.headBgView.setVisibility(View.VISIBLE);
            } else {
                holder.headBgView.setVisibility(View.GONE);
            }

            // The avatar loads from the entry's head picture URL, with
            // R.drawable.default_head_icon also passed.
            ImageLoader.loadUrl(context, bean.getHeadPic(), R.drawable.default_head_icon, holder.headView);

            // A null login name becomes an empty string.
            holder.nameView.setText(StringUtils.nullToEmpty(bean.getLoginName()));
            // For an active sum of 25 this shows "25" in the first colour followed by the label
            // "活跃值" in dark grey; Html.FROM_HTML_MODE_LEGACY needs API 24 or later.
            holder.numView.setText(Html.fromHtml("<font color='#47D9D8' size=16>" + bean.getActiveSum() + "</font>"
                            + "<font color='#333333' size=16>活跃值</font>"
                    , Html.FROM_HTML_MODE_LEGACY));
        }
    }

    public static class StatisticsViewHolder extends RecyclerView.ViewHolder {

        public ImageView headView;
        public ImageView headBgView;
        public TextView nameView;
        public TextView numView;
        public View lineView;


        public StatisticsViewHolder(View itemView) {
            super(itemView);

            headView = itemView.findViewById(R.id.item_head);
            headBgView = itemView.findViewById(R.id.item_head_bg);
            nameView = itemView.findViewById(R.id.item_name);
            numView = itemView.findViewById(R.id.item_num);
            lineView = itemView.findViewById(R.id.line);
        }
    }
}
