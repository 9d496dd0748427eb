/*
 * Shows the meal slots of one day as a list of selectable text rows. Each row reads a MealsBeans
 * entry from the list the caller passes in, highlights it when its select flag is set, turns its
 * numeric code into a label, and reports taps by position to the listener given through
 * setListener. The caller owns the list and the selection: it flips the flags and calls
 * notifyDataSetChanged, while the adapter only reads them.
 */
package com.dalderen.teacher.ui.main.function.schoolrecipe;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.MealsBeans;

import java.util.List;

/**
 * 描   述: 餐次列表适配器
 */


public class RecipeTypeAdapter extends RecyclerView.Adapter<RecipeTypeAdapter.RecipeTypeViewHolder> {
    private Context context;
    /**
     * Raw list whose entries are cast to MealsBeans at bind time; it is the caller's own list
     * object, so changes the caller makes to it appear on the next bind.
     */
    private List mealsList;
    private OnItemClickListener onItemClickListener;

    public RecipeTypeAdapter(Context context, List mealsList) {
        this.context = context;
        this.mealsList = mealsList;
    }

    @NonNull
    @Override
    public RecipeTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_item_recipe_type, null, false);
        RecipeTypeViewHolder recipeTypeViewHolder = new RecipeTypeViewHolder(view);
        return recipeTypeViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecipeTypeViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {

        // A null list gives zero rows instead of failing.
        return mealsList == null ? 0 : mealsList.size();
    }

    /**
     * Both branches set text color and background because holders are recycled; without the else
     * branch a row that was once highlighted would keep that look after being deselected.
     */
    public void bindItem(RecipeTypeViewHolder holder, int position) {
        if (((MealsBeans) mealsList.get(position)).isSelect()) {
            holder.nameView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.teacher_theme_color));
            holder.nameView.setBackgroundResource(R.drawable.shape_ffffff_5);
        } else {
            holder.nameView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.black_80));
            holder.nameView.setBackgroundColor(Color.TRANSPARENT);
        }
        // Codes "1" to "6" each map to a fixed label; any other code sets no text, so a recycled
        // row would keep the label it showed before.
        if ("1".equals(((MealsBeans) mealsList.get(position)).getMealsName())) {
            holder.nameView.setText("早餐");
        } else if ("2".equals(((MealsBeans) mealsList.get(position)).getMealsName())) {
            holder.nameView.setText("加餐");
        } else if ("3".equals(((MealsBeans) mealsList.get(position)).getMealsName())) {
            holder.nameView.setText("午餐");
        } else if ("4".equals(((MealsBeans) mealsList.get(position)).getMealsName())) {
            holder.nameView.setText("午点");
        } else if ("5".equals(((MealsBeans) mealsList.get(position)).getMealsName())) {
            holder.nameView.setText("晚餐");
        } else if ("6".equals(((MealsBeans) mealsList.get(position)).getMealsName())) {
            holder.nameView.setText("晚点");
        }
        // The position is captured at bind time, so setListener must be called before the first
        // tap; the caller's notifyDataSetChanged after each selection rebinds every row with its
        // current position.
        holder.itemView.setOnClickListener(view -> onItemClickListener.onItemClick(position));
    }

    public static class RecipeTypeViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;

        public RecipeTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.eat_name);
        }
    }

    public void setListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
