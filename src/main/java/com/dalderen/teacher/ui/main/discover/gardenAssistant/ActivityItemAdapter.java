/*
 * Shows a list of HDBean items as cards in a RecyclerView. onCreateViewHolder inflates
 * yyt_item_activity, the view holder looks up its child views once, and bindItem fills them from
 * the bean at the bound position. Row taps are passed on as positions to the OnItemClickListener
 * given to setOnItemClickListener, which has to be set before any row is tapped. The row count
 * comes from the list unless the three-argument constructor was given a non-zero mode.
 */
package com.dalderen.teacher.ui.main.discover.gardenAssistant;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.DensityUtils2;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.HDBean;

import java.util.List;

import app.support.ImageLoader;

public class ActivityItemAdapter extends RecyclerView.Adapter<com.dalderen.teacher.ui.main.discover.gardenAssistant.ActivityItemAdapter.ActivityItemViewHolder> {

    private Context context;
    private OnItemClickListener listener;
    /**
     * Keeps the caller's list reference rather than a copy, and bindItem casts each element to
     * HDBean, so the list must hold only HDBean objects.
     */
    private List items;
    /**
     * Left at 0 by the two-argument constructor, which makes getItemCount follow the list size.
     */
    private int mode;

    public ActivityItemAdapter(Context context, List list, int mode) {
        this.context = context;
        this.items = list;
        this.mode = mode;
    }

    public ActivityItemAdapter(Context context, List list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public ActivityItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed, so the root's layout_ attributes are not resolved against the
        // RecyclerView; RecyclerView attaches the row itself, which is why attachToRoot is false.
        View root = LayoutInflater.from(context).inflate(R.layout.yyt_item_activity, null, false);
        return new ActivityItemViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ActivityItemViewHolder holder, int position) {
        bindItem(holder, position);
    }

    // a non-zero mode is used as a fixed item count
    @Override
    public int getItemCount() {
        // Example: mode 3 with a 10-item list gives 3 rows, while mode 0 with a null list gives 0
        // rows.
        int size = mode;
        if (mode == 0) {
            if (items != null) {
                size = items.size();
            }
        }
        return size;
    }

    public void bindItem(ActivityItemViewHolder holder, int position) {
        // With a fixed mode, every bound position must still be below items.size(), or this get
        // fails.
        HDBean bean = (HDBean) items.get(position);
        ImageLoader.loadRounded(context, bean.getCover(), R.drawable.error_icon, holder.coverImg, DensityUtils2.dipToPx(context, 5.0F));
        holder.titleTv.setText(bean.getStandName());
        holder.timeTv.setText("发布时间   " + DateUtils.normalizeDate(bean.getCreateTime()));
        holder.contentTv.setText(bean.getSummary());
        // freeTv is given the price with a ¥ prefix, and priceTv the read count, as the names
        // stand.
        holder.freeTv.setText("¥" + bean.getPrice());
        holder.priceTv.setText(bean.getReadNum() + "人学习");
        // The position captured here is the one at bind time, and the listener is called without a
        // null check.
        holder.itemView.setOnClickListener(v -> {
            listener.onItemClick(position);
        });
    }

    public static class ActivityItemViewHolder extends RecyclerView.ViewHolder {

        ImageView coverImg;
        TextView titleTv;
        TextView timeTv;
        TextView contentTv;
        TextView freeTv;
        TextView priceTv;
        TextView detailsTv;
        View lineView;

        public ActivityItemViewHolder(View itemView) {
            super(itemView);
            coverImg = itemView.findViewById(R.id.item_img);
            titleTv = itemView.findViewById(R.id.item_title);
            timeTv = itemView.findViewById(R.id.item_time);
            contentTv = itemView.findViewById(R.id.item_content);
            freeTv = itemView.findViewById(R.id.item_free);
            priceTv = itemView.findViewById(R.id.item_price);
            detailsTv = itemView.findViewById(R.id.item_details);
            lineView = itemView.findViewById(R.id.line);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
