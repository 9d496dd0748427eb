/*
 * Binds backlog beans to rows showing the message title, the creation date in the content view,
 * and a tag icon chosen by message type. Tapping a row passes the position captured at bind time
 * to the single OnItemClickListener. That listener must be set through setOnItemClickListener
 * before any row is tapped, because the click handler calls it directly.
 */
package com.dalderen.teacher.ui.main.index.work.backlog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.BackLogBean;

import java.util.List;

public class BackLogAdapter extends RecyclerView.Adapter<BackLogAdapter.BackLogViewHolder> {
    public List list;
    public Context context;
    public OnItemClickListener listener;

    public BackLogAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public BackLogAdapter.BackLogViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // View.inflate with a null parent, so the root view gets no layout params from the
        // RecyclerView.
        View view = View.inflate(context, R.layout.yyt_item_backlog, null);
        return new BackLogAdapter.BackLogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BackLogAdapter.BackLogViewHolder backLogViewHolder, final int position) {
        bindItem(backLogViewHolder, position);
    }

    public void bindItem(BackLogAdapter.BackLogViewHolder backLogViewHolder, final int position) {
        // Raw list; each element is cast to BackLogBean.
        final BackLogBean bean = (BackLogBean) list.get(position);
        backLogViewHolder.title.setText(bean.getMessageTitle());
        // The content line shows the creation date, not a message body.
        backLogViewHolder.content.setText(bean.getCreateDate());



        // Only the string "0" selects tag_icon1; any other type, including null, gets tag_icon2.
        if ("0".equals(bean.getMessageType())) {
            backLogViewHolder.icon.setImageResource(R.drawable.tag_icon1);
        } else {
            backLogViewHolder.icon.setImageResource(R.drawable.tag_icon2);
        }
        backLogViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed is the one bound here, so the listener indexes the list as
                // it was at bind time.
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows.
        if (list == null || list.size() == 0) return 0;
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class BackLogViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title;
        public TextView content;
        public TextView button;

        public BackLogViewHolder(View v) {
            super(v);
            icon = (ImageView) v.findViewById(R.id.item_img);
            title = (TextView) v.findViewById(R.id.item_title);
            content = (TextView) v.findViewById(R.id.item_content);
            button = (TextView) v.findViewById(R.id.item_btn);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
