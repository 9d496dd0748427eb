/*
 * Binds a list of MenuBean items to RecyclerView rows showing an icon, a name and an optional
 * action icon. Two flags decide a row's behaviour: in edit mode rows show a delete or add icon,
 * hand taps to the listener and let a long press start a drag through the supplied
 * ItemTouchHelper. Outside edit mode a tap opens the menu through MenuNavigator. The adapter reads
 * menus directly, so the caller owns the list and must notify the adapter after changing it.
 */
package app.menu;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.core.MainApplication;
import app.support.ImageLoader;

import com.dalderen.lib_yyt_commonRes.bean.MenuBean;
import com.dalderen.lib_yyt_commonRes.utils.MenuNavigator;
import com.dalderen.teacher.R;

import java.util.List;

/**
 * 功能:菜单项列表适配器
 */
public class MenuAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Read on every bind and count; a null list shows as empty.
     */
    public List<MenuBean> menus;
    public boolean editMode;//是否为edit状态
    public boolean deleteMode;//true为删除，false为添加。
    public ItemTouchHelper mItemTouchHelper;
    /**
     * No setter or constructor argument assigns this; it must be set before any tap in edit mode,
     * where it is called without a null check.
     */
    public MenuActionListener listener;

    public MenuAdapter(Context context, List<MenuBean> menus,ItemTouchHelper mItemTouchHelper, boolean deleteMode) {
        this.context = context;
        this.menus = menus;
        this.deleteMode = deleteMode;
        this.mItemTouchHelper = mItemTouchHelper;
    }

    /**
     * Only stores the flag; rows already on screen keep their old icons and listeners until they
     * are bound again, such as after notifyDataSetChanged.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates without a parent, so the row gets no parent layout params at inflation.
        View view = View.inflate(context, R.layout.yyt_item_menu_setup, null);
        return new MenuViewHolder(view);
    }

    /**
     * position is the adapter index at bind time and is captured by the listeners below, so the
     * drag gate checks that index, not where the row sits later.
     */
    public void bindItem(MenuViewHolder holder, final int position) {
        MenuBean menu = menus.get(position);
        ImageLoader.loadUrl(context, menu.getMenuUrl(), R.drawable.error_icon, holder.icon);
        holder.title.setText(menu.getName());
        if (editMode) {
            if (deleteMode) {
                holder.actionIcon.setImageResource(R.drawable.delete_menu_icon);
            } else {
                holder.actionIcon.setImageResource(R.drawable.add_menu_icon);
            }
            holder.actionIcon.setVisibility(View.VISIBLE);
        } else {
            holder.actionIcon.setVisibility(View.GONE);
        }
        if (editMode) {//edit状态下额外支持长按拖动
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Rows at positions 0, 1 and 2 never start a drag; from position 3 on they do,
                    // so position 2 is refused and position 3 drags.
                    if (position>2){//不能拖动前三个
                        mItemTouchHelper.startDrag(holder);
                        return false;
                    }
                    return false;
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMenuAction(menu);
                }
            });
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Casts context to Activity, so outside edit mode the adapter must be built
                    // with an Activity context; the app-wide level from MainApplication is passed
                    // along with the tapped menu.
                    MenuNavigator.handleMenuClick(menu, MainApplication.Companion.getInstance().getAppBean().getLEVEL(), (Activity) context, context);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuViewHolder viewholder = (MenuViewHolder) holder;
        this.bindItem(viewholder, position);
    }

    @Override
    public int getItemCount() {
        // A null list returns 0 here instead of throwing.
        if (menus == null || menus.size() == 0) {
            return 0;
        }
        return menus.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * ViewHolder层
     */
    public static class MenuViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public RelativeLayout container;
        public ImageView actionIcon;//right icon

        public MenuViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.frg_indiana_head_item_img);
            title = (TextView) view.findViewById(R.id.frg_indiana_head_item_text);
            container = (RelativeLayout) view.findViewById(R.id.ll_item);
            actionIcon = (ImageView) view.findViewById(R.id.add_btn);
        }

    }

    /**
     * 对外提供的接口
     */
    public interface MenuActionListener {
        void onMenuAction(MenuBean menu);
    }
}
