/*
 * RecyclerView adapter that always reports five rows, each an inflated review_item layout, with no
 * list behind them.
 */
package app.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;

public class ReviewAdapter extends RecyclerView.Adapter {
    public Context context;


    public ReviewAdapter(Context context) {
        this.context = context;
    }

    public void bindItem(ReviewViewHolder holder, int position) {

    }

    @Override
    public ReviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.review_item,parent,false);
        return new ReviewViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        // The count is fixed, so the list shows exactly five rows.
        return 5;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns ReviewViewHolder.
        ReviewViewHolder viewHolder = (ReviewViewHolder)holder;
        bindItem(viewHolder, position);
    }

    /**
     * Declared as an inner class, so each holder keeps a reference to its adapter instance.
     */
    public class ReviewViewHolder extends RecyclerView.ViewHolder {

        public ReviewViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
