/*
 * Shows a plain list of time strings, one per row, each written into the row's eat_time text view.
 * The list is kept by reference, so changes to it appear only after the owner notifies the
 * adapter.
 */
package com.demo.module_yyt_public.medicine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;

import java.util.List;

public class MedicineEatTimeAdapter extends RecyclerView.Adapter<MedicineEatTimeAdapter.EatTimeViewHolder>{

    public Context context;
    public List<String> items;

    public MedicineEatTimeAdapter(Context context, List<String> items){
         this.context = context;
         this.items = items;
    }

    @Override
    public EatTimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.yyt_function_item_medicine_details_eat,null,false);
        return new EatTimeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(EatTimeViewHolder holder, int position) {
        bindEatTime(holder,position);
    }

    public void bindEatTime(EatTimeViewHolder holder,int position){

        // The string is shown as given, with no parsing or formatting.
        holder.timeView.setText(items.get(position));

    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows.
        if(items==null){
            return 0;
        }

        return items.size();

    }

    public static class EatTimeViewHolder extends RecyclerView.ViewHolder{

        public TextView timeView;

        public EatTimeViewHolder(View itemView) {
            super(itemView);

            timeView = itemView.findViewById(R.id.eat_time);

        }
    }

}
