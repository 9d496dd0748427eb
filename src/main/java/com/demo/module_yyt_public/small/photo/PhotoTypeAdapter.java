/*
 * Shows photo categories in a grid. Each row shows the category picture in a rounded image, its
 * name and its count, using the same item layout as PhoneDetailsAdapter. onBindViewHolder casts
 * the holder and hands it to bindItem. Taps report the bound position to the listener given
 * through setOnItemClickListener; the activity uses it to open that category.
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
import com.demo.module_yyt_public.bean.small.PhotoTypeBean;

import java.util.List;

import app.support.ImageLoader;

public class PhotoTypeAdapter extends RecyclerView.Adapter {
    /**
     * Raw list whose elements are cast to PhotoTypeBean.DataBean.ListBean. The reference is stored
     * as given, so the rows read the activity's typeList.
     */
    public List items;
    public Context context;
    public PhotoTypeItemClickListener listener;

    public PhotoTypeAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    /**
     * 绑定列表项数据
     */
    public void bindItem(PhotoTypeViewHolder viewHolder, int position) {
        PhotoTypeBean.DataBean.ListBean detailsRecord = (PhotoTypeBean.DataBean.ListBean) items.get(position);
        ImageLoader.loadRounded(context, detailsRecord.getPictureUrl(), R.drawable.error_icon, viewHolder.imageView, 4);
        viewHolder.typeText.setText(detailsRecord.getPictureName());
        // Appending "" turns the count into a String, so setText uses the CharSequence overload
        // instead of the int resource-id overload.
        viewHolder.numText.setText(detailsRecord.getNum() + "");
        // Captures the position at bind time; the listener must already be set when a row is
        // tapped.
        viewHolder.itemView.setOnClickListener((v) -> {
            listener.onItemClick(position);
        });
    }

    @Override
    public PhotoTypeViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // With a null parent, the root layout params are not resolved against the RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.yyt_function_item_phone_type, null, false);
        PhotoTypeViewHolder viewHolder = new PhotoTypeViewHolder(itemView);
        return viewHolder;
    }

    public void setOnItemClickListener(PhotoTypeItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates PhotoTypeViewHolder.
        PhotoTypeViewHolder detailsViewHolder = (PhotoTypeViewHolder) viewHolder;
        bindItem(detailsViewHolder, position);
    }

    public static class PhotoTypeViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView typeText, numText;

        /**
         * Looks up the three child views once per inflated row, so binding does not repeat
         * findViewById.
         */
        public PhotoTypeViewHolder(View itemView) {
            super(itemView);
            this.imageView = (ImageView) itemView.findViewById(R.id.item_img);
            this.typeText = (TextView) itemView.findViewById(R.id.item_type);
            this.numText = (TextView) itemView.findViewById(R.id.item_num);
        }

    }

    public interface PhotoTypeItemClickListener {
        void onItemClick(int position);
    }
}
