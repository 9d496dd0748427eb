/*
 * Shows HDBean entries as rows of yyt_item_operation with a cover, name, normalised publish time
 * and struck-through original price. Row clicks are reported by position to an ItemClickListener.
 * The row count comes from a fixed value given at construction or else from the list size.
 */
package com.dalderen.teacher.ui.main.discover.gardenAssistant;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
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

/**
 * desc   : 运营支撑适配器
 */

public class HdItemAdapter extends RecyclerView.Adapter<HdItemAdapter.HdViewHolder> {

    public Context context;
    /**
     * Stored as passed and never modified here; only HDBean elements get their image and text
     * bound.
     */
    public List items;
    public ItemClickListener listener;
    /**
     * Zero, the default from the two-argument constructor, means the count follows items; a
     * non-zero value is returned as the count itself, e.g. fixedCount 3 with ten items shows rows
     * 0 to 2.
     */
    public int fixedCount;

    public HdItemAdapter(Context context, List items, int fixedCount) {
        this.context = context;
        this.items = items;
        this.fixedCount = fixedCount;
    }

    public HdItemAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public HdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_item_operation, null, false);
        HdViewHolder hdViewHolder = new HdViewHolder(view);
        return hdViewHolder;
    }

    /**
     * Must be set before any row is clicked, because the click handler calls the listener without
     * a null check.
     */
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (fixedCount == 0) {
            // With fixedCount 0, a null list gives zero rows instead of throwing.
            return items != null ? items.size() : 0;
        } else {
            return fixedCount;
        }
    }

    /**
     * 绑定
     */
    @Override
    public void onBindViewHolder(HdViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * 绑定数据holder
     */
    @SuppressLint("NewApi")
    private void bindItem(HdViewHolder holder, int position) {
        // Elements that are not HDBean skip every view update and only receive the click handler.
        Object item = items.get(position);
            if (item instanceof HDBean) {
                HDBean bean = (HDBean) item;
                // The cover URL, error_icon and 5dp converted to pixels for this screen's density
                // are passed to the loader together.
                ImageLoader.loadWithTransform(context, bean.getCover()
                        , R.drawable.error_icon, holder.cover, DensityUtils2.dp2px(context, 5.0F));
                holder.title.setText(bean.getStandName());
                holder.timeText.setText("发布时间   " + DateUtils.normalizeDate(bean.getCreateTime()));
                holder.priceText.setText("原价  " + bean.getPrice());
                holder.priceText.getPaint().setAntiAlias(true);//抗锯齿
                // setFlags replaces the paint's whole flag set with strike-through plus
                // anti-aliasing, so the price is drawn crossed out.
                holder.priceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
            } else if (item instanceof HDBean) {
                HDBean bean = (HDBean) item;
                ImageLoader.loadWithTransform(context, bean.getCover()
                        ,  R.drawable.error_icon, holder.cover, DensityUtils2.dp2px(context, 5.0F));
                holder.title.setText(bean.getStandName());
                holder.timeText.setText("发布时间   " + DateUtils.normalizeDate(bean.getCreateTime()));
                holder.priceText.setText("原价  " + bean.getPrice());
                holder.priceText.getPaint().setAntiAlias(true);//抗锯齿
                holder.priceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
            }

        // A new handler replaces the old one on every bind, so a recycled row reports the position
        // it was last bound to.
        holder.itemView.setOnClickListener(v -> {
            listener.onItemClick(position);
        });
    }


    public static class HdViewHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView title;
        public ImageView tempImage;
        public TextView freeText;
        public TextView timeText;
        public TextView priceText;


        /**
         * Views are looked up once per holder, and each bind reuses these references.
         */
        public HdViewHolder(View itemView) {
            super(itemView);
            cover = (ImageView) itemView.findViewById(R.id.item_img);
            title = (TextView) itemView.findViewById(R.id.item_title);
            tempImage = (ImageView) itemView.findViewById(R.id.temp);
            timeText = (TextView) itemView.findViewById(R.id.item_time);
            freeText = (TextView) itemView.findViewById(R.id.item_free);
            priceText = (TextView) itemView.findViewById(R.id.item_price);
        }
    }
}
