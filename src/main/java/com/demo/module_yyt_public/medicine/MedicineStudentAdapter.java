/*
 * Lists a teacher's students with their drug name, student name, request time and a coloured
 * status badge, and opens MedicineDetailsActivity for the tapped student. Each row's click handler
 * holds the bound item itself, so the detail screen receives that item's id even if the list
 * changes later without a rebind. The list is held by reference from the constructor, and a null
 * list shows no rows.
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

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.MedicineTeacherStudentListBean;

import util.ColorUtils;

import java.util.List;

public class MedicineStudentAdapter extends RecyclerView.Adapter<MedicineStudentAdapter.MedicineStudentViewHolder> {

    public Context context;
    public List<MedicineTeacherStudentListBean.DataBean.StuInfoBean> items;

    public MedicineStudentAdapter(Context context, List<MedicineTeacherStudentListBean.DataBean.StuInfoBean> items){
         this.items=items;
         this.context = context;
    }

    @Override
    public MedicineStudentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.yyt_function_item_medicine_teacher_list,null,false);

        return new MedicineStudentViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MedicineStudentViewHolder holder, int position) {
        bindStudent(holder,position);
    }

    /**
     * Starts the detail screen from the adapter's context and passes the item's id under the "id"
     * extra key. The view argument is not used.
     */
    public final void onStudentClick(MedicineTeacherStudentListBean.DataBean.StuInfoBean data,View view){
        context.startActivity(
                new Intent(context, MedicineDetailsActivity.class)
                .putExtra("id",data.getId())
        );
    }

    public void bindStudent(MedicineStudentViewHolder holder,int position){

        MedicineTeacherStudentListBean.DataBean.StuInfoBean data = items.get(position);

        holder.drugNameView.setText(data.getDrugName());
        holder.studentNameView.setText(data.getStuName());
        // createTime is appended without formatting after a fixed label and two spaces.
        holder.timeView.setText("申请日期：  "+data.getCreateTime());

        // Uses the same badge mapping as MedicineListAdapter: 0, 1 and 2 each set a label,
        // background and colour. Other values leave the recycled holder's previous badge in place.
        if(data.getBillStatus()==0){

            holder.statusView.setText("已完成");
            holder.statusView.setBackgroundResource(R.drawable.shape_round_12_d7f4ec);
            holder.statusView.setTextColor(ColorUtils.getColor(context,R.color.color_39CA9F));

        }else if(data.getBillStatus()==1){

            holder.statusView.setText("未完成");
            holder.statusView.setBackgroundResource(R.drawable.shape_round_12_ff7970);
            holder.statusView.setTextColor(ColorUtils.getColor(context,R.color.color_FF7970));

        }else if(data.getBillStatus()==2){

            holder.statusView.setText("已取消");
            holder.statusView.setBackgroundResource(R.drawable.shape_round_12_ebebeb);
            holder.statusView.setTextColor(ColorUtils.getColor(context,R.color.color_999999));

        }


        // Capturing data instead of the position means a tap always opens the record that was
        // shown when the row was bound.
        holder.itemView.setOnClickListener(v -> onStudentClick(data,v));

    }


    @Override
    public int getItemCount() {

        if(items==null){
            return 0;
        }
        return items.size();

    }

    public static class MedicineStudentViewHolder extends RecyclerView.ViewHolder{

        public TextView drugNameView;
        public TextView studentNameView;
        public TextView statusView;
        public TextView timeView;

        public MedicineStudentViewHolder(View item){
            super(item);
            drugNameView = item.findViewById(R.id.item_medicine_name);
            studentNameView = item.findViewById(R.id.item_student_name);
            statusView = item.findViewById(R.id.item_status);
            timeView = item.findViewById(R.id.item_time);

        }

    }

}
