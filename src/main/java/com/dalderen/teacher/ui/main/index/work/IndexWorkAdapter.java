/*
 * Shows a vertical list of menu groups, where each row has a group title and a nested grid fed by
 * a new MenuItemAdapter built from that group's entries. editMode is copied into each nested
 * adapter at bind time, so setEditMode has to rebind every row to take effect. A tap on a grid
 * item goes to MenuNavigator together with the level read at construction. The grid's secondary
 * action is passed to the public callback's onMenuAdd, so callback must be assigned before that
 * action can fire.
 */
package com.dalderen.teacher.ui.main.index.work;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.MainApplication;

import com.dalderen.lib_yyt_commonRes.R;
import com.dalderen.lib_yyt_commonRes.bean.AppMenuBean;
import com.dalderen.lib_yyt_commonRes.bean.MenuBean;
import com.dalderen.lib_yyt_commonRes.utils.MenuNavigator;

import java.util.List;

public class IndexWorkAdapter extends RecyclerView.Adapter<IndexWorkAdapter.GroupViewHolder> {

    /**
     * Raw list whose elements are cast to AppMenuBean in bindItem; a null list gives an item count
     * of zero.
     */
    public List items;
    public Context context;
    public Activity activity;
    public boolean editMode;
    public boolean showIcon;
    public int mode;

    public IndexWorkAdapter(Context context, List items, Activity activity, boolean showIcon, int mode) {
        this.context = context;
        this.items = items;
        this.activity = activity;
        // level is read once here and the same value is reused for every menu click in every
        // group.
        this.level = MainApplication.Companion.getInstance().getAppBean().getLEVEL();
        this.showIcon = showIcon;
        this.mode = mode;
    }

    public void bindItem(GroupViewHolder holder, int position) {
        AppMenuBean groupData = (AppMenuBean) items.get(position);
        // A null group entry returns early without touching the holder's title or grid.
        if (groupData == null) {
            return;
        }
        holder.title.setText(groupData.getTitle());
        // A fresh nested adapter is created on every bind, capturing showIcon and the current
        // editMode at that moment.
        final MenuItemAdapter adapter = new MenuItemAdapter(context, groupData.getData(), showIcon);
        adapter.setEditMode(editMode);
        holder.grid.setAdapter(adapter);

        adapter.setListener(new MenuItemAdapter.OnMenuItemActionListener() {
            @Override
            public void onItemClick(int moduleIndex) {
                // moduleIndex is the nested adapter's position, used to index back into this
                // group's data list.
                MenuNavigator.handleMenuClick(groupData.getData().get(moduleIndex), level, activity, context);
            }

            @Override
            public void onItemAction(int moduleIndex) {
                // The callback field is read at click time rather than bind time, so assigning it
                // after binding still takes effect.
                getCallback(IndexWorkAdapter.this).onMenuAdd(groupData.getData().get(moduleIndex));
            }
        });
    }


    public String level;
    /**
     * Owner-supplied receiver for onMenuAdd; nothing in this adapter assigns it.
     */
    public MenuListener callback;

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflating with a null parent means the root's layout_* attributes are not resolved
        // against the RecyclerView; the annotation silences the lint warning for that.
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_item_index_recyclerview, null, false);
        return new GroupViewHolder(view);
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public RecyclerView grid;
        public GroupViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.tv_title);
            this.grid = (RecyclerView) view.findViewById(R.id.index_menu_grid_view);
        }
    }


    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * Static accessor used by the anonymous listener in bindItem to reach the enclosing adapter's
     * callback.
     */
    public static MenuListener getCallback(IndexWorkAdapter adapter) {
        return adapter.callback;
    }

    /**
     * 设置编辑模式
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Rebinding all rows recreates every nested adapter, which is how the new flag reaches the
        // grids.
        notifyDataSetChanged();
    }

    public interface MenuListener {
        void onMenuAdd(MenuBean menu);
    }

}
