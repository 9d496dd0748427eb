/*
 * RecyclerView adapter that shows homework rows from a raw list whose items are
 * HomeWorkListBean.DataBean. onCreateViewHolder inflates the row and ViewHolder looks up its views
 * once; onBindViewHolder hands each row to bindItem, which fills photo, name, title and time and,
 * by mode, the review status. A click on a row reports its position to the listener set through
 * setOnItemClickListener.
 */
package app.homework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.family.R;
import com.dalderen.family.bean.HomeWorkListBean;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import java.util.List;

import app.support.ImageLoader;
import androidx.core.content.ContextCompat;

public class HomeWorkListAdapter extends RecyclerView.Adapter{
    private List items;
    /**
     * Chosen by the caller: 1 hides the status image, 2 shows the status image and review label,
     * and any other value leaves both as the layout inflates them.
     */
    private int mode;
    private Context context;
    private OnItemClickListener listener;





    public HomeWorkListAdapter(Context context, List items,int mode) {

        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    /**
     * A null item skips all binding, so a recycled holder keeps its previous texts, image and
     * click listener.
     */
    public void bindItem(ViewHolder holder, final int position) {
        HomeWorkListBean.DataBean data = (HomeWorkListBean.DataBean) items.get(position);
        if (data != null) {
            ImageLoader.loadImage(context, data.getPhotoPath(), holder.photoView);

            holder.nameView.setText(StringUtils.orEmpty(data.getEmplName()));
            holder.contentView.setText(StringUtils.orEmpty(data.getWorkTitle()));
            // The creation time is shown after a fixed "发布于" prefix.
            holder.timeView.setText("发布于" + StringUtils.orEmpty(data.getCreateTime()));

            if (mode == 1) {
                holder.statusView.setVisibility(View.GONE);
            } else if (mode == 2) {
                holder.statusView.setVisibility(View.VISIBLE);
                holder.commentView.setVisibility(View.VISIBLE);
                // A commentStatus of 0 selects the "未点评" label in color_ff6d63; any other value
                // selects "已点评" in color_47D9D8. Both cases set the wancheng image.
                if (data.getCommentStatus() == 0) {
                    holder.statusView.setImageResource(R.drawable.wancheng);
                    holder.commentView.setText("未点评");
                    holder.commentView.setTextColor(ContextCompat.getColor(context, R.color.color_ff6d63));
                } else {
                    holder.commentView.setText("已点评");
                    holder.commentView.setTextColor(ContextCompat.getColor(context, R.color.color_47D9D8));
                    holder.statusView.setImageResource(R.drawable.wancheng);
                }
            }
            // The listener captures the position passed to this bind, so a click reports the index
            // the row had when it was last bound.
            holder.itemView.setOnClickListener((new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            }));

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_fami_item_home_work,null, false);
        return new ViewHolder(view);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder type.
        bindItem((ViewHolder) holder,position);

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView photoView;
        public TextView nameView;
        public TextView timeView;
        public TextView contentView;

        public ImageView statusView;
        public TextView commentView;


        public ViewHolder(View itemView) {
            super(itemView);
            photoView = (ImageView) itemView.findViewById(R.id.item_img);
            nameView = (TextView) itemView.findViewById(R.id.item_name);
            timeView = (TextView) itemView.findViewById(R.id.item_time);
            contentView = (TextView) itemView.findViewById(R.id.item_content);

            statusView = (ImageView) itemView.findViewById(R.id.status_img);
            commentView = (TextView) itemView.findViewById(R.id.comment_tv);
        }
    }
}
