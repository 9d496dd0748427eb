/*
 * RecyclerView adapter that shows one row per recipe-details entry, and each row displays only
 * that entry's cuisine name. Rows are inflated from yyt_item_recipe_details with the constructor's
 * context. The holder looks up the name TextView once per row, and binding reads the public items
 * list by position.
 */
package app.canteen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.RecipeDetailsBean;

import java.util.List;

/**
 * 用于显示餐食详情中的数据
 */
public class RecipeAdapter extends RecyclerView.Adapter<RecipeAdapter.RecipeViewHolder> {

    public List<RecipeDetailsBean.DataBean> items;
    public Context context;

    public RecipeAdapter(Context context, List<RecipeDetailsBean.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecipeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent and attachToRoot false, so the view is only returned here
        // and the RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_item_recipe_details, null, false);
        return new RecipeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecipeViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty: null gives 0 rows, and a list of 3 gives 3 rows.
        return items == null ? 0 : items.size();
    }

    public void bindItem(RecipeViewHolder holder, int position) {
        RecipeDetailsBean.DataBean bean = items.get(position);
        holder.nameView.setText(bean.getCuisineName());
    }

    public static class RecipeViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public RecipeViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_food_name);
        }
    }
}
