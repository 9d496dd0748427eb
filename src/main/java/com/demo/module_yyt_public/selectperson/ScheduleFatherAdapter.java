/*
 * Shows one row per group in a two-level picker. Each row holds a three-state check icon, the
 * group name with its child count, an expand arrow and a nested list built from the group's
 * children. Taps on the name, the arrow or a nested child are passed to one OnFatherClickListener
 * as positions. The adapter only draws state read from each DataBean (its count and show flag), so
 * the listener is expected to change the beans and then notify the adapter to redraw.
 */
package com.demo.module_yyt_public.selectperson;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.SchedulePersonByPostBean;
import com.dalderen.lib_yyt_commonRes.widget.MyRecyclerView;

import java.util.List;

public class ScheduleFatherAdapter extends RecyclerView.Adapter<ScheduleFatherAdapter.FatherViewHolder>{
    /**
     * Raw list whose elements must be SchedulePersonByPostBean.DataBean, because bindFatherView
     * casts each one.
     */
    public List beans;
    public Context context;
    public OnFatherClickListener listener;
    /**
     * Passed unchanged, together with childSelectable, to every nested PostPersonAdapter.
     */
    public int childType;
    public boolean childSelectable;

    public ScheduleFatherAdapter(Context context, List beans, int childType, boolean childSelectable) {
        this.context = context;
        this.beans = beans;
        this.childType = childType;
        this.childSelectable = childSelectable;
    }

    @Override
    public FatherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.yyt_item_schedule_post_father_layout,null);
        return new FatherViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(FatherViewHolder holder, int position) {
        bindFatherView(holder,position);
    }

    /**
     * Binds one group row and wires its clicks. The position handed to the listener is captured
     * here, so it stays accurate only until the list changes and the row is rebound.
     */
    public void bindFatherView(FatherViewHolder holder, final int position) {
        SchedulePersonByPostBean.DataBean data = (SchedulePersonByPostBean.DataBean) beans.get(position);
        // getNum() is compared with the child count to pick the icon: 0 gives the empty box, a
        // value equal to the size gives the full box, and anything else gives the partial box. For
        // example, 2 of 3 children shows the partial icon.
        if (data.getNum()==0){
            holder.nameView.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.select_box_false_icon),null,null,null);
        }else {
            if (data.getNum()==data.getTusers().size()){
                holder.nameView.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.select_box_true_icon),null,null,null);
            }else {
                holder.nameView.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.select_box_status_icon),null,null,null);
            }
        }
        // The show flag decides both whether the nested list is expanded and which arrow image is
        // shown.
        if (data.isShow()){
            holder.childList.setVisibility(View.VISIBLE);
            holder.arrowView.setImageResource(R.drawable.arrow_true_icon);
        }else {
            holder.childList.setVisibility(View.GONE);
            holder.arrowView.setImageResource(R.drawable.arrow_false_icon);
        }
        holder.nameView.setText(data.getRoleName()+"("+data.getTusers().size()+")");
        // A fresh child adapter is built on every bind, so a rebind always reflects the current
        // children list.
        PostPersonAdapter adapter = new PostPersonAdapter(context, data.getTusers(),childType,childSelectable);
        holder.childList.setAdapter(adapter);
        adapter.setListener(new PostPersonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int childPosition) {
                // setListener must be called before any tap, since these handlers call listener
                // directly.
                listener.onChildClick(position,childPosition);
            }
        });
        holder.nameView.setOnClickListener(v->{
            listener.onFatherClick(position);
        });
        holder.arrowView.setOnClickListener(v->{
            listener.onArrowClick(position);
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows.
        if (beans!=null&&beans.size()!=0){
            return beans.size();
        }
        return 0;
    }

    public static class FatherViewHolder extends RecyclerView.ViewHolder{

        public TextView nameView;
        public ImageView arrowView;
        public MyRecyclerView childList;
        public FatherViewHolder(View itemView) {
            super(itemView);
            arrowView = itemView.findViewById(R.id.item_father_btn);
            nameView = itemView.findViewById(R.id.item_father_tv);
            childList = itemView.findViewById(R.id.child_rv);
        }
    }

    public void setListener(OnFatherClickListener listener) {
        this.listener = listener;
    }

    public interface OnFatherClickListener{
        void onFatherClick(int position);
        void onChildClick(int fatherPosition,int childPosition);
        void onArrowClick(int position);
    }
}
