/*
 * Binds a list of dish beans to rows, each showing one dish name taken from the caller's list.
 */
package recipe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.family.R;
import com.dalderen.family.bean.RecipeDetailsBean;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import java.util.List;

/**
 * 某餐的菜品名；列表为 null 时不显示行
 */
public class RecipeDetailAdapter extends RecyclerView.Adapter<RecipeDetailAdapter.DishViewHolder> {

    public Context context;
    /**
     * The field is public and holds the caller's list, so changing it needs a notify call to
     * refresh the rows.
     */
    public List<RecipeDetailsBean.DataBean> dishes;

    public RecipeDetailAdapter(Context context, List<RecipeDetailsBean.DataBean> dishes) {
        this.context = context;
        this.dishes = dishes;
    }

    @Override
    public DishViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new DishViewHolder(LayoutInflater.from(context).inflate(R.layout.yyt_item_recipe_details, parent, false));
    }

    @Override
    public void onBindViewHolder(DishViewHolder holder, int position) {
        // The name passes through StringUtils.nullToEmpty before it is set, and nothing else of
        // the bean is shown.
        holder.nameView.setText(StringUtils.nullToEmpty(dishes.get(position).getCuisineName()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the list shows nothing instead of failing.
        return dishes == null ? 0 : dishes.size();
    }

    public static class DishViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public DishViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_food_name);
        }
    }
}
