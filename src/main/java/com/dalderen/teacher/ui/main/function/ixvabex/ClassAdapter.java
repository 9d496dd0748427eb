/*
 * RecyclerView adapter that shows one row per school class, each showing the class name. A tap
 * reports the row position to a single OnItemClickListener. The class list is held by reference,
 * not copied. setClasses replaces that reference and redraws every row.
 */
package com.dalderen.teacher.ui.main.function.ixvabex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.lib_yyt_commonRes.bean.SchoolClassBean;
import com.dalderen.teacher.R;

import java.util.List;

public class ClassAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<SchoolClassBean.DataBean> classes;
    public OnItemClickListener listener;

    public ClassAdapter(Context context, List<SchoolClassBean.DataBean> classes) {
        this.context = context;
        this.classes = classes;
    }

    @Override
    public ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row's layout params come from the RecyclerView's
        // layout manager, not from the layout file's root.
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_item_baby_reviews, null, false);
        ClassViewHolder viewHolder = new ClassViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        ClassViewHolder holder = (ClassViewHolder) baseViewHolder;
        bindItem(holder,position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void bindItem(ClassViewHolder holder, int position) {
        SchoolClassBean.DataBean data = classes.get(position);
        // A null entry leaves the holder's text and click listener as they were from earlier
        // binds.
        if (null != data) {
            holder.classNameTv.setText(data.getClassName());
            // The position is captured at bind time. The listener is called without a null check,
            // so setOnItemClickListener must be called before any row can be tapped.
            holder.itemView.setOnClickListener(view -> listener.onItemClick(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before data arrives.
        return classes == null ? 0:classes.size();
    }

    public static class ClassViewHolder extends RecyclerView.ViewHolder {

        public TextView classNameTv;

        public ClassViewHolder(View itemView) {
            super(itemView);
            classNameTv = itemView.findViewById(R.id.class_name);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    public void setClasses(List<SchoolClassBean.DataBean> classes) {
        this.classes = classes;
        // Redraws every row, since any part of the list may have changed.
        this.notifyDataSetChanged();
    }
}
