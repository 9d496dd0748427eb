/*
 * Shows school news entries in a RecyclerView, each with a rounded picture, a title, a summary and
 * a release time. The holder caches the four views, and bindItem fills them from the entry at that
 * position. A tap reports the position to a listener that the hosting screen sets.
 */
package com.demo.module_yyt_public.small.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.support.ImageLoader;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.small.SmallWebNewsBean;

import java.util.List;

/**
 * 新闻动态item的adapter
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

    private Context context;
    private List<SmallWebNewsBean.DataBean.ListBean> list;

    public NewsAdapter(Context context, List<SmallWebNewsBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_function_item_web_news, null, false);
        return new NewsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * 绑定item
     */
    public void bindItem(NewsViewHolder viewHolder, int position) {
        SmallWebNewsBean.DataBean.ListBean item = list.get(position);

        // Loads the picture with rounded corners and falls back to error_icon when it cannot be
        // loaded.
        ImageLoader.loadRounded(context, item.getPictureUrl(), R.drawable.error_icon, viewHolder.itemImg, 2);
        viewHolder.itemTitle.setText(item.getTitle());

        viewHolder.itemContent.setText(item.getSummary());

        viewHolder.itemTime.setText(item.getReleaseTime());
        // The listener is called without a null check, so setOnItemClickListener must have been
        // called before any item can be tapped.
        viewHolder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(position));

    }

    /**
     * item数量
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data has arrived.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);//点击回调接口
    }

    private OnItemClickListener itemClickListener;

    /**
     * Replaces any earlier listener; bound rows call whichever one is set at tap time.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }


    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        private TextView itemTime, itemTitle, itemContent;
        private ImageView itemImg;

        public NewsViewHolder(View view) {
            super(view);
            itemImg = view.findViewById(R.id.item_img);
            itemTitle = view.findViewById(R.id.item_title);
            itemContent = view.findViewById(R.id.item_content);
            itemTime = view.findViewById(R.id.item_time);
        }
    }
}
