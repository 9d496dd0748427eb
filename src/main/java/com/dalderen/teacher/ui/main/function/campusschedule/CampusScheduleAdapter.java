/*
 * Shows campus schedule entries in a RecyclerView, one row per entry with its name, teacher and
 * class time. A tap on a row's icon passes that row's position to a listener that the owning
 * screen sets. The list is held untyped, and each element is cast to
 * CampusScheduleInfoBean.DataBean when its row is bound. The listener is read only at click time,
 * so the owner may set it after attaching the adapter.
 */
package com.dalderen.teacher.ui.main.function.campusschedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.CampusScheduleInfoBean;

import java.util.List;

public class CampusScheduleAdapter extends RecyclerView.Adapter<CampusScheduleAdapter.ScheduleViewHolder> {

    /**
     * Untyped list of schedule entries. Null is allowed and counts as empty, but every element
     * must be a CampusScheduleInfoBean.DataBean or binding throws ClassCastException.
     */
    public List data;

    public Context context;

    public CampusScheduleAdapter(Context context, List data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ScheduleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScheduleViewHolder(LayoutInflater.from(context).inflate(R.layout.yyt_item_campus_class_details, null, false));
    }

    @Override
    public void onBindViewHolder(ScheduleViewHolder holder, int position) {
        bindItem(holder, position);
    }

    private void bindItem(ScheduleViewHolder holder, int position) {
        CampusScheduleInfoBean.DataBean itemData = (CampusScheduleInfoBean.DataBean) data.get(position);
        if (itemData != null) {
            // nullToEmpty turns missing fields into empty text so setText never receives null; the
            // teacher and time rows also get a fixed label prefix.
            holder.nameText.setText(StringUtils.nullToEmpty(itemData.getName()));
            holder.teacherText.setText("老师 :"+StringUtils.nullToEmpty(itemData.getTeacherName()));
            holder.timeText.setText("时间 ："+StringUtils.nullToEmpty(itemData.getClassTime()));
            // The lambda captures the position passed at bind time and reads itemClickListener
            // only when the icon is clicked, so a listener set after binding still takes effect.
            holder.actionIcon.setOnClickListener(v -> itemClickListener.onItemClick(position));
        }
    }


    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return data == null ? 0 : data.size();
    }

    public static class ScheduleViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView teacherText;
        public TextView timeText;
        public ImageView actionIcon;

        /**
         * Looks up the four row views once per inflated row so that binding does not repeat
         * findViewById; the icon is the view with id temp1.
         */
        public ScheduleViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.item_class_name);
            teacherText = itemView.findViewById(R.id.item_name);
            timeText = itemView.findViewById(R.id.item_time);
            actionIcon = itemView.findViewById(R.id.temp1);

        }
    }


    public OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
