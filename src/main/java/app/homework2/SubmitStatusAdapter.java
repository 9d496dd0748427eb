/*
 * Lists the students of one homework with photo and name. Unless the mode is 2, it also shows a
 * visible status label that reads either as a prompt to comment on the homework or as already
 * evaluated. A tap on that label reports only the row position through the listener given to
 * setItemClickListener, and the owner looks the row up itself.
 */
package app.homework2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.HomeWorkSubmitStatusBean;

import java.util.List;

import app.support.ImageLoader;

public class SubmitStatusAdapter extends RecyclerView.Adapter {
    public Context context;
    public List items;
    /**
     * Fixed at construction and shared by every row, so a recycled holder is never bound under a
     * different mode.
     */
    private int mode;
    /**
     * Has to be set before any status label is tapped, because the click handler calls it without
     * a check.
     */
    private ItemClickListener itemClickListener;

    public interface ItemClickListener {
        public void onItemClick(int position);
    }

    public SubmitStatusAdapter(Context context, List items, int mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public SubmitStatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_item_msg_read, null, false);
        SubmitStatusViewHolder viewHolder = new SubmitStatusViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SubmitStatusViewHolder viewHolder = (SubmitStatusViewHolder) holder;
        bindItem(viewHolder, position);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void bindItem(final SubmitStatusViewHolder itemViewHolder, final int position) {
        final HomeWorkSubmitStatusBean.DataBean dataBean = (HomeWorkSubmitStatusBean.DataBean) items.get(position);
        if (dataBean == null) {
            return;
        }
        itemViewHolder.name.setText(StringUtils.nullToEmpty(dataBean.getStuName()));
        ImageLoader.loadWithDefaultHead(context, dataBean.getPhotoPath(), itemViewHolder.photo);
        // mode 2 leaves the status label hidden
        if (mode != 2) {
            itemViewHolder.status.setVisibility(View.VISIBLE);
            // Comment status 0 gives the comment prompt; any other value, e.g. 1, gives the
            // evaluated label.
            if (dataBean.getCommentStatus() == 0) {
                itemViewHolder.status.setText("点评作业");
            } else {
                itemViewHolder.status.setText("已评价");
            }
        }
        // The position is the one at bind time, and each bind replaces the listener, so a recycled
        // label reports its current row.
        itemViewHolder.status.setOnClickListener(v -> itemClickListener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    public static class SubmitStatusViewHolder extends RecyclerView.ViewHolder {
        public ImageView photo;
        public TextView name;
        public TextView status;

        public SubmitStatusViewHolder(View itemView) {
            super(itemView);
            photo = (ImageView) itemView.findViewById(R.id.item_pic);
            name = (TextView) itemView.findViewById(R.id.item_name);
            status = (TextView) itemView.findViewById(R.id.item_status);
        }
    }
}
