/*
 * Shows each TabBean's name as a text item and colours it by symptom group (tabType) and
 * abnormality code. A tap on any item calls the OnTabClickListener, which takes no arguments, so a
 * receiver knows only that some tab in this list was tapped. MelsaBexDetailAdapter builds one
 * instance per group for each row it binds and sets the listener right after attaching the
 * adapter.
 */
package com.demo.module_yyt_public.melsabex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.TabBean;

import java.util.List;

import util.ColorUtils;

public class TabAdapter extends RecyclerView.Adapter
{
    public Context context;
    /**
     * Holds TabBean entries, cast in bindTab; a null list shows no tabs.
     */
    public List items;

    /**
     * Symptom group of the tabs: 1 hand, 2 mouth, 3 eyes, 4 other
     */
    public int tabType;

    public TabAdapter(Context context, List items, int tabType)
    {
        this.context = context;
        // The list is kept by reference, so later changes to it show up here only after the
        // adapter is notified.
        this.items = items;
        this.tabType = tabType;
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        // Inflated without a parent, so the root's layout_ attributes from the XML are not
        // applied.
        View itemView = LayoutInflater.from(context).inflate(R.layout.morning_text_layout, null, false);
        return new TabViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindTab((TabViewHolder) holder, position);
    }

    @Override
    public int getItemCount()
    {
        if (items == null)
        {
            return 0;
        }
        return items.size();
    }

    public void bindTab(TabViewHolder holder, final int position)
    {
        // Any entry type other than TabBean throws ClassCastException here.
        TabBean bean = (TabBean) items.get(position);
        holder.tabText.setText(bean.getName());

        // Text colour depends on the symptom group and the abnormality code
        if (tabType == 1)
        {
            // Hand: codes 1, 3, 4 and 6 use color_ff6d63, and codes 2, 5 and 7 use color_F8A34F.
            // Value 0 (the NONE tab) sets no colour, so the text keeps the colour the TextView
            // already has.
            if (bean.getValue() == 1)
            {
                holder.tabText.setTextColor(ColorUtils.getColor(context,R.color.color_ff6d63));
            }
            else if (bean.getValue() == 2)
            {
                holder.tabText.setTextColor(ColorUtils.getColor(context,R.color.color_F8A34F));
            }
            else if (bean.getValue() == 3)
            {
                holder.tabText.setTextColor(ColorUtils.getColor(context,R.color.color_ff6d63));
            }
            else if (bean.getValue() == 4)
            {
                holder.tabText.setTextColor(ColorUtils.getColor(context,R.color.color_ff6d63));
            }
            else if (bean.getValue() == 5)
            {
                holder.tabText.setTextColor(ColorUtils.getColor(context,R.color.color_F8A34F));
            }
            else if (bean.getValue() == 6)
            {
                holder.tabText.setTextColor(ColorUtils.getColor(context,R.color.color_ff6d63));
            }
            else if (bean.getValue() == 7)
            {
                holder.tabText.setTextColor(ColorUtils.getColor(context,R.color.color_F8A34F));
            }


        }
        else if (tabType == 2)
        {
            // Mouth: codes 1 and 4 use color_ff6d63, and codes 2 and 3 use color_F8A34F.
            if (bean.getValue() == 1)
            {
                holder.tabText.setTextColor(ColorUtils.getColor(context,R.color.color_ff6d63));
            }
            else if (bean.getValue() == 2)
            {
                holder.tabText.setTextColor(ColorUtils.getColor(context,R.color.color_F8A34F));
            }
            else if (bean.getValue() == 3)
            {
                holder.tabText.setTextColor(ColorUtils.getColor(context,R.color.color_F8A34F));
            }
            else if (bean.getValue() == 4)
            {
                holder.tabText.setTextColor(ColorUtils.getColor(context,R.color.color_ff6d63));
            }

        }
        else if (tabType == 3)
        {
            // Eyes: only code 1 is coloured, with color_F8A34F.
            if (bean.getValue() == 1)
            {
                holder.tabText.setTextColor(ColorUtils.getColor(context,R.color.color_F8A34F));
            }

        }
        else if (tabType == 4)
        {
            // Other: codes 1 to 6 all use color_F8A34F. A tabType outside 1 to 4 matches no group
            // and sets no colour.
            if (bean.getValue() == 1)
            {
                holder.tabText.setTextColor(ColorUtils.getColor(context,R.color.color_F8A34F));
            }
            else if (bean.getValue() == 2)
            {
                holder.tabText.setTextColor(ColorUtils.getColor(context,R.color.color_F8A34F));
            }
            else if (bean.getValue() == 3)
            {
                holder.tabText.setTextColor(ColorUtils.getColor(context,R.color.color_F8A34F));
            }
            else if (bean.getValue() == 4)
            {
                holder.tabText.setTextColor(ColorUtils.getColor(context,R.color.color_F8A34F));
            }
            else if (bean.getValue() == 5)
            {
                holder.tabText.setTextColor(ColorUtils.getColor(context,R.color.color_F8A34F));
            }
            else if (bean.getValue() == 6)
            {
                holder.tabText.setTextColor(ColorUtils.getColor(context,R.color.color_F8A34F));
            }

        }
        // Every tab in the list leads to the same callback, whatever its position or value.
        holder.itemView.setOnClickListener(v -> {
            onItemClick(v);
        });
    }

    public static class TabViewHolder extends RecyclerView.ViewHolder
    {
        public TextView tabText;

        public TabViewHolder(View itemView)
        {
            super(itemView);
            tabText = itemView.findViewById(R.id.item_tv);
        }
    }

    /**
     * Carries no position or bean, so the caller has to capture any context it needs in the
     * listener itself.
     */
    public interface OnTabClickListener
    {
        void onTabClick();
    }

    /**
     * Read without a null check in onItemClick, so it has to be set before a tab can be tapped.
     */
    public OnTabClickListener listener;

    public void setListener(OnTabClickListener listener)
    {
        this.listener = listener;
    }

    /**
     * The clicked view is not passed on; the call only signals that a tab was tapped.
     */
    public final void onItemClick(View v)
    {
        listener.onTabClick();
    }
}
