/*
 * Renders notice entries in a RecyclerView. Each row's holder looks up five child views once, and
 * binding fills them with the entry's picture, introduction, name, school and a relative release
 * time. The adapter keeps the caller's list by reference, so later changes to that list show up in
 * the rows. Row taps are passed on by position to the listener given through setItemClickListener,
 * which must be set before any row is tapped.
 */
package com.dalderen.teacher.ui.main.index.work.notice;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.NoticeListBean;

import java.util.List;

import app.support.ImageLoader;

public class NoticeAdapter extends RecyclerView.Adapter {

    /**
     * Backing list, held as the same object the caller passed in; getItemCount reads its size on
     * each call.
     */
    public List<NoticeListBean.DataBean.ActivityBean> items;

    public Context context;
    private OnItemClickListener itemClickListener;

    public NoticeAdapter(Context context, List<NoticeListBean.DataBean.ActivityBean> gridItems) {
        this.context = context;
        items = gridItems;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public long getItemId(int pos) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before any data arrives.
        if (items == null || items.size() == 0) {
            return 0;
        }
        return items.size();
    }

    @Override
    public NoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row root's XML layout parameters are not applied and
        // the RecyclerView supplies its own defaults.
        View view = View.inflate(context, R.layout.yyt_item_notice, null);
        return new NoticeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a NoticeViewHolder for every view
        // type.
        bindItem((NoticeViewHolder) holder, position);
    }

    public void bindItem(NoticeViewHolder holder, int position) {
        NoticeListBean.DataBean.ActivityBean noticeItem = items.get(position);

        //设置显示图片
        holder.image.setImageResource(R.drawable.error_icon);
        // The error icon is set first so a recycled row does not keep the previous entry's picture
        // while the new URL loads; the same icon is also handed to the loader.
        ImageLoader.loadUrl(context, noticeItem.getPic(), R.drawable.error_icon, holder.image);

        //进行条目信息的显示
        holder.introText.setText(noticeItem.getIntroduction());
        holder.nameText.setText(noticeItem.getName());
        holder.schoolText.setText(noticeItem.getSchoolName());
        // Release time is formatted by DateUtils relative to the current date-time rather than
        // shown as a raw value.
        holder.timeText.setText(DateUtils.formatRelativeTime(DateUtils.currentDateTime(), noticeItem.getReleaseTime(), false));

        //进入条目内容界面
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click handler captures the position this row was bound at, and the listener
                // receives that index into items.
                itemClickListener.onItemClick(position);
            }
        });
    }

    //条目信息内容点击事件的监听
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    //通知条目的ViewHolder类
    public static class NoticeViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
        public TextView nameText;
        public TextView introText;
        public TextView timeText;
        public TextView schoolText;

        /**
         * Each child is looked up once per inflated row, so later binds reuse these references.
         */
        public NoticeViewHolder(View rootView) {
            super(rootView);
            this.image = (ImageView) rootView.findViewById(R.id.item_notice_img);
            this.introText = (TextView) rootView.findViewById(R.id.item_notice_content);
            this.nameText = (TextView) rootView.findViewById(R.id.item_notice_title);
            this.timeText = (TextView) rootView.findViewById(R.id.item_notice_time);
            this.schoolText = (TextView) rootView.findViewById(R.id.item_notice_school);
        }
    }


}
