/*
 * Shows a list of approval items in a RecyclerView, one row per MyApprovalListData.DataBean in a
 * list the caller supplies. onCreateViewHolder inflates a row, and its ViewHolder looks up the
 * child views once. onBindViewHolder forwards to bindData, which fills in the avatar, title and
 * time, then uses the item's process type to choose what the three detail lines show. A tap on a
 * row reaches the OnItemClickListener set through setOnItemClickListener, with the row's position.
 */
package com.dalderen.family.ui.main.index.approval.myapproval;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.support.ImageLoader;

import com.dalderen.family.R;
import com.dalderen.family.bean.MyApprovalListData;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;

import java.util.List;

public class MyApprovalAdapter extends RecyclerView.Adapter {
    public Context context;
    public List dataList;

    /**
     * Keeps a reference to the caller's list rather than a copy, so changes the caller makes to it
     * show up once the caller notifies the adapter.
     */
    public MyApprovalAdapter(Context context, List list) {
        this.context = context;
        this.dataList = list;
    }

    /**
     * Casts the entry at position to MyApprovalListData.DataBean and reads its process data, which
     * every type branch below depends on.
     */
    public void bindData(final ViewHolder viewHolder,final int position) {
        MyApprovalListData.DataBean itemData = (MyApprovalListData.DataBean) dataList.get(position);
        MyApprovalListData.DataBean.ProcessDataBean processData = itemData.getProcessData();
        ImageLoader.loadWithDefaultHead(context,processData.getCreatorHeadPic(),viewHolder.userHead);
        viewHolder.title.setText(StringUtils.nullToEmpty(itemData.getDatasetName()));
        viewHolder.time.setText(itemData.getCreateTime());
        //复用的条目可能被隐藏过，先恢复显示
        viewHolder.approvalType.setVisibility(View.VISIBLE);
        viewHolder.startTime.setVisibility(View.VISIBLE);
        viewHolder.endTime.setVisibility(View.VISIBLE);

        // The type string decides the layout of the three lines. Comparing from the constant side
        // means a null type falls through to the final else instead of throwing. Each matched
        // branch writes a fixed prefix plus a value: a 付款 item with pay date D, pay type T and
        // amount 500 shows "付款日期:D", "付款方式:T" and "付款金额:500元".
        if("请假".equals(processData.getDatasetType())){
            viewHolder.approvalType.setText(new StringBuffer().append("请假类型:")
            .append(processData.getHolidayType()));
            viewHolder.startTime.setText(new StringBuffer().append("开始时间:")
                    .append(processData.getStartTime()));
            viewHolder.endTime.setText(new StringBuffer().append("结束时间:")
                    .append(processData.getEndTime()));
        }else if("补卡申请".equals(processData.getDatasetType())){
            viewHolder.approvalType.setText(new StringBuffer().append("补卡时间:")
            .append(processData.getRepeatApplyCardTime()));
            // 补卡申请, 报销 and 申购 carry only one detail, so the start and end lines are hidden for
            // them.
            viewHolder.startTime.setVisibility(View.GONE);
            viewHolder.endTime.setVisibility(View.GONE);
        }else if("报销".equals(processData.getDatasetType())){
            // The update time comes from the item itself, not from its process data as the other
            // fields do.
            viewHolder.approvalType.setText(new StringBuffer().append("更新时间:")
            .append(itemData.getUpdateTime()));
            viewHolder.startTime.setVisibility(View.GONE);
            viewHolder.endTime.setVisibility(View.GONE);
        }else if("采购".equals(processData.getDatasetType())){
            viewHolder.approvalType.setText(new StringBuffer().append("更新时间:")
            .append(itemData.getUpdateTime()));
            viewHolder.startTime.setText(new StringBuffer().append("采购类型:")
            .append(processData.getBuyType()));
            viewHolder.endTime.setText(new StringBuffer().append("交付日期:")
            .append(processData.getBuyTime()));
        }else if("付款".equals(processData.getDatasetType())){
            viewHolder.approvalType.setText(new StringBuffer().append("付款日期:")
            .append(processData.getPayDate()));
            viewHolder.startTime.setText(new StringBuffer().append("付款方式:")
            .append(processData.getPayType()));
            viewHolder.endTime.setText(new StringBuffer().append("付款金额:")
            .append(processData.getPayNum())
            .append("元"));
        }else if("加班".equals(processData.getDatasetType())){
            // For 加班 the three lines shift up: the first shows the start time, the second the end
            // time and the third the overtime mode.
            viewHolder.approvalType.setText(new StringBuffer().append("开始时间:")
            .append(processData.getStartTime()));
            viewHolder.startTime.setText(new StringBuffer().append("结束时间:")
            .append(processData.getEndTime()));
            viewHolder.endTime.setText(new StringBuffer().append("核算方式:")
            .append(processData.getOverTimeMode()));
        }else if("外出".equals(processData.getDatasetType())){
            // The 外出 first line adds 小时 after the out time value.
            viewHolder.approvalType.setText(new StringBuffer().append("外出时间:")
            .append(processData.getOutTime())
            .append("小时"));
            viewHolder.startTime.setText(new StringBuffer().append("开始时间:")
            .append(processData.getStartTime()));
            viewHolder.endTime.setText(new StringBuffer().append("结束时间:")
            .append(processData.getEndTime()));
        }else if("申购".equals(processData.getDatasetType())){
            viewHolder.approvalType.setText(new StringBuffer().append("更新时间:")
            .append(itemData.getUpdateTime()));
            viewHolder.startTime.setVisibility(View.GONE);
            viewHolder.endTime.setVisibility(View.GONE);
        }else if("印鉴申请".equals(processData.getDatasetType())){
            viewHolder.approvalType.setText(new StringBuffer().append("使用部门:")
            .append(processData.getUseSealDep()));
            viewHolder.startTime.setText(new StringBuffer().append("经办人员:")
            .append(processData.getTransactor()));
            viewHolder.endTime.setText(new StringBuffer().append("用印日期:")
            .append(processData.getUseSealDate()));
        }else {
            // An unknown or null type hides all three detail lines, leaving only avatar, title and
            // time. The next bind of this holder makes them visible again at the top of bindData.
            viewHolder.startTime.setVisibility(View.GONE);
            viewHolder.endTime.setVisibility(View.GONE);
            viewHolder.approvalType.setVisibility(View.GONE);

        }


        // The click handler is replaced on every bind, and the position it reports is the one this
        // row had when it was last bound.
        viewHolder.itemView.setOnClickListener(view -> {
            listener.onItemClick(position);
        });
    }

    public OnItemClickListener listener;

    /**
     * All rows share one layout, so the view type argument i plays no part.
     */
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.yyt_fami_item_myapproval, null, false);
        ViewHolder holder = new ViewHolder(inflate);
        return holder;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each inflated row looks up its child views once, so repeated binds don't repeat
     * findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView userHead;
        public TextView title;
        public TextView time;
        public TextView approvalType;
        public TextView startTime;
        public TextView endTime;
        public TextView approvalResult;
        public RelativeLayout itemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            userHead = itemView.findViewById(R.id.user_head);
            title = itemView.findViewById(R.id.item_title);
            time = itemView.findViewById(R.id.item_time);
            approvalType = itemView.findViewById(R.id.item_approval_type);
            startTime = itemView.findViewById(R.id.item_start_time);
            endTime = itemView.findViewById(R.id.item_end_time);
            approvalResult = itemView.findViewById(R.id.item_approval_result);
            itemLayout = itemView.findViewById(R.id.item_rl);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be created before any data arrives.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this class's ViewHolder.
        bindData((ViewHolder) holder, position);

    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
