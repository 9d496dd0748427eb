/*
 * Lists medicine requests as rows with the drug name, the request date and a coloured status
 * badge, and reports row taps to a MedicineListClickListener by position. setItems swaps the
 * backing list and refreshes every row at once. Each click calls the listener directly, so the
 * listener must be set before rows are tapped.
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
import com.demo.module_yyt_public.bean.MedicineListBean;

import util.ColorUtils;

import java.util.List;

public class MedicineListAdapter extends RecyclerView.Adapter<MedicineListAdapter.MedicineListViewHolder> {

    public Context context;
    public List<MedicineListBean.DataBean> items;
    public MedicineListClickListener listener;

    public MedicineListAdapter(Context context,List<MedicineListBean.DataBean> items){

        this.context=context;
        this.items = items;

    }

    @Override
    public MedicineListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.yyt_function_item_medicine_list,null,false);

        return new MedicineListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MedicineListViewHolder holder, int position) {
        bindItem(holder,position);
    }

    public void bindItem(MedicineListViewHolder holder, int position){

        MedicineListBean.DataBean bean = items.get(position);

        holder.nameView.setText(bean.getDrugName());
        // The raw date string is appended after a fixed label and two spaces, with no
        // reformatting.
        holder.timeView.setText("申请日期：  "+bean.getDate());

        // Bill status 0, 1 and 2 each pick their own label text, rounded background drawable and
        // text colour resolved through ColorUtils. Any other value changes none of the three, so a
        // recycled holder keeps the badge of the row it last showed.
        if(bean.getBillStatus()==0){

            holder.statusView.setText("已完成");
            holder.statusView.setBackgroundResource(R.drawable.shape_round_12_d7f4ec);
            holder.statusView.setTextColor(ColorUtils.getColor(context,R.color.color_39CA9F));

        }else if(bean.getBillStatus()==1){

            holder.statusView.setText("未完成");
            holder.statusView.setBackgroundResource(R.drawable.shape_round_12_ff7970);
            holder.statusView.setTextColor(ColorUtils.getColor(context,R.color.color_FF7970));

        }else if(bean.getBillStatus()==2){

            holder.statusView.setText("已取消");
            holder.statusView.setBackgroundResource(R.drawable.shape_round_12_ebebeb);
            holder.statusView.setTextColor(ColorUtils.getColor(context,R.color.color_999999));

        }

        // The position is captured at bind time, so the listener receives the index the row had
        // when it was last bound.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(position));

    }

    public void setItems(List<MedicineListBean.DataBean> items) {
        this.items = items;
        // notifyDataSetChanged rebinds all rows because no per-item diff is computed. Passing null
        // makes getItemCount return 0.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

       if(items==null){
           return 0;

       }
       return items.size();
    }

    public void setListener(MedicineListClickListener listener) {
        this.listener = listener;
    }

    public static class MedicineListViewHolder extends RecyclerView.ViewHolder{

        public TextView nameView;
        public TextView statusView;
        public TextView timeView;

        public MedicineListViewHolder(View item){
            super(item);

            nameView = item.findViewById(R.id.item_name);
            statusView = item.findViewById(R.id.item_status);
            timeView = item.findViewById(R.id.item_time);

        }


    }

    public interface MedicineListClickListener{
        void onItemClick(int position);
    }

}
