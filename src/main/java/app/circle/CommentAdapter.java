/*
 * Binds comment rows into a RecyclerView. Each row shows the author's avatar, name, text, like
 * count, formatted time, and a like icon whose image reflects the current user's like record. Taps
 * on the like icon and on the row itself are forwarded by position to a CommentItemListener, which
 * the owner sets through setListener. The list is held by reference, so the owner can change it
 * and then call notifyDataSetChanged.
 */
package app.circle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.circle.CommentFragmentBean;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import java.util.List;

import app.support.ImageLoader;

public class CommentAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The constructor stores the caller's list itself; CommentListFragment passes its own comments
     * list here. The list may be null, and getItemCount treats null as empty.
     */
    private List<CommentFragmentBean.DataBean.ListBean> items;

    public CommentAdapter(Context context, List<CommentFragmentBean.DataBean.ListBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(CommentItemListener listener) {
        this.listener = listener;
    }

    /**
     * Stays null until setListener is called. The click lambdas dereference it without a check, so
     * a tap before that throws NullPointerException.
     */
    private CommentItemListener listener;

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's XML layout params are not resolved against the
        // RecyclerView.
        View inflate = View.inflate(context, R.layout.yyt_item_comment_fragment, null);
        CommentViewHolder holder = new CommentViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
        bindItem(commentViewHolder, position);
    }

    /**
     * Null entries are skipped entirely, and the recycled holder keeps whatever it last showed.
     */
    public void bindItem(CommentViewHolder holder, int position) {
        CommentFragmentBean.DataBean.ListBean item = items.get(position);
        if (item != null) {
            // The first row has no divider; every later row shows one.
            if (position == 0) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
            ImageLoader.loadWithDefaultHead(context, StringUtils.nullToEmpty(item.getHeadPic()), holder.headImage);
            holder.nameText.setText(item.getLoginName());
            holder.contentText.setText(StringUtils.nullToEmpty(item.getContent()));
            holder.zanCount.setText(Integer.toString(item.getCommentLike()));
            holder.timeText.setText(StringUtils.nullToEmpty(DateUtils.convertDateFormat(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss")));
            // No like record or status 1 shows the unselected icon, and status 0 shows the
            // selected one. Any other status leaves the image from the holder's previous binding.
            if (item.getMyCommentLike() == null) {
                holder.zanIcon.setImageResource(R.drawable.zan_unselected);
            } else {
                if (item.getMyCommentLike().getStatus() == 1) {
                    holder.zanIcon.setImageResource(R.drawable.zan_unselected);
                } else if (item.getMyCommentLike().getStatus() == 0) {
                    holder.zanIcon.setImageResource(R.drawable.zan_selected);
                }


            }
            // The position is captured at bind time, so the listener receives the index this row
            // had when it was last bound.
            holder.zanIcon.setOnClickListener(v -> {
                listener.onZanClick(position);
            });
            holder.itemView.setOnClickListener(v -> {
                onItemClick(position, v);

            });
        }
    }

    private void onItemClick(int position, View v) {
        listener.onCommentClick(position);

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // Every position reports the id 0.
        return 0;
    }

    /**
     * Looks up the row's child views once per holder. commentIcon, tempLayout and commentRecycler
     * are found here, but bindItem never reads them.
     */
    public static class CommentViewHolder extends RecyclerView.ViewHolder {

        public View divider;
        public ImageView headImage;
        public TextView nameText;
        public TextView contentText;
        public TextView timeText;
        public ImageView commentIcon;
        public ImageView zanIcon;
        public TextView zanCount;
        public RelativeLayout tempLayout;
        public RecyclerView commentRecycler;

        public CommentViewHolder(View v) {
            super(v);
            headImage = v.findViewById(R.id.itme_head);
            nameText = v.findViewById(R.id.item_name);
            contentText = v.findViewById(R.id.item_comment);
            timeText = v.findViewById(R.id.item_time);
            commentIcon = v.findViewById(R.id.item_comment_img);
            zanIcon = v.findViewById(R.id.item_zan_icon);
            zanCount = v.findViewById(R.id.zan_num_tv);
            tempLayout = v.findViewById(R.id.temp);
            commentRecycler = (RecyclerView) v.findViewById(R.id.comment_recyc);
            divider = v.findViewById(R.id.line);

        }
    }

    /**
     * Implemented by the owner to react to taps. Both methods receive the adapter position
     * captured at bind time.
     */
    public interface CommentItemListener {

        void onZanClick(int position);

        void onCommentClick(int position);
    }


}
