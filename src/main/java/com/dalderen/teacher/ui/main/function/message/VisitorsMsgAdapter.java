/*
 * Shows visitor-application notices in a RecyclerView, one row per element of items.
 * onCreateViewHolder inflates the row layout, and VisitorViewHolder holds the row's three text
 * views. onBindViewHolder passes each row to bindItem, which fills in the time and visitor text,
 * styles the status badge from the status code, and wires a tap that reports the row position to
 * the listener given through setClickListener. That listener must be set before any row is tapped.
 */
package com.dalderen.teacher.ui.main.function.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.VisitorsMsgBean;

import util.ColorUtils;

import java.util.List;

/**
 * 描述 访客申请通知列表adapter
 */
public class VisitorsMsgAdapter extends RecyclerView.Adapter<VisitorsMsgAdapter.VisitorViewHolder> {

    public Context context;

    /**
     * Raw list shared with the caller. bindItem casts every element to
     * VisitorsMsgBean.DataBean.ListBean, so any other element type fails with ClassCastException
     * when its row is bound.
     */
    public List items;


    public VisitorsMsgAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(VisitorViewHolder holder, final int position) {
        //这里是对item的数据进行绑定
        bindItem(holder, position);
    }


    @Override
    public int getItemCount() {
        // items must be non-null; an empty list shows no rows.
        return items.size();
    }

    /**
     * Looks the views up once per inflated row, so binding a recycled row needs no further
     * findViewById calls.
     */
    public static class VisitorViewHolder extends RecyclerView.ViewHolder {

        public TextView applyTimeView;

        public TextView contentView;

        /**
         * A TextView used as a colored status badge rather than as a real button.
         */
        public TextView submitButton;


        public VisitorViewHolder(View itemView) {
            super(itemView);
            applyTimeView = (TextView) itemView.findViewById(R.id.item_time);
            contentView = (TextView) itemView.findViewById(R.id.item_content);
            submitButton = (TextView) itemView.findViewById(R.id.btn_submit);
        }
    }


    /**
     * Runs for every bind, including recycled rows, and reads the bean at the given position from
     * the shared items list.
     */
    public void bindItem(final VisitorViewHolder holder, final int position) {
        VisitorsMsgBean.DataBean.ListBean bean = (VisitorsMsgBean.DataBean.ListBean) items.get(position);
        holder.applyTimeView.setText(bean.getApplyTime());

        holder.contentView.setText(bean.getVisiName()+"提交的访客申请等待通过");

        //  审核状态 1待审核 2-5已通过 6已拒绝
        switch (bean.getStatus()) {
            // Each status sets background, text color and label together. For example, status 3
            // falls into the 2 to 5 group and gets the d7f4ec background with app_color text.
            case 1:
                holder.submitButton.setBackgroundResource(R.drawable.shape_round_12_fef6ed);
                holder.submitButton.setTextColor(ColorUtils.getColor(context, R.color.color_eca65e));
                holder.submitButton.setText("待审核");
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                holder.submitButton.setBackgroundResource(R.drawable.shape_round_12_d7f4ec);
                holder.submitButton.setTextColor(ColorUtils.getColor(context, R.color.app_color));
                holder.submitButton.setText("已通过");
                break;
            case 6:
                holder.submitButton.setBackgroundResource(R.drawable.shape_round_12_ff7970);
                holder.submitButton.setText("已拒绝");
                holder.submitButton.setTextColor(ColorUtils.getColor(context, R.color.color_ff6d63));
                break;

            // Status codes outside 1 to 6 hide the badge with INVISIBLE, which still keeps its
            // space in the row layout.
            default:
                holder.submitButton.setVisibility(View.INVISIBLE);
                break;
        }
        // The lambda captures the position passed at bind time and calls clickListener directly,
        // so a null listener throws when the row is tapped.
        holder.itemView.setOnClickListener((v) -> clickListener.onItemClick(position));
    }

    @Override
    public VisitorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //布局填充器
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_item_visitors_manager_notice, null, false);
        VisitorViewHolder holder = new VisitorViewHolder(view);
        return holder;
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public OnItemClickListener clickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
