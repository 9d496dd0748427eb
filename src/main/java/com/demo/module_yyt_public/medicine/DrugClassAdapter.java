/*
 * Shows one row per class with that class's medicine request counts, and opens the teacher
 * medicine screen for a class when its row is tapped. The constructor takes the class list and a
 * date. bindItem casts each element to DrugClassBean, fills the four counters and sets a click
 * listener that calls onItemClick. onItemClick starts MedicineManagerTeacherActivity with the
 * class name, the class id, the stored date and a fixed title. The list is raw, so any element
 * that is not a DrugClassBean throws ClassCastException when its row is bound.
 */
package com.demo.module_yyt_public.medicine;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.support.AppConstants;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.MedicineManagerTeacherClassListBean;

import java.util.List;

/**
 * 用药管理-教师端适配器
 */
public class DrugClassAdapter extends RecyclerView.Adapter {
    private Context context;
    private List drugClasses;
    /**
     * The date given by the creating screen; it is forwarded unchanged on every click, so the
     * opened screen loads the same day.
     */
    private String date;

    public DrugClassAdapter(Context context, List drugClasses, String date) {
        this.context = context;
        this.drugClasses = drugClasses;
        this.date = date;
    }

    /**
     * A nonzero classId makes the opened activity load that class's student list instead of the
     * class overview; a class id of 0 would open it in overview mode again.
     */
    public void onItemClick( MedicineManagerTeacherClassListBean.DataBean.DrugClassBean bean,View v) {
        //跳转教师端班级喂药
        context.startActivity(new Intent(context, MedicineManagerTeacherActivity.class)
                .putExtra("className", bean.getClassName())
                .putExtra("date", date)
                .putExtra(AppConstants.EXTRA_TITLE_KEY, "幼儿喂药")
                .putExtra("classId", bean.getClassId()));
    }

    public void bindItem(DrugClassViewHolder holder, int position) {

        MedicineManagerTeacherClassListBean.DataBean.DrugClassBean bean = (MedicineManagerTeacherClassListBean.DataBean.DrugClassBean) drugClasses.get(position);
        holder.classNameView.setText(bean.getClassName());//班级名称
        holder.eatNumView.setText(Integer.toString(bean.getApplyNum()));//总人数
        holder.overEatNumView.setText(Integer.toString(bean.getProcessedNum()));//已处理人数
        holder.waitEatNumView.setText(Integer.toString(bean.getPendingNum()));//待处理人数

        // The listener is set again on every bind, so a recycled holder always opens the class it
        // currently shows.
        holder.itemView.setOnClickListener(view -> {
            onItemClick(bean,view);
        });

    }

    @NonNull
    @Override
    public DrugClassAdapter.DrugClassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with no parent and not attached, because RecyclerView adds the view
        // itself.
        return new DrugClassAdapter.DrugClassViewHolder(LayoutInflater.from(context).inflate(R.layout.yyt_function_item_medicine_class_list, null, false));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter shows zero rows instead of failing.
        if (drugClasses == null) {
            return 0;
        } else {
            return drugClasses.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only DrugClassViewHolder instances.
        bindItem((DrugClassAdapter.DrugClassViewHolder) holder, position);
    }

    public static class DrugClassViewHolder extends RecyclerView.ViewHolder {
        public TextView classNameView;//班级名称
        public TextView eatNumView;//总人数
        public TextView overEatNumView;//已处理人数
        public TextView waitEatNumView;//待处理人数

        public DrugClassViewHolder(@NonNull View itemView) {
            super(itemView);
            classNameView = itemView.findViewById(R.id.item_class_name);
            eatNumView = itemView.findViewById(R.id.item_eat_num);
            overEatNumView = itemView.findViewById(R.id.item_eat_num_over);
            waitEatNumView = itemView.findViewById(R.id.item_eat_num_wait);
        }
    }
}
