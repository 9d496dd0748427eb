/*
 * Turns a list of school classes into rows of class names and reports a tapped row's position to
 * one listener. bindItem casts each entry to SchoolClassBean.DataBean and shows its name, with
 * nullToEmpty keeping a null name from reaching the TextView. A null list yields zero rows.
 */
package com.dalderen.teacher.ui.main.function.healthManage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.lib_yyt_commonRes.bean.SchoolClassBean;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.teacher.R;

import java.util.List;

/**
 * 班级列表
 */

public class SchoolClassAdapter extends RecyclerView.Adapter<SchoolClassAdapter.SchoolClassViewHolder>{

    public Context context;
    /**
     * Every entry must be a SchoolClassBean.DataBean, since bindItem casts it.
     */
    public List items;

    public SchoolClassAdapter(Context context, List items){
        this.context=context;
        this.items=items;
    }

    @Override
    public SchoolClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the row itself while the parent still supplies
        // layout params.
        View view=LayoutInflater.from(context).inflate(R.layout.yyt_item_select_school,parent,false);
        return new SchoolClassViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SchoolClassViewHolder holder, int position) {
        bindItem(holder,position);
    }

    @Override
    public int getItemCount() {
        return items==null?0:items.size();
    }

    public void bindItem(SchoolClassViewHolder holder, final int position) {
        SchoolClassBean.DataBean dateBean= (SchoolClassBean.DataBean) items.get(position);
        holder.nameTv.setText(StringUtils.nullToEmpty(dateBean.getClassName()));
        // The position is captured at bind time, and the click calls listener directly, so
        // setOnItemClickListener must run before any row is tapped.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(position));
    }

    public static class SchoolClassViewHolder extends RecyclerView.ViewHolder{
        public TextView nameTv;

        public SchoolClassViewHolder(View itemView) {
            super(itemView);
            nameTv=itemView.findViewById(R.id.item_name);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }
    public OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
