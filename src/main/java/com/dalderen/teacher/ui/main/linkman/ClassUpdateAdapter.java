/*
 * Shows a list of classes, each row with the class name and a check box drawn from the item's
 * isShow flag. The adapter never changes that flag. A tap on the box only reports the row's
 * position and current flag to the registered OnClassSelectListener, so the owner must update the
 * list and redraw it to move the check mark.
 */
package com.dalderen.teacher.ui.main.linkman;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.ClassAllBean;

import java.util.List;

/**
 * @describe :班级选择
 */
public class ClassUpdateAdapter extends RecyclerView.Adapter<ClassUpdateAdapter.ClassViewHolder> {

    public Context context;
    public List<ClassAllBean.DataDTO.InfoDTO.ListDTO> classes;

    public ClassUpdateAdapter(Context context, List<ClassAllBean.DataDTO.InfoDTO.ListDTO> classes) {
        this.context = context;
        this.classes = classes;
    }

    @NonNull
    @Override
    public ClassViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the layout parameters declared on the item layout's
        // root are not applied to the row.
        View itemView = View.inflate(context, R.layout.teacher_calss_update_item, null);
        ClassViewHolder holder = new ClassViewHolder(itemView);
        return holder;
    }

    public void bindItem(@NonNull ClassViewHolder holder, int groupPosition) {
        // With an empty list nothing is drawn and no click handler is set.
        if (classes.size() > 0) {
            holder.nameText.setText(classes.get(groupPosition).getClassName());
            if(classes.get(groupPosition).isShow()){
                holder.checkIcon.setBackgroundResource(R.drawable.select_box_true_icon);
            }else{
                holder.checkIcon.setBackgroundResource(R.drawable.select_box_false_icon);
            }
            // The lambda captures the position at bind time, so the list must be redrawn after
            // items are inserted or removed, or the tap reports a stale index.
            holder.checkIcon.setOnClickListener(v -> onSelectClick(groupPosition, v));

        }
    }

    private void onSelectClick(int groupPosition, View v) {
        // The listener is called without a null check, so setOnSelectListener must be called
        // before any tap. The flag passed is the state before the tap.
        listener.onSelectChanged(groupPosition,classes.get(groupPosition).isShow());
    }


    @Override
    public void onBindViewHolder(@NonNull ClassViewHolder holder, int i) {
        bindItem(holder, i);
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    public OnClassSelectListener listener;

    /**
     * The Show argument is the row's isShow value at the moment of the tap, not the new state.
     */
    public interface OnClassSelectListener {
        void onSelectChanged(int position, boolean Show);
    }

    public void setOnSelectListener(OnClassSelectListener listener) {
        this.listener = listener;
    }


    /**
     * Finds the name text and check icon once per inflated row so that binding does not look them
     * up again.
     */
    public static class ClassViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView checkIcon;

        public ClassViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.item_name);
            checkIcon = itemView.findViewById(R.id.iv_item);

        }
    }
}
