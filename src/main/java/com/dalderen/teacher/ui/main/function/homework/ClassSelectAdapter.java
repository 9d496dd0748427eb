/*
 * Shows a list of school classes as rows with a name and a checkbox icon, and each row's checked
 * state comes from the item's isClick flag. The adapter only renders that state: a tap reports the
 * row position to the ItemClickListener, and the adapter never changes isClick itself. The icon
 * therefore changes only after something else updates the item and the row is bound again.
 */
package com.dalderen.teacher.ui.main.function.homework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.lib_yyt_commonRes.bean.SchoolClassBean;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.teacher.R;

import java.util.List;

public class ClassSelectAdapter extends RecyclerView.Adapter<ClassSelectAdapter.ClassSelectViewHolder> {


    Context context;
    /**
     * The caller's list is held by reference, not copied, and a null list yields zero rows.
     */
    private List<SchoolClassBean.DataBean> items;
    private ItemClickListener listener;

    public ClassSelectAdapter(Context context, List<SchoolClassBean.DataBean> classList) {
        this.context = context;
        this.items = classList;
    }

    @Override
    public ClassSelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.yyt_item_msg_select_obj,null,false);
        ClassSelectViewHolder viewHolder = new ClassSelectViewHolder(view);
        return viewHolder;
    }

    /**
     * The item is looked up by adapter position, and the checked or unchecked drawable is chosen
     * from isClick. A recycled row therefore always gets its icon reset and never keeps the
     * previous row's icon.
     */
    private void bindItem(ClassSelectViewHolder holder, int position) {

        SchoolClassBean.DataBean item = items.get(position);
        holder.name.setText(StringUtils.nullToEmpty(item.getClassName()));
        if (item.isClick()) {
            holder.icon.setImageResource(R.drawable.select_check_box_icon);
        } else {
            holder.icon.setImageResource(R.drawable.unselect_check_box_icon);
        }

        holder.name.setText(StringUtils.nullToEmpty(item.getClassName()));
        // The listener field is read at tap time, so setListener must be called before the user
        // taps a row. The position passed is the one captured when this row was bound.
        holder.container.setOnClickListener(v -> listener.onItemClick(position));

    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    /**
     * Caches the name, icon and clickable container views, which are looked up once per inflated
     * row.
     */
    public static class ClassSelectViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private ImageView icon;
        private RelativeLayout container;
        public ClassSelectViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.item_img);
            name = itemView.findViewById(R.id.item_name);
            container = itemView.findViewById(R.id.item_rl);
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position);


    }

    @Override
    public void onBindViewHolder(@NonNull ClassSelectViewHolder holder, int position) {
        bindItem(holder,position);
    }
}
