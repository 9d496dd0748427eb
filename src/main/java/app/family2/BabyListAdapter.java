/*
 * Shows a list of babies as rows with a photo and a name. Each row has a button that opens the
 * baby's comment history and a button that opens the add-comment screen. updateBabies swaps the
 * whole list and redraws it. Both buttons start an activity from the adapter's context and pass
 * the baby's id under "babyId".
 */
package app.family2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.family.R;
import com.dalderen.family.ui.main.index.ixvabex.BabyHistoryActivity;
import com.dalderen.lib_yyt_commonRes.bean.LoginBabyBean;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.teacher.ui.main.function.ixvabex.BabyAddCommentActivity;

import app.support.ImageLoader;

import java.util.List;

public class BabyListAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Replaced wholesale by updateBabies. When null, getItemCount returns 0.
     */
    public List<LoginBabyBean.DataBean> babies;

    public BabyListAdapter(Context context, List<LoginBabyBean.DataBean> babies) {
        this.context = context;
        this.babies = babies;
    }

    /**
     * Only the reference is replaced, and notifyDataSetChanged rebinds every visible row. Passing
     * null empties the list.
     */
    public void updateBabies(List<LoginBabyBean.DataBean> babies) {
        this.babies = babies;
        this.notifyDataSetChanged();
    }

    /**
     * A null entry is skipped, so the recycled holder keeps its old photo, name and click
     * listeners.
     */
    public void bindItem(BabyListViewHolder holder, int position) {
        LoginBabyBean.DataBean item = babies.get(position);
        if (item != null) {
            ImageLoader.loadWithDefaultHead(context, StringUtils.nullToEmpty(item.getPhotoPath()), holder.head);
            ImageLoader.loadWithDefaultHead(context, item.getPhotoPath(), holder.head);
            holder.name.setText(item.getStuName());
            // Each lambda captures this row's item, so the buttons act on the baby bound at the
            // time of the click. Rebinding replaces both listeners.
            holder.historyButton.setOnClickListener(v -> openHistory(item, v));
            holder.commentButton.setOnClickListener(v -> openComment(item, v));
        }
    }

    public final void openHistory(LoginBabyBean.DataBean baby, View v) {
        context.startActivity(new Intent(context, BabyHistoryActivity.class).putExtra("babyId",baby.getId()));
    }

    /**
     * Opens BabyAddCommentActivity with the same "babyId" extra that the history screen receives.
     */
    public final void openComment(LoginBabyBean.DataBean baby, View v) {
        context.startActivity(new Intent(context, BabyAddCommentActivity.class).putExtra("babyId",baby.getId()));

    }

    @Override
    public BabyListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed, so the row view is created detached and without layout params from
        // the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_fami_item_baby_reviews_list, null, false);
        return new BabyListViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (babies == null) {
            return 0;
        }
        return babies.size();
    }

    /**
     * Caches the row's photo, name and two button views.
     */
    public static class BabyListViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public ImageView head;
        public TextView commentButton;
        public TextView historyButton;

        public BabyListViewHolder(View view) {
            super(view);
            head = view.findViewById(R.id.item_head);
            name = view.findViewById(R.id.item_name);
            historyButton = view.findViewById(R.id.history_btn);
            commentButton = view.findViewById(R.id.comment_btn);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates BabyListViewHolder.
        this.bindItem((BabyListViewHolder) holder, position);
    }
}
