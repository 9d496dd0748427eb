/*
 * Binds warning records into rows. Each row shows the creation time and a sentence built from the
 * car name, the departure and terminus stations and the warning type. The record's status chooses
 * the extra views: 0 shows only the tag view, while 1 and any other value show a status label,
 * head image, handler and handling time, differing in label text and background colour. The list
 * is held by reference, so changes the activity makes to it reach the adapter once it is notified.
 * Row clicks go to the listener with the bound position.
 */
package com.dalderen.qltbus.ui.index;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.WarningListBean;

import app.support.ImageLoader;
import util.ColorUtils;

import java.util.List;

public class WarningAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<WarningListBean.DataBean.DataBeanX> items;
    public OnItemClickListener listener;

    /**
     * The raw `List` is assigned without a check, so its elements must be `DataBeanX` or `bind`
     * fails when casting them.
     */
    public WarningAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public WarningViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.qlt_bus_item_wrning_adapter
                , parent, false);
        return new WarningViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because `onCreateViewHolder` only ever creates `WarningViewHolder`s.
        WarningViewHolder holder = (WarningViewHolder) viewHolder;
        bind(holder, position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Every status branch sets the visibility of all five toggled views because holders are
     * recycled. Otherwise a row last bound with status 1 would keep its head image when rebound to
     * status 0.
     */
    public void bind(WarningViewHolder holder, int position) {
        WarningListBean.DataBean.DataBeanX dataBeanX = items.get(position);
        if (dataBeanX.getStatus() == 0) {
            holder.tempLayout.setVisibility(View.GONE);
            holder.lineView.setVisibility(View.GONE);
            holder.tagView.setVisibility(View.VISIBLE);
            holder.headImage.setVisibility(View.GONE);
            holder.statusView.setVisibility(View.GONE);
        } else if (dataBeanX.getStatus() == 1) {
            holder.statusView.setText("误报");
            holder.statusView.setBackgroundColor(ColorUtils.getColor(context, R.color.color_ff6d63));
            holder.statusView.setVisibility(View.VISIBLE);
            holder.headImage.setVisibility(View.VISIBLE);
            holder.tempLayout.setVisibility(View.VISIBLE);
            holder.lineView.setVisibility(View.VISIBLE);
            holder.tagView.setVisibility(View.GONE);
            ImageLoader.loadWithDefaultHead(context, dataBeanX.getUserPic(), holder.headImage);
            holder.disposeTimeView.setText(dataBeanX.getProcess_time());
            holder.disposeView.setText(dataBeanX.getProcess_person());
        } else {
            holder.statusView.setText("特殊情况");
            holder.statusView.setBackgroundColor(ColorUtils.getColor(context, R.color.color_FF6A45));
            holder.statusView.setVisibility(View.VISIBLE);
            holder.headImage.setVisibility(View.VISIBLE);
            holder.tempLayout.setVisibility(View.VISIBLE);
            holder.lineView.setVisibility(View.VISIBLE);
            holder.tagView.setVisibility(View.GONE);
            ImageLoader.loadWithDefaultHead(context, dataBeanX.getUserPic(), holder.headImage);
            holder.disposeTimeView.setText(dataBeanX.getProcess_time());
            holder.disposeView.setText(dataBeanX.getProcess_person());
        }
        holder.timeView.setText(dataBeanX.getCreate_time());
        // Plain string concatenation, so a null field value shows up as the text `null` in the
        // sentence.
        holder.contentView.setText(dataBeanX.getCar_name() + "在" + dataBeanX.getDeparture_station_name()
                + "-" + dataBeanX.getTerminus_name() + "发生" + dataBeanX.getWarn_type());
        // The position is fixed when the row is bound, and the listener field is read only when
        // the row is clicked.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(position));
    }

    /**
     * Looks up the row's views once, so `bind` can reuse them on every recycle.
     */
    public static class WarningViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView, statusView, contentView, tagView, disposeView, disposeTimeView;
        public View lineView;
        public LinearLayout tempLayout;
        public ImageView headImage;

        public WarningViewHolder(View view) {
            super(view);
            timeView = view.findViewById(R.id.item_time);
            statusView = view.findViewById(R.id.item_status);
            contentView = view.findViewById(R.id.item_content);
            tagView = view.findViewById(R.id.item_tag);
            lineView = view.findViewById(R.id.line);
            disposeView = view.findViewById(R.id.item_dispose);
            disposeTimeView = view.findViewById(R.id.item_dispose_time);
            tempLayout = view.findViewById(R.id.temp_ll);
            headImage = view.findViewById(R.id.item_head_img);
        }
    }
}
