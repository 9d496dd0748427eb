/*
 * Binds approval notices to rows that show type, title, send time and an unread marker, and
 * forwards row taps to a single OnItemClickListener set by the host. The host owns the list and
 * the adapter reads it at bind time, so changes to the list appear after notifyDataSetChanged.
 */
package com.dalderen.family.ui.main.index.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalderen.family.R;
import com.dalderen.family.bean.ApprovlaNoticeDataBean;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import java.util.List;

public class ApprovalNoticeAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Raw list. Each element is cast to ApprovlaNoticeDataBean.DataBean when bound, so an element
     * of any other type throws ClassCastException.
     */
    public List dataList;
    public OnItemClickListener listener;

    public ApprovalNoticeAdapter(Context context, List dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ApprovalNoticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so the inflater does not apply the layout
        // parameters on the row layout's root.
        View v = LayoutInflater.from(context).inflate(R.layout.yyt_fami_item_inform_approval, null, false);
        return new ApprovalNoticeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindItem((ApprovalNoticeViewHolder) holder, position);
    }

    public void bindItem(ApprovalNoticeViewHolder holder, final int position) {
        ApprovlaNoticeDataBean.DataBean bean = (ApprovlaNoticeDataBean.DataBean) dataList.get(position);
        // A null entry leaves the recycled row showing whatever it displayed last.
        if (bean != null) {

            holder.tempView.setText(StringUtils.nullToEmpty(bean.getNoticeType()));
            holder.titleView.setText(StringUtils.nullToEmpty(bean.getNoticeTitle()));
            //时间
            holder.timeView.setText(StringUtils.nullToEmpty(bean.getSendTime()));

            // The listener receives the position captured at bind time, and it must be set before
            // rows are bound, because a tap calls it directly.
            holder.itemView.setOnClickListener(v -> listener.onItemClick(position));

            // A read status of 0 means unread, and any other value hides the marker. Both branches
            // set the visibility, so a recycled row never keeps a stale marker.
            if (bean.getReadStatus()==0){
                holder.readMarker.setVisibility(View.VISIBLE);
            }else {
                holder.readMarker.setVisibility(View.GONE);


            }


        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (dataList == null) {
            return 0;
        }
        return dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    /**
     * Looks up each row's views once per inflated row; bindItem fills only the time, type label,
     * title and marker.
     */
    public static class ApprovalNoticeViewHolder extends RecyclerView.ViewHolder {

        public TextView timeView, typeView, startTimeView, endTimeView;
        public TextView tempView, itemTempView, titleView, resultView;
        public RelativeLayout itemLayout;
        public View readMarker;

        public ApprovalNoticeViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.item_time);
            tempView = itemView.findViewById(R.id.temp);
            titleView = itemView.findViewById(R.id.item_title);
            typeView = itemView.findViewById(R.id.item_approval_type);
            startTimeView = itemView.findViewById(R.id.item_start_time);
            endTimeView = itemView.findViewById(R.id.item_end_time);
            itemTempView = itemView.findViewById(R.id.item_temp_tv);
            resultView = itemView.findViewById(R.id.item_approval_result);
            itemLayout = itemView.findViewById(R.id.item_rl);
            readMarker=itemView.findViewById(R.id.show_read);
        }
    }
}
