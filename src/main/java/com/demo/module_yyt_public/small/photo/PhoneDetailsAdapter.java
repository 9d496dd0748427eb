/*
 * Shows photo records in a grid. Each row uses the same item layout as the category grid, hides
 * its two text views and loads only the record's picture into the rounded image view.
 * onBindViewHolder casts the holder and hands it to bindItem, which reads the record at that
 * position. A tap passes the bound position to the listener given through setOnItemClickListener,
 * so that listener must be set before the first tap.
 */
package com.demo.module_yyt_public.small.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.small.PhoneDetailsBean;

import java.util.List;

import app.support.ImageLoader;

public class PhoneDetailsAdapter extends RecyclerView.Adapter {
    /**
     * Raw list whose elements bindItem casts to PhoneDetailsBean.DataBean.ListBean. The reference
     * is stored as given, so rows read the caller's list directly.
     */
    public List items;
    public Context context;
    public PhoneDetailsItemClickListener listener;

    public PhoneDetailsAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    /**
     * 绑定列表项数据
     */
    public void bindItem(PhoneDetailsViewHolder viewHolder, int position) {
        PhoneDetailsBean.DataBean.ListBean detailsRecord = (PhoneDetailsBean.DataBean.ListBean) items.get(position);
        // Hides the type and count labels because this layout is shared with the category grid;
        // photo rows show only the picture.
        viewHolder.numText.setVisibility(View.GONE);
        viewHolder.typeText.setVisibility(View.GONE);
        ImageLoader.loadRounded(context, detailsRecord.getPictureUrl(), R.drawable.error_icon, viewHolder.imageView, 4);
        // The lambda captures the position at bind time, so the listener receives the row's index
        // from when it was last bound.
        viewHolder.itemView.setOnClickListener((v) -> {
            listener.onItemClick(position);
        });
    }

    @Override
    public PhoneDetailsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // With a null parent, the layout params of the XML root are not resolved against the
        // RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.yyt_function_item_phone_type, null, false);
        PhoneDetailsViewHolder viewHolder = new PhoneDetailsViewHolder(itemView);
        return viewHolder;
    }

    public void setOnItemClickListener(PhoneDetailsItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates PhoneDetailsViewHolder.
        PhoneDetailsViewHolder detailsViewHolder = (PhoneDetailsViewHolder) viewHolder;
        bindItem(detailsViewHolder, position);
    }

    /**
     * Looks up the three child views once per inflated row, so binding does not repeat
     * findViewById.
     */
    public static class PhoneDetailsViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView typeText, numText;

        public PhoneDetailsViewHolder(View itemView) {
            super(itemView);
            this.imageView = (ImageView) itemView.findViewById(R.id.item_img);
            this.typeText = (TextView) itemView.findViewById(R.id.item_type);
            this.numText = (TextView) itemView.findViewById(R.id.item_num);
        }

    }

    public interface PhoneDetailsItemClickListener {
        void onItemClick(int position);
    }
}
