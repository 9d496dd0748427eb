/*
 * Renders a baby's comment history rows in a RecyclerView. Each row shows the commenter's avatar,
 * the commenter and the baby commented on, the time, the comment text, and whether it is a daily
 * or monthly comment. bindItem fills a HistoryViewHolder from one list entry, passing the text
 * fields through nullToEmpty. onCreateViewHolder inflates the row layout, and onBindViewHolder
 * casts the holder and delegates.
 */
package app.family2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.family.R;
import com.dalderen.family.bean.BabyHistoryBean;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import app.support.ImageLoader;

import java.util.List;

public class BabyHistoryAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * May be null, in which case getItemCount reports no rows.
     */
    public List<BabyHistoryBean.DataBean> items;

    public BabyHistoryAdapter(Context context, List<BabyHistoryBean.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * A null entry is skipped, so a recycled holder keeps the previous row's content.
     */
    public void bindItem(HistoryViewHolder holder, int position) {
        BabyHistoryBean.DataBean item = items.get(position);
        if (item != null) {
            // The head picture is passed to the loader as it is; only the text fields go through
            // nullToEmpty.
            ImageLoader.loadWithDefaultHead(context, item.getHeadPic(), holder.icon);
            // Each name follows a fixed label prefix; a null name shows as an empty string after
            // the label.
            holder.commentName.setText("点评人:    " + StringUtils.nullToEmpty(item.getUserName()));
            holder.toName.setText("被点评人:    " + StringUtils.nullToEmpty(item.getBabyName()));
            holder.time.setText(StringUtils.nullToEmpty(item.getCreateTime()));
            holder.content.setText(StringUtils.nullToEmpty(item.getContent()));
            // Only commentType 1 gets the daily label "日评". Every other value, including 0 or an
            // unknown code, gets the monthly label "月评".
            if (item.getCommentType() == 1){
                holder.commentType.setText("点评类型:   日评");
            } else {
                holder.commentType.setText("点评类型:   月评");
            }
        }
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_fami_item_baby_history, null, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    /**
     * Caches the six views of one history row so binding skips repeated lookups.
     */
    public static class HistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView commentType;
        public TextView toName;
        public TextView commentName;
        public TextView content;
        public ImageView icon;
        public TextView time;

        public HistoryViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.item_icon);
            commentName = view.findViewById(R.id.item_comment_name);
            toName = view.findViewById(R.id.item_to_name);
            commentType = view.findViewById(R.id.item_comment_type);
            content = view.findViewById(R.id.item_content);
            time = view.findViewById(R.id.item_time);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns HistoryViewHolder.
        this.bindItem((HistoryViewHolder) holder, position);
    }
}
