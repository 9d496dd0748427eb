/*
 * Shows a list of MenuBean as cells with an icon and a name, and reports taps through
 * OnMenuItemActionListener. Outside edit mode, a tap on the cell calls onItemClick. In edit mode,
 * beans with status 1 show an add or delete button, chosen by deletable, and a tap on that button
 * calls onItemAction. setEditMode rebinds every cell so the change shows at once.
 */
package com.dalderen.teacher.ui.main.index.work;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.lib_yyt_commonRes.R;
import com.dalderen.lib_yyt_commonRes.bean.MenuBean;

import java.util.List;

import app.support.ImageLoader;

public class MenuItemAdapter extends RecyclerView.Adapter<MenuItemAdapter.MenuItemViewHolder> {
    private Context context;
    /**
     * Held as given rather than copied, so the caller's changes show after a notify; a null list
     * counts as empty.
     */
    private List menus;
    private OnMenuItemActionListener listener;
    /**
     * Chooses the action icon: delete when true, add when false.
     */
    private boolean deletable;
    private boolean editMode;

    public MenuItemAdapter(Context context, List menus, boolean deletable) {
        this.context = context;
        this.menus = menus;
        this.deletable = deletable;
    }

    public void setListener(OnMenuItemActionListener listener) {
        this.listener = listener;
    }

    public void setEditMode(boolean isEditMode) {
        this.editMode = isEditMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return menus == null ? 0 : menus.size();
    }

    @Override
    public MenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent view; the view holder then looks up the child views by id.
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_frg_index_head_item1, null, false);
        return new MenuItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MenuItemViewHolder holder, int position) {
        bindItem(holder, position);
    }

    /**
     * The position is captured at bind time, so the listener receives the index the cell had when
     * it was last bound.
     */
    private void bindItem(MenuItemViewHolder holder, final int position) {
        final MenuBean menuBean = (MenuBean) menus.get(position);

        ImageLoader.loadUrl(context, menuBean.getMenuUrl(), com.dalderen.teacher.R.drawable.error_icon, holder.icon);
        holder.nameText.setText(menuBean.getName());

        if (editMode) {
            // Only beans with status 1 get an action button; any other status hides it in edit
            // mode.
            if (menuBean.getStatus() == 1) {
                if (deletable) {
                    holder.actionButton.setImageResource(com.dalderen.teacher.R.drawable.delete_menu_icon);
                } else {
                    holder.actionButton.setImageResource(com.dalderen.teacher.R.drawable.add_menu_icon);
                }
                holder.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener must be set before any tap arrives, because both click
                        // handlers call it directly.
                        listener.onItemAction(position);
                    }
                });
                holder.actionButton.setVisibility(View.VISIBLE);
            } else {
                holder.actionButton.setVisibility(View.GONE);
            }
        } else {
            holder.actionButton.setVisibility(View.GONE);
            // In normal mode the action button is hidden and the whole cell becomes the click
            // target.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });
        }
    }

    public static class MenuItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public ImageView actionButton;
        public TextView nameText;
        public RelativeLayout itemLayout;

        public MenuItemViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.frg_indiana_head_item_img);
            actionButton = itemView.findViewById(R.id.add_btn);
            nameText = itemView.findViewById(R.id.frg_indiana_head_item_text);
            itemLayout = itemView.findViewById(R.id.ll_item);

        }
    }

    /**
     * Callbacks pass positions, not beans, so the receiver reads the bean from its own list.
     */
    public interface OnMenuItemActionListener {
        void onItemClick(int position);

        void onItemAction(int position);
    }
}
