/*
 * Adapts a raw list of system messages for a RecyclerView. Each element is cast to
 * MessageListBean.DataBean.ListBean and bound into a row showing the title, the content, the age
 * since creation and an unread marker. Row taps are forwarded by position to the single
 * OnItemClickListener set through setItemClickListener. The constructor stores the caller's list
 * reference, so the owner edits that list and calls notifyDataSetChanged to update the rows.
 */
package com.dalderen.teacher.ui.main.function.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.MessageListBean;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter {

    /**
     * Used only to get a LayoutInflater for new rows.
     */
    public Context context;

    /**
     * Shared with the owner; it may be null, which getItemCount treats as no rows.
     */
    public List items;
    public OnItemClickListener itemClickListener;

    public MessageAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MessageViewHolder) holder,position);
    }



    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_item_system_msg,null,false);
        return new MessageViewHolder(view);
    }

    public void bindItem(MessageViewHolder holder, int position) {

        // Every element must be a ListBean, or this cast throws ClassCastException.
        MessageListBean.DataBean.ListBean listBean = (MessageListBean.DataBean.ListBean) items.get(position);
        holder.titleTv.setText(listBean.getTitle());
        holder.contentTv.setText(listBean.getContent());

        // Formats the span between the current time and the message's creation date, then appends
        // the suffix meaning "ago".
        String formatDuration = DateUtils.formatDuration(DateUtils.currentDateTime(), listBean.getCreateDate());
        holder.timeTv.setText(formatDuration+"前");

        // Only isRead == 0 shows the dot. Any other value hides it with INVISIBLE, which keeps its
        // space so the row layout does not shift.
        if (listBean.getIsRead() == 0){
            holder.unreadView.setVisibility(View.VISIBLE);
        }else {
            holder.unreadView.setVisibility(View.INVISIBLE);
        }

        // A new listener is set on every bind because holders are recycled; it captures this
        // bind's position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // setItemClickListener must have been called before the first tap, or this call
                // throws NullPointerException.
                itemClickListener.onItemClick(position);
            }
        });

    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items==null?0:items.size();
    }


    /**
     * Looks up the four row views once per holder, so binding does not repeat findViewById.
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder{

        public TextView contentTv;
        public TextView titleTv;
        public TextView timeTv;
        public View unreadView;

        public MessageViewHolder(View itemView) {
            super(itemView);

            contentTv = (TextView) itemView.findViewById(R.id.item_content);
            timeTv = (TextView) itemView.findViewById(R.id.item_time);
            titleTv = (TextView) itemView.findViewById(R.id.item_title);
            unreadView = itemView.findViewById(R.id.un_read);

        }
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnItemClickListener{
        void onItemClick(int position);

    }
}
