/*
 * Shows a list of TabBean items as text labels in a RecyclerView, one TextView per item. The
 * constructor fixes the context, the list and a tabType. onCreateViewHolder inflates text_layout
 * into a TabViewHolder, and onBindViewHolder casts back to it and defers to bindTab. bindTab sets
 * the label from the bean's name, then uses tabType together with the bean's value to choose one
 * of two text-color and background pairs.
 */
package app.melsabex;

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

public class TabAdapter extends RecyclerView.Adapter {


    /**
     * Used both to inflate rows and to resolve color resources through ColorUtils.
     */
    public Context context;

    /**
     * The list is held by reference, not copied; when it changes, the adapter's notify methods
     * must be called or the rows on screen go stale.
     */
    public List<TabBean> tabs;

    /**
     * Selects which value-to-color table bindTab uses; only types 1 to 4 have tables, and any
     * other type leaves colors untouched.
     */
    public int tabType;

    /**
     * Holds the item_tv view, looked up once at creation so that binding does not search the
     * layout again.
     */
    public static class TabViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public TabViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.item_tv);
        }
    }

    public TabAdapter(Context context, List<TabBean> tabs, int tabType) {
        this.context = context;
        this.tabs = tabs;
        this.tabType = tabType;
    }


    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.text_layout, null, false);
        return new TabViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound and bindTab never reads the list.
        return tabs == null ? 0 : tabs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because this adapter has a single view type and onCreateViewHolder only
        // returns TabViewHolder.
        bindTab((TabViewHolder) holder, position);

    }

    /**
     * A value with no branch, such as 8 under tabType 1, keeps whatever color and background the
     * TextView already had; for a recycled holder, that is the styling of the item it showed
     * before.
     */
    public void bindTab(TabViewHolder holder, final int pos) {
        TabBean tabBean = tabs.get(pos);
        holder.textView.setText(tabBean.getName());
        // text and background colors depend on the tab type and the tab's value
        if (tabType == 1) {
            if (tabBean.getValue() == 1) {
                holder.textView.setTextColor(ColorUtils.getColor(context, R.color.color_ff6d63));
                holder.textView.setBackgroundResource(R.drawable.shape_round_4_ff7970);
            } else if (tabBean.getValue() == 2) {
                holder.textView.setTextColor(ColorUtils.getColor(context, R.color.color_F8A34F));
                holder.textView.setBackgroundResource(R.drawable.shape_round_4_fef6ed);
            } else if (tabBean.getValue() == 3) {
                holder.textView.setTextColor(ColorUtils.getColor(context, R.color.color_ff6d63));
                holder.textView.setBackgroundResource(R.drawable.shape_round_4_ff7970);
            } else if (tabBean.getValue() == 4) {
                holder.textView.setTextColor(ColorUtils.getColor(context, R.color.color_F8A34F));
                holder.textView.setBackgroundResource(R.drawable.shape_round_4_fef6ed);
            } else if (tabBean.getValue() == 5) {
                holder.textView.setTextColor(ColorUtils.getColor(context, R.color.color_ff6d63));
                holder.textView.setBackgroundResource(R.drawable.shape_round_4_ff7970);
            } else if (tabBean.getValue() == 6) {
                holder.textView.setTextColor(ColorUtils.getColor(context, R.color.color_ff6d63));
                holder.textView.setBackgroundResource(R.drawable.shape_round_4_ff7970);
            } else if (tabBean.getValue() == 7) {
                holder.textView.setTextColor(ColorUtils.getColor(context, R.color.color_F8A34F));
                holder.textView.setBackgroundResource(R.drawable.shape_round_4_fef6ed);
            }
        } else if (tabType == 2) {
            if (tabBean.getValue() == 1) {
                holder.textView.setTextColor(ColorUtils.getColor(context, R.color.color_ff6d63));
                holder.textView.setBackgroundResource(R.drawable.shape_round_4_ff7970);
            } else if (tabBean.getValue() == 2) {
                holder.textView.setTextColor(ColorUtils.getColor(context, R.color.color_F8A34F));
                holder.textView.setBackgroundResource(R.drawable.shape_round_4_fef6ed);
            } else if (tabBean.getValue() == 3) {
                holder.textView.setTextColor(ColorUtils.getColor(context, R.color.color_F8A34F));
                holder.textView.setBackgroundResource(R.drawable.shape_round_4_fef6ed);
            } else if (tabBean.getValue() == 4) {
                holder.textView.setTextColor(ColorUtils.getColor(context, R.color.color_ff6d63));
                holder.textView.setBackgroundResource(R.drawable.shape_round_4_ff7970);
            }
        } else if (tabType == 3) {
            if (tabBean.getValue() == 1) {
                holder.textView.setTextColor(ColorUtils.getColor(context, R.color.color_F8A34F));
                holder.textView.setBackgroundResource(R.drawable.shape_round_4_fef6ed);
            }
        } else if (tabType == 4) {
            if (tabBean.getValue() == 1) {
                holder.textView.setTextColor(ColorUtils.getColor(context, R.color.color_ff6d63));
                holder.textView.setBackgroundResource(R.drawable.shape_round_4_ff7970);
            } else if (tabBean.getValue() == 2) {
                holder.textView.setTextColor(ColorUtils.getColor(context, R.color.color_F8A34F));
                holder.textView.setBackgroundResource(R.drawable.shape_round_4_fef6ed);
            } else if (tabBean.getValue() == 3) {
                holder.textView.setTextColor(ColorUtils.getColor(context, R.color.color_F8A34F));
                holder.textView.setBackgroundResource(R.drawable.shape_round_4_fef6ed);
            } else if (tabBean.getValue() == 4) {
                holder.textView.setTextColor(ColorUtils.getColor(context, R.color.color_F8A34F));
                holder.textView.setBackgroundResource(R.drawable.shape_round_4_fef6ed);
            } else if (tabBean.getValue() == 5) {
                holder.textView.setTextColor(ColorUtils.getColor(context, R.color.color_F8A34F));
                holder.textView.setBackgroundResource(R.drawable.shape_round_4_fef6ed);
            } else if (tabBean.getValue() == 6) {
                holder.textView.setTextColor(ColorUtils.getColor(context, R.color.color_ff6d63));
                holder.textView.setBackgroundResource(R.drawable.shape_round_4_ff7970);
            }
        }
    }
}
