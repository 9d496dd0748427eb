/*
 * Adapter for a row of selectable tabs. Each TabBean's name is shown, highlighted when its isClick
 * flag is true and greyed otherwise. A tap reports the item position to OnTabClickListener. The
 * adapter never changes the flags itself; the caller must update the beans and notify the adapter
 * to move the highlight.
 */
package com.demo.module_yyt_public.refund;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.TabBean;

import java.util.List;

public class TabAdapter extends RecyclerView.Adapter<TabAdapter.TabViewHolder> {
    public OnTabClickListener listener;
    public Context context;
    public List<TabBean> tabs;

    public TabAdapter(Context context, List<TabBean> tabs) {
        this.context = context;
        this.tabs = tabs;
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with a null parent, so no layout params from the RecyclerView are applied to
        // the item.
        View view = LayoutInflater.from(context).inflate(R.layout.text_layout, null, false);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TabViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(TabViewHolder holder, int position) {
        holder.tabText.setText(tabs.get(position).getName());
        if (tabs.get(position).isClick()) {
            holder.tabText.setBackgroundResource(R.drawable.shape_daf7f7_4);
            holder.tabText.setTextColor(ContextCompat.getColor(context,R.color.color_47D9D8));
        } else {
            holder.tabText.setBackgroundResource(R.drawable.shape_f8f8f8_4);
            holder.tabText.setTextColor(ContextCompat.getColor(context,R.color.color_666666));
        }
        // Captures the bound position. The listener is called without a null check, so setListener
        // must be called before any tab is tapped.
        holder.itemView.setOnClickListener(view -> {
            listener.onTabClick(position);
        });
    }

    public void setListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return tabs == null ? 0 : tabs.size();
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    public static class TabViewHolder extends RecyclerView.ViewHolder {
        public TextView tabText;

        public TabViewHolder(View itemView) {
            super(itemView);
            tabText = itemView.findViewById(R.id.item_tv);
        }
    }
}
