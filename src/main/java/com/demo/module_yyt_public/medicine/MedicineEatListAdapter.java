/*
 * Renders one row per MedicineDrugInfoBean.DataBean, showing its planned time, a taken-time field
 * and the logged-in user's name, and reports taps on the taken-time field to an
 * EatTimeClickListener by adapter position. The list is held by reference from the constructor.
 * Every click path calls the listener directly, so setListener must be called before any
 * taken-time field can be tapped.
 */
package com.demo.module_yyt_public.medicine;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.MedicineDrugInfoBean;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;

import app.core.MainApplication;

import java.util.List;

public class MedicineEatListAdapter extends RecyclerView.Adapter<MedicineEatListAdapter.EatListViewHolder>{

    public Context context;
    public List<MedicineDrugInfoBean.DataBean> items;
    public EatTimeClickListener listener;

    public MedicineEatListAdapter(Context context, List<MedicineDrugInfoBean.DataBean> items){
         this.context=context;
         this.items=items;
    }

    @Override
    public EatListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.yyt_function_item_medicine_eat_list,null,false);
        return new EatListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(EatListViewHolder holder, int position) {
        bindEatItem(holder,position);
    }

    /**
     * Drops the view and forwards only the position captured when the row was bound.
     */
    private void handleItemClick(int position,View view){

        listener.onEatTimeClick(position);

    }

    public void bindEatItem(EatListViewHolder holder, int position){
        MedicineDrugInfoBean.DataBean data = items.get(position);

        holder.timeView.setText(data.getPlanTime());

        // With no recorded time, the field shows the current clock time, formatted by DateUtils
        // from the "yyyy-MM-dd HH:mm:ss" input pattern, and stays tappable. setOnClickListener
        // also makes the view clickable again if a recycled holder had been disabled by the branch
        // below.
        if(TextUtils.isEmpty(data.getTime())){
            holder.eatTimeView.setText(DateUtils.toTimeOfDay(DateUtils.currentDateTime(),"yyyy-MM-dd HH:mm:ss"));
            holder.eatTimeView.setOnClickListener(v -> listener.onEatTimeClick(position));

        }else {

            holder.eatTimeView.setText(data.getTime());
            // A recorded time can be changed only when getIsTimeNull() is 0. Any other value
            // removes the listener and disables clicks, so the row reads as fixed.
            if(data.getIsTimeNull()==0){
                holder.eatTimeView.setOnClickListener(view -> handleItemClick(position,view));
            }else {
                holder.eatTimeView.setOnClickListener(null);
                holder.eatTimeView.setClickable(false);
            }
        }

        // Every row shows the same name, read from the application's login data rather than from
        // the item.
        holder.nameView.setText(MainApplication.Companion.getInstance().getAppBean().getLogin_name());

    }

    @Override
    public int getItemCount() {

        // A null list is shown as an empty list instead of failing.
        if(items==null){

            return 0;

        }
        return items.size();

    }

    public void setListener(EatTimeClickListener listener) {
        this.listener = listener;
    }


    public static class EatListViewHolder extends   RecyclerView.ViewHolder{

        public TextView  timeView;
        public TextView  eatTimeView;
        public TextView  nameView;

        public EatListViewHolder(View itemView) {
            super(itemView);
            timeView  =    itemView.findViewById(R.id.item_time);
            eatTimeView =   itemView.findViewById(R.id.eat_time);
            nameView =  itemView.findViewById(R.id.item_name);


        }
    }

    public interface EatTimeClickListener{
        void onEatTimeClick(int position);
    }

}
