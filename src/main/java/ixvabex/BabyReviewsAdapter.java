/*
 * RecyclerView adapter for the list of children to review. Each row shows a photo and a name plus
 * two buttons. The buttons start the history screen or the add-comment screen, passing the child's
 * stuId under the "babyId" extra.
 */
package ixvabex;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.BabyReviewsListBean;
import com.dalderen.teacher.ui.main.function.ixvabex.BabyAddCommentActivity;
import com.dalderen.teacher.ui.main.function.ixvabex.BabyHistoryActivity;

import java.util.List;

import app.support.ImageLoader;

public class BabyReviewsAdapter extends RecyclerView.Adapter<BabyReviewsAdapter.ReviewViewHolder> {

    public List<BabyReviewsListBean.DataBean> items;
    public Context context;

    public BabyReviewsAdapter(Context context, List<BabyReviewsListBean.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public ReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, like the history rows, so the root's layout_ attributes are
        // not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_item_baby_reviews_list, null, false);
        return new ReviewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReviewViewHolder holder, int position) {
        BabyReviewsListBean.DataBean bean = items.get(position);
        // A null entry gets no new data or listeners, so a recycled row would keep the previous
        // item's name and clicks.
        if (bean != null) {
            ImageLoader.loadWithDefaultHead(context, bean.getPhotoPath(), holder.icon);
            holder.name.setText(bean.getStuName());

            // Listeners are set again on every bind and capture the current bean, so after
            // recycling a click acts on the child now shown.
            holder.historyButton.setOnClickListener(view -> openBabyHistory(bean, view));
            holder.commentButton.setOnClickListener(view -> openAddComment(bean, view));
        }

    }

    /**
     * context must be able to start an activity. A non-Activity context would need
     * FLAG_ACTIVITY_NEW_TASK, which is not set here.
     */
    public final void openBabyHistory(BabyReviewsListBean.DataBean bean, View view) {
        context.startActivity(new Intent(context, BabyHistoryActivity.class)
                .putExtra("babyId", bean.getStuId()));
    }

    /**
     * Uses the same "babyId" key as openBabyHistory, so both screens read the child id the same
     * way.
     */
    public final void openAddComment(BabyReviewsListBean.DataBean bean, View view) {
        context.startActivity(new Intent(context, BabyAddCommentActivity.class)
                .putExtra("babyId", bean.getStuId()));
    }

    public static class ReviewViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView name, historyButton, commentButton;

        /**
         * These ids must exist in yyt_item_baby_reviews_list.
         */
        public ReviewViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.item_head);
            name = itemView.findViewById(R.id.item_name);
            historyButton = itemView.findViewById(R.id.history_btn);
            commentButton = itemView.findViewById(R.id.comment_btn);
        }
    }
}
