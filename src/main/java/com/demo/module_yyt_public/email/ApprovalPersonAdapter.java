/*
 * Shows a list of approval candidates as rows with a login name, a head picture and a check icon,
 * and reports taps on the icon through OnItemCheckedListener. onCreateViewHolder inflates the row,
 * and ItemViewHolder looks up its three views. onBindViewHolder casts the holder and delegates to
 * bindItem, which fills the row from an EmailReciverBean.DataBean. The adapter never changes the
 * checked flag itself: the listener receives the position and the current flag, and must update
 * the item and refresh the adapter before the icon changes.
 */
package com.demo.module_yyt_public.email;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.EmailReciverBean;

import java.util.List;

import app.support.ImageLoader;

public class ApprovalPersonAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The list is raw, but bindItem casts every element to EmailReciverBean.DataBean, so any other
     * element type fails with a ClassCastException when it is bound.
     */
    public List items;

    public OnItemCheckedListener listener;

    public void setListener(OnItemCheckedListener listener) {
        this.listener = listener;
    }

    public ApprovalPersonAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView checkedView;
        public ImageView headView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_name);
            checkedView = itemView.findViewById(R.id.item_checked);
            headView = itemView.findViewById(R.id.item_head);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(context, R.layout.yyt_function_item_approval_person, null);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }


    @Override
    public int getItemCount() {
        // A null list is shown as an empty list instead of failing.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    public void bindItem(ItemViewHolder holder, int position) {
        final EmailReciverBean.DataBean item = (EmailReciverBean.DataBean) items.get(position);
        // A null element is skipped, so the holder's views keep whatever they last showed.
        if (item != null) {
            holder.nameView.setText(item.getLoginName());
            ImageLoader.loadWithDefaultHead(context, item.getHeadPic(), holder.headView);//人像
            //判断是否被点击了 然后显示不同的图片
            if (item.isCick()) {
                holder.checkedView.setImageResource(R.drawable.select_check_box_icon);
            } else {
                holder.checkedView.setImageResource(R.drawable.unselect_check_box_icon);
            }

            // The position is captured when the row is bound. The flag is the item's value before
            // any change, so tapping an unchecked item reports false.
            holder.checkedView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //回调
                    listener.onItemChecked(position, item.isCick());
                }
            });
        }
    }

    //定义接口
    public interface OnItemCheckedListener {
        void onItemChecked(int position, boolean isCheck);
    }
}
