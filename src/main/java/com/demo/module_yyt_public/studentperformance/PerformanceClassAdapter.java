/*
 * Turns a list of per-class or per-student counts into rows showing a name, a published total, a
 * replied count and a not-replied count. listType, fixed at construction, decides whether the
 * class name and icon or the student name is shown. RecyclerView asks onCreateViewHolder for
 * holders, which look up their views once, and onBindViewHolder passes each row to bindItem. Row
 * taps are reported by position to the listener set through setOnItemClickListener.
 */
package com.demo.module_yyt_public.studentperformance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.PerformanceClassDataBean;

import java.util.List;

/**
 * 表现统计-班级/学生列表
 */
public class PerformanceClassAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<PerformanceClassDataBean.DataBean.InfoBean> infoBeans;
    /**
     * 0 means class rows; any other value means student rows.
     */
    public int listType;

    public PerformanceClassAdapter(Context context, List<PerformanceClassDataBean.DataBean.InfoBean> infoBeans, int listType) {
        this.context = context;
        this.infoBeans = infoBeans;
        this.listType = listType;
    }


    // 自定义接口并声明自定义接口类型成员变量
    public interface OnItemClickListener {
        void onItemClick(int postion);
    }

    /**
     * The row click handler calls this directly, so it has to be set before any row can be tapped.
     */
    public OnItemClickListener listener;

    // 提供set方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public PerformanceClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.yyt_function_item_performance_class, null, false);
        return new PerformanceClassViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((PerformanceClassViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows, so the adapter can exist before data arrives.
        return null == infoBeans ? 0 : infoBeans.size();
    }

    public static class PerformanceClassViewHolder extends RecyclerView.ViewHolder {

        public TextView classNameText;
        public TextView replyNumText;
        public TextView replyNumOverText;
        public TextView replyNumWaitText;
        public ImageView icon;

        public PerformanceClassViewHolder(View itemView) {
            super(itemView);

            classNameText = itemView.findViewById(R.id.item_class_name);
            replyNumText = itemView.findViewById(R.id.item_reply_num);
            replyNumOverText = itemView.findViewById(R.id.item_reply_num_over);
            replyNumWaitText = itemView.findViewById(R.id.item_reply_num_wait);
            icon = itemView.findViewById(R.id.img);
        }
    }

    public void bindItem(PerformanceClassViewHolder holder, int position) {
        PerformanceClassDataBean.DataBean.InfoBean bean = infoBeans.get(position);

        // Only class rows make the icon visible, and only they show the class name.
        if (0 == listType) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.classNameText.setText(bean.getClassName());
        } else {
            holder.classNameText.setText(bean.getStuName());
        }

        // The counts are turned into strings explicitly, because an int passed to setText would be
        // read as a resource id.
        holder.replyNumText.setText(Integer.toString(bean.getPublishSum()));
        holder.replyNumOverText.setText(Integer.toString(bean.getReply()));
        holder.replyNumWaitText.setText(Integer.toString(bean.getNotReply()));

        // 点击item事件
        holder.itemView.setOnClickListener(v -> {
            // The position captured at bind time is the one sent to the listener.
            listener.onItemClick(position);
        });

    }
}
