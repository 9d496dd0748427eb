/*
 * Binds one row per student with name, date text and a status icon chosen from the status code. A
 * row tap reports its adapter position to OnStudentClickListener, which is read without a null
 * check at tap time.
 */
package com.demo.module_yyt_public.melsabex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.MelsaBexClassListBean;

import java.util.List;

public class StudentListAdapter extends RecyclerView.Adapter
{
    public Context context;
    /**
     * Entries are cast to MelsaBexClassListBean.DataBean.InfosBean in bindStudent; a null list
     * shows no rows.
     */
    public List items;

    public StudentListAdapter(Context context, List items)
    {
        this.context = context;
        this.items = items;
    }

    @Override
    public StudentViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        // Inflated without a parent, so the root's layout_ attributes from the XML are not
        // applied.
        View itemView = LayoutInflater.from(context).inflate(R.layout.yyt_function_item_morning_check_student_list, null, false);
        return new StudentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The cast holds because onCreateViewHolder only creates StudentViewHolder.
        bindStudent((StudentViewHolder) holder, position);
    }

    @Override
    public int getItemCount()
    {
        if (items == null)
        {
            return 0;
        }
        return items.size();
    }

    public void bindStudent(StudentViewHolder holder, final int position)
    {
        // Precondition: items holds MelsaBexClassListBean.DataBean.InfosBean entries. Any
        // other type throws ClassCastException.
        MelsaBexClassListBean.DataBean.InfosBean infos = (MelsaBexClassListBean.DataBean.InfosBean) items.get(position);
        holder.nameText.setText(infos.getStuName());
        holder.timeText.setText(infos.getDate());
        // Status 1 shows check_status_icon2 and status 2 shows check_status_icon3. Any other
        // value, such as 0 or 5, falls through to check_status_icon1.
        if(infos.getStatus() == 1){
            holder.statusImage.setImageResource(R.drawable.check_status_icon2);
        }else if (infos.getStatus() == 2){
            holder.statusImage.setImageResource(R.drawable.check_status_icon3);
        }else {
            holder.statusImage.setImageResource(R.drawable.check_status_icon1);
        }
        // The lambda captures the bound position, and the listener is looked up only when tapped,
        // so setListener may come after binding but before the first tap.
        holder.itemView.setOnClickListener(v -> {
            listener.onPositionClick(position);
        });
    }

    /**
     * Caches the three row views looked up once per inflated row.
     */
    public static class StudentViewHolder extends RecyclerView.ViewHolder
    {
        public TextView nameText;
        public TextView timeText;
        public ImageView statusImage;

        public StudentViewHolder(View itemView)
        {
            super(itemView);
            nameText = itemView.findViewById(R.id.item_name);
            timeText = itemView.findViewById(R.id.item_time);
            statusImage = itemView.findViewById(R.id.item_status);
        }
    }

    public interface OnStudentClickListener
    {
        void onPositionClick(int position);
    }
    /**
     * Shared by all rows; a tap while it is null throws.
     */
    public OnStudentClickListener listener;

    public void setListener(OnStudentClickListener listener)
    {
        this.listener = listener;
    }

}
