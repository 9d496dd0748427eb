/*
 * Shows one row per record with its creation time and a details button, and reports the row
 * position to a listener when that button is tapped. RecyclerView creates holders, which look up
 * both views once, and onBindViewHolder hands each row to bindItem. The listener comes from
 * setOnItemClickListener.
 */
package com.demo.module_yyt_public.studentperformance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.PerformanceDetailsBean;

import java.util.List;

/**
 * 表现统计-学生家长列表
 */
public class PerformanceDetailsAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<PerformanceDetailsBean> infoBeans;

    public PerformanceDetailsAdapter(Context context, List<PerformanceDetailsBean> infoBeans) {
        this.context = context;
        this.infoBeans = infoBeans;
    }


    // 自定义接口并声明自定义接口类型成员变量
    public interface OnItemClickListener {
        void onItemClick(int postion);
    }

    /**
     * The button handler calls this directly, so it must be set before any button is tapped.
     */
    public OnItemClickListener listener;

    // 提供set方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public PerformanceDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent without attaching lets the row take layout params from the
        // RecyclerView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.yyt_function_item_performance_failmy, parent, false);
        return new PerformanceDetailsViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((PerformanceDetailsViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return null == infoBeans ? 0 : infoBeans.size();
    }

    public static class PerformanceDetailsViewHolder extends RecyclerView.ViewHolder {

        public TextView timeText;
        public TextView button;

        public PerformanceDetailsViewHolder(View itemView) {
            super(itemView);

            timeText = itemView.findViewById(R.id.item_time);
            button = itemView.findViewById(R.id.tv_btn);
        }
    }

    public void bindItem(PerformanceDetailsViewHolder holder, int position) {
        PerformanceDetailsBean bean = infoBeans.get(position);
        // Only the creation time is shown; the rest of the record is not used by the row.
        holder.timeText.setText(bean.getCreateTime());

        // 点击详情事件
        holder.button.setOnClickListener(v -> {
            // Only the button is clickable, not the whole row, and it reports the position
            // captured at bind time.
            listener.onItemClick(position);
        });
    }
}
