/*
 * Shows a list of meal-type rows, each with a label and an icon that is visible only when that
 * entry is flagged as selected. Rows come from a list of MealsBeans owned by the caller. A tap
 * reports the row position to the registered listener, and the caller changes the flags and
 * refreshes the list.
 */
package com.dalderen.family.ui.main.index.schoolrecipe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.family.R;
import com.dalderen.family.bean.MealsBeans;

import java.util.List;

public class MealTypeAdapter extends RecyclerView.Adapter<MealTypeAdapter.MealTypeViewHolder> {

    public Context context;
    /**
     * A raw list whose items are cast to MealsBeans on each bind. It is the same list object the
     * caller passed in, so changes the caller makes to it appear after a refresh.
     */
    public List data;

    public MealTypeAdapter(Context context, List data) {
        this.context = context;
        this.data = data;
    }
    public static class MealTypeViewHolder extends RecyclerView.ViewHolder{

        public TextView nameText;
        public ImageView selectIcon;

        public MealTypeViewHolder(View view) {
            super(view);
            selectIcon= view.findViewById(R.id.select_icon);
            nameText=view.findViewById(R.id.eat_name);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public MealTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so the parent's layout params are not applied to
        // the row root.
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_fami_item_recipe_type,null,false);
        return new MealTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MealTypeViewHolder holder, int position) {
        bindItem(holder,position);
    }

    public void bindItem(MealTypeViewHolder holder, int position)
    {
        // The icon is shown or hidden on every bind, so a recycled row never keeps the previous
        // item's selection state.
        if(((MealsBeans)data.get(position)).isSelect()){
            holder.selectIcon.setVisibility(View.VISIBLE);
        }else {
            holder.selectIcon.setVisibility(View.GONE);
        }
        // Codes "1" to "6" each set a fixed label; any other code leaves the text the row already
        // holds.
        if("1".equals(((MealsBeans)data.get(position)).getMealsName())){
            holder.nameText.setText("早餐");
        }else if("2".equals(((MealsBeans)data.get(position)).getMealsName())){
            holder.nameText.setText("加餐");
        }else if("3".equals(((MealsBeans)data.get(position)).getMealsName())){
            holder.nameText.setText("午餐");
        }else if("4".equals(((MealsBeans)data.get(position)).getMealsName())){
            holder.nameText.setText("午点");
        }else if("5".equals(((MealsBeans)data.get(position)).getMealsName())){
            holder.nameText.setText("晚餐");
        }else if("6".equals(((MealsBeans)data.get(position)).getMealsName())){
            holder.nameText.setText("晚点");
        }
        // The listener is read when the tap happens, so setOnItemClickListener must have been
        // called before the user taps a row.
        holder.itemView.setOnClickListener(view ->listener.onItemClick(position));
    }

   public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public OnItemClickListener listener;
    public void setOnItemClickListener(OnItemClickListener mlistener) {
        this.listener = mlistener;
    }
}
