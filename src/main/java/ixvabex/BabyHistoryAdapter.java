/*
 * RecyclerView adapter for a child's comment history. Each row shows the avatar, the labelled
 * reviewer and reviewee names, the time, the content and the comment type. A null list counts as
 * zero rows.
 */
package ixvabex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.BabyHistoryBean;

import java.util.List;

import app.support.ImageLoader;

public class BabyHistoryAdapter extends RecyclerView.Adapter<BabyHistoryAdapter.HistoryViewHolder> {

    /**
     * The list is held by reference. The caller changes it and notifies the adapter.
     */
    public List<BabyHistoryBean.DataBean> items;
    public Context context;

    public BabyHistoryAdapter(Context context, List<BabyHistoryBean.DataBean> items) {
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
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout_ attributes on the item's root are not applied
        // against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_item_baby_history, null, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        BabyHistoryBean.DataBean bean = items.get(position);
        // For a null entry nothing is set, so the recycled row keeps what it showed for an earlier
        // item.
        if (bean != null) {
            // Null fields are shown as empty text, and the avatar falls back to ImageLoader's
            // default head image.
            ImageLoader.loadWithDefaultHead(context, bean.getHeadPic(), holder.icon);
            holder.commentName.setText("点评人:    " + StringUtils.nullToEmpty(bean.getUserName()));
            holder.toName.setText("被点评人:    " + StringUtils.nullToEmpty(bean.getBabyName()));
            holder.time.setText(StringUtils.nullToEmpty(bean.getCreateTime()));
            holder.content.setText(StringUtils.nullToEmpty(bean.getContent()));
            // Only type 1 is labelled as a daily review. Every other value, including 0, is
            // labelled as a monthly review.
            if (bean.getCommentType() == 1) {
                holder.commentType.setText("点评类型:   日评");
            } else {
                holder.commentType.setText("点评类型:   月评");
            }
        }
    }

    public static class HistoryViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView commentName, toName, commentType, content, time;

        /**
         * Each id must exist in yyt_item_baby_history, or the field stays null and binding fails.
         */
        public HistoryViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.item_icon);
            commentName = itemView.findViewById(R.id.item_comment_name);
            toName = itemView.findViewById(R.id.item_to_name);
            commentType = itemView.findViewById(R.id.item_comment_type);
            content = itemView.findViewById(R.id.item_content);
            time = itemView.findViewById(R.id.item_time);
        }
    }
}
