/*
 * Shows a RecyclerView list of classes, each row holding a class name and a check icon whose image
 * follows the entry's clicked flag. Rows are inflated in onCreateViewHolder, and onBindViewHolder
 * passes each one to bindItem. A tap on a row's check icon only reports that row's position to the
 * listener set through setItemClickListener. Nothing here changes the flag, so the icon changes
 * only after the data is updated elsewhere and the row is bound again.
 */
package com.dalderen.teacher.ui.main.function.notification.add;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.lib_yyt_commonRes.bean.SchoolClassBean;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.teacher.R;

import java.util.List;

/**
 * 班级选择
 */
public class ClassSelectAdapter extends RecyclerView.Adapter {
    public Context context;
    public OnItemClickListener listener;
    /**
     * May be null, which getItemCount treats as an empty list; the adapter reads this list
     * directly and does not copy it.
     */
    public List<SchoolClassBean.DataBean> classes;

    public ClassSelectAdapter(Context context, List<SchoolClassBean.DataBean> classes) {
        this.context = context;
        this.classes = classes;
    }

    /**
     * 绑定班级条目
     */
    public void bindItem(ViewHolder holder, int position) {
        // The position indexes straight into classes, so the list must not shrink between the
        // count being read and the bind.
        SchoolClassBean.DataBean bean = classes.get(position);
        holder.nameText.setText(StringUtils.nullToEmpty(bean.getClassName()));
        if (bean.isClick()) {
            holder.checkIcon.setImageResource(R.drawable.select_check_box_icon);
        } else {
            holder.checkIcon.setImageResource(R.drawable.unselect_check_box_icon);
        }
        holder.nameText.setText(StringUtils.nullToEmpty(bean.getClassName()));

        // The lambda keeps the position from bind time, and listener must already be set before
        // the first tap.
        holder.checkIcon.setOnClickListener(v -> {
            listener.onItemClick(position);
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent and attachToRoot false, so the view is not attached here;
        // RecyclerView adds it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_item_msg_select_obj, null, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView checkIcon;
        public TextView nameText;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            checkIcon = itemView.findViewById(R.id.item_img);
            nameText = itemView.findViewById(R.id.item_name);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows rather than throwing.
        return classes == null ? 0 : classes.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
