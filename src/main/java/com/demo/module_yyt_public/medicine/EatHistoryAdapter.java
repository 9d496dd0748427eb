/*
 * Lists medicine records, each row showing a time and the name of the person who carried it out,
 * both taken from a TimeInfoBean. Rows come from the raw list passed to the constructor. bindItem
 * casts the element at the row position and copies its two strings into the holder's views, which
 * are looked up once when the holder is created. A null list yields zero rows.
 */
package com.demo.module_yyt_public.medicine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.MedicineManagerListDetailsBean;

import java.util.List;

/**
 * 用药管理——用药记录
 */
public class EatHistoryAdapter extends RecyclerView.Adapter {

    private Context context;
    private List timeInfos;

    public EatHistoryAdapter(Context context, List timeInfos) {
        this.context = context;
        this.timeInfos = timeInfos;
    }

    public void bindItem(EatHistoryViewHolder holder, int position) {

        // Both lines cast the same element, so a list holding any other type throws
        // ClassCastException here.
        holder.timeView.setText(((MedicineManagerListDetailsBean.DataBean.TimeInfoBean) (timeInfos.get(position))).getTime());//日期
        holder.nameView.setText(((MedicineManagerListDetailsBean.DataBean.TimeInfoBean) (timeInfos.get(position))).getName());//执行人姓名
    }

    @NonNull
    @Override
    public EatHistoryAdapter.EatHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent and not attached; RecyclerView adds the row itself.
        return new EatHistoryAdapter.EatHistoryViewHolder(LayoutInflater.from(context).inflate(R.layout.yyt_function_item_medicine_details_eat_history, null, false));
    }

    @Override
    public int getItemCount() {
        if (timeInfos == null) {
            return 0;
        } else {
            return timeInfos.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only EatHistoryViewHolder instances.
        bindItem((EatHistoryAdapter.EatHistoryViewHolder) holder, position);
    }

    public static class EatHistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView nameView;

        public EatHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.time_tv);
            nameView = itemView.findViewById(R.id.execute_name);
        }
    }
}
