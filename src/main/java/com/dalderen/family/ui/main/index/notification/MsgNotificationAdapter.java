/*
 * A RecyclerView adapter that renders notification messages. Each row shows the sender's avatar,
 * name, time and content, plus an action view that depends on the message status. The adapter
 * keeps the caller's list by reference and casts each element to MsgNotifiactionBean.DataBean when
 * it binds that element. A row tap reports the bound position to the listener given through
 * setOnItemClickListener. That listener must be set before any row is tapped, because the click
 * lambda calls it directly.
 */
package com.dalderen.family.ui.main.index.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.family.R;
import com.dalderen.family.bean.MsgNotifiactionBean;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import app.support.ImageLoader;

import java.util.List;

public class MsgNotificationAdapter extends RecyclerView.Adapter<MsgNotificationAdapter.ViewHolder> {

    private Context context;
    /**
     * This list is raw and shared with the caller. Every element must be a
     * MsgNotifiactionBean.DataBean or null, or the cast in bindItem throws.
     */
    private List items;
    private OnItemClickListener listener;

    public MsgNotificationAdapter(Context context, List list) {
        this.context = context;
        items = list;
    }

    @Override
    public MsgNotificationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent view, so its root layout attributes are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_fami_item_msg_notification, null, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public void bindItem(ViewHolder viewHolder, final int position) {
        final MsgNotifiactionBean.DataBean dataBean = (MsgNotifiactionBean.DataBean) items.get(position);
        // A null element returns before anything is set. A recycled row then keeps the text,
        // visibility and click handler from its previous bind.
        if (dataBean == null) {
            return;
        }
        ImageLoader.loadWithDefaultHead(context, dataBean.getSendUserPic(), viewHolder.userImg);
        viewHolder.userName.setText(StringUtils.nullToEmpty(dataBean.getSendUserName()));
        viewHolder.itemTime.setText(StringUtils.nullToEmpty(dataBean.getCreatetime()));
        viewHolder.itemContent.setText(StringUtils.nullToEmpty(dataBean.getContent()));
        // A status of 0 shows the action view and any other status hides it. Both branches are
        // needed because holders are reused across rows.
        if (dataBean.getStatus() == 0) {
            viewHolder.actionView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.actionView.setVisibility(View.GONE);
        }
        // The lambda captures the position at bind time and sends that index to the listener.
        viewHolder.itemView.setOnClickListener((x) -> {
            listener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so the list passed to the constructor
        // must not be null.
        return items.size();
    }

    @Override
    public void onBindViewHolder(MsgNotificationAdapter.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Caches the row's child views, which are looked up once for each inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView userImg;
        TextView userName;
        TextView itemTime;
        TextView itemContent;
        View actionView;

        public ViewHolder(View itemView) {
            super(itemView);
            userImg = itemView.findViewById(R.id.user_img);
            userName = itemView.findViewById(R.id.user_name);
            itemTime = itemView.findViewById(R.id.item_time);
            itemContent = itemView.findViewById(R.id.item_content);
            actionView = itemView.findViewById(R.id.action);
        }
    }
}
