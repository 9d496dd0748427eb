/*
 * Lists evaluation categories. Each row shows a category's first-level title above a nested
 * vertical list, driven by an EvaluateAdapter2 over that category's second-level items. The mode,
 * student id and star count given here are passed unchanged to every nested adapter. Star changes
 * and photo additions and deletions from a nested list reach OnEvaluateActionListener with this
 * row's position put in front, so the listener can locate the entry in the whole tree.
 */
package app.evaluate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.EvaluateBean;

import java.util.List;

/**
 * One row per first-level category (its oneLevel as title) holding an EvaluateAdapter2 over its
 * second-level items; their star and photo taps reach the listener with the category index first.
 */
public class EvaluateAdapter extends RecyclerView.Adapter<EvaluateAdapter.CategoryHolder> {

    private final Context context;
    private final List<EvaluateBean.DataBean.ListBeanX> items;
    private final int mode;
    private final int stuId;
    private final int starCount;
    /**
     * Must be set before any nested list reports an event, since the forwarders below call it
     * directly.
     */
    private OnEvaluateActionListener listener;

    public EvaluateAdapter(Context context, List<EvaluateBean.DataBean.ListBeanX> items, int mode, int stuId, int starCount) {
        this.context = context;
        this.items = items;
        this.mode = mode;
        this.stuId = stuId;
        this.starCount = starCount;
    }

    public void setOnEvaluateActionListener(OnEvaluateActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryHolder(LayoutInflater.from(context).inflate(R.layout.yyt_function_item_evaluate_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryHolder holder, int position) {
        EvaluateBean.DataBean.ListBeanX category = items.get(position);
        holder.title.setText(category.getOneLevel());
        // A fresh nested adapter is built on every bind, so a recycled row shows only the current
        // category's items.
        EvaluateAdapter2 adapter = new EvaluateAdapter2(context, category.getList2(), mode, stuId, starCount);
        adapter.setListener(new EvaluateAdapter2.EvaluateListener() {
            @Override
            public void onStarChanged(int index, int entry, int starIndex) {
                // position is captured at bind time and becomes the first argument the listener
                // receives.
                listener.onRatingChanged(position, index, entry, starIndex);
            }

            @Override
            public void onPhotoAdded(int index, int entry, int childIndex) {
                // A photo addition in the nested list reaches the listener as onPhotoClick.
                listener.onPhotoClick(position, index, entry, childIndex);
            }

            @Override
            public void onPhotoDeleted(int index, int entry, int childIndex) {
                listener.onPicDelete(position, index, entry, childIndex);
            }
        });
        // Each bind also gives the nested list a new vertical layout manager before the adapter is
        // attached.
        holder.list.setLayoutManager(new LinearLayoutManager(context));
        holder.list.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        // A null category list shows no rows.
        return items == null ? 0 : items.size();
    }

    static class CategoryHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final RecyclerView list;

        CategoryHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.evaluate_category_title);
            list = itemView.findViewById(R.id.evaluate_category_list);
        }
    }

    /** Positions: category, second-level item, the student's entry in it, then the star or photo slot. */
    public interface OnEvaluateActionListener {
        void onPicDelete(int ffPosition, int fPosition, int sPosition, int xPosition);

        /**
         * The last value is the star index from onStarChanged, named rating here.
         */
        void onRatingChanged(int ffPosition, int fPosition, int sPosition, int rating);

        void onPhotoClick(int ffPosition, int fPosition, int sPosition, int fiPosition);
    }
}
